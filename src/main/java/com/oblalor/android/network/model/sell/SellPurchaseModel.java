/*
 * Maps the buyers-want-to-buy section: a title, a subtitle, a talk icon and a list of buyer cards.
 */
package com.oblalor.android.network.model.sell;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SellPurchaseModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subtitle")
    public String subTitle;

    @JSONField(name = "talk")
    public TalkModel talkModel;

    /**
     * Defaults to the shared immutable Collections.EMPTY_LIST (raw type), so calling add on it
     * throws UnsupportedOperationException. Assign a new list before mutating it.
     */
    @JSONField(name = "content")
    public List<BuyCardModel> cardList = Collections.EMPTY_LIST;

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * SellPurchaseModel.
     */
    public class BuyCardModel {
        // 购车者头像
        @JSONField(name = "buyer_icon")
        public String buyerIcon;

        // 购车者描述
        @JSONField(name = "buyer_desc")
        public String buyerInfo;

        @JSONField(name = "minor")
        public String minor;

        // 购车者地址
        @JSONField(name = "buyer_addr")
        public String buyerAddress;

        // 车系名称
        @JSONField(name = "tag")
        public String carSeries;

        // 车系标签
        @JSONField(name = "car_tags")
        public List<String> tagList;

        // 对话内容
        @JSONField(name = "talk_text")
        public String talkText;
    }

    /**
     * Also a non-static inner class holding only the talk image URL from the img key.
     */
    public class TalkModel {
        @JSONField(name = "img")
        public String iconUrl;
    }

}
