/*
 * Example handler: logs the call, then repeats one greeting input.times over, joined by spaces.
 */
package com.example.actions;

import com.pelronia.ipaas.cid.component.jvm.annotation.CIDComponent;
import com.pelronia.ipaas.component.core.ComponentHandler;
import com.pelronia.ipaas.component.core.Context;

import java.util.Collections;

/**
 * Greets input.name, input.times over, with the configured greeting.
 */
@CIDComponent(name = "greeting")
public class GreetingHandler implements ComponentHandler<GreetingConfig, GreetingInput, GreetingOutput> {

    @Override
    public GreetingOutput exec(GreetingConfig config, GreetingInput input, Context context) {
        context.getLogger().log(context.getName() + " greets " + input.getName());
        GreetingOutput output = new GreetingOutput();
        // Greeting 'Hello', name 'Ann' and times 2 give 'Hello, Ann! Hello, Ann!'; times 0 gives
        // an empty string, and a negative count makes nCopies throw IllegalArgumentException.
        output.setText(String.join(" ", Collections.nCopies(input.getTimes(), config.getGreeting() + ", " + input.getName() + "!")));
        return output;
    }
}
