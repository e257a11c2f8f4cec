/*
 * Encrypts bytes with DES in CBC mode with PKCS5 padding and returns the ciphertext as Base64
 * text. getDesKey turns the key string into the DES key that encrypt uses, and any failure makes
 * encrypt return null.
 */
package com.obnevio.shared.util;

import android.util.Base64;
import android.util.Log;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    /**
     * DES加密数据
     */
    public static String encrypt(String key, byte[] data) {
        String res=null;
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The IV is the default-encoding bytes of a fixed eight-character string, matching the
            // 8-byte DES block, so the same key and data always give the same output.
            IvParameterSpec iv = new IvParameterSpec("01020304".getBytes());
            Key desKey = getDesKey(key);
            cipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
            byte[] result = cipher.doFinal(data);
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
            res=Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e("DesUtils", "encrypt failed", e);
        }
        return res;
    }

    /**
     * 获取DES加密秘钥
     */
    private static Key getDesKey(String key) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key string; fewer than 8 throws, and encrypt
        // turns that into null.
        DESKeySpec spec = new DESKeySpec(key.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        return factory.generateSecret(spec);
    }
}
