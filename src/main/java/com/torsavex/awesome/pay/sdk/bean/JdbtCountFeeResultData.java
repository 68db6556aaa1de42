/*
 * Holds the installment application reply: request number, amount, completion time, result type,
 * message and offered plans, each plan with a title, a description and a period count. Amount and
 * period count are boxed, so they stay null when absent.
 */
package com.torsavex.awesome.pay.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 京东白条分期付款申请返回值
 */
@Keep
public class JdbtCountFeeResultData {
    public String requestSn;  //请求号
    public Long amount;  //总金额
    public String completeTime; //交易完成时间

    /**
     * 白条支付类型订单申请完成，跳转H5（类型：ONLINE）<br>
     * 白条支付类型成功跳转支付结果单纯提示页面（类型：BAITIAO）
     */
    public String type;

    public String message;  //返回原因描述：申请失败返回信息，申请成功不返回

    public List<StagesPlan> stagesPlans;

    @Keep
    public static class StagesPlan {

        public String title;  //分期标题
        public String content; //分期描述
        public Integer fqnum;  //分期期数
    }
}
