package com.dl.bluelock.util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

/**
 * Frames of the lock protocol, in hex. A frame is "55AA", one length byte, then a body that
 * HexCodec encrypts in 16-byte blocks. A plain body holds ASCII fields separated by commas and
 * ends in zero bytes. A lock's reply holds pid, result code (hex, 01 = opened), lock number,
 * firmware version and the 4-character advertiser id; it is longer than a legacy advertisement, so
 * locks send it as an extended one.
 */
public class CodeUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 8 random upper-case hex characters.
     */
    public static String generateId() {
        return toHex(RANDOM.nextInt(), 8);
    }

    /**
     * The open command for the lock named by deviceCode: header "55AA00" and the hex of
     * "deviceCode,key". buildCommand puts the length in place of the header's last byte.
     */
    public static String encode(String deviceCode, String key) {
        return "55AA00" + toHexString((deviceCode + "," + key).getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Upper-case hex of value, zero-padded to width characters.
     */
    public static String toHex(int value, int width) {
        return String.format("%0" + width + "X", value);
    }

    /**
     * Sum of the bytes of hex, modulo 256, as 2 hex characters.
     */
    public static String checksum(String hex) {
        int sum = 0;
        for (byte b : BluetoothUtils.hexToBytes(hex)) {
            sum += b & 0xFF;
        }
        return toHex(sum & 0xFF, 2);
    }

    public static String toHexString(byte[] bytes) {
        return BluetoothUtils.bytesToHex(bytes).toUpperCase();
    }

    /**
     * The 3 header bytes ("55AA" and the length) in hex.
     */
    public static String readOperationType(byte[] bytes) {
        return toHexString(Arrays.copyOf(bytes, 3));
    }

    /**
     * Adds the fields of a decrypted frame (header hex followed by the plain body in hex) to
     * values. The body ends at its first zero byte.
     */
    public static List<String> splitValues(List<String> values, String frame) {
        byte[] body = BluetoothUtils.hexToBytes(frame.substring(6));
        int end = 0;
        while (end < body.length && body[end] != 0) {
            end++;
        }
        if (end > 0) {
            values.addAll(Arrays.asList(new String(body, 0, end, StandardCharsets.US_ASCII).split(",")));
        }
        return values;
    }

    /**
     * A lock's advertised reply has the same fields as a frame read from a connection.
     */
    public static List<String> splitAdvertiserValues(List<String> values, String frame) {
        return splitValues(values, frame);
    }

    public static int toResultCode(String code) {
        return Integer.parseInt(code.trim(), 16);
    }
}
