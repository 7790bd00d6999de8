/*
 * Runs one Robolectric test that walks the app's jobs in order and prints each result rather than
 * asserting. Later steps lean on earlier ones: the session of step 4 feeds the language steps,
 * step 9's pack sits under en when the downloads begin, and steps 11 to 13 reach the server at
 * blap.server and wait on the folder named by blap.stub.logs.
 */
package com.dalritro.blap;

import android.app.Activity;
import android.content.Context;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.tool.LanguageParserTool;
import com.dalritro.blap.tool.LanguageSetTool;
import com.dalritro.blap.utils.BoLoUtils;
import com.dalritro.blap.utils.IMLog;
import com.dalritro.blap.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * Stands in for the app's missing screens: starts the app under Robolectric, calls each job once
 * and prints what comes back. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * String concatenation turns a null result into the text null, so a failed wait prints instead
     * of throwing.
     */
    private static void print(String job, Object result) {
        System.out.println(job + ": " + result);
    }

    /**
     * One method keeps every step in a single application, so later steps see what earlier ones
     * stored.
     */
    @Test
    public void runEachJob() throws Exception {
        // Robolectric has already run onCreate for the manifest's application, so the static
        // instance is set.
        DalriTroApplication app = DalriTroApplication.getInstance();
        Context context = app;
        // No activity has started yet, so isRunInBackground prints true here.
        print("1 start", app.getClass().getSimpleName() + ", logged in " + DalriTroApplication.mIsLogin
                + ", system language " + YouRenPreferences.getSystemLanguage() + ", in background " + app.isRunInBackground());

        Account account = new Account();
        account.setAccount("ann@example.com");
        account.setPassWord("s3cret");
        YouRenPreferences.storeAccount(context, account);
        print("2 account", YouRenPreferences.getAccount(context).getAccount() + " / " + YouRenPreferences.getAccount(context).getPassWord());

        User user = new User();
        user.setNickName("Ann");
        user.setUserId("u-42");
        YouRenPreferences.storeUserInfo(context, user);
        print("3 user", YouRenPreferences.getUserInfo(context).getNickName() + ", id " + YouRenPreferences.getUserId(context));

        // Stores lg 1, sl 2 and four shown languages, then clears the lg and sl caches so this
        // step reads the new values.
        Fixtures.storeSession("1", "en,zh-CN,de,ja", "en");
        print("4 session", "stamped " + YouRenPreferences.getTimesTamp() + ", sysTime " + YouRenPreferences.getSysTimes()
                + ", lg " + YouRenPreferences.getLg() + ", sl " + YouRenPreferences.getSl());

        // Subscribed before the store, since a PublishSubject gives nothing to late subscribers;
        // the print fires only if something posts a RobotMsg.
        RxBus.get().toObservable(RobotMsg.class).subscribe(msg -> print("5 RxBus got robot", msg.getDeviceId()));
        RobotMsg robotMsg = new RobotMsg();
        robotMsg.setAppKey("key-7");
        robotMsg.setDeviceId("robot-7");
        YouRenPreferences.storeRobotMsg(context, robotMsg);
        RobotInfo robotInfo = new RobotInfo();
        robotInfo.setDeviceId("robot-7");
        YouRenPreferences.saveRobotInfo(robotInfo);
        // Reads YRPushManager without calling refreshRobotMsg, so it relies on the current robot
        // having been loaded already.
        print("5 current robot", YRPushManager.getInstance().getRobotMsg().getDeviceId() + ", info " + YouRenPreferences.getRobotInfo().getDeviceId());

        // Eight saves with r2 twice, so the print shows how the list treats a repeated id.
        for (String id : new String[]{"r1", "r2", "r3", "r4", "r5", "r6", "r7", "r2"}) {
            YouRenPreferences.saveRobotId(context, id);
        }
        print("6 recent robots", YouRenPreferences.getRobotIds(context));

        YouRenPreferences.storeDeviceInfo(context, "robot-7.local", "8888", "robot-7");
        YouRenPreferences.saveCameraState(context, "robot-7", "cam", 4, true, 2);
        // getCameraState is asked with cam, the third argument of saveCameraState, while
        // getDeviceInfo uses robot-7, the fourth argument of storeDeviceInfo.
        print("7 device caches", YouRenPreferences.getDeviceInfo(context, "robot-7").getDeviceIp() + ":"
                + YouRenPreferences.getDeviceInfo(context, "robot-7").getDevicePort() + ", camera model "
                + YouRenPreferences.getCameraState(context, "cam").getCameraModel());

        print("8 app flags", "first launch " + YouRenPreferences.getFirstMessage(context) + ", area " + YouRenPreferences.getSelectArea(context)
                + ", link type " + YouRenPreferences.getLinkType() + ", push " + YouRenPreferences.getDevicePushMsg("u-42"));

        // The value holds a backslash then n, two characters, so the print shows whether
        // getStringValue turns it into a line break; missing_key shows the answer for an absent
        // key.
        LanguageParserTool.getInstance().setLanguageDate("en", Collections.singletonMap("hello", "Hello\\nthere"));
        print("9 language pack", LanguageParserTool.getInstance().getStringValue("hello") + " | missing: "
                + LanguageParserTool.getInstance().getStringValue("missing_key"));

        LanguageSetTool.setInitSoftLanguage(context, YouRenPreferences.getSession(context));
        print("10 language", YouRenPreferences.getCurrentLanguage() + ", locale " + context.getResources().getConfiguration().locale);
        // An explicit switch to cs-CZ after the session's languages; both prints read the stored
        // language and the resources' locale to show whether they agree.
        LanguageSetTool.setLanguage(context, "cs-CZ", "1");
        print("10 language set", YouRenPreferences.getCurrentLanguage() + ", locale " + context.getResources().getConfiguration().locale);

        LanguageParserTool.getInstance().subStringLanguage();
        // The packs come in parallel; "en" already holds the map of step 9, so wait for each served pack's languageVer.
        for (int i = 0; i < 100 && (LanguageParserTool.getInstance().getLanguageVer("en").isEmpty()
                || LanguageParserTool.getInstance().getLanguageVer("zh-CN").isEmpty()
                || LanguageParserTool.getInstance().getLanguageVer("de").isEmpty()); i++) {
            // At most 100 rounds of 100 ms, about 10 seconds, after which the print goes ahead
            // with whatever arrived; ja is not waited for.
            Thread.sleep(100);
        }
        print("11 downloaded packs", "en " + YouRenPreferences.getLanguageData("en") + ", zh-CN " + YouRenPreferences.getLanguageData("zh-CN")
                + ", de " + YouRenPreferences.getLanguageData("de") + ", ja " + YouRenPreferences.getLanguageData("ja"));

        IMLog.bugly_w("example", "a warning");
        // The warning is found under the given tag with a Dalritro=== prefix; get(0) throws if
        // nothing was logged under it.
        print("12 log", ShadowLog.getLogsForTag("Dalritro===example").get(0).msg);
        // Markers of this run only: the stand-in's logs folder keeps earlier runs' logs.
        String crash = "example crash " + System.nanoTime();
        // The marker is the exception's message, so only a report carrying it matches;
        // awaitStubLog gives null after 10 seconds.
        IMLog.bugly_e("example", "crash", new IllegalStateException(crash));
        print("12 crash report at the stand-in", Fixtures.awaitStubLog(crash, 10000));

        String errorLog = "example error log " + System.nanoTime();
        BoLoUtils.submitErrorMsg(errorLog);
        print("13 error log at the stand-in", Fixtures.awaitStubLog(errorLog, 10000));

        // setup drives a bare Activity through create, start and resume, so the started count is
        // now 1; the header value names map.png for getAttachmentFileName.
        print("14 helpers", "div(2, 3, 2) = " + BoLoUtils.div(2, 3, 2) + ", file name "
                + BoLoUtils.getAttachmentFileName("attachment; filename=\"map.png\"") + ", navigation bar "
                + BoLoUtils.checkDeviceHasNavigationBar(Robolectric.buildActivity(Activity.class).setup().get()));
    }
}
