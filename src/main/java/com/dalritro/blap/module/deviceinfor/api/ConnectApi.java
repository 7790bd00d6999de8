/*
 * Exposes the device log upload as a lazy Flowable from a Retrofit service built once, when the
 * class loads. Unlike LoginApi it neither subscribes nor checks the code, so the caller picks the
 * thread and reads the HttpResult itself.
 */
package com.dalritro.blap.module.deviceinfor.api;

import com.dalritro.blap.HttpResult;
import com.dalritro.blap.utils.YouRenSdkUtil;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's device calls, over HTTP at YouRenSdkUtil.getUrl.
 */
public class ConnectApi {
    /**
     * Built during class loading, which also builds the service field below.
     */
    private static final ConnectApi INSTANCE = new ConnectApi();

    interface Service {
        @FormUrlEncoded
        @POST("device/log/upload")
        Flowable<HttpResult<String>> uploadLog(@Field("imei") String imei, @Field("appKey") String appKey,
                                               @Field("type") String type, @Field("log") String log);
    }

    private final Service service = YouRenSdkUtil.createService(Service.class);

    public static ConnectApi getInstans() {
        return INSTANCE;
    }

    /**
     * Uploads a log of the given type; the call is made when the Flowable is subscribed to.
     */
    public Flowable<HttpResult<String>> uploadLog(String imei, String appKey, String type, String log) {
        return service.uploadLog(imei, appKey, type, log);
    }
}
