/*
 * Runs the receipt step after a payment: the user prints a paper slip, sends an electronic one to
 * a phone or email, or sends nothing, and the outcome goes back to the calling merchant app.
 * onActivityCreated reads the TransactionInfo argument and then either starts printing at once or
 * selects and clicks the merchant's preferred button. Printing runs through queryOrderSlip,
 * prepareSignatureAndPrint and connectPrinter, then the device callbacks onDeviceReady and
 * onPrintInfoResult. Sending goes through sendSignInBackground/sendSignRequest or
 * sendPrintOrSignRequest. The shared fields signStatus, printStatus and operationType end up in
 * returnResultToMerchant, which builds the result bundle and ums_response JSON.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Base64Encoder;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceInfo;
import com.chinaums.mposplugin.DialogUtil;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.Md5Util;
import com.chinaums.mposplugin.NetCallback2;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.FieldValidator;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.SignFileManager;
import com.chinaums.mposplugin.SignImageEncoder;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.UploadEleSignInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.OrderInquiryAction;
import com.chinaums.mposplugin.net.action.ReceiptSignStateUpdateAction;
import com.chinaums.mposplugin.net.action.SendReceiptSignAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 签购单打印页面
 */
public class ElectricSignatureMsgFragment extends BaseFragment implements
        View.OnClickListener, UMSSwipeICCDelegate {

    /**
     * contactValidator gates the OK button and the SEND paths. mobileValidator and emailValidator
     * decide which request field gets the contact text: merchantOrderId for a mobile number,
     * signNo for an email address. A string that passes both fills both fields.
     */
    FieldValidator<String> contactValidator;
    FieldValidator<String> mobileValidator;
    FieldValidator<String> emailValidator;
    /**
     * Filled by connectPrinter from DriverManager. onDeviceReady, onPrintInfoResult and the
     * reconnect dialog use its swipeIcc and reset it, so connectPrinter must have run before any
     * of those callbacks.
     */
    private DriverInfo deviceInfo;

    /**
     * Separator lines beside the send button. Only refreshLineVisibility shows or hides them.
     */
    private TextView rightLine;
    private TextView leftLine;
    private Button sendButton;
    private Button unsendButton;
    private Button printButton;
    private EditText contactInput;
    private Button okButton;
    /**
     * Becomes true after the first successful sendPrintOrSignRequest. From then on, later requests
     * from that method leave deviceNo unset instead of attaching the signature image again.
     */
    private boolean printed;

    /**
     * Click debounce. onClick clears it and a Timer sets it back after 1500 ms. The setup dialog's
     * cancel path also restores it directly.
     */
    private boolean clickEnabled = true;
    /**
     * Lines sent to the printer. At first this is the same list object as
     * transactionInfo.paperSalesSlipDetails. queryOrderSlip, replaceSignaturePlaceholder and
     * appendSignRemarks replace it with new lists.
     */
    public List<String> slipLines;
    private TransactionInfo transactionInfo;
    /**
     * Values set in this class: "success", "fail", "timeout", and "unUpload" while a PRINT upload
     * started in onDeviceReady is still running. It stays null until one of these is set.
     */
    private String signStatus;
    /**
     * Values set in this class: "unPrint" after choosing send or no-send, and "success" or "fail"
     * from the printer result. It stays null if none of these happened. buildResultJson branches
     * on these exact strings.
     */
    private String printStatus;
    /**
     * Outcome text of the last background signature upload. onPrintInfoResult passes it to
     * updateSignState once printing succeeds after the upload has finished.
     */
    private String signResultMessage;
    /**
     * Message for a failed print. The upload callbacks return it to the merchant when the upload
     * ends after a print failure.
     */
    private String printResultMessage;
    /**
     * The last operation handed to a send method. buildResultJson uses it to tell SEND from UNSEND
     * when printStatus is "unPrint".
     */
    private OperationType operationType;
    /**
     * Set by onDeviceDisconnected and cleared by onDeviceReady. The delayed print-failure task
     * checks it, so a disconnect that arrives within 200 ms of a FAIL result leaves only the setup
     * dialog on screen.
     */
    private boolean connectFailed;
    /**
     * Main-thread handler, used only to delay the print-failure handling.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout signMsgLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The child views are looked up in onPageViewCreated, and onActivityCreated needs them
        // already bound.
        View view = inflater.inflate(R.layout.umsmpospi_fragment_electric_sign_msg, container, false);

        MySlf4jLog.debug(LOG, "##签购单打印->进入签购单页面");

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Everything below dereferences transactionInfo without a null check, so the
        // "TransactionInfo" argument must be present.
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        /**
         * ok按钮的状态和输入之间的变化
         */
        addInputWatcher(contactInput);

        // Plain assignment, so slipLines and transactionInfo.paperSalesSlipDetails point to one
        // list until a later step swaps slipLines for a new list.
        slipLines = transactionInfo.paperSalesSlipDetails;

        okButton.setOnClickListener(this);
        // applyContactInfo runs next and may disable OK again when there is no stored email or
        // mobile number.
        okButton.setEnabled(true);
        sendButton.setOnClickListener(this);
        unsendButton.setOnClickListener(this);
        printButton.setOnClickListener(this);


        // Pre-fills the contact box and sets the OK state. The input watcher is already attached,
        // so this setText also runs the watcher.
        applyContactInfo(transactionInfo);

        // When PAGE_TAG is non-empty, DEVICE_CONNECT_STATUS decides whether printing starts right
        // away.
        String pageTag = arguments.getString("PAGE_TAG");
        boolean deviceConnected = arguments.getBoolean("DEVICE_CONNECT_STATUS");
        DebugLog.debug("isPaperSign = " + isPaperSign() + "---saleSlipFavorite = " + OperationType.parseOperationType(transactionInfo.saleSlipFavorite));

        // Print-only path. It is taken for a paper-sign merchant, or for a reprint that needs no
        // signature and whose saleSlipFavorite matches "paperType" ignoring case. Send and no-send
        // stay disabled, and the method returns after starting the print flow.
        if (isPaperSign() || (Const.IsNeedSign.UNNEED_SIGN.getValue().equals(transactionInfo.isNeedSign)
                            && OperationType.PRINT.getValue().equalsIgnoreCase(transactionInfo.saleSlipFavorite)
                            && transactionInfo.isReprint)) {
            /**
             * 不用签
             */
            applyOperationState(OperationType.PRINT);
            printButton.setSelected(true);
            // The cached slip is printed directly when the e-voucher page was shown or this is a
            // no-sign reprint. Otherwise the slip is fetched with a visible dialog, and
            // queryOrderSlip still prints from cache if a slip exists.
            if (transactionInfo.isShowEVoucherPage || (Const.IsNeedSign.UNNEED_SIGN.getValue().equals(transactionInfo.isNeedSign) && transactionInfo.isReprint)) {
                if (hasPaperSlip()) {
                    // prepareSignatureAndPrint returns true when its own background thread will
                    // call connectPrinter. Calling connectPrinter only on false keeps the printer
                    // from being connected twice.
                    if (!prepareSignatureAndPrint()) {
                        connectPrinter();
                    }
                } else {
                    connectPrinter();
                }
            } else {
                queryOrderSlip(transactionInfo.orderId, true);
            }
            return;
        }
        // With a page tag, the buttons follow the preferred operation. If the device is connected,
        // printing starts at once with the print button selected and the contact box hidden.
        if (StringUtils.isNotEmpty(pageTag)) {
            applyOperationState(OperationType.parseOperationType(transactionInfo.saleSlipFavorite));
            if (deviceConnected) {
                sendButton.setSelected(false);
                printButton.setSelected(true);

                // Hidden rather than gone, so the layout keeps its space.
                signMsgLayout.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                refreshLineVisibility();
                if (hasPaperSlip()) {
                    // true：附加签名信息，重新组装数据，
                    if (!prepareSignatureAndPrint()) {
                        connectPrinter();
                    }
                } else {
                    connectPrinter();
                }
            }
            // 在线签名
        } else {
            // With no page tag, the preferred operation both limits the buttons and is triggered
            // as if the user had tapped it.
            applyOperationState(OperationType.parseOperationType(transactionInfo.saleSlipFavorite));
            clickByOperation(OperationType.parseOperationType(transactionInfo.saleSlipFavorite));
        }
    }

    @Override
    public Context refreshAppearance() throws Exception {
        // Returns the hosting activity held by the base class as the context.
        return activity;
    }

    /**
     * Simulates a tap on the preferred button through onClick. PRINT and UNSEND start their flows
     * that way. SEND only switches to the contact tab there, and the request is sent here once the
     * prefilled contact validates. DEFAULT taps nothing and leaves the choice to the user.
     */
    private void clickByOperation(OperationType type) {
        switch (type){
            case PRINT:
                printButton.performClick();
                break;
            case SEND:
                sendButton.performClick();

                // This send bypasses onClick, so the 1500 ms click lock that performClick just set
                // does not block it.
                if (contactValidator.validate(contactInput.getText().toString())) {

                    if (hasPaperSlip()) {
                        // Paper-slip types (1 to 4 with slip data) upload through
                        // sendSignInBackground. Other types use sendPrintOrSignRequest.
                        sendSignInBackground(OperationType.SEND);
                    } else {
                        sendPrintOrSignRequest(OperationType.SEND);
                    }
                }
                break;
            case UNSEND:
                unsendButton.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Locks the UI to the preferred operation by disabling the other buttons. PRINT does not
     * select the print button, so callers select it themselves.
     */
    private void applyOperationState(OperationType type) {
        switch (type){
            case PRINT:
                // Only print stays usable, and the contact input is hidden.
                unsendButton.setEnabled(false);
                sendButton.setEnabled(false);

                signMsgLayout.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                break;
            // Only send stays usable, it is preselected, and the contact box is shown.
            case SEND:
                unsendButton.setEnabled(false);
                printButton.setEnabled(false);
                sendButton.setSelected(true);

                signMsgLayout.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                break;
            // Only no-send stays usable and it is preselected.
            case UNSEND:
                unsendButton.setSelected(true);
                printButton.setEnabled(false);
                sendButton.setEnabled(false);

                signMsgLayout.setVisibility(View.INVISIBLE);
                okButton.setVisibility(View.INVISIBLE);
                break;
            // No preference: send is preselected but all buttons stay enabled, except print when
            // the stored driver info says no device is connected.
            default:
                sendButton.setSelected(true);
                if (!PrefsStore.getDriverInfo().connected) {
                    printButton.setEnabled(false);
                }
                break;
        }
        // Runs after the enabled and selected states change, because the line visibility depends
        // on both.
        refreshLineVisibility();
        // A reprint can never choose "don't send", whatever branch ran above.
        if (transactionInfo.isReprint) {
            unsendButton.setEnabled(false);
        }
    }

    @Override
    public String getHeadTitle() {
        // Returns an empty title until the transaction arguments have been read.
        return (transactionInfo != null) ? transactionInfo.title : "";
    }

    /**
     * Free-of-signature check. It is true only when the merchant's freeSignFlag is "1", the amount
     * is at or below freeSignAmount, and the transaction type is 2 or 13. Example: a limit of
     * "300" with amount 200.0 and type 2 gives true, while type 1 gives false.
     */
    private boolean isAmountWithinSignLimit() {
        boolean ret = false;
        try {
            // Any exception, such as missing merchant info or a limit that is not a number, is
            // swallowed, and the result stays false.
            if ("1".equals(SessionState.getMerchantInfo().freeSignFlag)) {
                if (transactionInfo.amount <= Double.parseDouble(SessionState.getMerchantInfo().freeSignAmount)) {
                    if (transactionInfo.transactionType == 2
                            || transactionInfo.transactionType == 13) {
                        ret = true;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        // A false result here makes needsSignUpload and returnResultToMerchant treat the signature
        // as required.
        return ret;
    }

    /**
     * 是否纸质小票签名
     */
    private boolean isPaperSign() {
        // Paper-sign mode means the customer signs the printed slip. In that mode needsSignUpload
        // is always false and the result reports "nrupload".
        return "1".equals(
                SessionState.getMerchantInfo().paperSignFlag);
    }

    @Override
    public void onPageViewCreated(View view) {
        // Binds the views that onActivityCreated and the click handlers use later.
        unsendButton = (Button) view.findViewById(R.id.btn_sign_unsend);
        sendButton = (Button) view.findViewById(R.id.btn_sign_send);
        printButton = (Button) view.findViewById(R.id.btn_sign_print);
        leftLine = (TextView) view.findViewById(R.id.line_left);
        rightLine = (TextView) view.findViewById(R.id.line_right);
        signMsgLayout = (LinearLayout) view.findViewById(R.id.dzqgd_rl_msg);
        contactInput = (EditText) view.findViewById(R.id.dzqgd_msg);
        okButton = (Button) view.findViewById(R.id.dzqgd_btn_ok);
    }

    /**
     * 在FragmentManager中调用，Fragment的显示或隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the page is shown again, the header back action is disabled, as it is in
        // onResume.
        super.onHiddenChanged(hidden);

        if (!hidden) {
            enableHeadBackFromPage(false, getPageName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with handleKey swallowing the back key, this keeps the user from leaving
        // without choosing an option.
        enableHeadBackFromPage(false, getPageName());
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // The back key is consumed so the receipt step cannot be skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.handleKey(keyCode, event);
    }

    /**
     * Entry point for every print attempt. A device whose type is negative triggers the
     * machine-type prompt; otherwise a connection starts and the result arrives through the
     * delegate callbacks.
     */
    public void connectPrinter() {
        MySlf4jLog.debug(LOG, "##签购单打印->准备打印，开始连接易POS");
        deviceInfo = DriverManager.getCurrentDriver();

        // A negative type leads to the setup prompt instead of a connection attempt.
        if (deviceInfo.type < 0) {
            showMachineTypeDialog();
        } else {
            // This loading dialog is dismissed by onDeviceReady, onDeviceDisconnected or onError.
            showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_machineConnecting), false,
                    getPageName());
            // The connection result comes back through this fragment's UMSSwipeICCDelegate
            // callbacks, mainly onDeviceReady and onDeviceDisconnected.
            deviceInfo.swipeIcc.setDelegate(this);
            // The delegate is set first so that callbacks caused by setOption reach this fragment.
            deviceInfo.swipeIcc.setOption(deviceInfo.serialNo, deviceInfo.model);
        }
    }

    /**
     * 调整线条显示
     */
    private void refreshLineVisibility() {
        // A separator shows between two neighbouring buttons only when both are enabled or both
        // are disabled. Example: with only print enabled, print differs from send, so the right
        // line is hidden.
        if (printButton.isEnabled() == sendButton.isEnabled()) {
            rightLine.setVisibility(View.VISIBLE);
        } else {
            rightLine.setVisibility(View.GONE);
        }

        // The left line follows the same rule for no-send and send.
        if (unsendButton.isEnabled() == sendButton.isEnabled()) {
            leftLine.setVisibility(View.VISIBLE);
        } else {
            leftLine.setVisibility(View.GONE);
        }

        // A selected button hides the lines beside it, whatever the enabled states are. Send sits
        // in the middle, so selecting it hides both lines.
        if (sendButton.isSelected()) {
            leftLine.setVisibility(View.GONE);
            rightLine.setVisibility(View.GONE);
        }

        // No-send borders only the left line.
        if (unsendButton.isSelected()) {
            leftLine.setVisibility(View.GONE);
        }

        // Print borders only the right line.
        if (printButton.isSelected()) {
            rightLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shown when the device connection fails. Confirming opens device settings. Cancel falls back
     * to the send tab if send is enabled, otherwise it only deselects print.
     */
    private void showSetupDialog(int resId) {
        showConfirmDialogFromPage(MyApplication.getResString(resId),
                MyApplication.getResString(R.string.umsmpospi_setup), MyApplication.getResString(R.string.umsmpospi_cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismiss();
                        gotoDeviceSetting();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismiss();
                        // performClick goes through onClick and sets the 1500 ms lock, so
                        // clickEnabled is restored right after to let the user act at once.
                        if (sendButton.isEnabled()) {
                            sendButton.performClick();
                            clickEnabled = true;
                        } else {
                            printButton.setSelected(false);
                        }
                    }
                }, getPageName());
    }

    private void gotoDeviceSetting() {
        // The same arguments bundle goes to the settings page with PLUGIN_TYPE set to "printSign".
        arguments.putString("PLUGIN_TYPE", "printSign");
        openPage2("page_device_setting", arguments, PageSwitcherConst.AnimType.NONE);
    }

    /**
     * Asks the user to pick a machine type. Cancel ends the whole receipt step and returns the
     * prompt text as the result info.
     */
    private void showMachineTypeDialog() {
        showConfirmDialogFromPage(MyApplication.getResString(R.string.umsmpospi_selectMachineType),
                MyApplication.getResString(R.string.umsmpospi_setup), MyApplication.getResString(R.string.umsmpospi_cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismiss();
                        gotoDeviceSetting();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismiss();
                        // Returns to the merchant without any print or send.
                        returnResultToMerchant(new Bundle(),
                                MyApplication.getResString(R.string.umsmpospi_selectMachineType));
                    }
                }, getPageName());
    }

    /**
     * Gets the slip text and then prints. A cached slip for types 1 to 4 skips the server.
     * Otherwise an order inquiry is sent with the session's sign remarks, and the returned lines
     * replace both slipLines and the cached details before connecting to the printer.
     */
    private void queryOrderSlip(final String orderId, final boolean showDialog) {
        // The cached-slip case returns here, so no inquiry is sent for it.
        if (hasPaperSlip()) {
            if (!prepareSignatureAndPrint()) {
                connectPrinter();
            }
            return;
        }

        MySlf4jLog.debug(LOG, "##签购单打印->查询签购单内容开始");
        final long lastSendTime = System.currentTimeMillis();
        final OrderInquiryAction.OrderInquiryRequest request = new OrderInquiryAction.OrderInquiryRequest();
        request.orderId = orderId;
        // With UPOS installed, the slip is asked for in HTML form. The same check decides the line
        // separators in onDeviceReady.
        if (DeviceInfo.isUposInstalled(MyApplication.getContext(), true)) {
            // Requests the slip as "html" when the isUposInstalled check passes.
            request.extraInfo = "html";
        }

        // A new list holds the session's sign remarks for the request.
        List<SignRemarkInfo> signRemarks = new ArrayList<>();
        signRemarks.addAll(SessionState.getSignRemarks());
        request.salesSlipDetails = signRemarks;
        // showDialog controls only the framework loading dialog for this request. Callers pass
        // true after a failed print-state report and false after a user tap.
        requestServerFromPage(request, NetManager.TIMEOUT.SLOW, OrderInquiryAction.OrderInquiryResponse.class, showDialog, new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                MySlf4jLog.debug(LOG, "##签购单打印->查询签购单内容开始：成功。"
                             + RequestHelper2.elapsedSince(lastSendTime));
                OrderInquiryAction.OrderInquiryResponse inquiryRsp = (OrderInquiryAction.OrderInquiryResponse) response;
                // Both fields are updated so that a later appendSignRemarks or onDeviceReady
                // fallback sees the fetched lines.
                slipLines = inquiryRsp.paperSalesSlipDetails;
                transactionInfo.paperSalesSlipDetails = slipLines;

                // Each line is logged in two halves split at length/2. Example: an 11-character
                // line logs its first 5 and its last 6 characters.
                for (String slipLine : slipLines) {
                    DebugLog.debug(slipLines.size() + " = paperSalesSlipDetails.size()");
                    DebugLog.debug(slipLine.substring(0, slipLine.length() / 2));
                    DebugLog.debug(slipLine.substring(slipLine.length() / 2));
                }

                // The inquiry dialog is dismissed before connectPrinter shows its own connecting
                // dialog.
                DialogUtil.dismiss();
                connectPrinter();
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                MySlf4jLog.debug(LOG, "##签购单打印->查询签购单内容开始：失败。 errorCode="
                             + errorCode + " errorMsg=" + errorMsg
                             + RequestHelper2.elapsedSince(lastSendTime));

                DialogUtil.dismiss();
                // Outside paper-sign mode, when the e-voucher page was shown or the type is not
                // supported by RequestHelper2, printing goes ahead with whatever slip is held.
                // Otherwise the user is offered a retry.
                if (!isPaperSign() && (transactionInfo.isShowEVoucherPage
                        || !RequestHelper2.isSupportedType(transactionInfo.transactionType))) {
                    connectPrinter();
                } else {
                    // The retry dialog either queries again or finishes with "success" without
                    // printing.
                    showVoucherRetryDialog();
                }
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(LOG, "##签购单打印->查询签购单内容开始：超时。"
                             + RequestHelper2.elapsedSince(lastSendTime));
                DialogUtil.dismiss();
                if (!isPaperSign() && (transactionInfo.isShowEVoucherPage
                        || !RequestHelper2.isSupportedType(transactionInfo.transactionType))) {
                    connectPrinter();
                } else {
                    showVoucherRetryDialog();
                }

            }
        });
    }

    /**
     * signpic替换成实际图片数据
     * 增加签名备注信息
     */
    private boolean prepareSignatureAndPrint() {
        // Only the first slip line is checked for the "signaturePic" placeholder. When it is
        // found, the image data is built on a worker thread and true is returned, meaning
        // connectPrinter will be called from that thread's main-thread post. Otherwise only
        // remarks are added and false is returned.
        if (slipHasSignaturePic()) {
            DialogUtil.showLoading(getActivity(), R.string.umsmpospi_send_voucher_append_sign_loading, false);
            // Loading and encoding the signature image happens off the main thread. Its result is
            // posted back to the main looper because the view and dialog work that follows must
            // run there.
            new Thread() {
                @Override
                public void run() {
                    // Never null, because getSignImageData falls back to its built-in string.
                    String data = getSignImageData();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.dismiss();
                            // The order matters. replaceSignaturePlaceholder rebuilds slipLines
                            // from transactionInfo.paperSalesSlipDetails, so remarks added before
                            // it would be lost.
                            replaceSignaturePlaceholder(data);
                            appendSignRemarks();
                            connectPrinter();
                        }
                    });
                }
            }.start();
            // The caller must not call connectPrinter itself in this case.
            return true;
        }
        // No placeholder: the IC remarks are appended to the current slipLines, and the caller
        // connects the printer.
        appendSignRemarks();
        return false;
    }

    /**
     * 打印数据里面的signpic属性替换成实际图片数据<br>
     */
    private void replaceSignaturePlaceholder(String data) {
        // A null image leaves slipLines as it was.
        if (data == null) {
            return;
        }
        // A new list is built, so transactionInfo.paperSalesSlipDetails keeps the placeholder.
        // Each line is copied, with every "signaturePic" in it replaced by the image data.
        // Example: "A signaturePic B" becomes "A " + data + " B".
        slipLines = new ArrayList<>();
        for (String line : transactionInfo.paperSalesSlipDetails) {
            final String TAG = "signaturePic";
            // String.replace changes every occurrence in the line, not just the first one.
            if (line.contains(TAG)) {
                line = line.replace(TAG, data);
                slipLines.add(line);
            } else {
                slipLines.add(line);
            }
        }
    }

    /**
     * 打印数据里面增加签名备注信息
     */
    private void appendSignRemarks() {
        // Reprints keep the slip as fetched, with no remarks filled in.
        final boolean REPRINT = transactionInfo.isReprint;
        if (REPRINT) {
            return;
        }
        // Types 4 and 12 also skip the remark filling.
        if (transactionInfo.transactionType == 4
                || transactionInfo.transactionType == 12) {
            return;
        }
        List<SignRemarkInfo> ICRemarksList = SessionState.getSignRemarks();
        if (ICRemarksList != null) {
            DebugLog.trace("ElectricSignatureMsgFragment::appendSignDataAndICRemark::;ICRemarksList:" + new Gson().toJson(ICRemarksList));
        }
        // For each of these tags that exists in the session remarks, its value is written right
        // after "tag:" in every matching line. Example: with remark ATC = "0012", the line "ATC: "
        // becomes "ATC:0012 ".
        String [] ids = {"CSN", "ARQC", "UnprNo", "ATC", "TVR", "TSI", "AID", "AIP", "TermCapa", "CVMR", "APPLAB", "IAD"};
        for (String id : ids) {
            // A tag missing from the remarks leaves the lines untouched, and no list is rebuilt
            // for it.
            SignRemarkInfo remarkInfo = findRemarkById(ICRemarksList, id);
            if (remarkInfo != null) {
                List<String> signLines = this.slipLines;
                // Each matching tag gets a fresh pass over all lines into a new list.
                this.slipLines = new ArrayList<>();
                for (String line : signLines) {
                    // The remark is looked up as "TermCapa", but lines are matched and filled
                    // under "TermCap".
                    if ("TermCapa".equals(id)) {
                        id = "TermCap";
                    }
                    // A line matches when the tag is followed by a space or by CRLF. When the
                    // isUposInstalled check passes, it also matches when the tag is followed by
                    // '<' or '&', which covers lines of the HTML slip.
                    if (line.contains(id + ": ") || line.contains(id + ":\r\n" )
                            || (DeviceInfo.isUposInstalled(MyApplication.getContext(), true)
                            && (line.contains(id + ":<") || line.contains(id + ":&")  ))) {
                        // Every "tag:" in a matching line gets the value inserted after the colon.
                        line = line.replace(id + ":", id + ":" + remarkInfo.value);
                    }
                    this.slipLines.add(line);
                }
            }
        }
    }

    /**
     * 从签名备注信息中找到某个id的数据
     */
    private SignRemarkInfo findRemarkById(List<SignRemarkInfo> remarks, String id) {
        // contains and equals are called with a probe that has only id set, so the match depends
        // on how SignRemarkInfo defines equals. The first equal element is returned.
        SignRemarkInfo info = new SignRemarkInfo();
        info.id = id;
        // This contains pre-check is followed by a full scan below to get the stored element
        // itself.
        if (!remarks.contains(info)) {
            return null;
        }
        // Returns the matching element from the remarks list rather than the probe.
        for (SignRemarkInfo remark : remarks) {
            if (remark.equals(info)) {
                return remark;
            }
        }
        return null;
    }

    /**
     * 签名图片转换成字符串传给易POS，没有时用默认的空签名
     */
    private String getSignImageData() {
        // Produces the text that replaces the placeholder. When needsSignUpload is true, the
        // stored signature bitmap is encoded with the transaction's resultFeatures. Otherwise the
        // built-in string is used.
        Bitmap bitmap = null;
        String data = null;
        // No signature is needed, for example in paper-sign mode or under the free-sign limit, so
        // the bitmap is not loaded.
        if (needsSignUpload()) {
            bitmap = loadSignBitmap();
            data = SignImageEncoder.encode(bitmap, transactionInfo.resultFeatures);
        }
        // Also covers an encoder that returns null, so the caller always gets a string.
        if (data == null) {
            data = "Qk0eCgAAAAAAAD4AAAAoAAAA7QAAAE8AAAABAAEAAAAAAOAJAAAAAAAAAAAAAAAAAAACAAAAAAAA//////////////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAP//////////////////////////////////////+AAA///////////////////////////////////////4AAD///////////////////////////////////////gAAA==";
        }
        return data;
    }

    /**
     * 交易类型1、2、3、4且有签购单数据
     */
    private boolean hasPaperSlip() {
        // Types 1, 2, 3 and 4 count only when slip details are present and non-empty. Every other
        // type returns false, even with slip data.
        if (transactionInfo.transactionType == 2
                || transactionInfo.transactionType == 1
                || transactionInfo.transactionType == 4
                || transactionInfo.transactionType == 3) {
            // A null or empty list also gives false, which sends the caller down the server path.
            return transactionInfo.paperSalesSlipDetails != null
                    && !transactionInfo.paperSalesSlipDetails.isEmpty();
        }
        return false;
    }

    /**
     * 打印内容里面是否有签名图片
     */
    private boolean slipHasSignaturePic() {
        try {
            // A null or empty details list throws here, and the catch turns that into false.
            return transactionInfo.paperSalesSlipDetails.get(0).contains("signaturePic");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return false;
    }

    /**
     * 后台上送电子签名到服务器
     */
    private void sendSignInBackground(OperationType operationType) {
        DebugLog.trace("sendElectricSignBackground;OperationType:" + operationType);

        // Built with 0, while updateSignState builds its state-update object with 1. Fields come
        // from the payment response and the transaction.
        UploadEleSignInfo signInfo = new UploadEleSignInfo(0);
        // 订单号
        signInfo.orderId = transactionInfo.payResponse.orderId;
        DebugLog.debug("isNeedSign = " + transactionInfo.isNeedSign + "\ntransactionType" + transactionInfo.transactionType);
        // 签购单
        signInfo.salesSlip = transactionInfo.payResponse.salesSlip;
        signInfo.remarks = transactionInfo.payResponse.remarks;
        // Every upload from here asks for an SMS ("1") and, unless changed below for PRINT, has
        // notUpdateSignState "0".
        signInfo.needSendSms = "1";
        signInfo.notUpdateSignState = "0";
        // 打印或者上送图片状态
        signInfo.operationType = operationType.getValue();
        signInfo.signFile = transactionInfo.signFile;
        signInfo.hasSignPic = needsSignUpload();
        signInfo.signAndRandomNumMD5Data = transactionInfo.signAndRandomNumMD5Data;
        signInfo.verifySignNumber = transactionInfo.verifySignNumber;
        signInfo.orderState = transactionInfo.orderState;

        // Recorded before the request so buildResultJson can branch on it later.
        this.operationType = operationType;
        // PRINT sets notUpdateSignState to "1". SEND requires a valid contact and stops with a
        // hint if it is invalid. UNSEND and DEFAULT add nothing.
        switch (operationType) {
            case PRINT:
                // Marks the upload as not updating the sign state. onPrintInfoResult and
                // updateSignState handle that state afterwards.
                signInfo.notUpdateSignState = "1";
                break;
            case UNSEND:
                break;
            case SEND: {
                // An invalid contact shows a hint and returns without any request or result to the
                // merchant.
                String contactString = contactInput.getText().toString();
                if (contactValidator.validate(contactString)) {
                    signInfo.phoneNumber = contactInput.getText().toString();
                } else {
                    showHintFromPage(MyApplication.getResString(R.string.umsmpospi_phone_email_valid),
                            getPageName());
                    return;
                }
            }
                break;
            case DEFAULT:
                break;
            default:
                break;
        }

        // This reduces to needsSignUpload() or SEND. PRINT and UNSEND with no signature to upload
        // make no request here.
        if (needsSignUpload() || (!needsSignUpload() && OperationType.SEND.equals(operationType))) {
            sendSignRequest(signInfo, operationType);
        }
    }

    /**
     * send electric signature information to server in background
     */
    private void sendSignRequest(final UploadEleSignInfo eleSignInfo, final OperationType operationType) {
        // Sends the receipt signature. The image is base64 PNG from the named sign file. With no
        // image, signData is empty and the check value is MD5(MD5("") + verifySignNumber), or null
        // without a number. Fields go out as: batchNo the check value, signAmount the order id,
        // deviceNo the signData, cardNo the sales slip.
        SendReceiptSignAction.Request eleVoucherSignRequest = new SendReceiptSignAction.Request();

        // 若带签名图片，则签名数据域填写（base64码）;
        // 若不带签名图片，则签名数据域为空，签名校验信息为MD5(MD5(签名数据)+随机数)，没有随机数时为空
        if (eleSignInfo.hasSignPic) {
            // loadSignPngBytes falls back to the bundled empty-sign drawable when the file cannot
            // be loaded, so some PNG bytes are always sent.
            eleSignInfo.signData = Base64Encoder.encode(loadSignPngBytes(eleSignInfo.signFile));
        } else {
            // With no signature image the data field is sent empty, and the check value is built
            // from that empty string.
            eleSignInfo.signData = "";
            if (eleSignInfo.verifySignNumber == null) {
                eleSignInfo.signAndRandomNumMD5Data = null;
            } else {
                // Example: with verifySignNumber "N", the value is md5(md5("") + "N").
                eleSignInfo.signAndRandomNumMD5Data = Md5Util.md5(Md5Util.md5(eleSignInfo.signData) + eleSignInfo.verifySignNumber);
            }
        }
        // The check value travels in batchNo, and the order id in signAmount.
        eleVoucherSignRequest.batchNo = eleSignInfo.signAndRandomNumMD5Data;
        // 商户订单号
        eleVoucherSignRequest.signAmount = eleSignInfo.orderId;
        // 电子回单签名域
        eleVoucherSignRequest.deviceNo = eleSignInfo.signData;
        // 签购单
        eleVoucherSignRequest.cardNo = eleSignInfo.salesSlip;
        eleVoucherSignRequest.remarks = eleSignInfo.remarks;
        // 是否需要发送短信
        eleVoucherSignRequest.signType = eleSignInfo.needSendSms;
        eleVoucherSignRequest.signFlag = eleSignInfo.notUpdateSignState;

        // The contact is checked again here because this method also receives objects built
        // elsewhere. A value that is neither a mobile number nor an email shows a hint and stops
        // before sending.
        if (operationType == OperationType.SEND) {
            if (mobileValidator.validate(eleSignInfo.phoneNumber) || emailValidator.validate(eleSignInfo.phoneNumber)) {
                if (mobileValidator.validate(eleSignInfo.phoneNumber)) {
                    MySlf4jLog.error(LOG, eleSignInfo.phoneNumber);
                    eleVoucherSignRequest.merchantOrderId = eleSignInfo.phoneNumber;
                }
                if (emailValidator.validate(eleSignInfo.phoneNumber)) {
                    MySlf4jLog.error(LOG, eleSignInfo.phoneNumber);
                    eleVoucherSignRequest.signNo = eleSignInfo.phoneNumber;
                }
            } else {
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_phone_email_valid),
                        getPageName());
                return;
            }
        }
        // The counter travels with the object in the ELE_SIGN_ACTION broadcast on failure, so a
        // receiver can see how many attempts were made.
        eleSignInfo.requestCount++;
        boolean isShowLoading = true;
        boolean isShowErrorDialog = false;

        // A PRINT upload runs without its own loading dialog, because the printing dialog is
        // already up, but it shows an error dialog. SEND and UNSEND show loading and no error
        // dialog.
        if (operationType == OperationType.PRINT) {
            isShowLoading = false;
            isShowErrorDialog = true;
        }

        // Start time for the elapsed-time log lines.
        final long lastSendTime = System.currentTimeMillis();
        NetManager.sendWithOptions(this.getActivity(), eleVoucherSignRequest, NetManager.TIMEOUT.NORMAL,
                SendReceiptSignAction.Response.class, isShowLoading, isShowErrorDialog, new NetCallback2() {
                    @Override
                    public void onSuccess(Context context, BaseResponse response) {
                        MySlf4jLog.debug(LOG, "电子签名发送Fragment->发送电子签名到服务器：成功。"
                                + RequestHelper2.elapsedSince(lastSendTime));
                        // 图片删除
                        String signFile = eleSignInfo.signFile;
                        // After a successful upload the signature file is deleted from the sign
                        // directory, if it still exists.
                        if (signFile != null) {
                            // 签名文件的删除
                            File file = new File(SignFileManager.getSignFileDir() + signFile);
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        // The loading dialog is kept open only for a PRINT upload while
                        // printStatus is "unPrint". Every other case dismisses it.
                        if (operationType == OperationType.PRINT && "unPrint".equals(printStatus)) {

                        } else {
                            DialogUtil.dismiss();
                        }

                        // Recorded here so that onPrintInfoResult can decide whether to wait for
                        // the upload or finish.
                        signStatus = "success";
                        signResultMessage = "success";

                        // 打印
                        if (operationType == OperationType.PRINT && !"unPrint".equals(printStatus)) {
                            DialogUtil.dismiss();
                            if ("success".equals(printStatus)) {
                                updateSignState(printStatus);
                            } else {
                                returnResultToMerchant(new Bundle(), printResultMessage);
                            }
                        } else if (OperationType.UNSEND.equals(operationType) || OperationType.SEND.equals(operationType)) {
                            // 发送-》返回
                            returnResultToMerchant(new Bundle(), "success");
                        }

                    }

                    @Override
                    public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                        MySlf4jLog.debug(LOG, "电子签名发送Fragment->发送电子签名到服务器：失败。"
                                + " errorCode=" + errorCode
                                + " errorMsg=" + errorMsg
                                + RequestHelper2.elapsedSince(lastSendTime));
                        // 发送广播,重新上传
                        Intent intentSign = new Intent("ELE_SIGN_ACTION");
                        // The upload info is broadcast as ELE_SIGN_ACTION so that a registered
                        // receiver can retry the upload later. The error result is still reported
                        // below.
                        intentSign.putExtra("UploadEleSignInfo", eleSignInfo);
                        getActivity().sendBroadcast(intentSign);

                        // Same dialog rule as on success: it stays open only for a PRINT upload
                        // while printStatus is "unPrint".
                        if (operationType == OperationType.PRINT && "unPrint".equals(printStatus)) {

                        } else {
                            DialogUtil.dismiss();
                        }
                        // The server's error text is kept in signResultMessage for updateSignState
                        // after a later print success.
                        signStatus = "fail";
                        signResultMessage = errorMsg;
                        // 打印
                        if (operationType == OperationType.PRINT && !"unPrint".equals(printStatus)) {
                            DialogUtil.dismiss();
                            if ("success".equals(printStatus)) {
                                updateSignState(errorMsg);
                            } else {
                                returnResultToMerchant(new Bundle(), printResultMessage);
                            }
                        } else if (OperationType.UNSEND.equals(operationType) || OperationType.SEND.equals(operationType)) {
                            // 发送-》返回
                            returnResultToMerchant(new Bundle(), errorMsg);
                        }
                    }

                    @Override
                    public void onTimeout(Context context) {
                        MySlf4jLog.debug(LOG, "电子签名发送Fragment->发送电子签名到服务器：超时。"
                                + RequestHelper2.elapsedSince(lastSendTime));
                        // 发送广播,重新上传
                        Intent intentSign = new Intent("ELE_SIGN_ACTION");
                        intentSign.putExtra("UploadEleSignInfo", eleSignInfo);
                        getActivity().sendBroadcast(intentSign);

                        if (operationType == OperationType.PRINT && "unPrint".equals(printStatus)) {

                        } else {
                            DialogUtil.dismiss();
                        }
                        // The timeout text from resources becomes the sign result message, with
                        // the same follow-up as the error path.
                        signStatus = "timeout";
                        signResultMessage = MyApplication.getResString(R.string.umsmpospi_other_sign_timeout);
                        // 打印
                        if (operationType == OperationType.PRINT && !"unPrint".equals(printStatus)) {
                            DialogUtil.dismiss();
                            if ("success".equals(printStatus)) {
                                updateSignState(
                                        MyApplication.getResString(R.string.umsmpospi_other_sign_timeout));
                            } else {
                                returnResultToMerchant(new Bundle(), printResultMessage);
                            }
                        } else if (OperationType.UNSEND.equals(operationType) || OperationType.SEND.equals(operationType)) {
                            // 发送-》返回
                            returnResultToMerchant(new Bundle(),
                                    MyApplication.getResString(R.string.umsmpospi_other_sign_timeout));
                        }
                    }
                });
    }

    /**
     * 查询签购单内容超时，或者失败，提供重新获取界面
     */
    private void showVoucherRetryDialog() {
        // Offered when fetching the slip failed and printing cannot go ahead.
        showConfirmDialogFromPage(MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_fail),
                MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_get),
                MyApplication.getResString(R.string.umsmpospi_ElectricVoucher_cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        // Retries with a visible dialog. A second failure brings this dialog back.
                        queryOrderSlip(transactionInfo.orderId, true);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Giving up still reports "success" to the merchant.
                        returnResultToMerchant(new Bundle(), "success");
                    }
                }, getPageName());
    }

    /**
     * 是否需要上送签名
     */
    private boolean needsSignUpload() {
        // Decides whether a signature image must be uploaded or filled into the slip. It is false
        // when the transaction is already signed, has type 7 or 8, is under the free-sign limit,
        // is in paper-sign mode, is type 3 marked as not needing a signature, or has a needSignPic
        // argument of "0".
        int uploadSignPic = -1;
        try {
            // A missing or non-numeric needSignPic leaves -1, which counts as "not 0" and allows
            // the upload.
            uploadSignPic = Integer.parseInt(arguments.getString("needSignPic"));
        } catch (Exception ignore) {}

        // The isNeedSign flag applies only to type 3. For other types a not-needed flag does not
        // block the upload.
        return !Const.HasSignPic.SIGNED.getValue().equals(transactionInfo.hasSignPic)
                && !isNoSignTransactionType()
                && !isAmountWithinSignLimit()
                // 纸质小票签名
                && !isPaperSign()
                && (!Const.IsNeedSign.UNNEED_SIGN.getValue().equals(transactionInfo.isNeedSign) || transactionInfo.transactionType != 3)
                && uploadSignPic != 0;
    }

    /**
     * 更新签名状态
     */
    private void updateSignState(String resultInfo) {
        // Final step after a successful print. It reports the sign state and returns the result to
        // the merchant.
        MySlf4jLog.debug(LOG, "##签购单打印->修改签名状态开始");
        // When no upload is needed, the result is "success" and no sign-state request is sent.
        if (!needsSignUpload()) {
            MySlf4jLog.debug(LOG, "##签购单打印->修改签名状态成功（已上送，纸质签名等不需要上送的订单）");
            returnResultToMerchant(new Bundle(), "success");
            return;
        }

        // Paper-slip types hand the state update to the ELE_SIGN_ACTION receiver and return
        // resultInfo at once, without waiting.
        if (hasPaperSlip()) {
            MySlf4jLog.debug(LOG, "##签购单打印->修改签名状态（在后台上送修改打印状态请求）");
            // Built with 1, unlike the 0 used for signature uploads, and only the order id is set.
            UploadEleSignInfo signInfo = new UploadEleSignInfo(1);
            // 订单号
            signInfo.orderId = transactionInfo.payResponse.orderId;
            Intent intentSign = new Intent("ELE_SIGN_ACTION");
            intentSign.putExtra("UploadEleSignInfo", signInfo);
            getActivity().sendBroadcast(intentSign);
            // resultInfo here is either the upload message or "success", depending on the caller
            // in onPrintInfoResult.
            returnResultToMerchant(new Bundle(), resultInfo);
            return;
        }

        final long lastTime = System.currentTimeMillis();
        final ReceiptSignStateUpdateAction.Request request = new ReceiptSignStateUpdateAction.Request();
        request.orderId = transactionInfo.payResponse.orderId;
        // Sends sign state "2". Success, error and timeout all delete the signature file and
        // return "success".
        request.signState = "2";
        // 成功、失败或超时都按成功返回
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL,
                SendReceiptSignAction.Response.class, true, new NetCallback2() {
                    @Override
                    public void onSuccess(Context context, BaseResponse response) {
                        MySlf4jLog.debug(LOG, "##签购单打印->修改签名状态请求成功 "
                                + RequestHelper2.elapsedSince(lastTime));

                        // 删除签购单签名
                        SignFileManager.getInstance().deleteSignFile(transactionInfo.signFile);

                        returnResultToMerchant(new Bundle(), "success");
                    }

                    @Override
                    public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                        MySlf4jLog.debug(LOG, "##签购单打印->修改签名状态请求失败 errorCode=" + errorCode
                                + " errorMsg=" + errorMsg
                                + RequestHelper2.elapsedSince(lastTime));

                        // 删除签购单签名
                        SignFileManager.getInstance().deleteSignFile(transactionInfo.signFile);

                        returnResultToMerchant(new Bundle(), "success");
                    }

                    @Override
                    public void onTimeout(Context context) {
                        MySlf4jLog.debug(LOG, "##签购单打印->修改签名状态请求超时"
                                + RequestHelper2.elapsedSince(lastTime));

                        // 删除签购单签名
                        SignFileManager.getInstance().deleteSignFile(transactionInfo.signFile);

                        returnResultToMerchant(new Bundle(), "success");
                    }
                });
    }

    /**
     * 联系方式相关信息呈现，包含输入的输入框，与数据联动
     */
    public void applyContactInfo(TransactionInfo transactionInfo) {
        // In portrait (height greater than width), the buttons use the phone texts.
        if (PrefsStore.getScreenHeight() > PrefsStore.getScreenWidth()) {
            unsendButton.setText(R.string.umsmpospi_electric_voucher_unnecessary_phone);
            sendButton.setText(R.string.umsmpospi_electric_voucher_necessary_phone);
            printButton.setText(R.string.umsmpospi_electric_voucher_print_phone);
        }

        // With no stored email or mobile, OK starts disabled. Otherwise the email is preferred
        // over the mobile number.
        if (!RequestHelper2.isNotEmpty(transactionInfo.signEmailNo)
                && !RequestHelper2.isNotEmpty(transactionInfo.signMobileNo)) {
            okButton.setEnabled(false);
        } else {
            // setText runs the input watcher first. The setEnabled(true) after it then enables OK
            // even when the stored value has 4 or fewer characters.
            if (RequestHelper2.isNotEmpty(transactionInfo.signEmailNo)) {
                contactInput.setText(transactionInfo.signEmailNo);
                okButton.setEnabled(true);
            } else if (RequestHelper2.isNotEmpty(transactionInfo.signMobileNo)) {
                contactInput.setText(transactionInfo.signMobileNo);
                okButton.setEnabled(true);
            }
        }
    }

    /**
     * 输入长度限制为128，并控制ok按钮状态
     */
    private void addInputWatcher(final EditText editText) {
        // Only afterTextChanged acts. The other two callbacks are required by TextWatcher and left
        // empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 128 limit counts characters without spaces, but the OK enable range below
                // uses the full length, spaces included.
                String input = s.toString().replace(" ", "");
                // Over the limit, the last character is removed and the text is set again with the
                // cursor at the end. That setText runs this watcher again, so text still over the
                // limit loses another character on the next pass.
                if (input.length() > 128) {
                    // Example: 129 non-space characters are cut to 128. The repeat pass then falls
                    // into the range below and enables OK.
                    s.delete(s.length() - 1, s.length());//删除多出来的字符
                    int tempSelection = s.length();
                    editText.setText(s);
                    editText.setSelection(tempSelection);

                    showHintFromPage(MyApplication.getResString(R.string.umsmpospi_email_valid), getPageName());
                } else if (s.length() > 4 && s.length() <= 128) {
                    okButton.setEnabled(true);
                } else {
                    okButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * get sign data
     */
    private byte[] getSignPngBytes() {
        // PNG bytes of the current transaction's signature file, or of the bundled empty-sign
        // drawable when the bitmap cannot be loaded.
        byte[] data;
        Bitmap bitmap = loadSignBitmap();
        if (bitmap != null) {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bout);
            data = bout.toByteArray();
            try {
                bout.close();
            } catch (IOException ignore) {
            }
        } else {
            // The fallback keeps the base64 field in sendPrintOrSignRequest non-empty even without
            // a stored signature.
            data = getEmptySignPngBytes();
        }
        return data;
    }

    /**
     * Same as getSignPngBytes but for a given file name. sendSignRequest uses it with the name
     * carried in its upload object.
     */
    private byte[] loadSignPngBytes(String fileName) {
        byte[] data;
        // A null return from the sign file manager triggers the empty-sign fallback below.
        Bitmap bitmap = SignFileManager.getInstance().loadBitmap(fileName);
        if (bitmap != null) {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bout);
            data = bout.toByteArray();
            try {
                bout.close();
            } catch (IOException ignore) {
            }
        } else {
            data = getEmptySignPngBytes();
        }
        return data;
    }

    /**
     * Loads the bitmap named by transactionInfo.signFile.
     */
    private Bitmap loadSignBitmap() {
        Bitmap bitmap = SignFileManager.getInstance().loadBitmap(transactionInfo.signFile);
        return bitmap;
    }

    /**
     * Decodes the bundled empty-sign drawable on each call and returns it as PNG bytes.
     */
    private byte[] getEmptySignPngBytes() {
        Bitmap bitmap = BitmapFactory.decodeResource(
                MyApplication.getContext().getResources(),
                R.drawable.umsmpospi_ecash_voucher_empty_sign);

        byte[] data;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bout);
        data = bout.toByteArray();
        try {
            bout.close();
        } catch (IOException e) {
        }
        return data;
    }

    /**
     * on click handler
     */
    @Override
    public void onClick(View view) {
        // The OK button's contact check runs before the debounce, so an invalid entry only shows a
        // hint and never locks clicks.
        if (R.id.dzqgd_btn_ok == view.getId()) { // 点击ok
            if (!contactValidator.validate(contactInput.getText().toString().trim())) {
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_phone_email_valid),
                        getPageName());
                return;
            }
            okButton.setEnabled(true);
        }
        // A click inside the 1500 ms window is ignored entirely.
        if (!clickEnabled) {
            return;
        }
        // Each accepted click creates a new Timer that restores clicks after 1500 ms.
        this.clickEnabled = false;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1500L);

        // Choosing send only switches the UI and sets printStatus to "unPrint". The request goes
        // out when OK is pressed.
        if (R.id.btn_sign_send == view.getId()) {
            sendButton.setSelected(true);
            unsendButton.setSelected(false);
            printButton.setSelected(false);

            // "unPrint" is what buildResultJson and the upload callbacks check to know printing
            // was not chosen.
            printStatus = "unPrint";
            signMsgLayout.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);

            refreshLineVisibility();
        } else if (R.id.btn_sign_unsend == view.getId()) {
            // No-send records "unPrint" and then reports to the server, except for types 7 and 8.
            printStatus = "unPrint";
            sendButton.setSelected(false);
            printButton.setSelected(false);
            unsendButton.setSelected(true);
            signMsgLayout.setVisibility(View.INVISIBLE);
            okButton.setVisibility(View.INVISIBLE);

            refreshLineVisibility();
            // Types 7 and 8 need no signature and finish at once with "success".
            if (isNoSignTransactionType()) {
                returnResultToMerchant(new Bundle(), "success");
                return;
            }
            // Paper-slip types upload in the background. For UNSEND, that upload only happens when
            // needsSignUpload is true.
            if (hasPaperSlip()) {
                sendSignInBackground(OperationType.UNSEND);
            } else {
                sendPrintOrSignRequest(OperationType.UNSEND);
            }
        } else if (R.id.btn_sign_print == view.getId()) {
            // Printing always switches the UI to the print tab first.
            selectPrintTab();
            // For paper-slip types, queryOrderSlip finds the cached slip and goes straight to
            // preparing and printing. Other types first report the print state, and that request's
            // success then fetches the slip.
            if (hasPaperSlip()) {
                queryOrderSlip(transactionInfo.orderId, false);
            } else {
                sendPrintOrSignRequest(OperationType.PRINT);
            }
        } else { // ok
            // Any other id reaches this branch, which is how the OK button sends the entered
            // contact.
            if (hasPaperSlip()) {
                sendSignInBackground(OperationType.SEND);
            } else {
                sendPrintOrSignRequest(OperationType.SEND);
            }

            MySlf4jLog.warn(LOG, "不存在此按钮 id=" + view.getId());
        }
    }

    /**
     * Shows print as the only selected option and hides the contact input.
     */
    private void selectPrintTab() {
        sendButton.setSelected(false);
        unsendButton.setSelected(false);
        printButton.setSelected(true);

        signMsgLayout.setVisibility(View.INVISIBLE);
        okButton.setVisibility(View.INVISIBLE);

        refreshLineVisibility();
    }

    /**
     * 不需要签名的交易类型（7、8）
     */
    private boolean isNoSignTransactionType() {
        // Types 7 and 8 are treated as needing no signature by needsSignUpload, the no-send click
        // and sendPrintOrSignRequest.
        return transactionInfo.transactionType == 7
                || transactionInfo.transactionType == 8;
    }

    /**
     * send print status / electric signature information to server
     */
    private void sendPrintOrSignRequest(final OperationType operationType) {
        // Reports the chosen operation to the server for types without a cached slip. Type 7 or 8
        // with PRINT skips the server and goes straight to the printer.
        if (isNoSignTransactionType() && operationType == OperationType.PRINT) {
            connectPrinter();
            return;
        }

        // The order id goes in signAmount and the slip in cardNo, the same fields sendSignRequest
        // uses.
        final SendReceiptSignAction.Request request = new SendReceiptSignAction.Request();
        request.signAmount = transactionInfo.payResponse.orderId;
        // The signature image is attached only until one request from this method has succeeded.
        if (!printed) {
            DebugLog.debug("isNeedSign = " + transactionInfo.isNeedSign + "\ntransactionType" + transactionInfo.transactionType);
            // With no signature needed, deviceNo is sent empty; otherwise it holds the base64 PNG
            // signature.
            if (!needsSignUpload()) {
                request.deviceNo = "";
            } else {
                request.deviceNo = Base64Encoder.encode(getSignPngBytes());
            }
        }

        request.cardNo = transactionInfo.payResponse.salesSlip;
        request.remarks = transactionInfo.payResponse.remarks;

        // signType "1" matches the needSendSms value used by background uploads.
        request.signType = "1";
        request.signFlag = "0";

        // Recorded before sending for buildResultJson, even if the request later fails.
        this.operationType = operationType;
        switch (operationType) {
            case PRINT:
                // PRINT sets signFlag "1", matching notUpdateSignState in sendSignInBackground.
                request.signFlag = "1";
                break;
            case UNSEND:
                break;
            case SEND: {
                String contactString = contactInput.getText().toString();
                // SEND fills the contact fields by the same mobile/email split as sendSignRequest.
                // A contact matching neither is not rejected here.
                if (mobileValidator.validate(contactString)) {
                    MySlf4jLog.error(LOG, contactString);
                    request.merchantOrderId = contactString;
                }
                if (emailValidator.validate(contactString)) {
                    MySlf4jLog.error(LOG, contactString);
                    request.signNo = contactString;
                }
            }
                break;
            case DEFAULT:
                break;
            default:
                break;
        }

        boolean getShowLoading = true;

        // For PRINT this method shows its own "connecting" dialog and turns off the framework
        // loading dialog. onError and onTimeout dismiss it, and on success it stays until the slip
        // query or printer replaces it.
        if (operationType == OperationType.PRINT) {
            showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_connectInternet), false, getPageName());
            getShowLoading = false;
        }
        final long lastSendTime = System.currentTimeMillis();
        // Success continues the print flow or finishes. Error and timeout decide between retrying
        // the slip fetch and printing anyway.
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, SendReceiptSignAction.Response.class, getShowLoading, new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                MySlf4jLog.debug(LOG, "##签购单打印->修改打印状态成功（包括发送短信息签购单请求）。"
                        + RequestHelper2.elapsedSince(lastSendTime));

                // From now on the signature image is no longer attached by this method.
                printed = true;
                signStatus = "success";
                // PRINT goes on to fetch the slip without a dialog. SEND and UNSEND delete the
                // signature file and return "success".
                if (operationType == OperationType.PRINT) {
                    queryOrderSlip(transactionInfo.orderId, false);
                } else {
                    // 删除签购单签名
                    clearSignFile();
                    returnResultToMerchant(new Bundle(), "success");
                }
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                MySlf4jLog.debug(LOG, "##签购单打印->修改打印状态失败（包括发送短信息签购单请求）。"
                        + " errorCode=" + errorCode
                        + " errorMsg=" + errorMsg
                        + RequestHelper2.elapsedSince(lastSendTime));
                signStatus = "fail";
                // A failed print-state report still tries to print. When the e-voucher page was
                // not shown and the type is supported, the slip is fetched with a visible dialog;
                // otherwise printing starts with the held slip.
                if (operationType == OperationType.PRINT) {
                    DialogUtil.dismiss();
                    // This mirrors the condition queryOrderSlip uses on failure, with the outcomes
                    // swapped.
                    if (!transactionInfo.isShowEVoucherPage
                            && RequestHelper2.isSupportedType(transactionInfo.transactionType)) {
                        queryOrderSlip(transactionInfo.orderId, true);
                    } else {
                        connectPrinter();
                    }
                } else {
                    // 删除签购单签名
                    clearSignFile();
                    returnResultToMerchant(new Bundle(), errorMsg);
                }
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(LOG, "##签购单打印->修改打印状态超时（包括发送短信息签购单请求）。"
                        + RequestHelper2.elapsedSince(lastSendTime));
                // Timeout follows the same branches as an error. SEND and UNSEND return the
                // timeout text.
                signStatus = "timeout";
                if (operationType == OperationType.PRINT) {
                    DialogUtil.dismiss();
                    if (!transactionInfo.isShowEVoucherPage
                            && RequestHelper2.isSupportedType(transactionInfo.transactionType)) {
                        queryOrderSlip(transactionInfo.orderId, true);
                    } else {
                        connectPrinter();
                    }
                } else {
                    // 删除签购单签名
                    clearSignFile();
                    returnResultToMerchant(new Bundle(),
                            MyApplication.getResString(R.string.umsmpospi_other_sign_timeout));
                }
            }
        });
    }

    /**
     * Assembles the bundle returned to the merchant app and then ends the page through
     * returnPayResultFromPage. Type 3 uses its own simpler set of keys.
     */
    private void returnResultToMerchant(Bundle data, String resultInfo) {
        // Starts from ResponseBuilder.initResult, so its entries are the base that the steps below
        // add to or override.
        Bundle bundle = ResponseBuilder.initResult(data, transactionInfo.transactionType);
        String signUploadState = signStatus;
        // For types other than 3, the transaction details are added when a payment response
        // exists, then the result info.
        if (transactionInfo.transactionType != 3) {
            if (transactionInfo.payResponse != null) {
                bundle = ResponseBuilder.putTransactionInfo(bundle, transactionInfo);
            }
            bundle = ResponseBuilder.putResultInfo(bundle, transactionInfo.transactionType, resultInfo);
            // Type 16 gets neither signatureStatus nor printStatus.
            if (transactionInfo.transactionType != 16) {
                bundle.putString("signatureStatus", signStatus);
            }
            // The empty branch keeps signStatus. The else path reports "nrupload" when the amount
            // is under the free-sign limit, paper-sign mode is on, needSignPic is "0", or the type
            // is 7 or 8.
            if (!isAmountWithinSignLimit()
                    && !isPaperSign()
                    // 需要签名
                    && needsSignPicUpload()
                    && transactionInfo.transactionType != 8
                    && transactionInfo.transactionType != 7) {
            } else {
                // "nrupload" is put even for type 16, which otherwise gets no signatureStatus.
                bundle.putString("signatureStatus", "nrupload");
                signUploadState = "nrupload";
            }
            if (transactionInfo.transactionType != 16) {
                // 打印状态
                bundle.putString("printStatus", printStatus);
            }
        } else {
            // Type 3 always gets printStatus and the raw resultInfo. It is marked "nrupload" in
            // paper-sign mode, when already signed, or when no signature is needed.
            bundle.putString("printStatus", printStatus);
            // These checks differ from the non-type-3 checks above: the free-sign limit and
            // needSignPic play no part here.
            if (isPaperSign()
                    || Const.HasSignPic.SIGNED.getValue().equals(transactionInfo.hasSignPic)
                    || Const.IsNeedSign.UNNEED_SIGN.getValue().equals(transactionInfo.isNeedSign)) {
                bundle.putString("signatureStatus", "nrupload");
                signUploadState = "nrupload";
            } else {
                bundle.putString("signatureStatus", signStatus);
            }
            bundle.putString("resultInfo", resultInfo);
        }

        // Both branches add the device id and the ums_response JSON built from the adjusted sign
        // state.
        bundle.putString("deviceId", PrefsStore.getDeviceId());
        // signUploadState is either signStatus or "nrupload", and buildResultJson picks its
        // sub-code from it.
        bundle.putString("ums_response", buildUmsResponse(signUploadState));
        MySlf4jLog.debug(LOG, "##签购单打印->已将结果返回至商户程序。");
        returnPayResultFromPage(bundle);
    }

    /**
     * 生成ums_response
     */
    private String buildUmsResponse(String signUploadState) {
        // The main code is success for every type except 3. For type 3 it is a business error when
        // printing failed, or when printStatus is "unPrint" and signing did not succeed. Example:
        // type 3, "unPrint", sign "fail" gives a business error; type 3, print "success", sign
        // "fail" gives success.
        if (!"fail".equals(printStatus) && ("success".equals(signStatus) || !"unPrint".equals(printStatus)) || transactionInfo.transactionType != 3) {
            return buildResultJson(signUploadState, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg());
        } else {
            return buildResultJson(signUploadState, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg());
        }
    }

    private String buildResultJson(String signUploadState, String code, String msg) {
        // Picks the sub-code by checking combinations in order, and the first match wins.
        ResponseParam responseParam = new ResponseParam();
        // The APP platform sub-code is written into the responseTime field.
        responseParam.responseTime = Const.SUB_CODE_PLATFORM.APP.getCode();

        // Type 3 where printStatus is neither "success" nor "unPrint", which includes null,
        // returns FAIL_RESUPPLY_F_N_N with no payment response.
        if (!"success".equals(printStatus) && !"unPrint".equals(printStatus) && transactionInfo.transactionType == 3) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null, code, msg, Const.SUB.FAIL_RESUPPLY_F_N_N.getCode(), Const.SUB.FAIL_RESUPPLY_F_N_N.getMsg());
        }

        // Type 3 with a business-error code and no sign success returns FAIL_RESUPPLY_N_N_F.
        if (!"success".equals(signStatus) && Const.MAIN.BUSNESS_ERROR.getCode().equals(code) && transactionInfo.transactionType == 3) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.FAIL_RESUPPLY_N_N_F.getCode(), Const.SUB.FAIL_RESUPPLY_N_N_F.getMsg());
        }

        // The "nrupload" combinations are checked before the sign-result ones, so a paper-sign
        // print success gives SUCCESS_S_N_N.
        if ("nrupload".equals(signUploadState) && "success".equals(printStatus)) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_S_N_N.getCode(), Const.SUB.SUCCESS_S_N_N.getMsg());
        }

        if ("nrupload".equals(signUploadState) && "fail".equals(printStatus)) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_F_N_N.getCode(), Const.SUB.SUCCESS_F_N_N.getMsg());
        }

        // SEND with "unPrint" under "nrupload" is told apart by signStatus: success gives U_N_S,
        // while fail or timeout gives U_N_F.
        if ("nrupload".equals(signUploadState) && "unPrint".equals(printStatus) && "success".equals(signStatus) && operationType == OperationType.SEND) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_U_N_S.getCode(), Const.SUB.SUCCESS_U_N_S.getMsg());
        }

        if ("nrupload".equals(signUploadState) && "unPrint".equals(printStatus) && ("fail".equals(signStatus) || "timeout".equals(signStatus)) && operationType == OperationType.SEND) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_U_N_F.getCode(), Const.SUB.SUCCESS_U_N_F.getMsg());
        }

        if ("nrupload".equals(signUploadState) && "unPrint".equals(printStatus) && operationType == OperationType.UNSEND) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_U_N_U.getCode(), Const.SUB.SUCCESS_U_N_U.getMsg());
        }

        // From here signUploadState is not "nrupload", and print and sign results combine
        // directly. Example: type 1, print "success", sign "timeout" gives SUCCESS_S_F_N.
        if ("success".equals(printStatus) && "success".equals(signStatus)) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_S_S_N.getCode(), Const.SUB.SUCCESS_S_S_N.getMsg());
        }

        if ("success".equals(printStatus) && ("fail".equals(signStatus) || "timeout".equals(signStatus))) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_S_F_N.getCode(), Const.SUB.SUCCESS_S_F_N.getMsg());
        }

        if ("fail".equals(printStatus) && "success".equals(signStatus)) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_F_S_N.getCode(), Const.SUB.SUCCESS_F_S_N.getMsg());
        }

        if ("fail".equals(printStatus) && ("fail".equals(signStatus) || "timeout".equals(signStatus))) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_F_F_N.getCode(), Const.SUB.SUCCESS_F_F_N.getMsg());
        }

        if ("unPrint".equals(printStatus) && "success".equals(signStatus) && operationType == OperationType.SEND) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_U_S_S.getCode(), Const.SUB.SUCCESS_U_S_S.getMsg());
        }

        if ("unPrint".equals(printStatus) && ("fail".equals(signStatus) || "timeout".equals(signStatus)) && operationType == OperationType.SEND) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_U_F_F.getCode(), Const.SUB.SUCCESS_U_F_F.getMsg());
        }

        // UNSEND maps to SUCCESS_U_N_U whether signing succeeded, failed or timed out.
        if ("unPrint".equals(printStatus) && "success".equals(signStatus) && operationType == OperationType.UNSEND) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_U_N_U.getCode(), Const.SUB.SUCCESS_U_N_U.getMsg());
        }

        if ("unPrint".equals(printStatus) && ("fail".equals(signStatus) || "timeout".equals(signStatus)) && operationType == OperationType.UNSEND) {
            return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_U_N_U.getCode(), Const.SUB.SUCCESS_U_N_U.getMsg());
        }

        // Any combination not matched above, such as both statuses null, falls back to
        // SUCCESS_N_N_N.
        return ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, transactionInfo.payResponse, code, msg, Const.SUB.SUCCESS_N_N_N.getCode(), Const.SUB.SUCCESS_N_N_N.getMsg());
    }

    /**
     * needSignPic参数不为0
     */
    private boolean needsSignPicUpload() {
        // The default is 1, so a missing or non-numeric needSignPic counts as required. Only an
        // explicit "0" returns false.
        int uploadSignPic = 1;
        try {
            uploadSignPic = Integer.parseInt(arguments.getString("needSignPic"));
        } catch (Exception ignore) {}
        // Example: needSignPic "0" gives false, which makes returnResultToMerchant report
        // "nrupload".
        return uploadSignPic != 0;
    }

    /**
     * 后台删除签名文件
     */
    private void clearSignFile() {
        // Deletes the signature file on a new thread and logs any exception instead of throwing
        // it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SignFileManager.getInstance().deleteSignFile(
                            transactionInfo.signFile);
                } catch (Exception e) {
                    MySlf4jLog.errorWithThrowable(LOG, e);
                }
            }
        }).start();
    }

    /**
     * Device battery callback, shown only as a hint.
     */
    @Override
    public void onBatteryStatus(UMSSwipeBasic.BatteryStatus batteryStatus) {
        // A null status is treated as LOW, so the low-power hint is shown.
        if (batteryStatus == null) {
            MySlf4jLog.debug(LOG, "ESMF batteryStatus="+ batteryStatus);
           batteryStatus = UMSSwipeBasic.BatteryStatus.LOW;
        }
        switch (batteryStatus){
            case LOW:
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_lessPower), getPageName());
                break;
            default:
                break;
        }
    }

    /**
     * Called when the device connects. It checks the stored connection flag, builds one print
     * string from slipLines, sends it, and for paper-slip types that need a signature starts the
     * upload alongside printing.
     */
    @Override
    public void onDeviceReady() {
        MySlf4jLog.debug(LOG, "##签购单打印->易POS连接成功。");

        // Clears the disconnect marker so that a later print FAIL is handled after its delay.
        connectFailed = false;
        // If the stored driver info still says not connected, printing is not attempted. The user
        // can reset the driver and open device settings, or cancel and return the no-print
        // message.
        if (!PrefsStore.getDriverInfo().connected) {
            DialogUtil.dismiss();
            showConfirmDialogFromPage(MyApplication.getResString(R.string.umsmpospi_electric_sign_msg_noprint),
                    MyApplication.getResString(R.string.umsmpospi_electric_sign_msg_reequipment),
                    MyApplication.getResString(R.string.umsmpospi_cancel),
                    new Runnable() {
                        @Override
                        public void run() {
                            // The driver is reset before returning to settings, so the next
                            // connectPrinter picks up a fresh device.
                            RequestHelper2.resetDriver(deviceInfo);
                            gotoDeviceSetting();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            returnResultToMerchant(new Bundle(),
                                    MyApplication.getResString(R.string.umsmpospi_electric_sign_msg_noprint));
                        }
                    }, getPageName());
            return;
        }
        // The connecting dialog is replaced by a printing dialog, which onPrintInfoResult
        // dismisses.
        DialogUtil.dismiss();
        showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_electric_printing), false, getPageName());

        StringBuffer slipString = new StringBuffer();

        // When slipLines is empty, the cached details from the transaction are printed instead.
        if (slipLines == null || slipLines.size() <= 0) { // 如果小票数据不存在，则用缓存
            slipLines = transactionInfo.paperSalesSlipDetails;
        }

        if (slipLines != null && slipLines.size() > 0) {
            String newLine;
            // When the isUposInstalled check passes, lines are joined with nothing. Otherwise each
            // line gets "\n*pause 1\n". Example without it: ["A","B"] becomes "A\n*pause
            // 1\nB\n*pause 1\n\n".
            if (DeviceInfo.isUposInstalled(MyApplication.getContext(), true)) {
                newLine = "";
            } else {
                newLine = "\n" + "*pause 1" + "\n";
            }
            // Every line, including the last, gets the separator, and one final newline follows.
            for (int i = 0; i < slipLines.size(); i++) {
                // 每行上加换行
                slipString.append(slipLines.get(i) + newLine);
            }
            // 最后换行
            slipString.append("\n");
            // The joined text goes to the device with command 1, and the print result arrives in
            // onPrintInfoResult.
            deviceInfo.swipeIcc.sendCommand(1, slipString.toString());
            // For paper-slip types needing a signature, signStatus becomes "unUpload" and the
            // PRINT upload runs while printing. Whichever of the two finishes last reports the
            // result.
            if (needsSignUpload() && hasPaperSlip()) {
                signStatus = "unUpload";
                sendSignInBackground(OperationType.PRINT);
                return;
            }
        } else {
            // With nothing to print, a hint is shown and the page falls back to the send tab.
            DialogUtil.dismiss();
            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_electric_print_content_null), getPageName());
            sendButton.performClick();
        }
    }

    /**
     * Called when the device connection is lost. The setup dialog lets the user reconfigure the
     * device or fall back.
     */
    @Override
    public void onDeviceDisconnected() {
        // The marker stops the delayed FAIL handler from reporting a print failure on top of this
        // dialog.
        connectFailed = true;

        DialogUtil.dismiss();
        showSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
    }

    /**
     * The card, PIN and transaction callbacks of the delegate play no part on this page and are
     * left empty.
     */
    @Override
    public void onCheckCardResult(UMSSwipeBasic.CheckCardResult checkCardResult, Hashtable<String, String> decodeData) {

    }

    @Override
    public void onPinResult(UMSSwipeBasic.PINResult pinResult, String s, String ksn) {

    }

    /**
     * Device errors only show the first line of the message. No result is returned and no retry is
     * made.
     */
    @Override
    public void onError(UMSSwipeBasic.ErrorCode errorCode, String msg) {
        MySlf4jLog.warn(LOG, "上送页面msg=" + msg);
        DialogUtil.dismiss();
        showHintFromPage(MyApplication.firstLine(msg), getPageName());
    }

    @Override
    public void onTransactionResult(UMSSwipeBasic.TransactionResult transactionResult, Hashtable<String, String> decodeData) {

    }

    @Override
    public void onAppList(ArrayList<String> appList) {

    }

    @Override
    public void onTransactionData(Hashtable<String, String> transactionData) {

    }

    @Override
    public void onSwipeResult(boolean canceled, String pan, String track, int randomKey) {

    }

    /**
     * Handles the printer's answer. OK sets printStatus "success" and moves on to updateSignState.
     * NO_PAPER and FAIL set "fail" and return a message. In all three, if the paper-slip upload is
     * still "unUpload", only a loading dialog is shown and the upload callback finishes the flow.
     */
    @Override
    public void onPrintInfoResult(UMSSwipeBasic.PrintInfoResult printInfoResult) {
        MySlf4jLog.debug(LOG, "##签购单打印->打印结果已返回。");
        // A null result is handled as FAIL.
        if (printInfoResult == null){
            MySlf4jLog.debug(LOG, "ESMF printInfoResult="+printInfoResult);
           printInfoResult = UMSSwipeBasic.PrintInfoResult.FAIL;
        }
        // The printing dialog from onDeviceReady is closed for every result.
        DialogUtil.dismiss();
        switch(printInfoResult) {
            // For types without a cached slip, the signature file is no longer needed once printed
            // and is deleted here.
            case OK:
                printStatus = "success";
                // Paper-slip types keep the file, because the background upload may still need to
                // read it.
                if (!hasPaperSlip()) {
                    SignFileManager.getInstance().deleteSignFile(transactionInfo.signFile);
                }
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_electric_printed), getPageName());
                // When an upload was needed and has finished, its stored message becomes the
                // result info. Otherwise the result info is "success".
                if (hasPaperSlip() && needsSignUpload()) {
                    // The upload is still running: the loading dialog stays up and the sign
                    // callback finishes the flow.
                    if ("unUpload".equals(signStatus)) {
                        showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_connectInternet), false, getPageName());
                        break;
                    }
                    // signResultMessage is "success" or the error or timeout text from the
                    // finished upload.
                    updateSignState(signResultMessage);
                } else {
                    // printStatus is "success" here, so updateSignState receives "success".
                    updateSignState(printStatus);
                }

                break;
            // Out of paper: printStatus "fail" and a stored message, which the upload callback can
            // also return.
            case NO_PAPER:
                printStatus = "fail";
                printResultMessage = MyApplication.getResString(R.string.umsmpospi_printer_nopaper);
                // Same waiting rule as OK. Otherwise the no-paper message goes straight to the
                // merchant.
                if (hasPaperSlip() && needsSignUpload() && "unUpload".equals(signStatus)) {
                    showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_connectInternet), false, getPageName());
                } else {
                    returnResultToMerchant(new Bundle(), MyApplication.getResString(R.string.umsmpospi_printer_nopaper));
                }
                break;
            // The failure is handled 200 ms later and skipped if onDeviceDisconnected set
            // connectFailed in the meantime, so a disconnect does not also trigger a failure
            // result.
            case FAIL:
                // 延迟200ms处理打印失败
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only a print failure without a disconnect reaches the merchant from
                        // here.
                        if (!connectFailed) {
                            printStatus = "fail";
                            printResultMessage = MyApplication.getResString(R.string.umsmpospi_printer_fail);
                            if (hasPaperSlip() && needsSignUpload() && "unUpload".equals(signStatus)) {
                                showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_connectInternet), false, getPageName());
                            } else {
                                returnResultToMerchant(new Bundle(), MyApplication.getResString(R.string.umsmpospi_printer_fail));
                            }
                        }
                    }
                }, 200L);
                break;
            default:
                break;
        }
        // The driver is reset for every result right away, before the delayed FAIL task runs.
        RequestHelper2.resetDriver(deviceInfo);
    }

    @Override
    public void onInfoReceived(Hashtable<String, Object> info) {

    }

    @Override
    public void onDeviceReset() {

    }

    @Override
    public void onNoDeviceDetected() {

    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Returns true to the device library for every connection.
     */
    @Override
    public boolean isAutoReconnect() {
        return true;
    }

    @Override
    public void freezeOrientation(String type) {

    }

    /**
     * The string values are what saleSlipFavorite is compared with and what sendSignInBackground
     * sends as operationType.
     */
    public enum OperationType {
        /**
         * UNSEND's value "unsend" is not recognised by parseOperationType.
         */
        PRINT("paperType"), SEND("electricType"), UNSEND("unsend"), DEFAULT("defaultType");

        private final String value;

        OperationType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching ignores case and recognises only PRINT and SEND. "PAPERTYPE" gives PRINT, while
         * null, "unsend" or any other text gives DEFAULT.
         */
        public static OperationType parseOperationType(String type) {
            if (PRINT.getValue().equalsIgnoreCase(type)) return PRINT;
            if (SEND.getValue().equalsIgnoreCase(type)) return SEND;
            return DEFAULT;
        }
    }
}
