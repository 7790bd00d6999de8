/*
 * Holds one decoded server answer; the code alone decides success, and data is only meaningful
 * when isResultOk is true.
 */
package com.dalritro.blap;

/**
 * The envelope of every answer of the app's server: a code, 200 when the call succeeded, a
 * message and the data.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    /**
     * Exactly 200 passes; an unset code stays 0 and fails.
     */
    public boolean isResultOk() {
        return code == 200;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
