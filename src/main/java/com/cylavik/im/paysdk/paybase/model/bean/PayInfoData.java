/*
 * Payload of getPayMode: the pay modes on offer plus the total fee and its breakdown as
 * PayDetailData entries.
 */
package com.cylavik.im.paysdk.paybase.model.bean;

import java.util.List;

public class PayInfoData {
    public String userName;    //	用户名
    public String product;     //服务/支持类别
    public List<PayModeData> payMode;    //支付类型列表
    public long amount;        //费用（单位分）
    public List<PayDetailData> costDetail;   //费用明细
    public long excessTime;           //超时时间（单位秒）
}
