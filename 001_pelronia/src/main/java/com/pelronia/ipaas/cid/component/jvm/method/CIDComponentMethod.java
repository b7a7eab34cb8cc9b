/*
 * Contract for a named, serializable operation that maps an R input to a T result.
 */
package com.pelronia.ipaas.cid.component.jvm.method;

import java.io.Serializable;

public interface CIDComponentMethod<R, T> extends Serializable {

    String getMethodName();

    T execute(R t);
}
