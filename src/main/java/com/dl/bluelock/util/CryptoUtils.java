package com.dl.bluelock.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Ids that the phone advertises in the adapter name. encrypt shifts each hex digit by a digit of
 * KEY, so the text keeps its length and alphabet and fits a device name; decrypt undoes it.
 */
public class CryptoUtils {
    private static final String KEY = "3A94C07E51D26B8F0E7A15C39D4B628F";

    /**
     * SHA-256 of text as 64 upper-case hex characters.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return CodeUtils.toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String hex) {
        return shift(hex, 1);
    }

    public static String decrypt(String hex) {
        return shift(hex, -1);
    }

    private static String shift(String hex, int sign) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            int key = Character.digit(KEY.charAt(i % KEY.length()), 16);
            out.append(Character.toUpperCase(Character.forDigit((digit + sign * key + 16) % 16, 16)));
        }
        return out.toString();
    }
}
