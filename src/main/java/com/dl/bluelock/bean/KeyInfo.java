/*
 * A plain data holder for one key, with getters and setters for each field. getOpenDoorLockId
 * passes lock_id and a device type to BlueLockManager.formatCode. OpenDoorUtil.findKey pads that
 * result to 8 characters with zeros and compares it with characters 2 to 9 of a scanned lock's
 * name. When a key is chosen, OpenDoorUtil copies its pid into openPid and into the advertiser
 * lock, and its lock_id into the lock's key.
 */
package com.dl.bluelock.bean;

import com.dl.bluelock.vendor.BlueLockManager;

/**
 * One door key of the user, as the keys endpoint sends it (Gson maps the fields by name) and as
 * recent_keyinfo stores it. lock_id is the lock's number in decimal.
 */
public class KeyInfo {
    /**
     * Copied into OpenDoorUtil.openPid and the advertiser lock when this key wins the scan.
     */
    private String pid;
    private int state;
    private String userphone;
    private String valuetime;
    private int gatetype;
    private String areaname;
    private String gatename;
    private int classifyid;
    private String classify;
    private String model;
    private int areaid;
    private int gateid;
    /**
     * A key whose lock_id is null or empty is skipped by OpenDoorUtil.findKey, so it can never
     * open a door over Bluetooth.
     */
    private String lock_id;
    private String keyname;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getValuetime() {
        return valuetime;
    }

    public void setValuetime(String valuetime) {
        this.valuetime = valuetime;
    }

    public int getGatetype() {
        return gatetype;
    }

    public void setGatetype(int gatetype) {
        this.gatetype = gatetype;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getGatename() {
        return gatename;
    }

    public void setGatename(String gatename) {
        this.gatename = gatename;
    }

    public int getClassifyid() {
        return classifyid;
    }

    public void setClassifyid(int classifyid) {
        this.classifyid = classifyid;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public int getGateid() {
        return gateid;
    }

    public void setGateid(int gateid) {
        this.gateid = gateid;
    }

    public String getLock_id() {
        return lock_id;
    }

    public void setLock_id(String lock_id) {
        this.lock_id = lock_id;
    }

    public String getKeyname() {
        return keyname;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    /**
     * The lock number as the lock of the given device type expects it (see BlueLockManager.formatCode).
     */
    public String getOpenDoorLockId(int deviceType) {
        // findKey calls this only after it has checked that lock_id is not empty.
        return BlueLockManager.formatCode(deviceType, lock_id);
    }
}
