/*
 * Maps the list of sell-car intention choices, each an id and a text. The list starts as an empty
 * ArrayList, so a missing "intention" key does not leave null.
 */
package com.oblalor.android.network.model.sell;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SellCarIntentionModel {
    @JSONField(name = "intention")
    public List<ItemModel> mItemModels = new ArrayList<>();

    public static class ItemModel {
        @JSONField(name = "id")
        public String mId;
        @JSONField(name = "text")
        public String mText;
    }
}
