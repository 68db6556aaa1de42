/*
 * Holds a success response read by fastjson: a title, description, task id and an ad banner with
 * its own texts, image, link, event id and button label.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BuyCarCouponSuccessModel {
    //实名认证弹框标题
    @JSONField(name = "title")
    public String mTitle;

    //描述
    @JSONField(name = "desc")
    public String mDesc;

    @JSONField(name = "task_id")
    public int mTaskId;

    @JSONField(name = "ad")
    public BannerModel mBannerModel;

    /**
     * Declared without static, so each instance is tied to an enclosing BuyCarCouponSuccessModel.
     */
    public class BannerModel {
        //资质认证banner标题
        @JSONField(name = "title")
        public String mTitle;

        //认证描述
        @JSONField(name = "desc")
        public String mDesc;

        //banner图片
        @JSONField(name = "imgUrl")
        public String mImgUrl;

        //认证跳转链接
        @JSONField(name = "link")
        public String mLink;

        //埋点
        @JSONField(name = "event_id")
        public String mEventId;

        @JSONField(name = "button")
        public CouponBtn mCouponBtn;

    }

    /**
     * Same shape as the button type in BuyCarCouponModel, but a separate class.
     */
    public static class CouponBtn {
        @JSONField(name = "title")
        public String mBtnDes;
    }

}
