/*
 * Fills the caller's ResponseParam data block from a PayResponse and returns the same object. It
 * builds an id-to-value map from the response's top-level remarks list, not from the nested
 * slip-detail remarks. That map fills acqNo, billsMercName, billsMercBranchName, operator and
 * merOrderId whenever the top-level value is empty. The remaining fields are copied via
 * nonNullString, with masking for card and phone numbers. dealDate is not rewritten, and neither
 * pictureUrl nor extra is set.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

import java.util.HashMap;
import java.util.Map;

public class PreAuthCancelResponse implements IResponse<PayResponse> {
    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam responseParam) {
        // A null response leaves responseParam exactly as passed.
        if (response == null) {
            return responseParam;
        }

        // The map stays empty when remarks is null or empty, so each fallback lookup below then
        // gives null.
        Map<String, String> map = new HashMap<>();

        if(response.remarks != null && response.remarks.size() >0){
            for(SignRemarkInfo remarek : response.remarks)
            {
                // Remark values are only collected, and no field of response is changed. A
                // repeated id keeps its last value.
                map.put(remarek.id, remarek.value);
            }
        }

        // Five fields use this fallback: the top-level value wins unless isNotEmpty rejects it,
        // and then the remark with the same id is used. E.g. an empty acqNo plus a remark {acqNo,
        // X} stores nonNullString of X.
        String acqNo = response.acqNo;
        if(!RequestHelper2.isNotEmpty(acqNo)){
            acqNo =  map.get("acqNo");
        }
        responseParam.data.acqNo = RequestHelper2.nonNullString(acqNo);

        String billsMercName = response.billsMercName;
        if(!RequestHelper2.isNotEmpty(billsMercName)){
            billsMercName =  map.get("billsMercName");
        }
        responseParam.data.billsMercName = RequestHelper2.nonNullString(billsMercName);

        String billsMercBranchName = response.billsMercBranchName;
        if(!RequestHelper2.isNotEmpty(billsMercBranchName)){
            billsMercBranchName =  map.get("billsMercBranchName");
        }
        responseParam.data.billsMercBranchName = RequestHelper2.nonNullString(billsMercBranchName);

        String operator = response.operator;
        if(!RequestHelper2.isNotEmpty(operator)){
            operator =  map.get("operator");
        }
        responseParam.data.operator = RequestHelper2.nonNullString(operator);

        // This is the same fallback; with neither a top-level merOrderId nor a matching remark,
        // nonNullString receives null.
        String merOrderId = response.merOrderId;
        if(!RequestHelper2.isNotEmpty(merOrderId)){
            merOrderId =  map.get("merOrderId");
        }
        responseParam.data.merOrderId = RequestHelper2.nonNullString( merOrderId);

        // From here on, fields come from the top level only, even if a remark with the same id
        // exists.
        responseParam.data.billsMID = RequestHelper2.nonNullString(response.billsMID);
        responseParam.data.billsTID = RequestHelper2.nonNullString(response.billsTID);
        // deviceId is written only when isNotEmpty accepts billsMID.
        if(RequestHelper2.isNotEmpty(response.billsMID))
        responseParam.data.deviceId = RequestHelper2.nonNullString(PrefsStore.getDeviceId());
        responseParam.data.orderId = RequestHelper2.nonNullString(response.orderId);
        responseParam.data.amount = RequestHelper2.nonNullString(response.amount);
        responseParam.data.currencyCode = RequestHelper2.nonNullString(response.currencyCode);
        responseParam.data.cardType = RequestHelper2.nonNullString(response.cardType);
        responseParam.data.orgId = RequestHelper2.nonNullString(response.orgId);
        responseParam.data.authNo = RequestHelper2.nonNullString(response.authNo);
        responseParam.data.issNo = RequestHelper2.nonNullString(response.issNo);
        // The card number is masked before nonNullString is applied.
        responseParam.data.pAccount = RequestHelper2.nonNullString(RequestHelper2.maskCardNumber(response.pAccount));
        responseParam.data.cardOrgCode = RequestHelper2.nonNullString(response.cardOrgCode);
        responseParam.data.issBankName = RequestHelper2.nonNullString(response.issBankName);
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
        responseParam.data.dealDate = RequestHelper2.nonNullString(response.dealDate);
        responseParam.data.phoneNumber = RequestHelper2.nonNullString((RequestHelper2.isNotEmpty(response.phoneNumber)?RequestHelper2.maskAccount( response.phoneNumber):null));

        // pictureUrl and extra are not touched, so they keep whatever values responseParam arrived
        // with.
        return responseParam;
    }
}
