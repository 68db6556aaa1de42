/*
 * Payment result as returned by the server. Gson fills each public field whose name matches a JSON
 * key, and any field missing from the reply stays null. Error status, result code and message come
 * from the NormalResponse rules on respCode and errCode.
 */
package com.chinaums.mposplugin.net.base;

import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * 支付响应
 */
public class PayResponse extends NormalResponse {

    public String balance;
    public String txnType;
    public String transType;
    public String processCode;
    public String orderTime;
    public String orgId;
    public String orderId;

    public String transDate;

    public String transTime;
    public String dealDate;
    public String batchNo;

    public String transNum;
    public String merchantId;

    public String termId;

    public String operType;
    public String operator;
    public String salesSlip;

    public String targetSys;


    public String pAccount;
    public String fullPAccount;
    public String cardOrgCode;

    public String amount;

    public String discount;
    public String discountExplication;

    public String totalMoney;
    public String cardType;
    public String phoneNumber;
    public String emailNumber;

    public String icCardData;
    public String issNo;
    public String issBankName;
    public String expireDate;
    public String mchntOrderId;
    public String paySerialNum;
    public String memo;

    public String authNo;
    public String liquidationDate;
    public String cutPaymentSn;
    public String channel;
    public String acqNo;

    public String currencyCode;

    public String merOrderId;
    public String resultFeatures;
    public String orderIdPayNum;


    public String voucherNo;
    public String voucherTime;
    public String voucherDate;
    public String liqDate;
    public String transactionCode;
    public String elcvoucherPictureUrl;

    public String icCardDataKsn;
    public String isNeedSign;
    public String packetNo;
    public String platformTransId;
    public String verifySignNumber;

    /**
     * The JSON key salesSlipDetails is read into this list, because the field name differs from
     * the key.
     */
    @SerializedName("salesSlipDetails")
    public List<SignRemarkInfo> remarks;

    public String platTime;
    public String processCardTime;
    public String refersystemid;
    public String processCardDate;
    public String refId;
    public String consumerAccount;
    public String serviceCode;
    public String acceptTID;
    public String acceptMID;
    public String acceptMercName;
    public String billsMID;
    public String billsTID;
    public String billsMercName;
    public String billsMercBranchName;
    public String industryInfo;

    /**
     * Filled from the JSON key of the same name. Its type extends this class, so the nested object
     * can carry every payment field as well.
     */
    public QuerySalesSlipDetailResponse QuerySalesSlipDetailResponse;

    /**
     * ReflectionToStringBuilder lists the fields of this class and its superclasses. It leaves out
     * transient ones such as _rawJson, so the raw reply text is not printed again.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
