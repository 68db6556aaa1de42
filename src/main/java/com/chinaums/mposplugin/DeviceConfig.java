package com.chinaums.mposplugin;

/**
 * The device side of the plugin's switches (AppFlags) plus the card reader in use: its vendor
 * and model (compared with Const.Vendor and Const.DeviceModel).
 */
public class DeviceConfig extends AppFlags {

    public static String vendor;
    public static String deviceModel;
}
