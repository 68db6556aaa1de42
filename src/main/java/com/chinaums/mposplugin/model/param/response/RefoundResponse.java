/*
 * Copies a refund PayResponse field by field into param.transInfo, with no remark fallback, and
 * then always builds a signing URL from refId, voucherNo and voucherDate. The host depends on
 * AppFlags.environment. Card and phone numbers are masked, and deviceId comes from PrefsStore only
 * when a merchant number is returned. A null response returns param with none of these fields,
 * signUrl included, changed.
 */
package com.chinaums.mposplugin.model.param.response;

import static com.chinaums.mposplugin.RequestHelper2.isNotEmpty;
import static com.chinaums.mposplugin.RequestHelper2.maskAccount;
import static com.chinaums.mposplugin.RequestHelper2.maskCardNumber;
import static com.chinaums.mposplugin.RequestHelper2.nonNullString;

import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

public class RefoundResponse implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        // Without a response there is nothing to map, and signUrl is left as the caller had it.
        if (response == null) {
            return param;
        }
        param.transInfo.billsMID = nonNullString(response.billsMID);      // 交易商户号，交易返回
        param.transInfo.billsMercName = nonNullString(response.billsMercName);     // 受卡方名称，交易返回
        param.transInfo.billsMercBranchName = nonNullString(response.billsMercBranchName);    // 分公司名称，交易返回
        param.transInfo.billsTID = nonNullString(response.billsTID);      // 交易终端号，交易返回
        // deviceId is written only with a non-empty billsMID; otherwise the existing
        // transInfo.deviceId stays.
        if (isNotEmpty(response.billsMID)) {
            param.transInfo.deviceId = nonNullString(PrefsStore.getDeviceId());         // 设备号
        }
        param.transInfo.orderId = nonNullString(response.orderId);       // 系统跟踪号
        param.transInfo.merOrderId = nonNullString(response.merOrderId);    // 商户订单号，交易返回
        param.transInfo.amount = nonNullString(response.amount);  // 交易金额，交易返回
        param.transInfo.currencyCode = nonNullString(response.currencyCode);   // 交易货币代码，交易返回
        param.transInfo.operator = nonNullString(response.operator);       // 操作员号，交易返回
        param.transInfo.cardType = nonNullString(response.cardType);       // 卡类型，交易返回
        param.transInfo.orgId = nonNullString(response.orgId);          // 机构代码，交易返回
        param.transInfo.authNo = nonNullString(response.authNo);         // 授权码，交易返回
        param.transInfo.acqNo = nonNullString(response.acqNo);          // 清算网络
        param.transInfo.issNo = nonNullString(response.issNo);          // 发卡行代码，交易返回
        // Only the masked card number is stored.
        param.transInfo.pAccount = nonNullString(maskCardNumber(response.pAccount));          // 主账号，交易返回
        param.transInfo.cardOrgCode = nonNullString(response.cardOrgCode);
        param.transInfo.issBankName = nonNullString(response.issBankName);    // 发卡行名称
        param.transInfo.processCode = nonNullString(response.processCode);    // 交易处理码
        param.transInfo.voucherNo = nonNullString(response.voucherNo);      // 凭证号，交易返回
        param.transInfo.voucherDate = nonNullString(response.voucherDate);    // 凭证日期
        param.transInfo.voucherTime = nonNullString(response.voucherTime);    // 凭证时间
        param.transInfo.liqDate = nonNullString(response.liqDate);        // 清算日期
        param.transInfo.serviceCode = nonNullString(response.serviceCode);    // 服务码
        param.transInfo.refId = nonNullString(response.refId);          // 检索参考号，交易返回
        param.transInfo.merchantId = nonNullString(response.merchantId);     // 商户编号，交易返回
        param.transInfo.termId = nonNullString(response.termId);         // 终端编号，交易返回
        param.transInfo.batchNo = nonNullString(response.batchNo);        // 批次号
        param.transInfo.dealDate = nonNullString(response.dealDate);       /// 到账日期
        // An empty phone number goes to nonNullString as null instead of being masked.
        param.transInfo.phoneNumber = nonNullString( isNotEmpty(response.phoneNumber) ? maskAccount(response.phoneNumber) : null);      // 手机号

        // Either production value selects the production host, and every other environment value
        // selects the test host. For example, environment equal to Const.Env.PRODUCTION_ALT gives
        // the production URL.
        if(Const.Env.PRODUCTION.equals(AppFlags.environment) || Const.Env.PRODUCTION_ALT.equals(AppFlags.environment)) {
            // The URL uses the raw response fields rather than transInfo values. Each part passes
            // through nonNullString, so a URL is built even when refId or voucherNo is missing.
            param.transInfo.signUrl = "https://mpos.payments.example/commonSign/?refId=" + nonNullString(response.refId) + "&voucherNo=" + nonNullString(response.voucherNo) + "&settlementDate=" + nonNullString(response.voucherDate);
        } else {
            param.transInfo.signUrl = "https://test.payments.example/server-info/commonSign/?refId=" + nonNullString(response.refId) + "&voucherNo=" + nonNullString(response.voucherNo) + "&settlementDate=" + nonNullString(response.voucherDate);
        }

        // Returns the same param, now holding the mapped fields and signUrl.
        return param;
    }
}
