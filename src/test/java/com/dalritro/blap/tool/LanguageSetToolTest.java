/*
 * Checks LanguageSetTool, which turns a language code into the stored current language, the app
 * locale and the loaded text pack. It also picks the starting language from a session. That choice
 * goes in order: a language the user set, then a supported system language, then the session
 * default.
 */
package com.dalritro.blap.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalritro.blap.Fixtures;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageSetToolTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the locale from the resource configuration of the application, which setLanguage
     * changes.
     */
    private Locale locale() {
        return context.getResources().getConfiguration().locale;
    }

    @Test
    public void setLanguageStoresTheCodeSetsTheLocaleAndReloadsThePack() {
        YouRenPreferences.putLanguageData("cs-cz", Collections.singletonMap("ok", "Dobře"));
        // Passing "1" records the choice as made by the user. The code is stored in lower case,
        // and the locale keeps only the language part.
        LanguageSetTool.setLanguage(context, "cs-CZ", "1");
        assertEquals("cs-cz", YouRenPreferences.getCurrentLanguage());
        assertEquals("cs-cz", YouRenPreferences.getLanguage(context).getLanguageCode());
        assertTrue(YouRenPreferences.getIsSetLanguage(context));
        assertEquals(new Locale("cs"), locale());
        assertEquals("Dobře", LanguageParserTool.getInstance().getStringValue("ok"));
    }

    @Test
    public void systemCodesAreNormalisedToPackCodes() {
        // Each row holds the input code, the stored pack code and the resulting locale language,
        // so zh-TW is stored as typed but maps to the zh locale.
        String[][] cases = {{"sv", "sv-se", "sv"}, {"nl", "af", "nl"}, {"nb", "no", "nb"}, {"zh", "zh-CN", "zh"}, {"zh-TW", "zh-TW", "zh"}};
        for (String[] c : cases) {
            LanguageSetTool.setLanguage(context, c[0], "0");
            assertEquals(c[1], YouRenPreferences.getCurrentLanguage());
            assertEquals(c[2], locale().getLanguage());
        }
        // None of the calls above passed "1", so the user-set flag stays false.
        assertFalse(YouRenPreferences.getIsSetLanguage(context));
        // An unknown code is stored as given, while the locale falls back to traditional Chinese.
        LanguageSetTool.setLanguage(context, "xx", "0");
        assertEquals("xx", YouRenPreferences.getCurrentLanguage());
        assertEquals(Locale.TRADITIONAL_CHINESE, locale());
    }

    @Test
    public void startLanguageIsTheUsersChoiceFirst() throws Exception {
        // With a stored choice and the user-set flag, the session default fr is ignored.
        Session session = Fixtures.storeSession("0", "en", "fr");
        Language chosen = new Language();
        chosen.setLanguageCode("de");
        YouRenPreferences.storeLanguage(context, chosen);
        YouRenPreferences.saveIsSetLanguage(context, true);
        LanguageSetTool.setInitSoftLanguage(context, session);
        assertEquals("de", YouRenPreferences.getCurrentLanguage());
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    public void startLanguageIsASupportedSystemLanguage() throws Exception {
        Session session = Fixtures.storeSession("0", "en", "fr");
        LanguageSetTool.setInitSoftLanguage(context, session);
        assertEquals("zh-TW", YouRenPreferences.getCurrentLanguage());
        assertFalse(YouRenPreferences.getIsSetLanguage(context));
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void startLanguageIsTheServerDefaultForAnUnsupportedSystemLanguage() throws Exception {
        Session session = Fixtures.storeSession("0", "en", "fr");
        LanguageSetTool.setInitSoftLanguage(context, session);
        assertEquals("fr", YouRenPreferences.getCurrentLanguage());
        assertEquals(Locale.FRENCH, locale());
    }
}
