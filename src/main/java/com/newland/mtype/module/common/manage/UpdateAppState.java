package com.newland.mtype.module.common.manage;

/**
 * The state an app or firmware update reached (UpdateAppOrFirmwareResult). No value of it is named anywhere in this app, so none is listed.
 */
public enum UpdateAppState {
}
