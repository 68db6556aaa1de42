/*
 * Cloud-config timing values in milliseconds: 3600000 is one hour between rule updates, 300000
 * five minutes, 10000 ten seconds.
 */
package com.torsavex.awesome.apm.cloudconfig;

public class Constant {

    public static final long INTERVAL = 3600000; // 云控规则更新时间间隔

    public static final long CLOUD_MIN_INTERVAL = 300000;  // 上报最小间隔为五分钟

    // 等10秒
    public static final long APP_START_CLOUD_MAX_DELAY_TIME = 10000;

    public static final String CLOUD_RULE_UPDATE_ACTION = "com.apm.mobile.action.cloud.rule.update";

}
