/*
 * Keeps a Context taken from the UtilsConfiguration singleton once, at class initialization, and
 * offers no methods.
 */
package com.torsavex.awesome.utils.android;

import android.content.Context;

import com.torsavex.awesome.utils.UtilsConfiguration;

/**
 * MAC地址获取工具类
 */
public final class MacAddressUtil {
    private static final Context context = UtilsConfiguration.getInstance().getContext();

    /** 私有构造函数，防止实例化 */
    private MacAddressUtil(){}
}
