/*
 * Holds a robot's device id; YRPushManager keeps the current one.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class RobotInfo {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
