/*
 * Every public call builds a request on one Retrofit service and hands it to call, which
 * subscribes and turns the single HttpResult into a ResultCall or a YRErrorCode.
 * getCompanyLanguagePacketContent adds a doOnNext step, so the pack is saved before the callback
 * sees it. The methods return at once, and nothing they return lets a caller wait or cancel.
 */
package com.dalritro.blap.module.login.api;

import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.bean.AllData;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's app calls, over HTTP at YouRenSdkUtil.getUrl. Each runs in the background and
 * calls back, on that thread, onSuccess with the server's data, or onError when the call fails
 * or the server answers not OK.
 */
public class LoginApi {
    interface Service {
        @FormUrlEncoded
        @POST("app/log/upload")
        Flowable<HttpResult<AllData>> uploadLog(@Field("imei") String imei, @Field("log") String log);

        @GET("app/language/pack")
        Flowable<HttpResult<Map<String, String>>> getCompanyLanguagePacketContent(@Query("languageCode") String languageCode,
                                                                                 @Query("languageVer") String languageVer);
    }

    /**
     * Created when LoginApi loads, so the server setting is read once at that point and later
     * changes don't reach it.
     */
    private static final Service SERVICE = YouRenSdkUtil.createService(Service.class);

    public static void uploadLog(String log, YRResultCallback<AllData> callback) {
        // The IMEI is read through the application instance, so onCreate must have run.
        call(SERVICE.uploadLog(DalriTroApplication.getImei(), log), callback);
    }

    /**
     * Fetches a language pack and stores it on the phone before calling back.
     */
    public static void getCompanyLanguagePacketContent(final String languageCode, String languageVer,
                                                       YRResultCallback<Map<String, String>> callback) {
        call(SERVICE.getCompanyLanguagePacketContent(languageCode, languageVer)
                .doOnNext(new Consumer<HttpResult<Map<String, String>>>() {
                    @Override
                    public void accept(HttpResult<Map<String, String>> httpResult) throws Exception {
                        // Only an OK answer is saved; a failed one leaves the stored pack alone
                        // and still reaches onError through call.
                        if (httpResult.isResultOk()) {
                            // Keyed by the requested code, not by anything in the answer.
                            YouRenPreferences.putLanguageData(languageCode, httpResult.getData());
                        }
                    }
                }), callback);
    }

    /**
     * An exception thrown in the first consumer, including one from callback.onSuccess, is passed
     * by RxJava to the second, so the callback then also gets onError with -1.
     */
    private static <T> void call(Flowable<HttpResult<T>> flowable, final YRResultCallback<T> callback) {
        flowable.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HttpResult<T>>() {
                    @Override
                    public void accept(HttpResult<T> httpResult) throws Exception {
                        if (httpResult.isResultOk()) {
                            ResultCall<T> resultCall = new ResultCall<>();
                            resultCall.setData(httpResult.getData());
                            callback.onSuccess(resultCall);
                        } else {
                            // A non-200 answer keeps the server's own code and message, e.g. 500
                            // and its text.
                            callback.onError(errorCode(httpResult.getCode(), httpResult.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing failures get -1 and the throwable's toString,
                        // which is the class name then its message, e.g.
                        // java.net.ConnectException: followed by the reason.
                        callback.onError(errorCode(-1, throwable.toString()));
                    }
                });
    }

    private static YRErrorCode errorCode(int code, String msg) {
        YRErrorCode errorCode = new YRErrorCode();
        errorCode.setCode(code);
        errorCode.setMsg(msg);
        return errorCode;
    }
}
