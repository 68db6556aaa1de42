/*
 * Obtains the device OAID through MdidSdkHelper, keeps it in memory and shared preferences, and
 * passes results to registered OnMSACallback listeners. initialize must run first: it skips
 * non-ARM CPUs and x86 ABIs, loads the msaoaidsec native library, and initializes the SDK
 * certificate from an asset. applyOAIDFromMSA then starts an asynchronous SDK query whose result
 * arrives in onIdentifierCallback. A valid OAID is saved on a ThreadManager task, which notifies
 * success; other outcomes notify with the OAID already saved. getOaid serves the memory value,
 * then the saved value, then an empty string.
 */
package com.torsavex.cylavik.mp.growth;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
    MSA, used to obtain an anonymous device ID (OAID)
 */
class MSAManager {
    /**
     * notifyCallbacks also takes this list's lock, so iteration does not overlap with additions or
     * removals from other threads.
     */
    private List<GrowthService.OnMSACallback> callbacks = Collections.synchronizedList(new LinkedList<GrowthService.OnMSACallback>());
    /**
     * Set only by initialize and read by applyOAIDFromMSA; it is volatile so that other threads
     * see the result of initialize.
     */
    private volatile boolean certInitialized;
    /**
     * Starts true so the first query is tried. Once a supplier reports no support,
     * applyOAIDFromMSA stops querying for this instance.
     */
    private volatile boolean oaidSupported = true;
    /**
     * In-memory copy of the last valid OAID, filled by saveOaid or lazily from preferences by
     * getOaid.
     */
    private volatile String oaid;
    private Context context = Common.getInstance().getContext();

