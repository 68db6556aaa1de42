/*
 * Pairs one car card, read from "carItem" with the same CarInfoModel used in the car list, with
 * coupon data read from "couponInfo".
 */
package com.torsavex.cylavik.bl.content.rtc.carList.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcCarItemModel implements Serializable {

    @JSONField(name = "carItem")
    public RtcCarInfo.CarInfoModel carInfoModel;

    @JSONField(name = "couponInfo")
    public CouponInfo couponInfo;


    public static class CouponInfo implements Serializable {

        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "bigIcon")
        public String bigIcon;

        /**
         * The JSON value is a count of seconds, although the field is named countDownTime.
         */
        @JSONField(name = "countDownSeconds")
        public long countDownTime;

        @JSONField(name = "couponId")
        public String couponId;

        @JSONField(name = "unreceivedText")
        public String unavailableText;

        @JSONField(name = "receiveText")
        public String availableText;
    }
}
