/*
 * Checks that YouRenPreferences keeps login credentials and the user profile in the shared
 * preferences of the Robolectric application. Account round trips go through storeAccount and
 * getAccount. storeRaw writes straight into the account file to mimic older or damaged contents.
 * User round trips go through storeUserInfo, getUserInfo and getUserId.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.utils.YouRenSdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountAndUserTest {
    /**
     * Serves both as the preferences file name and as the key inside that file, and storeRaw and
     * the raw read in the first test depend on that pairing.
     */
    private static final String ACCOUNT_FILE = "com_luofuer_luofuer_yrb_user_account";
    private final Context context = RuntimeEnvironment.getApplication();

    private static Account account(String name, String passWord) {
        Account account = new Account();
        account.setAccount(name);
        account.setPassWord(passWord);
        return account;
    }

    /**
     * apply() updates the in-memory preferences at once, so a getAccount call right after sees the
     * new value.
     */
    private void storeRaw(String value) {
        context.getSharedPreferences(ACCOUNT_FILE, Context.MODE_PRIVATE).edit().putString(ACCOUNT_FILE, value).apply();
    }

    private void assertAccount(String name, String passWord) {
        Account account = YouRenPreferences.getAccount(context);
        assertEquals(name, account.getAccount());
        assertEquals(passWord, account.getPassWord());
    }

    @Test
    public void accountIsStoredEncryptedAndReadBack() {
        YouRenPreferences.storeAccount(context, account("ann@example.com", "s3cret"));
        // Reads the raw stored text so the test can require that neither the password nor the JSON
        // field name appears in plain form.
        String stored = context.getSharedPreferences(ACCOUNT_FILE, Context.MODE_PRIVATE).getString(ACCOUNT_FILE, "");
        assertFalse(stored.contains("s3cret"));
        assertFalse(stored.contains("account"));
        // storeAccount also copies the account name into the static YouRenSdkUtil.ACCOUNT field.
        assertEquals("ann@example.com", YouRenSdkUtil.ACCOUNT);
        assertAccount("ann@example.com", "s3cret");

        // After cleanAccount, getAccount still returns an object, with a blank name and password
        // rather than null.
        YouRenPreferences.cleanAccount(context);
        assertAccount("", "");
    }

    @Test
    public void getAccountFallsBackToBlankOrPlainJson() {
        assertAccount("", "");
        // A plain JSON value is still accepted, so records saved without encryption keep loading.
        storeRaw("{\"account\":\"old@example.com\",\"passWord\":\"plain\"}");
        assertAccount("old@example.com", "plain");
        // Text that neither decrypts nor parses as JSON gives the blank account instead of an
        // exception, and the next value behaves the same way.
        storeRaw("not the cipher text of anything");
        assertAccount("", "");
        storeRaw("加密失败");
        assertAccount("", "");
    }

    @Test
    public void userIsStoredWithItsId() {
        // With no user stored, getUserInfo returns an object with an empty nickname and getUserId
        // returns an empty string.
        assertEquals("", YouRenPreferences.getUserInfo(context).getNickName());
        assertEquals("", YouRenPreferences.getUserId(context));
        User user = new User();
        user.setNickName("Ann");
        user.setFaceImg("https://example.com/ann.png");
        user.setUserId("u-42");
        YouRenPreferences.storeUserInfo(context, user);
        User read = YouRenPreferences.getUserInfo(context);
        assertEquals("Ann", read.getNickName());
        assertEquals("https://example.com/ann.png", read.getFaceImg());
        // The id is read through getUserId rather than from the returned User, so storeUserInfo
        // must record the id alongside the profile.
        assertEquals("u-42", YouRenPreferences.getUserId(context));
    }
}
