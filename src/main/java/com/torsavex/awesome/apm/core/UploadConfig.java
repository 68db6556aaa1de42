/*
 * Upload policy constants, with times in milliseconds: 5*60*1000 is 300000 (five minutes) and
 * 60*60*1000 is 3600000 (one hour). It also holds item-count thresholds, a retry count of three
 * and two strategy codes.
 */
package com.torsavex.awesome.apm.core;

/**
 * 入库策略
 */
public class UploadConfig {
    /**
     * 上传最小间隔时间  5分钟
     */
    public static final long UPLOAD_MIN_INTERVAL = 5 * 60 * 1000L;
    /**
     * 入库条数最大阈值
     */
    public static final int UPLOAD_ITEMS = 20;
    /**
     * 上报条数最小阈值
     */
    public static final int UPLOAD_MIN_ITEMS = 30;
    /**
     * 上传间隔 1小时
     */
    public static final long UPLOAD_INTERVAL = 60 * 60 * 1000L;

    /**
     * 失败重试次数
     */
    public static final int RETRY_COUNT = 3;


    /**
     * 上报策略（按条数、按时间间隔）
     */
    public static final int UPLOAD_STRATEGY_ITEMS = 1;
    public static final int UPLOAD_STRATEGY_INTERVAL = 2;

}
