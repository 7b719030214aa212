/*
 * A scanned lock's address, name, type and signal strength. OpenDoorUtil keeps the strongest match
 * and reads its type to pick the lock protocol.
 */
package com.dl.bluelock.bean;

/**
 * A lock seen by a scan.
 */
public class LEDevice {
    private final String address;
    private final String deviceName;
    private int deviceType;
    /**
     * Set after construction, from the scan result that produced this device.
     */
    private int rssi;

    public LEDevice(String address, String deviceName) {
        this.address = address;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
