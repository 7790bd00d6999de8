/*
 * Holds one language code; YouRenSdkUtil.getLanguage builds these from a comma list, trimming each
 * code.
 */
package com.dalritro.blap.module.login.bean;

public class Language {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
