package com.cylavik.im.paysdk.paybase.model.bean;

/**
 * One selectable payment type; order gives its position in the list.
 */
public class PayModeData {
    public int order;              //排序
    public String payDesc;         //	类型描述--中文
    public String payType;         //类型标识-见字典 wx / alipay / provider
}
