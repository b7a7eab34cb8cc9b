/*
 * Carrier passed between the generation steps, holding the map from handler simple name to its
 * schema object.
 */
package com.pelronia.cid.component.project.common.generate;

import java.util.HashMap;
import java.util.Map;

public class ParamOutPutContext {

    private Map<String, ParamOutputObject> outputObjectMap = new HashMap<>();

    /**
     * Keeps the given map itself, so later changes to that map show through the context.
     */
    public ParamOutPutContext(Map<String, ParamOutputObject> outputObjectMap) {
        this.outputObjectMap = outputObjectMap;
    }

    public ParamOutPutContext() {
    }

    public Map<String, ParamOutputObject> getOutputObjectMap() {
        return outputObjectMap;
    }

    public void setOutputObjectMap(Map<String, ParamOutputObject> outputObjectMap) {
        this.outputObjectMap = outputObjectMap;
    }
}
