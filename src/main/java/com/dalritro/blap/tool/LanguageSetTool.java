/*
 * Switches the app's display language. setLanguage normalizes a code, saves it to preferences,
 * reloads LanguageParserTool's shared text map and points the resources' locale at the matching
 * Locale. setInitSoftLanguage picks the starting language at launch: a user choice first, then a
 * supported system locale, then the session's default. It hands the result to setLanguage without
 * marking it as user-chosen. Both methods write the same preference entries, so the last call
 * wins.
 */
package com.dalritro.blap.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;

import java.util.Locale;

public class LanguageSetTool {
    /**
     * 设置语言
     *
     * @param language
     */
    public static void setLanguage(Context mContext, String language, String isSet) {
        // Folds system and alias codes into the codes the switch below knows. For example, "nl"
        // becomes "af", which maps to index 12 and back to Locale("nl"); "zh" becomes "zh-CN".
        if (language.equals("sv")) {
            language = "sv-se";
        } else if (language.equals("cs") || language.equals("cs-CZ")) {
            language = "cs-cz";
        } else if (language.equals("nl")) {//荷兰
            language = "af";
        } else if (language.equals("nb")) {//挪威
            language = "no";
        } else if (language.equals("zh")) {
            language = "zh-CN";
        }
        Language userLanguage = YouRenPreferences.getLanguage(mContext);

        userLanguage.setLanguageCode(language);

        // Only the string "1" records a user choice. setInitSoftLanguage passes "0", so an
        // automatic pick does not stop later launches from following the system locale.
        if (isSet.equals("1")) {//是否保存语言设置
            YouRenPreferences.saveIsSetLanguage(mContext, true);
        }

        YRLog.e("保存当前语言", "LanguageSetTool  language=" + language);
        YouRenPreferences.storeLanguage(mContext, userLanguage);
        // This must come before cleanLanguage, because cleanLanguage reloads the text map by
        // reading this saved value back.
        YouRenPreferences.saveCurrentLanguage(language);

        LanguageParserTool.getInstance().cleanLanguage();
        Resources resources = mContext.getResources();//获得res资源对象
        Configuration config = resources.getConfiguration();//获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        // Works in two steps, code to index and then index to Locale. A code not listed keeps -1
        // and reaches the default branch, which leaves the locale unchanged, though
        // updateConfiguration still runs.
        int index = -1;
        switch (language) {
            case "zh-CN":
                index = 0;
                break;
            case "en":
                index = 1;
                break;
            case "ja":
                index = 2;
                break;
            case "zh-TW":
                index = 3;
                break;
            case "it":
                index = 4;
                break;
            case "th":
                index = 5;
                break;
            case "ru":
                index = 6;
                break;
            case "de":
                index = 7;
                break;
            case "fr":
                index = 8;
                break;
            case "es":
                index = 9;
                break;
            case "sv-se":
                index = 10;
                break;
            case "cs-cz":
                index = 11;
                break;
            case "af":
                index = 12;
                break;
            case "da":
                index = 13;
                break;
            case "no":
                index = 14;
                break;
            case "ko":
                index = 15;
                break;
            case "pl":
                index = 16;
                break;
            case "sk":
                index = 17;
                break;
            case "vi":
                index = 18;
                break;
        }
        switch (index) {
            case 0:
                config.locale = Locale.CHINA;
                break;
            case 1:
                config.locale = Locale.ENGLISH;
                break;
            case 2:
                config.locale = Locale.JAPAN;
                break;
            case 3:
                config.locale = Locale.TRADITIONAL_CHINESE;
                break;
            case 4:
                config.locale = Locale.ITALIAN;
                break;
            case 5:
                config.locale = new Locale("th");
                break;
            case 6:
                config.locale = new Locale("ru");
                break;
            case 7:
                config.locale = Locale.GERMAN;
                break;
            case 8:
                config.locale = Locale.FRENCH;
                break;
            case 9:
                config.locale = new Locale("es");
                break;
            case 10:
                config.locale = new Locale("sv");
                break;
            case 11:
                config.locale = new Locale("cs");
                break;
            case 12://荷兰  nl
                config.locale = new Locale("nl");
                break;
            case 13://丹麦  da
                config.locale = new Locale("da");
                break;
            case 14://挪威  nb
                config.locale = new Locale("nb");
                break;
            case 15://韩文  ko
                config.locale = new Locale("ko");
                break;
            case 16://波兰  pl
                config.locale = new Locale("pl");
                break;
            case 17://斯洛伐克  sk
                config.locale = new Locale("sk");
                break;
            case 18://越南语  vi
                config.locale = new Locale("vi");
                break;
            default:
                break;
        }
        // Applies the possibly changed locale, together with the display metrics, to this
        // context's Resources.
        resources.updateConfiguration(config, dm);
    }

    public static void setInitSoftLanguage(Context mContext, Session session) {

        Language savedLanguage = YouRenPreferences.getLanguage(mContext);
        Locale locale;
        // From API 24 the first entry of the locale list is the top user preference; older
        // versions only expose the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = mContext.getResources().getConfiguration().locale;
        }
        // Starts as the bare language part, such as "de" for German (Germany). It stays that way
        // when the system language is supported and the locale is not zh-CN, zh-TW or zh-HK.
        String  language = locale.getLanguage();

        YRLog.e("获取到的系统语言", locale.getLanguage() + "-" + locale.getCountry());
        boolean isSetLanguage = YouRenPreferences.getIsSetLanguage(mContext);
        YRLog.e("获取到的系统语言isLanguage=", isSetLanguage + "");

        if (isSetLanguage) {//是否设置过语言
            language = savedLanguage.getLanguageCode();
        } else {
            //判断是否是支持的语言包
            boolean isSupportedLanguage = "zh-CN,zh-TW,en,ja,de,it,fr,es,th,ru,sv-se,cs-cz".contains(YouRenPreferences.getSystemLanguage());
            if (isSupportedLanguage) {
                // For Chinese the country decides the variant: zh-CN stays as it is, and both
                // zh-TW and zh-HK become zh-TW.
                String systemLanguageCountry = locale.getLanguage() + "-" + locale.getCountry();
                if (systemLanguageCountry.equals("zh-CN")) {//中文-中国
                    language = systemLanguageCountry;
                } else if (systemLanguageCountry.equals("zh-TW") || systemLanguageCountry.equals("zh-HK")) {//繁体中文
                    language = "zh-TW";
                }
            } else {
                // An unsupported system language falls back to the default language in the
                // session's system settings.
                language = session.getSystem().getDefaultLanguage();
            }
        }
        YRLog.e("设置的语言SelectAreaActivity", language);

        Language userLanguage = new Language();
        userLanguage.setLanguageCode(language);

        // Stores a fresh Language holding only the code. setLanguage then reads it back, sets the
        // normalized code and stores it again.
        YouRenPreferences.storeLanguage(mContext, userLanguage);

        setLanguage(mContext, language, "0");
    }
}
