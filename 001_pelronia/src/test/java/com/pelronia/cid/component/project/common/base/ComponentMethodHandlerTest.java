/*
 * Runs ComponentMethodHandler on a config built by run and checks the JSON result it stores: a
 * code, data on success and a message on failure. The handler is chosen by the config's method
 * name, and its input comes from the method-parameter JSON.
 */
package com.pelronia.cid.component.project.common.base;

import com.alibaba.fastjson.JSONObject;
import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;

import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ComponentMethodHandlerTest {

    @Test
    public void runsTheHandlerNamedByTheConfigsMethodNameOnTheConfigsJson() {
        // Expected text traced: prefix 'hi ' + name 'Ann' + ' for ' + config name 'echo' + ' by '
        // + input variable caller 'host'.
        JSONObject result = run("EchoHandler", "{\"name\":\"Ann\"}");
        assertEquals(Result.RET_CODE_SUCCESS, result.getIntValue("code"));
        assertEquals("hi Ann for echo by host", result.getJSONObject("data").getString("text"));
    }

    @Test
    public void malformedJsonGivesAFailResultWithTheErrorsMessage() {
        JSONObject result = run("echo", "{\"name\":");
        assertEquals(Result.RET_CODE_FAIL, result.getIntValue("code"));
        // the parser's own message
        assertTrue(result.getString("message"), result.getString("message").startsWith("unterminated json string"));
    }

    @Test
    public void aMethodNameThatNoHandlerIsRegisteredUnderGivesAFailResult() {
        JSONObject result = run("missing", "{\"name\":\"Ann\"}");
        assertEquals(Result.RET_CODE_FAIL, result.getIntValue("code"));
        // 'missing' appears quoted, the form ExtensionLoader.getExtension uses in its message.
        assertTrue(result.getString("message"), result.getString("message").contains("'missing'"));
    }

    private static JSONObject run(String methodName, String methodParameter) {
        CIDComponentConfig config = new CIDComponentConfig();
        config.setMethodName(methodName);
        config.setName("echo");
        config.setGeneralParameter("{\"prefix\":\"hi \"}");
        config.setMethodParameter(methodParameter);
        config.setInputVariables(Collections.<String, Object>singletonMap("caller", "host"));
        // The method result of the returned object is a JSON string, parsed here so fields can be
        // read.
        return JSONObject.parseObject(new ComponentMethodHandler().execute(config).getMethodResult());
    }
}
