/*
 * Copies nine fields of a withdrawal PayResponse (operator, order ids, card number, amount,
 * respInfo, merchant and terminal numbers and dealDate) into param.transInfo. It sets no deviceId,
 * remark fallback or signing URL.
 */
package com.chinaums.mposplugin.model.param.response;

import static com.chinaums.mposplugin.RequestHelper2.maskCardNumber;
import static com.chinaums.mposplugin.RequestHelper2.nonNullString;

import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class WithdrawResponse implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        // A null response leaves every transInfo field untouched.
        if (response == null) {
            return param;
        }
        param.transInfo.operator = nonNullString(response.operator);       // 操作员号，交易返回
        param.transInfo.merOrderId = nonNullString(response.merOrderId);     // 商户订单号，交易返回
        param.transInfo.orderId = nonNullString(response.orderId);          // 系统跟踪号，交易返回
        // maskCardNumber is applied before nonNullString, so only the masked card number is
        // stored.
        param.transInfo.pAccount = nonNullString(maskCardNumber(response.pAccount));         // 主账号，交易返回
        param.transInfo.amount = nonNullString(response.amount);         // 交易金额，交易返回
        param.transInfo.respInfo = nonNullString(response.respInfo);
        param.transInfo.billsMID = nonNullString(response.billsMID);       // 交易商户号，交易返回
        param.transInfo.billsTID = nonNullString(response.billsTID);       // 交易终端号，交易返回
        param.transInfo.dealDate = nonNullString(response.dealDate);       /// 到账日期
        return param;
    }
}
