/*
 * Turns a PayResponse into the caller's ResponseParam, returning the same object after filling its
 * data block and extra.paySerialNum. It first walks the remark list nested in
 * QuerySalesSlipDetailResponse. That walk builds a lookup map and also rewrites response.dealDate
 * in place, so the caller's PayResponse changes too. acqNo, cardOrgCode and issBankName fall back
 * to the map when the top-level field is empty, and the other fields are copied through
 * nonNullString. The picture link is blanked when the merchant's hideSignUrlFlag is "1" and
 * otherwise assembled for the current environment.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

import java.util.HashMap;
import java.util.Map;

public class MerchantAuqireResponse implements IResponse<PayResponse> {
    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam responseParam) {
        if (response == null) {
            return responseParam;
        }

        // Maps remark id to value, built only from the nested slip-detail remarks. It stays empty
        // when there are none, and every lookup below then yields null.
        Map<String, String> map = new HashMap<>();

        // Both the nested response and its remark list are checked, so a missing or empty list
        // simply skips the loop.
        if(response.QuerySalesSlipDetailResponse != null){
            if(response.QuerySalesSlipDetailResponse.remarks != null && response.QuerySalesSlipDetailResponse.remarks.size() >0) {
                for (SignRemarkInfo remarek : response.QuerySalesSlipDetailResponse.remarks) {
                    // A dealDate remark replaces response.dealDate outright, discarding the
                    // top-level value.
                    if ("dealDate".equals(remarek.id)) {
                        response.dealDate = remarek.value;
                    }
                    // dealTime is appended after a space, e.g. dealDate D then dealTime T gives "D
                    // T". Because it appends to whatever dealDate holds at that moment, a dealTime
                    // remark seen before the dealDate remark is overwritten when the date arrives.
                    if ("dealTime".equals(remarek.id)) {
                        response.dealDate = response.dealDate + " " + remarek.value;
                    }
                    // Every remark is stored, including dealDate and dealTime, and a repeated id
                    // keeps the value of its last occurrence because HashMap.put replaces.
                    map.put(remarek.id, remarek.value);

                }
            }
        }

        // If isNotEmpty rejects the top-level acqNo, the remark value is used. E.g. an empty acqNo
        // plus a remark {acqNo, X} gives data.acqNo from X; with neither present, nonNullString
        // receives null.
        String acqNo = response.acqNo;
        if(!RequestHelper2.isNotEmpty(acqNo)){
            acqNo =  map.get("acqNo");
        }
        responseParam.data.acqNo= RequestHelper2.nonNullString(acqNo);
        responseParam.data.billsMID = RequestHelper2.nonNullString(response.billsMID);
        responseParam.data.billsMercName = RequestHelper2.nonNullString(response.billsMercName);
        responseParam.data.billsMercBranchName = RequestHelper2.nonNullString(response.billsMercBranchName);
        responseParam.data.billsTID = RequestHelper2.nonNullString(response.billsTID);
        // deviceId is written only when isNotEmpty accepts billsMID; otherwise the data field
        // keeps whatever value responseParam already had.
        if(RequestHelper2.isNotEmpty(response.billsMID))
        responseParam.data.deviceId = RequestHelper2.nonNullString(PrefsStore.getDeviceId());
        responseParam.data.orderId = RequestHelper2.nonNullString(response.orderId);
        responseParam.data.merOrderId = RequestHelper2.nonNullString(response.merOrderId);
        responseParam.data.amount = RequestHelper2.nonNullString(response.amount);
        responseParam.data.currencyCode = RequestHelper2.nonNullString(response.currencyCode);
        responseParam.data.operator = RequestHelper2.nonNullString(response.operator);
        responseParam.data.cardType = RequestHelper2.nonNullString(response.cardType);
        responseParam.data.orgId = RequestHelper2.nonNullString(response.orgId);
        responseParam.data.authNo = RequestHelper2.nonNullString(response.authNo);
        responseParam.data.issNo = RequestHelper2.nonNullString(response.issNo);
        // maskCardNumber runs first, and nonNullString wraps its result.
        responseParam.data.pAccount = RequestHelper2.nonNullString(RequestHelper2.maskCardNumber(response.pAccount));
        // cardOrgCode here and issBankName below follow the same top-level-then-remark fallback as
        // acqNo.
        String cardOrgCode = response.cardOrgCode;
        if(!RequestHelper2.isNotEmpty(cardOrgCode)){
            cardOrgCode =  map.get("cardOrgCode");
        }
        responseParam.data.cardOrgCode = RequestHelper2.nonNullString(cardOrgCode);
        String issBankName = response.issBankName;
        if(!RequestHelper2.isNotEmpty(issBankName)){
            issBankName =  map.get("issBankName");
        }
        responseParam.data.issBankName = RequestHelper2.nonNullString(issBankName);
        responseParam.data.processCode = RequestHelper2.nonNullString(response.processCode);
        responseParam.data.voucherNo = RequestHelper2.nonNullString(response.voucherNo);
        responseParam.data.voucherDate = RequestHelper2.nonNullString(response.voucherDate);
        responseParam.data.voucherTime = RequestHelper2.nonNullString(response.voucherTime);
        responseParam.data.liqDate = RequestHelper2.nonNullString(response.liqDate);
        responseParam.data.serviceCode = RequestHelper2.nonNullString(response.serviceCode);
        responseParam.data.refId = RequestHelper2.nonNullString(response.refId);
        responseParam.data.merchantId = RequestHelper2.nonNullString(response.merchantId);
        responseParam.data.termId = RequestHelper2.nonNullString(response.termId);
        responseParam.data.batchNo = RequestHelper2.nonNullString(response.batchNo);
        // This uses dealDate as possibly rewritten by the remark loop, not necessarily the
        // server's top-level value.
        responseParam.data.dealDate = RequestHelper2.nonNullString(response.dealDate);
        // maskAccount is called only for a phone number that isNotEmpty accepts; otherwise null is
        // passed to nonNullString.
        responseParam.data.phoneNumber = RequestHelper2.nonNullString((RequestHelper2.isNotEmpty(response.phoneNumber)?RequestHelper2.maskAccount( response.phoneNumber):null));

        // getMerchantInfo() and its hideSignUrlFlag are dereferenced directly, so both must be set
        // before parsing; "1" blanks the link and any other flag value builds it.
        if(SessionState.getMerchantInfo().hideSignUrlFlag.equals("1")) {
            responseParam.data.pictureUrl = "";//标志为"1"时清空图片链接
        }else{
            // Production or pre-release select the first host and anything else selects the test
            // host. The query is refId, voucherNo and voucherDate, the last sent as
            // settlementDate.
            if(Const.Env.PRODUCTION.equals(AppFlags.environment)||Const.Env.PRE_RELEASE.equals(AppFlags.environment)) { //生产或预发环境
                responseParam.data.pictureUrl = "https://mpos.pay-service.example/commonSign/?refId=" + RequestHelper2.nonNullString(response.refId) + "&voucherNo=" + RequestHelper2.nonNullString(response.voucherNo) +"&settlementDate=" + RequestHelper2.nonNullString(response.voucherDate);
            }else {
                responseParam.data.pictureUrl = "https://mobl-test.pay-service.example/pay-server-info/commonSign/?refId=" + RequestHelper2.nonNullString(response.refId) + "&voucherNo=" + RequestHelper2.nonNullString(response.voucherNo) +"&settlementDate=" + RequestHelper2.nonNullString(response.voucherDate);
            }
        }

        // extra
        responseParam.extra.paySerialNum = RequestHelper2.nonNullString(response.paySerialNum);


        return responseParam;
    }
}
