/*
 * Maps a buy-preference page from JSON: a title, a subtitle and a list of car option groups. Each
 * group holds detail items whose selection mode and selected state are ints, compared against the
 * outer class's constants. Both lists start as Collections.emptyList(), so a missing key leaves an
 * empty, unmodifiable list instead of null.
 */
package com.oblalor.android.network.model.intention;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class IntentionCarsModel {
    @JSONField(name = "pageTitle")
    public String mTitle;
    @JSONField(name = "pageSubTitle")
    public String mSubTitle;
    @JSONField(name = "preferToBuyItems")
    public List<CarOptionModel> mCarOptionsList = Collections.emptyList();

    // 1:多选，0单选
    public static final int TYPE_SELECT_MULTI = 1;
    public static final int TYPE_SELECT_SINGLE = 0;

    // 1:选中，0未选中
    public static final int VALUE_SELECTED = 1;
    public static final int VALUE_CANCEL_SELECTED = 0;

    public static class CarOptionModel {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "img")
        public String mTitleImg;
        @JSONField(name = "id")
        public String mOptionId;
        @JSONField(name = "items")
        public List<OptionDetailModel> mList = Collections.emptyList();

        public static class OptionDetailModel {
            @JSONField(name = "title")
            public String mDesc;
            @JSONField(name = "id")
            public String mId;
            @JSONField(name = "selectType")
            public int mSelectType;
            @JSONField(name = "select")
            public int mSelect;

            /**
             * Only 0 counts as single select. Both 1 and any unknown value such as 2 return false.
             */
            public boolean isSingleSelect() {
                return mSelectType == TYPE_SELECT_SINGLE;
            }

            /**
             * Only 1 counts as selected. Both 0 and any other number return false.
             */
            public boolean isSelect() {
                return mSelect == VALUE_SELECTED;
            }

        }
    }

}
