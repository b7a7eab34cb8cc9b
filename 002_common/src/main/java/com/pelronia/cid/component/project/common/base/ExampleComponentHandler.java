/*
 * Runs the first ComponentHandler found through the service-provider lookup and records the
 * outcome on the config it was given. The handler's first declared generic interface supplies the
 * classes for the general-parameter and method-parameter JSON strings, which fastjson parses
 * before calling exec. A success result or failure message is serialized into the config's method
 * result, and the same config object is returned. When no provider is found, the config comes back
 * unchanged.
 */
package com.pelronia.cid.component.project.common.base;

import com.alibaba.fastjson.JSONObject;
import com.pelronia.ipaas.cid.component.config.CIDComponentConfig;
import com.pelronia.ipaas.cid.component.jvm.method.ComponentMethod;
import com.pelronia.ipaas.component.core.ComponentHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.misc.Service;

/**
 * @describtion 示例component操作
 */
public class ExampleComponentHandler extends ComponentMethod {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Override
    public CIDComponentConfig execute(CIDComponentConfig config) {
        try {
            // Only the first provider is used; any further providers in the lookup are ignored.
            Iterator<ComponentHandler> providers = Service.providers(ComponentHandler.class);
            if (providers.hasNext()) {
                ComponentHandler componentHandler = providers.next();
                System.out.println(componentHandler.getClass().getName());
                Class<?> aClass = Class.forName(componentHandler.getClass().getName());
                // 获取超接口的泛型
                Type genericInterface = aClass.getGenericInterfaces()[0];
                ParameterizedType parameterizedType  = (ParameterizedType)genericInterface;
                // Assumes the handler class itself declares a parameterized interface first, with
                // [0] the general-config class and [1] the input class; otherwise the cast or
                // index fails and the catch below records the failure.
                Type []types = parameterizedType.getActualTypeArguments();
                //1. 获取泛型里具体的实现类
                Class<?>  configClz = (Class<?>) types[0];
                Class<?>  inputClz = (Class<?>)types[1];
                //2. 根据泛型初始化相关参数
                Object instanceGeneralParam = JSONObject.parseObject(config.getGeneralParameter(), configClz);
                Object instanceMethodParam = JSONObject.parseObject(config.getMethodParameter(), inputClz);
                //3. 测试执行
                Object result = componentHandler.exec(instanceGeneralParam,instanceMethodParam, new ContextHandler(config));
                config.setMethodResult(JSONObject.toJSONString(Result.ok().data(result)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.warn(config.getMethodName() + "执行失败", e);
            // Any exception from lookup, parsing or exec ends here, and the caller still gets the
            // config, carrying the message instead of a result.
            config.setMethodResult(JSONObject.toJSONString(Result.fail(e.getMessage())));
        }
        return config;
    }

}
