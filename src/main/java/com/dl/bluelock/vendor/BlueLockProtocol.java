package com.dl.bluelock.vendor;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Message;

import com.dl.bluelock.bean.AdvertiserResult;

/**
 * What a lock type's driver gives: the ids and frames it sends, its timings, and how its replies
 * are read.
 */
public interface BlueLockProtocol {
    String getValueByType(int typeId);

    String buildCommand();

    String getPrefix();

    String getSuffix();

    String getPadding();

    String getFooter();

    String formatValue(String value, int typeId);

    AdvertiseData buildAdvertiseData(String name, int lockMACNo);

    String decryptFeature(byte[] callBackValue, String appID);

    int getDelayMillis(int step);

    int parseResultCode(String callBackValue, String appID);

    AdvertiserResult parseAdvertiserResult(ScanResult result);

    Message buildStartMessage(String address, String appID, Handler handler, int lockNo);

    int getTimeoutSeconds();
}
