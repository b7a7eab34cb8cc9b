/*
 * Generic holder of a config and an input. Its setters take Object and route through the
 * overridable castT and castI hooks, so subclasses can convert values.
 */
package com.pelronia.ipaas.cid.component.jvm.method.request;

public class RequestEntity<T, I> {
    //配置
    protected T config;
    //入参
    protected I input;

    public T getConfig() {
        return config;
    }

    public void setConfig(Object config) {
        this.config = this.castT(config);
    }

    public I getInput() {
        return input;
    }

    public void setInput(Object input) {
        this.input = this.castI(input);
    }

    /**
     * Unchecked cast: because of erasure, a wrong type passes here and fails later, where the
     * value is used as T.
     */
    protected T castT(Object t) {
        return (T) t;
    }

    protected I castI(Object i) {
        return (I) i;
    }
}
