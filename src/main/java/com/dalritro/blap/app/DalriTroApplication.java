/*
 * Runs once per process before any activity and publishes itself in a static field, so getInstance
 * and getImei need onCreate to have run. onCreate sets the instance first because the calls after
 * it rely on it, then sets up logging, the stored login flag and the system language. The
 * lifecycle callback keeps startedActivities equal to activities started minus activities stopped.
 */
package com.dalritro.blap.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

import java.util.Locale;

/**
 * The app's start: the manifest's application class. It sets up logging, the login flag and the
 * system's language, and counts the started activities to tell whether the app is in the
 * background.
 */
public class DalriTroApplication extends Application {
    private static DalriTroApplication instance;
    /**
     * Copied once from preferences at start; nothing here writes it back when it changes.
     */
    public static boolean mIsLogin;
    private int startedActivities;

    public static DalriTroApplication getInstance() {
        return instance;
    }

    public static String getImei() {
        return YouRenPreferences.getImei(instance);
    }

    /**
     * True while none of the app's activities is started.
     */
    public boolean isRunInBackground() {
        return startedActivities == 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XLog.init(LogLevel.ALL);
        mIsLogin = YouRenPreferences.getIsLogin(this);
        // Only the language part of the default locale is kept, e.g. en from en_US.
        YouRenPreferences.saveSystemLanguage(Locale.getDefault().getLanguage());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Two starts and one stop leave 1, which is not background; the last stop brings
                // it to 0.
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
