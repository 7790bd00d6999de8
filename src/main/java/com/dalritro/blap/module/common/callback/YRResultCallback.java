/*
 * LoginApi calls one of the two per answer, on an io thread rather than the main thread.
 */
package com.dalritro.blap.module.common.callback;

import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;

/**
 * The answer of a server call: the data on success, else what the failure was.
 */
public interface YRResultCallback<T> {
    void onSuccess(ResultCall<T> resultCall);

    void onError(YRErrorCode errorCode);
}
