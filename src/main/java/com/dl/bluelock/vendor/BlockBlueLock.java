package com.dl.bluelock.vendor;

/**
 * Lock type 2 ("BLOCK" in its name), opened over a GATT connection. Its driver is not part of
 * this app: OpenDoorUtil reports such a lock as one it cannot open.
 */
public class BlockBlueLock extends BaseBlueLock {
}
