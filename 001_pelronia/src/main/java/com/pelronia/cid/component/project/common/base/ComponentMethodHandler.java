/*
 * Runs one component call. It looks up the ComponentHandler extension registered under the
 * config's method name and reads the handler class's config and input types from its first generic
 * interface. It then rebuilds both arguments from the JSON strings in the config and calls the
 * handler with a ContextHandler over the same config. The outcome is written back into that config
 * as a Result JSON string, for success or failure, and the config is returned.
 */
package com.pelronia.cid.component.project.common.base;

import com.alibaba.fastjson.JSONObject;
import com.pelronia.cid.component.project.common.spi.ExtensionLoader;
import com.pelronia.cid.component.project.common.spi.ExtensionLoaderFactory;
import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;
import com.pelronia.ipaas.cid.component.jvm.method.ComponentMethod;
import com.pelronia.ipaas.component.core.ComponentHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComponentMethodHandler extends ComponentMethod {


    private final Logger LOGGER = LoggerFactory.getLogger(getClass());


    @Override
    public CIDComponentConfig execute(CIDComponentConfig config) {

        // The handler is the extension registered under the method name of this call.
        String methodAlias = config.getMethodName();

        try {
            ExtensionLoader<ComponentHandler> loader = ExtensionLoaderFactory.getExtensionLoader(ComponentHandler.class);
            ComponentHandler handler = loader.getExtension(methodAlias);

            Class<?> aClass = Class.forName(handler.getClass().getName());
            // Type <--> ParameterizedType
            Type genericInterface = aClass.getGenericInterfaces()[0];
            ParameterizedType parameterizedType = (ParameterizedType) genericInterface;
            Type[] types = parameterizedType.getActualTypeArguments();
            Class<?> configClz = (Class)types[0];
            Class<?> inputClz = (Class)types[1];

            // send param has serialized,recover
            Object instanceGeneralParam = JSONObject.parseObject(config.getGeneralParameter(),configClz);
            Object instanceMethodParam = JSONObject.parseObject(config.getMethodParameter(), inputClz);

            Object result = handler.exec(instanceGeneralParam, instanceMethodParam, new ContextHandler(config));

            config.setMethodResult(JSONObject.toJSONString(Result.ok().data(result)));
        } catch (Exception e) {
            LOGGER.warn(config.getMethodName() + "执行失败", e);
            // Any exception from lookup, reflection, parsing or the handler ends here as code 1
            // with the exception's message.
            config.setMethodResult(JSONObject.toJSONString(Result.fail(e.getMessage())));
        }
        return config;
    }


}
