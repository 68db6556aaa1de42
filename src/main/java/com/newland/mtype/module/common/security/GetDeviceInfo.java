package com.newland.mtype.module.common.security;

/**
 * Device information from the security module. a(): the capability flags, a number as text
 * (bit 7 set: the device can print).
 */
public interface GetDeviceInfo {

    String a();
}
