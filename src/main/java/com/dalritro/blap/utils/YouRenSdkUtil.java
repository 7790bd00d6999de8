/*
 * Holds shared mutable strings, splits language lists, and builds Retrofit services whose base URL
 * comes from the blap.server system property. getUrl reads that property on each call, but every
 * service keeps the address it was created with.
 */
package com.dalritro.blap.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalritro.blap.module.login.bean.Language;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared values and the address of its server.
 */
public class YouRenSdkUtil {
    /**
     * The setting that holds the server's address, e.g. http://localhost:18765/ where the
     * server's stand-in listens on this machine.
     */
    private static final String SERVER_SETTING = "blap.server";
    /**
     * Public, mutable and empty at start; nothing in this class writes them.
     */
    public static String BL_AREA = "";
    public static String ACCOUNT = "";
    /**
     * The 24-byte Triple DES key of the stored account.
     */
    public static String SIGNKEY = "d5Hr8Ka2Lq4Wx7Zc1Vb9Nm3T";

    /**
     * Splits a comma-joined list of language codes, such as the session's showLanguage, into
     * Language items; empty entries are skipped.
     */
    public static List<Language> getLanguage(Context context, String languageCodes) {
        List<Language> languages = new ArrayList<>();
        // split drops trailing empty strings and the check below skips blank ones, e.g. "en, ,de,"
        // gives en and de; a null list throws NullPointerException.
        for (String code : languageCodes.split(",")) {
            if (!TextUtils.isEmpty(code.trim())) {
                Language language = new Language();
                language.setLanguageCode(code.trim());
                languages.add(language);
            }
        }
        return languages;
    }

    /**
     * The server's address. Both domain names lead to the one address of the setting.
     */
    public static String getUrl(String domain, String overseasDomain) {
        return System.getProperty(SERVER_SETTING, "http://localhost:18765/");
    }

    /**
     * A Retrofit service of the server's calls at getUrl, answering in Gson through RxJava 2.
     */
    public static <T> T createService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(getUrl("域名", "域名"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * The IM server is served at the same address.
     */
    public static String getIMUrl() {
        // Gives the same string as getUrl, trailing slash included.
        return getUrl("", "");
    }
}
