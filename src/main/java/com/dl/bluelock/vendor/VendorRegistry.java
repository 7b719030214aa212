package com.dl.bluelock.vendor;

/**
 * Gives the driver for a device type.
 */
public interface VendorRegistry {
    BaseBlueLock getBlueLock(int typeId);
}
