/*
 * Holds the string keys for cloud-config request fields and the codes for the experiment flag and
 * the config source, all as static constants. Nothing here holds state.
 */
package com.torsavex.awesome.cloudconfig.base;

/**
 * 云配置业务字段常量类
 */
public class CloudConfigConstants {

    public final static String KEY_PRODUCTID = "productId";
    public final static String KEY_TIMESTAMP = "timestamp";
    public final static String KEY_APP_ID = "appId";

    /**
     * 读取配置类型
     */
    public final static String KEY_CONFIG_TYPE = "configType";

    /**
     * 原始版本
     */
    public final static String KEY_ORI_VERSION = "oriVersion";

    /**
     * 用户类型
     */
    public final static String KEY_UTYPE = "utype";

    /**
     * 实验标识
     */
    public final static String KEY_AB_TYPE = "ab";
    /**
     * The experiment flag values are strings, while the source codes below are ints. Each name
     * gets the same digit in both sets, such as "1" and 1 for beacon.
     */
    public final static String AB_BEACON = "1";
    public final static String AB_WUXIAN = "0";
    public final static String AB_ALL = "2";

    /**
     * 配置来源定义
     */
    public final static int FROM_ONLY_WUXIAN = 0;
    public final static int FROM_ONLY_BEACON = 1;
    public final static int FROM_ALL = 2;

}
