/*
 * Static helpers that convert between hex text and bytes, check device names and MAC strings, and
 * read Bluetooth adapter state.
 */
package com.dl.bluelock.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

public class BluetoothUtils {

    /**
     * Reads two ASCII characters per byte, high nibble first, so "1B" gives 0x1 << 4 ^ 0xB = 0x1B.
     * A trailing odd character is ignored, and any non-hex character makes Byte.decode throw
     * NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] result = new byte[hexString.length() / 2];
        byte[] bs = hexString.getBytes();
        for (int i = 0; i < (bs.length / 2); i++) {
            byte a = bs[i * 2 + 1];
            byte b = bs[i * 2];
            result[i] = (byte) (Byte.decode("0x" + new String(new byte[]{b})).byteValue() << 4
                    ^ Byte.decode("0x" + new String(new byte[]{a})).byteValue());
        }
        return result;
    }

    /**
     * Performs the same per-pair nibble conversion as hexStringToBytes.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] result = new byte[hexString.length() / 2];
        byte[] bs = hexString.getBytes();
        for (int i = 0; i < (bs.length / 2); i++) {
            byte a = bs[i * 2 + 1];
            byte b = bs[i * 2];
            result[i] = (byte) (Byte.decode("0x" + new String(new byte[]{b})).byteValue() << 4
                    ^ Byte.decode("0x" + new String(new byte[]{a})).byteValue());
        }
        return result;
    }

    /**
     * Masks each byte to 0..255 and left-pads single digits with 0, giving two lowercase
     * characters per byte: {0x0A, (byte) 0xFF} becomes "0aff", and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() < 2) sb.append(0);
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Joins the pieces between colons, so "AA:BB:CC" becomes "AABBCC". A string without colons
     * comes back unchanged.
     */
    public static String removeColons(String s) {
        String[] addStrs = s.split(":");
        StringBuilder addr = new StringBuilder();
        for (String str : addStrs) {
            addr.append(str);
        }
        return addr.toString();
    }

    /**
     * Removes all spaces before checking the length, so "AB CD 1234" becomes "ABCD1234" (8
     * characters) and returns "ABCD". Anything shorter than 8 characters gives "".
     */
    public static String getNameHeader(String oldName) {
        if (oldName.replace(" ", "").length() >= 8) {
            return oldName.replace(" ", "").substring(0, 4);
        } else {
            return "";
        }
    }

    @RequiresApi(api = 21)
    public static boolean isBleAdvertisingSupported(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Returns true only when the adapter has an LE advertiser object and is also enabled.
        return adapter.getBluetoothLeAdvertiser() != null && adapter.isEnabled();
    }

    /**
     * Case-sensitive, so "block" does not match.
     */
    public static boolean containsBlockTag(String deviceName) {
        return deviceName.contains("BLOCK");
    }

    /**
     * A null context, service or adapter gives false rather than an exception.
     */
    public static boolean isBluetoothEnabled(Context context) {
        if (context == null) {
            return false;
        }
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (null == bluetoothManager) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (null == bluetoothAdapter) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Case-sensitive: a name containing "IBEACON" still counts as not an ibeacon.
     */
    public static boolean isNotIbeacon(String deviceName) {
        return !deviceName.contains("ibeacon");
    }

}
