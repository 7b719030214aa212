/*
 * Sorts scanned devices into numeric type ids by name and address, and maps each id to a lock
 * implementation and to its GATT service, characteristic, notify and descriptor UUIDs. Type 3 gets
 * the PM UUIDs, while every other id, including unknown ones, gets the default set. Each manager
 * creates one instance of each lock in its constructor, so any state a lock keeps, such as the
 * advertiser's cached id, lasts across getBlueLock calls on the same manager.
 */
package com.dl.bluelock.vendor;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.dl.bluelock.bean.LEDevice;
import com.dl.bluelock.util.BluetoothUtils;
import com.dl.bluelock.util.Constants;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.UUID;

public class BlueLockManager implements VendorRegistry {

    public AdvertiserBlueLock advertiserLock;
    public BlockBlueLock taskLock;
    public PmBlueLock pmLock;

    public BlueLockManager() {
        this.advertiserLock = new AdvertiserBlueLock();
        this.taskLock = new BlockBlueLock();
        this.pmLock = new PmBlueLock();

    }


    /**
     * Checks run in order, and the first hit wins: a name containing "BLOCK" gives 2. Next, a name
     * of 12 or more characters starting with the MAC without colons gives 3; for example,
     * "AA:BB:CC:DD:EE:FF" with name "AABBCCDDEEFF01" matches, case-sensitively. A name of 10 or
     * more characters starting with "0A" or "1B" gives 4. Everything else gives 1.
     */
    public static int getDeviceType(BluetoothDevice device) {
        if (device.getName().contains("BLOCK")) {
            return 2;
        } else {
            String address = BluetoothUtils.removeColons(device.getAddress());
            if (device.getName().length() >= 12 && address.equals(device.getName().substring(0, 12))) {
                return 3;
            } else {
                if (device.getName() != null && device.getName().length() >= 10) {
                    if (device.getName().substring(0, 2).equals("0A")) {
                        return 4;
                    } else if (device.getName().substring(0, 2).equals("1B")) {
                        return 4;
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Types 1, 4 and any unknown id share the advertiser lock; 2 maps to the block lock and 3 to
     * the PM lock.
     */
    @Override
    public BaseBlueLock getBlueLock(int typeId) {
        switch (typeId) {
            case 1:
            case 4:
                return advertiserLock;
            case 2:
                return taskLock;
            case 3:
                return pmLock;
            default:
                return advertiserLock;
        }
    }

    @RequiresApi(api = 21)
    public static ArrayList<ScanFilter> buildScanFilters() {
        ArrayList<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setServiceUuid(ParcelUuid.fromString(Constants.SCAN_FILTER_PM_UUID));
        scanFilters.add(builder.build());
        builder = new ScanFilter.Builder();
        builder.setServiceUuid(ParcelUuid.fromString(Constants.SCAN_FILTER_UUID));
        scanFilters.add(builder.build());
        return scanFilters;
    }

    /**
     * A device is rejected when its name or address is null or empty, or when its name contains
     * the lowercase text "ibeacon".
     */
    public static boolean isInvalidDevice(BluetoothDevice device) {
        String name = device.getName();
        String address = device.getAddress();
        return TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || !BluetoothUtils.isNotIbeacon(name);
    }

    public static UUID getServiceUuid(int deviceType) {
        switch (deviceType) {
            case 3:
                return Constants.UUID_PM_SERVICE;
            default:
                return Constants.UUID_SERVICE;
        }
    }

    public static UUID getCharacteristicUuid(int deviceType) {
        switch (deviceType) {
            case 3:
                return Constants.UUID_PM_CHARACTERISTIC;
            default:
                return Constants.UUID_CHARACTERISTIC;
        }
    }

    /**
     * Outside type 3, notifications use the same characteristic UUID that getCharacteristicUuid
     * returns for writing.
     */
    public static UUID getNotifyCharacteristicUuid(int deviceType) {
        switch (deviceType) {
            case 3:
                return Constants.UUID_PM_NOTYLY_CHARACTERISTIC;
            default:
                return Constants.UUID_CHARACTERISTIC;
        }
    }

    public static UUID getDescriptorUuid(int deviceType) {
        switch (deviceType) {
            case 3:
                return Constants.UUID_PM_DESCRIPTOR;
            default:
                return Constants.UUID_DESCRIPTOR;
        }
    }

    public static LEDevice buildLeDevice(BluetoothDevice device, int rssi, int deviceType) {
        LEDevice leDevice = new LEDevice(device.getAddress(), device.getName());
        leDevice.setDeviceType(deviceType);
        leDevice.setRssi(rssi);
        return leDevice;
    }

    /**
     * Outside type 3, the code is read as a decimal long and returned in lowercase hex, so "255"
     * becomes "ff" and "-1" becomes "ffffffffffffffff". Non-numeric text throws
     * NumberFormatException.
     */
    public static String formatCode(int deviceType, String code) {
        switch (deviceType) {
            case 3:
                return code;
            default:
                return Long.toHexString(Long.valueOf(code));
        }
    }
}
