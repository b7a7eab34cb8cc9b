/*
 * Narrows the method contract so a component method takes a CIDComponentConfig and returns one.
 */
package com.pelronia.ipaas.cid.component.jvm.method;

import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;

import java.io.Serializable;

public interface CIDComponentMethodWithComponentConfig
        extends CIDComponentMethod<CIDComponentConfig, CIDComponentConfig>, Serializable {
}
