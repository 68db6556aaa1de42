package com.chinaums.mposplugin.model.param.data;

/**
 * The transaction block of the plugin's reply (ResponseParam.data): order, merchant, terminal,
 * card and voucher fields as the transaction parsers fill them in; every value is text.
 */
public class ResponseData {

    public String RequestData;
    public String RequestExtendParams;
    public String ResponseData;
    public String ResponseExtra;
    public String acqNo;
    public String amount;
    public String authNo;
    public String balance;
    public String batchNo;
    public String billsMID;
    public String billsMercBranchName;
    public String billsMercName;
    public String billsTID;
    public String cardNum;
    public String cardOrgCode;
    public String cardType;
    public String currencyCode;
    public String dealDate;
    public String deviceId;
    public String fullPAccount;
    public String issBankName;
    public String issNo;
    public String liqDate;
    public String merOrderId;
    public String merchantId;
    public String operator;
    public String orderId;
    public String orgId;
    public String pAccount;
    public String payState;
    public String phoneNumber;
    public String pictureUrl;
    public String processCode;
    public String refId;
    public String referSystemId;
    public String refersystemid;
    public String respCode;
    public String respInfo;
    public String serviceCode;
    public String signState;
    public String signUrl;
    public String targetSys;
    public String termId;
    public String transactionCode;
    public String txnType;
    public String voucherDate;
    public String voucherNo;
    public String voucherTime;

    public ResponseData() {
    }

    /** Plugin type, environment and plugin version, as the environment check reports them. */
    public String pluginType;
    public String environment;
    public String version;
}
