/*
 * Fills the data block of the caller's ResponseParam from a PayResponse and returns the same
 * object. Most fields are assigned directly without nonNullString, so a null source field stays
 * null in the result. The card number and phone number go through the RequestHelper2 masking
 * helpers. The picture link is assembled from refId, voucherNo and voucherDate on a host chosen by
 * AppFlags.environment, and no extra block values are written.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class ForeignCardAquireResponse implements IResponse<PayResponse> {
    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam responseParam) {
        if (response == null) {
            return responseParam;
        }

        // These are plain assignments, so a field missing from the response overwrites any earlier
        // data value with null.
        responseParam.data.billsMID = response.billsMID;
        responseParam.data.billsMercName = response.billsMercName;
        responseParam.data.billsMercBranchName = response.billsMercBranchName;
        responseParam.data.billsTID = response.billsTID;
        // deviceId is always set to this fixed literal text, not read from PrefsStore as the other
        // parsers in this package do.
        responseParam.data.deviceId = "暂时未添加";
        responseParam.data.orderId = response.orderId;
        responseParam.data.merOrderId = response.merOrderId;
        responseParam.data.amount = response.amount;
        responseParam.data.currencyCode = response.currencyCode;
        responseParam.data.operator = response.operator;
        responseParam.data.cardType = response.cardType;
        responseParam.data.orgId = response.orgId;
        responseParam.data.authNo = response.authNo;
        responseParam.data.acqNo = response.acqNo;
        responseParam.data.issNo = response.issNo;
        // pAccount is passed to maskCardNumber with no emptiness check, so that helper receives
        // null when the response has no account.
        responseParam.data.pAccount = RequestHelper2.maskCardNumber(response.pAccount);
        responseParam.data.cardOrgCode = response.cardOrgCode;
        responseParam.data.issBankName = response.issBankName;
        responseParam.data.processCode = response.processCode;
        responseParam.data.voucherNo = response.voucherNo;
        responseParam.data.voucherDate = response.voucherDate;
        responseParam.data.voucherTime = response.voucherTime;
        responseParam.data.liqDate = response.liqDate;
        responseParam.data.serviceCode = response.serviceCode;
        responseParam.data.refId = response.refId;
        responseParam.data.merchantId = response.merchantId;
        responseParam.data.termId = response.termId;
        responseParam.data.refersystemid = response.refersystemid;
        responseParam.data.batchNo = response.batchNo;
        responseParam.data.respCode = response.respCode;
        responseParam.data.dealDate = response.dealDate;
        // phoneNumber is handed to maskAccount unconditionally, whereas sibling parsers skip the
        // call when isNotEmpty rejects the number.
        responseParam.data.phoneNumber = RequestHelper2.maskAccount(response.phoneNumber);
        // Only the production and pre-release constants pick the first host; any other value of
        // AppFlags.environment, including null, falls to the else branch, and the constant-first
        // equals keeps a null environment from throwing.
        if(Const.Env.PRODUCTION.equals(AppFlags.environment)||Const.Env.PRE_RELEASE.equals(AppFlags.environment)) { //生产或预发环境
            // The query values are refId, voucherNo and voucherDate (sent as settlementDate), each
            // wrapped in nonNullString and concatenated directly into the link.
            responseParam.data.pictureUrl = "https://mpos.pay-service.example/commonSign/?refId=" + RequestHelper2.nonNullString(response.refId) + "&voucherNo=" + RequestHelper2.nonNullString(response.voucherNo) +"&settlementDate=" + RequestHelper2.nonNullString(response.voucherDate);
        }else {
            responseParam.data.pictureUrl = "https://mobl-test.pay-service.example/pay-server-info/commonSign/?refId=" + RequestHelper2.nonNullString(response.refId) + "&voucherNo=" + RequestHelper2.nonNullString(response.voucherNo) +"&settlementDate=" + RequestHelper2.nonNullString(response.voucherDate);
        }

        return responseParam;
    }
}
