/*
 * String-output response with a chainable output setter. castO turns any non-null value into its
 * toString, and null or a throwing toString into null.
 */
package com.pelronia.ipaas.cid.component.jvm.method.response;

public class DefaultResponseEntity extends ResponseEntity<String> {

    public DefaultResponseEntity output(String output) {
        super.setOutput(output);
        return this;
    }

    @Override
    protected String castO(Object o) {
        if (o == null) {
            return null;
        } else {
            try {
                return o.toString();
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
