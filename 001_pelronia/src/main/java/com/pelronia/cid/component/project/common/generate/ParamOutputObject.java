/*
 * Per-handler record of three JSON schema strings, filled by GenerateParamsAbstract.generate: the
 * general parameter schema comes from the handler's first type argument, the request from the
 * second and the response from the third.
 */
package com.pelronia.cid.component.project.common.generate;

public class ParamOutputObject {

    String generalParameterJsonschema;

    String requestJsonschema;

    String responseJsonschema;

    public String getGeneralParameterJsonschema() {
        return generalParameterJsonschema;
    }

    public void setGeneralParameterJsonschema(String generalParameterJsonschema) {
        this.generalParameterJsonschema = generalParameterJsonschema;
    }

    public String getRequestJsonschema() {
        return requestJsonschema;
    }

    public void setRequestJsonschema(String requestJsonschema) {
        this.requestJsonschema = requestJsonschema;
    }

    public String getResponseJsonschema() {
        return responseJsonschema;
    }

    public void setResponseJsonschema(String responseJsonschema) {
        this.responseJsonschema = responseJsonschema;
    }
}
