/*
 * Lazily built singleton that maps payment channel codes, given as strings, to icon resources and
 * tells whether a code is supported. The first getInstance call fills both tables and sets a flag
 * so that later calls skip that work. getIcon and isSupported rely on this setup having happened.
 */
package com.cylavik.im.paysdk.paybase.util;

import com.cylavik.im.paysdk.paybase.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ChanelUtil {

    /**
     * Static, so the class shares it rather than the instance holding it, though only the
     * singleton's setup fills it.
     */
    private static Set<String> supportedChannels = new HashSet<>();

    public static ChanelUtil getInstance(){
        if(!ChanelUtilHolder.INSTANCE.initialized){
            ChanelUtilHolder.INSTANCE.initChannelIcons();
            ChanelUtilHolder.INSTANCE.initSupportedChannels();
            ChanelUtilHolder.INSTANCE.initialized =true;
        }
        return ChanelUtilHolder.INSTANCE;
    }

    private boolean initialized;

    private Map<String,Integer> channelIcons;

    // payment channel code -> icon
    private void initChannelIcons() {
        // Both tables hold the same eleven codes. A code added to only one of them gets an icon
        // but reads as unsupported, or the reverse.
        channelIcons = new HashMap<>();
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
    }

    private void initSupportedChannels(){
        supportedChannels.add("8");
        supportedChannels.add("91");
        supportedChannels.add("51");
        supportedChannels.add("101");
        supportedChannels.add("36");
        supportedChannels.add("6");
        supportedChannels.add("4");
        supportedChannels.add("9");
        supportedChannels.add("5");
        supportedChannels.add("10");
        supportedChannels.add("33");
    }




    private static class ChanelUtilHolder {

        private static final ChanelUtil INSTANCE=new ChanelUtil();
    }

    private ChanelUtil(){

    }


    /**
     * Returns null for a code with no entry, so callers must handle a missing icon.
     */
    public Integer getIcon(String chanelKey){
        return channelIcons.get(chanelKey);
    }

    public boolean isSupported(String key){
        return supportedChannels.contains(key);
    }

}
