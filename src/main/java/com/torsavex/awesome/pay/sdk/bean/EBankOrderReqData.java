/*
 * Online-banking order request body; terminalType defaults to H5, and bankCode selects the bank.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class EBankOrderReqData  extends  BaseReqData{

    public String paymentType; // 支付类型

    public String terminalType = "H5"; // 终端类型

    public String deviceInfo; //device信息

    public String spbillCreateIp;

    public String bankCode; //银行简码

}
