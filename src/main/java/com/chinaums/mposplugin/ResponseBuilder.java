package com.chinaums.mposplugin;

import android.os.Bundle;

import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.DataFactory;
import com.chinaums.mposplugin.model.param.IResponse;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Builds what a plugin call returns to the host app: the "ums_response" JSON (main code and
 * message, sub code and message, the platform that produced the sub code, and the transaction's
 * data parsed from its reply), and the result Bundle ("resultStatus" success/fail/cancel,
 * "resultInfo" text, the TransactionInfo).
 *
 * The pages name the same operations differently (build/buildResponse/buildUmsResponse,
 * networkError/addNetworkError/..., businessError/addBusinessError/...); each name is kept and
 * delegates to one implementation.
 */
public final class ResponseBuilder {

    public static final String KEY_RESPONSE = "ums_response";
    public static final String KEY_STATUS = "resultStatus";
    public static final String KEY_INFO = "resultInfo";
    public static final String KEY_TRANSACTION = "TransactionInfo";

    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_CANCEL = "cancel";

    private ResponseBuilder() {
    }

    // ---------------------------------------------------------------- ums_response JSON

    /**
     * The ums_response JSON. rawResponse (may be null) is the transaction's reply; its fields go
     * into param through the transaction's parser (DataFactory), which sees the main code in
     * param.message as the parsers expect.
     */
    @SuppressWarnings("unchecked")
    public static String build(Const.Transaction transaction, ResponseParam param, Object rawResponse,
                               String mainCode, String mainMsg, String subCode, String subMsg) {
        if (param == null) {
            param = new ResponseParam();
        }
        param.code = mainCode;
        param.message = mainCode;
        if (rawResponse != null && transaction != null) {
            IResponse parser = DataFactory.createResponse(transaction);
            if (parser != null) {
                try {
                    ResponseParam parsed = parser.parseResponse(rawResponse, param);
                    if (parsed != null) {
                        param = parsed;
                    }
                } catch (ClassCastException e) {
                    // a reply of another transaction kind: its fields are left out
                }
            }
        }
        param.code = mainCode;
        param.message = mainMsg;
        JsonObject json = new Gson().toJsonTree(param).getAsJsonObject();
        json.addProperty("sub_code", subCode);
        json.addProperty("sub_msg", subMsg);
        return json.toString();
    }

    public static String buildResponse(Const.Transaction transaction, ResponseParam param, Object rawResponse,
                                       String mainCode, String mainMsg, String subCode, String subMsg) {
        return build(transaction, param, rawResponse, mainCode, mainMsg, subCode, subMsg);
    }

    public static String buildUmsResponse(Const.Transaction transaction, ResponseParam param, Object rawResponse,
                                          String mainCode, String mainMsg, String subCode, String subMsg) {
        return build(transaction, param, rawResponse, mainCode, mainMsg, subCode, subMsg);
    }

    // ---------------------------------------------------------------- result bundles

    /**
     * Marks the result as failed by a network error; resultDesc (or a default text) is the info.
     */
    public static Bundle networkError(Bundle bundle, int transactionType, String resultDesc) {
        Bundle result = bundle == null ? new Bundle() : bundle;
        result.putString(KEY_STATUS, STATUS_FAIL);
        result.putString(KEY_INFO, resultDesc != null ? resultDesc : Const.MAIN.NETWORK_ERROR.getMsg());
        result.putInt("transactionType", transactionType);
        return result;
    }

    public static Bundle addNetworkError(Bundle bundle, int transactionType, String resultDesc) {
        return networkError(bundle, transactionType, resultDesc);
    }

    public static Bundle appendNetworkError(Bundle bundle, int transactionType, String resultDesc) {
        return networkError(bundle, transactionType, resultDesc);
    }

    public static Bundle appendResultDesc(Bundle bundle, int transactionType, String resultDesc) {
        return networkError(bundle, transactionType, resultDesc);
    }

    public static Bundle buildNetworkErrorBundle(Bundle bundle, int transactionType, String resultDesc) {
        return networkError(bundle, transactionType, resultDesc);
    }

    public static Bundle buildNetworkErrorResult(Bundle bundle, int transactionType, String resultDesc) {
        return networkError(bundle, transactionType, resultDesc);
    }

    public static Bundle networkErrorBundle(Bundle bundle, int transactionType, String resultDesc) {
        return networkError(bundle, transactionType, resultDesc);
    }

    public static Bundle withNetworkError(Bundle bundle, int transactionType, String resultDesc) {
        return networkError(bundle, transactionType, resultDesc);
    }

