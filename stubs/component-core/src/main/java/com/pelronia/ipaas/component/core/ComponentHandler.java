package com.pelronia.ipaas.component.core;

/**
 * Stand-in for the platform's component-core API, which cannot be had here (see README).
 * A component method: component authors implement it; the type arguments are read in the order
 * config, input, output.
 */
public interface ComponentHandler<C, I, O> {

    O exec(C config, I input, Context context);
}
