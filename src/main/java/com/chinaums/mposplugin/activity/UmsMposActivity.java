/*
 * Hosts the payment plugin's entry screen: it reads a function code and its arguments from the
 * EXTRA_ARGS bundle of the launching intent, stores the merchant and terminal numbers in
 * SessionState, and routes each code either straight to a named page or through a network step
 * first. Most transaction codes call queryMerchantInfo, whose success callback fills the shared
 * MerchantInfo and then opens a page or runs revocation or pre-authorization cancellation, while
 * failures end the activity through finishWithResult. Codes 1007, 1010 and 1012 first run
 * uploadLogsAndSend on a background thread, which reports back to resultHandler on the main
 * thread, optionally posts a crash log with postErrorInfo, and then continues in dispatchFunction.
 * Scan results arrive in onActivityResult and lead to mobilePay, whose outcome either opens a
 * result page or returns a result bundle.
 */
package com.chinaums.mposplugin.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;

import com.chinaums.dnyfrgm.base.BaseActivity;
import com.chinaums.dnyfrgm.fw.PageSwitchParam;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.Base64Encoder;
import com.chinaums.mposplugin.CameraUtils2;
import com.chinaums.mposplugin.CommonUtil;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.DefaultRule;
import com.chinaums.mposplugin.DensityUtil2;
import com.chinaums.mposplugin.DeviceInfo;
import com.chinaums.mposplugin.DialogUtil;
import com.chinaums.mposplugin.LengthRule;
import com.chinaums.mposplugin.PrefUtil;
import com.chinaums.mposplugin.LogChecker;
import com.chinaums.mposplugin.NetCallback2;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.FieldValidator;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.GetMerchantInfoAction;
import com.chinaums.mposplugin.net.action.GetOrderInfoAction;
import com.chinaums.mposplugin.net.action.PostErrorInfoAction;
import com.chinaums.mposplugin.net.action.PreAuthCancelAction;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.chinaums.mposplugin.util.MySlf4jLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UmsMposActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the argument bundle; onCreate,
     * buildTransactionBundle and mobilePay each read it back from getIntent(), so every path works
     * on the same launch bundle.
     */
    public static final String EXTRA_ARGS = "extra_args";

    private static final Logger logger = LoggerFactory.getLogger(UmsMposActivity.class);

    /**
     * Set in onCreate to the decimal text of the launched function code, so 1004 becomes "1004";
     * being static, it is shared by all instances and keeps the value of the most recent launch.
     */
    public static String functionCode = "";

    public static String seq = "0";

    private Bundle argsBundle;

    /**
     * Request code 0x1000 (4096); onActivityResult acts only on results that carry this code.
     */
    public static final int CAPTURE_RESULT = 0x1000;

    /**
     * Checks originOrderId against DefaultRule and a LengthRule of 18. Both pre-authorization
     * cancel senders put originOrderId in the request only when it passes, and send
     * originMerOrderId instead when it fails, so exactly one of the two fields is set.
     */
    FieldValidator<String> originOrderIdValidator = new FieldValidator<String>("originOrderId").addRule(new DefaultRule()).addRule(
        new LengthRule(18));

    /**
     * Receives the outcome of the worker thread started by uploadLogsAndSend. It is built with the
     * no-argument constructor while the activity object is constructed, so it is bound to that
     * thread's looper, and handleMessage runs there, where it may open pages and send requests.
     */
    private Handler resultHandler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            String type = data.getString("type");
            // Type "0" means no log is uploaded, and the requested function continues at once.
            if ("0".equals(type)) {
                int functioncode = data.getInt("functioncode");
                Bundle args = data.getBundle("args");
                // The args bundle here is the same object that uploadLogsAndSend received, so keys
                // added to it earlier, such as PLUGIN_TYPE for 1007, are still present.
                dispatchFunction(functioncode, args);
            } else if ("1".equals(type)) {
                int functioncode = data.getInt("functioncode");
                Bundle args = data.getBundle("args");

                // Each device and log value from the message is copied into a request field in the
                // fixed pairing below, and postErrorInfo sends the request exactly as built here.
                PostErrorInfoAction.PostErrorInfoRequest request = new PostErrorInfoAction.PostErrorInfoRequest();
                request.errorCode = data.getString("phoneModel");
                request.errorMessage = data.getString("manufacturer");
                request.merchantId = data.getString("appVersion");
                request.termId = data.getString("osVersion");
                request.occurTime = data.getString("errType");
                String content = data.getString("log");
                // The log text is Base64-encoded from its bytes in the platform default charset; a
                // missing log is replaced by a fixed marker string, so this field is never null.
                if (content != null) {
                    request.appVersion = Base64Encoder.encode(content.getBytes());
                } else {
                    request.appVersion = "log content is null";
                }

                String fileName = data.getString("fileName");
                // Only the single-file forced branch of uploadLogsAndSend puts this flag, so it
                // falls back to false when the newest of several logs was picked.
                boolean isForceUploadUniqueFile = data.getBoolean("isForceUploadUniqueFile", false);

                // fileName tells postErrorInfo which file to delete after a successful upload.
                postErrorInfo(request, functioncode, args, fileName, isForceUploadUniqueFile);
            }
        };
    };

    /**
     * 按横竖屏标记调整屏幕方向.
     */
    private void adjustOrientation() {
        // No orientation request is made once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // AppFlags.isLandscape decides the wanted orientation, and setRequestedOrientation is
        // called only when the current configuration differs, so a screen that already matches is
        // left alone.
        if (AppFlags.isLandscape && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (!AppFlags.isLandscape && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void popPage() {
        // Orientation is reapplied before each pop and each open, so every page transition
        // re-enforces the current AppFlags.isLandscape setting.
        adjustOrientation();
        super.popPage();
    }

    @Override
    public Fragment openPage(PageSwitchParam switchParam) {
        adjustOrientation();
        return super.openPage(switchParam);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MySlf4jLog.debug(logger, "主页面OnCreate");
        DebugLog.debug("activity OnCreate start");

        super.onCreate(savedInstanceState);

        // The IMEI is read only for the debug log; any exception it throws is swallowed so that
        // startup continues.
        try {
            String imei = DeviceInfo.getImei(MyApplication.getContext());
            MySlf4jLog.debug(logger, "主页面 imei=[" + imei + "]");
        } catch (Exception e) {
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The stored width is the display width minus twice the pixel size of 20dp, which is the
        // width left after a 20dp margin on each side; the height is stored unchanged.
        PrefsStore.setScreenWidth(dm.widthPixels - 2 * DensityUtil2.dip2px(this, 20));
        PrefsStore.setScreenHeight(dm.heightPixels);

        // The launch bundle must be present, because saveMerchantInfo and the getInt below both
        // dereference it without a null check.
        argsBundle = getIntent().getBundleExtra(EXTRA_ARGS);

        saveMerchantInfo(argsBundle);
        // A missing functioncode defaults to 1000, which opens the order booking page.
        int functioncode = argsBundle.getInt("functioncode", 1000);

        functionCode = functioncode + "";
        showHeadOrNot(false, "");

        // Codes that need merchant data from the server go through queryMerchantInfo, whose
        // callback opens the page. Codes 1007, 1010 and 1012 go through uploadLogsAndSend first,
        // the rest open their page at once, and an unknown code only logs, with no page opened
        // here.
        switch (functioncode) {
            case 1000:// 下单
            {
                MySlf4jLog.info(logger, "接口调用->下单接口");
                // The raw launch bundle is handed to the page unchanged.
                openPage("page_book_order", argsBundle, PageSwitcherConst.AnimType.NONE);
                DebugLog.debug("插件下单");
                break;
            }

            case 1001: // 易POS支付
                MySlf4jLog.info(logger, "接口调用->支付接口");
                // 1001 checks the order's state on the server before the card page is opened; see
                // queryOrderPay.
                queryOrderPay(argsBundle);
                DebugLog.debug("易POS支付");
                break;

            case 1002:// 订单信息查询
                MySlf4jLog.info(logger, "接口调用->订单信息接口");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("订单信息查询");
                break;

            case 1003:// 补发签购单
                MySlf4jLog.info(logger, "接口调用->补发签购单");
                // Unlike the other direct cases, the resupply page gets a fresh bundle holding
                // only a TransactionInfo of type 3, with its order and contact fields copied from
                // the launch bundle.
                Bundle supplyInfo = buildTransactionBundle(null, 3);
                openPage("page_resupply_voucher", supplyInfo, PageSwitcherConst.AnimType.NONE);
                DebugLog.debug("补发签购单");
                break;

            case 1004:// 交易撤销接口
                MySlf4jLog.info(logger, "接口调用->交易撤销接口");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("交易撤销");
                break;

            case 1005:// 打印小票接口
                MySlf4jLog.info(logger, "接口调用->打印小票接口");
                openPage("page_print_bill", argsBundle, PageSwitcherConst.AnimType.NONE);
                DebugLog.debug("打印小票");
                break;

            case 1006:// 版本检查更新接口
                MySlf4jLog.info(logger, "接口调用->版本检查更新接口");
                openPage("page_check_version_update", argsBundle, PageSwitcherConst.AnimType.NONE);
                DebugLog.debug("版本检查更新");
                break;

            case 1007:// 连接易POS接口
                MySlf4jLog.info(logger, "接口调用->连接易POS接口");
                // PLUGIN_TYPE is written into the shared launch bundle before it is passed on, so
                // the device settings page that dispatchFunction later opens receives it.
                argsBundle.putString("PLUGIN_TYPE", "deviceConnect");
                // forceUpload is true only here, so a lone crash log is uploaded for 1007 but not
                // for 1010 or 1012.
                uploadLogsAndSend(this, functioncode, argsBundle, true);
                DebugLog.debug("连接易POS");
                break;

            case 1009:// 获取设备号接口
                MySlf4jLog.info(logger, "接口调用->获取设备号接口");
                openPage("page_get_device_info", argsBundle, PageSwitcherConst.AnimType.NONE);
                DebugLog.debug("获取设备号");
                break;

            case 1010: // 预授权
                MySlf4jLog.info(logger, "接口调用->预授权接口");
                // Pre-authorization reaches queryMerchantInfo only after the log step, through
                // dispatchFunction.
                uploadLogsAndSend(this, functioncode, argsBundle, false);
                DebugLog.debug("预授权");
                break;

            case 1011: // 预授权完成
                MySlf4jLog.info(logger, "接口调用->预授权完成接口");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("预授权完成");
                break;

            case 1012: // 一键支付
                MySlf4jLog.info(logger, "接口调用->一键支付接口");
                uploadLogsAndSend(this, functioncode, argsBundle, false);
                DebugLog.debug("易POS一键支付");
                break;

            case 1013: // 预授权撤销
                MySlf4jLog.info(logger, "接口调用->预授权撤销接口");
                DebugLog.debug("预授权撤销");
                queryMerchantInfo(functioncode, argsBundle);
                break;

            case 1014: // 预授权完成撤销
                MySlf4jLog.info(logger, "接口调用->预授权完成撤销接口");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("预授权完成撤销");
                break;

            case 1016: // 刷卡取卡号
                MySlf4jLog.info(logger, "接口调用->刷卡取卡号接口");
                TransactionInfo transactionInfo = new TransactionInfo();
                // 1016 needs no server call: it opens the swipe page with transaction type 9, IC
                // cards allowed, reversal off and a fixed orderId, all put into the launch bundle.
                transactionInfo.orderId = "122014062726708688";
                transactionInfo.supportICCard = true;
                transactionInfo.supportReversal = false;
                transactionInfo.transactionType = 9;
                transactionInfo.title = getResources().getString(R.string.umsmpospi_swipe_get_card_title);
                transactionInfo.hint = getResources().getString(R.string.umsmpospi_get_track_swipe_hint);
                argsBundle.putParcelable("TransactionInfo", transactionInfo);
                openPage("page_swipe_card", argsBundle, PageSwitcherConst.AnimType.NONE);
                DebugLog.info("易POS取卡号");
                break;

            case 1017: // 退货
                MySlf4jLog.info(logger, "接口调用->退货接口");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("插件联机退货 接口调用->退货接口");
                break;

            case 1018: // 余额查询
                MySlf4jLog.info(logger, "接口调用->余额查询接口");
                openPage("page_query_balance", argsBundle, PageSwitcherConst.AnimType.NONE);
                DebugLog.debug("余额查询");
                break;

            case 1019: // 查询打印
                MySlf4jLog.info(logger, "接口调用->查询打印接口");
                TransactionInfo transactionInfo1 = new TransactionInfo();
                // 1019 passes transaction type 15 and a title only, so every other TransactionInfo
                // field keeps its default.
                transactionInfo1.transactionType = 15;
                transactionInfo1.title = getResources().getString(R.string.umsmpospi_count_transaction);
                argsBundle.putParcelable("TransactionInfo", transactionInfo1);
                openPage("page_query_print", argsBundle, PageSwitcherConst.AnimType.NONE);
                DebugLog.debug("查询打印");
                break;

            case 1020: // 自助取款
                MySlf4jLog.info(logger, "接口调用->自助取款");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("自助取款");
                break;

            case 1021: // 外卡收单
                MySlf4jLog.info(logger, "接口调用->外卡收单");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("外卡收单");
                break;

            case 1024: // POS通退货
                MySlf4jLog.info(logger, "接口调用->POS通退货");
                queryMerchantInfo(functioncode, argsBundle);
                DebugLog.debug("POS通退货");
                break;

            default:
                MySlf4jLog.info(logger, "接口调用->不明接口。");
                break;
        }
    }

    /*
     * 保存商户号和终端号到 SessionState 中
     */
    private void saveMerchantInfo(Bundle args) {
        // Replaces the session's MerchantInfo with a new one holding only billsMID and billsTID;
        // queryMerchantInfo later reads this object back from SessionState and adds the server's
        // fields to it.
        String mid = args.getString("billsMID");
        String tid = args.getString("billsTID");

        MerchantInfo info = new MerchantInfo();
        info.merchantNo = mid;
        info.terminalNo = tid;

        SessionState.setMerchantInfo(info);
    }

    /**
     * Builds the JSON text sent as merchantSeq: every key of the bundle except sign, functioncode,
     * functionType, extension and ums_request, with nested bundles converted recursively. A nested
     * bundle stored under extension is dropped like the other excluded keys. A null bundle gives
     * null.
     */
    private String bundleToJson(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        // ums_request decides how booleans are written: when it is non-empty they become strings.
        // With ums_request "x", {amount:"100", isUseBankcard:true} yields
        // {"amount":"100","isUseBankcard":"true"}, and without it the value stays the JSON literal
        // true. Each nested bundle checks its own ums_request, not its parent's.
        String realRequest = bundle.getString("ums_request", "");

        JSONObject jSONObject = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Bundle && !key.equals("extension")) {
                    jSONObject.put(key, bundleToJson((Bundle) value));
                } else {
                    if (!key.equals("sign") && !key.equals("functioncode") && !key.equals("functionType")
                        && !key.equals("extension") && !key.equals("ums_request")) {
                        if (!CommonUtil.isNotEmpty(realRequest) || !(value instanceof Boolean)) {
                            jSONObject.put(key, value);
                        } else {
                            jSONObject.put(key, String.valueOf(value));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException only prints its stack trace, and the keys added before it are still
            // returned.
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    private void queryMerchantInfo(final int functioncode, final Bundle args) {
        GetMerchantInfoAction.Request request = new GetMerchantInfoAction.Request();

        // The caller's sign value is sent as deviceSeq, and the filtered JSON of the same bundle,
        // which leaves sign out, is sent as merchantSeq.
        request.deviceSeq = args.getString("sign", "");
        String signValue = bundleToJson(args);

        DebugLog.debug("queryMerchantInfo-->signValue=" + signValue);
        request.merchantSeq = signValue;

        // 添加signature字段
        if ("FOREIGNCARD".equalsIgnoreCase(args.getString("payType"))) {
            // signature is set to "2" only when payType is FOREIGNCARD, matched ignoring case;
            // otherwise it keeps the request's default.
            request.signature = "2";
        }

        showLoading(MyApplication.getResString(R.string.umsmpospi_connectInternet), false, getLoadingListener());

        // start is captured once, so that each callback can log the time elapsed since the request
        // was built.
        long start = System.currentTimeMillis();

        NetManager.TIMEOUT timeout = NetManager.TIMEOUT.NORMAL;
        NetCallback2 callback = new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse res) {
                DialogUtil.dismissLoading();
                MySlf4jLog.debug(logger, "收银台插件主Activity->商户信息查询：成功。交易类型" + functioncode + CommonUtil.elapsedSince(start));

                GetMerchantInfoAction.Response response = (GetMerchantInfoAction.Response) res;

                // The server's fields are written onto the MerchantInfo that saveMerchantInfo
                // stored, so billsMID and billsTID are kept; mobilePay later reads remark from
                // this object as its cardSeqNo.
                MerchantInfo info = SessionState.getMerchantInfo();
                info.feeRate = response.isSupportSignatureLess;
                info.limit = response.supportSignatureLessAmount;
                info.merchantName = response.paperSign;
                info.remark = response.secuityCode;
                info.extras = response.verifyElementsList;
                SessionState.setMerchantInfo(info);

                // The qPassPayParams values are read with defaults: isNeedPIN true, the three
                // other flags false and qpsLimit 0. Any exception here leaves the remaining fields
                // as they were, and the flow continues to the routing below.
                try {
                    HashMap<String, Object> qpassMap = response.qPassPayParams;
                    info.signRequired = CommonUtil.getBoolean(qpassMap, "isNeedPIN", true);
                    info.printEnabled = CommonUtil.getBoolean(qpassMap, "isUseCDCVM", false);// 是否使用CDCVM
                    info.debugMode = CommonUtil.getBoolean(qpassMap, "isUseBINA", false);// 是否使用Bin_A
                    info.offlineEnabled = CommonUtil.getBoolean(qpassMap, "isUseBINB", false);// 是否使用Bin_B
                    info.retryCount = CommonUtil.getInt(qpassMap, "qpsLimit", 0);// qps交易限制次数上限

                } catch (Exception e) {

                }

                DebugLog.debug("queryMerchantInfo-->onSuccess");

                // Only "1" and "0" change the flag and its stored preference; any other value,
                // null included, leaves both as they were.
                String isAllowLocNull = response.isAllowLocNull;
                if ("1".equals(isAllowLocNull)) {

                    AppFlags.isAllowLocNull = true;
                    PrefUtil.put(MyApplication.getContext(), MyApplication.getLocNullKey(), "1");

                } else if ("0".equals(isAllowLocNull)) {

                    AppFlags.isAllowLocNull = false;
                    PrefUtil.put(MyApplication.getContext(), MyApplication.getLocNullKey(), "0");
                }

                // Routes by the code captured when the request was sent; 1010 and 1012 arrive here
                // by way of dispatchFunction, and every other caller comes straight from onCreate.
                switch (functioncode) {
                    case 1002:// 订单信息查询
                        openPage("page_query_order", args, PageSwitcherConst.AnimType.NONE);
                        DebugLog.debug("订单信息查询");
                        break;

                    case 1004:// 交易撤销接口

                        // Revocation builds its TransactionInfo from the same args and picks its
                        // page by payType; see revokeTransaction.
                        revokeTransaction(args);
                        DebugLog.debug("交易撤销");
                        break;

                    case 1010: // 预授权
                        openPage("page_pre_auth", args, PageSwitcherConst.AnimType.NONE);
                        DebugLog.debug("预授权");
                        break;

                    case 1011:// 预授权完成
                        openPage("page_pre_auth_complete", args, PageSwitcherConst.AnimType.NONE);
                        DebugLog.debug("预授权完成");
                        break;

                    case 1012: // 易POS一键支付
                        openPage("page_book_and_pay", args, PageSwitcherConst.AnimType.NONE);
                        DebugLog.debug("一键支付");
                        break;

                    case 1013:// 预授权撤销
                        // With isUseBankcard true, the cancellation needs a card: the swipe page
                        // gets transaction type 7 and the original order, merchant order and
                        // authorization numbers. Otherwise preAuthCancel sends the request
                        // directly, without reading a card.
                        if (args.getBoolean("isUseBankcard", false)) {
                            TransactionInfo transactionInfo = new TransactionInfo();
                            transactionInfo.supportICCard = true;
                            transactionInfo.title = getResources().getString(R.string.umsmpospi_pre_auth_cancel);

                            transactionInfo.orderId = args.getString("originOrderId");
                            transactionInfo.merOrderId = args.getString("originMerOrderId");
                            transactionInfo.authNo = args.getString("originAuthNo");
                            transactionInfo.operator = args.getString("operator");
                            transactionInfo.memo = args.getString("memo");
                            transactionInfo.signMobileNo = args.getString("consumerPhone");
                            transactionInfo.signEmailNo = args.getString("consumerEmail");

                            transactionInfo.transactionType = 7;
                            transactionInfo.msgType = "29905543";

                            args.putParcelable("TransactionInfo", transactionInfo);
                            openPage("page_swipe_card", args, PageSwitcherConst.AnimType.NONE);
                        } else {
                            preAuthCancel(args);
                        }

                        DebugLog.debug("预授权撤销");
                        break;

                    case 1014: // 预授权完成撤销
                        // Same split as 1013, with transaction type 8 and the completion-cancel
                        // title; the direct path is preAuthCompleteCancel.
                        if (args.getBoolean("isUseBankcard", false)) {
                            TransactionInfo transactionInfo = new TransactionInfo();
                            transactionInfo.supportICCard = true;
                            transactionInfo.title = getResources().getString(R.string.umsmpospi_pre_auth_fin_cancel);

                            transactionInfo.msgType = "29906543";
                            transactionInfo.orderId = args.getString("originOrderId");
                            transactionInfo.authNo = args.getString("originAuthNo");
                            transactionInfo.operator = args.getString("operator");
                            transactionInfo.memo = args.getString("memo");
                            transactionInfo.merOrderId = args.getString("originMerOrderId");
                            transactionInfo.signMobileNo = args.getString("consumerPhone");
                            transactionInfo.signEmailNo = args.getString("consumerEmail");

                            transactionInfo.transactionType = 8;

                            args.putParcelable("TransactionInfo", transactionInfo);
                            openPage("page_swipe_card", args, PageSwitcherConst.AnimType.NONE);
                        } else {
                            preAuthCompleteCancel(args);
                        }
                        DebugLog.debug("预授权完成撤销");
                        break;

                    case 1017: // 退货
                        // refundChannel BSCANC, matched ignoring case, routes to the same booking
                        // page as 1024; any other or missing channel opens the card refund page.
                        if (!"BSCANC".equalsIgnoreCase(args.getString("refundChannel", ""))) {
                            openPage("page_refund", args, PageSwitcherConst.AnimType.NONE);
                            DebugLog.debug("退货");
                        } else {
                            openPage("page_pos_pay_refund_book_order", args, PageSwitcherConst.AnimType.NONE);
                            DebugLog.debug("POS通退货");
                        }

                        break;

                    case 1020:// 自助取款

                        TransactionInfo transactionInfo = new TransactionInfo();

                        transactionInfo.operator = args.getString("operator");
                        transactionInfo.signMobileNo = args.getString("consumerPhone");
                        transactionInfo.memo = args.getString("memo");
                        transactionInfo.merOrderId = args.getString("merOrderId");
                        transactionInfo.merOrderDesc = args.getString("merOrderDesc");
                        transactionInfo.operator = args.getString("operator");
                        // amount is parsed from text and integer-divided by 100, so "12345"
                        // becomes 123. A null or non-numeric amount makes parseLong throw a
                        // NumberFormatException inside this callback.
                        transactionInfo.amount = Long.parseLong(args.getString("amount")) / 100;

                        transactionInfo.msgType = "29903554";
                        transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_withdrawTitle);
                        transactionInfo.siginTitle = MyApplication.getResString(R.string.umsmpospi_withdraw);
                        transactionInfo.transactionType = 16;
                        transactionInfo.supportICCard = true;
                        transactionInfo.supportReversal = false;
                        transactionInfo.supportQpass = true;
                        transactionInfo.hint = MyApplication.getResString(R.string.umsmpospi_pay_with_ic_hint);

                        args.putParcelable("TransactionInfo", transactionInfo);
                        openPage("page_withdraw_order", args, PageSwitcherConst.AnimType.NONE);
                        DebugLog.debug("自助取款");
                        break;
                    case 1021: // 外卡收单
                        openPage("page_foreign_card_book_order", args, PageSwitcherConst.AnimType.NONE);
                        DebugLog.debug("外卡收单");
                        break;

                    case 1024: // POS通退货
                        openPage("page_pos_pay_refund_book_order", args, PageSwitcherConst.AnimType.NONE);
                        DebugLog.debug("外卡收单");
                        break;

                }
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->商户信息查询：失败。" + " errorCode=" + errorCode + " errorMsg="
                    + errorMsg + CommonUtil.elapsedSince(start));
                DialogUtil.dismissLoading();

                // A non-empty errorCode counts as a business error answered by the server,
                // reported with the REMOTE platform code and the server's own code and message. An
                // empty one is treated as a network failure with FAIL_NETWORK_N and the APP
                // platform code. Either way, the activity ends with the type that
                // mapFunctionToType gives, so 1013 gives 7.
                if (CommonUtil.isNotEmpty(errorCode)) {
                    finishWithResult(mapFunctionToType(functioncode), Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);

                } else {

                    finishWithResult(mapFunctionToType(functioncode), Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(), errorMsg);
                }

            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->商户信息查询：超时。" + CommonUtil.elapsedSince(start));
                DialogUtil.dismissLoading();

                // A timeout produces the same network-error result as an empty error code, with
                // the connect-timeout text as its message.
                finishWithResult(mapFunctionToType(functioncode), Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                    Const.SUB.FAIL_NETWORK_N.getCode(),
                    MyApplication.getResString(R.string.umsmpospi_connect_timeout));
            }

        };
        NetManager.sendWithDialog(this, request, timeout, GetMerchantInfoAction.Response.class, false, callback);
    }

    /**
     * Ends the flow with an error result: it builds the ums_response JSON for the given
     * transaction type, lets ResponseBuilder rework the bundle for network or business errors, and
     * hands the bundle to returnPayResult. The second argument is stored as
     * responseParam.responseTime, and every caller in this class passes a SUB_CODE_PLATFORM code
     * there. It always returns true.
     */
    private boolean finishWithResult(int transactionType, String responseTime, String code, String msg, String subCode,
        String subMsg) {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.resultDesc = subMsg;
        transactionInfo.transactionType = transactionType;
        Bundle bundle = new Bundle();
        ResponseParam responseParam = new ResponseParam();
        responseParam.responseTime = responseTime;

        bundle.putString("ums_response",
            ResponseBuilder.build(Const.Transaction.parseTransaction(transactionInfo.transactionType),
                responseParam, null, code, msg, subCode, subMsg));
        // Main codes other than NETWORK_ERROR and BUSNESS_ERROR keep the bundle that holds only
        // ums_response; the two error builders receive that bundle with ums_response already in
        // it.
        switch (Const.MAIN.parseMAIN(code)) {
            case NETWORK_ERROR:
                bundle = ResponseBuilder.networkError(bundle, transactionInfo.transactionType, transactionInfo.resultDesc);
                break;
            case BUSNESS_ERROR:
                bundle = ResponseBuilder.businessError(transactionInfo, bundle);
                break;
            default:
                break;
        }

        returnPayResult(bundle);
        return true;
    }

    /**
     * Fills a TransactionInfo for the given transaction type, creating one when null is passed,
     * and wraps it alone in a new bundle. The shared fields come from the launch bundle rather
     * than from a caller's args, so this relies on EXTRA_ARGS being present.
     */
    private Bundle buildTransactionBundle(TransactionInfo transactionInfo, int transactionType) {
        Bundle bundle = getIntent().getBundleExtra(EXTRA_ARGS);
        if (transactionInfo == null) {
            transactionInfo = new TransactionInfo();
        }
        // isShowEVoucherPage defaults to true when the caller did not set it.
        transactionInfo.isShowEVoucherPage = bundle.getBoolean("isShowEVoucherPage", true);

        transactionInfo.transactionType = transactionType;
        // Types 1, 2 and 11 share the acquiring title; 3 marks a reprint and copies order and
        // contact fields; 4 marks a revocation; 5 to 8 and 10 set only a title. Any other type,
        // such as 9 or 12, keeps whatever title the passed object already had.
        switch (transactionType) {
            case 1:
            case 2:
            case 11:
                transactionInfo.saleSlipFavorite = bundle.getString("saleSlipFavorite");
                transactionInfo.title = getResources().getString(R.string.umsmpospi_mechant_aquire);
                break;
            case 3:
                transactionInfo.saleSlipFavorite = bundle.getString("saleSlipFavorite");
                transactionInfo.orderId = bundle.getString("orderId");
                transactionInfo.merOrderId = bundle.getString("merOrderId");
                transactionInfo.signMobileNo = bundle.getString("consumerPhone");
                transactionInfo.signEmailNo = bundle.getString("consumerEmail");

                transactionInfo.title = getResources().getString(R.string.umsmpospi_resupply_voucher);
                transactionInfo.isReprint = true;
                break;
            case 4:
                transactionInfo.saleSlipFavorite = bundle.getString("saleSlipFavorite");
                transactionInfo.title = getResources().getString(R.string.umsmpospi_cancel_transaction);
                transactionInfo.isRevocation = true;
                break;
            case 5:
                transactionInfo.title = getResources().getString(R.string.umsmpospi_pre_auth);

                break;
            case 6:
                transactionInfo.title = getResources().getString(R.string.umsmpospi_pre_auth_complete);
                break;

            case 7:
                transactionInfo.title = getResources().getString(R.string.umsmpospi_pre_auth_cancel);
                break;

            case 8:
                transactionInfo.title = getResources().getString(R.string.umsmpospi_pre_auth_fin_cancel);
                break;

            case 10:
                transactionInfo.title = getResources().getString(R.string.umsmpospi_refund);
                break;
        }

        Bundle transactionBundle = new Bundle();
        transactionBundle.putParcelable("TransactionInfo", transactionInfo);
        return transactionBundle;
    }

    /**
     * Builds the revocation TransactionInfo from the caller's args and opens the page that matches
     * the payment type: POSMPAY, matched ignoring case, goes to the mobile-pay revocation page and
     * everything else goes to the swipe page.
     */
    private void revokeTransaction(Bundle args) {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.orderId = args.getString("orderId");
        transactionInfo.operator = args.getString("operator");
        transactionInfo.memo = args.getString("memo");
        transactionInfo.merOrderId = args.getString("merOrderId");

        // Prepaid card revocations use transaction type 12 with their own message type and carry
        // orgCode; every other payType is type 4.
        if ("PREPAIDCARD".equalsIgnoreCase(args.getString("payType"))) {
            transactionInfo.msgType = "50021365";
            transactionInfo.orgCode = args.getString("orgCode");
            transactionInfo.transactionType = 12;

        } else {
            transactionInfo.msgType = "51000540";
            transactionInfo.transactionType = 4;
        }

        // The fields below apply to both kinds of revocation, and the TransactionInfo is stored in
        // the shared args bundle before the page opens.
        transactionInfo.isShowEVoucherPage = args.getBoolean("isShowEVoucherPage", true);
        transactionInfo.saleSlipFavorite = args.getString("saleSlipFavorite");
        transactionInfo.title = MyApplication.getResString(R.string.umsmpospi_cancel_transaction);
        transactionInfo.supportICCard = true;
        transactionInfo.supportReversal = false;
        transactionInfo.signMobileNo = args.getString("consumerPhone");
        transactionInfo.signEmailNo = args.getString("consumerEmail");
        transactionInfo.hint = MyApplication.getResString(R.string.umsmpospi_pay_with_ic_hint);

        args.putParcelable("TransactionInfo", transactionInfo);
        DebugLog.debug("交易撤销--》" + args.getString("payType"));
        if ("POSMPAY".equalsIgnoreCase(args.getString("payType"))) {
            openPage("page_mobile_pay_revocation", args, PageSwitcherConst.AnimType.NONE);
        } else {
            openPage("page_swipe_card", args, PageSwitcherConst.AnimType.NONE);
        }
    }

    /**
     * Sends the cancel request for a completed pre-authorization without reading a card, and on
     * success shows the electronic voucher with transaction type 8; errors and timeouts end the
     * activity through finishWithResult with the same type.
     */
    private void preAuthCompleteCancel(Bundle args) {
        PreAuthCancelAction.PreAuthCancelRequest request = new PreAuthCancelAction.PreAuthCancelRequest();
        request.billsMid = args.getString("billsMID");
        request.billsTid = args.getString("billsTID");

        // originOrderId校验通过时使用originOrderId，否则使用originMerOrderId。
        if (!originOrderIdValidator.validate(args.getString("originOrderId"))) {
            request.originMerOrderId = args.getString("originMerOrderId");
        } else {
            request.originOrderId = args.getString("originOrderId");
        }

        // This sender sets msgType explicitly, whereas preAuthCancel leaves it at the request's
        // default; apart from that the two requests are filled the same way.
        request.msgType = "29906543";
        request.originAuthNo = args.getString("originAuthNo");
        request.operator = args.getString("operator");
        request.memo = args.getString("memo");

        long start = System.currentTimeMillis();

        NetManager.TIMEOUT timeout = NetManager.TIMEOUT.NORMAL;
        NetCallback2 callback = new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->预授权完成撤销：成功。" + CommonUtil.elapsedSince(start));

                PayResponse payResponse = (PayResponse) res;
                TransactionInfo transactionInfo = new TransactionInfo();
                transactionInfo.orderId = payResponse.orderId;
                transactionInfo.payResponse = payResponse;
                transactionInfo.supportQpass = false;

                // payResponse.amount must be numeric text, since parseLong throws on null or on
                // any other text.
                transactionInfo.amount = Long.parseLong(payResponse.amount);

                // Contact details come from argsBundle, the launch bundle, which is the same
                // object that onCreate passed through queryMerchantInfo as args.
                transactionInfo.signMobileNo = argsBundle.getString("consumerPhone");
                transactionInfo.signEmailNo = argsBundle.getString("consumerEmail");

                // buildTransactionBundle adds the type-8 title and the voucher flags from the
                // launch bundle to this same object before the voucher page opens.
                Bundle bundle = buildTransactionBundle(transactionInfo, 8);
                bundle.putParcelable("TransactionInfo", transactionInfo);
                openPage("page_electric_voucher", bundle, PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->预授权完成撤销：失败。" + " errorCode=" + errorCode + " errorMsg="
                    + errorMsg + CommonUtil.elapsedSince(start));

                // An empty errorCode is reported as a network timeout, using FAIL_NETWORK_T and
                // the trade-timeout text, whereas queryMerchantInfo reports the same case with
                // FAIL_NETWORK_N.
                if (CommonUtil.isNotEmpty(errorCode)) {
                    finishWithResult(8,
                        Const.SUB_CODE_PLATFORM.REMOTE.getCode(), Const.MAIN.BUSNESS_ERROR.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);
                } else {
                    finishWithResult(8,
                        Const.SUB_CODE_PLATFORM.APP.getCode(), Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_T.getCode(),
                        getResources().getString(R.string.umsmpospi_tradeTimeOut));
                }
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->预授权完成撤销：超时。" + CommonUtil.elapsedSince(start));
                finishWithResult(8, Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                    Const.SUB.FAIL_NETWORK_T.getCode(), getResources().getString(R.string.umsmpospi_tradeTimeOut));
            }
        };
        NetManager.send(this, request, timeout, PayResponse.class, callback);
    }

    /**
     * Same flow as preAuthCompleteCancel, for a pre-authorization that was never completed: every
     * outcome uses transaction type 7, and the request's msgType is left unset.
     */
    private void preAuthCancel(Bundle args) {

        PreAuthCancelAction.PreAuthCancelRequest request = new PreAuthCancelAction.PreAuthCancelRequest();
        request.billsMid = args.getString("billsMID");
        request.billsTid = args.getString("billsTID");

        // originOrderId校验通过时使用originOrderId，否则使用originMerOrderId。
        if (!originOrderIdValidator.validate(args.getString("originOrderId"))) {
            request.originMerOrderId = args.getString("originMerOrderId");
        } else {
            request.originOrderId = args.getString("originOrderId");
        }

        request.originAuthNo = args.getString("originAuthNo");
        request.operator = args.getString("operator");
        request.memo = args.getString("memo");

        long start = System.currentTimeMillis();

        NetManager.TIMEOUT timeout = NetManager.TIMEOUT.NORMAL;
        NetCallback2 callback = new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->预授权撤销：成功。" + CommonUtil.elapsedSince(start));

                PayResponse payResponse = (PayResponse) res;
                TransactionInfo transactionInfo = new TransactionInfo();
                transactionInfo.orderId = payResponse.orderId;
                transactionInfo.supportQpass = false;
                transactionInfo.payResponse = payResponse;
                transactionInfo.amount = Long.parseLong(payResponse.amount);

                transactionInfo.signMobileNo = argsBundle.getString("consumerPhone");
                transactionInfo.signEmailNo = argsBundle.getString("consumerEmail");

                // The voucher bundle is built for type 7, which gives it the pre-authorization
                // cancel title.
                Bundle bundle = buildTransactionBundle(transactionInfo, 7);
                bundle.putParcelable("TransactionInfo", transactionInfo);
                openPage("page_electric_voucher", bundle, PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->预授权撤销：失败。" + " errorCode=" + errorCode + " errorMsg="
                    + errorMsg + CommonUtil.elapsedSince(start));

                if (CommonUtil.isNotEmpty(errorCode)) {
                    finishWithResult(7, Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                        Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMsg);
                } else {
                    finishWithResult(7, Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_T.getCode(), getResources().getString(R.string.umsmpospi_tradeTimeOut));
                }
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->预授权撤销：超时。" + CommonUtil.elapsedSince(start));
                finishWithResult(7, Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                    Const.SUB.FAIL_NETWORK_T.getCode(), getResources().getString(R.string.umsmpospi_tradeTimeOut));
            }
        };
        NetManager.send(this, request, timeout, PayResponse.class, callback);
    }

    // 查询订单，支付
    private void queryOrderPay(final Bundle args) {
        // Looks the order up by orderId and merOrderId with an empty queryType before any card is
        // read; the response is cast to ThirdPartyGetOrderInfoAction.Response, the class passed to
        // NetManager.send below.
        GetOrderInfoAction.Request request = new GetOrderInfoAction.Request();
        request.orderId = args.getString("orderId");
        request.merOrderId = args.getString("merOrderId");
        request.queryType = "";

        long start = System.currentTimeMillis();

        NetManager.TIMEOUT timeout = NetManager.TIMEOUT.NORMAL;

        NetCallback2 callback = new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse res) {

                ThirdPartyGetOrderInfoAction.Response orderInfoRes = (ThirdPartyGetOrderInfoAction.Response) res;
                String orderState = orderInfoRes.orderState;
                // Only states "0" and "2" continue to payment; any other value, null included,
                // returns a havetopay result, and no card page opens.
                if (!"2".equals(orderState) && !"0".equals(orderState)) {
                    MySlf4jLog.debug(logger, "收银台插件主Activity->订单支付：成功，已经支付过" + CommonUtil.elapsedSince(start));

                    Bundle alreadyPaidResult = new Bundle();
                    alreadyPaidResult.putString("resultStatus", "havetopay");
                    alreadyPaidResult.putString("resultInfo", getResources().getString(R.string.umsmpospi_order_have_to_pay));
                    returnPayResult(alreadyPaidResult);
                } else {
                    MySlf4jLog.debug(logger, "收银台插件主Activity->订单支付：成功。" + CommonUtil.elapsedSince(start));

                    TransactionInfo transactionInfo = new TransactionInfo();
                    transactionInfo.supportICCard = true;
                    transactionInfo.supportReversal = false;

                    transactionInfo.orderId = args.getString("orderId");
                    // The payment is transaction type 1, with IC cards allowed and reversal off,
                    // stored in the caller's args.
                    transactionInfo.msgType = "21000540";
                    transactionInfo.merOrderId = args.getString("merOrderId");
                    transactionInfo.transactionType = 1;
                    transactionInfo.title = getResources().getString(R.string.umsmpospi_mechant_aquire);
                    transactionInfo.hint = getResources().getString(R.string.umsmpospi_pay_with_ic_hint);

                    args.putParcelable("TransactionInfo", transactionInfo);

                    openPage("page_swipe_card", args, PageSwitcherConst.AnimType.NONE);
                }
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->订单支付：失败。" + " errorCode=" + errorCode + " errorMsg="
                    + errorMsg + CommonUtil.elapsedSince(start));
                // Errors and timeouts both return a fail result of type 1 built from the original
                // args; the error path passes the server's message and the timeout path a fixed
                // text.
                Bundle bundle = ResponseBuilder.failResult(args, 1, errorMsg);
                returnPayResult(bundle);
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->订单支付：超时" + CommonUtil.elapsedSince(start));
                Bundle bundle = ResponseBuilder.failResult(args, 1, MyApplication.getResString(R.string.umsmpospi_error_memo));
                returnPayResult(bundle);
            }
        };

        NetManager.send(this, request, timeout, ThirdPartyGetOrderInfoAction.Response.class, callback);
    }

    /**
     * Shows a loading dialog, then on a new thread decides whether a crash log should be reported
     * before the function continues. The thread does not touch the UI: it packs its decision into
     * a message for resultHandler, type "0" to continue at once or type "1" with the report data.
     * dispatchFunction is what dismisses the dialog, whichever route is taken.
     */
    private void uploadLogsAndSend(final Context context, final int functioncode, final Bundle args,
        final boolean forceUpload) {

        DialogUtil.showLoading(context, MyApplication.getResString(R.string.umsmpospi_connectInternet), false);

        new Thread(new Runnable() {

            @Override
            public void run() {

                final Bundle bundle = new Bundle();
                // logType collects the error categories found, joined with "|" in the order 3, 2,
                // 1; a log with type-3 lines and a type-1 hit gives "3|1".
                final StringBuffer logType = new StringBuffer();
                Message msg = resultHandler.obtainMessage();

                boolean isNeedUpload = false;
                File logFile = null;
                try {
                    String[] ss = listCrashLogs(context);
                    // With two or more crash logs, the name that sorts last is chosen, so from
                    // app.cr and app.cr.2 it picks app.cr.2. A single log is used only when
                    // forceUpload is true; no logs, or one log without force, leaves logFile null.
                    if (ss != null && ss.length > 1) {
                        // 按文件名排序，取最后一个日志文件
                        TreeSet<String> ts = new TreeSet<String>();
                        ts.addAll(Arrays.asList(ss));

                        logFile = new File(MyApplication.getLogDir(), ts.last());
                        bundle.putString("fileName", ts.last());
                        isNeedUpload = true;

                    } else if (ss != null && ss.length == 1 && forceUpload) {
                        bundle.putString("fileName", ss[0]);
                        logFile = new File(MyApplication.getLogDir(), ss[0]);

                        bundle.putBoolean("isForceUploadUniqueFile", forceUpload);
                        isNeedUpload = true;
                    } else if (ss == null) {
                        isNeedUpload = false;
                    }
                } catch (Exception e) {
                    DebugLog.warn("get crash logfile error msg=" + e.getLocalizedMessage());
                    MySlf4jLog.debug(logger, "get crash logfile error msg=" + e.getLocalizedMessage());
                    isNeedUpload = false;
                }

                // Without a chosen file, the function continues at once through a type "0"
                // message.
                if (logFile == null || !isNeedUpload) {
                    bundle.putString("type", "0");
                    bundle.putInt("functioncode", functioncode);
                    bundle.putBundle("args", args);
                    msg.setData(bundle);
                    resultHandler.sendMessage(msg);
                    return;
                }

                // build post args
                String phoneModel = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                // "1.0.0" is kept if the version lookup throws.
                String appVersion = "1.0.0";
                try {
                    appVersion = AppVersion.getVersionName();
                } catch (Exception e1) {
                }

                String fingerprint = Build.FINGERPRINT;
                String osVersion = "";
                // Build.FINGERPRINT is cut to its first 90 characters, so a 120-character
                // fingerprint sends 90 of them and a shorter one is sent whole.
                if (fingerprint.length() > 90) {
                    osVersion = fingerprint.substring(0, 90);
                } else {
                    osVersion = fingerprint;
                }

                String log = "";
                boolean isUploadLog = true;
                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(logFile)));
                    String line;
                    StringBuffer sb = new StringBuffer();
                    int lines = 0;
                    // LogChecker is reset before the scan, fed every line through check, and asked
                    // hasType1 and hasType2 only after the whole file has been read.
                    LogChecker.reset();
                    while ((line = br.readLine()) != null) {
                        lines++;
                        // "3" is appended at most once, on the first line that matches.
                        if (LogChecker.matchesType3(line) && logType.toString().indexOf("3") == -1) {
                            logType.append("3");
                        }
                        LogChecker.check(line);

                        sb.append(line + "\n");
                    }

                    // Files shorter than 15 lines are not uploaded: a 14-line file leads to a type
                    // "0" message and stays on disk, while a 15-line file is sent.
                    if (lines >= 15) {
                        isUploadLog = true;
                        log = sb.toString();
                    } else {
                        isUploadLog = false;
                        DebugLog.warn("日志内容太少，本次不必上传");
                    }

                    br.close();
                } catch (Exception e) {
                    // Any read failure also falls back to continuing without an upload.
                    isUploadLog = false;
                    DebugLog.warn("upload logs error msg=" + e.getMessage());
                }
                if (!isUploadLog) {
                    bundle.putString("type", "0");
                    bundle.putInt("functioncode", functioncode);
                    bundle.putBundle("args", args);
                    msg.setData(bundle);
                    resultHandler.sendMessage(msg);
                } else {
                    bundle.putString("type", "1");
                    bundle.putInt("functioncode", functioncode);
                    bundle.putBundle("args", args);
                    bundle.putString("phoneModel", phoneModel);
                    bundle.putString("manufacturer", manufacturer);
                    bundle.putString("appVersion", appVersion);
                    bundle.putString("osVersion", osVersion);
                    bundle.putString("log", log);

                    // Categories 2 and 1 get a "|" separator only when something already precedes
                    // them, so the string never starts with "|"; with no category at all, errType
                    // is an empty string.
                    if (LogChecker.hasType2()) {
                        if (logType.toString().length() > 0) {
                            logType.append("|2");
                        } else {
                            logType.append("2");
                        }
                    }
                    if (LogChecker.hasType1()) {
                        if (logType.toString().length() > 0) {
                            logType.append("|1");
                        } else {
                            logType.append("1");
                        }
                    }

                    bundle.putString("errType", logType.toString());

                    msg.setData(bundle);
                    resultHandler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * Lists the names in the log directory that end in .cr or contain .cr., such as app.cr and
     * app.cr.1. File.list returns null when the directory cannot be listed, and uploadLogsAndSend
     * treats that as having no logs.
     */
    private String[] listCrashLogs(Context context) {
        File file = new File(MyApplication.getLogDir() + File.separator);
        return file.list(new FilenameFilter() {
            public boolean accept(File dir, String fileName) {
                if (fileName.endsWith(".cr") || fileName.contains(".cr.")) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posts the crash report with the SLOW timeout and then continues with dispatchFunction
     * whether the post succeeds, fails or times out, so a failed upload does not stop the
     * requested function; only success removes the uploaded file.
     */
    private void postErrorInfo(final PostErrorInfoAction.PostErrorInfoRequest request, final int functionCode,
        final Bundle args, final String fileName, final boolean forceUpload) {
        long start = System.currentTimeMillis();

        NetManager.TIMEOUT timeout = NetManager.TIMEOUT.SLOW;
        NetCallback2 callback = new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->发送错误报告到服务器：成功。" + CommonUtil.elapsedSince(start));

                // Deletion and log reinitialization run on their own thread, while
                // dispatchFunction proceeds on this one without waiting for them.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean reinitLog = false;
                        try {
                            File logFile = new File(MyApplication.getLogDir(), fileName);
                            // Any exception from the deletion is ignored, and the finally block
                            // still decides on reinitialization.
                            logFile.delete();
                        } catch (Exception e) {
                        } finally {
                            // 标记文件不存在或强制上传时重新初始化日志
                            if (!(new File(MyApplication.getLogDir() + MyApplication.getLogName() + ".cr")).exists()
                                || forceUpload) {
                                reinitLog = true;
                            } else {
                                reinitLog = false;
                            }

                            // Logging is reinitialized when the .cr file named from the log
                            // directory and log name no longer exists, or when a single file was
                            // force-uploaded.
                            if (reinitLog) {
                                MyApplication.initLog();
                            }
                        }
                    }
                });
                thread.start();

                dispatchFunction(functionCode, args);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->发送错误报告到服务器：失败。" + " errorCode=" + errorCode
                    + " errorMsg=" + errorMsg + CommonUtil.elapsedSince(start));

                // Failure and timeout skip the deletion, so the log file stays on disk.
                dispatchFunction(functionCode, args);
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->发送错误报告到服务器：超时。" + CommonUtil.elapsedSince(start));
                dispatchFunction(functionCode, args);
            }

        };
        NetManager.sendWithDialog(this, request, timeout, PostErrorInfoAction.PostErrorInfoResponse.class, false, callback);

    }

    /**
     * Continues a function after the log step and first closes the loading dialog that
     * uploadLogsAndSend opened. 1007 opens the device settings page with transaction type 18; 1010
     * and 1012 go on to queryMerchantInfo; any other code only closes the dialog.
     */
    private void dispatchFunction(int functioncode, Bundle args) {
        DialogUtil.dismissLoading();

        switch (functioncode) {
            case 1007: // 连接易POS
                TransactionInfo transactionInfo = new TransactionInfo();
                transactionInfo.transactionType = 18;
                args.putParcelable("TransactionInfo", transactionInfo);
                openPage("page_device_setting", args, PageSwitcherConst.AnimType.NONE);
                break;

            case 1010: // 预授权
            case 1012:// 一键支付
                queryMerchantInfo(functioncode, args);
                break;
        }

    }

    /**
     * The lifecycle overrides from here to onTrimMemory only log the event and then call the
     * superclass, so BaseActivity's behavior is left as it is.
     */
    @Override
    protected void onResume() {
        MySlf4jLog.debug(logger, "主页面onResume");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        MySlf4jLog.debug(logger, "主页面onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MySlf4jLog.debug(logger, "主页面onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        MySlf4jLog.debug(logger, "主页面onStop");
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        MySlf4jLog.debug(logger, "主页面onCreate恢复");
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onLowMemory() {
        MySlf4jLog.debug(logger, "主页面onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // The level is logged both as its number and as the name MyApplication gives for it.
        MySlf4jLog.debug(logger, "主页面onTrimMemory level=" + level + " levelStr=" + MyApplication.getTrimLevelName(level));
        super.onTrimMemory(level);
    }

    /**
     * 用扫码结果发起POS通支付.
     */
    public void mobilePay(final String qrCode, final TransactionInfo transactionInfo, final int times) {
        // Reads the order and operator from the launch bundle, and the card sequence field from
        // the session MerchantInfo's remark, which a successful queryMerchantInfo fills from the
        // server response.
        Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
        PayRequest request = new PayRequest();

        request.transCode = args.getString("orderId");
        request.signData = qrCode;
        request.merchantOrderNo = "38";
        request.orderAmount = "21000541";
        request.traceNo = args.getString("operator");
        request.operatorId = "3";
        request.cardSeqNo = SessionState.getMerchantInfo().remark;

        long start = System.currentTimeMillis();

        NetManager.TIMEOUT timeout = NetManager.TIMEOUT.NORMAL;
        NetCallback2 callback = new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->POS通支付：成功。" + CommonUtil.elapsedSince(start));

                // On success, the caller's TransactionInfo is updated in place: it gets the
                // response, with the signer's phone and email copied onto that response, and the
                // returned order numbers, and then the result page opens with success true.
                PayResponse payresponse = (PayResponse) res;
                transactionInfo.payResponse = payresponse;
                transactionInfo.payResponse.phoneNumber = transactionInfo.signMobileNo;
                transactionInfo.payResponse.emailNumber = transactionInfo.signEmailNo;
                transactionInfo.orderId = payresponse.orderId;
                transactionInfo.merOrderId = payresponse.merOrderId;
                transactionInfo.title = getResources().getString(R.string.umsmpospi_scan_result);
                Bundle bundle = new Bundle();
                bundle.putParcelable("TransactionInfo", transactionInfo);
                bundle.putBoolean("success", true);
                openPage("page_posmpay_result", bundle, PageSwitcherConst.AnimType.NONE);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse res) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->POS通支付：失败。" + " errorCode=" + errorCode + " errorMsg="
                    + errorMsg + CommonUtil.elapsedSince(start));

                transactionInfo.title = getResources().getString(R.string.umsmpospi_scan_result);
                Bundle bundle = new Bundle();
                bundle.putParcelable("TransactionInfo", transactionInfo);
                bundle.putBoolean("success", false);
                // times is passed to the result page under the key visibility, together with the
                // error text and code.
                bundle.putInt("visibility", times);
                bundle.putString("errInfo", errorMsg);
                bundle.putString("errorCode", errorCode);

                // The result page is used only when the device has a camera; otherwise the
                // activity ends with the bundle that noCameraReturnResule builds.
                if (CameraUtils2.hasAnyCamera()) {
                    openPage("page_posmpay_result", bundle, PageSwitcherConst.AnimType.NONE);
                } else {
                    Bundle noCameraResult = noCameraReturnResule(errorMsg, errorCode);
                    returnPayResult(noCameraResult);
                }

            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.debug(logger, "收银台插件主Activity->POS通支付：超时。" + CommonUtil.elapsedSince(start));

                transactionInfo.title = getResources().getString(R.string.umsmpospi_scan_result);
                Bundle bundle = new Bundle();
                bundle.putParcelable("TransactionInfo", transactionInfo);
                bundle.putBoolean("success", false);
                bundle.putInt("visibility", times);
                bundle.putString("errInfo", MyApplication.getResString(R.string.umsmpospi_tradeTimeOut));

                if (CameraUtils2.hasAnyCamera()) {
                    openPage("page_posmpay_result", bundle, PageSwitcherConst.AnimType.NONE);
                } else {
                    // A timeout passes an empty error code, and noCameraReturnResule recognises
                    // the timeout by its message text.
                    Bundle noCameraResult = noCameraReturnResule(MyApplication.getResString(R.string.umsmpospi_tradeTimeOut),
                        "");
                    returnPayResult(noCameraResult);
                }
            }
        };

        NetManager.send(this, request, timeout, PayResponse.class, callback);
    }

    /**
     * Builds the final bundle for a failed scan payment. A message equal to the trade-timeout
     * string is reported as payStatus timeout with FAIL_NETWORK_T; any other message is a
     * business-error fail, using the REMOTE platform code when errCode is non-empty and
     * FAIL_NETWORK_N as the code when it is empty. err must not be null, since equals is called on
     * it.
     */
    public Bundle noCameraReturnResule(String err, String errCode) {
        Bundle bundle = new Bundle();

        ResponseParam responseParam = new ResponseParam();
        responseParam.responseTime = Const.SUB_CODE_PLATFORM.APP.getCode();
        String result = "";
        if (err.equals(MyApplication.getResString(R.string.umsmpospi_tradeTimeOut))) {
            bundle.putString("payStatus", "timeout");
            result = ResponseBuilder.build(Const.Transaction.UMS_TRADE_POS, responseParam, null,
                Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                Const.SUB.FAIL_NETWORK_T.getCode(), err);
        } else {
            bundle.putString("payStatus", "fail");
            if (CommonUtil.isNotEmpty(errCode)) {
                responseParam.responseTime = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
            }

            if (!CommonUtil.isNotEmpty(errCode)) {
                errCode = Const.SUB.FAIL_NETWORK_N.getCode();
            }
            result = ResponseBuilder.build(Const.Transaction.UMS_TRADE_POS, responseParam, null,
                Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errCode, err);
        }

        // Signature and print status are always reported as not done.
        bundle.putString("signatureStatus", "unUpload");
        bundle.putString("printStatus", "unPrint");
        bundle.putString("resultInfo", err);
        bundle.putString("ums_response", result);
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only CAPTURE_RESULT is handled, and within it, result codes other than OK and CANCELED
        // are ignored.
        if (requestCode == CAPTURE_RESULT) {
            if (resultCode == RESULT_OK) {
                String qRCode = data.getStringExtra("CAPTURERESULT");
                TransactionInfo transactionInfo = data.getParcelableExtra("TransactionInfo");

                // A non-empty scan starts mobilePay with times 0; an empty one reopens the
                // mobile-pay page with the same TransactionInfo.
                if (StringUtils.isNotEmpty(qRCode)) {
                    mobilePay(qRCode, transactionInfo, 0);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("TransactionInfo", transactionInfo);
                    openPage("page_mobile_pay", bundle, PageSwitcherConst.AnimType.NONE);

                }

            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling the scan ends the activity as a user cancellation of transaction type
                // 2.
                finishWithResult(2, Const.SUB_CODE_PLATFORM.APP.getCode(),
                    Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(),
                    Const.SUB.CANCEL_BACK.getCode(), getResources().getString(R.string.umsmpospi_user_cancel_trans));
            }
        }
    }

    // 功能码转换为交易类型
    private int mapFunctionToType(int functionCode) {
        // Maps a function code to the transaction type used in error results: 1004 gives 4, 1010
        // gives 5, 1011 gives 6, 1013 gives 7, 1014 gives 8, 1017 gives 10, 1020 gives 16 and 1021
        // gives 17. 1012 and every other code, including 1002 and 1024, give 2.
        int type = 2;
        switch (functionCode) {
            case 1012:
                type = 2;
                break;
            case 1004:
                type = 4;
                break;
            case 1010:
                type = 5;
                break;
            case 1011:
                type = 6;
                break;
            case 1013:
                type = 7;
                break;
            case 1014:
                type = 8;
                break;
            case 1017:
                type = 10;
                break;
            case 1020:
                type = 16;
                break;
            case 1021:
                type = 17;
                break;

            default:
                type = 2;
                break;
        }
        return type;
    }

}
