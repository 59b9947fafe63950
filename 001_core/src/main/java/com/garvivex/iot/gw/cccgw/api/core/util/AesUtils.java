/*
 * Encrypts and decrypts strings with AES, using the secret's UTF-8 bytes directly as the key and
 * Base64 for the ciphertext; both public methods get a fresh Cipher from cipher and return null
 * instead of throwing.
 */
package com.garvivex.iot.gw.cccgw.api.core.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AES加解密（AES/ECB/PKCS5Padding，密钥为应用秘钥的UTF-8字节，密文为Base64）
 */
public class AesUtils {

    private static final Logger log = LoggerFactory.getLogger(AesUtils.class);

    private static final String ALGORITHM = "AES";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AesUtils() {
    }

    /**
     * 加密
     *
     * @param secret 应用秘钥
     * @param text   明文
     * @return Base64密文，加密失败时为null
     */
    public static String encrypt(String secret, String text) {
        try {
            // The key is the secret's UTF-8 bytes unchanged, so the secret must encode to 16, 24
            // or 32 bytes; any other length makes init throw and this returns null.
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, secret).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            log.error("AES加密失败", e);
            return null;
        }
    }

    /**
     * 解密
     *
     * @param secret 应用秘钥
     * @param text   Base64密文
     * @return 明文，无法解密时为null
     */
    public static String decrypt(String secret, String text) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, secret).doFinal(Base64.getDecoder().decode(text));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key and bad padding all end here; only the message is logged,
            // without the stack trace.
            log.warn("AES解密失败: {}", e.getMessage());
            return null;
        }
    }

    private static Cipher cipher(int mode, String secret) throws Exception {
        // A Cipher carries state between init and doFinal, so each call builds its own instead of
        // sharing one across threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        return cipher;
    }
}
