package com.newland.mtype.module.common.manage;

/**
 * The device management module. a(): queries the device status.
 */
public interface DeviceManager {

    int a();
}
