/*
 * Runs a bound Android service that takes payment-terminal requests from a client app, each as a
 * Bundle with a ResultCallback2, and answers through that callback. Most binder methods check the
 * shared busy flag in PluginStateManager, stamp a "functionType" string into the Bundle and pass
 * it to dispatchFunction. dispatchFunction maps that string to an integer "functioncode", sets the
 * busy flag, and then either answers in the service through sendResult or validates the Bundle and
 * hands it to UmsMposActivity. A background order query skips the busy flag and answers from a
 * network call in queryOrderInfoRemote. onCreate sets up a static module list once per instance,
 * and onDestroy releases it.
 */
package com.chinaums.mposplugin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.PluginStateManager;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.DeviceInfo;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.ParamValidator;
import com.chinaums.mposplugin.ConfigManager;
import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.PageConfig;
import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.CrashHandler;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.ModuleLifecycle;
import com.chinaums.mposplugin.net.action.ThirdPartyGetOrderInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.LocationHelper;
import com.chinaums.mposplugin.BytesCache;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.NetCallback2;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.mposplugin.ResultCallback2;
import com.chinaums.mposplugin.AidlStub;
import com.chinaums.umsswipe.drivers.UmsSwipeDriverFactory;
import com.wms.guanzi.EngineGuanzi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MposService extends Service {

    /**
     * Static, so it is shared by every instance of this service. initializeModules fills it and
     * releaseModules walks it, both in the same array order.
     */
    private static ModuleLifecycle[] moduleList;
    protected static final Logger logger = LoggerFactory.getLogger(MposService.class);
    private final int errorCode = -1;
    private final int requestCount = 0;
    /**
     * Per-instance guard. It stops onCreate from setting up the modules twice, and it lets
     * releaseModules run only after a successful setup.
     */
    private boolean initialized = false;

    /**
     * Calls from the bound client arrive on this stub. onBind hands the same stub to every client.
     */
    private final AidlStub.Stub binder = new AidlStub.Stub() {

        // Runs before the generated stub decodes each incoming call. It reads the DEL_GPS manifest
        // flag into AppFlags.delGps every time, so a call always sees the current flag. If the
        // lookup fails, for example because the application has no meta-data bundle, the failure
        // is only logged and the call still proceeds.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                PackageManager packMgmr = MyApplication.getContext().getPackageManager();
                ApplicationInfo ai = packMgmr.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                // The default is false when the key is absent.
                boolean del_gps = ai.metaData.getBoolean("com.chinaums.mpos.DEL_GPS", false);
                AppFlags.delGps = del_gps;
            } catch (Exception loc) {
                MySlf4jLog.debug(logger, "onTransact loc=" + loc.getLocalizedMessage());
            }

            // The generated stub unmarshals the arguments here and invokes the matching method
            // below.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * 绑定设备的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void setDevice(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了易POS绑定接口。");

            // While another request holds the busy flag, the call is refused at once with error
            // code 1007. That is the same code dispatchFunction assigns to this functionType. This
            // reply goes straight to the callback, so the flag is left as it is.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "setDevice函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1007,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);

            }
            else if (DeviceInfo.isUposInstalled(getApplicationContext(), true)) {
                Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "fail");
                bundle.putString("resultInfo", getResources().getString(R.string.umsmpospi_invalid_api));
                callback.onResult(bundle);
            }
            else {
                // This string selects the A15 branch in dispatchFunction, which gives functioncode
                // 1007.
                params.putString("functionType", "ums.device.connect.iertsl9s");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 已禁用的函数接口，直接返回失败。
         * @param params 调用参数
         * @param callback 结果回调接口
         */
        @Override
        public void unsupportedCall(Bundle params, ResultCallback2 callback) throws RemoteException {
            // The reply goes through sendResult, which runs the status/info consistency check and
            // then clears the busy flag, because the bundle has no isRequestOnBackground key.
            Bundle bundle = new Bundle();

            bundle.putString("resultStatus", "fail");
            bundle.putString("resultInfo", getResources().getString(R.string.umsmpospi_forbidden_api));

            sendResult(bundle, callback);
        }

        /**
         * 已禁用的打印与签名函数接口，直接返回失败。
         * @param params 调用参数
         * @param callback 结果回调接口
         */
        @Override
        public void unsupportedPrintSignCall(Bundle params, ResultCallback2 callback) throws RemoteException {
            // The bundle has no resultStatus key, so sendResult skips its consistency check. The
            // three status keys all report fail.
            Bundle bundle = new Bundle();

            bundle.putString("printStatus", "fail");
            bundle.putString("payStatus", "fail");
            bundle.putString("signatureStatus", "fail");
            bundle.putString("resultInfo", getResources().getString(R.string.umsmpospi_forbidden_api));

            sendResult(bundle, callback);
        }

        /**
         * 补发签购单的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void showTransactionInfoAndSign(Bundle params, ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了补发签购单接口。");

            // The busy reply uses error code 1003, which is the functioncode that the A13 branch
            // of dispatchFunction assigns to this functionType.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "showTransactionInfoAndSign函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1003,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.resupply.voucher.57pxfv4r");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 订单查询的函数接口
         * @param params 调用参数
         * 若isRequestOnBackground值为"1",则在后台查询,使用以下字段：
         * orderId:订单ID
         * merOrderId:商户订单号ID
         * billsMID:商户号
         * billsTID:终端号
         *
         * @param callback 结果回调接口
         */
        @Override
        public void queryOrderInfo(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了订单查询接口。");
            // Background path. It requires non-null params with isRequestOnBackground equal to
            // "1". Parameters are validated under code 1002 and the query is sent over the
            // network. The busy flag is neither checked nor set, so this can run while a
            // foreground transaction is open.
            if (params != null && "1".equals(params.getString("isRequestOnBackground"))) {
                boolean checkedOK = checkParams(1002, params, callback);
                // When validation fails, checkParams has already sent the error to the callback.
                if (!checkedOK) {
                    return;
                }
                else {
                    queryOrderInfoRemote(params, callback);
                }
            }
            else {
                // Foreground path. The busy reply uses code 1002, the same code the A11 branch
                // assigns.
                if (PluginStateManager.getInstance().isWorking()) {
                    DebugLog.logError("queryOrderInfo函数调用状态异常");

                    MySlf4jLog.info(logger, "queryOrderInfo函数调用状态异常 ");
                    Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1002,
                            getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                    callback.onResult(bundle);
                }
                else {
                    // This selects the A11 branch in dispatchFunction. Because
                    // isRequestOnBackground is not "1" here, the background shortcut at the top of
                    // dispatchFunction is not taken.
                    params.putString("functionType", "ums.trade.query.order.x4o1jmkb");
                    dispatchFunction(params, callback);
                }
            }
        }

        /**
         * 交易撤销的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void cancelTransaction(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了交易撤销接口。");
            // The busy reply uses code 1004, matching the A02 branch of dispatchFunction.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "cancelTransaction函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1004,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.pay.cancel.3swpkouq");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 商品退货的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void returnGoods(Bundle params, final ResultCallback2 callback) throws RemoteException {
            // This method does not go through dispatchFunction. It sets the busy flag, stamps the
            // caller info and sends functioncode 1008 to the activity itself.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "returnGoods函数调用状态异常 ");
            }
            else {
                // The flag is set before any validation. A validation failure inside
                // dispatchToActivity replies through sendResult, which clears the flag again.
                PluginStateManager.getInstance().startWorking();

                recordCallerInfo();

                MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼g");
                MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");

                // The callback is registered as the application-wide result listener here, and
                // again in dispatchToActivity once validation passes.
                MyApplication.setResultListener(callback);

                if (params != null) {
                    // 1008 is also the code the A14 branch of dispatchFunction gives to
                    // "return_goods_nrvzo7em".
                    params.putInt("functioncode", 1008);
                    dispatchToActivity(params, callback);
                }
            }
        }

        // Receipt printing. The busy reply uses code 1005, and the A10 branch maps this
        // functionType to 1005.
        @Override
        public void printBill(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了小票打印接口。");

            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "printBill函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1005,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.device.print.cpuhqbfa");
                dispatchFunction(params, callback);
            }
        }

        // Version check. When idle it is routed to the A16 branch of dispatchFunction, which gives
        // functioncode 1006.
        @Override
        public void checkVersionUpdate(Bundle params, ResultCallback2 callback) throws RemoteException {
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "checkVersionUpdate函数调用状态异常 ");
            }
            else {
                params.putString("functionType", "ums.util.current.ver.check.lfgnek01");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 获取设备号的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void getDeviceId(Bundle params, final ResultCallback2 callback) throws RemoteException {
            // The busy reply uses code 1009, matching the A04 branch.
            MySlf4jLog.debug(logger, "##服务->商户调用了获取设备号接口。");

            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "getDeviceId函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1009,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.device.get.id.ounr0y6g");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 消费的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void pay(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了消费接口。");
            // The busy reply uses code 1012, matching the A01 branch.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "pay函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1012,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.pay.wo8y2lsu");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 预授权的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void preAuth(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了预授权接口。");
            // The busy reply uses code 1010, matching the A06 branch.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "preAuth函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1010,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.preauth.z1r1inf1");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 预授权完成的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void preAuthFin(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了预授权完成接口。");

            // The busy reply uses code 1011, matching the A09 branch.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "preAuthFin函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1011,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.preauth.complete.ogkg8cf2");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 预授权撤销的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void preAuthCancel(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了预授权撤销接口。");

            // The busy reply uses code 1013, matching the A07 branch.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "preAuthCancel函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1013,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.preauth.cancel.q4nro9ty");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 预授权完成撤销的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void preAuthFinCancel(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了预授权完成撤销接口。");

            // The busy reply uses code 1014, matching the A08 branch.
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "preAuthFinCancel函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1014,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.preauth.complete.cancel.z2nhgt43");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 检测当前环境的函数接口；带testnetwork参数时改为测试网络状态
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        @Deprecated
        public void checkCurrentEnv(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了环境检测接口。");
            // The presence of the "testnetwork" key alone switches this call into the socket test,
            // and the busy flag is ignored. Bundle.getInt returns the default of 100 only when the
            // stored value is not an int, because the key is known to exist here.
            if (params != null && params.containsKey("testnetwork")) {
                MySlf4jLog.debug(logger, "请求数据->" + "##测试网络状态##" + "参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
                MyApplication.setResultListener(callback);
                // 次数 默认 100
                final int count = params.getInt("testnetwork", 100);
                // The socket round-trips run on a new thread, so this binder call returns before
                // the test finishes. The result goes out through MyApplication.returnResult to the
                // listener registered just above.
                new Thread() {

                    @Override
                    public void run() {
                        super.run();
                        Bundle bub = new Bundle();
                        // The reply carries only the requested count as a string, for example
                        // "100". It does not carry the test outcomes.
                        bub.putString("count", "" + count);
                        // The test starts at index 0. runNetworkTest recurses until index reaches
                        // count and logs each round-trip.
                        runNetworkTest(0, count);
                        MyApplication.returnResult(bub, null);
                    }
                }.start();
                return;
            }
            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "checkCurrentEnv函数调用状态异常 ");
            }
            else {
                // The flag is set here and the answer goes out through MyApplication.returnResult,
                // not sendResult. The A05 branch of dispatchFunction builds the same answer but
                // replies through sendResult.
                PluginStateManager.getInstance().startWorking();

                recordCallerInfo();

                MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼p");
                MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
                MySlf4jLog.info(logger, "接口调用->检测环境参数接口");

                MyApplication.setResultListener(callback);

                Bundle bundle = new Bundle();

                ResponseParam respParam = new ResponseParam();
                respParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();

                // pluginType is written twice: to the flat bundle for the caller and to respParam,
                // which is embedded in ums_response. "1" marks a pad build and "0" anything else.
                if (AppFlags.isPad) {
                    bundle.putString("pluginType", "1");
                    respParam.currentEnv.pluginType = "1";
                }
                else {
                    bundle.putString("pluginType", "0");
                    respParam.currentEnv.pluginType = "0";
                }

                // Environment codes: production or production-backup gives "1", staging gives "2",
                // and any other value, including DEBUG, gives "0".
                if (Const.Environment.PRODUCTION.equals(AppFlags.environment)
                        || Const.Environment.PRODUCTION_BACKUP.equals(AppFlags.environment)) {
                    bundle.putString("environment", "1");
                    respParam.currentEnv.environment = "1";
                }
                else if (Const.Environment.STAGING.equals(AppFlags.environment)) {
                    bundle.putString("environment", "2");
                    respParam.currentEnv.environment = "2";
                }
                else {
                    bundle.putString("environment", "0");
                    respParam.currentEnv.environment = "0";
                }

                bundle.putString("version", AppVersion.getVersion());
                respParam.currentEnv.version = AppVersion.getVersion();

                // Builds the ums_response string from respParam with the success main and sub
                // codes and messages from Const.
                String ums_response = ResponseBuilder.buildUmsResponse(Const.Transaction.UMS_UTIL_CURRENT_ENV_CHECK, respParam, null,
                        Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(),
                        Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg());
                bundle.putString("ums_response", ums_response);
                MyApplication.returnResult(bundle, null);
            }
        }

        /**
         * 获取卡号
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void getCardNum(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了获取卡号接口。");

            if (PluginStateManager.getInstance().isWorking()) {
                MySlf4jLog.info(logger, "getCardNum函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1016,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                // A null params is replaced by an empty Bundle so the functionType can be stamped.
                // Validation in dispatchToActivity then decides whether the request is acceptable.
                if (params == null) {
                    params = new Bundle();
                }
                params.putString("functionType", "ums.trade.card.num.get.o5ha1e8n");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 联机退货的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public void refund(Bundle params, final ResultCallback2 callback) throws RemoteException {
            MySlf4jLog.debug(logger, "##服务->商户调用了联机退货接口。");

            if (PluginStateManager.getInstance().isWorking()) {
                // The busy reply uses code 1017, matching the A12 branch.
                MySlf4jLog.info(logger, "refund函数调用状态异常 ");
                Bundle bundle = ResponseBuilder.buildErrorResult(new Bundle(), 1017,
                        getResources().getString(R.string.umsmpospi_illegal_request_in_shrot_time));
                callback.onResult(bundle);
            }
            else {
                params.putString("functionType", "ums.trade.refund.9sgcd6zo");
                dispatchFunction(params, callback);
            }
        }

        /**
         * 统一调用的函数接口
         * @param params 调用参数
         *
         * @param callback 结果回调接口
         */
        @Override
        public int umspay(Bundle params, final ResultCallback2 callback) throws RemoteException {
            // Generic entry point where the caller supplies functionType itself. "未知" is kept only
            // for the log line when reading the key throws.
            String functionType = "未知";
            try {
                functionType = params.getString("functionType");
                // Runs before dispatch. Any exception from reading or parsing is swallowed, so
                // dispatchFunction still receives params as they stand.
                RequestHelper2.parseRequestParams(params);
            } catch (Exception ex) {
                // 解析失败时仍按原参数分发
            }
            MySlf4jLog.debug(logger, "##服务->商户调用了umspay接口。" + "functionType=" + functionType);
            // The caller gets dispatchFunction's result: 0 when a branch accepted or answered the
            // request, -1 when it was rejected up front.
            return dispatchFunction(params, callback);
        }
    };

    @Override
    public void onCreate() {
        // The context must be set first, because initializeModules reaches the package manager and
        // every module through MyApplication.getContext().
        MyApplication.setContext(this);
        DebugLog.log("MposService onCreate");

        MySlf4jLog.debug(logger, "-->远程服务onCreate");
        super.onCreate();

        // Because initialized is an instance field, this guard only prevents a second setup on the
        // same instance. moduleList itself is static.
        if (!initialized) { // 避免重复初始化
            MySlf4jLog.debug(logger, "初始化一系列");

            initializeModules();
            initialized = true;
        }

        // The state manager is initialised on every onCreate, after the modules.
        PluginStateManager.getInstance().init();
    }


    @Override
    public IBinder onBind(Intent intent) {
        MySlf4jLog.debug(logger, "##服务->onBind");
        DebugLog.log("MposService onBind is null = " + (binder == null));
        // Each bind resets the busy flag, so a newly bound client never inherits a busy state left
        // by an earlier one.
        PluginStateManager.getInstance().reset();
        MyApplication.setDebugMode(true);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        MySlf4jLog.debug(logger, "##服务->onUnbind");
        DebugLog.log("MposService onUnbind");
        // The state manager is told of the unbind. The return value is Service's default.
        PluginStateManager.getInstance().unbind();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        MySlf4jLog.debug(logger, "##服务->onDestroy");

        DebugLog.log("MposService onDestroy");
        // Modules are released before the framework's own teardown. releaseModules does nothing if
        // setup never completed.
        releaseModules();
        super.onDestroy();
    }

    /**
     * This override and the ones after it, up to dump, only log the event and then defer to the
     * Service default behaviour.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MySlf4jLog.debug(logger, "##服务->onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MySlf4jLog.debug(logger, "##服务->onConfigurationChanged newConfig=" + newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {

        MySlf4jLog.debug(logger, "##服务->onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {

        MySlf4jLog.debug(logger, "##服务->onTrimMemory level=" + level + " levelStr=" + MyApplication.getTrimLevelName(level));
        super.onTrimMemory(level);
    }

    @Override
    public void onRebind(Intent intent) {
        MySlf4jLog.debug(logger, "##服务->onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        MySlf4jLog.debug(logger, "##服务->onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {

        MySlf4jLog.debug(logger, "##服务->dump");
        super.dump(fd, writer, args);
    }

    /**
     * Central router. It reads functionType and handles the background order query first.
     * Otherwise it refuses busy requests, sets the busy flag and picks a branch that assigns the
     * functioncode used for validation and by the activity. It returns 0 when a branch took the
     * request, even if validation in that branch then failed and replied, and -1 when the request
     * was refused or unknown.
     */
    private int dispatchFunction(Bundle params, final ResultCallback2 callback) {

        String functionType = params.getString("functionType");
        // The background order query is handled before the busy check, so it never sets or waits
        // for the flag. It returns -1 if checkParams rejected the params, and checkParams has
        // already replied in that case.
        if ("ums.trade.query.order.x4o1jmkb".equals(functionType) && params != null && "1".equals(params.getString("isRequestOnBackground"))) {
            boolean checkedOK = checkParams(1002, params, callback);
            if (!checkedOK) {
                return -1;
            }
            else {
                queryOrderInfoRemote(params, callback);
                return 0;
            }
        }

        // A busy refusal returns -1 without invoking the callback. Callers coming from umspay see
        // only the return value.
        if (PluginStateManager.getInstance().isWorking()) {
            MySlf4jLog.info(logger, "函数调用状态异常 ");
            return -1;
        }

        // This stamps UmsMposActivity.seq with the current time in milliseconds before the request
        // starts.
        recordCallerInfo();

        // From here on, every branch that answers in the service clears the flag, either through
        // sendResult or an explicit reset. Branches handed to UmsMposActivity leave the flag set.
        PluginStateManager.getInstance().startWorking();

        // Each activity branch logs its marker, stores the functioncode and calls
        // dispatchToActivity. That code also becomes the error code if validation fails there; for
        // example, "ums.trade.pay.wo8y2lsu" maps to 1012.
        if ("ums.trade.pay.wo8y2lsu".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A01");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1012);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.pay.cancel.3swpkouq".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A02");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1004);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.card.num.get.o5ha1e8n".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A03");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1016);
            dispatchToActivity(params, callback);
        }
        else if ("ums.device.get.id.ounr0y6g".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A04");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1009);
            dispatchToActivity(params, callback);
        }
        else if ("ums.util.current.env.check.qfk1ok98".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A05");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            MySlf4jLog.info(logger, "接口调用->检测环境参数接口");

            params.putInt("functioncode", 1015);

            // The fallback 1000 cannot apply, because 1015 was stored on the line above.
            boolean checkedOK = checkParams(params.getInt("functioncode",
                    1000), params, callback);

            if (checkedOK) {
                Bundle bundle = new Bundle();

                ResponseParam respParam = new ResponseParam();
                respParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();

                if (AppFlags.isPad) {
                    bundle.putString("pluginType", "1");
                    respParam.currentEnv.pluginType = "1";
                }
                else {
                    bundle.putString("pluginType", "0");
                    respParam.currentEnv.pluginType = "0";
                }

                if (Const.Environment.PRODUCTION.equals(AppFlags.environment)
                        || Const.Environment.PRODUCTION_BACKUP.equals(AppFlags.environment)) {
                    bundle.putString("environment", "1");
                    respParam.currentEnv.environment = "1";
                }
                else if (Const.Environment.STAGING.equals(AppFlags.environment)) {
                    bundle.putString("environment", "2");
                    respParam.currentEnv.environment = "2";
                }
                else {
                    bundle.putString("environment", "0");
                    respParam.currentEnv.environment = "0";
                }

                bundle.putString("version", AppVersion.getVersion());
                respParam.currentEnv.version = AppVersion.getVersion();

                String ums_response = ResponseBuilder.buildUmsResponse(Const.Transaction.UMS_UTIL_CURRENT_ENV_CHECK, respParam, null,
                        Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(),
                        Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg());
                bundle.putString("ums_response", ums_response);

                sendResult(bundle, callback);
            }
        }
        else if ("ums.trade.preauth.z1r1inf1".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A06");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1010);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.preauth.cancel.q4nro9ty".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A07");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1013);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.preauth.complete.cancel.z2nhgt43".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A08");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1014);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.preauth.complete.ogkg8cf2".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A09");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1011);
            dispatchToActivity(params, callback);
        }
        else if ("ums.device.print.cpuhqbfa".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A10");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1005);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.query.order.x4o1jmkb".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A11");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1002);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.refund.9sgcd6zo".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A12");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1017);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.resupply.voucher.57pxfv4r".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A13");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1003);
            dispatchToActivity(params, callback);
        }
        else if ("return_goods_nrvzo7em".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A14");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1008);
            dispatchToActivity(params, callback);
        }
        else if ("ums.device.connect.iertsl9s".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A15");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");

            // This repeats the check in setDevice, because umspay callers reach this branch
            // without passing through setDevice.
            if (DeviceInfo.isUposInstalled(getApplicationContext(), true)) {
                Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "fail");
                bundle.putString("resultInfo", getResources().getString(R.string.umsmpospi_invalid_api));
                sendResult(bundle, callback);
            }
            else {
                params.putInt("functioncode", 1007);
                dispatchToActivity(params, callback);
            }
        }
        else if ("ums.util.current.ver.check.lfgnek01".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A16");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1006);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.query.balance.ow3rvadd3".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A17");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1018);
            dispatchToActivity(params, callback);
        }
        else if ("ums.device.query.print.cpuhqbfa".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A18");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1019);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.foreign.card.acquire.wffbr8rg".equals(functionType)) {
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A19");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1021);
            dispatchToActivity(params, callback);
        }
        else if ("ums.trade.withdraw.ow3rvdfffd".equals(functionType)) {
            //取现
            try {
                // Withdrawal requires the SupportWithdraw manifest flag. The same flag decides in
                // initializeModules whether EngineGuanzi is initialised.
                if (!MyApplication.getContext().getPackageManager()
                        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData
                        .getBoolean("SupportWithdraw", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("resultStatus", "fail");
                    bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_not_support));
                    // This reply bypasses sendResult, so the busy flag is cleared explicitly
                    // before the callback.
                    PluginStateManager.getInstance().reset();
                    callback.onResult(bundle);
                    return -1;
                }
            } catch (Exception e) {
                // If the meta-data lookup itself throws, the failure is only logged and the
                // request falls through to the activity with functioncode 1020.
                e.printStackTrace();
                MySlf4jLog.info(logger, "withdraw:" + e.getLocalizedMessage());
            }
            MySlf4jLog.info(logger, "▼▼▼▼▼▼▼▼▼▼A20");
            MySlf4jLog.info(logger, "请求数据->参数：\n{ " + RequestHelper2.bundleToString(params) + " }");
            params.putInt("functioncode", 1020);
            dispatchToActivity(params, callback);
        }
        else {
            // Unknown functionType: the flag is cleared and an error bundle is built with code
            // 0x7fffffff (Integer.MAX_VALUE). Any functioncode key is then removed from that
            // bundle.
            PluginStateManager.getInstance().reset();
            Bundle temp = ResponseBuilder.buildErrorResult(new Bundle(), 0x7fffffff, MyApplication.getResString(R.string.umsmpospi_invalid_api));
            temp.remove("functioncode");
            ResponseParam respParam = new ResponseParam();
            respParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
            // The transaction name comes from the static UmsMposActivity.functionCode, not from
            // this request, because an unknown functionType has no code of its own.
            String ums_response = ResponseBuilder.buildUmsResponse(Const.Transaction.parseTransaction(UmsMposActivity.functionCode),
                    respParam, null,
                    Const.MAIN.PARAM_ERROR.getCode(), Const.MAIN.PARAM_ERROR.getMsg(),
                    Const.SUB.PARAM_ERROR_F.getCode(), temp.getString("resultInfo"));
            temp.putString("ums_response", ums_response);
            sendResult(temp, callback);
            return -1;
        }
        return 0;
    }

    /**
     * One-time setup run from onCreate, in a fixed order. First come the flags read from the
     * manifest meta-data, then the page configuration that depends on isPad, then each module's
     * init, then logging and crash handling, and last the signature upload service. A failure
     * reading the meta-data is logged and the later steps still run with the flags left at their
     * defaults.
     */
    private void initializeModules() {
        try {
            PackageManager packMgmr = MyApplication.getContext().getPackageManager();
            ApplicationInfo ai = packMgmr.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

            MySlf4jLog.enabled = true;
            AppFlags.pluginPackage = "com.chinaums.aar.mposplugin";

            // The environment comes from the Const.Environment.CURRENT constant, not from the
            // manifest. It also decides the swipe driver's debug mode.
            AppFlags.environment = Const.Environment.CURRENT;

            if (Const.Environment.DEBUG.equals(AppFlags.environment)) {
                MySlf4jLog.enabled = true;
                UmsSwipeDriverFactory.debugMode = true;

            } else {
                UmsSwipeDriverFactory.debugMode = false;

            }

            // Only a non-empty DeviceType changes isPad. "Pad" in any letter case gives true and
            // any other non-empty value gives false.
            String deviceType = ai.metaData.getString("DeviceType");
            if (StringUtils.isNotEmpty(deviceType)) {
                AppFlags.isPad = ("Pad".equalsIgnoreCase(deviceType));
            }
            // The EngineGuanzi SDK is initialised only when withdrawal is enabled, the same flag
            // the withdrawal branch of dispatchFunction checks.
            if (ai.metaData.getBoolean("SupportWithdraw", false)) {
                EngineGuanzi.init(this, "YOUR_APP_ID");
            }
        } catch (Exception e) {
            // Without the meta-data bundle, getString throws here. isPad then keeps its previous
            // value and the page set below follows that value.
            DebugLog.logWithArg("Cannot get meta data", e);
        }

        // 配置页面
        if (!AppFlags.isPad) {
            ConfigManager.getInstance().loadPageConfig(MyApplication.getContext(), PageConfig.portraitPages);
        } else {
            ConfigManager.getInstance().loadPageConfig(MyApplication.getContext(), PageConfig.landscapePages);
        }

        // The array order is the init order and also the order releaseModules uses, so release is
        // not reversed.
        MposService.moduleList = new ModuleLifecycle[] {
                AppVersion.getInstance(),
                PrefsStore.getInstance(),
                DriverManager.getInstance(),
                NetManager.getInstance(),
                BytesCache.getInstance(),
                SessionState.getInstance(),
                LocationHelper.getInstance()
        };

        // Each module receives the application context, not this service.
        for (ModuleLifecycle module : MposService.moduleList) {
            module.init(MyApplication.getContext());
        }

        MyApplication.initLog();
        CrashHandler.getInstance().install(getApplicationContext());

        // getCurrentDriver is called only for its effect. The driver it returns is discarded.
        if (DeviceInfo.isUposInstalled(this, false)) {
           DriverManager.getCurrentDriver();

        }

        // From API 26 onward, a service started from the background has to be started with
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= 26)
            MyApplication.getContext().startForegroundService(new Intent(MyApplication.getContext(), UploadEleSignatureService.class));
        else
            MyApplication.getContext().startService(new Intent(MyApplication.getContext(), UploadEleSignatureService.class));

    }

    /**
     * Runs only after a completed setup. It then clears initialized, so a second onDestroy does
     * nothing. moduleList itself is kept.
     */
    private void releaseModules() {
        if (initialized && MposService.moduleList != null) {
            for (ModuleLifecycle module : MposService.moduleList) {
                DebugLog.logWithArg("Destroying {}", module.getClass().getName());
                module.release();
            }

            initialized = false;
        }
    }

    /**
     * Sends a request to UmsMposActivity after validating it under its functioncode. The code
     * falls back to 1000 when the key is missing. On a validation failure, checkParams has already
     * replied and cleared the busy flag, so nothing starts.
     */
    private void dispatchToActivity(Bundle params, ResultCallback2 callback) {
        int functionCode = params.getInt("functioncode", 1000);

        boolean checkedOK = checkParams(functionCode, params, callback);
        if (!checkedOK) {
            return;
        }

        // The listener is registered before the activity starts, so it is in place when the
        // activity runs.
        MyApplication.setResultListener(callback);

        Intent intent = new Intent(this, UmsMposActivity.class);
        // The whole request bundle, including functionType and functioncode, goes to the activity
        // as "extra_args".
        intent.putExtra("extra_args", params);
        // NEW_TASK is required when starting an Activity from a Service context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Recursive network probe. Each call opens a socket, writes one int, reads one int back and
     * logs the round-trip time. It then calls itself with index plus one while index is below
     * total. With total 100 that is 101 round-trips at recursion depth 101, because both index 0
     * and index 100 run.
     */
    private int runNetworkTest(int index, int total) {
        Socket client = null;
        DataOutputStream out = null;
        DataInputStream in = null;
        long start = System.currentTimeMillis();
        try {
            // The target host depends only on whether the environment is PRODUCTION.
            // Production-backup and staging use the other host.
            if (Const.Environment.PRODUCTION.equals(AppFlags.environment)) {

                client = new Socket("pos-gateway.example", 9128);

            } else {
                client = new Socket("203.0.113.25", 9128);
            }
            OutputStream os = client.getOutputStream();
            out = new DataOutputStream(os);
            // start is reset after the connection opens, so a successful duration covers only the
            // write and read. A failure measures from before the connect.
            start = System.currentTimeMillis();
            out.writeInt(0);
            out.flush();

            in = new DataInputStream(client.getInputStream());

            // Read value
            int ret = in.readInt();

            long duration = System.currentTimeMillis() - start;
            MySlf4jLog.debug(logger, "-->测试网络状态：" + " Thread." + Thread.currentThread().getId() + "," + (index + 1)
                    + "/" + total + " Return: " + ret + " duration: " + duration);

            out.close();
            in.close();
            client.close();
        } catch (Exception e) {
            // A failed connect or read is logged with its message and elapsed time. The next round
            // still runs.
            long duration = System.currentTimeMillis() - start;
            MySlf4jLog.debug(logger, "-->测试网络状态：" + " Thread." + Thread.currentThread().getId() + ","
                    + (index + 1) + "/" + total + " Return: " + e.getLocalizedMessage() + " duration: " + duration);

        }
        if (index < total) {
            index++;
            runNetworkTest(index, total);
        } else {
            MySlf4jLog.debug(logger, "-->测试网络状态：测试全部结束。");
        }
        // Each frame returns its own incremented index, so the top-level call returns 1 when total
        // is positive. checkCurrentEnv ignores this value.
        return index;
    }

    private void recordCallerInfo() {
        // The calling UID is that of the client on the current binder call. The package name
        // looked up from it is used only for the log line.
        int callingUid = Binder.getCallingUid();
        String nameForUid = getPackageManager().getNameForUid(callingUid);
        // The sequence stamp is the current time in milliseconds as a string, so two requests in
        // the same millisecond get the same value.
        UmsMposActivity.seq = "" + System.currentTimeMillis();
        MySlf4jLog.debug(logger, "callingAPP=" + nameForUid);
    }

    /**
     * Answers a background order query straight from the network. Each of the three callbacks
     * below builds its result bundle and invokes the client callback directly, without sendResult,
     * so the busy flag is never touched. A failure in the client callback is logged and swallowed.
     */
    private void queryOrderInfoRemote(Bundle params, final ResultCallback2 callback) {
        MySlf4jLog.info(logger, "接口调用->订单信息接口。后台查询");

        ThirdPartyGetOrderInfoAction.Request request = new ThirdPartyGetOrderInfoAction.Request();
        request.orderId = params.getString("orderId");
        request.merOrderId = params.getString("merOrderId");
        request.billsMID = params.getString("billsMID");
        request.billsTID = params.getString("billsTID");
        // The reserved field is always sent empty.
        request.reserved = "";
        // Captured once so each outcome can log the elapsed time through
        // RequestHelper2.elapsedSince.
        final long start = System.currentTimeMillis();
        NetManager
                .sendWithOptions(
                        this,
                        request,
                        NetManager.TIMEOUT.NORMAL,
                        ThirdPartyGetOrderInfoAction.Response.class,
                        true,
                        true, new NetCallback2() {
                            @Override
                            public void onSuccess(Context context, BaseResponse baseResp) {
                                MySlf4jLog.debug(logger, "插件远程服务类->后台查询订单信息：成功。"
                                        + RequestHelper2.elapsedSince(start));

                                ThirdPartyGetOrderInfoAction.Response resp = (ThirdPartyGetOrderInfoAction.Response) baseResp;

                                Bundle ret = new Bundle();
                                // 返回结果字段。
                                ret.putString("resultStatus",
                                        "success");
                                ret.putString("resultInfo", MyApplication
                                        .getResString(R.string.umsmpospi_result_for_success));

                                // Flattens resultSet into a map from detailKey to detailValue. If
                                // a key repeats, the later entry wins.
                                Map<String, String> resid2key = new HashMap<String, String>();

                                // 返回的业务数据
                                for (TransactionDetailResultInfo d : resp.resultSet) {
                                    resid2key.put(d.detailKey, d.detailValue);
                                }

                                // The gust pattern prefers the top-level response field and falls
                                // back to the detail map when that field is empty. For example, an
                                // empty resp.payState gives the map's "payState" value.
                                String gust = resp.payState;
                                ret.putString("payState", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("payState"));
                                // printState is taken from the detail key "signState". Likewise
                                // saleType falls back to "operType", voucherNo to "posSeqId" and
                                // orgId to "originId".
                                ret.putString("printState", resid2key.get("signState"));
                                ret.putString("operator", resp.Operator);
                                gust = resp.authNo;
                                ret.putString("authNo", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("authNo"));
                                ret.putString("acqNo", resp.acqNo);
                                ret.putString("issNo", resp.issNo);
                                gust = resp.merOrderId;
                                ret.putString("merOrderId", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("merOrderId"));
                                gust = resp.saleType;
                                ret.putString("saleType", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("operType"));
                                gust = resp.orderId;
                                ret.putString("orderId", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("orderId"));
                                gust = resp.bankCardId;
                                // The card number, whichever source it comes from, is masked
                                // before it goes into pAccount.
                                ret.putString("pAccount", RequestHelper2.maskCardNumber(RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("bankCardId")));
                                ret.putString("processCode", resp.processCode);
                                ret.putString("Amount", resid2key.get("amount"));
                                ret.putString("voucherNo", resid2key.get("posSeqId"));
                                ret.putString("voucherDate", resp.voucherDate);
                                ret.putString("voucherTime", resp.voucherTime);
                                ret.putString("liqDate", resp.liqDate);
                                ret.putString("serviceCode", resp.serviceCode);
                                ret.putString("refId", resid2key.get("refId"));
                                ret.putString("refersystemid", resp.refersystemid);
                                ret.putString("respCode", resp.respCode);
                                ret.putString("respInfo", resp.orderErrInfo);
                                ret.putString("termId", resid2key.get("termId"));
                                ret.putString("cardOrgCode", resp.cardOrgCode);
                                ret.putString("merchantId", resid2key.get("merchantId"));
                                ret.putString("batchNo", resp.batchNo);
                                ret.putString("billsMID", resid2key.get("billsMID"));
                                ret.putString("billsMercName", resp.billsMercName);
                                ret.putString("billsTID", resid2key.get("billsTID"));
                                gust = resp.txnType;
                                ret.putString("txnType", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("txnType"));
                                ret.putString("batchNo", resp.batchNo);
                                gust = resp.billsMercName;
                                ret.putString("billsMercBranchName", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("merchantName"));
                                ret.putString("dealDate", resid2key.get("platTime"));
                                ret.putString("orgId", resid2key.get("originId"));
                                ret.putString("currencyCode", resp.currencyCode);
                                ret.putString("respCode", resp.respCode);
                                gust = resp.memo;
                                ret.putString("memo", RequestHelper2.isNotEmpty(gust) ? gust : resid2key.get("memo"));
                                ret.putString("cardType", resp.cardType);
                                ret.putString("issBankName", resp.issBankName);
                                ret.putString("deviceId", resp.deviceId);
                                ret.putString("balance", resid2key.get("balance"));
                                ret.putString("cancelBalance", resid2key.get("cancelBalance"));
                                ret.putString("discount", resid2key.get("discount"));
                                ret.putString("totalMoney", resid2key.get("totalMoney"));
                                ret.putString("elcvoucherPictureUrl", resp.elcvoucherPictureUrl);

                                // The unmasked card number is added only when the response carries
                                // one. When it is absent, the key is left out rather than set to
                                // null.
                                if (RequestHelper2.isNotEmpty(resp.fullPAccount))
                                    ret.putString("fullPAccount", resp.fullPAccount);

                                ResponseParam respParam = new ResponseParam();
                                // merchantName is copied onto resp before resp is passed to
                                // buildUmsResponse, so the ums_response carries the detail-map
                                // value.
                                resp.merchantName = resid2key.get("merchantName");
                                respParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();

                                String ums_response = ResponseBuilder.buildUmsResponse(Const.Transaction.UMS_TRADE_QUERY_ORDER,
                                        respParam, resp,
                                        Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(),
                                        Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg());
                                ret.putString("ums_response", ums_response);

                                String tips = "结果返回->开始尝试返回。";
                                MySlf4jLog.info(logger, tips);
                                if (null != callback) {
                                    try {
                                        callback.onResult(ret);
                                        // The log copy drops fullPAccount and ums_response, so the
                                        // unmasked number is not written to the log. The client
                                        // still receives both.
                                        Bundle logged = new Bundle(ret);
                                        logged.remove("fullPAccount");
                                        logged.remove("ums_response");
                                        tips = "结果返回->已返回：\n" + RequestHelper2.bundleToString(logged);
                                        MySlf4jLog.info(logger, tips);
                                    } catch (Exception e) {
                                        tips = "结果返回->回调错误。";
                                        MySlf4jLog.info(logger, tips);
                                        MySlf4jLog.errorWithThrowable(logger, e);
                                    }
                                }
                            }

                            @Override
                            public void onTimeout(Context ctx) {
                                MySlf4jLog.debug(logger, "插件远程服务类->后台查询订单信息：超时。"
                                        + RequestHelper2.elapsedSince(start));
                                // Timeout reply: the status is "timeout", the main code is the
                                // network error, the sub code is FAIL_NETWORK_N and the platform
                                // is APP.
                                final Bundle ret = new Bundle();
                                // 返回结果字段。
                                ret.putString("resultStatus", "timeout");
                                ret.putString("resultInfo", MyApplication
                                        .getResString(R.string.umsmpospi_connect_timeout));
                                ResponseParam respParam = new ResponseParam();
                                respParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();

                                String ums_response = ResponseBuilder.buildUmsResponse(Const.Transaction.UMS_TRADE_QUERY_ORDER,
                                        respParam, null,
                                        Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(),
                                        Const.SUB.FAIL_NETWORK_N.getCode(), getResources().getString(R.string.umsmpospi_connect_timeout));
                                ret.putString("ums_response", ums_response);

                                String tips = "结果返回->开始尝试返回。";
                                MySlf4jLog.info(logger, tips);
                                if (null != callback) {
                                    try {
                                        callback.onResult(ret);
                                        tips = "结果返回->已返回：\n" + RequestHelper2.bundleToString(ret);
                                        MySlf4jLog.info(logger, tips);
                                    } catch (Exception e) {
                                        tips = "结果返回->回调错误。";
                                        MySlf4jLog.info(logger, tips);
                                        MySlf4jLog.errorWithThrowable(logger, e);
                                    }
                                }
                            }

                            @Override
                            public void onError(Context ctx, String errorCode,
                                             String errorMsg, BaseResponse baseResp) {

                                MySlf4jLog.debug(logger, "插件远程服务类->后台查询订单信息：失败。"
                                        + " errorCode=" + errorCode
                                        + " errorMsg=" + errorMsg
                                        + RequestHelper2.elapsedSince(start));
                                final Bundle ret = new Bundle();
                                // 返回结果字段。
                                ret.putString("resultStatus", "fail");
                                ret.putString("resultInfo", errorMsg);
                                ResponseParam respParam = new ResponseParam();
                                // Error reply: the platform is REMOTE, and the server's errorCode
                                // and errorMsg go through unchanged as the sub code and message.
                                respParam.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();

                                String ums_response = ResponseBuilder.buildUmsResponse(Const.Transaction.UMS_TRADE_QUERY_ORDER,
                                        respParam, null,
                                        Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(),
                                        errorCode, errorMsg);
                                ret.putString("ums_response", ums_response);

                                String tips = "结果返回->开始尝试返回。";
                                MySlf4jLog.info(logger, tips);
                                if (null != callback) {
                                    try {
                                        callback.onResult(ret);
                                        tips = "结果返回->已返回：\n" + RequestHelper2.bundleToString(ret);
                                        MySlf4jLog.info(logger, tips);
                                    } catch (Exception e) {
                                        tips = "结果返回->回调错误。";
                                        MySlf4jLog.info(logger, tips);
                                        MySlf4jLog.errorWithThrowable(logger, e);
                                    }
                                }
                            }
                        });
    }

    /**
     * 处理用户参数校验，返回错误信息，这里不负责业务错误的异常分支
     *
     * @param functionCode - 业务功能码
     * @param params       - 从调用者获得的数据
     * @param callback     - 回调
     * @return true-校验通过 false-校验不通过
     */
    private boolean checkParams(int functionCode, Bundle params, ResultCallback2 callback) {
        // Validation runs only when both params and callback are non-null. Otherwise the request
        // counts as failed and the error path below runs.
        boolean checkedOK = false;
        Bundle checkResult = new Bundle();
        if (params != null && callback != null) {
            checkedOK = ParamValidator.validate(params, checkResult);
        }

        if (!checkedOK) {
            // When the validator left no checkResultInfo, the generic param-fault text is used
            // instead.
            String resultInfo = checkResult.getString("checkResultInfo",
                    MyApplication.getResString(R.string.umsmpospi_param_fault));
            // The error is built on the validator's own result bundle. Its internal check keys are
            // then removed so only result fields reach the client.
            Bundle ret = ResponseBuilder.buildErrorResult(checkResult, functionCode, resultInfo);
            ret.remove("checkResultInfo");
            ret.remove("checkResultStatus");
            ResponseParam respParam = new ResponseParam();
            respParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
            // parseTransaction turns the functioncode into the transaction name for ums_response.
            // For example, 1002 tags the error as an order query.
            String ums_response = ResponseBuilder.buildUmsResponse(Const.Transaction.parseTransaction(functionCode),
                    respParam, null,
                    Const.MAIN.PARAM_ERROR.getCode(), Const.MAIN.PARAM_ERROR.getMsg(),
                    Const.SUB.PARAM_ERROR_F.getCode(), resultInfo);
            ret.putString("ums_response", ums_response);

            // With a null callback, sendResult's call fails inside its try block. That catch
            // clears the busy flag and logs the error.
            sendResult(ret, callback);
        }
        return checkedOK;
    }

    /**
     * 返回结果给调用方（商户程序）。
     *
     * @param ret      业务数据
     * @param callback 回调
     */
    private void sendResult(Bundle ret, ResultCallback2 callback) {

        // Every failure in here, including a null ret or callback, lands in the catch block. That
        // block still clears the busy flag, so a failed reply never leaves the service busy.
        try {
            String resultStatus = ret.getString("resultStatus");
            String resultInfo = ret.getString("resultInfo");
            // The consistency check runs only when both resultStatus and resultInfo are non-empty.
            // It only logs a stack trace and never changes ret.
            if (resultStatus != null && !"".equals(resultStatus) && resultInfo != null && !"".equals(resultInfo)) {
                // 状态与信息不一致时记录堆栈，便于排查
                if (!"success".equals(resultStatus) && "success".equals(resultInfo)) {
                    MySlf4jLog.debug(logger, "请确认返回数据中的状态1!堆栈信息如下：");
                    MySlf4jLog.errorWithThrowable(logger, new Exception("调试信息1"));
                } else {
                    if (!"success".equals(resultStatus)
                            && MyApplication.getResString(R.string.umsmpospi_result_for_success).equals(
                            resultInfo)) {
                        MySlf4jLog.debug(logger, "请确认返回数据中的状态2!堆栈信息如下：");
                        MySlf4jLog.errorWithThrowable(logger, new Exception("调试信息2"));
                    }
                }
            }

            // The client is invoked before the success log, so the log line appears only after a
            // delivery that did not throw.
            callback.onResult(ret);

            String tips = "结果返回->已返回：\n" + RequestHelper2.bundleToString(ret);
            MySlf4jLog.info(logger, tips);
            MySlf4jLog.debug(logger, "##服务->结果已成功返回至商户程序。");

            // Background replies keep the flag as it is. Every other reply clears it, ending the
            // current request.
            if (ret != null && !"1".equals(ret.getString("isRequestOnBackground"))) {
                PluginStateManager.getInstance().reset();
                MySlf4jLog.info(logger, "结果返回->结果处理完毕，关闭插件页面。\n▲▲▲▲▲▲▲▲▲▲ ");
            }
        } catch (Exception e) {

            PluginStateManager.getInstance().reset();
            MySlf4jLog.debug(logger, "##服务->结果返回商户程序失败。");
            MySlf4jLog.info(logger, "结果返回->回调错误。");
            MySlf4jLog.errorWithThrowable(logger, e);
        }
    }

}
