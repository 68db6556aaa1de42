package com.newland.mtype.module.common.manage;

/**
 * The device's personalization state (DeviceInfoCommand's one-byte field). No value of it is named anywhere in this app, so none is listed.
 */
public enum PersonalizationState {
}
