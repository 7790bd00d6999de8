/*
 * Checks the per-device caches in YouRenPreferences. Each value is saved under a device id, or
 * under a Wi-Fi name, and read back. A second id such as r2 proves that keys do not leak across
 * devices. It also proves that an absent entry gives an empty default, null, zero or an empty
 * list, depending on the getter. Camera state and the map bitmap have their own tests because
 * their savers change what they are given.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceCachesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachDeviceKeepsItsOwnCaches() {
        // An unknown device gives an info object with an empty IP, not null.
        assertEquals("", YouRenPreferences.getDeviceInfo(context, "r1").getDeviceIp());
        YouRenPreferences.storeDeviceInfo(context, "192.0.2.7", "8888", "r1");
        assertEquals("192.0.2.7", YouRenPreferences.getDeviceInfo(context, "r1").getDeviceIp());
        assertEquals("8888", YouRenPreferences.getDeviceInfo(context, "r1").getDevicePort());

        // Unlike the device info getter, the appointment and fault caches return null until they
        // are set.
        assertNull(YouRenPreferences.getAppointmentTime(context, "r1"));
        YouRenPreferences.setAppointmentTime(context, new AppointmentTime(), "r1");
        assertNotNull(YouRenPreferences.getAppointmentTime(context, "r1"));
        assertNull(YouRenPreferences.getRobotFaultNotification(context, "r1"));
        YouRenPreferences.setRobotFaultNotification(context, new FaultNotificationInfo(), "r1");
        assertNotNull(YouRenPreferences.getRobotFaultNotification(context, "r1"));

        YouRenPreferences.setFirmwareUpdate(context, "r1", "updating");
        assertEquals("updating", YouRenPreferences.getFirmwareUpdate(context, "r1"));
        assertEquals("", YouRenPreferences.getFirmwareUpdate(context, "r2"));
        FirmUpdate firmUpdate = new FirmUpdate();
        firmUpdate.setIp("192.0.2.8");
        // saveFimUpdate keeps a single FirmUpdate with no device key.
        YouRenPreferences.saveFimUpdate(firmUpdate);
        assertEquals("192.0.2.8", YouRenPreferences.getFimUpdate().getIp());

        YouRenPreferences.saveMapRotate(context, "r1", "lc", 90);
        assertEquals(90, YouRenPreferences.getMapRotate(context, "r1", "lc"));
        // Rotation is keyed by device id and the second key, and a pair that was never saved reads
        // as 0.
        assertEquals(0, YouRenPreferences.getMapRotate(context, "r2", "lc"));

        // The list caches take the device id last and return an empty list, not null, for a device
        // never saved.
        YouRenPreferences.saveRobotList(Arrays.asList(new DeviceDataInfo(), new DeviceDataInfo()), "r1");
        assertEquals(2, YouRenPreferences.getRobotList("r1").size());
        assertTrue(YouRenPreferences.getRobotList("r2").isEmpty());
        YouRenPreferences.saveDeviceFunction(Arrays.asList(new GoodFunDate()), "r1");
        assertEquals(1, YouRenPreferences.getDeviceFunction("r1").size());
        assertTrue(YouRenPreferences.getDeviceFunction("r2").isEmpty());
        YouRenPreferences.saveEditiMapData(Arrays.asList(new RegionBitmapBean()), "r1");
        assertEquals(1, YouRenPreferences.getEditiMapData("r1").size());
        assertTrue(YouRenPreferences.getEditiMapData("r2").isEmpty());

        YouRenPreferences.saveWifiInfo(context, "wifi-pass", "Home");
        // An empty password does not overwrite the one saved for the same network, so the first
        // value survives.
        YouRenPreferences.saveWifiInfo(context, "", "Home");
        assertEquals("wifi-pass", YouRenPreferences.getWifiInfo(context, "Home"));
    }

    @Test
    public void cameraStateDefaultsAndSavesModelFourAsZero() {
        // With nothing saved, the camera state has an empty device id, audio off and definition
        // -1.
        CameraStateBean empty = YouRenPreferences.getCameraState(context, "c1");
        assertEquals("", empty.getDeviceId());
        assertFalse(empty.isAudioTrack());
        assertEquals(-1, empty.getDefinition());
        YouRenPreferences.saveCameraState(context, "r1", "c1", 2, true, 1);
        CameraStateBean state = YouRenPreferences.getCameraState(context, "c1");
        assertEquals("r1", state.getDeviceId());
        assertEquals(2, state.getCameraModel());
        assertTrue(state.isAudioTrack());
        assertEquals(1, state.getDefinition());
        // Camera model 4 is stored as 0, so a later read never sees 4, while other models such as
        // 2 keep their value.
        YouRenPreferences.saveCameraState(context, "r1", "c1", 4, false, 1);
        assertEquals(0, YouRenPreferences.getCameraState(context, "c1").getCameraModel());
    }

    @Test
    public void mapBitmapIsCachedAndTheGivenBitmapRecycled() {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // Saving recycles the caller's bitmap, so callers must not draw it afterwards, while the
        // cached copy keeps the 8 by 6 size.
        YouRenPreferences.saveMapCacheBitmap(bitmap, "r1");
        assertTrue(bitmap.isRecycled());
        Bitmap cached = YouRenPreferences.getMapCacheBitmap("r1");
        assertEquals(8, cached.getWidth());
        assertEquals(6, cached.getHeight());
        // An empty device id gives null rather than a bitmap.
        assertNull(YouRenPreferences.getMapCacheBitmap(""));
    }
}
