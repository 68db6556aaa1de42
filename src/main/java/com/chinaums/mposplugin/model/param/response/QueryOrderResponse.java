/*
 * Maps a third-party order-query result onto param.transInfo and derives a signing URL. The detail
 * list resultSet is turned into a key-to-value map, and it must be non-null because it is iterated
 * directly. Some fields come only from that map and some only from top-level response fields.
 * payState, orderId, merOrderId, authNo and bankCardId prefer the top-level value and fall back to
 * the map. The signUrl decision then looks at merchant type, issNo, deviceId and txnType, and the
 * environment flag picks the host. A null response returns param unchanged.
 */
package com.chinaums.mposplugin.model.param.response;

import static com.chinaums.mposplugin.RequestHelper2.isNotEmpty;
import static com.chinaums.mposplugin.RequestHelper2.maskCardNumber;
import static com.chinaums.mposplugin.RequestHelper2.nonNullString;

import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;

import java.util.HashMap;
import java.util.Map;

public class QueryOrderResponse implements IResponse<ThirdPartyGetOrderInfoAction.Response> {

    @Override
    public ResponseParam parseResponse(ThirdPartyGetOrderInfoAction.Response response, ResponseParam param) {
        if (response == null) {
            return param;
        }
        Map<String, String> prtMap = new HashMap<>();
        // Duplicate detail keys keep the last value. Keys missing from resultSet make the matching
        // map-only fields below nonNullString(null).
        for (TransactionDetailResultInfo info : response.resultSet) {
            prtMap.put(info.detailKey, info.detailValue);
        }
        // The top-level value is wrapped in nonNullString before the isNotEmpty test. For example,
        // a null payState is tested as nonNullString(null), and if that is empty, the map's
        // "payState" entry is used instead.
        param.transInfo.payState = nonNullString(isNotEmpty(nonNullString(response.payState)) ? nonNullString(response.payState) : nonNullString(prtMap.get("payState")));  // 交易状态
        param.transInfo.billsMID = nonNullString(prtMap.get("billsMID"));     // 交易商户号，交易返回
        param.transInfo.billsMercName = nonNullString(response.billsMercName);        // 受卡方名称
        param.transInfo.billsMercBranchName = nonNullString(response.merchantName);       // 商户名称，交易返回
        param.transInfo.billsTID = nonNullString(prtMap.get("billsTID"));     // 交易终端号，交易返回
        // deviceId comes from the response here, not from PrefsStore, and is written whether or
        // not it is empty.
        param.transInfo.deviceId = nonNullString(response.deviceId);            // 设备号
        param.transInfo.orderId = nonNullString(isNotEmpty(nonNullString(response.orderId)) ? nonNullString(response.orderId) : nonNullString(prtMap.get("orderId"))); // 系统跟踪号，交易返回
        param.transInfo.merOrderId = nonNullString(isNotEmpty(nonNullString(response.merOrderId)) ? nonNullString(response.merOrderId) : nonNullString(prtMap.get("merOrderId"))); // 商户订单号，交易返回
        param.transInfo.amount = nonNullString(prtMap.get("amount"));   // 交易金额，交易返回
        param.transInfo.txnType = nonNullString(prtMap.get("txnType"));     // 交易类型，交易返回
        param.transInfo.currencyCode = nonNullString(response.currencyCode);       // 交易货币代码，交易返回
        param.transInfo.operator = nonNullString(response.Operator);           // 操作员号，交易返回
        param.transInfo.cardType = nonNullString(response.cardType);           // 卡类型，交易返回
        // orgId is read from the map key "originId", not "orgId".
        param.transInfo.orgId = nonNullString(prtMap.get("originId"));      // 机构代码，交易返回
        param.transInfo.authNo = nonNullString(isNotEmpty(nonNullString(response.authNo)) ? nonNullString(response.authNo) : nonNullString(prtMap.get("authNo")));          // 授权码，交易返回
        param.transInfo.acqNo = nonNullString(response.acqNo);              // 清算网络
        param.transInfo.issNo = nonNullString(response.issNo);              // 发卡行代码，交易返回
        // The card id is chosen first (top-level bankCardId, else the map's "bankCardId") and only
        // then masked. The unmasked full number is stored separately in fullPAccount below.
        param.transInfo.pAccount = nonNullString(maskCardNumber(isNotEmpty(nonNullString(response.bankCardId)) ? nonNullString(response.bankCardId) : nonNullString(prtMap.get("bankCardId"))));  // 主账号，交易返回
        param.transInfo.cardOrgCode = nonNullString(response.cardOrgCode);
        param.transInfo.issBankName = nonNullString(response.issBankName);        // 发卡行名称
        param.transInfo.processCode = nonNullString(response.processCode);        // 交易处理码
        // voucherNo comes from the map key "posSeqId", the same value used as voucherNo in the
        // signing URL.
        param.transInfo.voucherNo = nonNullString(prtMap.get("posSeqId"));     // 凭证号，交易返回
        param.transInfo.voucherDate = nonNullString(response.voucherDate);        // 凭证日期
        param.transInfo.voucherTime = nonNullString(response.voucherTime);        // 凭证时间
        param.transInfo.liqDate = nonNullString(response.liqDate);            // 清算日期
        param.transInfo.refId = nonNullString(prtMap.get("refId"));         // 检索参考号，交易返回
        param.transInfo.merchantId = nonNullString(prtMap.get("merchantId"));    // 商户编号，交易返回
        param.transInfo.termId = nonNullString(prtMap.get("termId"));        // 终端编号，交易返回
        param.transInfo.batchNo = nonNullString(response.batchNo);            // 批次号
        param.transInfo.serviceCode = nonNullString(response.serviceCode);        // 服务码
        // dealDate takes the map's "platTime" value.
        param.transInfo.dealDate = nonNullString(prtMap.get("platTime"));     // 平台交易时间
        param.transInfo.referSystemId = nonNullString(response.refersystemid);      // 参考系统标识号，交易返回
        param.transInfo.fullPAccount = nonNullString(response.fullPAccount);       // 全卡号
        param.transInfo.signState = nonNullString(prtMap.get("signState"));    // 签名标识，交易返回

        // signUrl is empty when merchantType is "1", when issNo is "0001" or "0002", when deviceId
        // is null, or when txnType is any of 预授权, 预授权撤销, 预授权完成 or 预授权完成撤销. Only otherwise is a URL
        // built. These equals calls need getMerchantInfo(), merchantType, issNo and txnType to be
        // non-null. For example, merchantType "2", issNo "0003" and txnType "消费" with a deviceId
        // lead to a URL.
        if (!SessionState.getMerchantInfo().merchantType.equals("1")) {
            if (!param.transInfo.issNo.equals("0001") && !param.transInfo.issNo.equals("0002")) {
                if (param.transInfo.deviceId != null && !param.transInfo.txnType.equals("预授权") && !param.transInfo.txnType.equals("预授权撤销")
                        && !param.transInfo.txnType.equals("预授权完成") && !param.transInfo.txnType.equals("预授权完成撤销")) {
                    // Both production environment values choose the production host, and any other
                    // environment goes to the test host. settlementDate is taken from voucherDate.
                    if (Const.Env.PRODUCTION.equals(AppFlags.environment) || Const.Env.PRODUCTION_ALT.equals(AppFlags.environment)) {
                        // refId in the query is the response's top-level field, while
                        // transInfo.refId above came from the map key "refId", so the two can
                        // differ.
                        param.transInfo.signUrl = "https://mpos.payments.example/commonSign/?refId=" + nonNullString(response.refId) + "&voucherNo=" + nonNullString(prtMap.get("posSeqId")) + "&settlementDate=" + nonNullString(response.voucherDate);
                    } else {
                        param.transInfo.signUrl = "https://test.payments.example/server-info/commonSign/?refId=" + nonNullString(response.refId) + "&voucherNo=" + nonNullString(prtMap.get("posSeqId")) + "&settlementDate=" + nonNullString(response.voucherDate);
                    }
                } else {
                    // Reached when deviceId is null or txnType is one of the four
                    // pre-authorization types.
                    param.transInfo.signUrl = "";        // H5地址，签名用
                }
            } else {
                // Reached when issNo is "0001" or "0002".
                param.transInfo.signUrl = "";        // H5地址，签名用
            }
        } else {
            // Reached when the merchant type is "1".
            param.transInfo.signUrl = "";        // H5地址，签名用
        }

        return param;
    }
}
