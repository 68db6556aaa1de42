/*
 * Holds the sell-car intention options parsed from the sell_car_intention key, each an id with
 * display text.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SellCarIntentionModel {

    @JSONField(name = "sell_car_intention")
    public List<ItemModel> mItemModels = new ArrayList<>();


    public static class ItemModel {
        @JSONField(name = "id")
        public String mId;

        @JSONField(name = "text")
        public String mText;
    }

}
