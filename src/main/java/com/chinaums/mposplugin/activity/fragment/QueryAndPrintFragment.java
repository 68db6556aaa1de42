/*
 * Requests a bill printout summary from the server as soon as the page's activity is created and,
 * on success, forwards it to the print info page. The incoming arguments carry a TransactionInfo,
 * which is filled with the successful totals and the operator and passed on in the same arguments
 * bundle along with the slip text. Errors and timeouts instead return a failure result built by
 * ResponseBuilder, reporting a non-empty error code as a server business error and anything else
 * as a network failure.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.PrintBillAaction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.RequestCallback;

public class QueryAndPrintFragment extends BaseFragment {
    /**
     * Read from the arguments in onActivityCreated and changed in the success callback, which
     * dereferences it, so the arguments must hold a "TransactionInfo" entry.
     */
    private TransactionInfo transactionInfo;

    @Override
    public String getHeadTitle() {
        return "";
    }

    /**
     * No views to bind; the page shows only the default layout while the request runs.
     */
    @Override
    public void onPageViewCreated(View parentView) {
        
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        final PrintBillAaction.Request printBillRequest = new PrintBillAaction.Request();
        // The operator defaults to an empty string when absent, both here and when copied into
        // transactionInfo.
        printBillRequest.employee = arguments.getString("operator", "");
        // Smart POS devices ask for the slip in html format; other devices leave signFormat unset.
        if (DeviceCapabilities.isSmartPos(MyApplication.getContext(), true)) {
            printBillRequest.signFormat = "html";
        }

        requestServerFromPage(printBillRequest, NetManager.TIMEOUT.NORMAL, PrintBillAaction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                PrintBillAaction.Response printBillResponse = (PrintBillAaction.Response) response;
                // The slip text is stored with a trailing CRLF under "message" for the next page.
                arguments.putString("message", printBillResponse.paperSalesSlipDetail + "\r\n");
                transactionInfo.totalCount = printBillResponse.totalCountSuccess;
                transactionInfo.totalAmount = printBillResponse.totalAmountSuccess;
                transactionInfo.operator = arguments.getString("operator", "");
                // Put back after the changes so the next page receives the updated totals and
                // operator.
                arguments.putParcelable("TransactionInfo", transactionInfo);
                // The whole argument bundle, with its original entries, is passed on to the print
                // info page.
                openPage2("page_query_print_info", arguments, PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMessage, BaseResponse response) {
                Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "fail");
                bundle.putString("resultInfo", errorMessage);
                String resultJson;
                ResponseParam responseParam = new ResponseParam();
                // A non-empty error code means the server answered with an error, so it is
                // reported as a business error from the remote platform with the server's code and
                // message; an empty code is treated as an app-side network failure with the
                // FAIL_NETWORK_N code.
                if (StringUtils2.isNotEmpty(errorCode)) {
                    responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
                    resultJson = ResponseBuilder.build(Const.Transaction.UMS_DEVICE_QUERY_PRINT,
                            responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode, errorMessage);

                } else {
                    responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                    resultJson = ResponseBuilder.build(Const.Transaction.UMS_DEVICE_QUERY_PRINT,
                            responseParam, null, Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_N.getCode(), errorMessage);
                }

                bundle.putString("ums_response", resultJson);

                returnPayResultFromPage(bundle);
            }

            @Override
            public void onTimeout(Context context) {
                // A timeout reports a network error, using the connect-timeout text both as
                // resultInfo and as the sub message.
                Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "timeout");
                bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_connect_timeout));

                ResponseParam responseParam = new ResponseParam();
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                String resultJson = ResponseBuilder.build(Const.Transaction.UMS_DEVICE_QUERY_PRINT, responseParam, null,
                        Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(),
                        QueryAndPrintFragment.this.getResources().getString(R.string.umsmpospi_connect_timeout));

                bundle.putString("ums_response", resultJson);

                QueryAndPrintFragment.this.returnPayResultFromPage(bundle);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_default, container, false);
    }
}
