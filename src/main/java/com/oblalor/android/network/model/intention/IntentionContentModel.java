/*
 * Maps the "what to see first" preference page from JSON into a title, a subtitle and a flat list
 * of content options. Each option carries its own select mode and selected flag as ints. The
 * option list defaults to an empty list when the "preferToSeeItems" key is absent.
 */
package com.oblalor.android.network.model.intention;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * desc   : 消费者意向--想先看什么
 */
public class IntentionContentModel {

    @JSONField(name = "pageTitle")
    public String mTitle;
    @JSONField(name = "pageSubTitle")
    public String mSubTitle;
    @JSONField(name = "preferToSeeItems")
    public List<ContentOptionModel> mContentOptions = Collections.emptyList();

    // 1:多选，0单选
    public static final int TYPE_SELECT_MULTI = 1;
    public static final int TYPE_SELECT_SINGLE = 0;

    // 1:选中，0未选中
    public static final int VALUE_SELECTED = 1;
    public static final int VALUE_CANCEL_SELECTED = 0;

    public static class ContentOptionModel {
        @JSONField(name = "title")
        public String mDesc;
        @JSONField(name = "img")
        public String mBgImg;
        @JSONField(name = "id")
        public String mContentId;
        @JSONField(name = "selectType")
        public int mSelectType;
        @JSONField(name = "select")
        public int mSelect;

        /**
         * True only for mSelectType 0. Both 1 and unknown values are treated as not single select.
         */
        public boolean isSingleSelect() {
            return mSelectType == TYPE_SELECT_SINGLE;
        }

        /**
         * True only for mSelect 1, so a missing "select" key, which leaves 0, reads as unselected.
         */
        public boolean isSelect() {
            return mSelect == VALUE_SELECTED;
        }
    }
}
