/*
 * Runs Android LE scans on top of BaseBleScanner, which supplies the adapter, the main-thread
 * handler and the mScanning and reportResults flags. initScanner must run before any start or
 * stop, because it sets the LE scanner, the BleScanCallback bound to this instance and the
 * service-UUID filters. Starting sets mScanning and posts a StartScanTask to the main thread.
 * dispatchScanResult forwards a result to the private postResult, which reposts it to the main
 * thread inside a ScanResultTask.
 */
package com.dl.bluelock.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.dl.bluelock.util.BleLog;
import com.dl.bluelock.vendor.BlueLockManager;

import androidx.annotation.RequiresApi;

import java.util.List;

public class BleScanner extends BaseBleScanner {
    private static final String TAG = "BluetoothTAG";
    public BluetoothLeScanner leScanner;
    public List<ScanFilter> scanFilters;
    public ScanCallback callback;

    public BleScanner(Context context) {
        super(context);
    }

    /**
     * Static accessors that take the scanner as an argument expose its fields and its private
     * postResult to code outside the instance.
     */
    public static BluetoothLeScanner getLeScanner(BleScanner scanner) {
        return scanner.leScanner;
    }

    public static List<ScanFilter> getScanFilters(BleScanner scanner) {
        return scanner.scanFilters;
    }

    public static ScanCallback getScanCallback(BleScanner scanner) {
        return scanner.callback;
    }

    /**
     * Returns the scanner it stored, so a caller can assign and use it in one expression.
     */
    public static BluetoothLeScanner setLeScanner(BleScanner scanner, BluetoothLeScanner leScanner) {
        scanner.leScanner = leScanner;
        return leScanner;
    }

    public static void dispatchScanResult(BleScanner scanner, ScanResult result, int callbackType) {
        scanner.postResult(result, callbackType);
    }

    @Override
    @RequiresApi(api = 21)
    public void startScanWithReport(int timeoutMillis) {
        startScan(timeoutMillis, true);
    }

    @RequiresApi(api = 21)
    @Override
    public void initScanner() {
        leScanner = mBluetoothAdapter.getBluetoothLeScanner();
        callback = new BleScanCallback(this);
        scanFilters = BlueLockManager.buildScanFilters();
    }

    /**
     * reportResults is stored before the checks, so it changes even when no scan starts. Nothing
     * happens while the adapter is disabled, and a call made while mScanning is already true is
     * ignored.
     */
    @RequiresApi(api = 21)
    public void startScan(int timeoutMillis, boolean reportResults) {
        this.reportResults = reportResults;
        if (mBluetoothAdapter.isEnabled()) {
            if (!mScanning) {
                mScanning = true;
                mMainThreadHandler.post(new StartScanTask(this));
                startScan(timeoutMillis);
            }
        }
    }

    @RequiresApi(api = 21)
    @Override
    public void startScanDefault(int timeoutMillis) {
        startScan(timeoutMillis, false);
    }


    /**
     * Passes the callback instance created in initScanner, which identifies the scan to stop. Like
     * startScan, it does nothing while the adapter is off.
     */
    @RequiresApi(api = 21)
    @Override
    public void stopScan() {
        if (mBluetoothAdapter.isEnabled()) {
            if (mScanning) {
                mScanning = false;
                leScanner.stopScan(callback);
                BleLog.info(TAG, "停止扫描");
            }
        }
    }

    private void postResult(final ScanResult result, final int callbackType) {
        mMainThreadHandler.post(new ScanResultTask(this, result, callbackType));
    }


    /**
     * Uses low-latency mode. A report delay of 0 asks for each result at once rather than in
     * batches, and it is set only when the adapter supports offloaded batching.
     */
    @RequiresApi(api = 21)
    public ScanSettings createScanSettings(BluetoothAdapter adapter) {
        ScanSettings.Builder builder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if (adapter.isOffloadedScanBatchingSupported()) {
            builder.setReportDelay(0L);
        }
        return builder.build();
    }

}
