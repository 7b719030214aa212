/*
 * A caller first sets the callback and key list, then starts an open with one of three modes. One
 * Bluetooth scan runs across the whole attempt: its first phase collects candidate locks, a
 * delayed step picks the best one and puts the request into the adapter's name, a second delayed
 * step starts advertising, and from then on scan results are read as the lock's reply. Three
 * main-thread runnables chain these phases. The opening flag and the advertiser-lock field tell
 * each callback which phase it is in. Every path that began scanning ends in finish, which undoes
 * that work and then reports.
 */
package com.dl.bluelock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dl.bluelock.bean.AdvertiserResult;
import com.dl.bluelock.bean.KeyInfo;
import com.dl.bluelock.bean.LEDevice;
import com.dl.bluelock.scan.BleScanner;
import com.dl.bluelock.scan.MatchModeBleScanner;
import com.dl.bluelock.util.BleLog;
import com.dl.bluelock.util.BluetoothUtils;
import com.dl.bluelock.util.OpenDoorLogUtils;
import com.dl.bluelock.vendor.AdvertiserBlueLock;
import com.dl.bluelock.vendor.BaseBlueLock;
import com.dl.bluelock.vendor.BlueLockManager;

import java.util.Collections;
import java.util.List;

/**
 * Opens a door over Bluetooth. It scans for the locks in range and picks one that a key fits
 * (characters 2 to 9 of the lock's name are its lock number in hex; the strongest signal wins),
 * advertises the open request in the adapter's name, and reads the lock's reply from the scan
 * results. Progress and the outcome go to the OpenDoorCallBack, on the main thread.
 */
public class OpenDoorUtil {

    /**
     * onOpenDoorStart comes before the support check in open, so a start can be followed at once
     * by a failure with no scan at all.
     */
    public interface OpenDoorCallBack {
        void onOpenDoorStart();

        void onOpenDoorSuccess();

        void onOpenDoorFailed(String message);
    }

    private static final String TAG = "BluetoothTAG";
    /** Result code of a lock that opened. */
    private static final int RESULT_OPENED = 1;
    private static OpenDoorUtil instance;

    /** The key of the lock chosen last, null before one is found. */
    public KeyInfo openDoorKeyInfo;
    /** 1: opened over Bluetooth (3 is a remote open). */
    public int openDoorType = 1;
    /**
     * Signal strength of the chosen lock: reset to 0 by each open, so an attempt that ends before
     * a lock is chosen logs 0.
     */
    public int mRssi;
    /**
     * Pid of the chosen key: reset to empty by each open and set only by openBestLock.
     */
    public String openPid = "";
    /** 1: button or shake, 2: automatic, 3: a key picked from a list. */
    public int mOpenMode;

    private final Context context;
    private final BluetoothAdapter adapter;
    private final BlueLockManager lockManager = new BlueLockManager();
    private final BleScanner scanner;
    /**
     * Runs the delayed phase steps; finish removes them from this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * An empty key list lets an open run its scan, but no lock matches, so it ends with the
     * no-lock message.
     */
    private List<KeyInfo> myKeys = Collections.emptyList();
    private OpenDoorCallBack callBack;

    /**
     * True from the start of the scan until finish, and guards both open and onLockSeen.
     */
    private boolean opening;
    /**
     * The keys that findKey searches during the current open: all of myKeys, or the single key
     * picked from a list.
     */
    private List<KeyInfo> keys;
    private LEDevice bestDevice;
    private KeyInfo bestKey;
    /** The lock an open request is advertised to, null while scanning for one. */
    private AdvertiserBlueLock advertiserLock;
    private String advertisedName;
    /**
     * The adapter's own name, saved before the request replaces it and put back by finish.
     */
    private String adapterName;

