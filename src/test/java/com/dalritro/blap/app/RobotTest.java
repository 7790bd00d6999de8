/*
 * Checks how YouRenPreferences records the current robot and the list of recently used robots.
 * Storing a RobotMsg or RobotInfo also hands it to the YRPushManager singleton and posts it on
 * RxBus, so the test subscribes before storing. The recent list is kept per user id.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RobotTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void currentRobotIsStoredPostedAndHeldForPush() {
        assertEquals("", YouRenPreferences.getRobotMsg(context).getDeviceId());
        assertEquals("", YouRenPreferences.getRobotInfo().getDeviceId());
        // The observers subscribe before anything is stored so each posted object is captured, and
        // assertValue then requires exactly one event per type.
        TestObserver<RobotMsg> msgs = RxBus.get().toObservable(RobotMsg.class).test();
        TestObserver<RobotInfo> infos = RxBus.get().toObservable(RobotInfo.class).test();

        RobotMsg robotMsg = new RobotMsg();
        robotMsg.setAppKey("key-7");
        robotMsg.setDeviceId("robot-7");
        YouRenPreferences.storeRobotMsg(context, robotMsg);
        assertEquals("key-7", YouRenPreferences.getRobotMsg(context).getAppKey());
        // The push manager holds the same robot that was stored in preferences.
        assertEquals("robot-7", YRPushManager.getInstance().getRobotMsg().getDeviceId());
        msgs.assertValue(robotMsg);

        RobotInfo robotInfo = new RobotInfo();
        robotInfo.setDeviceId("robot-8");
        YouRenPreferences.saveRobotInfo(robotInfo);
        assertEquals("robot-8", YouRenPreferences.getRobotInfo().getDeviceId());
        assertEquals("robot-8", YRPushManager.getInstance().getRobotInfo().getDeviceId());
        infos.assertValue(robotInfo);
        msgs.dispose();
        infos.dispose();
    }

    @Test
    public void recentRobotsAreNewestFirstWithoutRepeatsSixAtMostPerUser() {
        // Each saved id goes to the front of a comma-separated list, so saving a1, b2 and c3 gives
        // c3,b2,a1.
        for (String id : new String[]{"a1", "b2", "c3"}) {
            YouRenPreferences.saveRobotId(context, id);
        }
        assertEquals("c3,b2,a1", YouRenPreferences.getRobotIds(context));
        // Saving an id that is already present moves it to the front instead of adding a copy.
        YouRenPreferences.saveRobotId(context, "a1");
        assertEquals("a1,c3,b2", YouRenPreferences.getRobotIds(context));
        YouRenPreferences.saveRobotId(context, "c3");
        assertEquals("c3,a1,b2", YouRenPreferences.getRobotIds(context));
        // Four more ids would make seven entries, and the cap of six drops b2, the oldest.
        for (String id : new String[]{"d4", "e5", "f6", "g7"}) {
            YouRenPreferences.saveRobotId(context, id);
        }
        assertEquals("g7,f6,e5,d4,c3,a1", YouRenPreferences.getRobotIds(context));

        User user = new User();
        user.setUserId("u-2");
        // Storing a user with another id switches to that user's list, which is empty.
        YouRenPreferences.storeUserInfo(context, user);
        assertEquals("", YouRenPreferences.getRobotIds(context));
        YouRenPreferences.saveRobotId(context, "z9");
        // Saving the same id twice in a row leaves a single entry.
        YouRenPreferences.saveRobotId(context, "z9");
        assertEquals("z9", YouRenPreferences.getRobotIds(context));
    }
}
