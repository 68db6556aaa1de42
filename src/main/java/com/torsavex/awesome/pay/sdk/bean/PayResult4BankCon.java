package com.torsavex.awesome.pay.sdk.bean;

import androidx.annotation.Keep;

@Keep
public class PayResult4BankCon {
    /**
     * 请求号
     */
    public String requestSn;
    /**
     * 渠道单号
     */
    public String channelOrderId;

    /**
     * 转账状态 0-未转账 1-已转账 3-关闭 4-退款
     */
    public String acceptStatus;

    /**
     * 申请时间
     */
    public String applTime;

    /**
     * 转账账户户名
     */
    public String accountName;

    /**
     * 转账账户账号
     */
    public String accountNo;

    /**
     * 资金转账账户账号
     */
    public String fundAcctNo;

    /**
     *  资金转账账户名
     */
    public String fundAcctName;

    /**
     * 开户行
     */
    public String accountBankName;
}
