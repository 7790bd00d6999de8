/*
 * Each getter returns a static Build field, so repeated calls give the same text.
 */
package com.dalritro.blap.utils;

import android.os.Build;

/**
 * What the phone says of itself.
 */
public class CommonUtils {
    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
