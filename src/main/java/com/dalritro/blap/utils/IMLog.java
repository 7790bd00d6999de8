/*
 * Routes app log calls to different outputs. The i, v, d and w methods have empty bodies and drop
 * their input, iOpen writes to Logcat, and e writes through XLog only for two specific device ids.
 * The two-argument bugly_ methods write through XLog. The three-argument bugly_e writes no log
 * line: when the stored flag equals "1" it wraps the throwable's text in a device and app report,
 * serializes it with fastjson and uploads it.
 */
package com.dalritro.blap.utils;

import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.api.ConnectApi;
import com.dalritro.blap.server.bean.LogErrorInfo;
import com.elvishew.xlog.XLog;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * The bugly_ methods always write through XLog with a "Dalritro===" tag prefix, while e() writes only
 * on specific devices.
 */
public class IMLog {
    private static boolean isLog = true;

    public static void i(String tag, String msg) {
    }

    /**
     * Writes at info level under a fixed Logcat tag, unlike i, which writes nothing.
     */
    public static void iOpen(String msg) {
        Log.i("--Robot--", msg);
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
        try {
            // Writes only when the stored device id equals one of two fixed values. Any exception,
            // such as a null id failing equals, is caught and printed, so a logging failure does
            // not reach the caller.
            String imei = YouRenPreferences.getImei(DalriTroApplication.getInstance());
            if (imei.equals("f60c7b118f793b06") || imei.equals("b03501d2d4dfd922")) {
                XLog.tag("Dalritro===" + tag)
                        .e(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void bugly_e(String tag, String msg, Throwable throwable) {
        if(YouRenPreferences.getLg().equals("1")) {
            // throwable.toString() runs on the calling thread. Because of subscribeOn, the report
            // building and upload inside flatMap run on the computation scheduler, and so do both
            // consumers, since no observeOn follows.
            Flowable.just(throwable.toString())
                    .flatMap(new Function<String, Publisher<HttpResult<String>>>() {
                        @Override
                        public Publisher<HttpResult<String>> apply(String throwableStr) throws Exception {
                            LogErrorInfo logErrorInfo = new LogErrorInfo();
                            logErrorInfo.setDeveiceId(DalriTroApplication.getImei());
                            logErrorInfo.setPackageName("com.luofuer.luofuer");
                            logErrorInfo.setVersion_type("1");
                            logErrorInfo.setUrl(YouRenSdkUtil.getUrl("域名", "域名"));
                            logErrorInfo.setImUrl(YouRenSdkUtil.getIMUrl());
                            logErrorInfo.setReleaseTime("2021/02/01 14:31:40");
                            logErrorInfo.setThrowable(throwableStr);
                            LogErrorInfo.PhoneMsg phoneMsg = new LogErrorInfo.PhoneMsg();
                            phoneMsg.setDeviceProduct(CommonUtils.getDeviceProduct());
                            phoneMsg.setRomName(CommonUtils.getSystemModel());
                            phoneMsg.setInForeground(!DalriTroApplication.getInstance().isRunInBackground());
                            phoneMsg.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
                            logErrorInfo.setPhoneMsg(phoneMsg);
                            // fastjson turns the report, including the nested phone details, into
                            // the string passed as the last upload argument.
                            String errorStr = JSON.toJSONString(logErrorInfo);
                            return ConnectApi.getInstans().uploadLog(DalriTroApplication.getImei(), "YOUR_YOUREN_APP_KEY", "3", errorStr);
                        }
                    }).subscribeOn(Schedulers.computation())
                    .subscribe(new Consumer<HttpResult<String>>() {
                        @Override
                        public void accept(HttpResult<String> httpResult) throws Exception {
                            // Only a result marked OK is logged; other responses are dropped
                            // silently. Stream errors go to the second consumer, which only prints
                            // them.
                            if (httpResult.isResultOk()) {
                                //提交成功
                                YRLog.d("YRLog", "=bugly_e=提交LOG成功==");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    public static void bugly_e(String tag, String msg) {
        XLog.tag("Dalritro===" + tag)
                .e(msg);
    }

    public static void bugly_v(String tag, String msg) {
        XLog.tag("Dalritro===" + tag)
                .v(msg);
    }

    public static void bugly_d(String tag, String msg) {
        XLog.tag("Dalritro===" + tag)
                .d(msg);
    }

    public static void bugly_i(String tag, String msg) {
        XLog.tag("Dalritro===" + tag)
                .i(msg);
    }

    public static void bugly_w(String tag, String msg) {
        XLog.tag("Dalritro===" + tag)
                .w(msg);
    }
}