    private String getSavedOaid() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringOrDefault("key_private_oaid", "");
    }

    /**
     * Also synchronized on this manager, so listeners are never invoked concurrently by two
     * results.
     */
    private synchronized void notifyCallbacks(boolean success, String oaid) {
        // Iterates a snapshot taken under the list's lock, so a callback may remove itself.
        if (callbacks != null) {
            synchronized (callbacks) {
                for (GrowthService.OnMSACallback callback : callbacks.toArray(new GrowthService.OnMSACallback[0])) {
                    if (callback != null) {
                        callback.onMsaResult(success, oaid);
                    }
                }
            }
        }
    }

    /**
     * 判断cpu是否支持
     */
    private boolean isArmCpu() {
        // The ABI is lowercased in the root locale, so "armeabi-v7a" and "arm64-v8a" pass while
        // "x86_64" does not.
        String model = DeviceInfoManager.getInstance().getCpuAbi().toLowerCase(Locale.ROOT);
        return model.startsWith("arm");
    }

    // 全零的占位值不是有效的 OAID
    private static final String[] invalidOaids = {
        "00000000-0000-0000-0000-000000000000",
        "00000000000000000000000000000000",
        "0000000000000000000000000000000000000000000000000000000000000000"
    };

    /**
     * Returns false for null, empty or any listed placeholder. It is applied to fresh SDK values
     * as well as to memory and saved values.
     */
    static boolean isValidOaid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        for (String invalid: invalidOaids) {
            if (TextUtils.equals(oaid, invalid)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提供Device认证SDK证书
     *
     * @return 返回证书数据
     */
    private String readCertificate() {
        // Reads the asset line by line, adding back a newline after each line. An IOException
        // yields an empty string, which InitCert then receives.
        try {
            InputStream inputStream = context.getAssets().open("com.oblalor.android.haoche_c.cert.pem");
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException exception) {
            Logger.logError(exception);
        }
        return "";
    }

    private void onIdSupplierResult(long costTime, IdSupplier idSupplier) {
        onIdentifierCallback(idSupplier, costTime);
    }

    private void onIdentifierCallback(IdSupplier supplier, long costTime) {
        // costTime is the elapsedRealtime captured before InitSdk, so cost is the SDK's response
        // latency in milliseconds.
        long cost = SystemClock.elapsedRealtime() - costTime;
        Logger.logInfo("[MSAManager.onIdentifierCallback()], cost=" + cost);
        Map<String, String> param = new HashMap<>(2);
        param.put("cost", String.valueOf(cost));
        GrowthTrackingHelper.trackGrowthStep("20020102", param);

        // A null supplier is tracked and returns without notifying listeners.
        if (supplier == null) {
            GrowthTrackingHelper.trackGrowthStep("20020103", null);
            return;
        }
        // Stored so that later applyOAIDFromMSA calls skip the SDK when the device reports no
        // support.
        oaidSupported = supplier.isSupported();
        if (oaidSupported) {
            String newOaid = supplier.getOAID();
            String isLimited = String.valueOf(supplier.isLimited());
            String isRequestPermission  = String.valueOf(supplier.isSupportRequestOAIDPermission()); // isSupportRequestOAIDPermission
            Map<String, String> params = new HashMap<>();
            params.put("is_limited", isLimited);
            params.put("isSupportRequestOAIDPermission", isRequestPermission);
            // A valid OAID returns early. The saveOaid task sends the success notification, so
            // listeners are not notified twice.
            if (isValidOaid(newOaid)) {
                ThreadManager.post(() -> saveOaid(params, newOaid));
                return;
            } else {
                params.put("oaid", newOaid);
                GrowthTrackingHelper.trackGrowthStep("20020107", params);
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("oaid", supplier.getOAID());
            params.put("is_supported", String.valueOf(supplier.isSupported()));
            params.put("is_limited", String.valueOf(supplier.isLimited()));
            GrowthTrackingHelper.trackGrowthStep("20020104", params);
        }
        // Invalid or unsupported results end here and notify with the saved OAID, so success
        // reflects what was stored earlier, not this query.
        notifyCallbacks(isSavedOaidValid(), getOaid());
    }

    private void saveOaid(Map<String, String> params, String newOaid) {
        params.put("oaid", newOaid);

        GrowthTrackingHelper.trackGrowthStep("20020106", params);

        // Memory is updated, then preferences; getOaid reads both.
        oaid = newOaid;
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString2("key_private_oaid", oaid);
        notifyCallbacks(true, oaid);
    }

    /**
     * 提前加载库文件
     */
    private boolean loadMSASecurityLibrary() {
        try {
            // Reads ro.product.cpu.abi through SystemProperties by reflection, and an x86 ABI
            // stops the load. A reflection failure is only printed, and the load is still
            // attempted.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            String abi = (String) clazz.getMethod("get", String.class, String.class).invoke(clazz, "ro.product.cpu.abi", "");
            if (abi.contains("x86")) {
                return false;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            // Catching Error covers a failed native link. Returning false makes initialize stop
            // before touching the SDK.
            System.loadLibrary("msaoaidsec");
        } catch (Error unsatisfiedLinkError) {
            Logger.logWarning("loadMSASecurityLibrary()" +
                    " <An unknown error has occurred in loading the MSA security class library.>");
            return false;
        }
        return true;
    }

    /**
     * 判断MSA是否需要进行初始化
     */
    protected synchronized void initialize() {
        // Synchronized so that concurrent callers cannot initialize the certificate twice. A
        // repeat call after success only tracks the already-initialized step.
        GrowthTrackingHelper.trackGrowthStep("20010100", null);
        // 已经初始化
        if (certInitialized) {
            GrowthTrackingHelper.trackGrowthStep("20010200", null);
            return;
        }

        // 非 ARM 架构不初始化
        if (!isArmCpu()) {
            GrowthTrackingHelper.trackGrowthStep("20010301", null);
            return;
        }

        if (!loadMSASecurityLibrary()) {
            GrowthTrackingHelper.trackGrowthStep("20010302", null);
            return;
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5 * 1000);
            String cert = readCertificate();
            // An Error thrown here is tracked and leaves certInitialized false, so the failure
            // step below is tracked as well.
            certInitialized = MdidSdkHelper.InitCert(context, cert);
        } catch (Error error) {
            GrowthTrackingHelper.trackGrowthStep("20010303", null);
            Logger.logError(error);
        }

        if (certInitialized) {
            GrowthTrackingHelper.trackGrowthStep("20010200", null);
        } else {
            GrowthTrackingHelper.trackGrowthStep("20010300", null);
            Logger.logWarning("[MSAManager.initialize()]"
                    + " <Certificate initialization failed, please check that the certificate is configured correctly.>");
        }
    }

    /**
     * 通过MSA接口获取OAID，证书未初始化时直接回调本地结果
     */
    protected void applyOAIDFromMSA() {
        // Without a certificate no SDK call is made; listeners get the saved result immediately.
        if (!certInitialized) {
            notifyCallbacks(isSavedOaidValid(), getOaid());
            return;
        }
        GrowthTrackingHelper.trackGrowthStep("20020100", null);

        // After the SDK has reported no support, nothing is queried and no listener is notified.
        if (!oaidSupported) {
            GrowthTrackingHelper.trackGrowthStep("20020108", null);
            return;
        }

        try {
            Logger.logInfo("[MSAManager.applyOAIDFromMSA()]");

            long costTime = SystemClock.elapsedRealtime();
            // The lambda captures the start time so onIdentifierCallback can compute the latency
            // when the result arrives.
            int call = MdidSdkHelper.InitSdk(context, true, true, false, false, idSupplier -> onIdSupplierResult(costTime, idSupplier));
            Map<String, String> params = new HashMap<>();
            params.put("code", String.valueOf(call));
            // Each of the two listed code groups logs its own warning and tracks the code; any
            // other code is neither logged nor tracked here.
            if (call == 1008616 || call == 1008613 || call == 1008615) {
                Logger.logWarning("[MSAManager.onSupport()] " +
                        "<The SDK access mode is incorrect, please contact the developer to confirm.>");
                GrowthTrackingHelper.trackGrowthStep("20020101", params);
            } else if (call == 1008612 || call == 1008611) {
                Logger.logWarning("[MSAManager.onSupport()] " +
                        "<The OAID acquisition is not supported by this vendor or device.>");
                GrowthTrackingHelper.trackGrowthStep("20020101", params);
            }
        } catch (Error error) {
            Logger.logError(error);
        }
    }

    /**
     * 获取OAID
     */
    protected String getOaid() {
        // Lookup order is memory, then preferences (copied into memory when valid), else an empty
        // string.
        if (isValidOaid(oaid)) {
            return oaid;
        }

        String saved = getSavedOaid();
        if (isValidOaid(saved)) {
            oaid = saved;
            return oaid;
        }

        return "";
    }

    /**
     * Checks preferences only and ignores the in-memory value.
     */
    protected boolean isSavedOaidValid() {
        return isValidOaid(getSavedOaid());
    }

    // 添加回调
    protected synchronized void addCallback(GrowthService.OnMSACallback callback) {
        // Null callbacks are ignored; a duplicate is added again and is notified once per entry.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    // 移除回调
    synchronized void removeCallback(GrowthService.OnMSACallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }
}
