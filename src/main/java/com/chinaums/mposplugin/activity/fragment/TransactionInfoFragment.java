/*
 * Shows a summary of the current totals for the merchant and terminal, and prints it on a card
 * reader when the print button is pressed. onActivityCreated reads a TransactionInfo from the page
 * arguments, sizes the button area and fills label/value rows. Pressing print, or opening the page
 * with a connected device flagged in the arguments, calls connectMachine, which makes this
 * fragment the reader's delegate and starts a connection. The reader then calls onDeviceReady,
 * which sends the print command, and onPrintInfoResult, which releases the driver and hands a
 * result bundle carrying a ums_response string back through returnPayResultFromPage.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 打印账单页面
 */
public class TransactionInfoFragment extends BaseFragment implements View.OnClickListener, UMSSwipeICCDelegate {

	/**
	 * Holds the response string built by the latest onPrintInfoResult branch just before that
	 * branch puts it into the result bundle.
	 */
	private String umsResponse;
	/**
	 * Set true by onDeviceDisconnected and reset to false in onDeviceReady before printing; the
	 * delayed FAIL report checks it so that a disconnect does not also produce a print-failure
	 * result.
	 */
	private boolean aborted = false;
	/**
	 * Used only to post the FAIL result 200 ms later on the thread that created the fragment.
	 */
	private Handler handler = new Handler();

	/**
	 * Captured once when the fragment is constructed; every connect, send and release in this page
	 * goes through this same reference.
	 */
	final DriverInfo driverInfo = DriverManager.getCurrentDriver();

	// 打印按钮
	private Button printButton;
	/**
	 * buttonContainer gets its height from adjustButtonHeight, and container receives one inflated
	 * row per addInfoRow call.
	 */
	private LinearLayout buttonContainer, container;
	private TransactionInfo transactionInfo;
	/**
	 * Guard for onClick, turned off on each accepted click and turned back on by a timer.
	 */
	private boolean clickEnabled = true;

	/**
	 * Shared by every onPrintInfoResult branch; only sub_code_platform is set, DEVICE for failures
	 * and APP for success.
	 */
	private ResponseParam responseParam = new ResponseParam();

	/**
	 * @see BaseFragment#onPageViewCreated(android.view.View)
	 */
	@Override
	public void onPageViewCreated(View v) {
		// onActivityCreated uses all three views, so these ids must exist in the page layout.
		printButton = (Button) v.findViewById(R.id.print);
		buttonContainer = (LinearLayout) v.findViewById(R.id.btn_container);
		container = (LinearLayout) v.findViewById(R.id.container);
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive while the guard is down are dropped without any feedback.
		if (!clickEnabled)
			return;
		// The guard is lowered before the timer is scheduled; the timer thread raises it after
		// 1500 ms, so taps at 0 ms and 800 ms start one connection, while a tap at 1600 ms starts
		// another.
		clickEnabled = false;
		// 1.5秒内屏蔽重复点击
		(new Timer()).schedule(new TimerTask() {
			@Override
			public void run() {
				clickEnabled = true;
			}
		}, 1500L);
		// Only starts the connection; the actual print is sent later from onDeviceReady.
		connectMachine();
	}

	@Override
	public String getHeadTitle() {
		// Falls back to an empty title while no TransactionInfo has been loaded.
		return transactionInfo != null ? transactionInfo.title : "";
	}

	@Override
	public boolean handleHeadBack() {
		// Returning true marks the header back press as handled after the cancel result has been
		// returned.
		cancelTransaction();
		return true;
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		// 拦截返回键，取消交易
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The hardware back key takes the same cancel path; every other key goes to the base
			// class.
			cancelTransaction();
			return true;
		}
		return super.handleKey(keyCode, event);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The page expects a TransactionInfo under this key; fillTransactionInfo and
		// cancelTransaction both read its fields.
		transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");

		adjustButtonHeight();

		// May itself call connectMachine, so a device flagged as connected starts connecting
		// before the click listener is even attached, without passing the 1.5 second guard.
		fillTransactionInfo(transactionInfo);

