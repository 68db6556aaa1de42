/*
 * Obtains the OAID advertising id through the MdidSdkHelper library and caches it in memory and in
 * the "key_private_oaid" preference. initialize must succeed first. It requires an ARM ABI, loads
 * the msaoaidsec native library, and registers a certificate read from assets, which sets
 * certReady. applyOaidFromMsa then starts the asynchronous SDK request. Its supplier callback
 * validates the id, saves it on the UI thread and notifies each registered OnMSACallback. The
 * early-exit paths instead report whether a valid saved OAID exists, together with the best known
 * OAID.
 */
package com.torsavex.beetle.mp.bsl.growth.id;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.growth.utils.GLogger;
import com.torsavex.beetle.mp.bsl.growth.utils.GTrackingHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MSAManager {
    // 无效的OAID
    private static final String[] invalidOaids = new String[]{
            "00000000-0000-0000-0000-000000000000",
            "00000000000000000000000000000000",
            "0000000000000000000000000000000000000000000000000000000000000000"};
    /**
     * A synchronized list makes each add, remove and snapshot copy in invokeAllCallbacks atomic.
     */
    private List<IGService.OnMSACallback> callbacks = Collections.synchronizedList(new LinkedList<>());

    /**
     * Set only by initialize but read without a lock in applyOaidFromMsa, hence volatile.
     */
    private volatile boolean certReady;
    /**
     * Starts true so the first request reaches the SDK. Once a supplier reports unsupported, later
     * applyOaidFromMsa calls answer from the saved value without calling the SDK.
     */
    private volatile boolean supported = true;

    /**
     * In-memory cache, filled by saveOaid or lazily from preferences in getOaid.
     */
    private volatile String oaid;
    private Context context = Common.getInstance().getContext();

    private String getSavedOaid() {
        String savedOaid = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getStringWithDefault("key_private_oaid", "");
        return savedOaid;
    }

    private boolean isArmArchitecture() {
        String cpuAbi = DeviceInfoManager.getInstance().getCpuAbi();
        // Lowercased so the prefix test ignores case: "arm64-v8a" and "armeabi-v7a" pass, while
        // "x86_64" fails.
        cpuAbi = cpuAbi.toLowerCase(Locale.ROOT);
        return cpuAbi.startsWith("arm");
    }

    /**
     * 校验OAID是否有效
     *
     * @param oaid 设备标志
     * @return true 有效 false oaid无效
     */
    public static boolean isValidOaid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }

        for (String invalidOaid : invalidOaids) {
            if (TextUtils.equals(oaid, invalidOaid)) {
                return false;
            }
        }

        return true;
    }

    private synchronized void invokeAllCallbacks(boolean success, String oaid) {
        if (callbacks != null) {
            synchronized (callbacks) {
                // Iterating a snapshot lets a callback register or unregister callbacks without a
                // ConcurrentModificationException. Both this monitor and the list lock stay held
                // while callbacks run.
                for (IGService.OnMSACallback callback : new ArrayList<>(callbacks)) {
                    if (callback == null) {
                        continue;
                    }

                    callback.onResult(success, oaid);
                }
            }
        }
    }


    private void onSupplierCallback(long startTime, IdSupplier supplier) {
        onIdentifierCallback(supplier, startTime);
    }

    /**
     * MSA返回设备标识后的回调
     *
     * @param supplier 返回的设备参数实例
     */
    private void onIdentifierCallback(IdSupplier supplier, long startTime) {
        // startTime is taken just before InitSdk, so cost covers the SDK's whole wait, bounded by
        // the global timeout set in initialize.
        long cost = SystemClock.elapsedRealtime() - startTime;
        GLogger.logInfo("[MSAManager.onIdentifierCallback()], cost=" + cost);
        Map<String, String> params = new HashMap<>(2);
        params.put("cost", String.valueOf(cost));
        GTrackingHelper.trackStep("20020102", params);

        // A null supplier carries no id, so listeners get the saved-OAID state instead.
        if (supplier == null) {
            GTrackingHelper.trackStep("20020103", null);
            invokeAllCallbacks(hasSavedOaid(), getOaid());
            return;
        }

        // Stored so that later applyOaidFromMsa calls can skip the SDK on devices that report no
        // support.
        this.supported = supplier.isSupported();
        if (this.supported) {
            String oaid = supplier.getOAID();
            String isLimit = String.valueOf(supplier.isLimited());
            String isSupportRequestOAIDPermission = String.valueOf(supplier.isSupportRequestOAIDPermission());
            // 采集的广告标识符参数，用于上报
            Map<String, String> oaidParams = new HashMap<>();
            oaidParams.put("is_limited", isLimit);
            oaidParams.put("isSupportRequestOAIDPermission", isSupportRequestOAIDPermission);
            if (isValidOaid(oaid)) {
                // For a valid id, saving and notifying move to the UI thread. The return stops the
                // final invokeAllCallbacks from firing a second time, and this thread does not
                // wait.
                ThreadManager.runOnUi(() -> saveOaid(oaidParams, oaid));
                return;
            } else {
                // 反馈OAID无效结果
                oaidParams.put("oaid", oaid);
                GTrackingHelper.trackStep("20020107", oaidParams);
            }
        } else {
            Map<String, String> unsupportedParams = new HashMap<>();
            unsupportedParams.put("oaid", supplier.getOAID());
            unsupportedParams.put("is_supported", String.valueOf(supplier.isSupported()));
            unsupportedParams.put("is_limited", String.valueOf(supplier.isLimited()));
            GTrackingHelper.trackStep("20020104", unsupportedParams);
        }

        // Reached for an invalid OAID or an unsupported device. Success reflects only the stored
        // value: with nothing saved, listeners get (false, "").
        invokeAllCallbacks(hasSavedOaid(), getOaid());
    }

    private void saveOaid(Map<String, String> params, String oaid) {
        params.put("oaid", oaid);
        GTrackingHelper.trackStep("20020106", params);
        // The id is cached in memory before it is persisted, and listeners then get success true.
        // This runs on the UI thread.
        this.oaid = oaid;
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("key_private_oaid",
                this.oaid);
        invokeAllCallbacks(true, this.oaid);
    }

    /**
     * 加载MSA安全加固SO
     */
    private boolean loadMsaLibrary() {
        // x86设备不加载
        try {
            // Reads ro.product.cpu.abi through SystemProperties.get by reflection. If reflection
            // fails, the check is skipped and loading goes ahead.
            Class<?> classes = Class.forName("android.os.SystemProperties");
            final Method getMethod = classes.getMethod("get", String.class, String.class);
            final Object object = classes;
            String string = (String) getMethod.invoke(object, "ro.product.cpu.abi", "");
            if (string.contains("x86")) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 加载MSA安全加固SO
        try {
            // Error is caught because a failed native load throws an Error, not an Exception, and
            // the method then returns false.
            System.loadLibrary("msaoaidsec");
            return true;
        } catch (Error e) {
            GLogger.logWarning("loadMSASecurityLibrary() <An unknown error has occurred in loading the MSA security class library.>");
        }

        return false;
    }

    private String readCertificate() {
        try {
            InputStream inputStream = context.getAssets().open("com.oblalor.android.haoche_c.cert.pem");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            // Each line gets its '\n' back, so the PEM keeps its line structure. If opening or
            // reading the asset fails, the method returns "".
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }

            return builder.toString();
        } catch (IOException e) {
            GLogger.logError(e);
        }

        return "";
    }

    /**
     * 初始化MSA证书
     */
    public synchronized void initialize() {
        GTrackingHelper.trackStep("20010100", null);

        // 检查证书准备是否就绪，防止重复初始化的问题
        if (certReady) {
            GTrackingHelper.trackStep("20010200", null);
            return;
        }

        // Non-ARM devices and failed library loads leave certReady false, so applyOaidFromMsa
        // answers only from the saved value.
        if (!isArmArchitecture()) {
            GTrackingHelper.trackStep("20010301", null);
            return;
        }

        // 加载MSA安全加固SO
        if (!loadMsaLibrary()) {
            GTrackingHelper.trackStep("20010302", null);
            return;
        }

        // 初始化证书，证书内容从assets读取
        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
            // InitCert's result becomes certReady. If it throws an Error, certReady stays false
            // and the branch below records the failure.
            certReady = MdidSdkHelper.InitCert(context, readCertificate());
        } catch (Error e) {
            GTrackingHelper.trackStep("20010303", null);
            GLogger.logError(e);
        }
        if (certReady) {
            GTrackingHelper.trackStep("20010200", null);
        } else {
            GTrackingHelper.trackStep("20010300", null);
            GLogger.logWarning("[MSAManager.initialize()] <Certificate initialization failed, " +
                    "please check that the certificate is configured correctly.>");
        }
    }

    /**
     * 从MSA获取OAID标志
     */
    public void applyOaidFromMsa() {
        if (!certReady) {
            // Without a certificate, listeners get an immediate answer from the stored value.
            invokeAllCallbacks(hasSavedOaid(), getOaid());
            return;
        }

        GTrackingHelper.trackStep("20020100", null);

        if (!supported) {
            GTrackingHelper.trackStep("20020108", null);
            invokeAllCallbacks(hasSavedOaid(), getOaid());
            return;
        }

        try {
            GLogger.logInfo("[MSAManager.applyOAIDFromMSA()]");
            final long startTime = SystemClock.elapsedRealtime();
            // InitSdk delivers its result later through the lambda, which carries startTime for
            // the cost measurement. The return code here feeds only the logging and tracking
            // below.
            int code = MdidSdkHelper.InitSdk(context, true, true, false, false, (supplier) -> onSupplierCallback(startTime, supplier));
            Map<String, String> params = new HashMap<>();
            params.put("code", String.valueOf(code));

            //同步返回错误码
            if (code == 1008616 || code == 1008613 || code == 1008615) {
                GLogger.logWarning("[MSAManager.onSupport()] <The SDK access mode is incorrect, please contact the developer to confirm.>");
                GTrackingHelper.trackStep("20020101", params);
            } else if (code == 1008612 || code == 1008611) {
                GLogger.logWarning("[MSAManager.onSupport()] <The OAID acquisition is not supported by this vendor or device.>");
                GTrackingHelper.trackStep("20020101", params);
            }
        } catch (Error e) {
            // Errors from the native SDK are logged here, and no callback is invoked on this path.
            GLogger.logError(e);
        }
    }

    /**
     * 从MSA服务获取的OAID标志
     *
     * @return 可用的OAID，默认为""
     */
    public String getOaid() {
        // Prefers memory, then the preference (copied into memory), else "". For example, with
        // memory empty and a valid stored id, the stored id is cached and returned.
        if (isValidOaid(oaid)) {
            return oaid;
        }

        String savedOaid = getSavedOaid();
        if (isValidOaid(savedOaid)) {
            oaid = savedOaid;
            return oaid;
        }

        return "";
    }


    public boolean hasSavedOaid() {
        // Looks only at the persisted value, not the in-memory cache.
        return isValidOaid(getSavedOaid());
    }


    /**
     * 添加状态回调
     *
     * @param callback 状态回调接口
     */
    public synchronized void addCallback(IGService.OnMSACallback callback) {
        if (callback == null) {
            return;
        }

        // Null callbacks are dropped here, so only non-null listeners are added.
        callbacks.add(callback);
    }

    public synchronized void removeCallback(IGService.OnMSACallback callback) {
        if (callback == null) {
            return;
        }

        callbacks.remove(callback);
    }
}
