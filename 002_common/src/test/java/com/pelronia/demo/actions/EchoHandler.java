/*
 * Test handler carrying @CIDComponent, which the Scanner annotation test finds; its output depends
 * on config, input and context, so tests can see that each reached it.
 */
package com.pelronia.demo.actions;

import com.pelronia.ipaas.cid.component.jvm.annotation.CIDComponent;
import com.pelronia.ipaas.component.core.ComponentHandler;
import com.pelronia.ipaas.component.core.Context;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Test handler: its output is built from the config, the input and the context.
 */
@CIDComponent(name = "echo")
public class EchoHandler implements ComponentHandler<EchoHandler.Config, EchoHandler.Input, EchoHandler.Output> {

    public static class Config {
        @Schema(description = "put before the name")
        public String prefix;
    }

    public static class Input {
        public String name;
    }

    public static class Output {
        public String text;
    }

    @Override
    public Output exec(Config config, Input input, Context context) {
        Output output = new Output();
        // With prefix 'hi ', name 'Ann', context name 'echo' and caller 'host' this gives 'hi Ann
        // for echo by host'.
        output.text = config.prefix + input.name + " for " + context.getName() + " by " + context.getInputVariables().get("caller");
        return output;
    }
}
