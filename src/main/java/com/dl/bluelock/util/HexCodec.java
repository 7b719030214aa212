package com.dl.bluelock.util;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts frame bodies with AES-128 in 16-byte blocks (ECB, no padding: pad gives whole blocks).
 */
public class HexCodec {
    private static final SecretKeySpec KEY = new SecretKeySpec(
            BluetoothUtils.hexToBytes("5D1F8A3C67E24B90A1C45E7F3028D6B9"), "AES");

    /**
     * Appends zero bytes up to whole 16-byte blocks, at least one, so the last byte can take the
     * checksum.
     */
    public static String pad(String hex) {
        StringBuilder padded = new StringBuilder(hex).append("00");
        while (padded.length() % 32 != 0) {
            padded.append("00");
        }
        return padded.toString();
    }

    public static byte[] encrypt(String hex) {
        return run(Cipher.ENCRYPT_MODE, BluetoothUtils.hexToBytes(hex));
    }

    /**
     * Decrypts the len bytes after the 3-byte header of data, as upper-case hex.
     */
    public static String decrypt(byte[] data, int len) {
        return CodeUtils.toHexString(run(Cipher.DECRYPT_MODE, Arrays.copyOfRange(data, 3, 3 + len)));
    }

    private static byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, KEY);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
