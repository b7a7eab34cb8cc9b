package com.example;

import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;
import com.pelronia.ipaas.cid.component.jvm.method.ComponentMethod;
import com.pelronia.ipaas.cid.component.jvm.method.request.DefaultRequestEntity;
import com.pelronia.ipaas.cid.component.jvm.method.response.DefaultResponseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the platform's part in one component method call, and no more.
 * Arguments: the ComponentMethod's class name, the handler's method name (its key in params.json),
 * the general-parameter JSON, the method-parameter JSON.
 */
public class Host {

    public static void main(String[] args) throws Exception {
        // Fewer than four arguments throws ArrayIndexOutOfBoundsException before anything runs.
        DefaultRequestEntity request = new DefaultRequestEntity().config(args[2]).input(args[3]);
        // The named class needs a no-argument constructor and must implement ComponentMethod.
        ComponentMethod method = (ComponentMethod) Class.forName(args[0]).getDeclaredConstructor().newInstance();

        CIDComponentConfig config = new CIDComponentConfig();
        config.setName("greeting");
        config.setDesc("example component");
        config.setMethodName(args[1]);
        config.setGeneralParameter(request.getConfig());
        config.setMethodParameter(request.getInput());
        Map<String, Object> inputVariables = new HashMap<>();
        // The handler can read this variable through its context's input variables.
        inputVariables.put("caller", "host example");
        config.setInputVariables(inputVariables);

        // Nothing is returned; the result is read back from config afterwards.
        method.execute(config);

        DefaultResponseEntity response = new DefaultResponseEntity().output(config.getMethodResult());
        System.out.println(response.getOutput());
    }
}
