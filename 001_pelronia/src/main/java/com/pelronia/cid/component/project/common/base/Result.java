/*
 * Uniform response envelope with an integer code, a message and a payload, built through chained
 * setters and serialized to JSON by fastjson.
 */
package com.pelronia.cid.component.project.common.base;

import com.alibaba.fastjson.JSONObject;

public class Result<R> {

    /**
     * 业务处理结果码: 0:成功，1:失败
     */
    public static final int RET_CODE_SUCCESS = 0;
    public static final String RET_MSG_SUCCESS = "操作成功";
    public static final int RET_CODE_FAIL = 1;
    public static final String RET_MSG_FAIL = "操作失败";

    /**
     * A fresh Result already reads as success, code 0 with the success message, until code or
     * message is changed.
     */
    private int code = RET_CODE_SUCCESS;
    private String message = RET_MSG_SUCCESS;
    private R data;



    public int getCode() {
        return code;
    }

    public Result code(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public Result message(String message) {
        this.message = message;
        return this;
    }

    public R getData() {
        return data;
    }

    public Result data(R data) {
        this.data = data;
        return this;
    }


    /**
     * Serialization goes through the getters, so the JSON holds code, message and data; toString
     * returns the same text.
     */
    public String toJsonString(){
        return JSONObject.toJSONString(this);
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    public static Result ok(){
        return new Result().code(RET_CODE_SUCCESS).message(RET_MSG_SUCCESS);
    }

    public static Result fail(int errorCode, String message){
        return new Result().code(errorCode).message(message);
    }

    /**
     * Example: fail("timeout") chains to fail(1, "timeout"), giving code 1, message "timeout" and
     * no data.
     */
    public static Result fail(String message){
        return fail(RET_CODE_FAIL, message);
    }

    public static Result fail(){
        return fail(RET_CODE_FAIL, RET_MSG_FAIL);
    }


}
