/*
 * Holds a subsidy offer response read by fastjson: a status and scene code, a description, a popup
 * with a title, discount text, icon and button, and a separate popup object.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;

public class BuyCarCouponBySimpleModel {
    public int status;
    /**
     * Read from the silence_detail_subsidy_popup key; the other fields match their keys by name.
     */
    @JSONField(name = "silence_detail_subsidy_popup")
    public BetaDetailDrawedModel mExperimentDetailPopup;

    public int biz_scene;

    public String subsidy_desc;

    public SubsidyPopupEntity subsidy_popup;

    public static class SubsidyPopupEntity {

        public String title;

        public String discount_desc;

        public String icon;

        public ButtonEntity button;

        public static class ButtonEntity {

            public String url;

            public String event_id;

            public String title;
        }
    }


}
