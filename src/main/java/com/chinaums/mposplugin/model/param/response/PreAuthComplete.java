/*
 * Copies the fields of a pre-authorization-completion PayResponse onto the caller's ResponseParam,
 * changing param.transInfo in place and returning the same object. First, the remarks list is
 * turned into an id-to-value map. That map is the fallback for acqNo, billsMercName,
 * billsMercBranchName, operator and merOrderId whenever the matching top-level field is empty.
 * Every other field comes straight from the response. Each value passes through nonNullString, and
 * the card number and phone number are masked before they are stored.
 */
package com.chinaums.mposplugin.model.param.response;

import static com.chinaums.mposplugin.RequestHelper2.isNotEmpty;
import static com.chinaums.mposplugin.RequestHelper2.maskAccount;
import static com.chinaums.mposplugin.RequestHelper2.maskCardNumber;
import static com.chinaums.mposplugin.RequestHelper2.nonNullString;

import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.base.PayResponse;

import java.util.HashMap;
import java.util.Map;

public class PreAuthComplete implements IResponse<PayResponse> {

    @Override
    public ResponseParam parseResponse(PayResponse response, ResponseParam param) {
        // With no response, param goes back exactly as the caller left it, so any values already
        // in transInfo survive.
        if (response == null) {
            return param;
        }
        // If an id appears more than once, HashMap.put keeps the last value. A null or empty
        // remarks list leaves the map empty, so each fallback lookup returns null.
        Map<String, String> prtMap = new HashMap<>();
        if (response.remarks != null && response.remarks.size() > 0) {
            for (SignRemarkInfo info : response.remarks) {
                prtMap.put(info.id, info.value);
            }
        }
        // The top-level value wins when isNotEmpty accepts it; otherwise the remark with the same
        // id is used. For example, acqNo "" with a remark ("acqNo", "A1") stores "A1".
        param.transInfo.acqNo = nonNullString(isNotEmpty(response.acqNo) ? response.acqNo : prtMap.get("acqNo"));              // 清算网络
        param.transInfo.billsMercName = nonNullString(isNotEmpty(response.billsMercName) ? response.billsMercName : prtMap.get("billsMercName")); // 受卡方名称，交易返回
        param.transInfo.billsMercBranchName = nonNullString(isNotEmpty(response.billsMercBranchName) ? response.billsMercBranchName : prtMap.get("billsMercBranchName")); // 分公司名称，交易返回
        param.transInfo.operator = nonNullString(isNotEmpty(response.operator) ? response.operator : prtMap.get("operator"));      // 操作员号，交易返回
        param.transInfo.merOrderId = nonNullString(isNotEmpty(response.merOrderId) ? response.merOrderId : prtMap.get("merOrderId")); // 商户订单号，交易返回
        param.transInfo.billsMID = nonNullString(response.billsMID);      // 商户号，交易返回
        param.transInfo.billsTID = nonNullString(response.billsTID);      // 终端号，交易返回
        // deviceId is refreshed from PrefsStore only when the response carries a merchant number;
        // otherwise the earlier transInfo.deviceId is kept.
        if (isNotEmpty(response.billsMID)) {
            param.transInfo.deviceId = nonNullString(PrefsStore.getDeviceId());         // 设备号
        }
        param.transInfo.orderId = nonNullString(response.orderId);       // 系统跟踪号，交易返回
        param.transInfo.amount = nonNullString(response.amount);  // 交易金额，交易返回
        param.transInfo.currencyCode = nonNullString(response.currencyCode);   // 交易货币代码，交易返回
        param.transInfo.cardType = nonNullString(response.cardType);       // 卡类型，交易返回
        param.transInfo.orgId = nonNullString(response.orgId);          // 机构代码，交易返回
        param.transInfo.authNo = nonNullString(response.authNo);         // 授权码，交易返回
        param.transInfo.issNo = nonNullString(response.issNo);          // 发卡行代码，交易返回
        // Only the output of maskCardNumber reaches transInfo.pAccount.
        param.transInfo.pAccount = nonNullString(maskCardNumber(response.pAccount));          // 主账号，交易返回
        param.transInfo.cardOrgCode = nonNullString(response.cardOrgCode);
        param.transInfo.issBankName = nonNullString(response.issBankName);    // 发卡行名称
        param.transInfo.processCode = nonNullString(response.processCode);    // 交易处理码
        param.transInfo.voucherNo = nonNullString(response.voucherNo);      //凭证号
        param.transInfo.voucherDate = nonNullString(response.voucherDate);    //凭证日期
        param.transInfo.voucherTime = nonNullString(response.voucherTime);    //凭证时间
        param.transInfo.liqDate = nonNullString(response.liqDate);        //清算日期
        param.transInfo.serviceCode = nonNullString(response.serviceCode);    //服务码
        param.transInfo.refId = nonNullString(response.refId);          //检索参考号
        param.transInfo.merchantId = nonNullString(response.merchantId);     //商户编号
        param.transInfo.termId = nonNullString(response.termId);         //终端编号
        param.transInfo.batchNo = nonNullString(response.batchNo);        //批次号
        param.transInfo.dealDate = nonNullString(response.dealDate);       //到账日期
        // An empty phone number becomes null before nonNullString, so maskAccount is called only
        // on non-empty input.
        param.transInfo.phoneNumber = nonNullString( isNotEmpty(response.phoneNumber) ? maskAccount(response.phoneNumber) : null);      // 手机号

        // Returns the same instance that was passed in, now filled.
        return param;
    }
}
