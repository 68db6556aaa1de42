/*
 * Fills the caller's ResponseParam data block and extra.paySerialNum from a PayResponse and
 * returns the same object. Like the merchant parser, it scans the nested slip-detail remarks,
 * rewriting response.dealDate in place and building an id-to-value map. Only acqNo falls back to
 * that map; cardOrgCode and issBankName are taken from the top level alone. The picture link is
 * always built for the current environment, with no hide flag check.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

import java.util.HashMap;
import java.util.Map;

public class PayCancelResponse implements IResponse<PayResponse> {
    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam responseParam) {
        if (response == null) {
            return responseParam;
        }

        // Maps remark id to value, and stays empty when there is no nested response or remark
        // list.
        Map<String, String> map = new HashMap<>();

        // A null nested response, or a null or empty list, skips the loop entirely.
        if(response.QuerySalesSlipDetailResponse != null){
            if(response.QuerySalesSlipDetailResponse.remarks != null && response.QuerySalesSlipDetailResponse.remarks.size() >0) {
                for (SignRemarkInfo remarek : response.QuerySalesSlipDetailResponse.remarks) {
                    // A dealDate remark overwrites the caller's response.dealDate, so the
                    // PayResponse object is modified as a side effect.
                    if ("dealDate".equals(remarek.id)) {
                        response.dealDate = remarek.value;
                    }
                    // This appends a space and the time to the current dealDate, e.g. D and T give
                    // "D T". If the date remark comes later in the list, it replaces this combined
                    // value.
                    if ("dealTime".equals(remarek.id)) {
                        response.dealDate = response.dealDate + " " + remarek.value;
                    }
                    // Later duplicates of an id replace earlier ones.
                    map.put(remarek.id, remarek.value);

                }
            }
        }

        // acqNo is the only field that consults the map: the remark value is used when isNotEmpty
        // rejects the top-level one.
        String acqNo = response.acqNo;
        if(!RequestHelper2.isNotEmpty(acqNo)){
            acqNo =  map.get("acqNo");
        }
        responseParam.data.acqNo= RequestHelper2.nonNullString(acqNo);
        responseParam.data.billsMID = RequestHelper2.nonNullString(response.billsMID);
        responseParam.data.billsMercName = RequestHelper2.nonNullString(response.billsMercName);
        responseParam.data.billsMercBranchName = RequestHelper2.nonNullString(response.billsMercBranchName);
        responseParam.data.billsTID = RequestHelper2.nonNullString(response.billsTID);
        // The PrefsStore device id is attached only when isNotEmpty accepts billsMID; otherwise
        // deviceId keeps its prior value.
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
        responseParam.data.pAccount = RequestHelper2.nonNullString(RequestHelper2.maskCardNumber(response.pAccount));
        // There is no remark fallback here, even though the map may hold cardOrgCode or
        // issBankName entries.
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
        // This reads dealDate after the remark loop may have replaced it.
        responseParam.data.dealDate = RequestHelper2.nonNullString(response.dealDate);
        // maskAccount runs only for a phone number accepted by isNotEmpty; otherwise nonNullString
        // gets null.
        responseParam.data.phoneNumber = RequestHelper2.nonNullString((RequestHelper2.isNotEmpty(response.phoneNumber)?RequestHelper2.maskAccount( response.phoneNumber):null));

        // extra
        responseParam.extra.paySerialNum = RequestHelper2.nonNullString(response.paySerialNum);

        // AppFlags.environment chooses the host: production or pre-release use the first, and any
        // other value, including null, uses the second. The query carries refId, voucherNo and
        // voucherDate as settlementDate.
        if(Const.Env.PRODUCTION.equals(AppFlags.environment)||Const.Env.PRE_RELEASE.equals(AppFlags.environment)) { //生产或预发环境
            responseParam.data.pictureUrl = "https://mpos.pay-service.example/commonSign/?refId=" + RequestHelper2.nonNullString(response.refId) + "&voucherNo=" + RequestHelper2.nonNullString(response.voucherNo) +"&settlementDate=" + RequestHelper2.nonNullString(response.voucherDate);
        }else {
            responseParam.data.pictureUrl = "https://mobl-test.pay-service.example/pay-server-info/commonSign/?refId=" + RequestHelper2.nonNullString(response.refId) + "&voucherNo=" + RequestHelper2.nonNullString(response.voucherNo) +"&settlementDate=" + RequestHelper2.nonNullString(response.voucherDate);
        }

        return responseParam;
    }
}
