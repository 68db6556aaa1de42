/*
 * Supplies the refund-specific steps of a pre-order flow by overriding the hooks of
 * AbstractBookAnOrderFragment. fillOrderRequest fills the booking request from the caller's
 * arguments. On success, the progress dialog is closed and the swipe-card page opens with a refund
 * TransactionInfo. Failure and timeout both funnel into sendFailureResult, which returns a
 * ums_response Bundle to the caller.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;

import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;

/**
 * 退款前期步骤，预下单
 */
public class RefundBookFragment extends AbstractBookAnOrderFragment
{
    @Override
    protected void fillOrderRequest(ThirdPartyBookOrderAction.Request request, Bundle argObj)
    {
        // Amount, operator and originOrderId are read from the arguments field rather than the
        // argObj parameter; extension is built from the whole arguments bundle by
        // StringUtils2.buildExtension.
        request.amount = arguments.getString("amount");
        // The booking request uses this fixed msgType, while the card step below sets a different
        // fixed value on TransactionInfo.
        request.msgType = "69901540";
        request.operatorId = arguments.getString("operator");
        request.originOrderId = arguments.getString("originOrderId");
        request.extension = StringUtils2.buildExtension(arguments);
    }

    /**
     * 预下单成功后，跳转刷卡界面
     */
    @Override
	protected void onOrderSuccess(ThirdPartyBookOrderAction.Response from, Bundle parseAppParams)
    {
        // The progress dialog is dismissed before the page switch so it does not stay over the
        // swipe-card page.
        DialogHelper.dismissProgress();
        startSwipeCard(parseAppParams);
    }

    private void startSwipeCard(Bundle parseAppParams)
    {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.orderId = parseAppParams.getString("orderId");
        transactionInfo.operator = parseAppParams.getString("operator");
        transactionInfo.signMobileNo = arguments.getString("consumerPhone");
        transactionInfo.memo = parseAppParams.getString("memo");
        transactionInfo.msgType = "29901540";
        transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_refundTitle);
        transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_refund);
        // The same transactionType 10 is used in sendFailureResult, so success and failure paths
        // map to the same Const.Transaction entry.
        transactionInfo.transactionType = 10;

        // For this flow, IC cards and Qpass are enabled and reversal is turned off.
        transactionInfo.supportICCard = true;
        transactionInfo.supportReversal = false;
        transactionInfo.supportQpass = true;
        // Overwrites the signMobileNo taken from arguments above, so the value from parseAppParams
        // is the one kept, even when it is null.
        transactionInfo.signMobileNo = parseAppParams.getString("consumerPhone");
        transactionInfo.signEmailNo = parseAppParams.getString("consumerEmail");
        transactionInfo.hint = MyApplication.getResString(R.string.umsmpospi_pay_with_ic_hint);
        // Stored under "TransactionInfo" in the same Bundle that is passed to the next page, which
        // is the key ResupplyVoucherFragment also reads.
        parseAppParams.putParcelable("TransactionInfo", transactionInfo);

        openPage2("page_swipe_card", parseAppParams, PageSwitcherConst.AnimType.NONE);
    }

    /**
     * 预下单失败，返回失败结果
     */
    @Override
	protected void onOrderFailure(BaseResponse from, String errorCode, String errorMsg, Bundle parseAppParams)
    {
        // Same split as the other pages: a non-empty errorCode means a server business error with
        // the server code kept; otherwise it is reported as an app-side network failure.
        if (StringUtils2.isNotEmpty(errorCode))
        {
            sendFailureResult(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);
        }
        else
        {
            sendFailureResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), errorMsg);
        }
    }

    /**
     * 预下单超时，返回超时结果
     */
    @Override
	protected void onOrderTimeout(Bundle parseAppParams)
    {
        sendFailureResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), MyApplication.getResString(R.string.umsmpospi_connect_timeout));
    }

    /**
     * Builds ums_response from the given codes, then lets ResponseBuilder add fields according to
     * the main code; for any main code other than the two handled, the Bundle holds only
     * ums_response.
     */
    private void sendFailureResult(String sub_code_platform, String mainCode, String mainMsg, String subCode, String subMsg)
    {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.transactionType = 10;
        transactionInfo.resultDesc = subMsg;

        Bundle resultBundle = new Bundle();
        ResponseParam param = new ResponseParam();
        param.sub_code_platform = sub_code_platform;
        resultBundle.putString("ums_response", ResponseBuilder.buildUmsResponse(//
                Const.Transaction.parseTransaction(transactionInfo.transactionType), //
                param, null, //
                mainCode, mainMsg, //
                subCode, subMsg));
        // Example: a timeout passes NETWORK_ERROR, so withNetworkError receives type 10 and the
        // connect-timeout text as resultDesc. Each helper's return value replaces resultBundle,
        // and that replacement is what gets returned.
        switch (Const.MAIN.parseMAIN(mainCode))
        {
        case NETWORK_ERROR:
            resultBundle = ResponseBuilder.withNetworkError(resultBundle, transactionInfo.transactionType, transactionInfo.resultDesc);
            break;
        case BUSNESS_ERROR:
            resultBundle = ResponseBuilder.withBusinessError(transactionInfo, resultBundle);
            break;
        default:
            break;
        }
        returnPayResultFromPage(resultBundle);
    }
}
