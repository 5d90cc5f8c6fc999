/*
 * Response beans extend this to inherit the code and msg fields with bean-style getters and
 * setters.
 */
package com.torlevik.wks_ec.bean;

/**
 * 接口返回的公共字段 code、msg
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
