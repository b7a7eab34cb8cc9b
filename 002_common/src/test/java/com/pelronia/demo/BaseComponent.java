package com.pelronia.demo;

import com.pelronia.ipaas.component.core.ComponentHandler;
import com.pelronia.ipaas.component.core.Context;

/**
 * Test handler under the name that GenerateParamsAbstract skips.
 */
public class BaseComponent implements ComponentHandler<Object, Object, Object> {

    /**
     * Implements ComponentHandler under the name that params.json generation skips.
     */
    @Override
    public Object exec(Object config, Object input, Context context) {
        return null;
    }
}
