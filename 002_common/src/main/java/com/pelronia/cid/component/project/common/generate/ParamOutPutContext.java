/*
 * Carries the generated map from method name to its input and output parameter objects, together
 * with the component's root package, between the generation steps. The map field starts as an
 * empty HashMap, so a context made with the no-argument constructor has a map but a null class
 * path.
 */
package com.pelronia.cid.component.project.common.generate;

import java.util.HashMap;
import java.util.Map;

/**
 * @describtion ParamOutPutContext  用于存储方法名以及对应的及对应的输入输出参数
 */
public class ParamOutPutContext {
    /**
     * 存放方法名以及对应的及对应的输入输出参数
     * key : methodName
     * value: 对应的方法参数
     */
    private Map<String, ParamOutputObject> outputObjectMap = new HashMap<String, ParamOutputObject>();

    /**
     * component项目class根路径
     */
    private String classPath;

    /**
     * Keeps the given map itself rather than a copy, so later changes the caller makes to it show
     * through this context.
     */
    public ParamOutPutContext(Map<String, ParamOutputObject> outputObjectMap, String classPath) {
        this.outputObjectMap = outputObjectMap;
        this.classPath = classPath;
    }

    public ParamOutPutContext() {
    }

    public Map<String, ParamOutputObject> getOutputObjectMap() {
        return outputObjectMap;
    }

    public void setOutputObjectMap(Map<String, ParamOutputObject> outputObjectMap) {
        this.outputObjectMap = outputObjectMap;
    }

    public String getClassPath() {
        return classPath;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }
}
