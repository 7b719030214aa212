/*
 * Changes only the scan settings of BleScanner. It keeps low-latency mode, adds sticky matching
 * and, on Android O and later, turns off legacy-only scanning and accepts every supported PHY.
 */
package com.dl.bluelock.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class MatchModeBleScanner extends BleScanner {

    public MatchModeBleScanner(Context context) {
        super(context);
    }

    @Override
    @RequiresApi(api = 23)
    public ScanSettings createScanSettings(BluetoothAdapter adapter) {
        ScanSettings.Builder builder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        // setLegacy and setPhy exist only from API 26, so older devices get the same settings
        // without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setLegacy(false);
            builder.setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED);
        }
        if (adapter.isOffloadedScanBatchingSupported()) {
            builder.setReportDelay(0L);
        }
        return builder.build();
    }
}
