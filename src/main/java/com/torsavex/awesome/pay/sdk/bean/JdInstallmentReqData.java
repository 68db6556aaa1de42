/*
 * Extends the inherited request fields with a payment type code and a transaction time.
 */
package com.torsavex.awesome.pay.sdk.bean;

import androidx.annotation.Keep;

/**
 * 京东白条分期付款申请请求参数
 */
@Keep
public class JdInstallmentReqData extends BaseReqData {

    public String paymentType;  //订单支付类型code
    public String transTime;  //交易时间

}
