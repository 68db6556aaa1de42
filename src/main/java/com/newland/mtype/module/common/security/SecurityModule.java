package com.newland.mtype.module.common.security;

/**
 * The device's security module. a(): reads the device information.
 */
public interface SecurityModule {

    GetDeviceInfo a();
}
