package com.dl.bluelock.util;

import java.util.UUID;

/**
 * Bluetooth UUIDs of the locks. All are 16-bit ones on the Bluetooth base UUID, so an advertisement
 * with a device name and one of them fits in 31 bytes.
 */
public class Constants {
    /** Service of the locks driven by advertising and of the default GATT set. */
    public static final String SCAN_FILTER_UUID = "0000FFF0-0000-1000-8000-00805F9B34FB";
    public static final String SCAN_FILTER_PM_UUID = "0000FFE0-0000-1000-8000-00805F9B34FB";
    /** Service that the phone advertises with an open request. */
    public static final UUID UUID_AVDERTISER = UUID.fromString("0000FFF9-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_SERVICE = UUID.fromString(SCAN_FILTER_UUID);
    public static final UUID UUID_CHARACTERISTIC = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    /** Client characteristic configuration descriptor. */
    public static final UUID UUID_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_PM_SERVICE = UUID.fromString(SCAN_FILTER_PM_UUID);
    public static final UUID UUID_PM_CHARACTERISTIC = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_PM_NOTYLY_CHARACTERISTIC = UUID.fromString("0000FFE2-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_PM_DESCRIPTOR = UUID_DESCRIPTOR;
}
