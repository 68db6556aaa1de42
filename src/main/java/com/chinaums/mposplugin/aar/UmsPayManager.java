/*
 * Single entry point between a host app and the payment plugin. init records the device type and
 * page set, starts each module and the signature upload service; handleRequest refuses to work
 * until that init has completed without error. Each request Bundle is parsed and validated.
 * Invalid requests, the environment query, a refused 1007 call and the order query (code 1002,
 * sent over the network) are answered straight to the caller's IUmsPayListener. Every other
 * request stores the listener in this singleton and opens a portrait or landscape plugin activity
 * that receives the Bundle.
 */
package com.chinaums.mposplugin.aar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.activity.UmsMposLandscapeActivity;
import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.BytesCache;
import com.chinaums.mposplugin.ConfigManager;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.DeviceInfo;
import com.chinaums.mposplugin.DialogUtil;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.LocationHelper;
import com.chinaums.mposplugin.ModuleLifecycle;
import com.chinaums.mposplugin.NetCallback2;
import com.chinaums.mposplugin.NetworkCallback;
import com.chinaums.mposplugin.PageConfig;
import com.chinaums.mposplugin.ParamValidator;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.service.UploadEleSignatureService;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.drivers.UmsSwipeDriverFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UmsPayManager {
    protected static final Logger logger = LoggerFactory.getLogger(UmsPayManager.class);

    /**
     * Created eagerly when the class loads, so getInstance never builds a second object; the
     * private constructor keeps it the only instance.
     */
    private static UmsPayManager instance = new UmsPayManager();
    /**
     * Set only at the end of init's try block; handleRequest returns false while it is false.
     */
    private boolean initialized = false;
    /**
     * Holds only the listener of the most recent request forwarded to a plugin activity; requests
     * answered directly are not stored here.
     */
    private IUmsPayListener listener;

    public synchronized static UmsPayManager getInstance() {
        return instance;
    }

    private UmsPayManager() {

    }

    /**
     * 初始化mpos插件动作
     *
     * @param context Application的上下文对象
     */
    public void init(Context context) {

        // Any exception in this block is swallowed, leaving initialized false so later
        // handleRequest calls return false; the service start after the block still runs.
        try {
            MySlf4jLog.enabled = true;
            // The context is stored first because the service start at the end of init reads it
            // back through MyApplication.getContext().
            MyApplication.setContext(context);
            MyApplication.initLog();

            // 判断是否为平板设备
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(context.getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the host manifest declares no meta-data at all; this is
            // treated like an absent DeviceType.
            String deviceType = appInfo.metaData != null ? appInfo.metaData.getString("DeviceType") : null;
            // isPad changes only when DeviceType is present and non-empty, so a missing value
            // keeps whatever value AppFlags already held. "pad" or "PAD" give true; any other
            // text, such as "Phone", gives false.
            if (StringUtils.isNotEmpty(deviceType)) {
                AppFlags.isPad = "Pad".equalsIgnoreCase(deviceType);
            }

            // 参数对象注册
            if (!AppFlags.isPad) {
                // The page set chosen here matches the activity class later picked in
                // handleRequest, since both follow AppFlags.isPad.
                ConfigManager.getInstance().setPages(context, PageConfig.portraitPages);
            } else {
                ConfigManager.getInstance().setPages(context, PageConfig.landscapePages);
            }

            // 设置调试/生产环境
            AppFlags.environment = Const.Environment.PROD;
            // Swipe-driver debug mode is turned on only for DEV or TEST, never for PROD.
            if (Const.Environment.DEV.equals(AppFlags.environment)
                    || Const.Environment.TEST.equals(AppFlags.environment)) {
                UmsSwipeDriverFactory.debugMode = true;
            }

            // 初始化各模块
            ModuleLifecycle[] modules = new ModuleLifecycle[]{
                    AppVersion.getInstance(), // app版本号
                    PrefsStore.getInstance(), // 应用配置
                    DriverManager.getInstance(), // 设备驱动
                    NetManager.getInstance(), // 网络请求
                    BytesCache.getInstance(), // 字节缓存
                    SessionState.getInstance(), //会话状态
                    LocationHelper.getInstance() // 定位服务
            };
            // Modules start in array order, each with the application context rather than the
            // caller's context: version, preferences, driver, network, byte cache, session,
            // location.
            for (ModuleLifecycle module : modules) {
                module.init(context.getApplicationContext());
            }

            // The false flag passed here differs from the true used for code 1007 in
            // handleRequest; when not installed, only a log line is written.
            if (DeviceInfo.isUposInstalled(context.getApplicationContext(), false)) {
                DriverManager.getCurrentDriver();
                DebugLog.print("DeviceUtil.isUapiInstalled = true");
            } else {
                DebugLog.print("DeviceUtil.isUapiInstalled = false");
            }
            // Reached only if every step above completed without throwing.
            initialized = true;
        } catch (Exception e) {
        }

        //启动电子签名后台上传服务任务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O (API 26) on, a service started while the app may be in the background
            // must use startForegroundService; older versions use startService.
            MyApplication.getContext().startForegroundService(new Intent(MyApplication.getContext(), UploadEleSignatureService.class));
        } else {
            MyApplication.getContext().startService(new Intent(MyApplication.getContext(), UploadEleSignatureService.class));
        }
    }

    /**
     * 处理请求业务
     *
     * @param context  上下文对象
     * @param bundle   指令参数
     * @param listener 指令回调
     */
    public boolean handleRequest(Context context, Bundle bundle, IUmsPayListener listener) {
        // Rejects the call without invoking the listener; false is the only signal the caller gets
        // here, and this is the only path that returns false.
        if (!initialized || listener == null || context == null || bundle == null) {
            MySlf4jLog.warn(logger, "未初始化或回调函数为空或者context为空");
            return false;
        }
        MyApplication.setDebugMode(true);
        MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(bundle) + " }");

        String functionType;
        // A non-empty ums_request entry is parsed first, and functionType is then read back from
        // the Bundle after parsing. If parsing throws, functionType stays "未知" and is used only
        // for logging and code lookup.
        if (bundle.getString("ums_request", "") != null && !bundle.getString("ums_request", "").isEmpty()) {
            functionType = "未知";
            try {
                RequestHelper2.parseRequestParams(bundle);
                functionType = bundle.getString("functionType");
            } catch (Exception e) {

            }
        } else {
            functionType = bundle.getString("functionType");
        }
        Bundle resultBundle_1 = new Bundle();
        // On failure, validate leaves its message in resultBundle_1 under checkResultInfo; the
        // param_fault string is the fallback when that entry is absent.
        boolean result = ParamValidator.validate(bundle, resultBundle_1);
        MySlf4jLog.warn(logger, "调用接口：" + functionType);

        // The code is looked up even for invalid requests so that the error response can still
        // name the transaction.
        int functionCode = ParamValidator.getFunctionCode(functionType);
        if (result) {
            // The code is stored in the request Bundle, which later travels to the activity as
            // extra_args.
            bundle.putInt("functioncode", functionCode);
        } else {
            // The Bundle returned to the caller carries the fillError fields plus ums_response,
            // but not functioncode.
            Bundle bundleResponse = ResponseBuilder.fillError(new Bundle(), functionCode, resultBundle_1.getString("checkResultInfo", context.getResources().getString(R.string.umsmpospi_param_fault)));

            bundleResponse.remove("functioncode");
            ResponseParam responseObj = new ResponseParam();
            // responseTime is filled with the APP platform code, as in every other response built
            // in this class.
            responseObj.responseTime = Const.SUB_CODE_PLATFORM.APP.getCode();
            // The structured response pairs the PARAM_ERROR main code with the PARAM_ERROR_F sub
            // code, using the resultInfo text that fillError produced.
            String responseStr = ResponseBuilder.build(Const.Transaction.parseTransaction(functionCode),
                    responseObj,
                    null,
                    Const.MAIN.PARAM_ERROR.getCode(),
                    Const.MAIN.PARAM_ERROR.getMsg(),
                    Const.SUB.PARAM_ERROR_F.getCode(),
                    bundleResponse.getString("resultInfo")
            );
            bundleResponse.putString("ums_response", responseStr);
            listener.onResult(bundleResponse);
            MySlf4jLog.info(logger, "结果返回->已返回：\n" + RequestHelper2.bundleToString(bundleResponse));
            MySlf4jLog.info(logger, "结果返回->结果处理完毕，关闭插件页面。\n▲▲▲▲▲▲▲▲▲▲ ");
            // true here means the request was handled and the listener already called, even though
            // the parameters were invalid.
            return true;
        }

        Bundle resultBundle;
        switch (functionCode) {
            // For this code the caller gets only resultStatus "fail" and the param_fault text,
            // with no ums_response entry.
            case Integer.MAX_VALUE:
                resultBundle = new Bundle();
                resultBundle.putString("resultStatus", "fail");
                resultBundle.putString("resultInfo", context.getResources().getString(R.string.umsmpospi_param_fault));

                resultBundle.remove("functioncode");
                listener.onResult(resultBundle);
                MySlf4jLog.info(logger, "结果返回->已返回：\n" + RequestHelper2.bundleToString(resultBundle));
                MySlf4jLog.info(logger, "结果返回->结果处理完毕，关闭插件页面。\n▲▲▲▲▲▲▲▲▲▲ ");
                return true;
            // Answered locally without any UI. Plugin type is "1" for pad and "0" otherwise in
            // both the Bundle and the response data. Environment is "1" in both for PROD;
            // otherwise the Bundle gets "0" and the data gets "2".
            case 1015: // 当前环境查询
                ResponseParam responseObj_1 = new ResponseParam();
                responseObj_1.responseTime = Const.SUB_CODE_PLATFORM.APP.getCode();

                resultBundle = new Bundle();
                if (AppFlags.isPad) {
                    resultBundle.putString("pluginType", "1");
                    responseObj_1.data.pluginType = "1";
                } else {
                    resultBundle.putString("pluginType", "0");
                    responseObj_1.data.pluginType = "0";
                }
                if (Const.Environment.PROD.equals(AppFlags.environment)) {
                    resultBundle.putString("environment", "1");
                    responseObj_1.data.environment = "1";
                } else {
                    resultBundle.putString("environment", "0");
                    responseObj_1.data.environment = "2";
                }
                // Read from AppVersion, which init started as one of the modules.
                resultBundle.putString("version", AppVersion.getVersionName());
                responseObj_1.data.version = AppVersion.getVersionName();

                String responseStr_1 = ResponseBuilder.build(Const.Transaction.UMS_UTIL_CURRENT_ENV_CHECK,
                        responseObj_1,
                        null,
                        Const.MAIN.SUCCESS.getCode(),
                        Const.MAIN.SUCCESS.getMsg(),
                        Const.SUB.SUCCESS.getCode(),
                        Const.SUB.SUCCESS.getMsg()
                );
                resultBundle.putString("ums_response", responseStr_1);
                listener.onResult(resultBundle);
                MySlf4jLog.info(logger, "结果返回->已返回：\n" + RequestHelper2.bundleToString(resultBundle));
                MySlf4jLog.info(logger, "结果返回->结果处理完毕，关闭插件页面。\n▲▲▲▲▲▲▲▲▲▲ ");
                return true;
            // Refused only when the check with flag true reports UPOS installed; otherwise the
            // break lets the request fall through to the activity launch.
            case 1007: // 已安装UAPI时此接口不可用
                if (DeviceInfo.isUposInstalled(context.getApplicationContext(), true)) {
                    resultBundle = new Bundle();
                    resultBundle.putString("resultStatus", "fail");
                    resultBundle.putString("resultInfo", context.getResources().getString(R.string.umsmpospi_invalid_api));

                    resultBundle.remove("functioncode");
                    listener.onResult(resultBundle);
                    MySlf4jLog.info(logger, "结果返回->已返回：\n" + RequestHelper2.bundleToString(resultBundle));
                    MySlf4jLog.info(logger, "结果返回->结果处理完毕，关闭插件页面。\n▲▲▲▲▲▲▲▲▲▲ ");
                    return true;
                }
                break;
            // The order query runs in the background and answers through the listener passed in,
            // not through the stored field.
            case 1002: // 订单查询
                queryOrderInfo(bundle, context, listener);
                return true;
            // Every other code, plus 1007 when not refused, continues to the activity launch
            // below.
            default:
        }

        // Stored before the activity starts so that getListener returns it; a later forwarded
        // request overwrites it.
        this.listener = listener;
        Intent intent;
        if (AppFlags.isPad) {
            intent = new Intent(context, UmsMposLandscapeActivity.class);
        } else {
            intent = new Intent(context, UmsMposActivity.class);
        }
        // Starting an activity from a non-Activity context such as an Application requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The whole request Bundle, including the functioncode added after validation, goes to the
        // activity.
        intent.putExtra("extra_args", bundle);
        context.startActivity(intent);
        // true only means the activity was launched; the result is not delivered within this call.
        return true;
    }

    /**
     * Copies four Bundle keys into an order query request (orderId to orderNo, merOrderId to
     * merchantNo, billsMID to appId, billsTID to appKey) and sends it. Each of the three callbacks
     * closes the loading dialog and calls the listener once with resultStatus, resultInfo and
     * ums_response.
     */
    public void queryOrderInfo(final Bundle bundle, final Context context, final IUmsPayListener listener) {
        MySlf4jLog.info(logger, "接口调用->订单信息接口。后台查询");
        ThirdPartyGetOrderInfoAction.Request request = new ThirdPartyGetOrderInfoAction.Request();
        request.orderNo = bundle.getString("orderId");
        request.merchantNo = bundle.getString("merOrderId");
        request.appId = bundle.getString("billsMID");
        request.appKey = bundle.getString("billsTID");
        request.queryType = "";
        // A loading dialog is shown only for an Activity context, since a dialog needs an activity
        // window; every callback dismisses it.
        if (context instanceof Activity)
            DialogUtil.showLoading(context, "订单查询中", false);

        // Captured once so that each callback can log the total request time.
        final long timeBegin = System.currentTimeMillis();
        requestServer(context, request, NetManager.TIMEOUT.NORMAL, ThirdPartyGetOrderInfoAction.Response.class, true, new NetCallback2() {

            @Override
            public void onSuccess(Context context, BaseResponse response) {
                MySlf4jLog.debug(logger, "插件远程服务类->后台查询订单信息：成功。" + RequestHelper2.elapsedSince(timeBegin));
                DialogUtil.dismissLoading();
                // The cast relies on the Response class passed to requestServer just above.
                ThirdPartyGetOrderInfoAction.Response responseObj = (ThirdPartyGetOrderInfoAction.Response) response;

                Bundle resultBundle = new Bundle();
                // 固定是成功
                resultBundle.putString("resultStatus", "success");
                resultBundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_result_for_success));
                Map<String, String> bundleKeys = new HashMap<>();
                // The map is keyed by detailKey and holds detailValue, so lookups below such as
                // get("payState") match on detailKey; a repeated detailKey keeps the last
                // entry.
                for (TransactionDetailResultInfo resultInfoEntry : responseObj.resultSet) {
                    bundleKeys.put(resultInfoEntry.detailKey, resultInfoEntry.detailValue);
                }
                // 获取交易状态
                String payStatus = responseObj.payState;
                // Top-level fields are preferred, and the resultSet entry is used only when a
                // field is empty. For example, if responseObj.payState is null and resultSet holds
                // detailKey "payState", that entry's value is returned.
                if (!RequestHelper2.isNotEmpty(payStatus)) {
                    payStatus = bundleKeys.get("payState");
                }
                resultBundle.putString("payState", payStatus);
                // 电子签名状态
                resultBundle.putString("printState", bundleKeys.get("signState"));
                // 操作员号
                resultBundle.putString("operator", responseObj.Operator);
                // 授权号
                String authNo = responseObj.authNo;
                if (!RequestHelper2.isNotEmpty(authNo)) {
                    authNo = bundleKeys.get("authNo");
                }
                resultBundle.putString("authNo", authNo);
                // 收单机构
                resultBundle.putString("acqNo", responseObj.acqNo);
                // 发卡机构
                resultBundle.putString("issNo", responseObj.issNo);
                // 商户自定义流水号
                String merOrderId = responseObj.merOrderId;
                if (!RequestHelper2.isNotEmpty(merOrderId)) {
                    merOrderId = bundleKeys.get("merOrderId");
                }
                resultBundle.putString("merOrderId", merOrderId);
                // 业务类型
                String operType = responseObj.saleType;
                if (!RequestHelper2.isNotEmpty(operType)) {
                    operType = bundleKeys.get("operType");
                }
                resultBundle.putString("saleType", operType);
                // 业务订单标志号
                String orderId = responseObj.orderId;
                if (!RequestHelper2.isNotEmpty(orderId)) {
                    orderId = bundleKeys.get("orderId");
                }
                resultBundle.putString("orderId", orderId);
                // 脱敏账号
                String pAccount = responseObj.bankCardId;
                if (!RequestHelper2.isNotEmpty(pAccount)) {
                    pAccount = bundleKeys.get("bankCardId");
                }
                // Only the masked form goes under pAccount; the full number appears only under
                // fullPAccount, further down, and only when present.
                pAccount = RequestHelper2.maskCardNumber(pAccount);
                resultBundle.putString("pAccount", pAccount);
                // 交易处理码
                resultBundle.putString("processCode", responseObj.processCode);
                // 交易金额
                resultBundle.putString("Amount", bundleKeys.get("amount"));
                // 终端交易流水号
                resultBundle.putString("voucherNo", bundleKeys.get("posSeqId"));
                // 终端日期
                resultBundle.putString("voucherDate", responseObj.voucherDate);
                // 终端时间
                resultBundle.putString("voucherTime", responseObj.voucherTime);
                // 系统清算日期
                resultBundle.putString("liqDate", responseObj.liqDate);
                // 服务代码
                resultBundle.putString("serviceCode", responseObj.serviceCode);
                // 系统参考号
                resultBundle.putString("refId", bundleKeys.get("refId"));
                // refId comes from the resultSet entries, while refersystemid comes from the
                // top-level response field.
                resultBundle.putString("refersystemid", responseObj.refersystemid);
                // 系统返回码
                resultBundle.putString("respCode", responseObj.respCode);
                // 错误信息
                resultBundle.putString("respInfo", responseObj.orderErrInfo);
                // 终端号
                resultBundle.putString("termId", bundleKeys.get("termId"));
                // 卡组织代码
                resultBundle.putString("cardOrgCode", responseObj.cardOrgCode);
                // 商户编号
                resultBundle.putString("merchantId", bundleKeys.get("merchantId"));
                // 批次号
                resultBundle.putString("batchNo", responseObj.batchNo);
                // 三方商户号
                resultBundle.putString("billsMID", bundleKeys.get("billsMID"));
                // 三方商户名
                resultBundle.putString("billsMercName", responseObj.billsMercName);
                // 三方终端号
                resultBundle.putString("billsTID", bundleKeys.get("billsTID"));
                // 交易类型
                String txnType = responseObj.txnType;
                if (!RequestHelper2.isNotEmpty(txnType)) {
                    txnType = bundleKeys.get("txnType");
                }
                resultBundle.putString("txnType", txnType);
                resultBundle.putString("batchNo", responseObj.batchNo);
                // 三方商户名称
                String billsMercName = responseObj.billsMercName;
                if (!RequestHelper2.isNotEmpty(billsMercName)) {
                    billsMercName = bundleKeys.get("merchantName");
                }
                // billsMercBranchName falls back to the merchantName entry, whereas the
                // billsMercName key above always carries the top-level value as is.
                resultBundle.putString("billsMercBranchName", billsMercName);
                // 交易日期
                resultBundle.putString("dealDate", bundleKeys.get("platTime"));
                // 原交易标志号
                resultBundle.putString("orgId", bundleKeys.get("originId"));
                // 货币类型代码
                resultBundle.putString("currencyCode", responseObj.currencyCode);
                // 系统返回码
                resultBundle.putString("respCode", responseObj.respCode);
                // 辅助信息
                String memo = responseObj.memo;
                if (!RequestHelper2.isNotEmpty(memo)) {
                    memo = bundleKeys.get("memo");
                }
                resultBundle.putString("memo", memo);
                // 卡种信息
                resultBundle.putString("cardType", responseObj.cardType);
                // 发卡机构名称
                resultBundle.putString("issBankName", responseObj.issBankName);
                // 设备唯一编号
                resultBundle.putString("deviceId", responseObj.deviceId);
                // 账户余额
                resultBundle.putString("balance", bundleKeys.get("balance"));
                // 撤销余额
                resultBundle.putString("cancelBalance", bundleKeys.get("cancelBalance"));
                // 优惠金额
                resultBundle.putString("discount", bundleKeys.get("discount"));
                // 总金额
                resultBundle.putString("totalMoney", bundleKeys.get("totalMoney"));
                // 电子回单
                resultBundle.putString("elcvoucherPictureUrl", responseObj.elcvoucherPictureUrl);
                // 全账号
                if (RequestHelper2.isNotEmpty(responseObj.fullPAccount)) {
                    // Added only when non-empty, so the key is absent rather than null otherwise.
                    resultBundle.putString("fullPAccount", responseObj.fullPAccount);
                }


                ResponseParam responseObj_1 = new ResponseParam();
                // Copied into the response object before it is passed as the data argument, so the
                // structured response carries the merchant name from resultSet.
                responseObj.merchantName = bundleKeys.get("merchantName");
                responseObj_1.responseTime = Const.SUB_CODE_PLATFORM.APP.getCode();
                String responseStr = ResponseBuilder.build(Const.Transaction.UMS_TRADE_QUERY_ORDER,
                        responseObj_1,
                        responseObj,
                        Const.MAIN.SUCCESS.getCode(),
                        Const.MAIN.SUCCESS.getMsg(),
                        Const.SUB.SUCCESS.getCode(),
                        Const.SUB.SUCCESS.getMsg()
                );
                resultBundle.putString("ums_response", responseStr);
                listener.onResult(resultBundle);
            }

            @Override
            public void onTimeout(Context context) {
                // A timeout is reported as the APP platform with NETWORK_ERROR and FAIL_NETWORK_N,
                // and resultStatus "timeout" instead of "fail".
                MySlf4jLog.debug(logger, "插件远程服务类->后台查询订单信息：超时。" + RequestHelper2.elapsedSince(timeBegin));
                DialogUtil.dismissLoading();
                Bundle resultBundle = new Bundle();
                resultBundle.putString("resultStatus", "timeout");
                resultBundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_connect_timeout));

                String responseStr = buildResponse(
                        Const.Transaction.UMS_TRADE_QUERY_ORDER,
                        Const.SUB_CODE_PLATFORM.APP.getCode(),
                        Const.MAIN.NETWORK_ERROR.getCode(),
                        Const.MAIN.NETWORK_ERROR.getMsg(),
                        Const.SUB.FAIL_NETWORK_N.getCode(),
                        "连接超时"
                );
                resultBundle.putString("ums_response", responseStr);

                listener.onResult(resultBundle);
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse response) {
                MySlf4jLog.debug(logger, "插件远程服务类->后台查询订单信息：失败。 errorCode=" + errorCode + " errorMsg=" + errorMsg + RequestHelper2.elapsedSince(timeBegin));
                DialogUtil.dismissLoading();
                Bundle resultBundle = new Bundle();
                resultBundle.putString("resultStatus", "fail");
                resultBundle.putString("resultInfo", errorMsg);

                String responseStr;
                // A non-empty errorCode is treated as a remote business error and passed through
                // as the sub code. Without one, the failure is reported as an app-side network
                // error.
                if (RequestHelper2.isNotEmpty(errorCode)) {
                    responseStr = buildResponse(
                            Const.Transaction.UMS_TRADE_QUERY_ORDER,
                            Const.SUB_CODE_PLATFORM.REMOTE.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getCode(),
                            Const.MAIN.BUSNESS_ERROR.getMsg(),
                            errorCode,
                            errorMsg
                    );
                } else {
                    responseStr = buildResponse(
                            Const.Transaction.UMS_TRADE_QUERY_ORDER,
                            Const.SUB_CODE_PLATFORM.APP.getCode(),
                            Const.MAIN.NETWORK_ERROR.getCode(),
                            Const.MAIN.NETWORK_ERROR.getMsg(),
                            Const.SUB.FAIL_NETWORK_N.getCode(),
                            errorMsg
                    );
                }
                resultBundle.putString("ums_response", responseStr);

                listener.onResult(resultBundle);
            }
        });
    }

    /**
     * Sends the request through NetManager.sendWithDialog. If sending throws, the exception is
     * only logged, and this method invokes none of the callbacks.
     */
    protected void requestServer(Context context, final BaseRequest request, final NetManager.TIMEOUT expectingTimeout, final Class<? extends BaseResponse> responseClass,
                                 boolean disableCancel, final NetworkCallback listener) {
        try {
            NetManager.sendWithDialog(context, request, expectingTimeout,
                    responseClass,
                    false,
                    listener);
        } catch (Exception ex) {
            DebugLog.print("basefragment requestServerFromPage 失败 msg=" + ex.getMessage());
            MySlf4jLog.errorWithThrowable(logger, ex);
        }
    }

    /**
     * Builds a response string with no data object; subCodePlatform is stored in responseTime, as
     * in the direct responses above.
     */
    private String buildResponse(final Const.Transaction transaction, String subCodePlatform, final String main_code, final String main_msg,
                                 final String sub_code, final String sub_msg) {
        ResponseParam responseObj = new ResponseParam();
        responseObj.responseTime = subCodePlatform;
        return ResponseBuilder.build(
                transaction,
                responseObj,
                null,
                main_code,
                main_msg,
                sub_code,
                sub_msg
        );
    }

    /**
     * Returns null until a request has been forwarded to a plugin activity, then the listener of
     * the latest such request.
     */
    public IUmsPayListener getListener() {
        return listener;
    }

    /**
     * True only after an init call finished every step without throwing.
     */
    public boolean isInitialized() {
        return initialized;
    }
}
