/*
 * Both methods pass tag and message straight on; e logs at error level and d at debug level.
 */
package com.dalritro.blap.utils;

import android.util.Log;

/**
 * The app's log, written to android.util.Log.
 */
public class YRLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
