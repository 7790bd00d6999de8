/*
 * A plain pair of address and port, both kept as strings with no parsing or range check, so a port
 * such as 8888 stays text.
 */
package com.dalritro.blap.module.common.bean;

/**
 * A robot's address on the local network.
 */
public class DeviceInfo {
    private String deviceIp;
    private String devicePort;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }
}
