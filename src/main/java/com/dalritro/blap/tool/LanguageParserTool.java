/*
 * Keeps the active language pack's strings in one static map and answers lookups from it,
 * refilling the map from preferences for the current language when a key is missing. The map is
 * static, so every caller shares it, and init and setLanguageDate swap the whole reference. init
 * and cleanLanguage read the current language back from preferences, so that value must be saved
 * first. subStringLanguage walks the session's languages and requests each supported pack from the
 * server.
 */
package com.dalritro.blap.tool;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LanguageParserTool {
    /**
     * 放对应的字符内容
     */
    public static Map<String, String> languageMap = new ArrayMap<>();
    String TAG = "解析XML语言数据";

    public static synchronized LanguageParserTool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, which creates the single instance
     * lazily.
     */
    private static class SingletonHolder {
        private static final LanguageParserTool INSTANCE = new LanguageParserTool();
    }

    /**
     * 获取字符串
     *
     * @param key 键
     * @return 返回值
     */
    public String getStringValue(String key) {

        // A miss or an empty value triggers one reload from preferences and a second lookup. For
        // example, a missing key written as Hello\nWorld, with a literal backslash and n, comes
        // back as Hello and World on two lines.
        String value = languageMap.get(key);
        if (TextUtils.isEmpty(value)) {
            init();
            value = languageMap.get(key);
        }
        if (TextUtils.isEmpty(value)) {
            // 没有对应内容时返回键本身，语言版本号除外
            if (key.equals("languageVer")) {
                // The version key returns its own empty or null value, so callers get no text
                // rather than the key name.
                return value;
            }
            return key.replace("\\n", "\n");
        } else {
            if (value != null) {
                return value.replace("\\n", "\n");
            } else
                return value;
        }
    }

    /**
     * 清空当前语言
     */
    public void cleanLanguage() {
        languageMap.clear();
        init();
    }

    /**
     * 保存新的语言包内容
     *
     * @param language
     * @param languageMaps
     */
    public void setLanguageDate(String language, Map<String, String> languageMaps) {
        // Clears the old map, then adopts the caller's map object itself, so later changes the
        // caller makes show up here. The same map is then persisted under the given language.
        languageMap.clear();
        languageMap = languageMaps;
        YouRenPreferences.putLanguageData(language, languageMaps);
    }

    /**
     * 读取当前语言的语言包
     */
    public void init() {
        long start = System.currentTimeMillis();
        Log.e(TAG, "开始解析时间=" + start);
        // Loads whichever language preferences mark as current.
        languageMap = YouRenPreferences.getLanguageData(YouRenPreferences.getCurrentLanguage());
    }

    /**
     * 获取语言的版本号
     *
     * @param language
     */
    public String getLanguageVer(String language) {
        Map<String, String> languageData = YouRenPreferences.getLanguageData(language);
        String languageVer = languageData.get("languageVer");
        // A missing or empty version entry yields an empty string rather than null.
        if (TextUtils.isEmpty(languageVer)) {
            return "";
        }

        return languageVer;

    }

    public void subStringLanguage() {
        List<String> ids = new ArrayList<>();
        Session session = YouRenPreferences.getSession(DalriTroApplication.getInstance());
        if (session.getSystem() != null && session.getSystem().getShowLanguage() != null) {
            String showLanguage = session.getSystem().getShowLanguage();
            List<Language> languageList = YouRenSdkUtil.getLanguage(DalriTroApplication.getInstance(), showLanguage);
            for (Language language : languageList) {
                YRLog.e("后台静默下载语言包获取数据 languageCode=", " " + language.getLanguageCode());
                // This is a substring test on a comma-joined list of supported codes; only
                // matching codes are queued.
                if ("zh-CN,zh-TW,en,ja,de,it,fr,es,th,ru,sv-se,cs-cz".contains(language.getLanguageCode())) {
                    ids.add(language.getLanguageCode());
                }
            }
        }
        if (ids.size() > 0) {
            for (String id : ids) {
                changeLanguage(id);
            }
        }
    }

    public void changeLanguage(String languageCode) {
        YRLog.e("后台静默下载语言包languageCode=", " " + languageCode);
        // Sends an empty second argument. The callback only logs the entry count and ignores
        // errors, so nothing in this class stores the result.
        LoginApi.getCompanyLanguagePacketContent(languageCode, "",
                new YRResultCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(ResultCall<Map<String, String>> resultCall) {
                        YRLog.e("解析的语言大小", "" + resultCall.getData().size());
                    }

                    @Override
                    public void onError(YRErrorCode errorCode) {

                    }
                });
    }
}
