/*
 * Books a pre-authorisation order, checks the booked order's state on the server, and then either
 * moves on to the card swipe page or ends the flow with an error result. It overrides the booking
 * hooks of AbstractBookAnOrderFragment: fillOrderRequest sets the amount, message type and
 * extension, and the success, failure and timeout hooks decide where the flow goes. After a
 * successful booking, the order is queried by orderId and merOrderId, and its orderState chooses
 * between goToSwipeCard and showErrorResult. Every error path in this class goes through
 * showErrorResult, which returns a JSON result bundle built for transaction type 5.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;

import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.GetOrderInfoAction;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;

public class PreAuthBookFragment extends AbstractBookAnOrderFragment {
    @Override
    protected void fillOrderRequest(ThirdPartyBookOrderAction.Request requset, Bundle bundle) {
        // The amount and the extension come from this fragment's arguments, not from the passed
        // bundle; buildExtension is given the whole arguments bundle.
        requset.amount = arguments.getString("amount");
        requset.msgType = "69901543";
        requset.extension = StringUtils2.buildExtension(arguments);

    }

    @Override
    protected void onOrderSuccess(ThirdPartyBookOrderAction.Response response, final Bundle bundle) {
        // Closes any dialog shown through DialogHelper before the order state query starts.
        DialogHelper.dismiss();
        GetOrderInfoAction.Request request = new GetOrderInfoAction.Request();
        // The query identifies the order by the orderId and merOrderId held in the booking bundle.
        request.orderId = bundle.getString("orderId");
        request.merOrderId = bundle.getString("merOrderId");
        request.noDetailInfo = "";
        requestServerFromPage(request,
                NetManager.TIMEOUT.NORMAL,
                ThirdPartyGetOrderInfoAction.Response.class,
                true,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Context context, BaseResponse baseResponse) {
                        ThirdPartyGetOrderInfoAction.Response response = (ThirdPartyGetOrderInfoAction.Response) baseResponse;
                        // orderState is compared as a string with the literal on the left, so a
                        // null state does not throw and falls through to the last branch.
                        String orderState = response.orderState;

                        // Only states 0 and 2 go on to card swipe. State 1 uses
                        // authorder_have_been_paid, 3 uses authorder_be_ordering, 4 uses
                        // authorder_be_canceled, and 5 and 9 share authorder_be_canceling. Any
                        // other state gets order_have_to_pay. Every error branch uses the REMOTE
                        // platform code and the FAIL_N sub code.
                        if ("2".equals(orderState) || "0".equals(orderState)) {
                            goToSwipeCard(bundle);
                        } else if ("1".equals(orderState)) {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    Const.SUB.FAIL_N.getCode(),
                                    getResources().getString(R.string.umsmpospi_authorder_have_been_paid));

                        } else if ("3".equals(orderState)) {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    Const.SUB.FAIL_N.getCode(),
                                    getResources().getString(R.string.umsmpospi_authorder_be_ordering));
                        } else if ("4".equals(orderState)) {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    Const.SUB.FAIL_N.getCode(),
                                    getResources().getString(R.string.umsmpospi_authorder_be_canceled));
                        } else if ("5".equals(orderState)) {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    Const.SUB.FAIL_N.getCode(),
                                    getResources().getString(R.string.umsmpospi_authorder_be_canceling));
                        } else if ("9".equals(orderState)) {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    Const.SUB.FAIL_N.getCode(),
                                    getResources().getString(R.string.umsmpospi_authorder_be_canceling));
                        } else {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    Const.SUB.FAIL_N.getCode(),
                                    getResources().getString(R.string.umsmpospi_order_have_to_pay));
                        }

                    }

                    @Override
                    public void onError(Context context, String code, String msg, BaseResponse baseResponse) {
                        // A non-empty code is reported as a server business error with that code
                        // and message. An empty code becomes a network error with sub code
                        // FAIL_NETWORK_N and the message as received.
                        if (StringUtils2.isNotEmpty(code)) {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    code,
                                    msg);
                        } else {
                            showErrorResult(
                                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(),
                                    Const.SUB.FAIL_NETWORK_N.getCode(),
                                    msg);
                        }
                    }

                    @Override
                    public void onTimeout(Context context) {
                        // A query timeout is reported as a network error with the connect-timeout
                        // text.
                        showErrorResult(
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_N.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_connect_timeout));
                    }
                });
    }

    /**
     * 返回预授权错误结果
     */
    private void showErrorResult(String platform, String MAIN, String mainMsg, String sub, String msg) {
        // The result is built from a fresh TransactionInfo rather than from the booked order, with
        // type 5 and resultDesc set to msg.
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.transactionType = 5;
        transactionInfo.resultDesc = msg;
        Bundle resultBundle = new Bundle();
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = platform;
        resultBundle.putString("ums_response", ResponseBuilder.buildResponse(
                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                responseParam,
                null,
                MAIN,
                mainMsg,
                sub,
                msg));
        // The main code decides what is appended: network-error fields for NETWORK_ERROR, the
        // transaction fields for BUSNESS_ERROR, and nothing for any other code.
        switch (Const.MAIN.parseMAIN(MAIN)) {
            case NETWORK_ERROR:
                resultBundle = ResponseBuilder.appendNetworkError(resultBundle, transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                resultBundle = ResponseBuilder.appendTransactionInfo(transactionInfo, resultBundle);
                break;
            default:
                break;
        }
        returnPayResultFromPage(resultBundle);
    }

    /**
     * Builds the TransactionInfo for the swipe page: supportICCard and supportQpass are on,
     * reversal is off, the ids come from the booking bundle, and the msgType and pre-auth titles
     * are fixed. The info is stored in that same bundle, so the other booking values in it travel
     * to page_swipe_card as well.
     */
    private void goToSwipeCard(Bundle bundle) {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.supportICCard = true;
        transactionInfo.supportQpass = true;
        transactionInfo.supportReversal = false;
        transactionInfo.orderId = bundle.getString("orderId");
        transactionInfo.merOrderId = bundle
                .getString("merOrderId");
        transactionInfo.transactionType = 5;
        transactionInfo.hint = MyApplication.getResString(R.string.umsmpospi_pay_with_ic_hint);
        transactionInfo.supportReversal = false;
        transactionInfo.msgType = "29901543";
        // Set to the string Support or UnSupport by getDebitCardSupport.
        transactionInfo.isSupportDebitCard = getDebitCardSupport(bundle);
        transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_pre_auth);
        transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_pre_auth);
        // The phone number is read from the booking bundle, but the email is read from this
        // fragment's arguments.
        transactionInfo.signMobileNo = bundle.getString("consumerPhone");
        transactionInfo.signEmailNo = arguments.getString("consumerEmail");
        bundle.putParcelable("TransactionInfo",
                transactionInfo);

        openPage2(
                "page_swipe_card",
                bundle,
                PageSwitcherConst.AnimType.NONE);
    }


    /**
     * The isSupportDebitCard value "1" gives Support, and any other integer, such as "0", gives
     * UnSupport. A missing or non-numeric value (null, "", "yes") makes parseInt throw; the
     * exception is logged and the result is also UnSupport.
     */
    private String getDebitCardSupport(Bundle bundle) {
        try {
            int cardSupportInt = Integer.parseInt(bundle.getString("isSupportDebitCard"));
            return cardSupportInt == 1 ? "Support" : "UnSupport";
        } catch (Exception ex) {
            LogUtil2.error(ex.getLocalizedMessage());
            return "UnSupport";
        }
    }

    @Override
    protected void onOrderFailure(final BaseResponse baseResponse, String code, String msg, Bundle bundle) {
        if (StringUtils2.isNotEmpty(code)) {
            showErrorResult(
                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                    code,
                    msg);
        } else {
            showErrorResult(
                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.NETWORK_ERROR.getCode(),
                    Const.MAIN.NETWORK_ERROR.getMsg(),
                    Const.SUB.FAIL_NETWORK_N.getCode(),
                    msg);
        }
    }

    @Override
    protected void onOrderTimeout(Bundle bundle) {
        // A booking timeout is reported as a network error with the connect-timeout text.
        showErrorResult(
                Const.SUB_CODE_PLATFORM.APP.getCode(),
                Const.MAIN.NETWORK_ERROR.getCode(),
                Const.MAIN.NETWORK_ERROR.getMsg(),
                Const.SUB.FAIL_NETWORK_N.getCode(),
                MyApplication.getResString(R.string.umsmpospi_connect_timeout));
    }
}