    /**
     * Marks the result as cancelled, with desc as the info.
     */
    public static Bundle cancelBundle(Bundle bundle, int transactionType, String desc) {
        Bundle result = bundle == null ? new Bundle() : bundle;
        result.putString(KEY_STATUS, STATUS_CANCEL);
        result.putString(KEY_INFO, desc);
        result.putInt("transactionType", transactionType);
        return result;
    }

    /**
     * Puts the result text; the status is success unless one is already set.
     */
    public static Bundle putResultInfo(Bundle bundle, int transactionType, String result) {
        Bundle out = initResult(bundle, transactionType);
        out.putString(KEY_INFO, result);
        return out;
    }

    /**
     * Starts a result: success status and the transaction type, unless a status is already set.
     */
    public static Bundle initResult(Bundle bundle, int transactionType) {
        Bundle result = bundle == null ? new Bundle() : bundle;
        if (!result.containsKey(KEY_STATUS)) {
            result.putString(KEY_STATUS, STATUS_SUCCESS);
        }
        result.putInt("transactionType", transactionType);
        return result;
    }

    /**
     * Marks the result as failed by the server's answer: the transaction's resultDesc is the info
     * and the TransactionInfo goes along.
     */
    public static Bundle businessError(TransactionInfo transactionInfo, Bundle bundle) {
        Bundle result = bundle == null ? new Bundle() : bundle;
        result.putString(KEY_STATUS, STATUS_FAIL);
        if (transactionInfo != null) {
            result.putString(KEY_INFO, transactionInfo.resultDesc != null
                    ? transactionInfo.resultDesc : Const.MAIN.BUSNESS_ERROR.getMsg());
            result.putParcelable(KEY_TRANSACTION, transactionInfo);
        }
        return result;
    }

    public static Bundle addBusinessError(TransactionInfo transactionInfo, Bundle bundle) {
        return businessError(transactionInfo, bundle);
    }

    public static Bundle appendTransaction(TransactionInfo transactionInfo, Bundle bundle) {
        return businessError(transactionInfo, bundle);
    }

    public static Bundle appendTransactionInfo(TransactionInfo transactionInfo, Bundle bundle) {
        return businessError(transactionInfo, bundle);
    }

    public static Bundle buildBusinessErrorBundle(TransactionInfo transactionInfo, Bundle bundle) {
        return businessError(transactionInfo, bundle);
    }

    public static Bundle buildBusinessErrorResult(TransactionInfo transactionInfo, Bundle bundle) {
        return businessError(transactionInfo, bundle);
    }

    public static Bundle failureBundle(TransactionInfo transactionInfo, Bundle bundle) {
        return businessError(transactionInfo, bundle);
    }

    public static Bundle withBusinessError(TransactionInfo transactionInfo, Bundle bundle) {
        return businessError(transactionInfo, bundle);
    }

    /**
     * Adds the TransactionInfo to a result.
     */
    public static Bundle putTransactionInfo(Bundle bundle, TransactionInfo transactionInfo) {
        Bundle result = bundle == null ? new Bundle() : bundle;
        result.putParcelable(KEY_TRANSACTION, transactionInfo);
        return result;
    }

    public static Bundle putPayResponse(Bundle bundle, TransactionInfo transactionInfo) {
        return putTransactionInfo(bundle, transactionInfo);
    }

    public static Bundle buildResultBundle(TransactionInfo transactionInfo, Bundle bundle) {
        return putTransactionInfo(bundle, transactionInfo);
    }

    /**
     * A new result holding only the TransactionInfo.
     */
    public static Bundle buildResultBundle(TransactionInfo transactionInfo) {
        return putTransactionInfo(new Bundle(), transactionInfo);
    }

    public static Bundle buildBundle(TransactionInfo transactionInfo) {
        return buildResultBundle(transactionInfo);
    }

    public static Bundle toBundle(TransactionInfo transactionInfo) {
        return buildResultBundle(transactionInfo);
    }

    /**
     * A failed result of a call that did not get to a transaction: errorCode and message.
     */
    public static Bundle buildErrorResult(Bundle bundle, int errorCode, String message) {
        Bundle result = bundle == null ? new Bundle() : bundle;
        result.putString(KEY_STATUS, STATUS_FAIL);
        result.putString(KEY_INFO, message);
        result.putInt("errorCode", errorCode);
        return result;
    }

    public static Bundle failResult(Bundle bundle, int errorCode, String message) {
        return buildErrorResult(bundle, errorCode, message);
    }

    public static Bundle fillError(Bundle bundle, int errorCode, String message) {
        return buildErrorResult(bundle, errorCode, message);
    }
}
