/*
 * Runs the pre-authorization completion flow: fillOrderRequest fills the booking request, and the
 * onOrder* hooks react to the booking result. After a successful booking, the flow either opens
 * the card swipe page or calls requestPreAuthComplete to complete on the server. A successful
 * completion opens the electronic voucher page. Every failure or timeout, from booking or from
 * completion, goes through sendResult, which returns a JSON response in a bundle to the calling
 * page.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;

import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.PreAuthorizationCompleteAction;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.chinaums.mposplugin.RequestCallback;

/**
 * 预授权完成预订单Fragment
 */
public class PreAuthCompleteBookFragment extends AbstractBookAnOrderFragment {

    /**
     * Builds the failure response: the JSON from ResponseBuilder goes under "ums_response".
     * mainCode is then parsed back to a MAIN value, so NETWORK_ERROR and BUSNESS_ERROR pass that
     * bundle through their own builder and keep what it returns, while any other code returns the
     * bundle unchanged.
     */
    private void sendResult(String sub_code_platform, String mainCode, String mainMsg, String subCode, String resultDesc) {
        TransactionInfo transactionInfo = new TransactionInfo();
        // Type 6 is the same value used in onOrderSuccess and in buildTransactionBundle, so
        // parseTransaction maps all three to one transaction kind.
        transactionInfo.transactionType = 6;
        transactionInfo.resultDesc = resultDesc;

        Bundle bundle = new Bundle();

        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = sub_code_platform;
        String responseJson = ResponseBuilder.buildResponse(
                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                responseParam, null, mainCode, mainMsg, subCode, resultDesc);
        bundle.putString("ums_response", responseJson);

        // For example, onOrderTimeout passes the NETWORK_ERROR code, so the first case runs with
        // the connect-timeout text as resultDesc.
        Const.MAIN main = Const.MAIN.parseMAIN(mainCode);
        switch (main) {
            case NETWORK_ERROR:
                bundle = com.chinaums.mposplugin.ResponseBuilder.buildNetworkErrorResult(bundle,
                        transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                bundle = com.chinaums.mposplugin.ResponseBuilder.buildBusinessErrorResult(transactionInfo, bundle);
                break;
            default:
                break;
        }
        returnPayResultFromPage(bundle);
    }

    /**
     * Sends the completion request with the order id and the bills MID/TID carried in lastData;
     * the outcome arrives in one of the three callbacks below, and each of them first dismisses
     * the loading dialog.
     */
    private void requestPreAuthComplete(final Bundle lastData) {
        PreAuthorizationCompleteAction.PreAuthorizationCompleteRequest request = new PreAuthorizationCompleteAction.PreAuthorizationCompleteRequest();
        request.orderId = lastData.getString("orderId");
        request.msgType = "29902543";
        request.billsMID = lastData.getString("billsMID");
        request.billsTID = lastData.getString("billsTID");

        requestServerFromPage(request,
                NetManager.TIMEOUT.NORMAL, PayResponse.class,
                true, new RequestCallback() {
                    @Override
                    public void onSuccess(Context context, BaseResponse baseResponse) {
                        DialogHelper.dismissLoading();

                        // The cast holds because PayResponse.class is passed as the response type
                        // to requestServerFromPage.
                        PayResponse response = (PayResponse) baseResponse;
                        TransactionInfo transactionInfo = new TransactionInfo();
                        transactionInfo.payResponse = response;
                        transactionInfo.orderId = response.orderId;
                        transactionInfo.supportQpass = false;
                        // The amount is parsed as a decimal integer, for example "100" becomes
                        // 100L; a null or non-numeric string throws NumberFormatException here.
                        transactionInfo.amount = Long.parseLong(response.amount);
                        transactionInfo.signMobileNo = lastData.getString("consumerPhone");
                        transactionInfo.signEmailNo = arguments.getString("consumerEmail");
                        transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_pre_auth_complete);
                        String needSignPic = lastData.getString("needSignPic");


                        // The voucher page gets the transaction bundle built from arguments with
                        // type 6, plus the TransactionInfo and the needSignPic flag copied from
                        // lastData.
                        Bundle bundle = buildTransactionBundle(arguments, transactionInfo, 6);
                        bundle.putParcelable("TransactionInfo", transactionInfo);
                        bundle.putString("needSignPic", needSignPic);

                        openPage2("page_electric_voucher", bundle, PageSwitcherConst.AnimType.NONE);
                    }

                    @Override
                    public void onError(Context context, String errCode, String errDesc, BaseResponse baseResponse) {
                        DialogHelper.dismissLoading();

                        // A non-empty errCode means the server answered, so it is passed on as a
                        // business error with the server's code and text. An empty one is reported
                        // the same way as onTimeout: a network error with FAIL_NETWORK_T and the
                        // trade-timeout text.
                        if (StringUtils2.isNotEmpty(errCode)) {
                            sendResult(Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    errCode, errDesc);
                        } else {
                            sendResult(Const.SUB_CODE_PLATFORM.APP.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(),
                                    Const.SUB.FAIL_NETWORK_T.getCode(),
                                    MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));
                        }
                    }

                    @Override
                    public void onTimeout(Context context) {
                        DialogHelper.dismissLoading();

                        sendResult(Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_T.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));
                    }
                });
    }

    @Override
    protected void fillOrderRequest(ThirdPartyBookOrderAction.Request request, Bundle lastData) {
        // A non-empty "amount" wins; otherwise "finAmount" is used. For example, amount "" and
        // finAmount "500" gives "500", and if both keys are missing the amount stays null.
        if (arguments.getString("amount") != null && !arguments.getString("amount").isEmpty()) {
            request.amount = arguments.getString("amount");
        } else {
            request.amount = arguments.getString("finAmount");
        }
        request.msgType = "69902543";
        request.authNo = arguments.getString("originAuthNo");
        request.originOrderId = arguments.getString("originOrderId");
        request.extension = StringUtils2.buildExtension(arguments);
    }

    @Override
    protected void onOrderSuccess(ThirdPartyBookOrderAction.Response response, Bundle lastData) {
        // A missing key reads as false, so by default completion goes straight to the server
        // request instead of the swipe page.
        boolean useBankcard = lastData.getBoolean("isUseBankcard", false);//是否用刷卡模式完成预授权
        if (useBankcard) {
            TransactionInfo transactionInfo = new TransactionInfo();
            transactionInfo.orderId = lastData.getString("orderId");
            transactionInfo.supportICCard = true;
            transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_pre_auth_complete);
            transactionInfo.transactionType = 6;
            // Same msgType as the server completion request in requestPreAuthComplete, so both
            // paths complete with one message type.
            transactionInfo.msgType = "29902543";
            transactionInfo.signMobileNo = lastData.getString("consumerPhone");//签购单手机号
            transactionInfo.signEmailNo = lastData.getString("consumerEmail");//签购单邮箱

            // The TransactionInfo is stored in lastData itself, and lastData is the bundle handed
            // to the swipe page.
            lastData.putParcelable("TransactionInfo", transactionInfo);

            openPage2("page_swipe_card", lastData, PageSwitcherConst.AnimType.NONE);
        } else {
            requestPreAuthComplete(lastData);
        }
    }

    @Override
    protected void onOrderFailure(BaseResponse baseResponse, String code, String msg, Bundle lastData) {
        // Same split as the completion onError, but the network case uses FAIL_NETWORK_N and
        // forwards the given msg unchanged.
        if (StringUtils2.isNotEmpty(code)) {
            sendResult(Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                    code, msg);
        } else {
            sendResult(Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.NETWORK_ERROR.getCode(),
                    Const.MAIN.NETWORK_ERROR.getMsg(),
                    Const.SUB.FAIL_NETWORK_N.getCode(),
                    msg);
        }
    }

    @Override
    protected void onOrderTimeout(Bundle lastData) {
        // A booking timeout is reported with FAIL_NETWORK_N and the connect-timeout text, unlike
        // the completion timeout, which uses FAIL_NETWORK_T.
        sendResult(Const.SUB_CODE_PLATFORM.APP.getCode(),
                Const.MAIN.NETWORK_ERROR.getCode(),
                Const.MAIN.NETWORK_ERROR.getMsg(),
                Const.SUB.FAIL_NETWORK_N.getCode(),
                MyApplication.getResString(R.string.umsmpospi_connect_timeout));
    }
}
