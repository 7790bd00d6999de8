/*
 * encrypt always keys with YouRenSdkUtil.SIGNKEY, while decrypt uses whatever key the instance was
 * built with. cipher builds a new Cipher for every call, so no cipher state carries over between
 * calls.
 */
package com.dalritro.blap.sign;

import android.util.Base64;

import com.dalritro.blap.utils.YouRenSdkUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES (DESede) under a 24-byte key, with the cipher text as Base64 text. A failure answers
 * "加密失败" or "解密失败" instead of the text.
 */
public class DES3edeHelper {
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    /**
     * Used as given: DESedeKeySpec reads the first 24 bytes and throws on fewer, which surfaces as
     * the failure text.
     */
    private final byte[] key;

    public DES3edeHelper(byte[] key) {
        this.key = key;
    }

    /**
     * Encrypts under YouRenSdkUtil.SIGNKEY, the key that getAccount decrypts with.
     */
    public static String encrypt(String plainText) {
        // A null plainText throws NullPointerException, which is caught here, so the failure text
        // comes back instead.
        try {
            byte[] cipherBytes = new DES3edeHelper(YouRenSdkUtil.SIGNKEY.getBytes()).cipher(Cipher.ENCRYPT_MODE)
                    .doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipherBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return "加密失败";
        }
    }

    public String decrypt(String cipherText) {
        try {
            // A wrong key or altered text most often fails the padding check, and bad Base64
            // throws too; both land in the catch.
            byte[] plainBytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "解密失败";
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        return cipher;
    }
}
