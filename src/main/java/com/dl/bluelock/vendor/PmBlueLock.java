package com.dl.bluelock.vendor;

/**
 * Lock type 3 (its name starts with its address), opened over a GATT connection with the PM
 * UUIDs. Its driver is not part of this app: OpenDoorUtil reports such a lock as one it cannot
 * open.
 */
public class PmBlueLock extends BaseBlueLock {
}
