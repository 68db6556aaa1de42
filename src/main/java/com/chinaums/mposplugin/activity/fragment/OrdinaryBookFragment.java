/*
 * Supplies the order-specific steps for the booking flow in AbstractBookAnOrderFragment: it puts
 * the amount into the request and ends the page with a result for success, failure or timeout.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;

import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.net.action.ThirdPartyBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;

public class OrdinaryBookFragment extends AbstractBookAnOrderFragment {

    @Override
    protected void fillOrderRequest(ThirdPartyBookOrderAction.Request request, Bundle args) {
        // Reads the amount string from the fragment's arguments rather than from the args
        // parameter.
        request.amount = arguments.getString("amount");
    }

    @Override
    protected void onOrderSuccess(ThirdPartyBookOrderAction.Response response, Bundle resultBundle) {
        DialogHelper.dismissDialog();
        resultBundle.putString("memo", response.memo);
        resultBundle.putString("resultStatus", "success");
        resultBundle.putString("resultInfo", "success");
        // Closes the open dialog, writes the memo and success status into resultBundle, then
        // returns the page arguments.
        returnPayResultFromPage(arguments);
    }

    @Override
    protected void onOrderFailure(BaseResponse errorResponse, String code, String msg, Bundle resultBundle) {
        // Failure and timeout each build a new bundle that carries the status and the message
        // text.
        Bundle bundle_result_failed = new Bundle();
        bundle_result_failed.putString("resultStatus", "fail");
        bundle_result_failed.putString("resultInfo", msg);
        returnPayResultFromPage(bundle_result_failed);
    }

    @Override
    protected void onOrderTimeout(Bundle resultBundle) {
        Bundle bundle_result_timeout = new Bundle();
        bundle_result_timeout.putString("resultStatus", "timeout");
        bundle_result_timeout.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_connect_timeout));
        returnPayResultFromPage(bundle_result_timeout);
    }
}
