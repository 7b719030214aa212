/*
 * Wrappers over android.util.Log at info, debug and warn level, all switched by one flag.
 */
package com.dl.bluelock.util;

import android.util.Log;

/**
 * Bluetooth log, written only while DEBUGLOG is on.
 */
public class BleLog {
    /**
     * Public and mutable, so any caller can silence all three levels at once.
     */
    public static boolean DEBUGLOG = true;

    public static void info(String tag, String msg) {
        if (DEBUGLOG) Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (DEBUGLOG) Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (DEBUGLOG) Log.w(tag, msg);
    }
}
