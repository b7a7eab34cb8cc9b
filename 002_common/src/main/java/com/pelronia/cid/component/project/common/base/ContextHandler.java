package com.pelronia.cid.component.project.common.base;

import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;
import com.pelronia.ipaas.component.core.Context;

import java.util.Map;

/**
 * @describtion ContextHandler
 */
public class ContextHandler implements Context {
    /**
     * Every Context getter delegates to this config, so a null config makes each getter throw
     * NullPointerException.
     */
    private CIDComponentConfig config;
    /**
     * The config is held by reference, so later changes to it show through the getters.
     */
    public  ContextHandler(CIDComponentConfig config){
        this.config = config;
    }
    @Override
    public String getName() {
        return config.getName();
    }

    @Override
    public String getDesc() {
        return config.getDesc();
    }

    @Override
    public String getMethodName() {
        return config.getMethodName();
    }

    @Override
    public Map<String, Object> getInputVariables() {
        return config.getInputVariables();
    }
}
