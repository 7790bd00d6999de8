/*
 * Built by LoginApi.errorCode; msg holds the server's text, which may be null, or a Throwable's
 * toString.
 */
package com.dalritro.blap.module.common.bean;

/**
 * Why a server call failed: the server's code and message, or -1 and the transport error.
 */
public class YRErrorCode {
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
