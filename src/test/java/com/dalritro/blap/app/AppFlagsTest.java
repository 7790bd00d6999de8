/*
 * Checks the scalar settings that YouRenPreferences keeps: each getter first returns its built-in
 * default, then returns what the matching saver wrote. Some accessors take a Context and others do
 * not, so the latter must reach storage through the application on their own. A second test checks
 * that saving the selected area and the login flag also updates static fields held by
 * YouRenSdkUtil and DalriTroApplication.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalritro.blap.utils.YouRenSdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppFlagsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flagsHaveTheirDefaultsUntilSaved() {
        // Defaults are that the first-message flag is true, the area and firmware name are "*",
        // and the token is "Android". The other values are "0", "1", "en" or empty.
        assertTrue(YouRenPreferences.getFirstMessage(context));
        assertEquals("*", YouRenPreferences.getSelectArea(context));
        assertEquals("0", YouRenPreferences.getHas(context));
        assertEquals("Android", YouRenPreferences.getGooleToken(context));
        assertEquals("", YouRenPreferences.getDefaultRobotDeviceId(context));
        assertEquals("*", YouRenPreferences.getFirmwareName());
        assertEquals("1", YouRenPreferences.getDeviceType());
        assertEquals("0", YouRenPreferences.getLinkType());
        // Push settings are keyed by user id, and any user not saved gets "1".
        assertEquals("1", YouRenPreferences.getDevicePushMsg("u1"));
        assertEquals("en", YouRenPreferences.getCurrentLanguage());
        // With no language stored, getLanguage returns a Language that carries a fixed placeholder
        // code rather than null.
        assertEquals("meiyoushezhi", YouRenPreferences.getLanguage(context).getLanguageCode());

        // All savers run before any getter is checked again, so each key must be stored apart from
        // the others; two settings sharing a key would show up as a wrong value below.
        YouRenPreferences.saveFirstMessage(context, false);
        YouRenPreferences.saveHas(context, "1");
        YouRenPreferences.saveHasAppoint(context, "2");
        YouRenPreferences.saveGooleToken(context, "token-1");
        YouRenPreferences.saveImei(context, "imei-1");
        YouRenPreferences.saveDefaultRobotDeviceId(context, "r1");
        YouRenPreferences.saveFirmwareName("fw-1");
        YouRenPreferences.saveModelName("model-1");
        YouRenPreferences.storeVersion("3.2.1");
        YouRenPreferences.saveDeviceType("2");
        YouRenPreferences.savePeiWangType("3");
        YouRenPreferences.saveLinkType("1");
        YouRenPreferences.saveDevicePushMsg("0", "u1");
        YouRenPreferences.saveSharePushMsg("0", "u1");
        // saveIsGiveLocationPremiss takes no argument, and the getter below reads "1" after it.
        YouRenPreferences.saveIsGiveLocationPremiss();
        YouRenPreferences.saveAgreementPublishTime("2026-01-01");
        YouRenPreferences.savePublishTime("2026-02-02");
        YouRenPreferences.saveIsAcceptAgreement(context, "r1", true);
        YouRenPreferences.saveIsLoginJava(context, true);
        YouRenPreferences.saveIsInUpdate(context, true);
        YouRenPreferences.saveIsDestroyMain(context, true);
        YouRenPreferences.saveIsLoginInOther(context, true);
        YouRenPreferences.saveIsNowSetLanguage(context, true);
        YouRenPreferences.saveCameraHide(context, true);

        assertFalse(YouRenPreferences.getFirstMessage(context));
        assertEquals("1", YouRenPreferences.getHas(context));
        assertEquals("2", YouRenPreferences.getHasAppoint(context));
        assertEquals("token-1", YouRenPreferences.getGooleToken(context));
        assertEquals("imei-1", YouRenPreferences.getImei(context));
        assertEquals("r1", YouRenPreferences.getDefaultRobotDeviceId(context));
        assertEquals("fw-1", YouRenPreferences.getFirmwareName());
        assertEquals("model-1", YouRenPreferences.getModelName());
        assertEquals("3.2.1", YouRenPreferences.getVersion());
        assertEquals("2", YouRenPreferences.getDeviceType());
        // The value saved by savePeiWangType is read back through getPeiWangDeviceType, a getter
        // with a different name.
        assertEquals("3", YouRenPreferences.getPeiWangDeviceType());
        assertEquals("1", YouRenPreferences.getLinkType());
        assertEquals("0", YouRenPreferences.getDevicePushMsg("u1"));
        assertEquals("0", YouRenPreferences.getSharePushMsg("u1"));
        // u2 was never saved, so it still gets the default "1", which shows that the keys are per
        // user.
        assertEquals("1", YouRenPreferences.getSharePushMsg("u2"));
        assertEquals("1", YouRenPreferences.getIsGiveLocationPremiss());
        assertEquals("2026-01-01", YouRenPreferences.getAgreementPublishTime());
        assertEquals("2026-02-02", YouRenPreferences.getPublishTime());
        assertTrue(YouRenPreferences.getIsIsAcceptAgreement(context, "r1"));
        // Agreement acceptance is kept per robot id, so r2 stays false after r1 is accepted.
        assertFalse(YouRenPreferences.getIsIsAcceptAgreement(context, "r2"));
        assertTrue(YouRenPreferences.getIsLoginJava(context));
        assertTrue(YouRenPreferences.getIsLogInUpdate(context));
        assertTrue(YouRenPreferences.getIsDestroyMain(context));
        assertTrue(YouRenPreferences.getIsLoginInOther(context));
        assertTrue(YouRenPreferences.getIsNowSetLanguage(context));
        // saveIsNowSetLanguage does not touch the separate flag that getIsSetLanguage reads.
        assertFalse(YouRenPreferences.getIsSetLanguage(context));
        assertTrue(YouRenPreferences.getCameraHide(context));
    }

    @Test
    public void areaAndLoginAreMirroredInMemory() {
        // BL_AREA is set first so the test can see that saveSelectArea resets it to empty instead
        // of copying the new area into it.
        YouRenSdkUtil.BL_AREA = "CN";
        YouRenPreferences.saveSelectArea(context, "DE");
        assertEquals("DE", YouRenPreferences.getSelectArea(context));
        assertEquals("", YouRenSdkUtil.BL_AREA);

        // saveIsLogin writes both the stored flag and DalriTroApplication.mIsLogin, for true and
        // for false.
        YouRenPreferences.saveIsLogin(context, true);
        assertTrue(DalriTroApplication.mIsLogin);
        assertTrue(YouRenPreferences.getIsLogin(context));
        YouRenPreferences.saveIsLogin(context, false);
        assertFalse(DalriTroApplication.mIsLogin);
    }
}
