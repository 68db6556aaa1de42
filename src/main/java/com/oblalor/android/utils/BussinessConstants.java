/*
 * Returns the configuration value held by the GlobleConfigService singleton, with nothing added.
 */
package com.oblalor.android.utils;

import com.oblalor.android.service.GlobleConfigService;

public class BussinessConstants {

    /**
     * 获取全局配置中的配置值
     */
    public static String getConfigValue() {
        return GlobleConfigService.getInstance().getConfigValue();
    }
}
