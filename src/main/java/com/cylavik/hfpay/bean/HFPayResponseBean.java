/*
 * Maps a payment response onto public fields with fastjson. Each @JSONField name gives the exact
 * JSON key, so a field name can differ from its key: messageTips reads "message" and DevId reads
 * "Dev_id". ordAmt is the only int field; all others are strings.
 */
package com.cylavik.hfpay.bean;

import android.support.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class HFPayResponseBean {
    // 错误码
    @JSONField(name = "responseCode")
    public String responseCode;
    // 提示信息
    @JSONField(name = "message")
    public String messageTips;

    // 机构号
    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "payCardId")
    public String payCardId;

    // 交易终端唯一标识
    @JSONField(name = "Dev_id")
    public String DevId;


    @JSONField(name = "posMerId")
    public String posMerId;

    // 商户订单号
    @JSONField(name = "merOrdId")
    public String merOrdId;

    // 银行说明
    @JSONField(name = "bankName")
    public String bankName;


    // 卡类别说明
    @JSONField(name = "cardType")
    public String cardType;

    // 交易金额
    @JSONField(name = "ordAmt")
    public int ordAmt;

    // 流水号
    @JSONField(name = "voucherNo")
    public String voucherNo;

    // 商户名称
    @JSONField(name = "merName")
    public String merName;

    // 终端流水号
    @JSONField(name = "termOrdId")
    public String termOrdId;

    // 系统参考号
    @JSONField(name = "refNo")
    public String refNo;

    // 原平台流水号
    @JSONField(name = "oriOutOrderId")
    public String oriOutOrderId;

    // 流水号
    @JSONField(name = "outOrdId")
    public String outOrdId;

    // 平台简称
    @JSONField(name = "shortName")
    public String shortName;

    @JSONField(name = "empAccount")
    public String empAccount;

    @JSONField(name = "channelId")
    public String channelId;

    // 交易日期
    @JSONField(name = "transDate")
    public String transDate;

    // 交易时间
    @JSONField(name = "transTime")
    public String transTime;

    // 支付方式
    @JSONField(name = "mobilePayType")
    public String mobilePayType;
}
