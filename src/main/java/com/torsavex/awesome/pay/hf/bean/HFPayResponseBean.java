/*
 * Plain fastjson-mapped holder for a payment result, with one public field per JSON key. Each
 * @JSONField name fixes the key used in JSON, so renaming a Java field does not change the wire
 * format. Two fields differ from their keys: messageTips reads "message" and DevId reads "Dev_id".
 */
package com.torsavex.awesome.pay.hf.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HFPayResponseBean {
    @JSONField(name = "merName")
    public String merName;
    @JSONField(name = "merOrdId")
    public String merOrdId;
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "posMerId")
    public String posMerId;
    @JSONField(name = "termOrdId")
    public String termOrdId;
    /**
     * ordAmt is the only numeric field, so a missing key leaves it 0 while missing string keys
     * leave null.
     */
    @JSONField(name = "ordAmt")
    public int ordAmt;
    @JSONField(name = "ordId")
    public String ordId;
    @JSONField(name = "refNo")
    public String refNo;
    @JSONField(name = "transDate")
    public String transDate;
    @JSONField(name = "transTime")
    public String transTime;
    @JSONField(name = "outOrdId")
    public String outOrdId;
    @JSONField(name = "channelId")
    public String channelId;
    @JSONField(name = "responseCode")
    public String responseCode;
    @JSONField(name = "message")
    public String messageTips;
    @JSONField(name = "mobilePayType")
    public String mobilePayType;
    @JSONField(name = "payCardId")
    public String payCardId;
    @JSONField(name = "voucherNo")
    public String voucherNo;
    @JSONField(name = "shortName")
    public String shortName;
    @JSONField(name = "bankName")
    public String bankName;
    @JSONField(name = "cardType")
    public String cardType;
    @JSONField(name = "empAccount")
    public String empAccount;
    @JSONField(name = "oriOutOrderId")
    public String oriOutOrderId;
    @JSONField(name = "Dev_id")
    public String DevId;

}
