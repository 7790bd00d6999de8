/*
 * Holds one IP as a string, with no format check.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class FirmUpdate {
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
