/*
 * Pay-mode query response: available pay modes, bank list, product, amount, user name and
 * remaining time.
 */
package com.torsavex.awesome.pay.sdk.bean;

import java.util.List;

public class PayInfoData {
    // 支付方式，一个列表
    public List<PayModeData> payMode;

    public List<CashierGwData>  cashierGw;

    public String product;

    // 支付金额
    public long amount;


    public String userName;

    // 剩余支付时间
    public long excessTime;
}
