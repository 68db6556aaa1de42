package com.torsavex.awesome.utils.android;

/**
 * 设备ID获取工具类
 */
public final class DeviceIdUtil { private DeviceIdUtil(){}}
