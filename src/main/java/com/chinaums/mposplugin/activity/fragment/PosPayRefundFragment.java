/*
 * Starts a refund order from the page arguments and then sends the user on toward confirming it.
 * The base order flow calls fillOrderRequest to build the request, then calls exactly one of
 * onOrderSuccess, onOrderFailure or onOrderTimeout. On success, a refund code already present in
 * the arguments leads straight to the confirm page. Without one, a scanner activity is launched,
 * and its result decides between the confirm page and the manual code input page. Order failure,
 * timeout and a cancelled scan all end in sendResultBundle, which hands a built response to
 * returnPayResultFromPage.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.google.zxing.client.activity.LandscapeMipcaActivityCapture;
import com.google.zxing.client.activity.MipcaActivityCapture;

import org.apache.commons.lang3.StringUtils;

public class PosPayRefundFragment extends AbstractBookAnOrderFragment {

    /**
     * onActivityResult compares against this field rather than a literal, so the scanner launch
     * and its result handling stay paired.
     */
    public final int requestCode = 17;

    @Override
    protected void fillOrderRequest(ThirdPartyBookOrderAction.Request request, Bundle bundle) {
        request.amount = this.arguments.getString("amount");
        request.msgType = "69901540";
        request.operatorId = this.arguments.getString("operator");
        request.originOrderId = this.arguments.getString("originOrderId");
    }

    @Override
    protected void onOrderSuccess(ThirdPartyBookOrderAction.Response response, Bundle bundle) {
        DialogHelper.dismissLoading();
        bundle.putString("refundOrderId", response.orderId);
        // The getString default turns a missing key into "". So a missing or empty refundCode goes
        // to the scanner, and a value such as "123" goes to the confirm page.
        if (!TextUtils.isEmpty(this.arguments.getString("refundCode", ""))) {
            bundle.putParcelable("TransactionInfo", buildTransactionInfo());
            openPage2("page_pos_pay_refund_order_confirm", bundle, PageSwitcherConst.AnimType.NONE);
        } else {
            Intent intent = new Intent();
            if (DeviceConfig.isLandscape) {
                intent.setClass(activity, LandscapeMipcaActivityCapture.class);
            } else {
                intent.setClass(activity, MipcaActivityCapture.class);
            }
            // The scanner gets its own TransactionInfo. onActivityResult builds a fresh one
            // instead of reading this back.
            intent.putExtra("TransactionInfo", buildTransactionInfo());
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onOrderFailure(BaseResponse response, String errorCode, String errorMessage, Bundle bundle) {
        // A valid server error code is reported as a remote business error carrying that code.
        // Anything else is reported as an app-side network failure with FAIL_NETWORK_N.
        if (StringUtils2.isValid(errorCode)) {
            sendResultBundle(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMessage);
        } else {
            sendResultBundle(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), errorMessage);
        }
    }

    @Override
    protected void onOrderTimeout(Bundle bundle) {
        sendResultBundle(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), MyApplication.getResString(R.string.umsmpospi_connect_timeout));
    }

    /**
     * Builds the "ums_response" string with transaction type 10, then adds network or business
     * error fields according to the main code. The reassigned bundle is the one returned, and
     * other main codes pass through unchanged.
     */
    private void sendResultBundle(String sub_code_platform, String mainCode, String mainMsg, String subCode, String result) {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.transactionType = 10;
        transactionInfo.resultDesc = result;
        Bundle bundle = new Bundle();
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = sub_code_platform;
        bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null, mainCode, mainMsg, subCode, result));
        switch (Const.MAIN.parseMAIN(mainCode)) {
            case NETWORK_ERROR:
                bundle = ResponseBuilder.addNetworkError(bundle, transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                bundle = ResponseBuilder.addBusinessError(transactionInfo, bundle);
                break;
            default:
                break;
        }
        returnPayResultFromPage(bundle);
    }

    private TransactionInfo buildTransactionInfo() {
        // Builds a new object on every call. Absent keys fall back as follows: isShowEVoucherPage
        // to true and consumerPhone to "", while memo, saleSlipFavorite and consumerEmail stay
        // null.
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.title = getResources().getString(R.string.umsmpospi_confirm_refund);
        transactionInfo.transactionType = 22;
        transactionInfo.memo = this.arguments.getString("memo");
        transactionInfo.saleSlipFavorite = this.arguments.getString("saleSlipFavorite");
        transactionInfo.isShowEVoucherPage = this.arguments.getBoolean("isShowEVoucherPage", true);
        transactionInfo.signMobileNo = this.arguments.getString("consumerPhone", "");
        transactionInfo.signEmailNo = this.arguments.getString("consumerEmail");
        // Throws NumberFormatException when amount is missing or not an integer string, e.g.
        // "12.5".
        transactionInfo.amount = Integer.parseInt(this.arguments.getString("amount"));
        return transactionInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result codes other than RESULT_OK and RESULT_CANCELED are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String result = intent.getStringExtra("result");
            // A non-empty scan is stored in the arguments as refundCode before the confirm page
            // opens. The return keeps the manual input page from opening as well.
            if (StringUtils.isNotEmpty(result)) {
                this.arguments.putString("refundCode", result);
                this.arguments.putParcelable("TransactionInfo", buildTransactionInfo());
                openPage2("page_pos_pay_refund_order_confirm", this.arguments, PageSwitcherConst.AnimType.NONE);
                return;
            }
            TransactionInfo info = buildTransactionInfo();
            // An empty scan result sends the user to manual entry, under the refund-code title.
            // The input fragment reads this TransactionInfo back from the arguments.
            info.title = getResources().getString(R.string.umsmpospi_refund_code);
            this.arguments.putParcelable("TransactionInfo", info);
            openPage2("page_refund_code_input", this.arguments, PageSwitcherConst.AnimType.NONE);
        } else if (requestCode == this.requestCode && resultCode == Activity.RESULT_CANCELED) {
            sendResultBundle(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), getResources().getString(R.string.umsmpospi_user_cancel_trans));
        }
    }
}
