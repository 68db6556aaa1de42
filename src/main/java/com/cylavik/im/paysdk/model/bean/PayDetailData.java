/*
 * One cost line: an amount as a long, a remark and a cost type.
 */
package com.cylavik.im.paysdk.model.bean;

public class PayDetailData{
    /** 费用金额 */
    public long amount;
    /** 备注 */
    public String remark;
    /**费用类型*/
    public String costType;
}
