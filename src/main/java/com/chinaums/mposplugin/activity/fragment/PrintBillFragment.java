/*
 * Prints the "message" argument on the current card-reader driver and returns the outcome to the
 * calling page as a bundle with a JSON "ums_response". After the activity is created,
 * connectDevice either shows the setup dialog or registers this fragment as the driver's delegate
 * and connects. onDeviceReady shows the printing dialog, starts the animation and asks for the
 * KSN. onReturnKsn records the device id and sends the print command, and onPrintInfoResult maps
 * the result to a response. The aborted flag is shared between onDeviceDisconnected, onDeviceReady
 * and the delayed FAIL handler; most of the other overridden callbacks have empty bodies.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 打印的Fragment
 * <br>fragmentArgument: message
 */
public class PrintBillFragment extends BaseFragment implements UMSSwipeICCDelegate {
    /**
     * Taken once in the constructor, so every connect, KSN, print and release call in this
     * fragment goes to that same driver.
     */
    final DriverInfo driverInfo;
    private ImageView swipeAnimView;
    private TextView warmHintView;
    private ImageView eposAboveView;
    private TranslateAnimation swipeAnimation;
    private String deviceId;
    private Handler handler;
    /**
     * Set true on disconnect and false on ready. The delayed FAIL handler reads it, so a
     * disconnect that lands within its 200 ms delay stops the fail result from being returned.
     */
    private boolean aborted;

    public PrintBillFragment() {
        // A Handler created with no arguments is bound to the constructing thread's Looper, so the
        // delayed FAIL runnable runs on that thread.
        this.handler = new Handler();
        this.aborted = false;
        this.driverInfo = DriverManager.getCurrentDriver();
    }

