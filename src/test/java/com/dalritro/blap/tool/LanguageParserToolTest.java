/*
 * Checks LanguageParserTool, which answers text lookups from a live map of the current language
 * pack held in a static field, and its link to the packs saved in YouRenPreferences. Packs map
 * keys to text, and languageVer holds the pack version. A lookup that misses reloads the current
 * pack from storage. The last tests download packs through LoginApi.
 */
package com.dalritro.blap.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalritro.blap.Fixtures;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LanguageParserToolTest {
    private final LanguageParserTool tool = LanguageParserTool.getInstance();

    @Before
    public void emptyTheLiveMap() {
        // The static map is shared by every test, so clearing it makes each lookup start from
        // storage.
        LanguageParserTool.languageMap.clear();
    }

    /**
     * Takes keys and values in turn, so an odd count fails on the missing last value.
     */
    private static Map<String, String> pack(String... keysAndValues) {
        Map<String, String> pack = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            pack.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return pack;
    }

    @Test
    public void packsAreStoredAndLookedUp() {
        YouRenPreferences.putLanguageData("de", pack("languageVer", "4", "ok", "Gut"));
        assertEquals(pack("languageVer", "4", "ok", "Gut"), YouRenPreferences.getLanguageData("de"));
        // getLanguageVer reads the languageVer entry of the stored pack and gives empty text for a
        // language with no pack.
        assertEquals("4", tool.getLanguageVer("de"));
        assertEquals("", tool.getLanguageVer("fr"));
        assertTrue(YouRenPreferences.getLanguageData("fr").isEmpty());

        // setLanguageDate loads the live map and also saves the pack. The stored text keeps the
        // backslash-n sequence, while a lookup turns it into a real line break.
        tool.setLanguageDate("en", pack("title", "Line one\\nline two"));
        assertEquals("Line one\nline two", tool.getStringValue("title"));
        assertEquals(pack("title", "Line one\\nline two"), YouRenPreferences.getLanguageData("en"));
    }

    @Test
    public void aMissedKeyReloadsTheCurrentPackThenFallsBackToTheKey() {
        // The live map is empty, so the lookup misses, reloads the pack of the current language
        // (en by default) and finds the key.
        YouRenPreferences.putLanguageData("en", pack("added", "Added later"));
        assertEquals("Added later", tool.getStringValue("added"));
        // A key found in no pack comes back as itself, with the same backslash-n conversion.
        assertEquals("No such\nkey", tool.getStringValue("No such\\nkey"));
        // languageVer is left out of lookups and gives null rather than the key.
        assertNull(tool.getStringValue("languageVer"));

        YouRenPreferences.saveCurrentLanguage("de");
        YouRenPreferences.putLanguageData("de", pack("added", "Später"));
        // cleanLanguage empties the live map, so the next lookup loads the pack of the new current
        // language, de.
        tool.cleanLanguage();
        assertEquals("Später", tool.getStringValue("added"));
    }

    @Test
    public void sessionLanguagesAreDownloadedInTheBackground() throws Exception {
        // The session lists four languages, and subStringLanguage downloads them on a background
        // thread, so the test polls storage for up to ten seconds.
        Fixtures.storeSession("0", "en,de,ja,xx", "en");
        tool.subStringLanguage();
        long end = System.currentTimeMillis() + 10000;
        while ((YouRenPreferences.getLanguageData("en").isEmpty() || YouRenPreferences.getLanguageData("de").isEmpty())
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals("3", tool.getLanguageVer("en"));
        assertEquals("Start cleaning", YouRenPreferences.getLanguageData("en").get("home_clean_start"));
        assertEquals("Reinigung starten", YouRenPreferences.getLanguageData("de").get("home_clean_start"));
        // A listed language with no pack on the server leaves its storage empty.
        assertTrue(YouRenPreferences.getLanguageData("ja").isEmpty());
    }

    @Test
    public void anUnknownLanguageEndsInOnError() throws Exception {
        final YRErrorCode[] error = new YRErrorCode[1];
        // The latch keeps the test waiting for the asynchronous callback, which counts it down on
        // either path.
        final CountDownLatch done = new CountDownLatch(1);
        LoginApi.getCompanyLanguagePacketContent("xx", "", new YRResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(ResultCall<Map<String, String>> resultCall) {
                done.countDown();
            }

            @Override
            public void onError(YRErrorCode errorCode) {
                error[0] = errorCode;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // An unknown code ends in onError with code 404, and nothing is saved for it.
        assertEquals(404, error[0].getCode());
        assertTrue(YouRenPreferences.getLanguageData("xx").isEmpty());
    }
}
