/*
 * Base for config-to-config methods whose name defaults to the implementing class's simple name.
 */
package com.pelronia.ipaas.cid.component.jvm.method;

public abstract class ComponentMethod implements CIDComponentMethodWithComponentConfig {

    @Override
    public String getMethodName() {
        return this.getClass().getSimpleName();
    }
}
