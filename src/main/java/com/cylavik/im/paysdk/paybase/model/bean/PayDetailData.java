/*
 * One entry of the costDetail list carried by PayInfoData.
 */
package com.cylavik.im.paysdk.paybase.model.bean;

public class PayDetailData {
    public long amount;        //	费用金额（单位分）
    public String costType;  //	费用类型--中文
    public String remark;    //费用说明
}
