/*
 * Answers which payment channel codes the app can offer and which drawable represents each. One
 * instance is built lazily through a holder class. The first getInstance call fills the shared
 * code set and the icon map, and probes by reflection for two optional payment manager classes.
 * isChannelAvailable decides the bank POS codes and the second group of codes from those probes,
 * and uses membership in the code set for every other code.
 */
package com.torsavex.awesome.pay.sdk.util;

import android.util.Log;

import com.torsavex.awesome.pay.sdk.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ChannelUtil {
    private final static Set<String> channelCodes = new HashSet<>();
    private Map<String, Integer> channelIcons;
    /**
     * Each flag is set by loadPayModules when the matching class is found; while it stays false,
     * isChannelAvailable rejects that group of codes.
     */
    private boolean hfLoaded;
    private boolean uposLoaded;
    /**
     * Guards the one-time setup in getInstance and is set only after all three init steps have
     * run.
     */
    private boolean initialized;

    private ChannelUtil() {

    }

    private void initChannelCodes() {
        channelCodes.add("8");
        channelCodes.add("91");
        channelCodes.add("51");
        channelCodes.add("101");
        channelCodes.add("36");
        channelCodes.add("6");
        channelCodes.add("4");
        channelCodes.add("9");
        channelCodes.add("5");
        channelCodes.add("10");
        channelCodes.add("33");
        channelCodes.add("120");
        channelCodes.add("121");
        channelCodes.add("130");
        channelCodes.add("140");
        channelCodes.add("80");
        channelCodes.add("50");
        channelCodes.add("212");
    }


    /**
     * The icon map and the code set differ: "601" and "602" have icons but are not in
     * channelCodes, and "36", "51" and "101" appear in both.
     */
    private void initChannelIcons() {
        // 渠道图标
        channelIcons = new HashMap<>();
        channelIcons.put("8", R.drawable.icon_wx);
        channelIcons.put("91", R.drawable.icon_wx);
        channelIcons.put("51", R.drawable.icon_zfb);
        channelIcons.put("101", R.drawable.icon_zfb);
        channelIcons.put("36", R.drawable.icon_zsbank_pos);
        channelIcons.put("6", R.drawable.icon_ums_pos);
        channelIcons.put("4", R.drawable.icon_wx);
        channelIcons.put("9", R.drawable.icon_wx);
        channelIcons.put("50", R.drawable.icon_zfb);
        channelIcons.put("5", R.drawable.icon_zfb);
        channelIcons.put("10", R.drawable.icon_zfb);
        channelIcons.put("33", R.drawable.union_pay);
        channelIcons.put("120", R.drawable.hf_icon);
        channelIcons.put("121", R.drawable.hf_icon);
        channelIcons.put("130", R.drawable.hf_icon);
        channelIcons.put("140", R.drawable.hf_icon);
        channelIcons.put("602", R.drawable.icon_ums_pos);
        channelIcons.put("601", R.drawable.icon_ums_pos);
        channelIcons.put("80", R.drawable.icon_wx);
        channelIcons.put("212", R.drawable.icon_e_bank);
    }

    /**
     * Class.forName looks up and also initializes the named class. A ClassNotFoundException only
     * prints its trace and leaves the flag false. The two probes are independent, so one can
     * succeed while the other fails.
     */
    private void loadPayModules() {
        try {
            Class uposClass = Class.forName("com.cylavik.crm.biz.pay.upos.UPosManager");
            Log.e("Paysdk", uposClass.getCanonicalName() + " load.");
            uposLoaded = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            Class hfClass = Class.forName("com.cylavik.hfpay.HFPayManager");
            Log.e("Paysdk", hfClass.getCanonicalName() + " load.");
            hfLoaded = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean isUposLoaded() {
        return uposLoaded;
    }

    public boolean isHfLoaded() {
        return hfLoaded;
    }

    /**
     * 查看渠道是否可用
     *
     * @param code 支付渠道id
     * @return 渠道是否可用
     */
    public boolean isChannelAvailable(String code) {
        // 银行POS
        if (code.equals("6") ||
                code.equals("602") ||
                code.equals("601")) {
            // These codes depend only on the probe, so "601" and "602" count as available when the
            // class loaded, even though they are not in channelCodes.
            return uposLoaded;
        }
        // 汇付
        if (code.equals("120") ||
                code.equals("121") ||
                code.equals("130") ||
                code.equals("140")) {
            return hfLoaded;
        }
        // Any other code is available only if it is listed: "8" gives true and "999" gives false.
        // A null code never gets here, because the first equals call throws NullPointerException.
        return channelCodes.contains(code);
    }

    public static ChannelUtil getInstance() {
        if (!ChanelUtilHolder.INSTANCE.initialized) {
            ChanelUtilHolder.INSTANCE.initChannelCodes();
            ChanelUtilHolder.INSTANCE.initChannelIcons();
            ChanelUtilHolder.INSTANCE.loadPayModules();
            ChanelUtilHolder.INSTANCE.initialized = true;
        }
        return ChanelUtilHolder.INSTANCE;
    }

    public Integer getIcon(String code) {
        // Returns null for a code with no icon, so check the result before unboxing it.
        return channelIcons.get(code);
    }

    private static class ChanelUtilHolder {
        private static final ChannelUtil INSTANCE = new ChannelUtil();
    }
}
