package com.pelronia.ipaas.component.core;

import java.util.Map;

/**
 * Stand-in for the platform's component-core API, which cannot be had here (see README).
 * What a running component method may ask of its call.
 */
public interface Context {

    String getName();

    String getDesc();

    String getMethodName();

    Map<String, Object> getInputVariables();

    ComponentLogger getLogger();
}
