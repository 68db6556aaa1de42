/*
 * Runs a card-reader payment page for a single transaction, from deciding whether a location fix
 * is needed through reading the card to sending the server request. onActivityCreated picks the
 * path to connectDevice2, either directly, through a cached preference, or through a merchant-info
 * request and ensureLocation. onDeviceConnected then calls fetchOrderInfo, which sets serverTime
 * and the amounts before startCardReading asks the reader to check a card. The fragment is the
 * reader's delegate: a magstripe result leads to PIN entry and onReturnPINResult, and chip or
 * contactless reads continue in onRequestOnlineProcess; both send a cancel request for types 4 and
 * 12 or an exchange-rate query for type 17. Chip results from onReturnTransactionResult are
 * uploaded, then the page moves to the electronic-signature page or returns an error bundle,
 * mostly through finishWithError.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import com.chinaums.mposplugin.net.action.ForeignCardCancelAction;
import com.chinaums.mposplugin.net.action.ForeignCardQueryERAction;
import com.chinaums.mposplugin.net.action.GetMerchantInfoAction;
import com.chinaums.mposplugin.net.action.GetOrderInfoAction;
import com.chinaums.mposplugin.net.action.ICUploadAction;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.chinaums.mposplugin.LocationManager2;
import com.chinaums.mposplugin.LocationCallbackBase;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeICC;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;
import com.chinaums.umsswipe.drivers.UMSSwipeDelegateAdaptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxSwipeForeignCardFragment extends BaseFragment implements UMSSwipeICCDelegate {
    /**
     * Read from pageArgs under "TransactionInfo" in onActivityCreated and shared by every step.
     * Its transactionType chooses the layout, the back behaviour and the request sent. Its amount,
     * orderId and resultDesc are overwritten by fetchOrderInfo and by the finish helpers.
     */
    private TransactionInfo   transactionInfo;
    /**
     * Taken from the reader's "deviceId" entry on each check-card result and sent as boxId in the
     * IC upload, rate-query and cancel requests.
     */
    private String            deviceId;
    /**
     * Encrypted card data sent with the rate and cancel requests. onReturnCheckCardResult declares
     * a local of the same name for logging, so there the field is written only through
     * this.authData.
     */
    private String            authData;
    private String            trackKsn;
    /**
     * Set by onReturnPINResult (the BYPASS case sets it to an empty string) or by
     * onRequestOnlineProcess. refundTransaction sends it as pinKsn.
     */
    private String            pinKsn;
    /**
     * Encrypted PIN from the same two callbacks. It is sent as personIdDataKsn in both the rate
     * and cancel requests.
     */
    private String            encPin;
    private String            track2Data;
    /**
     * pbocKsn, cardSeqNum and icData are copied from the reader output in onRequestOnlineProcess.
     */
    private String            pbocKsn;
    private String            cardSeqNum;
    private String            icData;
    /**
     * The first 14 characters of the order response's serverTime. startCardReading and the request
     * builders derive random values from it, so fetchOrderInfo must succeed before any card read
     * starts.
     */
    private String            serverTime;
    /**
     * The order amount (orderAmt) as parsed in fetchOrderInfo, before transactionInfo.amount is
     * raised to totalAmount. It can therefore be smaller than transactionInfo.amount. It is passed
     * to the reader and to the cancel request.
     */
    private long              amount;

    /**
     * Null when no driver is selected. Every finishing path stops it and installs a
     * UMSSwipeDelegateAdaptor as delegate, so reader callbacks that come later go to the adaptor
     * instead of this fragment.
     */
    private UMSSwipeICC       swipeDevice; // 易POS

    /**
     * Set when the reader reports PENDING_PROCESS. The next TERMINATED result consumes it and
     * starts queryOrderForRecovery instead of failing.
     */
    private boolean              pendingProcess     = false;
    /**
     * Set at the start of refundTransaction. From then on onBackRequested ignores back presses.
     */
    private boolean              refundStarted      = false;  // 退款交易已经开始
    /**
     * Once true, finishWithError, finishWithBundle and finishWithResId return without delivering
     * anything. It is set only after an ICC or QPASS rejection has already delivered its error, so
     * later results are not sent a second time.
     */
    private boolean              transactionFailed  = false;
    /**
     * Reset to NONE at each read and overwritten by every check-card result. onReturnPINResult
     * reads it to tell a chip insert from a swipe.
     */
    private UMSSwipeBasic.CheckCardResult checkCardResult = UMSSwipeBasic.CheckCardResult.NONE;
    /**
     * Set by the check-card result. refundTransaction asks the reader to confirm the transaction
     * only for IC_CARD or CONTACTLESS_CARD.
     */
    private CardType             cardType           = CardType.MEGNETIC_CARD;
    /**
     * Assigned ONLINE_PAY in initPbocOption before any read starts. The swipe button turns a
     * MUST_QPASS variant into its plain form. GET_CARD_INFO changes the hint, the extras and the
     * card-number masking.
     */
    private UMSSwipeBasic.PbocOption pbocOption;

    /**
     * Checked when the reader reports TERMINATED and in the upload failure callbacks. It is
     * cleared before the page moves to signing, so one pending reversal leads to at most one
     * signature hand-off.
     */
    private boolean              reversalPending    = false;  // 是否执行二次授权冲正操作


    /**
     * Makes the device-setup dialog appear once per disconnect. onDeviceConnected and the dialog's
     * setup action clear it. While it is set, the NONE-result timeout does not finish the page.
     */
    private boolean              deviceDisconnected = false; // 标注设备是否已断开连接
    /**
     * Set by the swipe button so that the NONE result from the restarted read does not schedule
     * the timeout finish. The NONE branch clears it again.
     */
    private boolean              userSwiped         = false;

    /**
     * Posts timeoutRunnable from the NONE branch. onDeviceDisconnected removes that runnable so a
     * disconnect shows the setup dialog instead of a timeout error.
     */
    private Handler mHandler   = new Handler();
    private Runnable      timeoutRunnable;

    /**
     * Several paths call ensureLocation (merchant-info callbacks, cached preference,
     * onActivityResult). This flag lets only the first call request a fix or connect.
     */
    private boolean              locationRequested  = false;
    private TextView             cardNumPrompt;
    private TextView             cardNumText;
    private LinearLayout         mcrLayout;
    private LinearLayout         iccLayout;
    private LinearLayout         quickPassLayout;
    private LinearLayout         buttonLayout;
    private Space                spaceOne;
    private Space                spaceTwo;
    private TextView             lineOne;
    private TextView             lineTwo;
    private Button               swipeButton; // 刷卡按钮
    private ImageView            animationImage;
    private AnimationDrawable    animationDrawable;
    private TranslateAnimation   translateAnimation;
    /**
     * platformSeqId and queryResponse keep the successful exchange-rate response from
     * queryForeignRate.
     */
    private String platformSeqId;
    ForeignCardQueryERAction.Response queryResponse;

    /**
     * 银行卡类型
     */
    enum CardType {
        MEGNETIC_CARD,              // 磁条卡
        IC_CARD,                    // IC卡
        CONTACTLESS_CARD            // 非接触式IC卡
    }

    /**
     * Only inflates the swipe layout. View lookups happen in initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MySlf4jLog.info(logger, "##刷卡页面->进入刷卡页面。");
        return inflater.inflate(R.layout.umsmpospi_fragment_box_swipe,
                container, false);
    }

    /**
     * Binds the layout views and wires the swipe button. The button stops the current read,
     * relaxes a contactless-only option, shows the swipe/insert hint and starts a new read.
     */
    @Override
    public void initViews(View view) {
        cardNumPrompt = (TextView) view.findViewById(R.id.card_num_prompt);
        cardNumText = (TextView) view.findViewById(R.id.num_or_prompt);
        mcrLayout = (LinearLayout) view.findViewById(R.id.ll_McrCard);
        iccLayout = (LinearLayout) view.findViewById(R.id.ll_IccCard);
        quickPassLayout = (LinearLayout) view.findViewById(R.id.ll_QuickPass);
        buttonLayout = (LinearLayout) view.findViewById(R.id.ll_button);
        spaceOne = (Space) view.findViewById(R.id.space_one);
        spaceTwo = (Space) view.findViewById(R.id.space_two);
        lineOne = (TextView) view.findViewById(R.id.line_one);
        lineTwo = (TextView) view.findViewById(R.id.line_two);
        swipeButton = (Button) view.findViewById(R.id.btn_swipe_card);
        animationImage = (ImageView) view.findViewById(R.id.animation_image);
        swipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stop below ends the running read. This flag keeps the NONE result of that
                // read from scheduling the timeout finish.
                userSwiped = true;
                if (swipeDevice != null) {
                    swipeDevice.stop();
                }
                // 去掉必须挥卡的限制
                switch (pbocOption) {
                    case AUTHORIZATION_ICCARD_MUST_QPASS:
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION;
                        break;
                    case ONLINE_PAY_ICCARD_MUST_QPASS:
                        pbocOption = UMSSwipeBasic.PbocOption.ONLINE_PAY;
                        break;
                    case AUTHORIZATION_CANCEL_ICCARD_MUST_QPASS:
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_CANCEL;
                        break;
                    case AUTHORIZATION_COMPLETE_ICCARD_MUST_QPASS:
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE;
                        break;
                    case AUTHORIZATION_COMPLETE_VOID_ICCARD_MUST_QPASS:
                        pbocOption = UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_VOID;
                        break;
                    default:
                        break;
                }
                showSwipeHint();
                // translateAnimation is cleared before startSwipeAnimation restarts the frame
                // animation.
                translateAnimation = null;
                startSwipeAnimation();
                // A null prompt lets startCardReading choose the hint from pbocOption.
                startCardReading(null);
            }
        });
    }

    /**
     * Chooses how to reach connectDevice2. It goes straight there when DeviceConfig.isAllowLocNull
     * is set or the transaction type is 9. Otherwise it uses the cached preference, where "-1"
     * (the default when nothing is stored) first asks the server for merchant info. Server "0"
     * stores "0" and requires a fix, server "1" stores "1" and connects, and any other answer, an
     * error or a timeout goes to ensureLocation. For example, a cached "1" connects at once, while
     * a cached "0" or an unknown value goes through ensureLocation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 清空原有的备注信息
        MerchantInfoHolder.setRemarks(new ArrayList<SignRemarkInfo>());
        transactionInfo = (TransactionInfo) pageArgs
                .get("TransactionInfo");

        // Must run before any read because it sets pbocOption, and its layout choices depend on
        // transactionInfo read just above.
        initPbocOption();
        startSwipeAnimation();

        // 确认是否需要上送地理位置
        if (DeviceConfig.isAllowLocNull || transactionInfo.transactionType == 9) {
            // 银行卡类型查询交易，不需要上送位置信息
            connectDevice2();
        } else {
            String isAllowLocNull = (String) PrefUtil.get(MyApplication.getContext(), MyApplication.getAllowLocNullKey(), "-1");
            if ("-1".equals(isAllowLocNull)) {
                // 需要查询商户
                MySlf4jLog.info(logger, "##刷卡页面->获取商户信息：开始。");
                final long startTime = System.currentTimeMillis();
                sendRequest(new GetMerchantInfoAction.Request(),
                        NetManager.TIMEOUT.NORMAL,
                        GetMerchantInfoAction.Response.class,
                        true, new RequestCallback() {
                            @Override
                            public void onSuccess(Context cxt, BaseResponse resp) {
                                MySlf4jLog.info(logger, "##刷卡页面->获取商户信息：成功。"
                                        + StringUtils2.elapsed(startTime));
                                DialogHelper.dismiss();

                                String isAllowLocNull = ((GetMerchantInfoAction.Response) resp).isAllowLocNull;
                                if ("0".equals(isAllowLocNull)) {
                                    // 0：开启定位(且后台定位信息不能为空)
                                    DeviceConfig.isAllowLocNull = false;
                                    // Caching "0" makes later pages skip the merchant-info request
                                    // and go to ensureLocation directly.
                                    PrefUtil.put(MyApplication.getContext(), MyApplication.getAllowLocNullKey(), "0");
                                    ensureLocation();
                                } else if ("1".equals(isAllowLocNull)) {
                                    // 1：关闭定位
                                    DeviceConfig.isAllowLocNull = true;
                                    PrefUtil.put(MyApplication.getContext(), MyApplication.getAllowLocNullKey(), "1");
                                    connectDevice2();
                                } else {
                                    ensureLocation();
                                }
                            }

                            @Override
                            public void onError(Context cxt, String mainCode, String errDesc, BaseResponse resp){
                                MySlf4jLog.info(logger, "##刷卡页面->获取商户信息：失败。 errorCode="
                                        + mainCode + " errorMsg=" + errDesc + StringUtils2.elapsed(startTime));
                                DialogHelper.dismiss();
                                ensureLocation();
                            }

                            @Override
                            public void onTimeout(Context cxt) {
                                MySlf4jLog.info(logger, "##刷卡页面->获取商户信息：超时。"
                                        + StringUtils2.elapsed(startTime));
                                DialogHelper.dismiss();
                                ensureLocation();
                            }
                        });
            } else {
                // The cached value is "0", "1" or something else. Only "1" skips location.
                if ("0".equals(isAllowLocNull)) {
                    ensureLocation();
                } else if ("1".equals(isAllowLocNull)) {
                    connectDevice2();
                } else {
                    ensureLocation();
                }
            }
        }
    }

    /**
     * Returns an empty title while transactionInfo is still null, that is before onActivityCreated
     * has read it.
     */
    @Override
    protected String getTitleText() {
        if (transactionInfo != null) {
            return transactionInfo.title;
        }

        return "";
    }

    /**
     * A result for request code 156 retries ensureLocation. Because of locationRequested, that
     * retry does nothing if an earlier call already ran.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 156) {
            ensureLocation();
        }
    }

    /**
     * 位置为空时重新定位，否则直接连接设备
     */
    private void ensureLocation() {
        // The one-shot guard: the first caller either requests a fix or connects. Every later call
        // is a no-op.
        if (!locationRequested) {
            locationRequested = true;
            // A blank stored location shows a loading dialog and waits for RelocationListener.
            // Otherwise the reader is connected at once.
            if (StringUtils.isBlank(LocationManager2.getLocation())) {
                showLoading(MyApplication.getResString(R.string.umsmpospi_box_swipe_reLocation), false, getDialogStyle());
                LocationManager2.getInstance().requestLocation(new RelocationListener());
            } else {
                connectDevice2();
            }
        }
    }

    /**
     * 重新获取位置信息
     */
    class RelocationListener extends LocationCallbackBase {

        /**
         * onReceiveLocation dismisses the loading dialog. It finishes with a location error if the
         * fix is still blank, and otherwise restarts the animation and connects the reader. It
         * also schedules one more location request 60 seconds later on a Timer, using a plain
         * callback. Exceptions are only logged.
         */
        private RelocationListener() {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            DialogHelper.dismiss();
            LogUtil2.info("Location"
                    + "重新定位信息：" + LocationManager2.getLocation() + "，地址："
                    + LocationManager2.getAddress());
            try {
                if (StringUtils.isBlank(LocationManager2.getLocation())) {
                    // 获取地理坐标信息失败
                    showToast(MyApplication.getResString(R.string.umsmpospi_box_swipe_relocation_fail), getDialogStyle());
                    finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_LOCATION.getCode(),
                            MyApplication.getResString(R.string.umsmpospi_box_swipe_relocation_fail));
                } else {
                    startSwipeAnimation();
                    connectDevice2();
                }
                // The delayed request runs whether or not this fix succeeded. Its result goes to a
                // bare LocationCallbackBase, not to this page.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LocationManager2.getInstance().requestLocation(new LocationCallbackBase());
                    }
                }, 60000L);

            } catch (Exception ex) {
                LogUtil2.info(ex.getLocalizedMessage());
            }
        }
    }

    /**
     * A negative driverId means no reader driver is chosen, so the setup dialog is shown.
     * Otherwise the delegate is set before connectDevice so the connect callbacks arrive here. The
     * loading dialog stays up until onDeviceConnected or onDeviceDisconnected dismisses it.
     */
    private void connectDevice2() {
        // 获取易pos
        DriverInfo info = DriverManager.getCurrentDriver();
        if (info.driverId < 0) {
            swipeDevice = null;
            showDeviceSetupDialog(R.string.umsmpospi_selectMachineType);

        } else {
            swipeDevice = info.driver;
            swipeDevice.setDelegate(this);

            showLoading(MyApplication.getResString(R.string.umsmpospi_machineConnecting), false, getDialogStyle());

            swipeDevice.connectDevice(info.driverName, info.driverIdentifier);
            LogUtil2.debug("umsActivity connectDevice()");
        }
    }

    /**
     * 根据交易类型调整刷卡界面，并设置PBOC选项
     */
    private void initPbocOption() {
        LogUtil2.debug("BoxSwipeForeignCardFragment->initPbocOption");
        if (transactionInfo.transactionType == 7
                || transactionInfo.transactionType == 6
                || transactionInfo.transactionType == 5
                || transactionInfo.transactionType == 2
                || transactionInfo.transactionType == 17
                || transactionInfo.transactionType == 11
                || transactionInfo.transactionType == 1
                || transactionInfo.transactionType == 16
                || transactionInfo.transactionType == 8) {
            if (ScreenUtil2.getDeviceCapability().isSupportedRFID) {
                hideIcLayouts();
            } else if (!ScreenUtil2.isIcInfoLoaded()) {
                hideIcLayouts();
            } else {
                hideQuickPassAndLine();
            }
        } else {
            if (ScreenUtil2.getDeviceCapability().isSupportedRFID) {
                // 支持非接触式IC卡
                hideQuickPassLayout();
            } else {
                // 不支持非接触式IC卡
                hideQuickPassAndLine();
            }
        }
        pbocOption = UMSSwipeBasic.PbocOption.ONLINE_PAY;
        LogUtil2.debug("BoxSwipeForeignCardFragment->initPbocOption->pbocOption=" + pbocOption);
    }

    /**
     * @param prompt 刷卡提示
     */
    private void startCardReading(String prompt) {
        // Cleared so that onReturnPINResult sees only the result of this read.
        checkCardResult = UMSSwipeBasic.CheckCardResult.NONE;

        String authRandom = serverTime + "00";
        String trackRandom = serverTime.substring(0, 12);
        String terminalTime = serverTime;

        // Defaults to GOODS. Only a msgType of "21000525" switches the reader to TRANSFER.
        UMSSwipeBasic.TransactionType transationType = UMSSwipeBasic.TransactionType.GOODS;
        if ("21000525".equals(transactionInfo.msgType)) {
            transationType = UMSSwipeBasic.TransactionType.TRANSFER;
        }


        Hashtable<String, String> extraInfo = new Hashtable<String, String>();
        extraInfo.put("orderId", transactionInfo.orderId);
        extraInfo.put("trackRandom", trackRandom);
        extraInfo.put("authRandom", authRandom);
        // This is the amount field, the order amount, not the larger transactionInfo.amount.
        extraInfo.put("amount", String.valueOf(amount));
        extraInfo.put("terminalTime", terminalTime);
        extraInfo.put("identifier","03");
        // The merchant configuration flags are passed as the strings "true" or "false", and
        // qpsLimit as its decimal text.
        extraInfo.put("isUseCDCVM", MerchantInfoHolder.getConfig().isUseCDCVM ? "true" : "false");
        extraInfo.put("isNeedPIN", MerchantInfoHolder.getConfig().isNeedPIN ? "true" : "false");
        extraInfo.put("isUseBINA", MerchantInfoHolder.getConfig().isUseBINA ? "true" : "false");
        extraInfo.put("isUseBINB", MerchantInfoHolder.getConfig().isUseBINB ? "true" : "false");
        extraInfo.put("qpsLimit", MerchantInfoHolder.getConfig().qpsLimit + "");
        // Hint order: an explicit prompt, then the GET_CARD_INFO hint, then the default screen
        // hint.
        if (prompt != null) {
            extraInfo.put("hintOnScreen", prompt);
        } else if (pbocOption == UMSSwipeBasic.PbocOption.GET_CARD_INFO) {
            extraInfo.put("hintOnScreen", MyApplication.getResString(R.string.umsmpospi_hint));
        } else {
            extraInfo.put("hintOnScreen", MyApplication.getResString(R.string.umsmpospi_screenHint));
        }

        try {
            // For either bin-table vendor, a JSON object with "binAList" and "binBList" is built,
            // each a list of {bank, bins}. It is passed serialized under "binTables".
            if (Const.Vendor.BIN_TABLE_VENDOR.equals(DeviceConfig.vendor)
                    || Const.Vendor.BIN_TABLE_VENDOR_ALT.equals(DeviceConfig.vendor)) {
                JSONObject binTableObj = new JSONObject();
                JSONArray binAList = new JSONArray();
                JSONObject bankA = new JSONObject();
                bankA.put("bank", "银行A");
                JSONArray binAs = new JSONArray();
                binAs.put(0, "16621444");
                bankA.put("bins", binAs);
                binAList.put(0, bankA);
                JSONArray binBList = new JSONArray();
                JSONObject bankB = new JSONObject();
                bankB.put("bank", "银行B1");
                JSONArray bins = new JSONArray();
                bins.put(0, "16621844");
                bankB.put("bins", bins);
                binBList.put(0, bankB);
                binTableObj.put("binAList", binAList);
                binTableObj.put("binBList", binBList);
                extraInfo.put("binTables", binTableObj.toString());
            }
            // For GET_CARD_INFO the page arguments add a lower-cased cardType and a cardOption,
            // both empty when missing.
            if (pbocOption == UMSSwipeBasic.PbocOption.GET_CARD_INFO) {
                extraInfo.put("cardType", pageArgs.getString("cardType", "").toLowerCase());
                extraInfo.put("cardOption", pageArgs.getString("cardOption", ""));
                LogUtil2.debug(pageArgs.getString("cardType", "").toLowerCase());
                LogUtil2.debug(pageArgs.getString("cardOption", ""));
            }
        } catch (JSONException e) {

        }

        MySlf4jLog.trace(logger, "易POS设备信息0-> authRandom："
                + extraInfo.get("authRandom")
                + " trackRandom：" + extraInfo.get("trackRandom") + " terminalTime："
                + extraInfo.get("terminalTime") + " orderId："
                + extraInfo.get("orderId"));
        MySlf4jLog.info(logger, "##刷卡页面->准备刷卡。");
        // The read runs on the reader's side. Results come back through the delegate callbacks of
        // this class.
        swipeDevice.checkCard(pbocOption, transationType,extraInfo);
    }

    /**
     * Back is always consumed. onBackRequested decides whether to confirm, exit or ignore it.
     */
    @Override
    public boolean onBackPressed() {
        onBackRequested();
        return true;
    }

    /**
     * Only KEYCODE_BACK is taken over. Every other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandlerKeyBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isHandlerKeyBack = true;
            onBackRequested();
        }

        if (!isHandlerKeyBack) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }
    // The following methods are UMSSwipe delegate methods.


    /**
     * 连接设备成功
     */
    @Override
    public void onDeviceConnected() {
        MySlf4jLog.info(logger, "##刷卡页面->易POS连接成功。");
        deviceDisconnected = false;
        LogUtil2.debug("umsActivity onDeviceConnected 设备连接成功");
        DialogHelper.dismiss();
        fetchOrderInfo();
    }

    /**
     * Returns false and ends the transaction only when location is required
     * (DeviceConfig.isAllowLocNull false), the cached preference is "0" and the request's
     * sourceLocation is null or whitespace. In that case it shows a toast, restarts location,
     * finishes with CANCEL_OTHER and detaches the reader. For example, a cached "-1" with a blank
     * location still returns true.
     */
    private boolean checkLocationAllowed(BaseRequest request) {
        // 是否需要上传地理位置信息
        String isAllowLocNull = (String) PrefUtil.get(MyApplication.getContext(), MyApplication.getAllowLocNullKey(), "-1");
        LogUtil2.debug("hasLocationInRequestParam：" + request.sourceLocation + " isAllowLocNull=" + isAllowLocNull);
        if (!DeviceConfig.isAllowLocNull) {
            // 是否已经上传了位置信息
            String sourceLocation = request.sourceLocation;
            if ((sourceLocation == null || "".equals(sourceLocation.trim())) && "0".equals(isAllowLocNull)) {
                showToast(MyApplication.getResString(R.string.umsmpospi_box_swipe_relocation_fail), getDialogStyle());
                LocationManager2.getInstance().restartLocation(new LocationCallbackBase());
                finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_OTHER.getCode(), MyApplication.getResString(R.string.umsmpospi_noLocation));
                if (swipeDevice != null) {
                    swipeDevice.stop();
                    swipeDevice.setDelegate(new UMSSwipeDelegateAdaptor(mContext));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 开始刷卡动画
     */
    private void startSwipeAnimation() {
        animationDrawable = (AnimationDrawable) animationImage.getDrawable();
        animationDrawable.start();
    }

    /**
     * 显示"刷卡或者插卡"界面，隐藏磁条卡，显示IC卡，隐藏闪付
     */
    private void showSwipeHint() {
        mcrLayout.setVisibility(View.GONE); // 隐藏刷卡
        spaceOne.setVisibility(View.VISIBLE);
        lineOne.setVisibility(View.GONE);
        iccLayout.setVisibility(View.VISIBLE); // 刷卡或IC卡插卡
        quickPassLayout.setVisibility(View.INVISIBLE); // 隐藏闪付
        buttonLayout.setVisibility(View.GONE); // 隐藏按钮
    }

    /**
     * 隐藏IC卡布局，并隐藏IC卡上面的线
     */
    private void hideIcLayouts() {
        iccLayout.setVisibility(View.GONE); // 隐藏IC卡布局
        lineOne.setVisibility(View.GONE); // 隐藏IC卡上面的线
    }

    /**
     * 隐藏按钮布局
     */
    private void hideQuickPassLayout() {
        buttonLayout.setVisibility(View.GONE); // 隐藏按钮
    }

    /**
     * 隐藏按钮、闪付和闪付下面的线
     */
    private void hideQuickPassAndLine() {
        buttonLayout.setVisibility(View.GONE); // 隐藏按钮
        quickPassLayout.setVisibility(View.INVISIBLE); // 隐藏闪付
        lineTwo.setVisibility(View.GONE); // 隐藏闪付下的线

    }

    /**
     * Masks a card number for logging. Null and empty strings are returned unchanged, and so is
     * anything of 10 characters or fewer. Longer values keep the first 6 and last 4 characters
     * with one star for each character between. For example, a 16-character value becomes 6
     * characters, 6 stars and 4 characters.
     */
    private String maskCardNumber(String origin) {
        if (!"".equals(origin) && origin != null) {
            int len = origin.length();
            if (len <= 10) {
                return origin;
            } else {
                String starStr = "";
                for (int i = 0; i < (len - 10); i++) {
                    starStr = starStr + "*";
                }
                origin = origin.substring(0, 6) + starStr
                        + origin.substring(origin.length() - 4);
            }
        }
        return origin;
    }



    /**
     * True only when the service code begins with '2' or '6'. For example "201" and "601" give
     * true, while "101" and null give false. The MCR branch uses it to refuse swipes of such
     * cards.
     */
    private boolean isIcCapableServiceCode(String serviceCode) {
        boolean ret = false;

        if (serviceCode != null && (serviceCode.startsWith("2") || serviceCode.startsWith("6"))) {
            ret = true;
        }

        return ret;
    }


    /**
     * 连接设备失败
     */
    @Override
    public void onDeviceDisconnected() {
        MySlf4jLog.info(logger, "##刷卡页面->易POS连接失败。");
        DialogHelper.dismiss();
        if (!deviceDisconnected) {
            mHandler.removeCallbacks(timeoutRunnable);
            deviceDisconnected = true;
            showDeviceSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
        }
        LogUtil2.debug("umsActivity onDeviceDisconnected 设备连接失败");
    }

    /**
     * Confirming finishes with CANCEL_BACK. Declining passes a null action, so the page simply
     * stays.
     */
    public void showExitConfirm() {
        showConfirmDialog(
                MyApplication.getResString(com.chinaums.mposplugin.R.string.umsmpospi_exit_pay),
                MyApplication.getResString(com.chinaums.mposplugin.R.string.umsmpospi_ok),
                MyApplication.getResString(com.chinaums.mposplugin.R.string.umsmpospi_no),
                new Runnable() {
                    @Override
                    public void run() {
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                        DialogHelper.dismiss();
                    }
                }
                , null, getDialogStyle());
    }

    /**
     * Ignores back once a cancel request has started. Types 1, 2, 17, 16, 5, 11, 6, 7, 8, 4, 12,
     * 10 and 14 ask for confirmation first. Any other type, such as 9, finishes with CANCEL_BACK
     * at once.
     */
    private void onBackRequested() {
        // 退款进行中则不能退出
        if (refundStarted) {
            return;
        }

        if (transactionInfo.transactionType == 1
                || transactionInfo.transactionType == 2
                || transactionInfo.transactionType == 17
                || transactionInfo.transactionType == 16
                || transactionInfo.transactionType == 5
                || transactionInfo.transactionType == 11
                || transactionInfo.transactionType == 6
                || transactionInfo.transactionType == 7
                || transactionInfo.transactionType == 8
                || transactionInfo.transactionType == 4
                || transactionInfo.transactionType == 12
                || transactionInfo.transactionType == 10
                || transactionInfo.transactionType == 14) {
            showExitConfirm();
        } else {
            DialogHelper.dismiss();
            finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
        }
    }

    /**
     * The setup action detaches the reader with a UMSSwipeDelegateAdaptor, clears
     * deviceDisconnected and opens "page_device_setting" with the title and transaction. The
     * cancel action finishes with CANCEL_BACK.
     */
    private void showDeviceSetupDialog(int resId) {
        // 显示安装dialog
        showConfirmDialog(MyApplication.getResString(resId),
                MyApplication.getResString(R.string.umsmpospi_setup), MyApplication.getResString(com.chinaums.mposplugin.R.string.umsmpospi_cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        Bundle args = new Bundle();
                        args.putString("PLUGIN_TYPE", "plugin");
                        args.putString(
                                "TITLE_TEXT",
                                transactionInfo.title);
                        if (swipeDevice != null) {

                            // Detached before switching pages so that reader callbacks no longer
                            // reach this fragment.
                            swipeDevice.setDelegate(new UMSSwipeDelegateAdaptor());
                        }
                        args.putParcelable("TransactionInfo",
                                transactionInfo);
                        deviceDisconnected = false;
                        switchPage("page_device_setting",
                                args, PageSwitcherConst.AnimType.NONE);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                    }
                }, getDialogStyle());
    }

    /**
     * 刷卡结果回调
     */
    @Override
    public void onReturnCheckCardResult(UMSSwipeBasic.CheckCardResult ret, Hashtable<String, String> outExtraInfo) {
        // This local shadows the field and is used only for the masked log line. Assignments below
        // go through this.authData.
        final String authData = outExtraInfo.get("authData");
        MySlf4jLog.trace(logger, "易POS设备信息->等待数据。authData: "
                + maskCardNumber(authData) + " " + serverTime + " type=" + ret);
        LogUtil2.debug("umsActivity onReturnCheckCardResult checkCardResult=" + ret);
        checkCardResult = ret;
        switch (ret) {
            case BAD_SWIPE:
                // 刷卡错误
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_swipeCardFail));
                break;
            case MAG_HEAD_FAIL:
                // 磁头异常
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_magHeadFail));
                break;
            case MCR:
                MySlf4jLog.info(logger, "##刷卡页面->刷卡已完毕，获得到了刷卡结果。（磁条卡）");
                deviceId = outExtraInfo.get("deviceId");
                MySlf4jLog.debug(logger, "易POS设备信息->1设备号：" + deviceId);

                cardType = CardType.MEGNETIC_CARD;

                // Type 9 needs only the card number, so it finishes here with the masked PAN and
                // no PIN or server request.
                if (transactionInfo.transactionType == 9) {
                    String cardNum = outExtraInfo.get("maskedPAN");
                    finishWithCardNum(cardNum);
                    break;
                }

                // A swipe is refused when the transaction supports IC cards, the service code
                // marks an IC-capable card and msgType is neither "20021365" nor "50021365". For
                // example, service code "201" with msgType "20021365" continues to PIN entry.
                String serviceCode = outExtraInfo.get("serviceCode");
                if (transactionInfo.supportICCard
                        && isIcCapableServiceCode(serviceCode) && !transactionInfo.msgType.equals("20021365") && !transactionInfo.msgType.equals("50021365")) {
                    if (pbocOption == UMSSwipeBasic.PbocOption.ONLINE_PAY_ICCARD_MUST_QPASS || pbocOption == UMSSwipeBasic.PbocOption.ONLINE_PAY_ICCARD_MUST_QPASS) {
                        // IC卡不能降级
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_ICCNoDowngrade));
                    } else {
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_ICCNoDown));
                    }
                    break;
                }

                // Track data and authData are kept for the request that onReturnPINResult sends
                // after the PIN.
                trackKsn = outExtraInfo.get("trackKsn");
                track2Data = outExtraInfo.get("encTrack2Ex");
                this.authData = outExtraInfo.get("authData");

                swipeDevice.startPinInput();
                break;
            case ICC:
                MySlf4jLog.info(logger, "##刷卡页面->刷卡已完毕，获得到了刷卡结果。（IC卡插卡）");
                deviceId = outExtraInfo.get("deviceId");
                MySlf4jLog.debug(logger, "易POS设备信息->2设备号：" + deviceId);

                // An inserted chip card is accepted when the transaction supports offline or IC.
                // Otherwise the error is delivered, and transactionFailed then blocks any later
                // result.
                if (transactionInfo.supportOffline || transactionInfo.supportICCard) {
                    cardType = CardType.IC_CARD;
                    this.authData = outExtraInfo.get("authData");
                } else {
                    finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_N.getCode(), MyApplication.getResString(R.string.umsmpospi_canNotSupportIC));
                    transactionFailed = true;
                }
                break;
            case QPASS:
                MySlf4jLog.info(logger, "##刷卡页面->刷卡已完毕，获得到了刷卡结果。（IC卡挥卡）");
                deviceId = outExtraInfo.get("deviceId");
                MySlf4jLog.debug(logger, "易POS设备信息->3设备号：" + deviceId);

                // A tapped card additionally needs supportQpass. Both rejections deliver the error
                // and then set transactionFailed.
                if (transactionInfo.supportOffline || transactionInfo.supportICCard) {
                    if (transactionInfo.supportQpass) {
                        cardType = CardType.CONTACTLESS_CARD;
                        this.authData = outExtraInfo.get("authData");
                    } else {
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_N.getCode(), MyApplication.getResString(R.string.umsmpospi_canNotSupportQpass));
                        transactionFailed = true;
                    }
                } else {
                    finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_N.getCode(), MyApplication.getResString(R.string.umsmpospi_canNotSupportIC));
                    transactionFailed = true;
                }
                break;
            case PENDING_PROCESS:
                // The next TERMINATED result will query the order and upload the pending IC data
                // instead of failing.
                pendingProcess = true;
                this.authData = outExtraInfo.get("authData");
                break;
            case NONE:
                // Unless the reader has disconnected or the button restarted the read, it posts a
                // runnable with a 30 ms delay. That runnable finishes with a reader timeout,
                // provided no disconnect happened in between. onDeviceDisconnected removes it.
                if (!deviceDisconnected && !userSwiped) {
                    timeoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (!deviceDisconnected) {
                                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_TIMEOUT.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                            }
                        }
                    };
                    mHandler.postDelayed(timeoutRunnable, 30L);
                }
                // Cleared on every NONE result, so only the read restarted by the button is
                // exempt.
                userSwiped = false;
                break;
            case NOT_ICC:
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_notIcc));
                break;
            case OLD_DEVICE:
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_oldDevice));
                break;
            default:
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_TIMEOUT.getCode(), MyApplication.getResString(R.string.umsmpospi_swipeCardTimeOut));
                break;
        }
    }
    /**
     * Builds a success response that carries only the card number and delivers it. The number is
     * masked unless the option is GET_CARD_INFO. Unlike finishWithError, it neither checks
     * transactionFailed nor stops the reader.
     */
    private void finishWithCardNum(String cardNum) {
        Bundle args = new Bundle();
        args.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_success));
        args.putString("resultStatus", "success");
        if (pbocOption != UMSSwipeBasic.PbocOption.GET_CARD_INFO) {
            cardNum = StringUtils2.maskCardNo(cardNum);
        }
        args.putString("cardNum", cardNum);
        transactionInfo.resultDesc = MyApplication.getResString(R.string.umsmpospi_success);
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
        responseParam.data.cardNum = cardNum;
        args.putString("ums_response", ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null,
                Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg()));
        returnResult(args);
    }

    /**
     * The single funnel through which every result bundle reaches deliverResult.
     */
    private void returnResult(Bundle bundle) {
        deliverResult(bundle);
    }

    /**
     * Delivers an error result once. If transactionFailed is already set it returns false and
     * sends nothing. Otherwise it stops and detaches the reader and stores resultDesc in the
     * transaction. The "ums_response" JSON is then extended by main code: NETWORK_ERROR appends
     * the result description, and BUSNESS_ERROR appends the transaction.
     */
    private boolean finishWithError(String subCodePlatform, String mainCode, String mainMsg, String subCode, String resultDesc) {
        if (transactionFailed) {
            return false;
        }
        if (swipeDevice != null) {
            swipeDevice.stop();
            swipeDevice.setDelegate(new UMSSwipeDelegateAdaptor(mContext));
        }
        transactionInfo.resultDesc = resultDesc;
        Bundle bundle = new Bundle();
        ResponseParam responseParam = new ResponseParam();
        responseParam.sub_code_platform = subCodePlatform;
        bundle.putString("ums_response", ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null,
                mainCode, mainMsg, subCode, resultDesc));
        switch (Const.MAIN.parseMAIN(mainCode)) {
            case NETWORK_ERROR:
                bundle = ResponseBuilder.appendResultDesc(bundle, transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                bundle = ResponseBuilder.appendTransaction(transactionInfo, bundle);
                break;
            default:
                break;
        }
        returnResult(bundle);
        return true;
    }

    /**
     * 上传IC卡批次上送数据
     */
    private void uploadOnlineTcData(final UMSSwipeBasic.TransactionResult transactionResult, final Hashtable<String, String> outExtraInfo, final boolean isNeedReversal) {
        MySlf4jLog.info(logger, "##刷卡页面->IC卡，需要上送TC数据：开始。");
        final long startTime = System.currentTimeMillis();
        LogUtil2.debug("umsActivity handleOnlineTransactionResult transactionResult=" + transactionResult);
        // 保存备注
        if (transactionInfo.transactionType != 4 && transactionInfo.transactionType != 12 && transactionInfo.transactionType != 6) {
            saveIcRemarks(outExtraInfo);
        }
        final String mOrderId = outExtraInfo.get("orderId");
        String pbocKsn = outExtraInfo.get("pbocKsn");
        String scriptData = outExtraInfo.get("scriptData");
        String tcData = outExtraInfo.get("tcData");
        String reversalData = outExtraInfo.get("reversalData");
        ICUploadAction.Request request = new ICUploadAction.Request();
        request.boxId = deviceId;
        request.tcIcData = tcData;
        request.scrRstIcData = scriptData;
        request.icCardDataKsn = pbocKsn;
        request.orderId = mOrderId;
        // Without reversal support an empty string is sent instead of the reader's reversal data.
        if (transactionInfo.supportReversal) {
            request.reversalIcData = reversalData;
        } else {
            request.reversalIcData = "";
        }
        MySlf4jLog.info(logger, "##supportReversal = " + transactionInfo.supportReversal);
        MySlf4jLog.info(logger, "##orderId = " + transactionInfo.orderId);
        if (isNeedReversal) {
            MySlf4jLog.info(logger, "##二次授权失败，需要冲正#" + isNeedReversal);
        } else {
            MySlf4jLog.info(logger, "##二次授权成功，不需要冲正#" + isNeedReversal);
        }
        NetManager.TIMEOUT time = NetManager.TIMEOUT.NORMAL;
        sendRequest( request, time, ICUploadAction.Response.class, true,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Context cxt, BaseResponse resp) {
                        MySlf4jLog.info(logger, "##刷卡页面->IC卡，需要上送TC数据：成功。"
                                + StringUtils2.elapsed(startTime));
                        swipeDevice.confirmTransaction();
                        handleReversalOutcome(isNeedReversal,outExtraInfo);
                    }

                    @Override
                    public void onError(Context cxt, String mainCode, String errDesc, BaseResponse resp){
                        MySlf4jLog.info(logger, "##刷卡页面->IC卡，需要上送TC数据：失败。errorCode="
                                + mainCode + " errorMsg=" + errDesc + StringUtils2.elapsed(startTime));
                        swipeDevice.confirmTransaction();
                        // When a reversal is pending but unsupported, a failed upload still goes
                        // to signing and clears the flag. Otherwise the normal outcome handling
                        // runs.
                        if (reversalPending && !transactionInfo.supportReversal) {
                            reversalPending = false;

                            stopDeviceAndSign();
                        } else {
                            swipeDevice.confirmTransaction();
                            handleReversalOutcome(isNeedReversal,outExtraInfo);
                        }
                    }

                    @Override
                    public void onTimeout(Context cxt) {
                        MySlf4jLog.info(logger,
                                "##刷卡页面->IC卡，需要上送TC数据：超时。"
                                        + StringUtils2.elapsed(startTime));
                        swipeDevice.confirmTransaction();
                        if (reversalPending && !transactionInfo.supportReversal) {
                            reversalPending = false;
                            stopDeviceAndSign();
                        } else {
                            swipeDevice.confirmTransaction();
                            handleReversalOutcome(isNeedReversal,outExtraInfo);
                        }
                    }
                });
    }

    /**
     * 查询订单信息后上送未完成交易的IC卡数据
     */

    private void queryOrderForRecovery(String mOrderId, final UMSSwipeBasic.TransactionResult mTransactionResult, final Hashtable<String, String> mOutExtraInfo) {
        GetOrderInfoAction.Request request = new GetOrderInfoAction.Request();
        request.orderId = mOrderId;
        request.noDetailInfo = "0";
        sendRequest( request, NetManager.TIMEOUT.NORMAL, GetOrderInfoAction.Response.class, true,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Context cxt, BaseResponse resp) {
                        uploadPendingIcData(mTransactionResult, mOutExtraInfo);
                    }

                    @Override
                    public void onError(Context cxt, String mainCode, String errDesc, BaseResponse resp){
                        if (StringUtils2.isNotEmpty(mainCode)) {
                            finishWithError(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), mainCode, errDesc);
                        } else {
                            finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getMsg(), errDesc);
                        }
                    }

                    @Override
                    public void onTimeout(Context cxt) {
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getMsg(), Const.SUB.FAIL_NETWORK_N.getMsg());
                    }
                });
    }

    /**
     * 上送IC卡数据后重新获取订单信息；无数据时直接获取
     */
    private void uploadPendingIcData(UMSSwipeBasic.TransactionResult transactionResult, Hashtable<String, String> outExtraInfo) {
        String mOrderId = outExtraInfo.get("orderId");
        String pbocKsn = outExtraInfo.get("pbocKsn");
        String scriptData = outExtraInfo.get("scriptData");
        String tcData = outExtraInfo.get("tcData");
        String reversalData = outExtraInfo.get("reversalData");
        if (StringUtils.isEmpty(scriptData) && StringUtils.isEmpty(tcData) && StringUtils.isEmpty(reversalData)) {
            swipeDevice.confirmTransaction();
            fetchOrderInfo();
            return;
        }
        ICUploadAction.Request request = new ICUploadAction.Request();
        request.boxId = deviceId;
        request.tcIcData = tcData;
        request.scrRstIcData = scriptData;
        request.icCardDataKsn = pbocKsn;
        request.orderId = mOrderId;
        if (transactionInfo.supportReversal) {
            request.reversalIcData = reversalData;
        } else {
            request.reversalIcData = "";
        }
        sendRequest(request, NetManager.TIMEOUT.NORMAL, ICUploadAction.Response.class, true,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Context cxt, BaseResponse resp) {
                        swipeDevice.confirmTransaction();
                        fetchOrderInfo();
                    }

                    @Override
                    public void onError(Context cxt, String mainCode, String errDesc, BaseResponse resp) {
                        if (resp != null) {
                            swipeDevice.confirmTransaction();
                            fetchOrderInfo();
                        } else if (StringUtils2.isNotEmpty(mainCode)) {
                            finishWithError(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(), mainCode, MyApplication.getResString(R.string.umsmpospi_ICPostError));
                        } else {
                            finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(),
                                    MyApplication.getResString(R.string.umsmpospi_ICPostError));
                        }
                    }

                    @Override
                    public void onTimeout(Context cxt) {
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_ICPostTimeOut));
                    }
                });
    }

    /**
     * 保存IC卡联机返回备注相关信息
     */
    private void saveIcRemarks(Hashtable<String, String> outExtraInfo) {
        List<SignRemarkInfo> list = new ArrayList<SignRemarkInfo>();
        // 保存备注
        LogUtil2.debug("umsActivity saveICRemarks " + outExtraInfo.get("mark"));
        HashMap<String, String> remarks = parseRemarks(outExtraInfo.get("mark"));
        Iterator<String> iterator = remarks.keySet().iterator();
        while (iterator.hasNext()) {
            SignRemarkInfo infoModel = new SignRemarkInfo();
            String key = iterator.next();
            if ("TC".equals(key)) {
                infoModel.id = "ARQC";
                infoModel.name = "ARQC";
            } else if ("UNPR".equals(key)) {
                infoModel.id = "UnprNo";
                infoModel.name = "UnprNo";
            } else if ("CVR".equals(key)) {
                infoModel.id = "CVMR";
                infoModel.name = "CVMR";
            } else if ("Term Capa".equalsIgnoreCase(key)) {
                infoModel.id = "Term Capa".replace(" ", "");
            } else {
                infoModel.id = key;
                infoModel.name = key;
            }
            infoModel.value = "null".equals(remarks.get(key)) ? "" : remarks
                    .get(key);
            list.add(infoModel);
        }
        MerchantInfoHolder.setRemarks(list);
        // 发送电子签名广播
        sendEleSignBroadcast();
    }

    /**
     * Splits on '|' into entries and each entry on ':'. Only the first two parts count, so "A:B:C"
     * maps A to B and a bare "A" maps to "". A repeated key keeps its last value, and a null mark
     * gives an empty map.
     */
    private HashMap<String, String> parseRemarks(String mark) {
        if (mark == null) {
            return new HashMap<String, String>();
        }
        HashMap<String, String> resMap = new HashMap<String, String>();
        for (String remark : mark.split("\\|")) {
            String info[] = remark.split(":");
            if (info.length > 1) {
                resMap.put(info[0], info[1]);
            } else {
                resMap.put(info[0], "");
            }
        }
        return resMap;
    }

    /**
     * A needed reversal with reversal support ends with an error carrying the reversal-done
     * message. Every other case stops the reader and opens the signature page.
     */
    private void handleReversalOutcome(boolean isNeedReversal,Hashtable<String, String> outExtraInfo) {
        if (isNeedReversal) {
            if (transactionInfo.supportReversal) {
                finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(),
                        Const.SUB.FAIL_POS_N.getCode(), MyApplication.getResString(R.string.umsmpospi_reverseOk));
            } else {
                stopDeviceAndSign();
            }
        } else {
            stopDeviceAndSign();
        }
    }

    /**
     * Detaches the reader before switching pages so that late callbacks do not reach this
     * fragment.
     */
    private void stopDeviceAndSign() {
        if (swipeDevice != null) {
            swipeDevice.stop();
            swipeDevice.setDelegate(new UMSSwipeDelegateAdaptor(mContext));
        }
        gotoElectricSign();
    }

    /**
     * 跳转到电子签名页面
     */
    private void gotoElectricSign() {
        if (transactionInfo.transactionType == 4 || transactionInfo.transactionType == 12) {
            transactionInfo.isRevocation = true;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransactionInfo", transactionInfo);
        switchPage("page_electric_sign_msg", bundle, PageSwitcherConst.AnimType.NONE);
    }


    /**
     * 获取订单信息（含服务器时间）
     */
    @SuppressLint("SimpleDateFormat")
    private void fetchOrderInfo() {
        MySlf4jLog.info(logger, "##刷卡页面->获取订单信息");
        final long startTime = System.currentTimeMillis();
        GetOrderInfoAction.Request request = new GetOrderInfoAction.Request();
        request.orderId = transactionInfo.orderId;
        request.merOrderId = transactionInfo.merOrderId;
        sendRequest(request, NetManager.TIMEOUT.NORMAL, GetOrderInfoAction.Response.class, true,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Context cxt, BaseResponse resp) {
                        GetOrderInfoAction.Response mResp = (GetOrderInfoAction.Response) resp;
                        if (transactionInfo.transactionType == 4
                                || transactionInfo.transactionType == 12) {
                            // 撤销交易需要判断订单状态
                            if (!"1".equals(mResp.orderState)) {
                                // 该笔交易已撤销
                                MySlf4jLog.info(logger, "##刷卡页面->获取订单信息：成功:但该笔订单已撤销，不能再进行撤销操作"
                                        + StringUtils2.elapsed(startTime));
                                finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_N.getCode(), MyApplication.getResString(R.string.umsmpospi_notcancelorder));
                                return;
                            }
                        }
                        // substring(0, 14) requires the server time to have at least 14
                        // characters.
                        serverTime = mResp.serverTime.substring(0, 14);
                        MySlf4jLog.info(logger, "##刷卡页面->获取订单信息："
                                + "成功:服务器时间2=" + serverTime + StringUtils2.elapsed(startTime));

                        transactionInfo.amount = StringUtils2.parseAmount(mResp.orderAmt);
                        amount = transactionInfo.amount;

                        // 取订单金额与总金额中较大者
                        if (transactionInfo.amount < StringUtils2.parseAmount(mResp.totalAmount)) {
                            transactionInfo.amount = StringUtils2.parseAmount(mResp.totalAmount);
                        }

                        // 撤销类交易需要显示卡号
                        if (transactionInfo.transactionType == 4
                                || transactionInfo.transactionType == 12) {
                            String cardNum = "";
                            List<TransactionDetailResultInfo> resultInfoList = mResp.resultSet;
                            for (TransactionDetailResultInfo info : resultInfoList) {
                                if ("orderId".equals(info.key)
                                        && !TextUtils.isEmpty(info.value)) {
                                    transactionInfo.orderId = info.value;
                                }

                                if ("bankcardid".equals(info.key)
                                        && !TextUtils.isEmpty(info.value)) {
                                    cardNum = info.value;
                                }
                            }
                            if (!TextUtils.isEmpty(cardNum)) {
                                if (DeviceConfig.isPad) {
                                    cardNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            MyApplication.getContext().getResources().getDimension(R.dimen.umsmpospi_pad_big_size));
                                } else {
                                    cardNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            MyApplication.getContext().getResources().getDimension(R.dimen.umsmpospi_big_text_size));
                                }
                                cardNumText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.umsmpospi_orange));
                                cardNumPrompt.setVisibility(View.VISIBLE);
                                cardNumText.setVisibility(View.VISIBLE);
                                cardNumText.setText(StringUtils2.formatCardNo(cardNum));
                            }
                        }

                        // The contactless-only prompt is used only when a MUST_QPASS option is set
                        // and the reader supports RFID. Otherwise the default hint applies.
                        if ((pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_ICCARD_MUST_QPASS || pbocOption == UMSSwipeBasic.PbocOption.ONLINE_PAY_ICCARD_MUST_QPASS || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_CANCEL_ICCARD_MUST_QPASS
                                || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_ICCARD_MUST_QPASS || pbocOption == UMSSwipeBasic.PbocOption.AUTHORIZATION_COMPLETE_VOID_ICCARD_MUST_QPASS) && ScreenUtil2.getDeviceCapability().isSupportedRFID) {
                            startCardReading(MyApplication.getResString(R.string.umsmpospi_hintOnScreen));
                        } else {
                            startCardReading(null);
                        }

                    }

                    @Override
                    public void onError(Context cxt, String mainCode, String errDesc, BaseResponse resp){
                        MySlf4jLog.info(logger,
                                "##刷卡页面->获取订单信息:失败:errorCode=" + mainCode
                                        + " errorMsg=" + errDesc + StringUtils2.elapsed(startTime));
                        Bundle args = new Bundle();
                        ResponseParam responseParam = new ResponseParam();
                        responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
                        args.putString("ums_response", ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null,
                                Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), mainCode, errDesc));
                        finishWithBundle(args, errDesc);
                    }

                    @Override
                    public void onTimeout(Context cxt) {
                        MySlf4jLog.info(logger, "##刷卡页面->获取订单信息："
                                + "超时" + StringUtils2.elapsed(startTime));
                        Bundle args = new Bundle();
                        ResponseParam responseParam = new ResponseParam();
                        responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                        args.putString("ums_response", ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null,
                                Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), MyApplication.getResString(R.string.umsmpospi_timeOut)));
                        finishWithResId(args, R.string.umsmpospi_connect_timeout);
                    }
                });
    }

    /**
     * Same guard and reader shutdown as finishWithError. It sets resultDesc and appends the
     * transaction to a bundle the caller has already built.
     */
    private void finishWithBundle(Bundle bundle, String errDec) {
        if (transactionFailed) {
            return;
        }
        if (swipeDevice != null) {
            swipeDevice.stop();
            swipeDevice
                    .setDelegate(new UMSSwipeDelegateAdaptor(mContext));
        }
        transactionInfo.resultDesc = errDec;
        returnResult(ResponseBuilder.appendTransaction(transactionInfo, bundle));
    }

    /**
     * 发送电子签购单广播
     */
    private void sendEleSignBroadcast() {
        UploadEleSignInfo info = new UploadEleSignInfo(2);
        info.orderId = transactionInfo.orderId;
        info.remarks = new ArrayList<SignRemarkInfo>();
        info.remarks.addAll(MerchantInfoHolder.getRemarks());
        Intent intent = new Intent("ELE_SIGN_ACTION");
        intent.putExtra("UploadEleSignInfo", info);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Same as finishWithBundle, but the result description is read from a string resource.
     */
    private void finishWithResId(Bundle bundle, int resId) {
        if (transactionFailed) {
            return;
        }
        if (swipeDevice != null) {
            swipeDevice.stop();
            swipeDevice
                    .setDelegate(new UMSSwipeDelegateAdaptor(mContext));
        }
        transactionInfo.resultDesc = MyApplication.getResString(resId);
        returnResult(ResponseBuilder.appendTransaction(transactionInfo, bundle));
    }

    /**
     * Builds "message(code)" from the reader's errCode and errInfo. A missing or non-numeric code
     * becomes Integer.MAX_VALUE. Codes -8025 to -8000 use errInfo when present and not "null",
     * else StringUtils2.errorMessage. Codes -8999, 245, -3, -2, -1, 248 to 253 and 255 keep
     * errInfo, and 254 uses the fallback text. Any other code uses typeRes, so a missing code
     * gives the typeRes text followed by "(2147483647)".
     */
    private String buildErrorDesc(Hashtable<String, String> outExtraInfo, int typeRes) {
        String errInfo = outExtraInfo.get("errInfo");
        // 返回errorcode
        int errCode = Integer.MAX_VALUE;
        try {
            errCode = Integer.parseInt(outExtraInfo.get("errCode"));
        } catch (NumberFormatException e) {
            // ignore
        }

        // 错误码转国际化错误信息
        if (errCode >= -8025 && errCode <= -8000) {
            if (!TextUtils.isEmpty(errInfo) && !"null".equals(errInfo)) {
                return errInfo + "(" + errCode + ")";
            }
            return StringUtils2.errorMessage(errCode) + "(" + errCode + ")";
        }
        if (errCode != -8999 && errCode != 245 && errCode != -3 && errCode != -2 && errCode != -1) {
            switch (errCode) {
                case 248:
                case 249:
                case 250:
                case 251:
                case 252:
                case 253:
                case 255:
                    break;
                case 254: //IC卡需要降级处理
                    errInfo = MyApplication.getResString(R.string.umsmpospi_fallback);
                    break;
                default:
                    errInfo = MyApplication.getResString(typeRes);
                    break;
            }
        }

        return errInfo + "(" + errCode + ")";
    }

    /**
     * Handles the reader's final verdict. APPROVED uploads the chip data with no reversal, while
     * type 9 only returns the PAN. TERMINATED either recovers a pending process, uploads data for
     * a pending reversal, goes to signing, or fails. OFFLINE_ACCEPTED is only logged. Device
     * errors, declines and unknown values build their message through buildErrorDesc.
     */
    @Override
    public void onReturnTransactionResult(UMSSwipeBasic.TransactionResult transactionResult, final Hashtable<String, String> outExtraInfo) {
            LogUtil2.debug("errCode = " + outExtraInfo.get("errCode") + "--- errInfo = " + outExtraInfo.get("errInfo"));
            LogUtil2.debug("umsActivity onReturnTransactionResult transactionResult=" + transactionResult);
            switch (transactionResult) {
            case APPROVED:
                MySlf4jLog.info(logger, "##刷卡页面->APPROVED");
                 if (transactionInfo.transactionType == 9) {

                        String cardNum=outExtraInfo.get("PAN");
                     finishWithCardNum(cardNum);
                         break;
                }
                uploadOnlineTcData(transactionResult, outExtraInfo, false);
                break;

            case OFFLINE_ACCEPTED:
                MySlf4jLog.info(logger, "##刷卡页面->OFFLINE_ACCEPTED");
                break;
            case TERMINATED:
                MySlf4jLog.info(logger, "##刷卡页面->TERMINATED");
                if (pendingProcess) {
                    // 提示存在未完成的业务，并查询订单状态
                    pendingProcess = false;
                    showToast(MyApplication.getResString(R.string.umsmpospi_unfinishedBusiness), getDialogStyle());
                    queryOrderForRecovery(outExtraInfo.get("orderId"),transactionResult, outExtraInfo);
                    break;
                }

                String pbocKsn = outExtraInfo.get("pbocKsn");
                String tcData = outExtraInfo.get("tcData");
                String reversalData = outExtraInfo.get("reversalData");
                String scriptData = outExtraInfo.get("scriptData");
                // A pending reversal with any of KSN, TC or reversal data uploads with
                // isNeedReversal true. Script data alone does not count.
                if (StringUtils2.isNotEmpty(pbocKsn)
                        || StringUtils2.isNotEmpty(tcData)
                        || StringUtils2.isNotEmpty(reversalData)) {
                    if (reversalPending) {
                        // 上送二次授权组数据
                        uploadOnlineTcData(transactionResult, outExtraInfo, true);
                        break;
                    }
                }

                // A pending reversal without data confirms and goes to signing. Without a pending
                // reversal, TERMINATED ends with FAIL_POS_T.
                if (reversalPending) {
                    swipeDevice.confirmTransaction();
                    reversalPending = false;
                    stopDeviceAndSign();
                } else {
                    finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_T.getCode(), Const.SUB.FAIL_POS_T.getMsg());
                }
                break;
            case DEVICE_ERROR:
                MySlf4jLog.info(logger, "##刷卡页面->DEVICE_ERROR");
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(),
                        buildErrorDesc(outExtraInfo, R.string.umsmpospi_deviceError));
                break;
            case DECLINED:
                MySlf4jLog.info(logger, "##刷卡页面->DECLINED");
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(),
                        buildErrorDesc(outExtraInfo, R.string.umsmpospi_cardDeclindTrasaction));
                break;
            case CANCEL:
                MySlf4jLog.info(logger, "##刷卡页面->CANCEL");
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_T.getCode(), Const.SUB.FAIL_POS_T.getMsg());
                break;
            default:
                MySlf4jLog.info(logger, "##刷卡页面->default");
                finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(),
                        buildErrorDesc(outExtraInfo, R.string.umsmpospi_deviceTerminatedTrasaction));
                break;
        }
    }



    /**
     * A null status is treated as LOW. LOW and CRITICALLY_LOW show different toasts, and other
     * values are ignored.
     */
    @Override
    public void onBatteryLow(UMSSwipeBasic.BatteryStatus arg0) {
        if (arg0 == null) {
            MySlf4jLog.info(logger, "BoxSwipe batteryStatus=" + arg0);
            arg0 = UMSSwipeBasic.BatteryStatus.LOW;
        }
        switch (arg0) {
            case LOW:
                showToast(MyApplication.getResString(R.string.umsmpospi_powerlow), getDialogStyle());
                break;
            case CRITICALLY_LOW:
                showToast(MyApplication.getResString(R.string.umsmpospi_powerTooLow), getDialogStyle());
                break;
            default:
                break;
        }
    }



    /*----------------------------------------IC卡报文交互部分-----------------------------------------*/
    /**
     * 输密结果回调
     */
    @Override
    public void onReturnPINResult(UMSSwipeBasic.PINResult pinResult, String pinKsn, String encPin) {
        MySlf4jLog.info(logger, "##刷卡页面->已获取磁条卡输密结果。");
        LogUtil2.debug("umsActivity onReturnPINResult result=" + pinResult);

        switch (pinResult) {
            case CANCEL:
                if (checkCardResult != UMSSwipeBasic.CheckCardResult.ICC) {
                    finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_T.getCode(), Const.SUB.FAIL_POS_T.getMsg());
                }
                return;
            case UNSUPPORTED:
                finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_POS.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                return;
            case ENTERED:
                if (pinKsn != null && encPin != null) {
                    this.pinKsn = pinKsn;
                    this.encPin = encPin;
                } else {
                    finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_POS.getCode(), MyApplication.getResString(R.string.umsmpospi_revokeSwipeCard));
                    return;
                }
                break;
            case BYPASS:
                this.pinKsn = "";
                this.encPin = "";
                break;
            default:
                break;
        }

        MySlf4jLog.info(logger, "##刷卡页面->发送交易请求。");

        // 发送交易请求
        if (transactionInfo.transactionType == 4 || transactionInfo.transactionType == 12) {
            refundTransaction();
        } else if (transactionInfo.transactionType == 17) {
            queryForeignRate();
        }
    }

    //获取汇率
    private void queryForeignRate() {
        ForeignCardQueryERAction.Request request = new ForeignCardQueryERAction.Request();
        request.amount = transactionInfo.amount + "";
        request.orderId = transactionInfo.orderId;
        request.authRandomNum = serverTime + "00";
        request.boxId = deviceId;
        request.authData = authData;
        request.trackKsn = trackKsn;
        request.track2DataKsn = track2Data;
        request.personIdDataKsn = encPin;
        sendRequest(
                request,
                NetManager.TIMEOUT.NORMAL,
                ForeignCardQueryERAction.Response.class, true,
                new RequestCallback() {

                    @Override
                    public void onSuccess(Context cxt, BaseResponse resp) {
                        final ForeignCardQueryERAction.Response mResp = (ForeignCardQueryERAction.Response) resp;
                        Log.e("MPOS","汇率查询成功" + " respData = "+ mResp.toString());
                        DialogHelper.dismiss();
                        platformSeqId = mResp.platformSeqId;
                        queryResponse = mResp;
                        Hashtable<String, String> hashtable = new Hashtable<String, String>();
                        hashtable.put("disclosure", "汇率查询成功"+mResp.toString());
                        hashtable.put("amountForeignCurrency", "1");
                        hashtable.put("foreignCurrencyCode", "CNY");
                        hashtable.put("amountCny", "100");
                        hashtable.put("rate", "1.00");
                        hashtable.put("markup", "1.00");
                    }

                    @Override
                    public void onError(Context cxt, String mainCode, String errDesc, BaseResponse resp){
                        DialogHelper.dismiss();
                        if (StringUtils2.isNotEmpty(mainCode)) {
                            finishWithError(Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(), mainCode,"汇率查询失败" + errDesc + "(" + mainCode + ")");
                        } else {
                            finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(),
                                    Const.SUB.FAIL_NETWORK_N.getCode(), errDesc);
                        }
                    }

                    @Override
                    public void onTimeout(Context cxt) {
                        DialogHelper.dismiss();
                        finishWithError(
                                Const.SUB_CODE_PLATFORM.APP.getCode(),
                                Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(),
                                Const.SUB.FAIL_NETWORK_N.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_connect_timeout));
                    }
                });

    }

    /**
     * 撤销交易
     */
    private void refundTransaction() {

        refundStarted = true;
        ForeignCardCancelAction.Request request = new ForeignCardCancelAction.Request();
        // 前置：需要上送地理位置
        if (!checkLocationAllowed(request)) {
            return;
        }

        request.needSaleSlip = "1";
        request.needVerifySign = "1";
        request.needResultFeatures = "1";
        request.orderId = transactionInfo.orderId;
        request.merOrderId = transactionInfo.merOrderId;
        request.authRandomNum = serverTime + "00";
        request.amount = amount + "";
        request.boxId = deviceId;
        request.authData = authData;
        request.trackKsn = trackKsn;
        request.track2DataKsn = track2Data;
        request.personIdDataKsn = encPin;
        // personIdDataKsn carries the encrypted PIN and pinKsn its key serial. Both come from the
        // PIN step or the online-process callback.
        request.pinKsn = pinKsn;
        request.msgType = transactionInfo.msgType;
        request.orgCode = transactionInfo.orgCode;
        request.operator = transactionInfo.operator;
        request.remark = transactionInfo.memo;

        // 电子签购单格式
        if (DeviceCapabilities.isTablet(MyApplication.getContext(), true)) {
            request.signFormat = "html";

        }
        request.saleType = "0";
        transactionInfo.saleType = "0";
        if (cardType == CardType.IC_CARD || cardType == CardType.CONTACTLESS_CARD) {
            swipeDevice.confirmTransaction();
        }
        request.secuityCode = MerchantInfoHolder.getConfig().secuityCode;
        LogUtil2.debug("BoxSwipeForeignCardFragment->refundTransaction->可信交易验证码=" + MerchantInfoHolder.getConfig().secuityCode);

        MySlf4jLog.trace(logger, "易POS设备信息2->authData："
                + maskCardNumber(request.authData) + " " + serverTime + " orderId=" + request.orderId);
        final long startTime = System.currentTimeMillis();
        sendRequest(request, NetManager.TIMEOUT.VERY_SLOW, AcquireCancelAction.Response.class, true,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Context cxt, BaseResponse resp) {
                        MySlf4jLog.info(logger, "##刷卡页面->撤销交易："
                                + "成功。" + StringUtils2.elapsed(startTime));

                        transactionInfo.payResponse = (PayResponse) resp;
                        transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_recovation);
                        stopDeviceAndSign();
                    }

                    @Override
                    public void onError(Context cxt, String mainCode, String errDesc, BaseResponse resp){
                        MySlf4jLog.info(logger, "##刷卡页面->撤销交易："
                                + "失败。 errorCode=" + mainCode + " errorMsg=" + errDesc + StringUtils2.elapsed(startTime));
                        if (StringUtils2.isNotEmpty(mainCode)) {
                            finishWithError(Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                                    Const.MAIN.BUSNESS_ERROR.getMsg(), mainCode, errDesc);
                        } else {
                            finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(),
                                    Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_T.getCode(),
                                    MyApplication.getResString(R.string.umsmpospi_businessTimeOut));
                        }
                    }

                    @Override
                    public void onTimeout(Context cxt) {
                        MySlf4jLog.info(logger, "##刷卡页面->撤销交易："
                                + "超时。" + StringUtils2.elapsed(startTime));
                        finishWithError(Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(),
                                Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_T.getCode(),
                                MyApplication.getResString(R.string.umsmpospi_businessTimeOut));
                    }
                });
    }

    /**
     * Only logs. No authentication step of this flow depends on it.
     */
    @Override
    public void onReturnAuthenticateDeviceResult(String data, String deviceId) {
        LogUtil2.debug("umsActivity onReturnAuthenticateDeviceResult data="
                + data + " deviceId=" + deviceId);
    }

    @Override
    public void onReturnKsn(Hashtable<String, String> ht) {
        LogUtil2.debug("umsActivity onReturnKsn");
    }


    /**
     * Callbacks with empty bodies here and below ignore the reader events they receive.
     */
    @Override
    public void onReturnDeviceParams(Hashtable<String, Object> ht) {

    }

    @Override
    public void onReturnTrustedKsnList(ArrayList<String> trustedKsn) {

    }

    @Override
    public void onReturnUpgradeFirmwareResult(UMSSwipeBasic.UpgradeFirmwareInfo arg0, String arg1) {
    }

    @Override
    public void onReturnRecords(int arg0, ArrayList<Hashtable<String, String>> arg1) {
    }

    /**
     * The two reader messages "open cardreader time out" and "open cardreader error" are replaced
     * by the swipe-timeout text. Every error then goes through translateMessage and ends as a
     * device error with FAIL_POS_N.
     */
    @Override
    public void onError(UMSSwipeBasic.ErrorCode arg0, String arg1) {
        MySlf4jLog.error(logger, "刷卡页面msg=" + arg1);
        if (arg1 != null && "open cardreader time out".equals(arg1)) {
            arg1 = MyApplication.getResString(R.string.umsmpospi_swipeCardTimeOut);
        } else if (arg1 != null && "open cardreader error".equals(arg1)) {
            arg1 = MyApplication.getResString(R.string.umsmpospi_swipeCardTimeOut);
        }
        DialogHelper.dismiss();
        finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_POS_N.getCode(), MyApplication.translateMessage(arg1));
    }

    @Override
    public void onReturnApduResult(boolean arg0, String arg1, int arg2) {

    }

    @Override
    public void onReturnPowerOnIccResult(boolean arg0, String arg1, String arg2, int arg3) {

    }

    @Override
    public void onReturnCheckDeviceResult(boolean arg0) {
        LogUtil2.debug("umsActivity onReturnCheckDeviceResult result=" + arg0);
    }

    /**
     * Enables the swipe button once the reader waits for a card, so the user can switch entry
     * modes only during a read.
     */
    @Override
    public void onWaitingForCard() {
        LogUtil2.debug("umsActivity onWaitingForCard");
        swipeButton.setEnabled(true);
    }

    @Override
    public void onReturnDeviceInfo(Hashtable<String, String> arg0) {

    }

    @Override
    public void onRequestTerminalTime() {

    }

    @Override
    public void onReturnPowerOffResult(boolean arg0) {

    }

    @Override
    public void onReturnDisableResult(boolean arg0) {

    }

    @Override
    public void onReturnEnableResult(boolean arg0) {

    }

    @Override
    public void onReturnPrintResult(UMSSwipeBasic.PrintInfoResult arg0) {

    }

    @Override
    public void onReturnEmvInfo(Hashtable<String, String> arg0) {

    }

    @Override
    public void onReturnMessage(String arg0) {

    }

    @Override
    public void onDevicePlugged() {

    }

    @Override
    public void onDeviceUnplugged() {

    }

    /**
     * Shares the deviceDisconnected flag with onDeviceDisconnected, so only one setup dialog
     * appears. Unlike that method, it leaves any pending timeout runnable in place.
     */
    @Override
    public void onNoDeviceDetected() {
        LogUtil2.debug("umsActivity onNoDeviceDetected 未检测到设备");
        if (!deviceDisconnected) {
            deviceDisconnected = true;
            showDeviceSetupDialog(R.string.umsmpospi_connectedSwipeMachineFail);
        }
    }

    @Override
    public void onReturnDeviceStatus(String arg0) {

    }

    /**
     * Returns the fragment's mContext as the context the reader driver works with.
     */
    @Override
    public Context getDelegateContext() throws Exception {
        return mContext;
    }

    /**
     * Called after a chip or contactless read to go online. It stores the reader's KSNs, IC data,
     * track and PIN values, and saves remarks for types other than 4, 12 and 6. Types 4 and 12
     * send the cancel request and type 17 the rate query. Types 1, 2, 5, 11, 16, 10, 14, 7, 6 and
     * 8 send nothing here. Any other type, for example 9 or 3, ends with an unknown-request error.
     */
    @Override
    public void onRequestOnlineProcess(Hashtable<String, String> outExtraInfo) {


        MySlf4jLog.info(logger, "##刷卡页面->发送交易请求。");
        LogUtil2.debug("umsActivity onRequestOnlineProcess");
        this.pbocKsn = outExtraInfo.get("pbocKsn");
        this.cardSeqNum = outExtraInfo.get("cardSeqNum");
        this.icData = outExtraInfo.get("icData");
        this.trackKsn = outExtraInfo.get("trackKsn");
        this.track2Data = outExtraInfo.get("encTrack2Ex");
        this.pinKsn = outExtraInfo.get("pinKsn");
        this.encPin = outExtraInfo.get("encPIN");

        if (transactionInfo.transactionType != 4 && transactionInfo.transactionType != 12 && transactionInfo.transactionType != 6) {
            saveIcRemarks(outExtraInfo);
        }

        // 发送交易请求
        int type = transactionInfo.transactionType;
        if (type == 4 || type == 12) {
            refundTransaction();
        } else if (type == 17) {
            queryForeignRate();
        } else if (type != 1 && type != 2 && type != 5 && type != 11 && type != 16 && type != 10
                && type != 14 && type != 7 && type != 6 && type != 8) {
            finishWithError(Const.SUB_CODE_PLATFORM.DEVICE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.FAIL_N.getCode(), MyApplication.getResString(R.string.umsmpospi_unknownRequest));
        }
    }

    /**
     * Stops and detaches the reader before the view goes away, so later reader callbacks do not
     * reach a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        if (swipeDevice != null) {
            swipeDevice.stop();
            swipeDevice.setDelegate(new UMSSwipeDelegateAdaptor(mContext));
        }
        super.onDestroyView();
    }

}
