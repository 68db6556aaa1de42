/*
 * Books a zero-amount order for a card balance query and, once the order is accepted, opens the
 * card swipe page with a TransactionInfo set up for that query. The booking itself belongs to the
 * AbstractBookAnOrderFragment base class; this class fills the request fields and handles the
 * success, failure and timeout outcomes. Failure and timeout return a result built for the
 * UMS_TRADE_QUERY_BALANCE transaction instead of going on to the swipe page.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;

import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;

public class QueryBalanceBookFragment extends AbstractBookAnOrderFragment {

    /**
     * Wraps ResponseBuilder.build with a ResponseParam that sets only the sub-code platform.
     */
    private String buildResponse(Const.Transaction trans, String platform,
                                 String code, String msg, String subCode, String subMsg) {
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = platform;
        return ResponseBuilder.build(trans, responseParam, null,
                code, msg, subCode, subMsg);
    }

    @Override
    protected void fillOrderRequest(ThirdPartyBookOrderAction.Request request, Bundle bundle) {
        // A balance query moves no money, so the booked amount is "0".
        request.amount = "0";
        request.msgType = "61000507";
    }

    private void jumpToSwipeCard(Bundle inBundle) {
        Bundle outBundle = new Bundle();
        TransactionInfo transactionInfo = new TransactionInfo();
        // IC cards are allowed and reversal is off for this transaction; contactless (qpass) is
        // enabled only on a smart POS.
        transactionInfo.supportICCard = true;
        transactionInfo.supportReversal = false;

        if (DeviceCapabilities.isSmartPos(getActivity(), true)) {
            transactionInfo.supportQpass = true;
        } else {
            transactionInfo.supportQpass = false;
        }

        // The order id was stored in this bundle by onOrderSuccess from the booking response.
        transactionInfo.orderId = inBundle.getString("orderId");
        transactionInfo.msgType = "21000507";
        transactionInfo.transactionType = 14;
        transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_query_balance);
        transactionInfo.hint = MyApplication.getResString(R.string.umsmpospi_pay_with_ic_hint);
        outBundle.putParcelable("TransactionInfo", transactionInfo);
        // Only the TransactionInfo is passed on; other entries of the incoming bundle are not.
        openPage2("page_swipe_card", outBundle, PageSwitcherConst.AnimType.NONE);
    }

    @Override
    protected void onOrderSuccess(ThirdPartyBookOrderAction.Response response, Bundle inBundle) {
        // Stored before the jump because jumpToSwipeCard reads the order id from this bundle.
        inBundle.putString("orderId", response.orderId);
        jumpToSwipeCard(inBundle);
    }

    @Override
    protected void onOrderFailure(BaseResponse baseResponse, String errorCode, String errorMsg, Bundle inBundle) {
        Bundle outBundle = new Bundle();
        outBundle.putString("resultStatus", "fail");
        outBundle.putString("resultInfo", errorMsg);
        String strResponse;
        // A non-empty error code is reported as a remote business error with the server's code; an
        // empty one as an app-side network failure.
        if (StringUtils2.isNotEmpty(errorCode)) {
            strResponse = buildResponse(Const.Transaction.UMS_TRADE_QUERY_BALANCE,
                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(),
                    errorCode, errorMsg);
        } else {
            strResponse = buildResponse(Const.Transaction.UMS_TRADE_QUERY_BALANCE,
                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                    Const.SUB.FAIL_NETWORK_N.getCode(), errorMsg);
        }

        outBundle.putString("ums_response", strResponse);
        returnPayResultFromPage(outBundle);
    }

    @Override
    protected void onOrderTimeout(Bundle inBundle) {
        Bundle outBundle = new Bundle();
        outBundle.putString("resultStatus", "fail");
        // A timeout is reported with status "fail", info "timeout" and a network error whose sub
        // message comes from FAIL_NETWORK_T.
        outBundle.putString("resultInfo", "timeout");
        String strResponse = buildResponse(Const.Transaction.UMS_TRADE_QUERY_BALANCE,
                Const.SUB_CODE_PLATFORM.APP.getCode(),
                Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                Const.SUB.FAIL_NETWORK_N.getCode(), Const.SUB.FAIL_NETWORK_T.getMsg());
        outBundle.putString("ums_response", strResponse);
        returnPayResultFromPage(outBundle);
    }
}
