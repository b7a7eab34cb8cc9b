/*
 * Request entity whose config and input are both strings, with chainable config and input setters
 * that return this.
 */
package com.pelronia.ipaas.cid.component.jvm.method.request;

public class DefaultRequestEntity extends RequestEntity<String, String> {

    public DefaultRequestEntity config(String t) {
        super.setConfig(t);
        return this;
    }

    public DefaultRequestEntity input(String i) {
        super.setInput(i);
        return this;
    }

    /**
     * Any non-null value is converted with toString, so Integer 42 becomes "42". Null, or a
     * toString that throws, yields null.
     */
    @Override
    protected String castT(Object t) {
        if (t == null) {
            return null;
        } else {
            try {
                return t.toString();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Input goes through the same conversion as config.
     */
    @Override
    protected String castI(Object i) {
        if (i == null) {
            return null;
        } else {
            try {
                return i.toString();
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
