/*
 * Reads the id of the connected card-swiping device and returns it to the caller as the page
 * result. startDeviceIdRequest takes the current driver, installs a delegate on its swipeIcc,
 * shows a loading mask and connects. When the device reports ready, the delegate asks for the KSN,
 * and onReturnKsn packs the deviceId into a success response. If no driver type has been chosen,
 * or the device disconnects, showDeviceSetupDialog lets the user either open the device settings
 * page or cancel with a cancel response.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.umsswipe.drivers.UMSSwipeDelegateAdaptor;

import java.util.Hashtable;

public class GetDeviceIdFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_default, container, false);    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The device request starts once the activity is created.
        startDeviceIdRequest();
    }

    @Override
    public String getHeadTitle() {
        return "";
    }

    @Override
    public void onPageViewCreated(View view) {

    }

    private void startDeviceIdRequest() {
        final DriverInfo driverInfo = DriverManager.getCurrentDriver();
        // A negative type means no device type has been selected, so the user is sent to the setup
        // dialog instead of connecting.
        if (driverInfo.type < 0) {
            showDeviceSetupDialog(R.string.umsmpospi_selectMachineType);
            return;
        }

        // The delegate is set before connectDevice so that the ready, KSN and disconnect callbacks
        // reach this page.
        driverInfo.swipeIcc.setDelegate(new UMSSwipeDelegateAdaptor() {
            @Override
            public void onReturnKsn(Hashtable<String, String> decodeData) {
                DialogHelper.dismissLoading();
                Bundle resultBundle = new Bundle();
                resultBundle.putString("resultStatus", "success");
                // deviceId is taken from the KSN table; if the table has no such key,
                // Hashtable.get yields null and the result carries no id.
                resultBundle.putString("deviceId", decodeData.get("deviceId"));
                resultBundle.putString("resultInfo", "success");
                ResponseParam response = new ResponseParam();
                response.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                response.data.deviceId = decodeData.get("deviceId");
                // ums_response wraps the deviceId in a response for UMS_DEVICE_GET_ID with both
                // the main and the sub success codes.
                resultBundle.putString("ums_response",
                        ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_GET_ID,
                        response,
                                null,
                                Const.MAIN.SUCCESS.getCode(),
                                Const.MAIN.SUCCESS.getMsg(),
                                Const.SUB.SUCCESS.getCode(),
                                Const.SUB.SUCCESS.getMsg()));
                returnPayResultFromPage(resultBundle);
            }

            @Override
            public void onDeviceDisconnected() {
                DialogHelper.dismissLoading();
               showDeviceSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
            }

            @Override
            public void onDeviceReady() {
                // The KSN is requested only after the device reports ready, and its answer arrives
                // in onReturnKsn.
                driverInfo.swipeIcc.getKsn();
            }
        });

        int title = R.string.umsmpospi_machineConnecting;

        showLoadingFromPage(MyApplication.getResString(title), false, getPageName());
        // The connection uses the driver's stored serial number and model. The loading mask shown
        // just before stays up until a callback dismisses it.
        driverInfo.swipeIcc.connectDevice(driverInfo.serialNo, driverInfo.model);

    }

    /**
     * Shows a confirm dialog titled with the given string resource: the first runnable handles
     * setup and the second handles cancel.
     */
    private void showDeviceSetupDialog(int title) {
        showConfirmDialogFromPage(MyApplication.getResString(title),
                MyApplication.getResString(R.string.umsmpospi_setup),
                MyApplication.getResString(R.string.umsmpospi_cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        // PLUGIN_TYPE "unknown" and a type-19 TransactionInfo are written into
                        // arguments, and the settings page then opens with that same bundle.
                        arguments.putString("PLUGIN_TYPE", "unknown");
                        TransactionInfo tranInfo = new TransactionInfo();
                        tranInfo.transactionType = 19;
                        arguments.putParcelable("TransactionInfo", tranInfo);
                        openPage2("page_device_setting", arguments,
                                PageSwitcherConst.AnimType.NONE);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling ends the page with a cancel status and a BUSNESS_ERROR /
                        // CANCEL_BACK response for UMS_DEVICE_GET_ID.
                        Bundle resultBundle = new Bundle();
                        resultBundle.putString("resultStatus", "cancel");
                        resultBundle.putString("resultInfo", MyApplication
                                .getResString(R.string.umsmpospi_oper_cancel));

                        ResponseParam response = new ResponseParam();
                        response.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                        resultBundle.putString("ums_response", ResponseBuilder.buildResponse(
                                Const.Transaction.UMS_DEVICE_GET_ID,
                                response,
                                null,
                                Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(),
                                Const.SUB.CANCEL_BACK.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_oper_cancel)));
                        returnPayResultFromPage(resultBundle);

                    }
                }, getPageName());
    }
}
