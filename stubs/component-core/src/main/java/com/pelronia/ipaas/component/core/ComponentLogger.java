package com.pelronia.ipaas.component.core;

/**
 * Stand-in for the platform's component-core API, which cannot be had here (see README).
 * The log a component method writes to.
 */
public interface ComponentLogger {

    void log(String message);
}
