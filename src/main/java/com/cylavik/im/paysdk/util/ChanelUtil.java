/*
 * Singleton that tells whether a pay mode id is supported and which drawable icon belongs to a pay
 * type. getInstance fills both the supported set and the icon map the first time it runs, then
 * sets a flag so later calls skip this. Both tables hold the same two ids. The supported set is
 * static, while the icon map belongs to the instance.
 */
package com.cylavik.im.paysdk.util;

import com.cylavik.im.paysdk.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 支付渠道管理类
 */

public class ChanelUtil {

    private static Set<String> supportedChannels = new HashSet<>();
    private Map<String, Integer> channelIcons;

    private boolean initialized;

    private ChanelUtil() {
    }

    private void initSupportedChannels() {
        supportedChannels.add("8");
        supportedChannels.add("51");
    }

    private void initChannelIcons() {
        channelIcons = new HashMap<>();
        channelIcons.put("8", R.drawable.icon_wx);
        channelIcons.put("51", R.drawable.icon_zfb);
    }

    /**
     * 渠道是否支持
     */
    public boolean isSupported(String payMode) {
        return supportedChannels.contains(payMode);
    }

    /**
     * The holder class creates the instance the first time it is used here; the lookup tables are
     * filled only inside this method, so callers must obtain the object through getInstance.
     */
    public static ChanelUtil getInstance() {
        if (!ChanelUtilHolder.INSTANCE.initialized) {
            ChanelUtilHolder.INSTANCE.initChannelIcons();
            ChanelUtilHolder.INSTANCE.initSupportedChannels();
            ChanelUtilHolder.INSTANCE.initialized = true;
        }
        return ChanelUtilHolder.INSTANCE;
    }

    /**
     * 获取渠道对应的icon
     */
    public Integer getIcon(String payType) {
        // Returns null for an id that is not in the map, so unboxing the result to int would throw
        // NullPointerException.
        return channelIcons.get(payType);
    }

    private static class ChanelUtilHolder {
        private static final ChanelUtil INSTANCE = new ChanelUtil();
    }
}
