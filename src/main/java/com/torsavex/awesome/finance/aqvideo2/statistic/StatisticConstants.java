package com.torsavex.awesome.finance.aqvideo2.statistic;

/**
 * 埋点常量
 *
 */
public class StatisticConstants {

    // SDK 版本号
    public static final String SDK_VERSION = "aq_sdk_version";

    // SDK 设备型号
    public static final String SDK_DEVICE_NAME = "aq_sdk_device_name";

    // SDK 设备品牌
    public static final String SDK_DEVICE_BRAND = "aq_sdk_device_brand";

    // SDK CPU数
    public static final String SDK_DEVICE_CPU = "aq_sdk_device_cpu";

    // SDK 系统版本
    public static final String SDK_DEVICE_OSV = "aq_sdk_osv";

    // SDK 业务线
    public static final String SDK_TARGET_LINE = "aq_sdk_target_line";

    // 申请ID
    public static final String APPLY_ID = "apply_id";

    // App版本号
    public static final String APP_VERSION = "app_version";
}
