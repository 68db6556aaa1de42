/*
 * fastjson-mapped data for the hot channel module: a section title, the "channels" array as
 * channelItems, and currentRankType. Each ChannelItem carries a type, which HotCarViewType
 * matches, and a head whose title and moreUrl drive the card's label, click and tracking.
 * ChannelSubItem holds per-entry title, image, link, count text and icon.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.hot;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MineHotModel implements Serializable {

    public static class HeadInfo implements Serializable {
        public String title;
        public String subTitle;
        public String moreUrl;
    }

    public static class ChannelItem implements Serializable {

        public String type;

        public HeadInfo head;

        /**
         * The JSON key "items" fills subItems.
         */
        @JSONField(name ="items")
        public List<ChannelSubItem> subItems;
    }

    public static class ChannelSubItem implements Serializable {
        public String title;
        public String imageUrl;
        public String url;
        public String numText;

        public String icon;
    }

    public static class WeixinBindingInfo implements Serializable {
        public boolean isBinding;
        public String bindType;
        public String text;
        public int hintTimes;
    }

    public static class AlertInfo implements Serializable {
        public String icon;
        public String content;
        public String button;
    }

    public String title;

    /**
     * The JSON key "channels" fills channelItems, the list the fragment displays.
     */
    @JSONField(name ="channels")
    public List<ChannelItem> channelItems;

    public int currentRankType;
}
