/*
 * Payment request body. The constructor presets merchant, terminal, institution and terminal
 * serial from SessionState, plus a fixed currency code and card number. Callers then set the
 * order, amount and card data before it is sent under the fixed transaction code.
 */
package com.chinaums.mposplugin.net.base;

import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.SessionState;

import org.apache.commons.lang3.StringUtils;

public class PayRequest extends BaseRequest {

    public String merchantId;
    public String terminalId;
    public String traceNo;
    public String transCode;
    public String orderAmount;
    public String currencyCode;
    public String merchantOrderNo;
    public String operatorId;
    public String extraInfo;

    public String acqId;

    public String cardNo;
    public String institutionId;

    public String terminalSerial;

    public String cardSeqNo;

    public String signData;

    /** Order and card-transaction fields the swipe and refund pages fill. */
    public String orderId;
    public String merOrderId;
    public String msgType;
    public String saleType;
    public String operator;
    public String authNo;
    public String orgCode;
    public String refundCode;
    public String secuityCode;
    public String signFormat;
    public String isSupportDebitCard;
    public String unsupportedCardType;
    public String needSaleSlip;
    public String needVerifySign;
    public String needResultFeatures;
    /**
     * Gson writes this map as a nested JSON object; when it is null the key is left out.
     */
    public java.util.Map<String, String> verifyElements;
    public String authRandomNum;
    public String boxId;
    public String authData;
    public String trackKsn;
    public String track2DataKsn;
    public String personIdDataKsn;
    public String pinKsn;
    public String icCardData;
    public String icCardSn;
    public String icCardDataKsn;

    /**
     * SessionState is read once here, so it must already hold merchant and institution info; later
     * session changes do not reach a request that already exists. acqId and institutionId both get
     * the same institution id.
     */
    public PayRequest() {
        merchantId = SessionState.getMerchantInfo().merchantNo;
        terminalId = SessionState.getMerchantInfo().terminalNo;
        currencyCode = "156";
        extraInfo = "";

        acqId = SessionState.getInstitution().id;
        cardNo = "1600000000000000";
        institutionId = SessionState.getInstitution().id;

        terminalSerial = SessionState.getTerminalSerial();
    }

    @Override
    public int[] getMessageResIds() {
        return new int[] { R.string.umsmpospi_mpos_handing };
    }

    @Override
    public String getTxnCode() {
        return "81010001";
    }

    /**
     * Requires orderAmount, merchantOrderNo and transCode. isEmpty rejects null and "" but accepts
     * whitespace, so an orderAmount of " " passes.
     */
    @Override
    public boolean isValid() {
        return !(StringUtils.isEmpty(orderAmount)
                || StringUtils.isEmpty(merchantOrderNo)
                || StringUtils.isEmpty(transCode));
    }
}
