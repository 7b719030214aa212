package com.dl.bluelock.bean;

/**
 * A lock's reply to an advertised open request.
 */
public class AdvertiserResult {
    private final int resultCode;
    private final String pid;

    public AdvertiserResult(int resultCode, String pid) {
        this.resultCode = resultCode;
        this.pid = pid;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getPid() {
        return pid;
    }
}
