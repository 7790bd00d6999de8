/*
 * LoginApi.call copies an OK answer's data in here; it may be null.
 */
package com.dalritro.blap.module.common.bean;

/**
 * What a successful server call hands to its callback.
 */
public class ResultCall<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
