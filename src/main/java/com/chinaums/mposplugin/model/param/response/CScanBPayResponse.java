/*
 * Copies the fields of a PayResponse into the data block of the caller's ResponseParam and returns
 * that same object. Every copied value goes through RequestHelper2.nonNullString. Unlike most
 * sibling parsers, it writes no device id and nothing into the extra block, and it takes the
 * picture link straight from the response.
 */
package com.chinaums.mposplugin.model.param.response;

import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class CScanBPayResponse implements IResponse<PayResponse> {
    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam responseParam) {
        // A null response leaves responseParam exactly as passed in, and no data field is touched.
        if (response == null) {
            return responseParam;
        }

        // Each line reads one PayResponse field and writes the nonNullString result into the
        // matching data field, overwriting whatever responseParam already held there.
        responseParam.data.orderId = RequestHelper2.nonNullString(response.orderId);
        responseParam.data.currencyCode = RequestHelper2.nonNullString(response.currencyCode);
        responseParam.data.authNo = RequestHelper2.nonNullString(response.authNo);
        responseParam.data.batchNo = RequestHelper2.nonNullString(response.batchNo);
        responseParam.data.billsMercName = RequestHelper2.nonNullString(response.billsMercName);
        responseParam.data.billsMID = RequestHelper2.nonNullString(response.billsMID);
        responseParam.data.billsTID = RequestHelper2.nonNullString(response.billsTID);
        responseParam.data.liqDate = RequestHelper2.nonNullString(response.liqDate);
        // The account value goes through nonNullString only, with no maskCardNumber call.
        responseParam.data.pAccount = RequestHelper2.nonNullString(response.pAccount);
        responseParam.data.refId = RequestHelper2.nonNullString(response.refId);
        responseParam.data.termId = RequestHelper2.nonNullString(response.termId);
        responseParam.data.voucherDate = RequestHelper2.nonNullString(response.voucherDate);
        responseParam.data.voucherNo = RequestHelper2.nonNullString(response.voucherNo);
        responseParam.data.voucherTime = RequestHelper2.nonNullString(response.voucherTime);
        responseParam.data.amount = RequestHelper2.nonNullString(response.amount);
        responseParam.data.dealDate = RequestHelper2.nonNullString(response.dealDate);
        responseParam.data.merchantId = RequestHelper2.nonNullString(response.merchantId);
        responseParam.data.transactionCode = RequestHelper2.nonNullString(response.transactionCode);
        responseParam.data.targetSys = RequestHelper2.nonNullString(response.targetSys);
        responseParam.data.merOrderId = RequestHelper2.nonNullString(response.merOrderId);
        // The picture link is the server-supplied elcvoucherPictureUrl rather than one assembled
        // from refId, voucherNo and voucherDate.
        responseParam.data.pictureUrl = RequestHelper2.nonNullString(response.elcvoucherPictureUrl);


        return responseParam;
    }
}
