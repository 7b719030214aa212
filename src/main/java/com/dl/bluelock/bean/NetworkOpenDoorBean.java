package com.dl.bluelock.bean;

/**
 * Reply of the remote open request. result 0 means the door opened.
 */
public class NetworkOpenDoorBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
