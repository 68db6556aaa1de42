package com.chinaums.mposplugin.model;

/**
 * A card reader bound to the merchant: its id, the date it was bound (yyyy-MM-dd) and its state
 * ("1" bound).
 */
public class DeviceInfo {

    public String deviceId;
    public String bindDate;
    public String state;
}
