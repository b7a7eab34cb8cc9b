/*
 * Adapts a CIDComponentConfig to the Context interface handed to a ComponentHandler, forwarding
 * each getter to the config and sending component log lines to this class's SLF4J logger.
 */
package com.pelronia.cid.component.project.common.base;

import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;
import com.pelronia.ipaas.component.core.ComponentLogger;
import com.pelronia.ipaas.component.core.Context;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @describtion ContextHandler
 * Context view over a CIDComponentConfig; every getter reads the config live rather than a
 * snapshot.
 */
public class ContextHandler implements Context {

    private CIDComponentConfig config;

    Logger logger = LoggerFactory.getLogger(getClass());


    /**
     * The config is not checked, so a null one makes each getter throw a NullPointerException.
     */
    public ContextHandler(CIDComponentConfig config) {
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

    @Override
    public ComponentLogger getLogger() {
        // A new wrapper is built on each call, and every line it gets is written at info level.
        return new ComponentLogger() {
            @Override
            public void log(String s) {
                logger.info(s);
            }
        };
    }
}