		printButton.setOnClickListener(this);

	}

	/**
	 * 根据分辨率重新调整button高度
	 */
	private void adjustButtonHeight() {
		// 根据分辨率 确定button的高度
		ViewGroup.LayoutParams layoutParams = buttonContainer.getLayoutParams();
		// Landscape screens get a larger share of the height: a 1080 px tall landscape screen
		// gives (int)(1080 × 0.0923) = 99 px, while a 1920 px tall portrait screen gives
		// (int)(1920 × 0.0683) = 131 px.
		if (ScreenUtil2.getScreenHeight() < ScreenUtil2.getScreenWidth()) {
			layoutParams.height = (int) (ScreenUtil2.getScreenHeight() * 0.0923);
		} else {
			layoutParams.height = (int) (ScreenUtil2.getScreenHeight() * 0.0683);
		}
		buttonContainer.setLayoutParams(layoutParams);
	}

	/**
	 * 填充交易查询数据
	 *
	 * @param transactionInfo 交易信息
	 */
	private void fillTransactionInfo(TransactionInfo transactionInfo) {
		// The first row shows the device's current date formatted as year-month-day.
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SignRemarkInfo signRemarkInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_current_date) + ":", dateFormat.format(date));
		addInfoRow(container, signRemarkInfo);

		// Merchant and terminal numbers come from MerchantInfoHolder, not from the passed
		// TransactionInfo.
		signRemarkInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_bills_mid) + ":", MerchantInfoHolder.getMerchantInfo().merchantNo);
		addInfoRow(container, signRemarkInfo);

		signRemarkInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_bills_tid) + ":", MerchantInfoHolder.getMerchantInfo().terminalNo);
		addInfoRow(container, signRemarkInfo);

		// The operator row is added only when the operator is non-empty, so the row count varies
		// between six and seven.
		if (!TextUtils.isEmpty(transactionInfo.operator)) {
			signRemarkInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_operator) + ":", transactionInfo.operator);
			addInfoRow(container, signRemarkInfo);
		}

		// The type row always shows the fixed consumption label, whatever the TransactionInfo
		// holds.
		signRemarkInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_trans_type) + ":", MyApplication.getResString(R.string.umsmpospi_consumption));
		addInfoRow(container, signRemarkInfo);

		signRemarkInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_total_count) + ":", transactionInfo.totalCount);
		addInfoRow(container, signRemarkInfo);

		// The total amount is formatted by StringUtils2.formatAmount with mode 1 and followed by
		// the currency unit text.
		signRemarkInfo = new SignRemarkInfo(MyApplication.getResString(R.string.umsmpospi_total_amount) + ":", StringUtils2.formatAmount(transactionInfo.totalAmount, 1) + "  元");
		addInfoRow(container, signRemarkInfo);

		printButton.setVisibility(View.VISIBLE);
		String autoSwiper = arguments.getString("PAGE_TAG");
		boolean status = arguments.getBoolean("DEVICE_CONNECT_STATUS");
		// Auto-connects only when PAGE_TAG is non-empty and DEVICE_CONNECT_STATUS is true; a
		// missing boolean reads as false, so no connection is started.
		if (StringUtils.isNotEmpty(autoSwiper) && status) { // 设备已连接时直接连接刷卡器
			connectMachine();
		}

	}


	/**
	 * 把信息添加到容器里
	 * 
	 * @param container 容器
	 * @param info 交易信息
	 */
	private void addInfoRow(LinearLayout container, SignRemarkInfo info) {
		// The row layout must have the title TextView as child 0 and the content TextView as child
		// 1, because both are fetched by index and cast.
		LinearLayout mlinearLayout = (LinearLayout) (LayoutInflater.from(getActivity()).inflate(R.layout.umsmpospi_transaction_info_item, null));
		// 得到标题文本
		TextView itemTitle = (TextView) mlinearLayout.getChildAt(0);
		// An empty name or value leaves the layout's default text in place.
		if (StringUtils2.isNotEmpty(info.name)) {
			itemTitle.setText(info.name);
		}
		// 得到内容文本
		TextView itemContent = (TextView) mlinearLayout.getChildAt(1);
		if (StringUtils2.isNotEmpty(info.value)) {
			itemContent.setText(info.value);
		}
		// Sizes are read as pixel dimensions and applied in px units, with the larger pad size
		// used when DeviceConfig.isPad is set.
		if (DeviceConfig.isPad) { // 适配pad
			float textSize = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_pad_big_size);
			itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			itemContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		} else {
			float textSize = MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_normal_text_size);
			itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			itemContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

		container.addView(mlinearLayout);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil2.debug("PrintBillFragment=>>onDestroyView()。。。");
	}

	/**
	 * 显示配置提示dialog
	 *
	 * @param msg 提示文字的资源id
	 */
	private void showSetupDialog(int msg) {
		// The confirm action opens the device settings page, and the cancel action returns a
		// cancel result with the APP platform code and the CANCEL_BACK sub code.
		showConfirmDialogFromPage(MyApplication.getResString(msg), MyApplication.getResString(R.string.umsmpospi_setup), MyApplication.getResString(R.string.umsmpospi_cancel), new Runnable() {
			@Override
			public void run() {
				// Writes into the shared arguments bundle, replacing the page's TransactionInfo
				// entry with a fresh one of type 15 before opening the settings page.
				arguments.putString("PLUGIN_TYPE", "transactInfo");
				TransactionInfo transactionInfo = new TransactionInfo();
				transactionInfo.transactionType = 15;
				arguments.putParcelable("TransactionInfo", transactionInfo);
				openPage2("page_device_setting", arguments, PageSwitcherConst.AnimType.NONE);
			}
		}, new Runnable() {
			@Override
			public void run() {
				// Builds a new bundle here instead of using ResponseBuilder.buildBundle, so none
				// of the summary fields are returned.
				Bundle bundle = new Bundle();
				bundle.putString("resultStatus", "cancel");
				bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_oper_cancel));

				ResponseParam param = new ResponseParam();
				param.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
				bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_QUERY_PRINT, param, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard)));
				returnPayResultFromPage(bundle);
			}
		}, getPageName());
	}

	/**
	 * 取消交易
	 */
	public void cancelTransaction() {
		// Sets resultDesc on the loaded TransactionInfo before building the bundle, so the
		// returned bundle carries the revoke message alongside a CANCEL_BACK ums_response.
		transactionInfo.resultDesc = MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard);
		Bundle bundle = ResponseBuilder.buildBundle(transactionInfo);
		ResponseParam param = new ResponseParam();
		param.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
		bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_QUERY_PRINT, param, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard)));
		returnPayResultFromPage(bundle);
	}

	/**
	 * 和SDK的stub连接
	 */
	private void connectMachine() {
		// A negative driver type shows the machine-type prompt in the setup dialog, and no
		// connection is attempted.
		if (driverInfo.type < 0) {
			showSetupDialog(R.string.umsmpospi_selectMachineType);
			return;
		}
		// This loading dialog stays up until onDeviceReady or onDeviceDisconnected dismisses it.
		showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_machineConnecting), false, getPageName());
		// The delegate is set before connectDevice so that the connection callbacks reach this
		// fragment.
		driverInfo.swipeIcc.setDelegate(TransactionInfoFragment.this);
		driverInfo.swipeIcc.connectDevice(driverInfo.serialNo, driverInfo.model);
	}

	@Override
	public Context refreshAppearance() throws Exception {
		// Gives the reader library the hosting activity as its context.
		return getActivity();
	}

	@Override
	public void onDeviceDisconnected() {
		// Marks the attempt as aborted so that a pending delayed FAIL report stays silent, then
		// replaces the loading dialog with the setup prompt.
		aborted = true;
		DialogHelper.dismissLoading();
		showSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
	}

	/**
	 * This and the other callbacks with empty bodies ignore their events; only the connection,
	 * ready and print-result callbacks act in this page.
	 */
	@Override
	public void onWaitingForCard() {

	}

	@Override
	public void a() {

	}

	@Override
	public void onMessage(String version) {

	}

	@Override
	public void onBatteryStatus(UMSSwipeBasic.BatteryStatus batteryStatus) {

	}

	@Override
	public void y0(boolean error, String lastApkVersion, int binlength) {

	}

	@Override
	public void onUpgradeFirmwareInfo(UMSSwipeBasic.UpgradeFirmwareInfo theInfo, String msg) {

	}

	@Override
	public void onError(UMSSwipeBasic.ErrorCode errorCode, String errMsg) {

	}

	@Override
	public void onTransactionData(Hashtable<String, String> ht) {

	}

	@Override
	public void onReturnKsn(Hashtable<String, String> terminalInfo) {

	}

	@Override
	public void onTransactionResult(UMSSwipeBasic.TransactionResult transactionResult, Hashtable<String, String> decodeData) {

	}

	@Override
	public void onPrintInfoResult(UMSSwipeBasic.PrintInfoResult printInfoResult) {
		// A null result is logged and then handled exactly like FAIL.
		if (printInfoResult == null) {
			MySlf4jLog.info(BaseFragment.LOG, "PBF printInfoResult=" + printInfoResult);
			printInfoResult = UMSSwipeBasic.PrintInfoResult.FAIL;
		}
		// The driver is released before any branch runs, so every outcome, including the delayed
		// FAIL, is reported with the driver already released.
		StringUtils2.releaseDriver(driverInfo);
		final Bundle bundle = new Bundle();
		switch (printInfoResult) {
			// Not-supported and no-paper results are reported at once with DEVICE as platform and
			// FAIL_POS_N as sub code, each with its own message.
			case NOT_SUPPORTED: // 小票打印功能不支持
				showHintFromPage(MyApplication.getResString(R.string.umsmpospi_notsupport), getPageName());
				bundle.putString("resultStatus", "fail");
				bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_notsupport));
				responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
				umsResponse = ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_QUERY_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_notsupport));
				bundle.putString("ums_response", umsResponse);

				DialogHelper.dismissLoading();
				returnPayResultFromPage(bundle);

				break;
			case NO_PAPER:// 没有纸张
				showHintFromPage(MyApplication.getResString(R.string.umsmpospi_nopaper), getPageName());
				bundle.putString("resultStatus", "fail");
				bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_nopaper));
				responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
				umsResponse = ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_QUERY_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_nopaper));
				bundle.putString("ums_response", umsResponse);

				DialogHelper.dismissLoading();
				returnPayResultFromPage(bundle);

				break;
			case FAIL: // 没有成功
				// The fail result is posted 200 ms later and sent only if aborted is still false,
				// so a disconnect that arrives within that window leaves the setup dialog instead
				// of a failure result.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!aborted) {
							bundle.putString("resultStatus", "fail");
							bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_printfail));
							responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
							umsResponse = ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_QUERY_PRINT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_printfail));
							bundle.putString("ums_response", umsResponse);

							DialogHelper.dismissLoading();
							returnPayResultFromPage(bundle);
						}
					}
				}, 200);
				break;
			// Success uses the APP platform code together with the SUCCESS main and sub codes.
			case OK: //打印完成
				showHintFromPage(MyApplication.getResString(R.string.umsmpospi_print_success), getPageName());
				bundle.putString("resultStatus", "success");
				bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_print_success));
				responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
				umsResponse = ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_QUERY_PRINT, responseParam, null, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg());
				bundle.putString("ums_response", umsResponse);

				DialogHelper.dismissLoading();
				returnPayResultFromPage(bundle);
				break;
		}

	}

	@Override
	public void onAppList(ArrayList<String> logs) {

	}

	@Override
	public void onCheckCardResult(UMSSwipeBasic.CheckCardResult cardResult, Hashtable<String, String> decodeData) {

	}

	@Override
	public void onInfoReceived(Hashtable<String, Object> resultTable) {

	}

	@Override
	public void onReturnAuthenticateDeviceResult(String tsn, String icData) {

	}

	@Override
	public void onDeviceReady() {
		// When the current driver reports that it is not connected, the user is offered re-setup
		// of the device or cancellation instead of printing.
		if (!ScreenUtil2.getCurrentDriver().connected) {
			DialogHelper.dismissLoading();
            showConfirmDialogFromPage(MyApplication.getResString(R.string.umsmpospi_electric_sign_msg_noprint), MyApplication.getResString(R.string.umsmpospi_electric_sign_msg_reequipment), MyApplication.getResString(R.string.umsmpospi_cancel), new Runnable() {
                @Override
                public void run() {
                    // The driver is released before the settings page opens, and the arguments are
                    // rewritten the same way as in showSetupDialog.
                    StringUtils2.releaseDriver(driverInfo);
                    arguments.putString("PLUGIN_TYPE", "transactInfo");
                    TransactionInfo transactionInfo = new TransactionInfo();
                    transactionInfo.transactionType = 15;
                    arguments.putParcelable("TransactionInfo", transactionInfo);
                    openPage2("page_device_setting", arguments, PageSwitcherConst.AnimType.NONE);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("resultStatus", "cancel");
                    bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_electric_sign_msg_noprint));

                    ResponseParam param = new ResponseParam();
                    // Unlike the cancel in showSetupDialog, this path reports the DEVICE platform
                    // code and FAIL_POS_N.
                    param.sub_code_platform = Const.SUB_CODE_PLATFORM.DEVICE.getCode();
                    bundle.putString("ums_response", ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_QUERY_PRINT, param, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_electric_sign_msg_noprint)));
                    returnPayResultFromPage(bundle);
                }
            }, getPageName());
			return;
		}
		// The text to print comes from the "message" argument and is sent with command code 1.
		String message = arguments.getString("message");
		// Resetting the flag keeps a disconnect from an earlier attempt from suppressing this
		// print's FAIL result.
		aborted = false;
		DialogHelper.dismissLoading();
		// The printing dialog is dismissed by whichever onPrintInfoResult branch reports the
		// outcome.
		showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_printbill_printing), false, getPageName());
		driverInfo.swipeIcc.sendCommand(1, message);
	}

	@Override
	public void onReturnCheckDeviceResult(boolean flag) {

	}

	@Override
	public void F4(boolean flag) {

	}

	@Override
	public void I4(boolean flag) {

	}

	@Override
	public void onPinResult(UMSSwipeBasic.PINResult pinResult, String maskedCardNO, String encrytedAccountInfo) {

	}

	@Override
	public void onSwipeResult(boolean iconSwipeResult, String maskedCardNO, String track2EquivalentData, int leftLen) {

	}

	@Override
	public void w3(boolean flag) {

	}

	@Override
	public void onRequestOnlineProcess(final Hashtable<String, String> caOperationResult) {

	}

	@Override
	public void z3(Hashtable<String, String> caVerifyResult) {

	}

	@Override
	public void onNoDeviceDetected() {

	}

	@Override
	public void freezeOrientation(String resultCode) {

	}

	@Override
	public void c4(int code, ArrayList<Hashtable<String, String>> results) {

	}

	@Override
	public void onDeviceReset() {

	}
}
