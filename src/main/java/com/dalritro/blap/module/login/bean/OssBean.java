/*
 * Holds one ossKey string, kept as given with no checks.
 */
package com.dalritro.blap.module.login.bean;

public class OssBean {
    private String ossKey;

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }
}
