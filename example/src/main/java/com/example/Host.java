package com.example;

import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;
import com.pelronia.ipaas.cid.component.jvm.method.ComponentMethod;
import com.pelronia.ipaas.cid.component.jvm.method.request.DefaultRequestEntity;
import com.pelronia.ipaas.cid.component.jvm.method.response.DefaultResponseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the platform's part in one component method call, and no more.
 * Arguments: the ComponentMethod's class name, the general-parameter JSON, the method-parameter JSON.
 */
public class Host {

    public static void main(String[] args) throws Exception {
        DefaultRequestEntity request = new DefaultRequestEntity().config(args[1]).input(args[2]);
        ComponentMethod method = (ComponentMethod) Class.forName(args[0]).getDeclaredConstructor().newInstance();

        CIDComponentConfig config = new CIDComponentConfig();
        config.setName("greeting");
        config.setDesc("example component");
        config.setMethodName(method.getMethodName());
        config.setGeneralParameter(request.getConfig());
        config.setMethodParameter(request.getInput());
        Map<String, Object> inputVariables = new HashMap<>();
        inputVariables.put("caller", "host example");
        config.setInputVariables(inputVariables);

        method.execute(config);

        DefaultResponseEntity response = new DefaultResponseEntity().output(config.getMethodResult());
        System.out.println(response.getOutput());
    }
}
