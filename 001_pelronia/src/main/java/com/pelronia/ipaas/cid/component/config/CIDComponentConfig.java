/*
 * Serializable bag of settings for one component: its name, description, on/off flag and version,
 * and a free-form properties map. It also holds package names, URLs, and text descriptions and
 * samples of the general and per-method parameters and results, plus variable maps, numeric type
 * codes, a function id and a view string. Apart from plain accessors, it only turns the URL list
 * into strings and renders fields in toString. Nothing here validates or links fields, so the code
 * that fills the object decides which ones are set and what they contain.
 */
package com.pelronia.ipaas.cid.component.config;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance succeeds only if every value held in the Object-valued maps is
 * itself serializable; the URL, String, Boolean and Integer fields already are.
 */
public class CIDComponentConfig implements Serializable {
    
    //组件名称
    private String name;
    //组件描述
    private String desc;
    //组件状态
    private Boolean enabled = true;
    //组件版本
    private String version;
    //组件配置信息
    private Map<String, Object> properties =  new HashMap<>();
    
    /**
     * Starts as an empty mutable list. The setter stores whatever reference it is given, including
     * null, and the getter returns that same list, so changes made through it alter this config.
     */
    private List<String> overridePackages  = new ArrayList<>();
    
    /**
     * Initialised empty so getComponentUrlPath works on a fresh instance; if the setter stores
     * null, that method throws NullPointerException when it iterates.
     */
    private List<URL> componentUrl = new ArrayList<>();

    //组件IO相关信息
    private String generalParameter;
    /**
     * Sample strings sit beside the matching description fields and are stored verbatim, with no
     * parsing or format check in this class.
     */
    private String generalParameterSample;
    private String generalResult;
    private String generalResultSample;

    //组件中单独方法的相关配置信息
    private String methodName;
    /**
     * Method-level fields mirror the general ones and are likewise plain strings.
     */
    private String methodParameter;

    /**
     * Unlike properties, these three maps have no initializer and stay null until their setters
     * run, so callers must null-check before reading or adding entries.
     */
    private Map<String, Object> inputVariables;
    private Map<String, Object> outputVariables;
    private Map<String, Object> pageVariables;

    private String methodParameterSample;
    private String methodResult;
    private String methodResultSample;
    /**
     * Both codes are Integer wrappers left null until set; unboxing one into an int before then
     * throws NullPointerException.
     */
    private Integer type;
    private Integer developmentType;
    private String functionId;
    private String view;

    public String getMethodParameter() {
        return methodParameter;
    }

    public void setMethodParameter(String methodParameter) {
        this.methodParameter = methodParameter;
    }

    public String getMethodResult() {
        return methodResult;
    }

    public void setMethodResult(String methodResult) {
        this.methodResult = methodResult;
    }

    public String getGeneralParameter() {
        return generalParameter;
    }

    public void setGeneralParameter(String generalParameter) {
        this.generalParameter = generalParameter;
    }

    public String getGeneralResult() {
        return generalResult;
    }

    public void setGeneralResult(String generalResult) {
        this.generalResult = generalResult;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<URL> getComponentUrl() {
        return componentUrl;
    }

    /**
     * Builds a new list holding each URL's external form in the original order, so two URLs give
     * two strings. An empty list gives an empty result, and a null element throws
     * NullPointerException.
     */
    public List<String> getComponentUrlPath() {
        List<String> componentUrls=new ArrayList<String>();
        for(URL url : componentUrl){
            componentUrls.add(url.toString());
        }
        return componentUrls;
    }
    
    public String getDesc() {
        return desc;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setComponentUrl(List<URL> componentUrl) {
        this.componentUrl = componentUrl;
    }

    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public Boolean getEnabled() {
        return enabled;
    }
    
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
    
    public String getVersion() {
        return version;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
    public Map<String, Object> getProperties() {
        return properties;
    }
    
    /**
     * Replaces the default empty map with the given reference, which may be null.
     */
    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public List<String> getOverridePackages() {
        return overridePackages;
    }

    public void setOverridePackages(List<String> overridePackages) {
        this.overridePackages = overridePackages;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getGeneralParameterSample() {
        return generalParameterSample;
    }

    public void setGeneralParameterSample(String generalParameterSample) {
        this.generalParameterSample = generalParameterSample;
    }

    public String getGeneralResultSample() {
        return generalResultSample;
    }

    public void setGeneralResultSample(String generalResultSample) {
        this.generalResultSample = generalResultSample;
    }

    public String getMethodParameterSample() {
        return methodParameterSample;
    }

    public void setMethodParameterSample(String methodParameterSample) {
        this.methodParameterSample = methodParameterSample;
    }

    public String getMethodResultSample() {
        return methodResultSample;
    }

    public void setMethodResultSample(String methodResultSample) {
        this.methodResultSample = methodResultSample;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getDevelopmentType() {
        return developmentType;
    }

    public void setDevelopmentType(Integer developmentType) {
        this.developmentType = developmentType;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public Map<String, Object> getInputVariables() {
        return inputVariables;
    }

    public void setInputVariables(Map<String, Object> inputVariables) {
        this.inputVariables = inputVariables;
    }

    public Map<String, Object> getOutputVariables() {
        return outputVariables;
    }

    public void setOutputVariables(Map<String, Object> outputVariables) {
        this.outputVariables = outputVariables;
    }

    public Map<String, Object> getPageVariables() {
        return pageVariables;
    }

    public void setPageVariables(Map<String, Object> pageVariables) {
        this.pageVariables = pageVariables;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null name prints as name='null'. Maps, lists
        // and wrappers use their own toString, e.g. enabled=true on a fresh instance.
        return "CIDComponentConfig{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", enabled=" + enabled +
                ", version='" + version + '\'' +
                ", properties=" + properties +
                ", overridePackages=" + overridePackages +
                ", componentUrl=" + componentUrl +
                ", generalParameter='" + generalParameter + '\'' +
                ", generalParameterSample='" + generalParameterSample + '\'' +
                ", generalResult='" + generalResult + '\'' +
                ", generalResultSample='" + generalResultSample + '\'' +
                ", methodName='" + methodName + '\'' +
                ", methodParameter='" + methodParameter + '\'' +
                ", inputVariables=" + inputVariables +
                ", outputVariables=" + outputVariables +
                ", methodParameterSample='" + methodParameterSample + '\'' +
                ", methodResult='" + methodResult + '\'' +
                ", methodResultSample='" + methodResultSample + '\'' +
                ", type=" + type +
                ", developmentType=" + developmentType +
                ", functionId='" + functionId + '\'' +
                ", view='" + view + '\'' +
                '}';
    }
}
