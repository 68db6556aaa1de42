/*
 * Bank entry in the cashier's online-banking list, sorted by order and keyed by bankCode.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class CashierGwData {

    public int order;  //排序优先级

    public String bankCode; //银行简码

    public String bankName; //银行名称

    public String iconUrl; //银行图标url

    public String slogan;

    public String bankUrl;
    public String terminalType;

}
