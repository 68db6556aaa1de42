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
    final DriverInfo driverInfo;
    private ImageView swipeAnimView;
    private TextView warmHintView;
    private ImageView eposAboveView;
    private TranslateAnimation swipeAnimation;
    private String deviceId;
    private Handler handler;
    /**
     * This flag is set when the connection fails. It stops a delayed FAIL result from being
     * delivered after the setup dialog has already been shown.
     */
    private boolean aborted;

    public PrintBillFragment() {
        this.handler = new Handler();
        this.aborted = false;
        // driverInfo is read once, when the fragment is built. A driver chosen later on the
        // settings page is not seen by this instance.
        this.driverInfo = DriverManager.getDriverInfo();
    }

    private void connectDevice() {
        // A negative driverId means no reader type has been chosen, so the user is sent to set one
        // up instead of connecting.
        if (this.driverInfo.driverId < 0) {
            showSetupDialog(R.string.umsmpospi_selectMachineType);
        }
        else {
            La(MyApplication.getResString(R.string.umsmpospi_machineConnecting), false, this.K6());
            // The delegate is registered before connecting so that the connection callbacks reach
            // this fragment.
            this.driverInfo.swipeIcc.e(this);
            this.driverInfo.swipeIcc.g(this.driverInfo.driverName, this.driverInfo.driverIdentifier);
        }
    }

    private void showSetupDialog(final int messageId) {
        this.Ha(MyApplication.getResString(messageId), MyApplication.getResString(R.string.umsmpospi_setup), MyApplication.getResString(R.string.umsmpospi_cancel), new Runnable() {
            @Override
            public void run() {
                // Marks the next page as having come from a print request, with transaction type
                // 20 attached, so the settings page can return to this flow.
                PrintBillFragment.this.arguments.putString("PLUGIN_TYPE", "printTicket");
                TransactionInfo transactionInfo = new TransactionInfo();
                transactionInfo.transactionType = 20;
                PrintBillFragment.this.arguments.putParcelable("TransactionInfo", transactionInfo);
                PrintBillFragment.this.openPage2("page_device_setting", PrintBillFragment.this.arguments, PageSwitcherConst.AnimType.NONE);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Cancelling setup ends the flow with a CANCEL_BACK business error, not a device
                // error.
                final Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "cancel");
                final int umsmpospi_oper_cancel = R.string.umsmpospi_oper_cancel;
                bundle.putString("resultInfo", MyApplication.getResString(umsmpospi_oper_cancel));
                final ResponseParam responseParam = new ResponseParam();
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(umsmpospi_oper_cancel)));
                PrintBillFragment.this.ab(bundle);
            }
        }, this.K6());
    }

    private void startSwipeAnimation() {
        // The animation is created at most once. Calling this again while it exists does nothing.
        if (this.swipeAnimation != null) {
            return;
        }
        (this.swipeAnimation = new TranslateAnimation(0.0f, 0.0f, 110.0f, -45.0f)).setDuration(3000L);
        // A repeat count of -1 loops the animation with no limit. It is never cancelled here.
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
    public void F0() {
    }

    @Override
    public void I4(final boolean flag) {
    }

    @Override
    public void w3(final boolean flag) {
    }

    @Override
    public void h1(final String text) {
    }

    @Override
    public void x(final boolean flag, final String firstText, final String secondText, final int value) {
    }

    @Override
    public void i4() {
    }

    /**
     * The connection failed. aborted is set so that a pending FAIL print result is ignored, and
     * the user is offered setup again.
     */
    @Override
    public void b1() {
        this.aborted = true;
        DialogHelper.dismissLoading();
        this.showSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
    }

    @Override
    public void j3() {
        // The connection succeeded. Reading the KSN leads to L4, which sends the print job.
        this.aborted = false;
        DialogHelper.dismissLoading();
        this.La(MyApplication.getResString(R.string.umsmpospi_printbill_printing), false, this.K6());
        this.startSwipeAnimation();
        this.driverInfo.swipeIcc.getKsn();
    }

    @Override
    public void W3(UMSSwipeBasic.PrintInfoResult printInfoResult) {
        // A null result is logged and then handled as FAIL, so the caller always gets a response.
        if (printInfoResult == null) {
            MySlf4jLog.info(BaseFragment.LOG, "PBF printInfoResult=" + printInfoResult);
            printInfoResult = UMSSwipeBasic.PrintInfoResult.FAIL;
        }
        // The driver is released before any branch runs, so every outcome disconnects the reader,
        // including FAIL.
        StringUtils2.releaseDriver(this.driverInfo);
        final Bundle bundle = new Bundle();
        final ResponseParam responseParam = new ResponseParam();
        switch (printInfoResult) {
            case OK: {
                int n = R.string.umsmpospi_print_success;
                this.wa(MyApplication.getResString(n), this.K6());
                bundle.putString("resultStatus", "success");
                bundle.putString("resultInfo", MyApplication.getResString(n));
                // The device id is saved only when printing succeeds, and it is echoed back in the
                // response data.
                ScreenUtil2.saveDeviceId(this.deviceId);
                responseParam.data.deviceId = this.deviceId;
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg()));
                DialogHelper.dismissLoading();
                this.ab(bundle);
                break;
            }
            // Not supported and no paper are both reported as device-side business errors with
            // FAIL_POS_N. Only the message differs.
            case NOT_SUPPORTED: {
                int n2 = R.string.umsmpospi_notsupport;
                this.wa(MyApplication.getResString(n2), this.K6());
                bundle.putString("resultStatus", "fail");
                bundle.putString("resultInfo", MyApplication.getResString(n2));
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(n2)));
                DialogHelper.dismissLoading();
                this.ab(bundle);
                break;
            }
            case NO_PAPER: {
                int n3 = R.string.umsmpospi_nopaper;
                this.wa(MyApplication.getResString(n3), this.K6());
                bundle.putString("resultStatus", "fail");
                bundle.putString("resultInfo", MyApplication.getResString(n3));
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
                bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(n3)));
                DialogHelper.dismissLoading();
                this.ab(bundle);
                break;
            }
            case FAIL: {
                // FAIL is delivered after 200 ms and only when aborted is still false. This lets a
                // connection failure reported in b1 take precedence over it. The bundle and
                // responseParam are captured by the runnable, so they must stay effectively final.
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
                            PrintBillFragment.this.ab(bundle);
                        }
                    }
                }, 200L);
                break;
            }
            // Any other result sends no response and leaves the loading dialog showing.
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
        return layoutInflater.inflate(R.layout.umsmpospi_fragment_printbill, viewGroup, false);
    }

    @Override
    protected String Ya() {
        return "打印";
    }

    @Override
    public void e9(final View view) {
        this.swipeAnimView = (ImageView)view.findViewById(R.id.iv_swipe_anim);
        this.warmHintView = (TextView)view.findViewById(R.id.tv_warm_hint);
        this.eposAboveView = (ImageView)view.findViewById(R.id.iv_plugin_epos_above);
    }

    /**
     * The connection is started once the activity exists, because the dialogs and callbacks need
     * the context from K6 and J3.
     */
    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.connectDevice();
    }

    @Override
    public Context J3() throws Exception {
        return this.b_3;
    }

    @Override
    public void a5(final UMSSwipeBasic.PINResult pinResult, final String firstText, final String secondText) {
    }

    @Override
    public void Y3(final UMSSwipeBasic.ErrorCode errorCode, final String text) {
    }

    @Override
    public void a() {
    }

    @Override
    public void f() {
    }

    /**
     * The device id is taken from the reader's info map before printing, so a success can report
     * and save it. The message argument is printed with the first parameter set to 1, and a null
     * message is passed through as is.
     */
    @Override
    public void L4(final Hashtable<String, String> hashtable) {
        this.deviceId = hashtable.get("deviceId");
        String message = this.arguments.getString("message");
        this.driverInfo.swipeIcc.b(1, message);
    }

    @Override
    public void y2(final UMSSwipeBasic.TransactionResult transactionResult, final Hashtable<String, String> hashtable) {
    }

    @Override
    public void i0(final Hashtable<String, String> hashtable) {
    }

    @Override
    public void z3(final Hashtable<String, String> hashtable) {
    }

    @Override
    public void j(final UMSSwipeBasic.CheckCardResult checkCardResult, final Hashtable<String, String> hashtable) {
    }

    @Override
    public void t3() {
    }

    @Override
    public void M2(final UMSSwipeBasic.UpgradeFirmwareInfo upgradeFirmwareInfo, final String text) {
    }

    @Override
    public void F4(final boolean flag) {
    }

    @Override
    public void d2(final Hashtable<String, String> hashtable) {
    }

    @Override
    public void w4(final boolean flag) {
    }

    @Override
    public void k(final Hashtable<String, Object> hashtable) {
    }

    @Override
    public void d0(final UMSSwipeBasic.BatteryStatus batteryStatus) {
    }

    @Override
    public void y0(final boolean flag, final String text, final int value) {
    }

    @Override
    public void c4(final int value, final ArrayList<Hashtable<String, String>> list) {
    }

    @Override
    public void B1(final String text) {
    }

    @Override
    public void n(final String firstText, final String secondText) {
    }

    @Override
    public void P4(final ArrayList<String> list) {
    }
}
