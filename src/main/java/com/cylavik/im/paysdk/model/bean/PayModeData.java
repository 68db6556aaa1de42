package com.cylavik.im.paysdk.model.bean;

/**
 * 支付方式
 */

public class PayModeData{
    /** 支付方式id */
    public String payType;
    /** 支付方式名字 */
    public String payDesc;
    /**支付方式顺序*/
    public int order;
}
