package com.dl.bluelock.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Scanner base: the adapter, the scanning state and the main-thread handler that starts scans,
 * delivers results and stops scans when their time is up.
 */
public abstract class BaseBleScanner {
    protected BluetoothAdapter mBluetoothAdapter;
    protected boolean mScanning;
    protected Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /** Results reach mScanListener only while this is on. */
    protected boolean reportResults;
    protected ScanCallback mScanListener;
    private final Runnable stopTask = this::stopScan;

    public BaseBleScanner(Context context) {
        mBluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public void setScanListener(ScanCallback listener) {
        mScanListener = listener;
    }

    /**
     * Stops the scan timeoutMillis from now, replacing an earlier stop still pending.
     */
    public void startScan(int timeoutMillis) {
        mMainThreadHandler.removeCallbacks(stopTask);
        mMainThreadHandler.postDelayed(stopTask, timeoutMillis);
    }

    public abstract void initScanner();

    public abstract void startScanWithReport(int timeoutMillis);

    public abstract void startScanDefault(int timeoutMillis);

    public abstract void stopScan();
}
