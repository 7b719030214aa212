/*
 * Created for each scan result, it delivers that result on the main thread.
 */
package com.dl.bluelock.scan;

import android.bluetooth.le.ScanResult;

/**
 * Hands one scan result to the scanner's listener on the main thread.
 */
public class ScanResultTask implements Runnable {
    private final BleScanner scanner;
    private final ScanResult result;
    private final int callbackType;

    public ScanResultTask(BleScanner scanner, ScanResult result, int callbackType) {
        this.scanner = scanner;
        this.result = result;
        this.callbackType = callbackType;
    }

    @Override
    public void run() {
        // The flag is checked when the task runs, not when it is posted, so queued results are
        // dropped once reporting is off.
        if (scanner.reportResults && scanner.mScanListener != null) {
            scanner.mScanListener.onScanResult(callbackType, result);
        }
    }
}
