package com.dl.bluelock.util;

import android.util.Log;

/**
 * Log of each open-door attempt and its outcome, written only while DEBUGLOG is on.
 */
public class OpenDoorLogUtils {
    public static boolean DEBUGLOG = true;

    public static void write(String msg) {
        if (DEBUGLOG) Log.i("OpenDoorLog", msg);
    }
}
