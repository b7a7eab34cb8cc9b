/*
 * Holds one output; setOutput takes Object and passes it through the overridable castO hook.
 */
package com.pelronia.ipaas.cid.component.jvm.method.response;

public class ResponseEntity<O> {
    //组件执行返回值
    protected O output;

    public O getOutput() {
        return output;
    }

    public void setOutput(Object output) {
        this.output = castO(output);
    }

    protected O castO(Object o) {
        return (O) o;
    }
}
