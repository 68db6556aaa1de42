package com.newland.mtype.module.common.manage;

/**
 * The device's response code to an app or firmware update (UpdateAppOrFirmwareResult). No value of it is named anywhere in this app, so none is listed.
 */
public enum UpdateAppRespCode {
}