    private void connectDevice() {
        // A negative driver type leads to the setup dialog with the select-machine-type message,
        // and no connection is tried. Otherwise the delegate is set before connectDevice so that
        // the connection callbacks reach this fragment.
        if (this.driverInfo.type < 0) {
            showSetupDialog(R.string.umsmpospi_selectMachineType);
        }
        else {
            showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_machineConnecting), false, getPageName());
            this.driverInfo.swipeIcc.setDelegate(this);
            this.driverInfo.swipeIcc.connectDevice(this.driverInfo.serialNo, this.driverInfo.model);
        }
    }

    /**
     * The same dialog serves a missing machine type and a lost connection, with only the message
     * changing. Confirm opens the device settings page, while cancel returns a cancel result with
     * BUSNESS_ERROR and CANCEL_BACK for the device print transaction.
     */
    private void showSetupDialog(final int messageId) {
        showConfirmDialogFromPage(MyApplication.getResString(messageId), MyApplication.getResString(R.string.umsmpospi_setup), MyApplication.getResString(R.string.umsmpospi_cancel), new Runnable() {
            @Override
            public void run() {
                // The fragment's own arguments are changed in place, with PLUGIN_TYPE
                // "printTicket" and a TransactionInfo of type 20, and handed on to the settings
                // page.
                PrintBillFragment.this.arguments.putString("PLUGIN_TYPE", "printTicket");
                TransactionInfo transactionInfo = new TransactionInfo();
                transactionInfo.transactionType = 20;
                PrintBillFragment.this.arguments.putParcelable("TransactionInfo", transactionInfo);
                PrintBillFragment.this.openPage2("page_device_setting", PrintBillFragment.this.arguments, PageSwitcherConst.AnimType.NONE);
            }
        }, new Runnable() {
            @Override
            public void run() {
                final Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "cancel");
                final int umsmpospi_oper_cancel = R.string.umsmpospi_oper_cancel;
                bundle.putString("resultInfo", MyApplication.getResString(umsmpospi_oper_cancel));
                final ResponseParam responseParam = new ResponseParam();
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(umsmpospi_oper_cancel)));
                PrintBillFragment.this.returnPayResultFromPage(bundle);
            }
        }, getPageName());
    }

    /**
     * The null check starts only one animation even if onDeviceReady runs again. The view moves on
     * Y from 110 to -45 over 3000 ms, and repeat count -1 (Animation.INFINITE) makes it loop.
     */
    private void startSwipeAnimation() {
        if (this.swipeAnimation != null) {
            return;
        }
        (this.swipeAnimation = new TranslateAnimation(0.0f, 0.0f, 110.0f, -45.0f)).setDuration(3000L);
        this.swipeAnimation.setRepeatCount(-1);
        this.swipeAnimView.startAnimation(this.swipeAnimation);
        this.swipeAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(final Animation animation) {
            }

            public void onAnimationRepeat(final Animation animation) {
            }

            public void onAnimationEnd(final Animation animation) {
            }
        });
        this.swipeAnimation.start();
    }

    @Override
    public void onNoDeviceDetected() {
    }

    @Override
    public void I4(final boolean flag) {
    }

    @Override
    public void w3(final boolean flag) {
    }

    @Override
    public void onMessage(final String text) {
    }

    @Override
    public void onSwipeResult(final boolean flag, final String firstText, final String secondText, final int value) {
    }

    @Override
    public void onDeviceReset() {
    }

    @Override
    public void onDeviceDisconnected() {
        // Setting aborted first lets a pending FAIL runnable see the disconnect and stay silent,
        // so only the setup dialog is shown.
        this.aborted = true;
        DialogHelper.dismissLoading();
        this.showSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
    }

    @Override
    public void onDeviceReady() {
        // Clearing aborted after a reconnect lets a later FAIL result be reported again.
        this.aborted = false;
        DialogHelper.dismissLoading();
        showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_printbill_printing), false, getPageName());
        this.startSwipeAnimation();
        // Printing waits for this KSN reply: onReturnKsn sends the print command, so nothing is
        // printed before the device is ready.
        this.driverInfo.swipeIcc.getKsn();
    }

    @Override
    public void onPrintInfoResult(UMSSwipeBasic.PrintInfoResult printInfoResult) {
        // A null result is logged and then handled exactly like FAIL, including the 200 ms delay.
        if (printInfoResult == null) {
            MySlf4jLog.info(BaseFragment.LOG, "PBF printInfoResult=" + printInfoResult);
            printInfoResult = UMSSwipeBasic.PrintInfoResult.FAIL;
        }
        // The driver is released before the switch, so it is freed whatever the print result is.
        StringUtils2.releaseDriver(this.driverInfo);
        final Bundle bundle = new Bundle();
        final ResponseParam responseParam = new ResponseParam();
        // OK returns success together with the device id. NOT_SUPPORTED and NO_PAPER return the
        // same device-side business error (FAIL_POS_N), differing only in the message text.
        switch (printInfoResult) {
            case OK: {
                int messageId = R.string.umsmpospi_print_success;
                showHintFromPage(MyApplication.getResString(messageId), getPageName());
                bundle.putString("resultStatus", "success");
                bundle.putString("resultInfo", MyApplication.getResString(messageId));
                // The device id is saved and put into the response data only on success; it was
                // set earlier in onReturnKsn.
                ScreenUtil2.saveDeviceId(this.deviceId);
                responseParam.data.deviceId = this.deviceId;
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg()));
                DialogHelper.dismissLoading();
                returnPayResultFromPage(bundle);
                break;
            }
            case NOT_SUPPORTED: {
                int messageId = R.string.umsmpospi_notsupport;
                showHintFromPage(MyApplication.getResString(messageId), getPageName());
                bundle.putString("resultStatus", "fail");
                bundle.putString("resultInfo", MyApplication.getResString(messageId));
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(messageId)));
                DialogHelper.dismissLoading();
                returnPayResultFromPage(bundle);
                break;
            }
            case NO_PAPER: {
                int messageId = R.string.umsmpospi_nopaper;
                showHintFromPage(MyApplication.getResString(messageId), getPageName());
                bundle.putString("resultStatus", "fail");
                bundle.putString("resultInfo", MyApplication.getResString(messageId));
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(messageId)));
                DialogHelper.dismissLoading();
                returnPayResultFromPage(bundle);
                break;
            }
            case FAIL: {
                // bundle and responseParam are final locals captured by the runnable. The 200 ms
                // delay gives a disconnect callback time to set aborted, and if it does, no fail
                // result is returned here.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!PrintBillFragment.this.aborted) {
                            bundle.putString("resultStatus", "fail");
                            final int umsmpospi_printfail = R.string.umsmpospi_printfail;
                            bundle.putString("resultInfo", MyApplication.getResString(umsmpospi_printfail));
                            responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
                            final String responseJson = ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(umsmpospi_printfail));
                            bundle.putString("ums_response", responseJson);
                            DialogHelper.dismissLoading();
                            PrintBillFragment.this.returnPayResultFromPage(bundle);
                        }
                    }
                }, 200L);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil2.debug("PrintBillFragment=>>onDestroyView()。。。");
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.umsmpospi_fragment_printbill, viewGroup, false);
    }

    @Override
    public String getHeadTitle() {
        return "打印";
    }

    @Override
    public void onPageViewCreated(final View view) {
        // startSwipeAnimation uses swipeAnimView, so this lookup has to happen before
        // onDeviceReady arrives.
        this.swipeAnimView = (ImageView)view.findViewById(R.id.iv_swipe_anim);
        this.warmHintView = (TextView)view.findViewById(R.id.tv_warm_hint);
        this.eposAboveView = (ImageView)view.findViewById(R.id.iv_plugin_epos_above);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // The device flow starts here, so connecting, the dialogs and the loading views all begin
        // once the hosting activity exists.
        this.connectDevice();
    }

    @Override
    public Context refreshAppearance() throws Exception {
        return getActivity();
    }

    @Override
    public void onPinResult(final UMSSwipeBasic.PINResult pinResult, final String firstText, final String secondText) {
    }

    @Override
    public void onError(final UMSSwipeBasic.ErrorCode errorCode, final String text) {
    }

    @Override
    public void a() {
    }

    @Override
    public void f() {
    }

    @Override
    public void onReturnKsn(final Hashtable<String, String> hashtable) {
        // The device id is kept for the OK branch of onPrintInfoResult. The "message" argument is
        // then sent with command 1, and a missing argument passes null on to sendCommand.
        this.deviceId = hashtable.get("deviceId");
        String message = this.arguments.getString("message");
        this.driverInfo.swipeIcc.sendCommand(1, message);
    }

    @Override
    public void onTransactionResult(final UMSSwipeBasic.TransactionResult transactionResult, final Hashtable<String, String> hashtable) {
    }

    @Override
    public void onRequestOnlineProcess(final Hashtable<String, String> hashtable) {
    }

    @Override
    public void z3(final Hashtable<String, String> hashtable) {
    }

    @Override
    public void onCheckCardResult(final UMSSwipeBasic.CheckCardResult checkCardResult, final Hashtable<String, String> hashtable) {
    }

    @Override
    public void onWaitingForCard() {
    }

    @Override
    public void onUpgradeFirmwareInfo(final UMSSwipeBasic.UpgradeFirmwareInfo upgradeFirmwareInfo, final String text) {
    }

    @Override
    public void F4(final boolean flag) {
    }

    @Override
    public void onTransactionData(final Hashtable<String, String> hashtable) {
    }

    @Override
    public void onReturnCheckDeviceResult(final boolean flag) {
    }

    @Override
    public void onInfoReceived(final Hashtable<String, Object> hashtable) {
    }

    @Override
    public void onBatteryStatus(final UMSSwipeBasic.BatteryStatus batteryStatus) {
    }

    @Override
    public void y0(final boolean flag, final String text, final int value) {
    }

    @Override
    public void c4(final int value, final ArrayList<Hashtable<String, String>> list) {
    }

    @Override
    public void freezeOrientation(final String text) {
    }

    @Override
    public void onReturnAuthenticateDeviceResult(final String firstText, final String secondText) {
    }

    @Override
    public void onAppList(final ArrayList<String> list) {
    }
}
