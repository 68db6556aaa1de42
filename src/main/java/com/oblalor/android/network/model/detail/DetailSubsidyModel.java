/*
 * Decodes a subsidy list, each entry with an icon, title and style code, plus a button text.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DetailSubsidyModel {

    /**
     * Null when subsidy_list is absent.
     */
    @JSONField(name = "subsidy_list")
    public List<SubsidyBean> mSubsidyList;

    @JSONField(name = "button")
    public String mBtnDes;

    public class SubsidyBean {
        @JSONField(name = "icon")
        public String mIcon;

        @JSONField(name = "title")
        public String mTitle;

        // 0默认 1详情页增加背景色
        @JSONField(name = "style")
        public int mStyle;
    }
}
