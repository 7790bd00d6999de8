/*
 * One shared instance caches the current robot's RobotMsg and RobotInfo; the getters give the last
 * pair loaded, or null before the first load.
 */
package com.dalritro.blap.module.imsocket;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.server.bean.RobotMsg;

/**
 * Keeps the current robot that push messages are for.
 */
public class YRPushManager {
    private static final YRPushManager INSTANCE = new YRPushManager();
    private RobotMsg robotMsg;
    private RobotInfo robotInfo;

    public static YRPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reloads the current robot from the preferences.
     */
    public void refreshRobotMsg() {
        // Reads through the application instance, so this must not run before
        // DalriTroApplication.onCreate.
        robotMsg = YouRenPreferences.getRobotMsg(DalriTroApplication.getInstance());
        robotInfo = YouRenPreferences.getRobotInfo();
    }

    public RobotMsg getRobotMsg() {
        return robotMsg;
    }

    public RobotInfo getRobotInfo() {
        return robotInfo;
    }
}
