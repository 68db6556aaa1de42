/*
 * Lazy singleton that says whether a payment channel id is supported and which drawable shows it.
 * On its first call, getInstance fills the static id set and the icon map, then probes two
 * optional manager classes by reflection. isChannelSupported ties "6" to the first probe and
 * "120", "121", "130", "140" to the second. Every other id is answered by membership in the set.
 */
package com.cylavik.im.paysdk.util;

import android.util.Log;

import com.cylavik.im.paysdk.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 支付渠道工具类
 * 包括: 1.支付icon.  2.是否支持.
 */
public class ChannelUtil {

    /**
     * Static, unlike the other state, and filled once by initChannelIds during first setup.
     */
    private static final Set<String> channelIds = new HashSet<String>();
    private Map<String, Integer> channelIcons;

    private boolean uposLoaded;

    private boolean hfPayLoaded;

    private boolean initialized;

    private static class ChanelUtilHolder {
        private static final ChannelUtil INSTANCE = new ChannelUtil();
    }

    /**
     * Class.forName succeeds only when the class is on the classpath. A missing class just leaves
     * its flag false and prints a stack trace, so the SDK still works without that module.
     */
    private void checkPayClasses() {
        try {
            Class uposClz = Class.forName("com.cylavik.crm.biz.pay.upos.UPosManager");
            Log.e("Paysdk", uposClz.getCanonicalName() + " load.");
            uposLoaded = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            Class hfPayClz = Class.forName("com.cylavik.hfpay.HFPayManager");
            Log.e("Paysdk", hfPayClz.getCanonicalName() + " load.");
            hfPayLoaded = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The holder creates the instance on first access, and the initialized flag makes the three
     * setup steps run on the first call only.
     */
    public static ChannelUtil getInstance() {
        if (!ChanelUtilHolder.INSTANCE.initialized) {
            ChanelUtilHolder.INSTANCE.initChannelIds();
            ChanelUtilHolder.INSTANCE.initChannelIcons();
            ChanelUtilHolder.INSTANCE.checkPayClasses();
            ChanelUtilHolder.INSTANCE.initialized = true;
        }

        return ChanelUtilHolder.INSTANCE;
    }

    private void initChannelIcons() {
        this.channelIcons = new HashMap<>();
        channelIcons.put("8", R.drawable.icon_wx);
        channelIcons.put("91", R.drawable.icon_wx);
        channelIcons.put("51", R.drawable.icon_zfb);
        channelIcons.put("101", R.drawable.icon_zfb);
        channelIcons.put("36", R.drawable.icon_zsbank_pos);
        channelIcons.put("6", R.drawable.icon_ums_pos);

        channelIcons.put("4", R.drawable.icon_wx);
        channelIcons.put("9", R.drawable.icon_wx);
        channelIcons.put("5", R.drawable.icon_zfb);
        channelIcons.put("10", R.drawable.icon_zfb);
        channelIcons.put("33", R.drawable.union_pay);

        channelIcons.put("120", R.drawable.hf_icon);
        channelIcons.put("121", R.drawable.hf_icon);
        channelIcons.put("130", R.drawable.hf_icon);
        channelIcons.put("140", R.drawable.hf_icon);
    }

    private void initChannelIds() {
        // 微信支付
        channelIds.add("8");
        channelIds.add("91");

        // 支付宝支付
        channelIds.add("51");
        channelIds.add("101");

        // 招行pos支付
        channelIds.add("36");

        // 银联支付
        channelIds.add("6");

        // 微信支付
        channelIds.add("4");
        channelIds.add("9");

        // 支付宝支付
        channelIds.add("5");
        channelIds.add("10");

        // 银联支付
        channelIds.add("33");

        channelIds.add("120");
        channelIds.add("121");
        channelIds.add("130");
        channelIds.add("140");
    }

    public boolean isHfPayLoaded() {
        return hfPayLoaded;
    }

    public boolean isUposLoaded() {
        return uposLoaded;
    }

    private ChannelUtil() {
    }

    /**
     * Returns null for an id that has no entry, such as "7", so a caller that unboxes to int must
     * check first.
     */
    public Integer getIcon(String channelId) {
        return channelIcons.get(channelId);
    }

    /**
     * Examples: "6" returns uposLoaded even though it is in the set; "8" returns true; "999"
     * returns false. A null id throws at equals.
     */
    public boolean isChannelSupported(String channelId) {
        if (channelId.equals("6")) {
            return uposLoaded;
        } else if (channelId.equals("120") || channelId.equals("121")
                || channelId.equals("130") || channelId.equals("140")) {
            return hfPayLoaded;
        }
        return channelIds.contains(channelId);
    }
}
