/*
 * Result passed to IPayListenerInner.onResp: code, message and order summary.
 */
package com.cylavik.im.paysdk;

import com.cylavik.im.paysdk.bean.ResultInfo;

public class PayResultDataInner {
    /**
     * 支付code
     * 0:支付成功；1:支付失败；2:用户主动取消；3:支付超时；100:支付页面关闭
     */
    public int code;
    public String message;
    public ResultInfo resultInfo;
}
