package com.dl.bluelock.vendor;

import com.dl.bluelock.bean.LEDevice;

/**
 * The lock being opened and the key it is opened with.
 */
public class BaseBlueLock {
    public LEDevice mDevice;
    /** The key's lock number. */
    public String mKey;
    public String mPid;
    /** Id of the current open request, which the lock's reply must carry. */
    public String mAdvertiserId;
}
