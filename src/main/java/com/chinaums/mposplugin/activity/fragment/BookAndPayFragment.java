/*
 * Chooses between two server flows by payType. For CSCANB it requests a QR code and opens the QR
 * presentation page. For every other type, the base class places an order and onOrderSuccess
 * routes to a mobile-scan activity, an order confirmation, an authentication page or a card-swipe
 * page. buildTransactionBundle and buildMobileTransactionInfo turn the arguments bundle into a
 * TransactionInfo for the next step. Each failure or timeout, from either flow, ends in
 * handleBusinessResult, which builds an error bundle and returns it as the pay result.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.VerifyElements;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.GetQrCodeAction;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.google.zxing.client.activity.LandscapeMipcaActivityCapture;
import com.google.zxing.client.activity.MipcaActivityCapture;

import java.util.List;

public class BookAndPayFragment extends AbstractBookAnOrderFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first and has already skipped the order for CSCANB, so exactly one of the two
        // requests is started on each creation.
        super.onActivityCreated(savedInstanceState);
        String payTypeString = arguments.getString("payType", "");
        if ("CSCANB".equalsIgnoreCase(payTypeString)) {
            requestQrCode();
        }
    }

    private void requestQrCode() {
        // 设置请求
        GetQrCodeAction.Request request = new GetQrCodeAction.Request();
        request.amount = arguments.getString("amount");
        request.billsMID = arguments.getString("billsMID");
        request.billsTID = arguments.getString("billsTID");
        request.merOrderId = arguments.getString("merOrderId");

        // 执行请求
        final long start = System.currentTimeMillis();
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL,
                GetQrCodeAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse result) {
                GetQrCodeAction.Response response = (GetQrCodeAction.Response) result;
                // All seven response fields are stored in the shared bundle before the QR page
                // opens; merOrderId is overwritten with the server's value.
                arguments.putString("billQRCode", response.billQRCode);
                arguments.putString("billNo", response.billNo);
                arguments.putString("billDate", response.billDate);
                arguments.putString("orderId", response.orderId);
                arguments.putString("merOrderId", response.merOrderId);
                arguments.putString("currencyCode", response.currencyCode);
                arguments.putString("billsMercName", response.billsMercName);
                MySlf4jLog.info(LOG, "##获取二维码字符串：成功。"
                        + " billQRCode=" + response.billQRCode
                        + StringUtils2.elapsedTime(start));
                DialogHelper.dismissLoading();

                openPage2("page_qr_code_present", arguments, PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse result) {
                MySlf4jLog.info(LOG, "##获取二维码字符串：失败。"
                        + " errorCode=" + errorCode
                        + " errorMsg=" + errorMsg
                        + StringUtils2.elapsedTime(start));
                DialogHelper.dismissLoading();

                // QR failures and timeouts reuse the order hooks, so the caller receives them
                // exactly like a failed order.
                onOrderFailure(result, errorCode, errorMsg, arguments);
            }

            @Override
            public void onTimeout(Context context) {
                DialogHelper.dismissLoading();
                MySlf4jLog.info(LOG, "##获取二维码字符串：超时。" + StringUtils2.elapsedTime(start));
                onOrderTimeout(arguments);
            }
        });
    }

    @Override
    protected void fillOrderRequest(ThirdPartyBookOrderAction.Request request, Bundle bundle) {
        request.amount = arguments.getString("amount");
        // Each hg field is copied only when it is non-empty, so a null or empty value leaves the
        // request field unset. The method reads the inherited arguments, which is the same bundle
        // the base class passes in as bundle.
        if (!TextUtils.isEmpty(arguments.getString("hg1"))) {
            request.hg1 = arguments.getString("hg1");
        }
        if (!TextUtils.isEmpty(arguments.getString("hg2"))) {
            request.hg2 = arguments.getString("hg2");
        }
        if (!TextUtils.isEmpty(arguments.getString("hg3"))) {
            request.hg3 = arguments.getString("hg3");
        }

        // For PREPAIDCARD the request gets a fixed msgType and the orgCode argument; other pay
        // types leave both unset.
        if ("PREPAIDCARD".equalsIgnoreCase(arguments.getString("payType"))) {
            request.msgType = "10021365";
            request.orgCode = arguments.getString("orgCode");
        }

        // extension is derived from the whole arguments bundle by StringUtils2.getExtension.
        request.extension = StringUtils2.getExtension(arguments);
    }

    @Override
    protected void onOrderSuccess(ThirdPartyBookOrderAction.Response orderResponse, Bundle doMix) {
        doMix.putString("orderId", orderResponse.orderId);
        doMix.putString("orderTime", orderResponse.orderTime);
        String payTypeString = doMix.getString("payType", "");
        // POSMPAY orders go to mobile payment. With no serialNum argument (empty by default), a
        // scanner activity is started for a result with request code 4096, using the landscape
        // variant when DeviceConfig.isPad is set. With a serialNum, the activity's mobilePay is
        // called directly.
        if ("POSMPAY".equalsIgnoreCase(payTypeString)) {
            String serialNum = arguments.getString("serialNum", "");
            if ("".equals(serialNum)) {
                Intent intent = new Intent();
                LogUtil2.debug("Env.isPadVersion = " + DeviceConfig.isPad);
                if (DeviceConfig.isPad) {
                    intent.setClass(getActivity(), LandscapeMipcaActivityCapture.class);
                } else {
                    intent.setClass(getActivity(), MipcaActivityCapture.class);
                }
                intent.putExtra("TransactionInfo", buildMobileTransactionInfo());
                ((UmsMposActivity) getActivity()).startActivityForResult(intent, 4096);
            } else {
                ((UmsMposActivity) getActivity()).mobilePay(serialNum, buildMobileTransactionInfo(), 4);
            }
        } else {
            // need_sign becomes true if any verify element other than acctNo is marked "1"; a
            // valid acctNo element is only recorded in the merchant's verifyElementsMap. Example:
            // acctNo marked "1" plus another element marked "1" gives true, while acctNo alone
            // gives false. A null list leaves it false.
            boolean need_sign = false;
            MerchantInfo merchantInfo = MerchantInfoHolder.getMerchantInfo();
            List<VerifyElements> list = merchantInfo.verifyElementsList;
            if (list != null) {
                for (VerifyElements ve : list) {
                    if ("1".equals(ve.isVaild)) {
                        if ("acctNo".equals(ve.name)) {
                            merchantInfo.verifyElementsMap.put(ve.name, ve.isVaild);
                        }
                    }
                    if ("1".equals(ve.isVaild) && !"acctNo".equals(ve.name)) {
                        need_sign = true;
                    }
                }
            }
            // isShowOrderInfo takes precedence: when it is true, the confirmation page opens
            // regardless of need_sign.
            if (doMix.getBoolean("isShowOrderInfo", false)) {
                openPage2("page_order_confirm", buildTransactionBundle(doMix),
                        PageSwitcherConst.AnimType.NONE);
            } else {
                // Authentication is shown only when signing is needed and payType is neither
                // POSMPAY nor PREPAIDCARD; otherwise card swiping starts directly.
                if (need_sign && !"POSMPAY".equalsIgnoreCase(doMix.getString("payType", "")) && !"PREPAIDCARD".equalsIgnoreCase(arguments.getString("payType"))) {
                    openPage2("page_authentication",
                            buildTransactionBundle(doMix),
                            PageSwitcherConst.AnimType.NONE);
                } else {
                    openPage2("page_swipe_card",
                            buildTransactionBundle(doMix),
                            PageSwitcherConst.AnimType.NONE);
                }
            }
        }

    }

    /**
     * Fills a TransactionInfo from the bundle and stores it under TransactionInfo in that same
     * bundle, which is returned. The next page therefore receives all the original arguments plus
     * the parcel.
     */
    private Bundle buildTransactionBundle(Bundle bundle) {
        // 打包交易对象
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.supportICCard = true;
        transactionInfo.supportReversal = false;
        transactionInfo.unsupportedCardType = bundle.getString("unsupportedCardType", "");
        transactionInfo.orderId = bundle.getString("orderId");
        // msgType, title and transactionType depend on payType; the FOREIGNCARD branch does not
        // set transactionType.
        if ("PREPAIDCARD".equalsIgnoreCase(arguments.getString("payType"))) {
            transactionInfo.msgType = "20021365";
            transactionInfo.orgCode = bundle.getString("orgCode");
            transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_prepaycard_aquire);
            transactionInfo.transactionType = 11;
        } else if ("FOREIGNCARD".equalsIgnoreCase(bundle.getString("payType"))) {
            transactionInfo.msgType = "21000540";
            transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_foreigncard_aquire);
        } else {
            transactionInfo.msgType = "21000540";
            transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_mechant_aquire);
            transactionInfo.transactionType = 2;
        }
        transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_electric_pay);
        transactionInfo.saleSlipFavorite = bundle.getString("saleSlipFavorite");
        transactionInfo.isShowEVoucherPage = bundle.getBoolean("isShowEVoucherPage", true);
        transactionInfo.merOrderId = bundle.getString("merOrderId");
        transactionInfo.hint = MyApplication.getResString(R.string.umsmpospi_pay_with_ic_hint);
        transactionInfo.memo = bundle.getString("memo");
        // amount must be a decimal integer string: "1250" gives 1250, while null or text such as
        // "12.50" makes Long.parseLong throw NumberFormatException.
        transactionInfo.amount = Long.parseLong(arguments.getString("amount"));
        transactionInfo.orderState = arguments.getString("amount");
        transactionInfo.signMobileNo = arguments.getString("consumerPhone");
        transactionInfo.signEmailNo = arguments.getString("consumerEmail");
        bundle.putParcelable("TransactionInfo", transactionInfo);
        return bundle;
    }

    /**
     * Builds the TransactionInfo for the scanner and mobilePay paths without a bundle wrapper;
     * here consumerPhone defaults to an empty string.
     */
    private TransactionInfo buildMobileTransactionInfo() {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.title = getResources().getString(R.string.umsmpospi_mobile_aquire);
        transactionInfo.transactionType = 13;
        transactionInfo.memo = arguments.getString("memo");
        transactionInfo.saleSlipFavorite = arguments.getString("saleSlipFavorite");
        transactionInfo.isShowEVoucherPage = arguments
                .getBoolean("isShowEVoucherPage", true);
        transactionInfo.merOrderId = arguments.getString("merOrderId");
        transactionInfo.signMobileNo = arguments.getString("consumerPhone", "");
        transactionInfo.signEmailNo = arguments.getString("consumerEmail");
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric amount and
        // for values above 2147483647.
        transactionInfo.amount = Integer.parseInt(arguments.getString("amount"));
        return transactionInfo;
    }

    @Override
    protected void onOrderFailure(BaseResponse response, String errorCode, String errorMsg, Bundle bundle) {

        // Errors that StringUtils2.isRemoteErrorCode accepts are passed on as business errors
        // carrying the server's code. Everything else is reported as a network failure with the
        // FAIL_NETWORK_N sub code and the original message.
        if (StringUtils2.isRemoteErrorCode(errorCode)) {
            handleBusinessResult(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);
        } else {
            handleBusinessResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), errorMsg);
        }
    }

    @Override
    protected void onOrderTimeout(Bundle bundle) {
        // Timeouts are reported as network errors, with the localized connect-timeout text as the
        // message.
        handleBusinessResult(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), MyApplication.getResString(R.string.umsmpospi_connect_timeout));
    }

    /**
     * Builds the error result in three steps. A ResponseBuilder response string is stored under
     * ums_response, then the network or business builder reshapes the bundle according to
     * mainCode. Finally, returnPayResultFromPage hands it back.
     */
    private void handleBusinessResult(String subCodePlatform, String mainCode, String mainMsg, String errCode, String errMsg) {
        TransactionInfo transaction = new TransactionInfo();
        transaction.transactionType = 2;
        transaction.resultDesc = errMsg;

        Bundle failBundle = new Bundle();
        ResponseParam failResponse = new ResponseParam();
        failResponse.sub_code_platform = subCodePlatform;
        failBundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(
                transaction.transactionType), failResponse, null, mainCode, mainMsg, errCode, errMsg));

        // parseMAIN maps the code back to its enum; only NETWORK_ERROR and BUSNESS_ERROR reshape
        // the bundle, and any other code returns it with just ums_response set.
        switch (Const.MAIN.parseMAIN(mainCode)) {
            case NETWORK_ERROR:
                failBundle = ResponseBuilder.buildNetworkErrorBundle(failBundle, transaction.transactionType, transaction.resultDesc);
                break;
            case BUSNESS_ERROR:
                failBundle = ResponseBuilder.buildBusinessErrorBundle(transaction, failBundle);
                break;
            default:
                break;
        }
        returnPayResultFromPage(failBundle);
    }
}
