/*
 * A plain pair of account name and password with no checks; StartExample stores one through
 * YouRenPreferences.storeAccount and reads it back.
 */
package com.dalritro.blap.module.login.bean;

public class Account {
    private String account;
    private String passWord;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
