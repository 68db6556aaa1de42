package com.chinaums.mposplugin.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.PrefUtil;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.FieldValidator;
import com.chinaums.mposplugin.LengthRule;
import com.chinaums.mposplugin.TrimRule;
import com.chinaums.mposplugin.DeviceConfig;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.UploadEleSignInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.AcquireCancelAction;
import com.chinaums.mposplugin.net.action.BalanceInquiryAction;
import com.chinaums.mposplugin.net.action.ForeignCardQueryERAction;
import com.chinaums.mposplugin.net.action.GeneralReverseAction;
import com.chinaums.mposplugin.net.action.GetMerchantInfoAction;
import com.chinaums.mposplugin.net.action.GetOrderInfoAction;
import com.chinaums.mposplugin.net.action.GetServerTimeAction;
import com.chinaums.mposplugin.net.action.ICUploadAction;
import com.chinaums.mposplugin.net.action.RefundAction;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.NormalResponse;
import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.chinaums.mposplugin.LocationHelper;
import com.chinaums.mposplugin.BaiduLocationReceiver;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeICC;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;
import com.chinaums.umsswipe.drivers.UMSSwipeDelegateAdaptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;

/**
 * Acts as the reader's delegate. connectDevice registers this instance with setDelegate(this).
 * Every path that ends the page (showFailure, sendResultWithDesc, finishTransaction, onDestroyView
 * and others) resets the reader and registers a fresh UMSSwipeDelegateAdaptor, so later reader
 * callbacks are delivered to that adaptor instead of here.
 */
public class BoxSwipeFragment extends BaseFragment implements UMSSwipeICCDelegate {

    /**
     * Location receiver that requestLocation starts when no location string is stored yet. Its
     * callback decides whether the page fails or goes on to connect the reader, so it is the only
     * route from a missing location to connectDevice.
     */
    class RelocationListener extends BaiduLocationReceiver {
        private RelocationListener() {
            super();
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            DialogHelper.dismissLoading();
            Log.e("获取到定位的位置2", LocationHelper.getAddress());
            LogUtil2.info("Location重新定位信息：" + LocationHelper.getLocationString() + "，地址：" + LocationHelper.getAddress());
            try {
                // A location string that is still blank after the callback counts as a failed
                // relocation. The page reports a FAIL_LOCATION business error and never reaches
                // connectDevice, so no reader session is opened.
                if (org.apache.commons.lang3.StringUtils.isBlank(LocationHelper.getLocationString())) {
                    BoxSwipeFragment.this.showHintFromPage(MyApplication.getResString(R.string.umsmpospi_box_swipe_relocation_fail), BoxSwipeFragment.this.getPageName());
                    BoxSwipeFragment.this.showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.FAIL_LOCATION.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_box_swipe_relocation_fail));
                } else {
                    // The animation restarts before connecting because the connection is what
                    // leads on to onDeviceReady, the order query and startSwipe.
                    BoxSwipeFragment.this.startAnimation();
                    BoxSwipeFragment.this.connectDevice();
                }

