/*
 * Forwards both single and batch results to BleScanner.dispatchScanResult, one result at a time.
 */
package com.dl.bluelock.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.dl.bluelock.util.BleLog;

import java.util.List;

/**
 * Receives the results of a BleScanner's scan and passes them on to the main thread.
 */
public class BleScanCallback extends ScanCallback {
    private final BleScanner scanner;

    public BleScanCallback(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        BleScanner.dispatchScanResult(scanner, result, callbackType);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Each batched result is forwarded as an all-matches result, so listeners see batch and
        // single results the same way.
        for (ScanResult result : results) {
            BleScanner.dispatchScanResult(scanner, result, ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        // A failed scan is only logged; an open then runs out its scan time and ends with the
        // no-lock message.
        BleLog.warn("BluetoothTAG", "扫描失败 errorCode = " + errorCode);
    }
}
