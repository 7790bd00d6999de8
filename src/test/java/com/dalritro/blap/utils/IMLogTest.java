package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.dalritro.blap.Fixtures;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMLogTest {
    /**
     * The tag stays empty until this imei is saved through YouRenPreferences; the second call then
     * reads the saved value, so this order of steps matters.
     */
    @Test
    public void eWritesOnlyOnTheListedDevices() {
        IMLog.e("imei", "not listed");
        assertTrue(ShadowLog.getLogsForTag("Dalritro===imei").isEmpty());
        YouRenPreferences.saveImei(DalriTroApplication.getInstance(), "b03501d2d4dfd922");
        IMLog.e("imei", "listed");
        assertEquals("listed", ShadowLog.getLogsForTag("Dalritro===imei").get(0).msg);
    }

    @Test
    public void buglyWritesAlwaysAtTheirLevel() {
        IMLog.bugly_e("lv", "e");
        IMLog.bugly_w("lv", "w");
        IMLog.bugly_i("lv", "i");
        IMLog.bugly_d("lv", "d");
        IMLog.bugly_v("lv", "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Dalritro===lv");
        // The levels are in the same order as the calls above, so log entry i must carry level i.
        int[] levels = {Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG, Log.VERBOSE};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
        }
    }

    @Test
    public void crashReportReachesTheServerOnlyWhenLgIsOne() throws Exception {
        // The nanoTime marker separates this run's reports from files the server kept on earlier
        // runs.
        String marker = "crash-" + System.nanoTime();
        Fixtures.storeSession("0", "en", "en");
        IMLog.bugly_e("crash", "ignored", new IllegalStateException(marker + "-off"));
        Fixtures.storeSession("1", "en", "en");
        IMLog.bugly_e("crash", "sent", new IllegalStateException(marker));
        String log = Fixtures.awaitStubLog(marker, 10000);
        assertNotNull(log);
        // A name ending in "-device.log" means the report came in through /device/log/upload.
        assertTrue(log.contains("-device.log"));
        assertTrue(log.contains("type=3"));
        assertTrue(log.contains("java.lang.IllegalStateException: " + marker));
        assertTrue(log.contains("\"inForeground\":false"));
        // Only one second is spent here, because the "-off" report was raised before the one that
        // has already arrived.
        assertNull(Fixtures.awaitStubLog(marker + "-off", 1000));
    }
}