                // Scheduled in both branches above. A new Timer fires once after 60 * 1000 = 60000
                // ms on its own background thread and starts another location request with a plain
                // BaiduLocationReceiver rather than a RelocationListener, so that later result
                // does not run this method again.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LocationHelper.getInstance().start(new BaiduLocationReceiver());
                    }
                }, 60 * 1000);

            } catch (Exception e) {
                // Any exception in the block above is logged and swallowed. If it happens before
                // the Timer is scheduled, the delayed location request is skipped as well.
                LogUtil2.info(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Card entry method recorded by onCheckCardResult for MCR, ICC and QPASS results. It selects
     * saleType "0", "10" or "11" in the request builders, decides whether chip data and chip key
     * serial numbers are attached, and decides whether the reader gets confirmTransaction or
     * sendOnlineProcessResult after the server answers.
     */
    enum CardMode {
        MEGNETIC_CARD,  // 磁条卡
        IC_CARD,   // IC卡插卡
        CONTACTLESS_CARD   // 非接触式IC卡
    }

    /**
     * Reader handle taken from DriverManager's current driver in connectDevice. It stays null
     * before that and is set back to null when no driver type is configured, which is why the
     * reset-and-detach blocks test it first.
     */
    private UMSSwipeICC swipeDriver;
    private TransactionInfo transactionInfo;
    /**
     * Fourteen-character time string, in the yyyyMMddHHmmss layout when built locally, that seeds
     * both the reader and the requests. Requests append "00" to make a 16-character authRandomNum,
     * and startSwipe takes its first 12 characters as trackRandom. queryOrderInfo must set it
     * before startSwipe runs.
     */
    private String serverTime;
    /**
     * Reader identifier copied from the "deviceId" entry of each MCR, ICC or QPASS check result
     * and sent as boxId in every card request and chip upload.
     */
    private String boxId;
    /**
     * authData comes from the check-card result. The key serial number fields below are filled
     * from the magnetic track result, from the chip online-process table, or from the PIN result,
     * and are copied into whichever request is built next.
     */
    private String authData;
    private String trackKsn;
    private String track2DataKsn;
    /**
     * Holds the encrypted PIN data. onRequestOnlineProcess stores the reader's "encPIN" entry here
     * and onPinResult stores its password argument, while a BYPASS PIN result sets it to an empty
     * string.
     */
    private String personIdDataKsn;
    private String pinKsn;
    /**
     * Chip data, card sequence number and chip key serial number are filled only by
     * onRequestOnlineProcess. They are attached to requests only when cardMode is IC_CARD or
     * CONTACTLESS_CARD.
     */
    private String icCardData;
    private String icCardDataKsn;
    private String icCardSn;
    /**
     * Filled from the exchange-rate response in queryForeignRate just before sendPayRequest is
     * called.
     */
    private String platformSeqId; //平台流水号
    private TranslateAnimation translateAnim;
    /**
     * Reader session option that configureByTransactionType chooses from the transaction type. The
     * swipe button swaps the *_ICCARD_MUST_QPASS variants for their plain counterparts.
     * GET_CARD_INFO also changes the default hint text and turns off card-number masking in
     * finishWithCardNum.
     */
    private UMSSwipeBasic.PbocOption pbocOption;
    /**
     * Delayed cancel posted when the reader reports no card. onDeviceDisconnected removes it so
     * that a lost device does not also produce a cancel result.
     */
    private Runnable timeoutTask;
    private TextView cardNumPrompt;
    private TextView numOrPrompt;
    private LinearLayout mcrLayout;
    private LinearLayout iccLayout;
    private LinearLayout quickPassLayout;
    private LinearLayout buttonLayout;
    private Space spaceOne;
    private Space spaceTwo;
    private TextView lineOne;
    private TextView lineTwo;
    private Button swipeButton;
    private ImageView animationImage;
    private AnimationDrawable animationDrawable;
    /**
     * Order amount as returned in orderAmt, saved before transactionInfo.amount may be raised to
     * totalAmount. startSwipe and cancelTransaction send this value, not the raised one. It keeps
     * its default of 0 for type 9, which never queries an order.
     */
    private long amount;
    private final Timer timer = new Timer();
    /**
     * Set when the reader reports PENDING_PROCESS. The next TERMINATED result consumes and clears
     * it, and queries the order instead of failing.
     */
    private boolean pendingProcess = false;
    /**
     * Becomes true once a refund, cancellation or payment request is about to be built. From then
     * on handleBackPress ignores the back key, even if checkLocationParam stops that request.
     */
    private boolean transactionStarted = false;
    /**
     * Once true, showFailure, sendResultWithDesc and showTimeoutResult return without sending
     * anything. The ICC and QPASS rejections set it right after their own failure is sent, so
     * later reader errors cannot send a second result.
     */
    private boolean aborted = false;
    /**
     * Last check-card result, reset to NONE at each startSwipe. onPinResult reads it so that a PIN
     * cancel during a chip session does not send a failure from that method.
     */
    private UMSSwipeBasic.CheckCardResult checkCardResult = UMSSwipeBasic.CheckCardResult.NONE;
    private CardMode cardMode = CardMode.MEGNETIC_CARD;
    /**
     * Set when the payment server accepts the request. TERMINATED handling and uploadTcData's
     * error paths read it to tell a server-approved payment that the card later ended apart from a
     * session where nothing was approved yet.
     */
    private boolean reversalPending = false;
    /**
     * Makes the disconnect and no-device callbacks show the setup dialog only once. It is cleared
     * when the device becomes ready or the user opens device settings, and the delayed cancel task
     * reads it again when it runs.
     */
    private boolean deviceLost = false;
    /**
     * Set by the swipe button so that the next NONE check-card result does not schedule the
     * delayed cancel. Every NONE result clears it again, so the exemption covers exactly one NONE.
     */
    private boolean swipeStarted = false;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment and runs timeoutTask on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Makes requestLocation do its work at most once per fragment instance. Later calls, including
     * the one from onActivityResult, return at once.
     */
    private boolean locationRequested = false;
    /**
     * Order id check used by voidPreAuth. The value is trimmed and must pass an 18-character
     * length rule; if it fails, the request identifies the order by merOrderId instead of orderId.
     */
    FieldValidator<String> orderIdField = new FieldValidator<String>("originOrderId")
            .addRule(new TrimRule()).addRule(new LengthRule(18));

    /**
     * Turns the reader's "mark" string into key/value pairs. Entries are separated by '|', escaped
     * because split takes a regex, and each entry keeps its first two colon-separated parts, so
     * "A:B:C" maps A to B. Example: "TC:AB|UNPR:12|X" gives TC=AB, UNPR=12 and X="". A repeated
     * key keeps its last value, null gives an empty map, and an empty string gives one entry whose
     * key and value are both empty.
     */
    private HashMap<String,String> parseRemarks(String mark) {
        if (mark == null) return new HashMap<String, String>();
        HashMap<String, String> remarksMap = new HashMap<>();
        String[] split = mark.split("\\|");
        for (String item : split) {
            String[] item2split = item.split(":");
            if (item2split.length > 1) {
                remarksMap.put(item2split[0], item2split[1]);
            } else {
                remarksMap.put(item2split[0], "");

            }
        }
        return remarksMap;
    }

    /**
     * Builds the text for a reader error from the "errInfo" and "errCode" entries, always ending
     * with the code in brackets. A missing or non-numeric errCode makes parseInt throw
     * NumberFormatException, so the code stays Integer.MAX_VALUE and falls to defaultRes, giving
     * the default text followed by "(2147483647)".
     */
    private String buildErrorMessage(Hashtable<String, String> hashtable, int defaultRes) {
        String errInfo = hashtable.get("errInfo");
        int errorCode = Integer.MAX_VALUE;
        try {
            errorCode = Integer.parseInt(hashtable.get("errCode"));
        } catch (NumberFormatException ignored) {
        }
        // Codes -8025 through -8000 prefer the reader's own errInfo. An empty value, or the
        // literal text "null", falls back to StringUtils2.errorMessage for that code.
        if (errorCode >= -8025 && errorCode <= -8000) {
            if (!TextUtils.isEmpty(errInfo) && !"null".equals(errInfo)) {
                return errInfo + "(" + errorCode + ")";
            }
            return StringUtils2.errorMessage(errorCode) + "(" + errorCode + ")";
        }
        // For -8999, 245, -3, -2 and -1, and for 248 to 253 and 255, the reader's errInfo is kept
        // as it is. Code 254 is replaced by the fallback text and every other code by defaultRes.
        // Example: errCode "254" yields the fallback string followed by "(254)".
        if (errorCode != -8999 && errorCode != 245 && errorCode != -3 && errorCode != -2 && errorCode != -1) {
            switch (errorCode) {
                case 248:
                case 249:
                case 250:
                case 251:
                case 252:
                case 253:
                case 255:
                    break;
                case 254:
                    errInfo = MyApplication.getResString(R.string.umsmpospi_fallback);
                    break;
                default:
                    errInfo = MyApplication.getResString(defaultRes);
                    break;
            }
        }
        return errInfo + "(" + errorCode + ")";
    }

    private void hideButtonLayout() {
        this.buttonLayout.setVisibility(View.GONE);
    }

    private void hideIcLayout() {
        this.iccLayout.setVisibility(View.GONE);
        this.lineOne.setVisibility(View.GONE);
    }

    // 服务码以2或6开头表示芯片卡
    private boolean isChipServiceCode(String serviceCode) {
        return serviceCode != null && (serviceCode.startsWith("2") || serviceCode.startsWith("6"));
    }

    /**
     * Only shows a hint and never ends the session. A null status is treated as LOW, so the user
     * still gets the low-power warning.
     */
    @Override
    public void onBatteryStatus(UMSSwipeBasic.BatteryStatus batteryStatus) {
        if (batteryStatus == null) {
            MySlf4jLog.info(BaseFragment.LOG, "BoxSwipe batteryStatus=" + batteryStatus);
            batteryStatus = UMSSwipeBasic.BatteryStatus.LOW;
        }
        switch (batteryStatus) {
            case CRITICALLY_LOW: {
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_powerTooLow), getPageName());
                return;
            }
            case LOW: {
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_powerlow), getPageName());
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onAppList(ArrayList<String> appList) {
    }

    @Override
    public void onSwipeResult(boolean status, String status_buffer, String usage, int e_flag) {
    }

    @Override
    public void y0(boolean flag, String text, int value) {
    }

    @Override
    public void onPrintInfoResult(UMSSwipeBasic.PrintInfoResult retCode) {
    }

    @Override
    public void onDeviceReset() {
    }

    /**
     * Reader errors end the page as a device-sourced business error with FAIL_POS_N. The two
     * open-reader messages are both replaced by the swipe-timeout text, and any other message is
     * cut to its first line by MyApplication.firstLine.
     */
    @Override
    public void onError(final UMSSwipeBasic.ErrorCode errCode, String msg) {
        MySlf4jLog.error(BaseFragment.LOG, "刷卡页面" + "msg=" + msg);
        if (msg != null && "open cardreader time out".equals(msg)) {
            msg = MyApplication.getResString(R.string.umsmpospi_swipeCardTimeOut);
        } else if (msg != null && "open cardreader error".equals(msg)) {
            msg = MyApplication.getResString(R.string.umsmpospi_swipeCardTimeOut);
        }
        // The loading indicator is dismissed first because this callback can arrive while the
        // "connecting" message from connectDevice is still on screen.
        DialogHelper.dismissLoading();
        this.showFailure(
                Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(),
                Const.SUB.FAIL_POS_N.getCode(), MyApplication.firstLine(msg));
    }

    @Override
    public void F4(boolean flag) {
    }

    @Override
    public void I4(boolean flag) {
    }

    @Override
    public void onUpgradeFirmwareInfo(UMSSwipeBasic.UpgradeFirmwareInfo info, String msg) {
    }

    @Override
    public void a() {
    }

    @Override
    public void freezeOrientation(String orientation) {
    }

    /**
     * Hands the reader the host activity. getActivity returns null when the fragment is not
     * attached.
     */
    @Override
    public Context refreshAppearance() throws Exception {
        return getActivity();
    }

    @Override
    public void onReturnKsn(Hashtable<String, String> ksnInfo) {
        LogUtil2.debug("umsActivity onReturnKsn");
    }

    @Override
    public void c4(int code, ArrayList<Hashtable<String, String>> results) {
    }

    @Override
    public void onMessage(String text) {
    }

    /**
     * Hides the manual swipe button and the second separator. The quick-pass block is set to
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void hideLayoutsNoRfid() {
        this.buttonLayout.setVisibility(View.GONE);
        this.quickPassLayout.setVisibility(View.INVISIBLE);
        this.lineTwo.setVisibility(View.GONE);
    }

    /**
     * Returns false, after sending a CANCEL_OTHER failure, only when all three conditions hold:
     * DeviceConfig does not allow a null location, the stored flag (default "-1") equals "0", and
     * the request's iccid is null, empty or blank. Callers run this check on the freshly
     * constructed request before filling their own fields, and return without sending when it is
     * false.
     */
    private boolean checkLocationParam(BaseRequest req) {
        String isAllowLocNull = (String) PrefUtil.get(MyApplication.getContext(), MyApplication.getLocNullKey(), "-1");
        LogUtil2.debug("hasLocationInRequestParam：" + req.iccid + " isAllowLocNull=" + isAllowLocNull);
        // isEmpty short-circuits the condition before trim(), so a null iccid never reaches the
        // trim call.
        if (!DeviceConfig.isAllowLocNull && (org.apache.commons.lang3.StringUtils.isEmpty(req.iccid) || "".equals(req.iccid.trim())) && "0".equals(isAllowLocNull)) {
            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_box_swipe_relocation_fail), getPageName());
            // A new location request starts while the page fails, so a later attempt may find a
            // stored location.
            LocationHelper.getInstance().restart(new BaiduLocationReceiver());
            showFailure(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_OTHER.getCode(), MyApplication.getResString(R.string.umsmpospi_noLocation));
            if (swipeDriver != null) {
                swipeDriver.reset();
                swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
            }
            return false;
        }
        return true;
    }

    /**
     * Shared filler for the pre-authorisation requests: cancel (7), complete (6) and void (8). It
     * copies the time seed, reader id and card data from the fields and maps cardMode to saleType.
     * It then forces saleType back to "0" for every type except 6. Example: an inserted chip card
     * on type 8 first gets "10" and ends with "0", while its chip data stays attached. It returns
     * the same request object so the result can go straight to requestServerFromPage.
     */
    private PayRequest fillPayRequest(PayRequest request) {
        request.authRandomNum = serverTime + "00";
        request.boxId = boxId;
        request.authData = authData;
        request.trackKsn = trackKsn;
        request.track2DataKsn = track2DataKsn;
        request.personIdDataKsn = personIdDataKsn;
        request.pinKsn = pinKsn;
        request.msgType = transactionInfo.msgType;
        request.orgCode = transactionInfo.orgCode;
        request.isSupportDebitCard = transactionInfo.isSupportDebitCard;
        if (cardMode == CardMode.IC_CARD) {
            request.saleType = "10";
            request.icCardData = this.icCardData;
            request.icCardSn = this.icCardSn;
            request.icCardDataKsn = this.icCardDataKsn;
        } else if (cardMode == CardMode.CONTACTLESS_CARD) {
            request.saleType = "11";
            request.icCardData = this.icCardData;
            request.icCardSn = this.icCardSn;
            request.icCardDataKsn = this.icCardDataKsn;
        } else {
            request.saleType = "0";
        }
        if (transactionInfo.transactionType != 6) {
            request.saleType = "0";
        }
        request.secuityCode = MerchantInfoHolder.get().secuityCode;
        return request;
    }

    /**
     * Refund, run after the card and PIN data are read. It fills a RefundRequest much like a
     * payment, with orderId and an empty remark, and uses a VERY_SLOW timeout. On success it
     * stores the response and opens the voucher page.
     */
    private void refundTransaction() {
        LogUtil2.info("refundTransaction--refundTransaction");
        transactionStarted = true;
        final RefundAction.RefundRequest refundRequest = new RefundAction.RefundRequest();
        if (!checkLocationParam(refundRequest)) return;
        refundRequest.orderId = transactionInfo.orderId;
        refundRequest.remark = "";
        refundRequest.authRandomNum = serverTime + "00";
        refundRequest.boxId = boxId;
        refundRequest.authData = authData;
        refundRequest.trackKsn = trackKsn;
        refundRequest.track2DataKsn = track2DataKsn;
        refundRequest.personIdDataKsn = personIdDataKsn;
        refundRequest.pinKsn = pinKsn;
        refundRequest.msgType = transactionInfo.msgType;
        if (cardMode == CardMode.IC_CARD) {
            refundRequest.icCardData = this.icCardData;
            refundRequest.icCardSn = this.icCardSn;
            refundRequest.icCardDataKsn = this.icCardDataKsn;
            refundRequest.saleType = "10";
        } else if (cardMode == CardMode.CONTACTLESS_CARD) {
            refundRequest.saleType = "11";
            refundRequest.icCardData = this.icCardData;
            refundRequest.icCardSn = this.icCardSn;
            refundRequest.icCardDataKsn = this.icCardDataKsn;
        } else {
            refundRequest.saleType = "0";
        }
        // saleType is copied onto transactionInfo so it travels with transactionInfo into the
        // voucher page bundle.
        transactionInfo.saleType = refundRequest.saleType;
        refundRequest.secuityCode = MerchantInfoHolder.get().secuityCode;
        // Only a placeholder is logged: "******" when a verification code exists and an empty
        // string otherwise, so the code itself stays out of the log.
        LogUtil2.debug("BoxSwipeFragment->refundTransaction->可信交易验证码="
                + (TextUtils.isEmpty(MerchantInfoHolder.get().secuityCode) ? "" : "******"));
        requestServerFromPage(refundRequest, NetManager.TIMEOUT.VERY_SLOW, AcquireCancelAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                // The chained assignment stores the response on transactionInfo and keeps a local
                // reference for reading merOrderId.
                PayResponse response = transactionInfo.payResponse = (PayResponse) baseResponse;
                // The signing mobile number from transactionInfo is placed on the response object
                // before transactionInfo is handed to the voucher page.
                transactionInfo.payResponse.phoneNumber = transactionInfo.signMobileNo;
                transactionInfo.merOrderId = response.merOrderId;
                // confirmTransaction is sent before finishTransaction resets and detaches the
                // reader, so the reader gets it while this page is still its delegate.
                swipeDriver.confirmTransaction();
                finishTransaction();
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                transactionInfo.payResponse = (PayResponse) baseResponse;
                swipeDriver.confirmTransaction();

                // A server error code means a business rejection reported through showFailure.
                // Without a code, the reader is reset and a REMOTE-sourced bundle carrying the raw
                // message goes out through sendResultWithDesc.
                if (StringUtils2.isNotEmpty(errorCode)){
                    showFailure(
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode,
                            errorMsg);
                }else {
                    if (cardMode == CardMode.IC_CARD) swipeDriver.confirmTransaction();
                    if (swipeDriver != null) {
                        swipeDriver.reset();
                        swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
                    }
                    Bundle bundle = new Bundle();
                    {
                        ResponseParam param = new ResponseParam();
                        param.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
                        bundle.putString("ums_response", ResponseBuilder.build(
                                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                param,
                                null,
                                Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(),
                                errorCode,
                                errorMsg));
                    }
                    sendResultWithDesc(bundle, errorMsg);
                }
            }

            @Override
            public void onTimeout(Context context) {
                // On timeout only an inserted chip card gets confirmTransaction. The page then
                // ends as a network timeout with FAIL_NETWORK_T.
                if (cardMode == CardMode.IC_CARD) {
                    swipeDriver.confirmTransaction();
                }
                if (swipeDriver != null) {
                    swipeDriver.reset();
                    swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
                }
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_T.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));
            }
        });
    }

    /**
     * Chooses how a chip transaction ends after its data upload. Only when a reversal was needed
     * and the transaction supports reversal does the page end as a failure with the "reversed"
     * text; the other three combinations open the voucher page. Example: TERMINATED passes true,
     * so with supportReversal false the voucher still opens.
     */
    private void handleReversalResult(boolean reversalNeeded, Hashtable<String, String> data) {
        if (reversalNeeded) {
            if (transactionInfo.supportReversal) {
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_reverseOk));
            } else {
                finishTransaction();
            }
        } else {
            finishTransaction();
        }
    }

    /**
     * Resets and detaches the reader before leaving, so no further reader callback reaches this
     * page, then opens the voucher.
     */
    private void finishTransaction() {
        if (swipeDriver != null) {
            swipeDriver.reset();
            swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
        }
        openVoucherPage();
    }

    /**
     * Marks types 4 and 12 as revocations and opens the voucher page with transactionInfo in a new
     * bundle.
     */
    private void openVoucherPage() {
        if (transactionInfo.transactionType == 4
                || transactionInfo.transactionType == 12) {
            transactionInfo.isRevocation = true;
        }

        Bundle bundle = new Bundle();

        if ("".equals(transactionInfo.saleSlipFavorite) || transactionInfo.saleSlipFavorite == null) {
            //未指定凭条样式时使用默认样式
            transactionInfo.saleSlipFavorite = "defaultType";
        }

        bundle.putParcelable("TransactionInfo", transactionInfo);
        openPage2(
                "page_electric_voucher",
                bundle,
                PageSwitcherConst.AnimType.NONE);
    }

    /**
     * Converts the reader's "mark" table into SignRemarkInfo entries for the electronic signature.
     * Keys TC, UNPR and CVR are renamed to ARQC, UnprNo and CVMR. "Term Capa", in any letter case,
     * gets the id "TermCapa" and no name here; any other key is used as both id and name. Entries
     * follow HashMap iteration order, not their order in the mark string.
     */
    private void saveIcRemarks(Hashtable<String, String> hashtable) {
        List<SignRemarkInfo> icCardInfoList = new ArrayList<>();
        LogUtil2.debug("umsActivity saveICRemarks " + hashtable.get("mark"));
        SignRemarkInfo signRemarkInfo;
        HashMap<String, String> remarksMap = parseRemarks(hashtable.get("mark"));
        for (String s : remarksMap.keySet()) {
            signRemarkInfo = new SignRemarkInfo();
            if (s.equals("TC")) {
                signRemarkInfo.id = "ARQC";
                signRemarkInfo.name = "ARQC";
            } else if (s.equals("UNPR")) {
                signRemarkInfo.id = "UnprNo";
                signRemarkInfo.name = "UnprNo";
            } else if (s.equals("CVR")) {
                signRemarkInfo.id = "CVMR";
                signRemarkInfo.name = "CVMR";
            } else if ("Term Capa".equalsIgnoreCase(s)) {
                signRemarkInfo.id = "Term Capa".replace(" ", "");
            } else {
                signRemarkInfo.id = s;
                signRemarkInfo.name = s;
            }
            String v = remarksMap.get(s);
            // A value equal to the text "null" is stored as an empty string; any other value is
            // kept as it is.
            signRemarkInfo.value = "null".equals(v)?"":remarksMap.get(s);
            icCardInfoList.add(signRemarkInfo);
        }

        // The new list replaces whatever remarks the holder had. onRequestOnlineProcess and
        // uploadTcData can both call this during one transaction, and the later call wins.
        MerchantInfoHolder.setRemarks(icCardInfoList);

        broadcastEleSign();
    }

    /**
     * Sends the current orderId and a copy of the holder's remarks in a broadcast with action
     * "ELE_SIGN_ACTION". getActivity() must be non-null here, so the fragment must still be
     * attached.
     */
    private void broadcastEleSign() {
        final UploadEleSignInfo info = new UploadEleSignInfo(2);
        info.orderId = transactionInfo.orderId;
        info.remarks = new ArrayList<>();
        info.remarks.addAll(MerchantInfoHolder.getRemarks());

        Intent intent = new Intent("ELE_SIGN_ACTION");
        intent.putExtra("UploadEleSignInfo", info);
        getActivity().sendBroadcast(intent);
    }

    @SuppressLint("SimpleDateFormat")
    private void queryOrderInfo() {
        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息");
        final long startTime = System.currentTimeMillis();

        if (transactionInfo.transactionType == 9) {
            // SimpleDateFormat uses the default locale and time zone. The 14-character pattern
            // gives the same length that the order path cuts the server time to.
            serverTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            GetServerTimeAction.GetServerTimeRequest serverTimeRequest = new GetServerTimeAction.GetServerTimeRequest();
            requestServerFromPage(serverTimeRequest, NetManager.TIMEOUT.NORMAL, GetServerTimeAction.GetServerTimeResponse.class, true, new RequestCallback() {
                @Override
                public void onSuccess(Context context, BaseResponse baseResponse) {
                    GetServerTimeAction.GetServerTimeResponse response = (GetServerTimeAction.GetServerTimeResponse) baseResponse;
                    // For type 9, the local time set above is used only until this response
                    // arrives, when the server time replaces it. startSwipe appends "00" for
                    // authRandom.
                    serverTime = response.ServerTime;
                    MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息：成功:服务器时间1=" + serverTime + StringUtils2.elapsed(startTime));
                    transactionInfo.amount = 0L;

                    // For the MUST_QPASS options, the on-screen hint is passed only when the
                    // screen is enabled. Otherwise startSwipe picks its default hint from
                    // pbocOption.
                    if (pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_ICCARD_MUST_QPASS
                            || pbocOption == UMSSwipeBasic.PbocOption.ONLINE_PAY_ICCARD_MUST_QPASS
                            || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_CANCEL_ICCARD_MUST_QPASS
                            || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_ICCARD_MUST_QPASS
                            || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_VOID_ICCARD_MUST_QPASS) {
                        if (ScreenUtil2.getDeviceInfo().enabled) {
                            String hit = MyApplication.getResString(R.string.umsmpospi_hintOnScreen);
                            startSwipe(hit);
                        } else {
                            startSwipe(null);
                        }
                    } else {
                        startSwipe(null);
                    }
                }

                @Override
                public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                    MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息：失败:errorCode=" + errorCode + " errorMsg=" + errorMsg + StringUtils2.elapsed(startTime));
                    // Errors with a server code are business failures. Errors without a code are
                    // treated as network failures with FAIL_NETWORK_N.
                    if (StringUtils2.isNotEmpty(errorCode)) {
                        showFailure(
                                Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(),
                                errorCode,
                                errorMsg);
                    } else {
                        showFailure(
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_N.getCode(),
                                errorMsg);
                    }
                }

                @Override
                public void onTimeout(Context context) {
                    MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息：超时" + StringUtils2.elapsed(startTime));
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_N.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_connect_timeout));
                }
            });
            return;
        }

        GetOrderInfoAction.Request orderInfoRequest = new GetOrderInfoAction.Request();
        orderInfoRequest.orderId = transactionInfo.orderId;
        orderInfoRequest.merOrderId = transactionInfo.merOrderId;

        requestServerFromPage(orderInfoRequest, NetManager.TIMEOUT.NORMAL, GetOrderInfoAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                GetOrderInfoAction.Response orderInfoResponse = (GetOrderInfoAction.Response) baseResponse;
                // A cancellation (type 4 or 12) needs orderState "1". Any other state ends the
                // page as "cannot cancel" before serverTime is set or the reader is started.
                if ((transactionInfo.transactionType == 4 || transactionInfo.transactionType == 12)
                        && !"1".equals(orderInfoResponse.orderState)) {
                    MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息：成功:但该笔订单已撤销，不能再进行撤销操作" + StringUtils2.elapsed(startTime));
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.FAIL_N.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_notcancelorder));
                    return;
                }

                // Only the first 14 characters of the server time are kept, matching the length of
                // the locally formatted time used by type 9.
                serverTime = orderInfoResponse.serverTime.substring(0, 14);
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息：成功:服务器时间2=" + serverTime + StringUtils2.elapsed(startTime));

                // amount keeps the order amount, while transactionInfo.amount is raised to
                // totalAmount when that is larger. Example: orderAmt 100 and totalAmount 120 leave
                // amount at 100 and transactionInfo.amount at 120; with totalAmount 80 both stay
                // at 100.
                transactionInfo.amount = StringUtils2.parseAmount(orderInfoResponse.orderAmt);
                transactionInfo.orderId = orderInfoResponse.orderId;

                amount = transactionInfo.amount;

                if (transactionInfo.amount < StringUtils2.parseAmount(orderInfoResponse.totalAmount)) {
                    transactionInfo.amount = StringUtils2.parseAmount(orderInfoResponse.totalAmount);
                }
                // For cancellations, the detail rows may override orderId and supply a card
                // number. Later rows win, and rows with empty values are ignored.
                if (transactionInfo.transactionType == 4 ||
                        transactionInfo.transactionType == 12) {
                    String bankcardid = "";
                    for (TransactionDetailResultInfo result : orderInfoResponse.resultSet) {
                        if ("orderId".equals(result.detailKey) && !TextUtils.isEmpty(result.detailValue)) {
                            transactionInfo.orderId = result.detailValue;
                        }
                        if ("bankcardid".equals(result.detailKey) && !TextUtils.isEmpty(result.detailValue)) {
                            bankcardid = result.detailValue;
                        }
                    }
                    if (!TextUtils.isEmpty(bankcardid)) {
                        // setTextSize with unit 0 (TypedValue.COMPLEX_UNIT_PX) takes raw pixels,
                        // which is what getDimension returns, so the size is not scaled a second
                        // time.
                        if (DeviceConfig.isPad) {
                            numOrPrompt.setTextSize(0, MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_pad_big_size));
                        } else {
                            numOrPrompt.setTextSize(0, MyApplication.getAppResources().getDimension(R.dimen.umsmpospi_big_text_size));
                        }
                        numOrPrompt.setTextColor(MyApplication.getAppResources().getColor(R.color.umsmpospi_orange));
                        cardNumPrompt.setVisibility(View.VISIBLE);
                        numOrPrompt.setVisibility(View.VISIBLE);
                        numOrPrompt.setText(StringUtils2.formatCardNo(bankcardid));
                    }
                }
                if (pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_ICCARD_MUST_QPASS
                        || pbocOption == UMSSwipeBasic.PbocOption.ONLINE_PAY_ICCARD_MUST_QPASS
                        || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_CANCEL_ICCARD_MUST_QPASS
                        || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_ICCARD_MUST_QPASS
                        || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_VOID_ICCARD_MUST_QPASS) {
                    if (ScreenUtil2.getDeviceInfo().enabled) {
                        String hit = MyApplication.getResString(R.string.umsmpospi_hintOnScreen);
                        startSwipe(hit);
                    } else {
                        startSwipe(null);
                    }
                } else {
                    startSwipe(null);
                }
            }

            // Unlike the type 9 branch, every order lookup error here, with or without a code, is
            // sent as a REMOTE-sourced failure through sendResultWithDesc.
            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息:失败:errorCode=" + errorCode + " errorMsg=" + errorMsg + StringUtils2.elapsed(startTime));
                Bundle bundle = new Bundle();
                ResponseParam param = new ResponseParam();
                param.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
                bundle.putString("ums_response",
                        ResponseBuilder.build(
                                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                param,
                                null,
                                Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(),
                                errorCode,
                                errorMsg));
                sendResultWithDesc(bundle, errorMsg);
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取订单信息：超时" + StringUtils2.elapsed(startTime));
                Bundle bundle = new Bundle();
                ResponseParam param = new ResponseParam();
                param.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                bundle.putString("ums_response",
                        ResponseBuilder.build(
                                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                param,
                                null,
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_N.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_timeOut)));
                // The bundle's sub message is the generic timeout text, while resultDesc gets the
                // connect-timeout text passed here.
                showTimeoutResult(bundle, R.string.umsmpospi_connect_timeout);
            }
        });
    }

    /**
     * Handles a TERMINATED result that follows PENDING_PROCESS. The order is looked up first, with
     * noDetailInfo "0". Any successful response, whatever it contains, continues to uploadIcData
     * with the reader's data table.
     */
    private void queryOrderOnTerminated(final String orderId, final UMSSwipeBasic.TransactionResult result, final Hashtable<String, String> data) {
        GetOrderInfoAction.Request request = new GetOrderInfoAction.Request();
        request.orderId = orderId;
        request.noDetailInfo = "0";
        requestServerFromPage(
                request,
                NetManager.TIMEOUT.NORMAL,
                GetOrderInfoAction.Response.class,
                true,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Context context, BaseResponse baseResponse) {
                        uploadIcData(result, data);
                    }

                    @Override
                    public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                        if (StringUtils2.isNotEmpty(errorCode)) {
                            showFailure(
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    errorCode,
                                    errorMsg);
                        } else {
                            showFailure(
                                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(),
                                    Const.SUB.FAIL_NETWORK_N.getMsg(),
                                    errorMsg);
                        }
                    }

                    @Override
                    public void onTimeout(Context context) {
                        showFailure(
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_N.getMsg(),
                                Const.SUB.FAIL_NETWORK_N.getMsg());
                    }

                });
    }

    /**
     * Finishes an interrupted chip transaction. When scriptData, tcData and reversalData are all
     * empty, nothing is uploaded; otherwise they are sent with the chip key serial number. In both
     * cases the reader is confirmed and queryOrderInfo starts a new card read. reversalData is
     * sent only when transactionInfo.supportReversal is set.
     */
    private void uploadIcData(UMSSwipeBasic.TransactionResult result, Hashtable<String, String> data) {
        String orderId = data.get("orderId");
        String pbocKsn = data.get("pbocKsn");
        String scriptData = data.get("scriptData");
        String tcData = data.get("tcData");
        String reversalData = data.get("reversalData");
        if (StringUtils.isEmpty(scriptData) && StringUtils.isEmpty(tcData) && StringUtils.isEmpty(reversalData)) {
            swipeDriver.confirmTransaction();
            queryOrderInfo();
            return;
        }
        ICUploadAction.Request request = new ICUploadAction.Request();
        request.boxId = boxId;
        request.tcIcData = tcData;
        request.scrRstIcData = scriptData;
        request.icCardDataKsn = pbocKsn;
        request.orderId = orderId;
        if (transactionInfo.supportReversal) {
            request.reversalIcData = reversalData;
        } else {
            request.reversalIcData = "";
        }
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, ICUploadAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                swipeDriver.confirmTransaction();
                queryOrderInfo();
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse response) {
                // An error that still carries a response object continues like a success. Only an
                // error without a response ends the page with the upload-error text.
                if (response != null) {
                    swipeDriver.confirmTransaction();
                    queryOrderInfo();
                } else if (StringUtils2.isNotEmpty(errorCode)) {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode,
                            MyApplication.getResString(R.string.umsmpospi_ICPostError));
                } else {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_N.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_ICPostError));
                }
            }

            @Override
            public void onTimeout(Context context) {
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_ICPostTimeOut));
            }
        });
    }

    /**
     * Uploads the chip result after the reader's second authorisation, then hands over to
     * handleReversalResult; APPROVED passes reversalNeeded false and TERMINATED passes true.
     * Remarks are saved first for every type except 4, 12 and 6. Upload errors and timeouts do not
     * stop the flow: the reader is confirmed and the same decision is made, unless a payment is
     * pending and reversal is unsupported.
     */
    private void uploadTcData(UMSSwipeBasic.TransactionResult result, final Hashtable<String, String> data, final boolean reversalNeeded) {
        Logger logger = BaseFragment.LOG;
        MySlf4jLog.info(logger, "##刷卡页面->IC卡，需要上送TC数据：开始。");
        final long startTime = System.currentTimeMillis();
        LogUtil2.debug("umsActivity handleOnlineTransactionResult transactionResult=" + result);
        if (transactionInfo.transactionType != 4 &&
                transactionInfo.transactionType != 12 &&
                transactionInfo.transactionType != 6) {
            saveIcRemarks(data);
        }
        String orderId = data.get("orderId");
        String pbocKsn = data.get("pbocKsn");
        String scriptData = data.get("scriptData");
        String tcData = data.get("tcData");
        String reversalData = data.get("reversalData");
        ICUploadAction.Request request = new ICUploadAction.Request();
        request.boxId = boxId;
        request.tcIcData = tcData;
        request.scrRstIcData = scriptData;
        request.icCardDataKsn = pbocKsn;
        request.orderId = orderId;
        // Reversal data goes to the server only when the transaction supports reversal; otherwise
        // an empty string is sent in its place.
        if (transactionInfo.supportReversal) {
            request.reversalIcData = reversalData;
        } else {
            request.reversalIcData = "";
        }
        MySlf4jLog.info(logger, "##supportReversal = " + transactionInfo.supportReversal);
        MySlf4jLog.info(logger, "##orderId = " + transactionInfo.orderId);
        if (reversalNeeded) {
            MySlf4jLog.info(logger, "##二次授权失败，需要冲正#" + reversalNeeded);
        } else {
            MySlf4jLog.info(logger, "##二次授权成功，不需要冲正#" + reversalNeeded);
        }
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, ICUploadAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->IC卡，需要上送TC数据：成功。" + StringUtils2.elapsed(startTime));
                swipeDriver.confirmTransaction();
                handleReversalResult(reversalNeeded, data);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse response) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->IC卡，需要上送TC数据：失败。errorCode="
                        + errorCode + " errorMsg=" + errorMsg + StringUtils2.elapsed(startTime));
                swipeDriver.confirmTransaction();
                // With an accepted payment and no reversal support, a failed upload clears the
                // pending flag and opens the voucher directly, skipping handleReversalResult.
                if (reversalPending && !transactionInfo.supportReversal) {
                    reversalPending = false;
                    finishTransaction();
                    return;
                }
                swipeDriver.confirmTransaction();
                handleReversalResult(reversalNeeded, data);
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->IC卡，需要上送TC数据：超时。" + StringUtils2.elapsed(startTime));
                swipeDriver.confirmTransaction();
                if (reversalPending && !transactionInfo.supportReversal) {
                    reversalPending = false;
                    finishTransaction();
                    return;
                }
                swipeDriver.confirmTransaction();
                handleReversalResult(reversalNeeded, data);
            }
        });
    }

    /**
     * Balance inquiry after the card and PIN data are read. It uses the same card fields and
     * saleType mapping as a payment, with a VERY_SLOW timeout. It does not set transactionStarted,
     * so the back key still shows the exit dialog while the request runs.
     */
    private void queryBalance() {
        BalanceInquiryAction.BalanceInquiryRequest balanceJson = new BalanceInquiryAction.BalanceInquiryRequest();
        if(!checkLocationParam(balanceJson)) return;

        balanceJson.orderId = transactionInfo.orderId;
        balanceJson.authRandomNum = serverTime + "00";
        balanceJson.boxId = boxId;
        balanceJson.authData = authData;
        balanceJson.trackKsn = trackKsn;
        balanceJson.track2DataKsn = track2DataKsn;
        balanceJson.personIdDataKsn = personIdDataKsn;
        balanceJson.pinKsn = pinKsn;
        balanceJson.msgType = transactionInfo.msgType;

        if (cardMode == CardMode.IC_CARD) {
            balanceJson.saleType = "10";
            balanceJson.icCardData = this.icCardData;
            balanceJson.icCardSn =  this.icCardSn;
            balanceJson.icCardDataKsn = this.icCardDataKsn;
        } else if (cardMode == CardMode.CONTACTLESS_CARD) {
            balanceJson.saleType = "11";
            balanceJson.icCardData = this.icCardData;
            balanceJson.icCardSn =  this.icCardSn;
            balanceJson.icCardDataKsn = this.icCardDataKsn;
        } else {
            balanceJson.saleType = "0";
        }

        requestServerFromPage(balanceJson, NetManager.TIMEOUT.VERY_SLOW, BalanceInquiryAction.BalanceInquiryResponse.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                // The balance, card number and order id from the response are stored on
                // transactionInfo before the bundle is built.
                PayResponse response = (BalanceInquiryAction.BalanceInquiryResponse) baseResponse;
                transactionInfo.balance = response.balance;
                transactionInfo.cardNo = response.pAccount;
                transactionInfo.orderId = response.orderId;
                Bundle bundle = new Bundle();
                bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_success));
                bundle.putString("resultStatus", "success");
                // The balance is returned twice: as a plain "balance" bundle entry and inside
                // ums_response. No voucher page is opened for an inquiry.
                bundle.putString("balance", transactionInfo.balance);

                ResponseParam param = new ResponseParam();
                param.data.balance = transactionInfo.balance;
                param.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();

                bundle.putString("ums_response",
                        ResponseBuilder.build(
                                Const.Transaction.UMS_TRADE_QUERY_BALANCE,
                                param,
                                null,
                                Const.MAIN.SUCCESS.getCode(),
                                Const.MAIN.SUCCESS.getMsg(),
                                Const.SUB.SUCCESS.getCode(),
                                Const.SUB.SUCCESS.getMsg()));
                sendResult(bundle);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                if (StringUtils2.isNotEmpty(errorCode)){
                    showFailure(
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode,
                            errorMsg);
                }else {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_N.getCode(),
                            errorMsg);
                }
            }

            @Override
            public void onTimeout(Context context) {
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_connect_timeout));
            }

        });
    }

    /**
     * Does its work at most once per page. A stored location string leads straight to
     * connectDevice; otherwise a loading message is shown and RelocationListener continues to
     * connectDevice when a fix arrives.
     */
    private void requestLocation() {
        if (!locationRequested) {
            locationRequested = true;
            if (StringUtils.isBlank(LocationHelper.getLocationString())) {
                showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_box_swipe_reLocation), false, getPageName());
                final LocationHelper locationManager = LocationHelper.getInstance();
                locationManager.start(new RelocationListener());
            } else {
                connectDevice();
            }
        }
    }

    /**
     * Central failure exit. Unless aborted is set, it resets and detaches the reader, stores desc2
     * as resultDesc, and builds ums_response with code1 as the platform source. It then shapes the
     * bundle by the main code and sends it. It returns false only when aborted; the callers in
     * this class ignore the value.
     */
    private boolean showFailure(
            String code1,
            String code2,
            String desc1,
            String code3,
            String desc2) {
        if (aborted) return false;

        if (swipeDriver != null) {
            swipeDriver.reset();
            swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
        }
        transactionInfo.resultDesc = desc2;

        Bundle bundle = new Bundle();
        {
            ResponseParam param = new ResponseParam();
            param.sub_code_platform = code1;
            bundle.putString("ums_response", ResponseBuilder.build(
                    Const.Transaction.parseTransaction(transactionInfo.transactionType),
                    param,
                    null,
                    code2,
                    desc1,
                    code3,
                    desc2));
        }

        // NETWORK_ERROR gets the network bundle. BUSNESS_ERROR uses the cancel bundle for
        // FAIL_POS_T, FAIL_POS_TIMEOUT, CANCEL_POS, CANCEL_BACK and CANCEL_OTHER, and the failure
        // bundle for any other sub code. Other main codes keep the plain bundle. Example: the back
        // key passes CANCEL_BACK, so the result is a cancel. code3 must be non-null for business
        // errors because equals is called on it.
        switch (Const.MAIN.parseMAIN(code2)) {
            case NETWORK_ERROR:
                bundle = ResponseBuilder.networkErrorBundle(bundle, transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                if (!code3.equals(Const.SUB.FAIL_POS_T.getCode()) &&
                        !code3.equals(Const.SUB.FAIL_POS_TIMEOUT.getCode()) &&
                        !code3.equals(Const.SUB.CANCEL_POS.getCode()) &&
                        !code3.equals(Const.SUB.CANCEL_BACK.getCode()) &&
                        !code3.equals(Const.SUB.CANCEL_OTHER.getCode())) {
                    bundle = ResponseBuilder.failureBundle(transactionInfo, bundle);
                } else {
                    bundle = ResponseBuilder.cancelBundle(bundle, transactionInfo.transactionType, desc2);
                }
                break;
            default:
                break;
        }
        sendResult(bundle);
        return true;
    }

    /**
     * Cancels the original order after the card and PIN data are read. It asks for a sale slip,
     * signature check and result features, identifies the order by both orderId and merOrderId,
     * and sends the orderAmt held in amount. saleType is "0" for every card mode. Inserted and
     * contactless cards get confirmTransaction before the request leaves, and no
     * sendOnlineProcessResult follows the server's answer.
     */
    private void cancelTransaction() {
        transactionStarted = true;

        final AcquireCancelAction.Request request = new AcquireCancelAction.Request();
        if(!checkLocationParam(request)) return;

        request.needSaleSlip = "1";
        request.needVerifySign = "1";
        request.needResultFeatures = "1";
        request.orderId = transactionInfo.orderId;
        request.merOrderId = transactionInfo.merOrderId;
        request.authRandomNum = serverTime + "00";
        request.amount = amount + "";
        request.boxId = boxId;
        request.authData = authData;
        request.trackKsn = trackKsn;
        request.track2DataKsn = track2DataKsn;
        request.personIdDataKsn = personIdDataKsn;
        request.pinKsn = pinKsn;
        request.msgType = transactionInfo.msgType;
        request.orgCode = transactionInfo.orgCode;
        request.operator = transactionInfo.operator;
        request.remark = transactionInfo.memo;

        // On a smart POS the signature format is requested as html.
        if (DeviceCapabilities.isSmartPos(MyApplication.getContext(), true)) {
            request.signFormat = "html";
        }

        request.saleType = "0";
        transactionInfo.saleType = "0";
        if (cardMode == CardMode.IC_CARD || cardMode == CardMode.CONTACTLESS_CARD) {
            swipeDriver.confirmTransaction();
        }
        //可信交易验证码
        request.secuityCode = MerchantInfoHolder.get().secuityCode;
        LogUtil2.debug("BoxSwipeFragment->refundTransaction->可信交易验证码="
                + (TextUtils.isEmpty(MerchantInfoHolder.get().secuityCode) ? "" : "******"));

        final long startTime = System.currentTimeMillis();

        requestServerFromPage(request, NetManager.TIMEOUT.VERY_SLOW, AcquireCancelAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->撤销交易：成功。" + StringUtils2.elapsed(startTime));
                PayResponse response = transactionInfo.payResponse = (PayResponse) baseResponse;
                // The voucher title is set to the revocation text. openVoucherPage then flags
                // types 4 and 12 as revocations.
                transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_recovation);
                transactionInfo.merOrderId = response.merOrderId;

                finishTransaction();
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->撤销交易：失败。 errorCode=" + errorCode + " errorMsg=" + errorMsg + StringUtils2.elapsed(startTime));
                if (StringUtils2.isNotEmpty(errorCode)) {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode,
                            errorMsg);
                } else {
                    // An error without a code is reported like a timeout, with FAIL_NETWORK_T and
                    // the business-timeout text.
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_T.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_businessTimeOut));
                }
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->撤销交易：超时。" + StringUtils2.elapsed(startTime));
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_T.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_businessTimeOut));
            }
        });
    }

    /**
     * Reverses the order by orderId. It runs after a payment error without a code, or after a
     * payment timeout, when reversal is supported. Even a successful reversal ends the page as a
     * FAIL_N failure with the "reversed" text, since it follows a payment that did not succeed.
     */
    private void reverseTransaction() {
        GeneralReverseAction.Request request = new GeneralReverseAction.Request();
        request.orderId = transactionInfo.orderId;
        requestServerFromPage(request, NetManager.TIMEOUT.VERY_SLOW, GeneralReverseAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                if(cardMode == CardMode.IC_CARD || cardMode == CardMode.CONTACTLESS_CARD){
                    swipeDriver.confirmTransaction();
                }
                showFailure(
                        Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_reverseOk));
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                // A server error during reversal prefixes its message with the reversal-error
                // text. An error without a code is reported as a business timeout.
                if (StringUtils2.isNotEmpty(errorCode)){
                    showFailure(
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode,
                            MyApplication.getResString(R.string.umsmpospi_reverseError) + ":" + errorMsg);
                }else{
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_T.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_businessTimeOut));
                }
            }

            @Override
            public void onTimeout(Context context) {
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_T.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_businessTimeOut));
            }
        });
    }

    /**
     * A negative driver type means no reader has been chosen: the handle is cleared and the setup
     * dialog is offered. Otherwise the delegate is set before connectDevice so that the connection
     * callbacks come back to this page. The loading message shown here is dismissed by
     * onDeviceReady, onDeviceDisconnected or onError.
     */
    private void connectDevice() {
        DriverInfo constDriverId = DriverManager.getCurrentDriver();
        if (constDriverId.type < 0) {
            swipeDriver = null;
            showSetupDialog(R.string.umsmpospi_selectMachineType);
            return;
        }
        swipeDriver = constDriverId.swipeIcc;
        swipeDriver.setDelegate(this);
        showLoadingFromPage(
                MyApplication.getResString(R.string.umsmpospi_machineConnecting),
                false,
                getPageName());

        swipeDriver.connectDevice(constDriverId.serialNo, constDriverId.model);
        LogUtil2.debug("umsActivity connectDevice()");
    }

    /**
     * Ends a type 9 card query with success. The number is masked by StringUtils2.maskCardNo
     * unless pbocOption is GET_CARD_INFO, and the same value goes into both the "cardNum" entry
     * and ums_response.
     */
    private void finishWithCardNum(String cardNum) {
        Bundle bundle = new Bundle();
        int umsmpospi_success = R.string.umsmpospi_success;
        bundle.putString("resultInfo", MyApplication.getResString(umsmpospi_success));
        bundle.putString("resultStatus", "success");

        if (pbocOption != UMSSwipeBasic.PbocOption.GET_CARD_INFO) {
            cardNum = StringUtils2.maskCardNo(cardNum);
        }

        bundle.putString("cardNum", cardNum);
        transactionInfo.resultDesc = MyApplication.getResString(umsmpospi_success);

        ResponseParam param = new ResponseParam();
        param.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        param.data.cardNum = cardNum;
        bundle.putString("ums_response", ResponseBuilder.build(
                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                param,
                null,
                Const.MAIN.SUCCESS.getCode(),
                Const.MAIN.SUCCESS.getMsg(),
                Const.SUB.SUCCESS.getCode(),
                Const.SUB.SUCCESS.getMsg()));
        sendResult(bundle);
    }

    @Override
    public String getHeadTitle() {
        // The header shows the transaction's own title, or nothing when no TransactionInfo has
        // been read yet.
        if (transactionInfo != null) {
            return transactionInfo.title;
        }
        return "";
    }

    @Override
    public boolean handleHeadBack() {
        handleBackPress();
        return true;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Requires that onPageViewCreated has already bound the views, because
        // configureByTransactionType and startAnimation use them.
        super.onActivityCreated(savedInstanceState);
        // Clears the shared remarks so that entries left by an earlier transaction are not
        // broadcast with this one.
        MerchantInfoHolder.setRemarks(new ArrayList<SignRemarkInfo>());
        // TransactionInfo must be present in the arguments; every later step reads it without a
        // null check.
        this.transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");
        this.configureByTransactionType();
        startAnimation();

        // The location step is skipped for type 9 and when DeviceConfig already allows a missing
        // location. Otherwise the stored preference decides: "-1" (never fetched) asks the
        // merchant info service, "0" requires a location first, "1" connects directly, and any
        // other value also requires a location.
        if (!DeviceConfig.isAllowLocNull && transactionInfo.transactionType != 9) {
            String storedAllowLocNull = (String) PrefUtil.get(MyApplication.getContext(), MyApplication.getLocNullKey(), "-1");
            if ("-1".equals(storedAllowLocNull)) {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取商户信息：开始。");
                final long startTime = System.currentTimeMillis();
                // The server's answer is stored both in DeviceConfig and in preferences, so later
                // pages skip this request. An answer other than "0" or "1", an error or a timeout
                // falls back to requestLocation without storing anything.
                requestServerFromPage(new GetMerchantInfoAction.Request(), NetManager.TIMEOUT.NORMAL, GetMerchantInfoAction.Response.class, true, new RequestCallback() {
                    @Override
                    public void onSuccess(Context context, BaseResponse baseResponse) {
                        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取商户信息：成功。" + StringUtils2.elapsed(startTime));
                        DialogHelper.dismissLoading();
                        String allowLocNull = ((GetMerchantInfoAction.Response) baseResponse).isAllowLocNull;
                        if ("0".equals(allowLocNull)) {
                            DeviceConfig.isAllowLocNull = false;
                            PrefUtil.put(MyApplication.getContext(), MyApplication.getLocNullKey(), "0");
                            requestLocation();
                        } else if ("1".equals(allowLocNull)) {
                            DeviceConfig.isAllowLocNull = true;
                            PrefUtil.put(MyApplication.getContext(), MyApplication.getLocNullKey(), "1");
                            connectDevice();
                        } else {
                            requestLocation();
                        }
                    }

                    @Override
                    public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取商户信息：失败。" + " errorCode=" + errorCode + " errorMsg=" + errorMsg + StringUtils2.elapsed(startTime));
                        DialogHelper.dismissLoading();
                        requestLocation();
                    }

                    @Override
                    public void onTimeout(Context context) {
                        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->获取商户信息：超时。" + StringUtils2.elapsed(startTime));
                        DialogHelper.dismissLoading();
                        requestLocation();
                    }
                });
            } else if ("0".equals(storedAllowLocNull)) {
                requestLocation();
            } else if ("1".equals(storedAllowLocNull)) {
                connectDevice();
            } else {
                requestLocation();
            }
        } else {
            connectDevice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 156 retries the location step. requestLocation does nothing, though, if it
        // already ran once on this page.
        if (requestCode == 156) {
            requestLocation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->进入刷卡页面。");
        return inflater.inflate(R.layout.umsmpospi_fragment_box_swipe, group, false);
    }

    @Override
    public void onDestroyView() {
        // The reader is detached before the view goes away, so late reader callbacks do not reach
        // views that no longer exist.
        if (swipeDriver != null) {
            swipeDriver.reset();
            swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
        }
        super.onDestroyView();
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to handleBackPress; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.handleKey(keyCode, event);
    }

    @Override
    public void onPageViewCreated(View view) {
        this.cardNumPrompt = (TextView) view.findViewById(R.id.card_num_prompt);
        this.numOrPrompt = (TextView) view.findViewById(R.id.num_or_prompt);
        this.mcrLayout = (LinearLayout) view.findViewById(R.id.ll_McrCard);
        this.iccLayout = (LinearLayout) view.findViewById(R.id.ll_IccCard);
        this.quickPassLayout = (LinearLayout) view.findViewById(R.id.ll_QuickPass);
        this.buttonLayout = (LinearLayout) view.findViewById(R.id.ll_button);
        this.spaceOne = (Space) view.findViewById(R.id.space_one);
        this.spaceTwo = (Space) view.findViewById(R.id.space_two);

        this.lineOne = (TextView) view.findViewById(R.id.line_one);
        this.lineTwo = (TextView) view.findViewById(R.id.line_two);
        this.swipeButton = (Button) view.findViewById(R.id.btn_swipe_card);
        this.animationImage = (ImageView) view.findViewById(R.id.animation_image);
        // The manual swipe button stays disabled until onWaitingForCard reports that the reader is
        // waiting for a card.
        this.swipeButton.setEnabled(false);

        this.swipeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks a manual re-swipe so that the next NONE result does not schedule the
                // delayed cancel, then resets the reader before starting again.
                swipeStarted = true;
                if (swipeDriver != null) {
                    swipeDriver.reset();
                }
                // The MUST_QPASS option is replaced by its plain counterpart; for example
                // ONLINE_PAY_ICCARD_MUST_QPASS becomes ONLINE_PAY. This also changes which hint
                // startSwipe chooses.
                switch (pbocOption) {
                    case ONLINE_PAY_ICCARD_MUST_QPASS: {
                        pbocOption = UMSSwipeBasic.PbocOption.ONLINE_PAY;
                        break;
                    }
                    case AUTHORIZATION_ICCARD_MUST_QPASS: {
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION;
                        break;
                    }
                    case AUTHORIZATION_CANCEL_ICCARD_MUST_QPASS: {
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_CANCEL;
                        break;
                    }
                    case AUTHORIZATION_COMPLETE_ICCARD_MUST_QPASS: {
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE;
                        break;
                    }
                    case AUTHORIZATION_COMPLETE_VOID_ICCARD_MUST_QPASS: {
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_VOID;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                showSwipeLayout();
                translateAnim = null;
                startAnimation();

                // startSwipe reuses the serverTime already fetched; no new order query is made for
                // the re-swipe.
                startSwipe(null);
            }
        });

    }

    @Override
    public void f() {
    }

    private void handleBackPress() {
        // Ignored once a server request has started, so a running transaction cannot be abandoned
        // from the back key.
        if(transactionStarted) return;

        // Types 1, 2, 4 to 8, 10 to 12, 14, 16 and 17 ask for confirmation first. Any other type,
        // such as the card query type 9, ends the page at once with CANCEL_BACK.
        switch (transactionInfo.transactionType) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 14:
            case 16:
            case 17:
                showExitDialog();
                break;
            default: {
                DialogHelper.dismissLoading();
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.CANCEL_BACK.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                break;
            }
        }
    }

    /**
     * Two passes: the layout is chosen from the type and the device, then pbocOption is set.
     */
    private void configureByTransactionType() {
        int type = transactionInfo.transactionType;
        // For types 1, 2, 5, 6, 7, 8, 11, 16 and 17, the IC block is hidden when the screen is
        // enabled or ICC is unsupported; otherwise the button and quick-pass blocks are hidden.
        // Other types hide only the button when the screen is enabled, and otherwise the button
        // and quick-pass blocks.
        if (type == 7 || type == 6 || type == 5 || type == 2 || type == 17
                || type == 11 || type == 1 || type == 16 || type == 8) {
            if (ScreenUtil2.getDeviceInfo().enabled) {
                hideIcLayout();
            } else if (!ScreenUtil2.isIccSupported()) {
                hideIcLayout();
            } else {
                hideLayoutsNoRfid();
            }
        } else {
            if (ScreenUtil2.getDeviceInfo().enabled) {
                hideButtonLayout();
            } else {
                hideLayoutsNoRfid();
            }
        }
        // Payment-like types use the MUST_QPASS options when the screen is enabled. Type 9 reads
        // cardType: empty or BANKCARD selects GET_TRACK2, and anything else selects GET_CARD_INFO.
        // Types not listed default to ONLINE_PAY.
        switch (transactionInfo.transactionType) {
            case 1:
            case 2:
            case 11:
            case 16:
            case 17: {
                if (ScreenUtil2.getDeviceInfo().enabled) {
                    pbocOption = UMSSwipeBasic.PbocOption.ONLINE_PAY_ICCARD_MUST_QPASS;
                } else {
                    pbocOption = UMSSwipeBasic.PbocOption.ONLINE_PAY;
                }
                break;
            }
            case 4: {
                pbocOption = UMSSwipeBasic.PbocOption.ONLINE_CANCEL;
                // For type 4 the number line stays hidden unless queryOrderInfo finds a card
                // number among the order details.
                numOrPrompt.setVisibility(View.INVISIBLE);
                break;
            }
            case 5: {
                if (ScreenUtil2.getDeviceInfo().enabled) {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_ICCARD_MUST_QPASS;
                } else {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION;
                }
                break;
            }
            case 6: {
                if (ScreenUtil2.getDeviceInfo().enabled) {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_ICCARD_MUST_QPASS;
                } else {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE;
                }
                break;
            }
            case 7: {
                if (ScreenUtil2.getDeviceInfo().enabled) {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_CANCEL_ICCARD_MUST_QPASS;
                } else {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_CANCEL;
                }
                break;
            }
            case 8: {
                if (ScreenUtil2.getDeviceInfo().enabled) {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_VOID_ICCARD_MUST_QPASS;
                } else {
                    pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_VOID;
                }
                break;
            }
            case 9: {
                if (TextUtils.isEmpty(arguments.getString("cardType"))
                        || (Const.CardType.BANKCARD.getValue().equals(arguments.getString("cardType")))) {
                    pbocOption = UMSSwipeBasic.PbocOption.GET_TRACK2;
                } else {
                    pbocOption = UMSSwipeBasic.PbocOption.GET_CARD_INFO;
                }
                break;
            }
            case 10: {
                pbocOption = UMSSwipeBasic.PbocOption.ONLINE_REFUND;
                break;
            }
            case 12: {
                pbocOption = UMSSwipeBasic.PbocOption.ONLINE_CANCEL;
                break;
            }
            case 14: {
                pbocOption = UMSSwipeBasic.PbocOption.ONLINE_INQUIRY;
                // On a device that is not a smart POS, a balance inquiry also hides the button and
                // quick-pass blocks, whatever the first pass chose.
                if (!DeviceCapabilities.isSmartPos(getActivity(), true)) {
                    hideLayoutsNoRfid();
                }
                break;
            }
            default: {
                pbocOption = UMSSwipeBasic.PbocOption.ONLINE_PAY;
                break;
            }
        }
    }

    private void showSwipeLayout() {
        mcrLayout.setVisibility(View.GONE);
        spaceOne.setVisibility(View.VISIBLE);
        lineOne.setVisibility(View.GONE);
        iccLayout.setVisibility(View.VISIBLE);
        quickPassLayout.setVisibility(View.INVISIBLE);
        buttonLayout.setVisibility(View.GONE);
    }

    private void startAnimation() {
        // Requires the image's drawable to be an AnimationDrawable, or the cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) animationImage.getDrawable();
        animationDrawable.start();
    }

    /**
     * Builds the table the reader needs and starts the PBOC session. serverTime must hold at least
     * 12 characters, and orderId must be non-null, because Hashtable rejects null values. Example:
     * for a 14-character serverTime S, trackRandom is the first 12 characters of S and authRandom
     * is S followed by "00".
     */
    private void startSwipe(String hint) {
        checkCardResult = UMSSwipeBasic.CheckCardResult.NONE;

        String antiTamperRandomNumber = serverTime + "00";
        String trackRandom = serverTime.substring(0, 12);
        String terminalTime = serverTime;

        // GOODS is used unless msgType equals "21000525", which selects TRANSFER.
        UMSSwipeBasic.TransactionType tt = UMSSwipeBasic.TransactionType.GOODS;
        if("21000525".equals(transactionInfo.msgType)) {
            tt = UMSSwipeBasic.TransactionType.TRANSFER;
        }

        final Hashtable<String, String> authTable = new Hashtable<>();
        authTable.put("orderId", transactionInfo.orderId);
        authTable.put("trackRandom", trackRandom);
        authTable.put("authRandom", antiTamperRandomNumber);
        authTable.put("amount", String.valueOf(amount));
        authTable.put("terminalTime", terminalTime);
        authTable.put("identifier", "03");
        // Merchant switches are passed as the strings "true" or "false", and qpsLimit as its
        // decimal text, because the table holds only strings.
        authTable.put("isUseCDCVM", MerchantInfoHolder.get().isUseCDCVM?"true":"false");
        authTable.put("isNeedPIN", MerchantInfoHolder.get().isNeedPIN?"true":"false");
        authTable.put("isUseBINA", MerchantInfoHolder.get().isUseBINA?"true":"false");
        authTable.put("isUseBINB", MerchantInfoHolder.get().isUseBINB?"true":"false");
        authTable.put("qpsLimit",MerchantInfoHolder.get().qpsLimit+"");
        // An explicit hint wins. Otherwise GET_CARD_INFO gets its own hint text and every other
        // option gets the generic screen hint.
        if (hint != null) {
            authTable.put("hintOnScreen", hint);
        } else {
            if (pbocOption == UMSSwipeBasic.PbocOption.GET_CARD_INFO) {
                authTable.put("hintOnScreen", MyApplication.getResString(R.string.umsmpospi_hint));
            } else {
                authTable.put("hintOnScreen", MyApplication.getResString(R.string.umsmpospi_screenHint));
            }
        }
        try {
            // Only the two BIN_CHECK models receive a "binTables" entry. It is a JSON string with
            // "binAList" and "binBList", each a list of objects holding "bank" and a "bins" array.
            if (Const.DeviceModel.BIN_CHECK_MODEL.equals(DeviceConfig.deviceModel)||Const.DeviceModel.BIN_CHECK_MODEL_ALT.equals(DeviceConfig.deviceModel)) {
                JSONObject binTables = new JSONObject();
                JSONArray binToBankATab = new JSONArray();
                JSONObject bankANumberTab = new JSONObject();
                bankANumberTab.put("bank","银行A");
                JSONArray bankANumberTabBins = new JSONArray();
                bankANumberTabBins.put(0,"16621444");

                bankANumberTab.put("bins",bankANumberTabBins);
                binToBankATab.put(0,bankANumberTab);

                JSONArray binToBankBTab = new JSONArray();
                JSONObject bankBNumberTab1 = new JSONObject();
                bankBNumberTab1.put("bank","银行B1");
                JSONArray bankBNumberTab1Bins = new JSONArray();
                bankBNumberTab1Bins.put(0,"16621844");

                bankBNumberTab1.put("bins",bankBNumberTab1Bins);
                binToBankBTab.put(0,bankBNumberTab1);

                binTables.put("binAList",binToBankATab);
                binTables.put("binBList",binToBankBTab);

                authTable.put("binTables",binTables.toString());
            }
            // Card-info reads pass the caller's cardType in lower case plus its cardOption; both
            // default to an empty string.
            if(pbocOption == UMSSwipeBasic.PbocOption.GET_CARD_INFO){
                authTable.put("cardType", arguments.getString("cardType","").toLowerCase());
                authTable.put("cardOption", arguments.getString("cardOption",""));
                LogUtil2.debug(arguments.getString("cardType","").toLowerCase());
                LogUtil2.debug(arguments.getString("cardOption",""));
            }
        } catch (JSONException e) {
        }
        // A JSONException above only drops the remaining optional entries; the session still
        // starts with the entries already in the table.
        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->准备刷卡。");

        // From here the reader reports through onCheckCardResult and the other delegate callbacks.
        swipeDriver.startPboc(pbocOption, tt, authTable);
    }

    /**
     * Sends the bundle without checking aborted and without resetting the reader. Success paths
     * and the pre-authorisation handlers call it directly.
     */
    private void sendResult(Bundle bundle) {
        returnPayResultFromPage(bundle);
    }

    /**
     * Failure exit for bundles that already hold ums_response. It honours aborted, detaches the
     * reader, records desc as resultDesc and wraps the bundle with ResponseBuilder.failureBundle.
     */
    private void sendResultWithDesc(Bundle bundle, String desc) {
        if (aborted) return;
        if (swipeDriver != null) {
            swipeDriver.reset();
            swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
        }
        transactionInfo.resultDesc = desc;
        sendResult(ResponseBuilder.failureBundle(transactionInfo, bundle));
    }

    /**
     * Same as sendResultWithDesc, but the description is given as a string resource id.
     */
    private void showTimeoutResult(Bundle bundle, int desc1) {
        if (aborted) return;
        if (swipeDriver != null) {
            swipeDriver.reset();
            swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
        }
        transactionInfo.resultDesc = MyApplication.getResString(desc1);

        sendResult(ResponseBuilder.failureBundle(transactionInfo, bundle));
    }

    /**
     * Type 17 step that runs before the payment. It sends the amount, orderId and card fields as
     * an exchange-rate query. A successful answer stores platformSeqId and continues with
     * sendPayRequest, while errors end the page.
     */
    private void queryForeignRate() {

        ForeignCardQueryERAction.Request erRequest = new ForeignCardQueryERAction.Request();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        erRequest.amount = transactionInfo.amount + "";
        erRequest.orderId = transactionInfo.orderId;
        erRequest.authRandomNum = serverTime + "00";
        erRequest.boxId = boxId;
        erRequest.authData = authData;
        erRequest.trackKsn = trackKsn;
        erRequest.track2DataKsn = track2DataKsn;
        erRequest.personIdDataKsn = personIdDataKsn;

        requestServerFromPage(erRequest,NetManager.TIMEOUT.NORMAL, ForeignCardQueryERAction.Response.class,true,new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                ForeignCardQueryERAction.Response erResponse = (ForeignCardQueryERAction.Response) baseResponse;
                Log.e("MPOS","汇率查询成功 respData = " + erResponse.toString());
                DialogHelper.dismissLoading();
                platformSeqId = erResponse.platformSeqId;

                sendPayRequest();
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                DialogHelper.dismissLoading();
                if (StringUtils2.isNotEmpty(errorCode)){
                    // A server error puts the error code in brackets after the message text.
                    showFailure(
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode,
                            "汇率查询失败"
                                    + errorMsg +"(" + errorCode+")");
                }else {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_N.getCode(),
                            errorMsg);
                }
            }

            @Override
            public void onTimeout(Context context) {
                DialogHelper.dismissLoading();
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_connect_timeout));
            }
        });
    }

    /**
     * Sends the payment once the card and PIN data are in the fields. OFFLINE_PAY is refused
     * before anything is sent.
     */
    private void sendPayRequest() {
        if (pbocOption == UMSSwipeBasic.PbocOption.OFFLINE_PAY) {
            showFailure(
                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                    Const.SUB.FAIL_N.getMsg(),
                    "该交易不支持脱机");
        } else {
            transactionStarted = true;

            PayRequest inputPayRequest = new PayRequest();
            if(!checkLocationParam(inputPayRequest)) return;
            inputPayRequest.needSaleSlip = "1";
            inputPayRequest.needVerifySign = "1";
            inputPayRequest.needResultFeatures = "1";
            inputPayRequest.unsupportedCardType = transactionInfo.unsupportedCardType;
            // The verification elements come from the merchant holder, and unsupported card types
            // come from transactionInfo.
            inputPayRequest.verifyElements = MerchantInfoHolder.get().verifyElementsMap;
            inputPayRequest.orderId = transactionInfo.orderId;
            inputPayRequest.remark = "";
            inputPayRequest.authRandomNum = serverTime + "00";
            inputPayRequest.boxId = boxId;
            if (DeviceCapabilities.isSmartPos(MyApplication.getContext(), true))
                inputPayRequest.signFormat = "html";
            inputPayRequest.authData = authData;
            inputPayRequest.trackKsn = trackKsn;
            inputPayRequest.track2DataKsn = track2DataKsn;
            inputPayRequest.personIdDataKsn = personIdDataKsn;
            inputPayRequest.pinKsn = pinKsn;
            inputPayRequest.msgType = transactionInfo.msgType;
            inputPayRequest.orgCode = transactionInfo.orgCode;
            inputPayRequest.isSupportDebitCard = transactionInfo.isSupportDebitCard;
            if (cardMode == CardMode.IC_CARD) {
                inputPayRequest.saleType = "10";
                inputPayRequest.icCardData = this.icCardData;
                inputPayRequest.icCardSn = this.icCardSn;
                inputPayRequest.icCardDataKsn = this.icCardDataKsn;
            } else if (cardMode == CardMode.CONTACTLESS_CARD) {
                inputPayRequest.saleType = "11";
                inputPayRequest.icCardData = this.icCardData;
                inputPayRequest.icCardSn = this.icCardSn;
                inputPayRequest.icCardDataKsn = this.icCardDataKsn;
            } else {
                inputPayRequest.saleType = "0";
            }
            inputPayRequest.secuityCode = MerchantInfoHolder.get().secuityCode;
            LogUtil2.debug("BoxSwipeFragment->boxPay->可信交易验证码="
                    + (TextUtils.isEmpty(MerchantInfoHolder.get().secuityCode) ? "" : "******"));

            final long startTime = System.currentTimeMillis();
            requestServerFromPage(
                    inputPayRequest,
                    NetManager.TIMEOUT.VERY_SLOW,
                    PayResponse.class,
                    true,
                    new RequestCallback() {
                        @Override
                        public void onSuccess(Context context, BaseResponse baseResponse) {
                            transactionInfo.payResponse = (PayResponse) baseResponse;

                            // reversalPending records that the server accepted the payment;
                            // TERMINATED handling and uploadTcData read it later.
                            reversalPending = true;
                            // An inserted chip card needs the reader's second authorisation. The
                            // server's chip data, auth number, response code and chip key serial
                            // number go back through sendOnlineProcessResult, with each null
                            // replaced by "". The reader then answers through onTransactionResult,
                            // while contactless and magnetic cards finish right here.
                            if (cardMode == CardMode.IC_CARD) {
                                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->交易请求：成功。但需要二次授权。（IC卡插卡）"+StringUtils2.elapsed(startTime));
                                Hashtable<String, String> authTable = new Hashtable<>();

                                authTable.put("icData",nullToEmpty(transactionInfo.payResponse.icCardData));
                                authTable.put("authCode",nullToEmpty(transactionInfo.payResponse.authNo));
                                authTable.put("respCode",nullToEmpty(((NormalResponse) transactionInfo.payResponse).respCode));
                                authTable.put("pbocKsn",nullToEmpty(transactionInfo.payResponse.icCardDataKsn));

                                swipeDriver.sendOnlineProcessResult(authTable);
                            } else if(cardMode == CardMode.CONTACTLESS_CARD){
                                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->交易请求：成功。（挥卡）"+StringUtils2.elapsed(startTime));
                                swipeDriver.confirmTransaction();
                                finishTransaction();
                            } else {
                                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->交易请求：成功。"+StringUtils2.elapsed(startTime));
                                swipeDriver.confirmTransaction();
                                finishTransaction();
                            }
                        }

                        @Override
                        public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                            MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->交易请求：失败。 errorCode="+errorCode + " errorMsg="+errorMsg+StringUtils2.elapsed(startTime));
                            transactionInfo.payResponse = (PayResponse) baseResponse;

                            // For an inserted chip card the reader is confirmed when the server
                            // returned a response code, or when reversal is unsupported.
                            if(cardMode == CardMode.IC_CARD){
                                if (transactionInfo.payResponse!=null&&StringUtils2.isNotEmpty(((NormalResponse) transactionInfo.payResponse).respCode)){
                                    Hashtable<String, String> authTable = new Hashtable<>();

                                    authTable.put("icData",nullToEmpty(transactionInfo.payResponse.icCardData));
                                    authTable.put("authCode",nullToEmpty(transactionInfo.payResponse.authNo));
                                    authTable.put("respCode",nullToEmpty(((NormalResponse) transactionInfo.payResponse).respCode));
                                    authTable.put("pbocKsn",nullToEmpty(transactionInfo.payResponse.icCardDataKsn));

                                    swipeDriver.confirmTransaction();
                                } else if (!transactionInfo.supportReversal) {
                                    swipeDriver.confirmTransaction();
                                }
                            }

                            // For type 2 the literal message "UNKNOWN" is replaced by the "not
                            // passed" text before the failure is reported.
                            if (transactionInfo.transactionType == 2) {
                                if ("UNKNOWN".equals(errorMsg)) {
                                    errorMsg = MyApplication.getResString(R.string.umsmpospi_not_pass);
                                }
                            }

                            if(StringUtils2.isNotEmpty(errorCode)){
                                    showFailure(
                                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                            Const.MAIN.BUSNESS_ERROR.getCode(),
                                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                                            errorCode,
                                            errorMsg);
                            } else {
                                // Without an error code, the payment is reversed when the
                                // transaction supports reversal. Otherwise the reader is reset and
                                // a REMOTE-sourced bundle with the raw message is returned.
                                if (transactionInfo.supportReversal){
                                    reverseTransaction();
                                } else {
                                    if(cardMode == CardMode.IC_CARD){
                                        swipeDriver.confirmTransaction();
                                    }
                                    if (swipeDriver != null) {
                                        swipeDriver.reset();
                                        swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
                                    }
                                    Bundle bundle = new Bundle();
                                    {
                                        ResponseParam param = new ResponseParam();
                                        param.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
                                        bundle.putString("ums_response",
                                                ResponseBuilder.build(
                                                        Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                                        param,
                                                        null,
                                                        Const.MAIN.BUSNESS_ERROR.getCode(),
                                                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                                                        errorCode,
                                                        errorMsg));
                                    }
                                    sendResultWithDesc(bundle, errorMsg);
                                }
                            }
                        }

                        @Override
                        public void onTimeout(Context context) {
                            MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->交易：超时。"+StringUtils2.elapsed(startTime));
                            // A timeout follows the same rule: reversal when supported, otherwise
                            // a network timeout with FAIL_NETWORK_T.
                            if (transactionInfo.supportReversal){
                                reverseTransaction();
                            } else {
                                if(cardMode == CardMode.IC_CARD){
                                    swipeDriver.confirmTransaction();
                                }
                                if (swipeDriver != null) {
                                    swipeDriver.reset();
                                    swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
                                }
                                showFailure(
                                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                                        Const.MAIN.NETWORK_ERROR.getCode(),
                                        Const.MAIN.NETWORK_ERROR.getMsg(),
                                        Const.SUB.FAIL_NETWORK_T.getCode(),
                                        MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));
                            }
                        }

                    });
        }
    }

    private String nullToEmpty(String value) {
        // Needed before every Hashtable put of server values, because Hashtable rejects null
        // values.
        return value == null ? "" : value;
    }

    @Override
    public void onTransactionResult(UMSSwipeBasic.TransactionResult result, Hashtable<String, String> hashtable) {
        LogUtil2.debug("errCode = " + hashtable.get("errCode") + "--- errInfo = " + hashtable.get("errInfo"));
        LogUtil2.debug("umsActivity onReturnTransactionResult transactionResult=" + result);
        // End of a reader PBOC session; each branch either continues the transaction or ends the
        // page.
        switch (result) {
            case TERMINATED: {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->TERMINATED");
                // An earlier PENDING_PROCESS turns TERMINATED into an order query followed by
                // uploadIcData. The flag is cleared so this happens only once.
                if(pendingProcess) {
                    pendingProcess = false;
                    showHintFromPage(MyApplication.getResString(R.string.umsmpospi_unfinishedBusiness), getPageName());
                    String orderId = hashtable.get("orderId");
                    queryOrderOnTerminated(orderId, result, hashtable);
                    break;
                }

                String pbocKsn = hashtable.get("pbocKsn");
                String tcData = hashtable.get("tcData");
                String reversalData = hashtable.get("reversalData");
                String scriptData = hashtable.get("scriptData");

                // Without an accepted payment (reversalPending false), TERMINATED fails with
                // FAIL_POS_T. With an accepted payment but no pbocKsn, tcData or reversalData, the
                // reader is confirmed and the voucher opens. With an accepted payment and some of
                // that data, uploadTcData runs with reversalNeeded true, which can end in the
                // "reversed" message.
                if ((!StringUtils2.isNotEmpty(pbocKsn) && !StringUtils2.isNotEmpty(tcData) && !StringUtils2.isNotEmpty(reversalData))
                        || !reversalPending) {
                    if(reversalPending) {
                        swipeDriver.confirmTransaction();
                        reversalPending = false;
                        finishTransaction();
                        break;
                    }
                    showFailure(
                            Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.FAIL_POS_T.getCode(),
                            Const.SUB.FAIL_POS_T.getMsg());
                    break;
                }
                uploadTcData(result, hashtable, true);
                break;
            }
            case OFFLINE_ACCEPTED: {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->OFFLINE_ACCEPTED");
                break;
            }
            case APPROVED: {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->APPROVED");

                // A type 9 card query ends with the PAN entry instead of uploading anything.
                if (transactionInfo.transactionType == 9) {
                    finishWithCardNum(hashtable.get("PAN"));
                    break;
                }
                // An approved chip payment uploads its TC data with reversalNeeded false, which
                // leads to the voucher page.
                uploadTcData(result, hashtable, false);
                break;
            }
            case DECLINED: {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->DECLINED");
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_REVERSAL_F.getCode(),
                        Const.SUB.FAIL_REVERSAL_F.getMsg());
                break;
            }
            case DEVICE_ERROR: {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->DEVICE_ERROR");
                // The message comes from buildErrorMessage, with the device-error text as the
                // default for unlisted codes.
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(),
                        buildErrorMessage(hashtable, R.string.umsmpospi_deviceError));
                break;
            }
            case CANCEL: {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->CANCEL");
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_T.getCode(),
                        Const.SUB.FAIL_POS_T.getMsg());
                break;
            }
            default: {
                MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->default");
                // Any other result is a device failure; unlisted codes get the "device terminated
                // transaction" text.
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(),
                        buildErrorMessage(hashtable, R.string.umsmpospi_deviceTerminatedTrasaction));
                break;
            }
        }
    }

    @Override
    public void z3(Hashtable<String, String> hashtable) {
    }

    @Override
    public void onCheckCardResult(UMSSwipeBasic.CheckCardResult result, Hashtable<String, String> hashtable) {
        // Reads the reader's report of how the card was read. Card-read results store boxId, and
        // most other results end the page.
        String cardAuthData = hashtable.get("authData");
        LogUtil2.debug("umsActivity onReturnCheckCardResult checkCardResult=" + result);
        checkCardResult = result;
        switch (result) {
            case MCR: {
                Logger logger = BaseFragment.LOG;
                MySlf4jLog.info(logger, "##刷卡页面->刷卡已完毕，获得到了刷卡结果。（磁条卡）");
                boxId = hashtable.get("deviceId");
                // The reader id is also saved through ScreenUtil2.saveDeviceId for later pages.
                ScreenUtil2.saveDeviceId(boxId);
                MySlf4jLog.debug(logger, "易POS设备信息->1设备号：" + boxId);
                cardMode = CardMode.MEGNETIC_CARD;
                // A type 9 stripe read finishes with maskedPAN. finishWithCardNum masks it again
                // unless pbocOption is GET_CARD_INFO.
                if (transactionInfo.transactionType == 9) {
                    finishWithCardNum(hashtable.get("maskedPAN"));
                    break;
                }
                String serviceCode = hashtable.get("serviceCode");
                // A chip card swiped on its stripe is refused when IC cards are supported and
                // msgType is neither "20021365" nor "50021365". The message differs when
                // pbocOption is ONLINE_PAY_ICCARD_MUST_QPASS.
                if (transactionInfo.supportICCard && isChipServiceCode(serviceCode)
                        && !transactionInfo.msgType.equals("20021365") && !transactionInfo.msgType.equals("50021365")) {
                    if (pbocOption != UMSSwipeBasic.PbocOption.ONLINE_PAY_ICCARD_MUST_QPASS) {
                        showFailure(
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(),
                                Const.SUB.FAIL_POS_N.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_ICCNoDown));
                        break;
                    }
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.FAIL_POS_N.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_ICCNoDowngrade));
                    break;
                }
                // The stripe's key serial numbers and auth data are stored, then inputPin asks for
                // the PIN, which comes back through onPinResult.
                trackKsn = hashtable.get("trackKsn");
                track2DataKsn = hashtable.get("encTrack2Ex");
                authData = hashtable.get("authData");
                swipeDriver.inputPin();
                break;
            }
            case ICC: {
                Logger logger = BaseFragment.LOG;
                MySlf4jLog.info(logger, "##刷卡页面->刷卡已完毕，获得到了刷卡结果。（IC卡插卡）");
                boxId = hashtable.get("deviceId");
                ScreenUtil2.saveDeviceId(boxId);
                MySlf4jLog.debug(logger, "易POS设备信息->2设备号：" + boxId);
                // A chip card is refused when neither offline nor IC is supported. aborted is set
                // after the failure is sent, so no second result follows.
                if (!transactionInfo.supportOffline && !transactionInfo.supportICCard) {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.FAIL_N.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_canNotSupportIC));
                    aborted = true;
                    break;
                }
                // Inserted-card mode. The reader continues on its own and next calls
                // onRequestOnlineProcess.
                cardMode = CardMode.IC_CARD;
                authData = hashtable.get("authData");
                break;
            }
            case QPASS: {
                Logger logger = BaseFragment.LOG;
                MySlf4jLog.info(logger, "##刷卡页面->刷卡已完毕，获得到了刷卡结果。（IC卡挥卡）");
                boxId = hashtable.get("deviceId");
                ScreenUtil2.saveDeviceId(boxId);
                MySlf4jLog.debug(logger, "易POS设备信息->3设备号：" + boxId);
                if (!transactionInfo.supportOffline && !transactionInfo.supportICCard) {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.FAIL_N.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_canNotSupportIC));
                    aborted = true;
                    break;
                }
                // A contactless card is accepted only when supportQpass is set; otherwise the page
                // fails and aborted is set.
                if (transactionInfo.supportQpass) {
                    cardMode = CardMode.CONTACTLESS_CARD;
                    authData = hashtable.get("authData");
                    break;
                }
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_canNotSupportQpass));
                aborted = true;
                break;
            }
            case PENDING_PROCESS: {
                // Marks an interrupted transaction so that the next TERMINATED result queries the
                // order instead of failing.
                pendingProcess = true;
                authData = hashtable.get("authData");
                break;
            }
            case NONE: {
                // 未读到卡且非手动重刷时，稍后以取消结束
                if (!deviceLost && !swipeStarted) {
                    // The task is posted 30L milliseconds later and checks deviceLost again when
                    // it runs. onDeviceDisconnected removes it if the device is lost first.
                    timeoutTask = new Runnable() {
                        @Override
                        public void run() {
                            if (!deviceLost) {
                                showFailure(
                                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                                        Const.MAIN.BUSNESS_ERROR.getCode(),
                                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                                        Const.SUB.CANCEL_POS.getCode(),
                                        MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                            }
                        }
                    };
                    handler.postDelayed(timeoutTask, 30L);
                }
                // Cleared on every NONE, so only the first NONE after a button press is exempt
                // from the delayed cancel.
                swipeStarted = false;
                break;
            }
            case BAD_SWIPE: {
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_swipeCardFail));
                break;
            }
            case MAG_HEAD_FAIL: {
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_magHeadFail));
                break;
            }
            case NOT_ICC: {
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_notIcc));
                break;
            }
            case OLD_DEVICE: {
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_oldDevice));
                break;
            }
            default: {
                showFailure(
                        Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_TIMEOUT.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_swipeCardTimeOut));
                break;
            }
        }
    }

    @Override
    public void onDeviceReady() {
        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->易POS连接成功。");
        // The reader connected, so deviceLost is cleared and queryOrderInfo starts the chain that
        // ends in startSwipe.
        deviceLost = false;
        LogUtil2.debug("umsActivity onDeviceConnected 设备连接成功");

        DialogHelper.dismissLoading();
        queryOrderInfo();
    }

    @Override
    public void onDeviceDisconnected() {
        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->易POS连接失败。");
        DialogHelper.dismissLoading();
        // Only the first loss acts: it removes any pending delayed cancel and offers the setup
        // dialog.
        if (!deviceLost) {
            handler.removeCallbacks(timeoutTask);
            deviceLost = true;
            showSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
        }
        LogUtil2.debug("umsActivity onDeviceDisconnected 设备连接失败");
    }

    @Override
    public void onWaitingForCard() {
        LogUtil2.debug("umsActivity onWaitingForCard");
        // The manual swipe button becomes usable only once the reader waits for a card.
        swipeButton.setEnabled(true);
    }

    @Override
    public void w3(boolean result) {
    }

    @Override
    public void onReturnCheckDeviceResult(boolean result) {
        LogUtil2.debug("umsActivity onReturnCheckDeviceResult result=" + result);
    }

    @Override
    public void onRequestOnlineProcess(Hashtable<String, String> p10) {
        MySlf4jLog.info(BaseFragment.LOG, "##刷卡页面->发送交易请求。");
        LogUtil2.debug("umsActivity onRequestOnlineProcess");

        // Chip and contactless path. It stores the chip data, track and PIN fields from the
        // reader's table before any request is built.
        icCardDataKsn = p10.get("pbocKsn");
        icCardSn = p10.get("cardSeqNum");
        icCardData = p10.get("icData");
        trackKsn = p10.get("trackKsn");
        track2DataKsn = p10.get("encTrack2Ex");
        pinKsn = p10.get("pinKsn");
        personIdDataKsn = p10.get("encPIN");

        int type = transactionInfo.transactionType;
        // Remarks are saved for every type except 4, 12 and 6.
        if (type != 4 && type != 12 && type != 6) {
            saveIcRemarks(p10);
        }
        // Sends the request matching the type; a type not listed fails with the unknown-request
        // text.
        if (type == 1 || type == 2 || type == 5 || type == 11 || type == 16) {
            sendPayRequest();
        } else if (type == 4 || type == 12) {
            cancelTransaction();
        } else if (type == 10) {
            refundTransaction();
        } else if (type == 17) {
            queryForeignRate();
        } else if (type == 14) {
            queryBalance();
        } else if (type == 7) {
            cancelPreAuth(arguments);
        } else if (type == 6) {
            preAuthComplete(arguments);
        } else if (type == 8) {
            voidPreAuth(arguments);
        } else {
            showFailure(
                    Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                    Const.SUB.FAIL_N.getCode(),
                    MyApplication.getResString(R.string.umsmpospi_unknownRequest));
        }
    }

    @Override
    public void onPinResult(UMSSwipeBasic.PINResult pinResult, String pin, String password) {
        Logger logger = BaseFragment.LOG;
        MySlf4jLog.info(logger, "##刷卡页面->已获取磁条卡输密结果。");
        LogUtil2.debug("umsActivity onReturnPINResult result=" + pinResult);
        switch (pinResult) {
            case CANCEL: {
                // A PIN cancel during a chip session is ignored here; other check results end the
                // page with FAIL_POS_T.
                if (checkCardResult != UMSSwipeBasic.CheckCardResult.ICC) {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.DEVICE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.FAIL_POS_T.getCode(),
                            Const.SUB.FAIL_POS_T.getMsg());
                }
                return;
            }
            case UNSUPPORTED: {
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.CANCEL_POS.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                return;
            }
            case BYPASS: {
                // A bypassed PIN sends empty PIN fields.
                this.personIdDataKsn = "";
                this.pinKsn = "";
                break;
            }
            case ENTERED: {
                // An entered PIN needs both values; if either is null the page ends as a cancel.
                if (pin != null && password != null) {
                    this.personIdDataKsn = password;
                    this.pinKsn = pin;
                    break;
                } else {
                    showFailure(
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            Const.SUB.CANCEL_POS.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                    return;
                }
            }
            default:
                break;
        }

        MySlf4jLog.info(logger, "##刷卡页面->发送交易请求。");
        // Same dispatch as onRequestOnlineProcess, but a type not listed sends nothing here.
        int type = transactionInfo.transactionType;
        if (type == 4 || type == 12) {
            cancelTransaction();
        } else if (type == 1 || type == 2 || type == 5 || type == 11 || type == 16) {
            sendPayRequest();
        } else if (type == 10) {
            refundTransaction();
        } else if (type == 17) {
            queryForeignRate();
        } else if (type == 14) {
            queryBalance();
        } else if (type == 7) {
            cancelPreAuth(arguments);
        } else if (type == 6) {
            preAuthComplete(arguments);
        } else if (type == 8) {
            voidPreAuth(arguments);
        }
    }

    @Override
    public void onNoDeviceDetected() {
        LogUtil2.debug("umsActivity onNoDeviceDetected 未检测到设备");
        // The setup dialog is shown once. The loading message from connectDevice is not dismissed
        // here.
        if(!deviceLost) {
            deviceLost = true;
            showSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
        }
    }

    @Override
    public void onTransactionData(Hashtable<String, String> hashtable) {
    }

    @Override
    public void onInfoReceived(Hashtable<String, Object> hashtable) {
    }

    @Override
    public void onReturnAuthenticateDeviceResult(String param1, String param2) {
        LogUtil2.debug("umsActivity onReturnAuthenticateDeviceResult data=" + param1 + " deviceId=" + param2);
    }

    /**
     * Void of a pre-authorisation completion (type 8). The order is chosen by the validator, and
     * auth number, operator and memo are added. On success, response.amount must be a plain
     * integer string for Long.parseLong, and TransactionInfo is put into the bundle passed in
     * before the voucher opens.
     */
    private void voidPreAuth(final Bundle bundle) {
        PayRequest request = new PayRequest();

        if (!orderIdField.validate(transactionInfo.orderId))
            request.merOrderId = transactionInfo.merOrderId;
        else request.orderId = transactionInfo.orderId;

        request.authNo = transactionInfo.authNo;
        request.operator = transactionInfo.operator;
        request.remark = transactionInfo.memo;
        request.msgType = "29906543";
        requestServerFromPage(fillPayRequest(request), NetManager.TIMEOUT.NORMAL, PayResponse.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                PayResponse response = (PayResponse) baseResponse;
                transactionInfo.orderId = response.orderId;
                transactionInfo.payResponse = response;
                // supportQpass is cleared on transactionInfo before the voucher page receives it.
                transactionInfo.supportQpass = false;
                transactionInfo.amount = Long.parseLong(response.amount);
                bundle.putParcelable("TransactionInfo", transactionInfo);
                // The reader is confirmed before it is reset and detached.
                swipeDriver.confirmTransaction();
                if (swipeDriver != null) {
                    swipeDriver.reset();
                    swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
                }

                openPage2(
                        "page_electric_voucher",
                        bundle,
                        PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                // This local bundle shadows the parameter. The result carries the status keys
                // preAuthFinCancelStatus, resultStatus and printStatus.
                Bundle bundle = new Bundle();
                bundle.putString("preAuthFinCancelStatus", "fail");
                bundle.putString("resultStatus", "fail");
                bundle.putString("printStatus", "fail");
                bundle.putString("resultInfo", errorMsg);
                // With a server code the result is a remote business error. Without one it is a
                // network timeout with the trade-timeout text, whatever errorMsg says.
                if (StringUtils2.isNotEmpty(errorCode)) {
                    bundle.putString("ums_response",
                            buildResponse(
                                    Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    errorCode,
                                    errorMsg));
                } else {
                    bundle.putString("ums_response",
                            buildResponse(
                                    Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(),
                                    Const.SUB.FAIL_NETWORK_T.getCode(),
                                    MyApplication.getResString(R.string.umsmpospi_tradeTimeOut)));
                }
                sendResult(bundle);
            }

            @Override
            public void onTimeout(Context context) {
                Bundle bundle = new Bundle();
                bundle.putString("preAuthFinCancelStatus", "timeout");
                bundle.putString("resultStatus", "timeout");
                bundle.putString("printStatus", "fail");
                bundle.putString("resultInfo", getResources().getString(R.string.umsmpospi_tradeTimeOut));
                bundle.putString("ums_response",
                        buildResponse(
                                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_T.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_tradeTimeOut)));
                sendResult(bundle);
            }
        });
    }

    /**
     * Completion of a pre-authorisation (type 6), identified by orderId. It is the one
     * pre-authorisation request where fillPayRequest keeps the card-mode saleType.
     */
    private void preAuthComplete(final Bundle args) {
        PayRequest request = new PayRequest();
        request.orderId = transactionInfo.orderId;
        requestServerFromPage(fillPayRequest(request), NetManager.TIMEOUT.NORMAL,PayResponse.class,true,new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                // The loading indicator is dismissed on every outcome before the result is
                // handled.
                DialogHelper.dismissLoading();
                PayResponse response  = (PayResponse) baseResponse;
                transactionInfo.payResponse = response;
                transactionInfo.orderId = response.orderId;
                transactionInfo.amount = Long.parseLong(response.amount);
                transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_pre_auth_complete);

                // needSignPic is copied from the bundle the call came with into the new bundle
                // built by buildTransactionBundle.
                String needSignPic = args.getString("needSignPic");
                Bundle bundle = buildTransactionBundle(
                        arguments,
                        transactionInfo,
                        6);
                bundle.putParcelable("TransactionInfo", transactionInfo);
                bundle.putString("needSignPic", needSignPic);
                // The reader is confirmed, then reset and detached, before the voucher page opens
                // with the new bundle.
                swipeDriver.confirmTransaction();
                if (swipeDriver != null) {
                    swipeDriver.reset();
                    swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
                }
                openPage2(
                        "page_electric_voucher",
                        bundle,
                        PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                DialogHelper.dismissLoading();
                Bundle bundle = new Bundle();
                // Failure results add signatureStatus "unUpload" and are returned with
                // returnPayResultFromPage directly.
                bundle.putString("resultStatus", "fail");
                bundle.putString("preAuthFinStatus", "fail");
                bundle.putString("printStatus", "fail");
                bundle.putString("signatureStatus", "unUpload");
                bundle.putString("resultInfo", errorMsg);
                if(StringUtils2.isNotEmpty(errorCode)){
                    bundle.putString(
                            "ums_response",
                            buildResponse(
                                    Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    errorCode,
                                    errorMsg));
                }else {
                    bundle.putString(
                            "ums_response",
                            buildResponse(
                                    Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(),
                                    Const.SUB.FAIL_NETWORK_T.getCode(),
                                    MyApplication.getResString(R.string.umsmpospi_tradeTimeOut)));
                }
                returnPayResultFromPage(bundle);
            }

            @Override
            public void onTimeout(Context context) {
                DialogHelper.dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("preAuthFinStatus", "timeout");
                bundle.putString("resultStatus", "timeout");
                bundle.putString("printStatus", "fail");
                bundle.putString("signatureStatus", "unUpload");
                bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));
                bundle.putString(
                        "ums_response",
                        buildResponse(
                                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_T.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_tradeTimeOut)));
                returnPayResultFromPage(bundle);
            }
        });
    }

    /**
     * Builds ums_response from the given codes with an otherwise empty ResponseParam, where only
     * the platform source is set.
     */
    private String buildResponse(Const.Transaction tran,String subCodePlatForm, String mainCode, String mainMsg, String subCode, String subMsg) {
        ResponseParam param = new ResponseParam();

        param.sub_code_platform = subCodePlatForm;
        return ResponseBuilder.build(
                tran,
                param,
                null,
                mainCode,
                mainMsg,
                subCode,
                subMsg);
    }

    /**
     * Cancel of a pre-authorisation (type 7). On success, TransactionInfo is put into the bundle
     * passed in, which is the page's arguments, and that same bundle opens the voucher.
     */
    private void cancelPreAuth(final Bundle args) {
        // This local validator shadows the field and applies the same trim and 18-character rules.
        FieldValidator<String> orderIdField = new FieldValidator<String>("originOrderId")
                .addRule(new TrimRule()).addRule(new LengthRule(18));

        PayRequest request = new PayRequest();
        if (!orderIdField.validate(transactionInfo.orderId))
            request.merOrderId = transactionInfo.merOrderId;
        else request.orderId = transactionInfo.orderId;

        request.authNo = transactionInfo.authNo;
        request.operator = transactionInfo.operator;
        request.remark = transactionInfo.memo;

        requestServerFromPage(fillPayRequest(request), NetManager.TIMEOUT.NORMAL, PayResponse.class,true,new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                PayResponse response = (PayResponse) baseResponse;
                transactionInfo.orderId = response.orderId;
                transactionInfo.supportQpass = false;
                transactionInfo.payResponse = response;
                // response.amount must parse as a long, or Long.parseLong throws before the
                // voucher opens.
                transactionInfo.amount = Long.parseLong(response.amount);
                args.putParcelable("TransactionInfo", transactionInfo);
                swipeDriver.confirmTransaction();
                if (swipeDriver != null) {
                    swipeDriver.reset();
                    swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor(getActivity()));
                }
                openPage2(
                        "page_electric_voucher",
                        args,
                        PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse baseResponse) {
                Bundle bundle = new Bundle();
                bundle.putString("preAuthCancelStatus", "fail");
                bundle.putString("resultStatus", "fail");
                bundle.putString("printStatus", "fail");
                bundle.putString("resultInfo", errorMsg);
                if(StringUtils2.isNotEmpty(errorCode)){
                    bundle.putString(
                            "ums_response",
                            buildResponse(
                                    Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                    Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(),
                                    errorCode,
                                    errorMsg));
                }else {
                    bundle.putString(
                            "ums_response",
                            buildResponse(
                                    Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                    Const.SUB_CODE_PLATFORM.APP.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(),
                                    Const.SUB.FAIL_NETWORK_T.getCode(),
                                    MyApplication.getResString(R.string.umsmpospi_tradeTimeOut)));
                }
                sendResult(bundle);
            }

            @Override
            public void onTimeout(Context context) {
                Bundle bundle = new Bundle();
                bundle.putString("preAuthCancelStatus", "timeout");
                bundle.putString("resultStatus", "timeout");
                bundle.putString("printStatus", "fail");
                bundle.putString("resultInfo", getResources().getString(R.string.umsmpospi_tradeTimeOut));
                bundle.putString("ums_response",
                        buildResponse(
                                Const.Transaction.parseTransaction(transactionInfo.transactionType),
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_T.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_tradeTimeOut)));
                sendResult(bundle);
            }
        });
    }

    public void showExitDialog() {
        // Confirming exit ends the page with CANCEL_BACK; declining only closes the dialog.
        showConfirmDialogFromPage(
                MyApplication.getResString(R.string.umsmpospi_exit_pay),
                MyApplication.getResString(R.string.umsmpospi_ok),
                MyApplication.getResString(R.string.umsmpospi_no),
                new Runnable() {
                    @Override
                    public void run() {
                        showFailure(
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(),
                                Const.SUB.CANCEL_BACK.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                        DialogHelper.dismissLoading();
                    }

                },
                null,
                getPageName());
    }

    private void showSetupDialog(int msgId) {
        String title = MyApplication.getResString(msgId);
        String wait = MyApplication.getResString(R.string.umsmpospi_setup);
        String cancel = MyApplication.getResString(R.string.umsmpospi_cancel);
        // The positive action opens device settings; the negative action ends the page with
        // CANCEL_BACK.
        showConfirmDialogFromPage(title, wait, cancel, new Runnable() {

            @Override
            public void run() {
                final Bundle bundle = new Bundle();
                bundle.putString("PLUGIN_TYPE", "plugin");
                bundle.putString("TITLE_TEXT", transactionInfo.title);
                if (swipeDriver != null) {
                    // The reader is detached before leaving; this adaptor is built without the
                    // activity argument used elsewhere.
                    swipeDriver.setDelegate(new UMSSwipeDelegateAdaptor());
                }
                bundle.putParcelable("TransactionInfo", transactionInfo);
                // deviceLost is cleared so that a later disconnect can show the dialog again.
                deviceLost = false;
                openPage2("page_device_setting", bundle, PageSwitcherConst.AnimType.NONE);
            }

        }, new Runnable() {

            @Override
            public void run() {
                showFailure(
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.CANCEL_BACK.getCode(),
                        MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
            }

        }, getPageName());
    }
}