    /**
     * Receives every result during both phases of an open, from candidate locks and from the
     * lock's reply.
     */
    private final ScanCallback scanListener = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onLockSeen(result);
        }
    };

    /**
     * Only a failure is handled; when advertising starts, the reply timeout keeps running until a
     * reply or the timeout ends the open.
     */
    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            BleLog.warn(TAG, "广播失败 errorCode = " + errorCode);
            finish(false, "开门失败，请重新开门！");
        }
    };

    /**
     * The three steps are kept as fields so that finish can cancel these same instances with
     * removeCallbacks.
     */
    private final Runnable scanDone = this::openBestLock;
    private final Runnable startAdvertising = this::startAdvertising;
    private final Runnable replyTimeout = () -> finish(false, "开门超时，请重新开门！");

    private OpenDoorUtil(Context context) {
        this.context = context;
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        scanner = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new MatchModeBleScanner(context) : new BleScanner(context);
        scanner.setScanListener(scanListener);
    }

    /**
     * A different application context builds a new instance, and the callback and keys of the old
     * one are not carried over.
     */
    public static synchronized OpenDoorUtil getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new OpenDoorUtil(application);
        }
        return instance;
    }

    public void setMyKeys(List<KeyInfo> keys) {
        myKeys = keys;
    }

    public void setOpenDoorCallBack(OpenDoorCallBack callBack) {
        this.callBack = callBack;
    }

    public void openTheDoorByClick() {
        open(1, myKeys);
    }

    public void openTheDoorByAuto() {
        open(2, myKeys);
    }

    public void openTheDoorByList(KeyInfo key) {
        open(3, Collections.singletonList(key));
    }

    /**
     * Stops an open still running, without reporting it, and drops the callback.
     */
    public void onDestroy() {
        callBack = null;
        if (opening) {
            finish(false, "");
        }
    }

    /**
     * Each open first clears the per-open state, then starts one scan and schedules openBestLock
     * after the scan time.
     */
    private void open(int mode, List<KeyInfo> keys) {
        // One open at a time: a second request while one runs is ignored.
        if (opening) {
            return;
        }
        if (callBack != null) {
            callBack.onOpenDoorStart();
        }
        // This path calls report rather than finish, because nothing has started yet; opening
        // stays false, so a later open can run.
        if (!BluetoothUtils.isBleAdvertisingSupported(context)) {
            report(false, adapter.isEnabled() ? "手机不支持蓝牙广播开门！" : "请打开蓝牙！");
            return;
        }
        opening = true;
        mOpenMode = mode;
        this.keys = keys;
        openDoorKeyInfo = null;
        openPid = "";
        mRssi = 0;
        bestDevice = null;
        bestKey = null;
        AdvertiserBlueLock protocol = lockManager.advertiserLock;
        int scanMillis = protocol.getDelayMillis(1);
        scanner.initScanner();
        // The scan goes on after the lock is chosen: the lock's reply comes as a scan result.
        scanner.startScanWithReport(scanMillis + protocol.getDelayMillis(0) + protocol.getTimeoutSeconds() * 1000);
        handler.postDelayed(scanDone, scanMillis);
    }

    /**
     * Before a lock is chosen, results are candidates; after that, they are checked only as
     * replies.
     */
    private void onLockSeen(ScanResult result) {
        if (!opening) {
            return;
        }
        if (advertiserLock != null) {
            AdvertiserResult reply = advertiserLock.parseAdvertiserResult(result);
            // Results that do not parse as a reply are ignored, so other advertisements do not end
            // the wait.
            if (reply != null) {
                finish(reply.getResultCode() == RESULT_OPENED, "开门失败，请重新开门！");
            }
            return;
        }
        BluetoothDevice device = result.getDevice();
        if (BlueLockManager.isInvalidDevice(device)) {
            return;
        }
        int deviceType = BlueLockManager.getDeviceType(device);
        KeyInfo key = findKey(device.getName(), deviceType);
        // A later result replaces the best one only when it is stronger: -60 beats -75, and an
        // equal signal keeps the first lock found.
        if (key != null && (bestDevice == null || result.getRssi() > bestDevice.getRssi())) {
            bestDevice = BlueLockManager.buildLeDevice(device, result.getRssi(), deviceType);
            bestKey = key;
        }
    }

    /**
     * Returns the first key in list order whose lock number matches, so two keys for one lock
     * resolve to the earlier one. A name shorter than 10 characters cannot hold characters 2 to 9,
     * so it never matches.
     */
    private KeyInfo findKey(String name, int deviceType) {
        if (name.length() < 10) {
            return null;
        }
        for (KeyInfo key : keys) {
            if (TextUtils.isEmpty(key.getLock_id())) {
                continue;
            }
            // The number is padded on the left with zeros, so "1A2B" becomes "00001A2B" and
            // matches a name such as "XY00001a2b". A number longer than 8 characters is kept whole
            // and matches nothing.
            String lockNo = String.format("%8s", key.getOpenDoorLockId(deviceType)).replace(' ', '0');
            if (name.substring(2, 10).equalsIgnoreCase(lockNo)) {
                return key;
            }
        }
        return null;
    }

    private void openBestLock() {
        if (bestDevice == null) {
            finish(false, "附近没有可开的门禁！");
            return;
        }
        // These public fields are set before the type check, so a lock that is not supported is
        // still logged with its pid and signal.
        openDoorKeyInfo = bestKey;
        openPid = bestKey.getPid();
        mRssi = bestDevice.getRssi();
        BaseBlueLock lock = lockManager.getBlueLock(bestDevice.getDeviceType());
        if (!(lock instanceof AdvertiserBlueLock)) {
            finish(false, "暂不支持该门禁！");
            return;
        }
        advertiserLock = (AdvertiserBlueLock) lock;
        // The chosen lock object carries device, pid and key, because getValueByType builds the
        // request from them.
        advertiserLock.mDevice = bestDevice;
        advertiserLock.mPid = bestKey.getPid();
        advertiserLock.mKey = bestKey.getLock_id();
        // The request travels as the adapter's name, which takes a moment to apply.
        advertisedName = advertiserLock.getValueByType(1);
        adapterName = adapter.getName();
        // Setting the name takes effect after a short time, so startAdvertising waits
        // getDelayMillis(0) before it sends.
        adapter.setName(advertisedName);
        handler.postDelayed(startAdvertising, advertiserLock.getDelayMillis(0));
    }

    private void startAdvertising() {
        BluetoothLeAdvertiser advertiser = adapter.getBluetoothLeAdvertiser();
        // No advertiser is available while Bluetooth is off, so the open ends with the message
        // asking to turn it on.
        if (advertiser == null) {
            finish(false, "请打开蓝牙！");
            return;
        }
        // The advertisement is not connectable because the reply arrives as a scan result, not
        // over a connection.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false).build();
        advertiser.startAdvertising(settings, advertiserLock.buildAdvertiseData(advertisedName, 0), advertiseCallback);
        // The reply timeout counts from the start of advertising, not from the start of the open.
        handler.postDelayed(replyTimeout, advertiserLock.getTimeoutSeconds() * 1000L);
    }

    /**
     * Stops scanning, cancels every pending step, and, only once a lock has been chosen, stops
     * advertising and restores the adapter name. Opening is cleared before report, so the callback
     * may start a new open.
     */
    private void finish(boolean opened, String message) {
        handler.removeCallbacks(scanDone);
        handler.removeCallbacks(startAdvertising);
        handler.removeCallbacks(replyTimeout);
        scanner.stopScan();
        if (advertiserLock != null) {
            BluetoothLeAdvertiser advertiser = adapter.getBluetoothLeAdvertiser();
            if (advertiser != null) {
                advertiser.stopAdvertising(advertiseCallback);
            }
            adapter.setName(adapterName);
            advertiserLock = null;
        }
        opening = false;
        report(opened, message);
    }

    /**
     * Every outcome is logged; the callback is reached only while one is set, so after onDestroy
     * only the log remains.
     */
    private void report(boolean opened, String message) {
        OpenDoorLogUtils.write("开门 mode = " + mOpenMode + " , pid = " + openPid + " , rssi = " + mRssi
                + (opened ? " , 成功" : " , 失败：" + message));
        if (callBack != null) {
            if (opened) {
                callBack.onOpenDoorSuccess();
            } else {
                callBack.onOpenDoorFailed(message);
            }
        }
    }
}
