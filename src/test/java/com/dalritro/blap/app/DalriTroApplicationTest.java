/*
 * Checks what the application sets up when Robolectric starts it, and how it tracks whether any
 * activity is in the foreground.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalritro.blap.utils.IMLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DalriTroApplicationTest {
    @Test
    public void startSetsTheInstanceTheLogTheLoginFlagAndTheSystemLanguage() {
        DalriTroApplication app = (DalriTroApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DalriTroApplication.getInstance());
        // Startup records the language of the device locale as the system language.
        assertEquals(Locale.getDefault().getLanguage(), YouRenPreferences.getSystemLanguage());
        assertFalse(DalriTroApplication.mIsLogin);
        // Under test, getImei returns a fixed value, and BoLoUtilsTest expects the same value in
        // its upload.
        assertEquals("9DDDF85AFF0A87974", DalriTroApplication.getImei());

        IMLog.bugly_i("start", "XLog is ready");
        // IMLog puts a prefix in front of the given tag, so the log entry is looked up under the
        // combined tag.
        assertEquals("XLog is ready", ShadowLog.getLogsForTag("Dalritro===start").get(0).msg);

        YouRenPreferences.saveIsLogin(app, true);
        // The static flag is cleared first to prove that onCreate reloads it from the saved
        // preference rather than keeping the old value.
        DalriTroApplication.mIsLogin = false;
        app.onCreate();
        assertTrue(DalriTroApplication.mIsLogin);
    }

    @Test
    public void runsInBackgroundWhileNoActivityIsStarted() {
        DalriTroApplication app = DalriTroApplication.getInstance();
        // Background state follows started activities: true before any setup, false once one is
        // started, and true again after it stops.
        assertTrue(app.isRunInBackground());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(app.isRunInBackground());
        controller.pause().stop();
        assertTrue(app.isRunInBackground());
    }
}
