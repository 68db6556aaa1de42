/*
 * Declares WeChat and Alipay payment calls that take parameter holders and a view typed as Object,
 * plus reads of the WeChat result and a payment status string.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Service;

/**
 * 支付服务
 */

public interface OpenPayService extends Service {

    class OpenAlipayParams {
        public String pid;
        public String token;
        public String ver;
        public String detailUrl;
        public String orderInfo;
    }

    class OpenWechatParams {
        public String appId;
        public String partnerId;
        public String sign;
        public String prepayId;
        public String nonceStr;
    }

    /**
     * Both flags default to false until they are set; getWechatResult returns this holder.
     */
    class OpenWechatResult {
        public boolean success;
        public boolean installed;
    }

    /**
     * wview is typed Object, so any view can be passed without a compile-time type check.
     */
    boolean payWechat(OpenWechatParams params, Object wview, boolean isVisible);

    OpenWechatResult getWechatResult();

    boolean payAlipay(OpenAlipayParams params, Object wview, boolean isVisible);

    String getPayStatus(Activity activity);
}
