/*
 * Gathers device identifiers and tracks a per-user contact-authorization flag. preload reads the
 * last saved advertising identifier (OAID) from shared preferences, then initOaid loads a native
 * library and registers a certificate from assets once. It then calls init, which starts the
 * identifier SDK; the SDK's listener hands the OAID to a callback that stores it, saves non-empty
 * values and may start first activation. Monitor events under one id mark the start (step 0), an
 * empty OAID (step 1) and no SDK answer within 5 seconds (step 2). The contact-auth methods send
 * or fetch the user's consent through two small repositories and keep the result in memory, keyed
 * by user id.
 */
package com.oblalor.android.service;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.hume.readapk.HumeSDK;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.model.home.UserContactAuthOptionModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.StartupService;
import com.cylavik.framework.core.track.PageType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class PrivanceSenseService implements Service {

    public static String TAG = PrivanceSenseService.class.getSimpleName();

    private static final Singleton<PrivanceSenseService> singletonHolder = new Singleton<PrivanceSenseService>() {

        @Override
        protected PrivanceSenseService create() {
            return new PrivanceSenseService();
        }
    };

    /**
     * Last known OAID: the saved value after preload, then whatever the SDK reports, which may be
     * empty.
     */
    private String oaid;

    /**
     * Channel read through HumeSDK in preload; stays null if that call throws.
     */
    private String humeDeviceId;

    /**
     * Holds InitCert's result, so a failed registration is tried again on the next initOaid.
     */
    private boolean certInitialized = false;

    /**
     * In memory only, so it is empty after a process restart. Keys are "key_contact_auth_uid_"
     * plus the user id; values are 1 for authorized and 0 for not.
     */
    private HashMap<String, Integer> contactAuthStates = new HashMap();
    /**
     * Set by the SDK listener on any answer, even a null supplier, and read by reportTimeout 5
     * seconds after init.
     */
    private boolean oaidCallbackReceived = false;

    public static PrivanceSenseService getInstance() {
        return singletonHolder.get();
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * Callback of the latest init call; each call replaces it, and the SDK listener reads it when
     * its answer arrives.
     */
    OaidCallback oaidCallback;

    /**
     * Returns false only for exactly "arm64-v8a" or "x86" and true for anything else, including a
     * null ABI; initOaid skips all identifier work when this is false.
     */
    private boolean isSupportedAbi() {
        String abi = PhoneInfoHelper.cpuAbi;
        if (TextUtils.equals("arm64-v8a", abi) || TextUtils.equals("x86", abi)) {
            return false;
        }
        return true;
    }

    /**
     * Gives up through onOaidFailed below API 21 or when the device check fails. Each of those
     * paths returns before the SDK starts, so the timeout report is scheduled only after a real
     * start.
     */
    public void init(Context context, OaidCallback callback) {
        oaidCallback = callback;
        if (Build.VERSION.SDK_INT < 21) {
            oaidCallback.onOaidFailed("Build.VERSION.SDK_INT < 21");
            return;
        }
        if (!PhoneVersionChecker.isPhoneSupported()) {
            LogHelper.withTag(TAG).error("PhoneVersionChecker devie not ok");
            oaidCallback.onOaidFailed("device not Permit ,return");
            return;
        }
        LogHelper.withTag(TAG).error("PhoneVersionChecker device ok");
        // With a null context the method returns here, so no monitor event is sent, no SDK start
        // happens and the callback is never told.
        if (context == null || callback == null) {
            DLog.d(TAG, "invalid input param");
            return;
        }
        System.currentTimeMillis();
        // Step "0" marks that an SDK start is being attempted; steps "1" and "2" reuse the same
        // event id.
        new CommonMonitorTrack(PageType.INDEX, PrivanceSenseService.class).setEventId("2200000000066123").putParams("action_step", "0").asyncCommit();
        initSdk(context);
        System.currentTimeMillis();
        // Five seconds matches the global SDK timeout set in initOaid; reportTimeout sends step
        // "2" only if the listener has not run by then.
        ThreadManager.postDelayed(() -> PrivanceSenseService.this.reportTimeout(), 5000);
    }

    private void reportTimeout() {
        if (!oaidCallbackReceived) {
            new CommonMonitorTrack(PageType.INDEX, PrivanceSenseService.class).setEventId("2200000000066123").putParams("action_step", "2").asyncCommit();
        }
    }

    private int initSdk(Context context) {
        // The int returned by InitSdk is passed through unchanged; init ignores it.
        return MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void onSupport(IdSupplier idSupplier) {
                // Marked before the null check, so a null supplier still counts as an answer and
                // suppresses the timeout report.
                oaidCallbackReceived = true;
                if (idSupplier == null) {
                    return;
                }
                String oaid = idSupplier.getOAID();
                // An empty OAID is reported as step "1" but still goes to onOaidSuccess, where it
                // overwrites the field without being saved.
                if (TextUtils.isEmpty(oaid)) {
                    new CommonMonitorTrack(PageType.INDEX, PrivanceSenseService.class).setEventId("2200000000066123").putParams("action_step", "1").asyncCommit();
                }
                if (oaidCallback != null) {
                    oaidCallback.onOaidSuccess(oaid);
                }
            }
        });
    }

    public String getOaid() {
        return oaid;
    }

    public String getHumeDeviceId() {
        return humeDeviceId;
    }


    public static class PhoneVersionChecker {

        /**
         * Compares dotted numeric versions segment by segment and returns 1, 0 or -1. For "10.2.1"
         * against "10.2.0", the segments 10 and 2 match, then 1 > 0 gives 1. Segments that are
         * equal as strings are skipped without parsing; a differing segment that is not an int
         * makes parseInt throw NumberFormatException.
         */
        public static int compareVersion(String version1, String version2) {
            if (version1.equals(version2)) {
                return 0;
            }
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            // 获取最小长度值
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;
            // 循环判断每位的大小
            for (int i = 0; i < minLen; i++) {
                if (version1Array[i].equals(version2Array[i])) {
                    continue;
                } else if (Integer.parseInt(version1Array[i]) > Integer.parseInt(version2Array[i])) {
                    diff = 1;
                    break;
                } else {
                    diff = -1;
                    break;
                }

            }
            // 如果所有位都相等，则比较段数
            if (diff == 0 && version1Array.length != version2Array.length) {
                // Reached only when every shared segment matched; the longer version then wins
                // even if its extra segments are zero, so "10.2" against "10.2.0" gives -1.
                diff = version1Array.length > version2Array.length ? 1 : -1;
            }
            return diff;
        }

        /**
         * Any one of the three checks is enough; when all fail, init declines to start the SDK.
         */
        public static boolean isPhoneSupported() {
            return isHuawei() || isMiuiVersionAtLeast() || isRestrictedBrand();
        }

        public static boolean isRestrictedBrand() {
            String brandName = Build.BRAND;
            if (!TextUtils.isEmpty(brandName)) {
                // Lowercasing makes the match against the fixed list of lowercase brand names
                // case-insensitive; that list applies only above API 28.
                brandName = brandName.toLowerCase();
            }
            return Build.VERSION.SDK_INT > 28 && (TextUtils.equals("samsung", brandName) || TextUtils.equals("meizu", brandName) || TextUtils.equals("zte", brandName) || TextUtils.equals("honor", brandName) || TextUtils.equals("asus", brandName) || TextUtils.equals("oneplus", brandName) || TextUtils.equals("vivo", brandName) || TextUtils.equals("oppo", brandName) || TextUtils.equals("lenovo", brandName));
        }


        public static boolean isHuawei() {
            // Accepts only these two exact spellings, unlike the lowercased match above.
            return TextUtils.equals(Build.BRAND, "Huawei") || TextUtils.equals(Build.BRAND, "HUAWEI");
        }

        public static boolean isMiuiVersionAtLeast() {
            String miuiVersion = getMiuiVersion();
            // True when the version string is non-empty and compares equal to or above "10.2.0". A
            // null from getSystemProperty counts as empty, so a failed read gives false.
            return !TextUtils.isEmpty(miuiVersion) && (compareVersion(miuiVersion, "10.2.0") == 1 || compareVersion(miuiVersion, "10.2.0") == 0);
        }

        public static String getMiuiVersion() {
            String BUILD_MANUFACTURER = android.os.Build.MANUFACTURER;
            String BUILD_MODEL = android.os.Build.MODEL;
            LogHelper.info("Build.MANUFACTURER = " + BUILD_MANUFACTURER + " ,Build.MODEL = " + Build.MODEL);
            // Only a manufacturer string exactly equal to this one reads the property; every other
            // device gets an empty string, which isMiuiVersionAtLeast treats as unsupported.
            if (!TextUtils.isEmpty(BUILD_MANUFACTURER) && BUILD_MANUFACTURER.equals("Xiaomi")) {
                return getSystemProperty("ro.miui.version.code_time");
            }
            return "";
        }

        public static String getSystemProperty(String propName) {
            String line;
            BufferedReader input = null;
            try {
                // Runs the getprop shell command and keeps only the first output line. Returns
                // null on IOException; readLine also yields null when there is no output.
                java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
                input.close();
            } catch (IOException ex) {
                LogHelper.info("Unable to read sysprop " + propName, ex);
                return null;

            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        LogHelper.info("Exception while closing InputStream", e);
                    }
                }
            }
            return line;
        }

    }


    /**
     * onOaidSuccess receives the SDK's OAID, which may be null or empty; onOaidFailed receives a
     * reason text when init declines to start the SDK.
     */
    public interface OaidCallback {
        void onOaidSuccess(String oaid);

        void onOaidFailed(String eror);
    }

    public interface ContactAuthCallback {
        void onAuthSuccess();

        void onAuthFailed();
    }

    /**
     * Reads a text asset line by line and ends every line with '\n', including the last one;
     * returns an empty string if the asset cannot be opened or read.
     */
    public static String readAsset(Context context, String file) {
        try {
            InputStream is = context.getAssets().open(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Does nothing on ABIs that isSupportedAbi rejects. The native library is loaded before any
     * SDK call; if loading throws, the error propagates to preload, which catches it.
     */
    public void initOaid() {
        if (!isSupportedAbi()) {
            return;
        }
        System.loadLibrary("nllvm1632808251147706677");
        if (!certInitialized) {
            Context context = Common.getInstance().getAppContext();
            String cert = readAsset(context, "com.oblalor.android.haoche_c.cert.pem");
            certInitialized = MdidSdkHelper.InitCert(context, cert);
        }
        // Matches the 5000 ms delay that init uses for its own timeout report.
        MdidSdkHelper.setGlobalTimeout(5000);
        init(Common.getInstance().getAppContext(),
                new OaidCallback() {
                    @Override
                    public void onOaidSuccess(String oaid) {
                        PrivanceSenseService.this.oaid = oaid;
                        // Only non-empty values replace the saved one. A later empty answer leaves
                        // the stored OAID for the next preload, while the in-memory field becomes
                        // empty.
                        if (!TextUtils.isEmpty(oaid)) {
                            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("key_private_oaid", oaid);
                        }
                        LogHelper.withTag("startup_statistic").error("get oaid is " + oaid);
                        ThreadManager.post(() -> {
                            // Activation starts here only when the launch state is "1", the app is
                            // not yet activated and privacy is not yet agreed; every other case
                            // falls through to the log line below.
                            if ("1".equals(GlobalCache.resolveLaunchState())) {
                                //尚未激活时在此主动激活
                                if (!Common.getInstance().getService(StartupService.class).isActivated(true)) {
                                    if (!Common.getInstance().getService(StartupService.class).isPrivacyAgreed()) {
                                        LogHelper.withTag("startup_statistic").error("oaid回调，新用户首次激活");
                                        Common.getInstance().getService(StartupService.class).initStartup();
                                        return;
                                    }
                                }
                            }
                            LogHelper.withTag("startup_statistic").error("oaid回调，用户无需激活");
                        });
                    }

                    @Override
                    public void onOaidFailed(String error) {
                        LogHelper.withTag(TAG).error("get oaid failed,msg is " + error);
                    }
                });
    }

    /**
     * Loads the saved OAID first, so getOaid has a value before the SDK answers. The OAID and
     * channel steps each have their own catch, so a failure in one does not stop the other.
     * Returns the singleton so the call can be chained.
     */
    public PrivanceSenseService preload() {
        oaid = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("key_private_oaid");
        LogHelper.withTag(TAG).debug("sp oaid is :" + oaid);
        try {
            initOaid();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            humeDeviceId = HumeSDK.getChannel(Common.getInstance().getAppContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return singletonHolder.get();
    }

    /**
     * Records, per permission, when the app last asked for it ("sp_key_permission_request_" plus
     * the permission name, epoch ms), so the privacy side can tell which permissions were requested.
     */
    public void recordPermissionRequest(Context context, String[] permissions) {
        // A null context or array makes the call a no-op; null or empty entries are skipped, and
        // every recorded permission gets the same timestamp.
        if (context == null || permissions == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission)) {
                SharePreferenceManager.getInstance(context).putLong("sp_key_permission_request_" + permission, now);
            }
        }
    }

    public boolean hasPermissionGuide(Context context) {
        // Returns false when the key has never been stored.
        return SharePreferenceManager.getInstance(context).getBoolean("sp_key_permission_guide", false);
    }

    public static class UserAuthOptionRepository extends CylavikCloudRepository {
        public void loadAuthOption(MutableLiveData<Resource<Model<UserContactAuthOptionModel>>> liveData) {
            // The raw cast lets the typed LiveData be handed to an Object-typed NetworkRequest.
            NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
            load(request);
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            return mCylavikCloudApi.fetchContactAuthOption();
        }
    }

    public static class UserAuthAgreeRepository extends CylavikCloudRepository {
        public void submitAgree(MutableLiveData<Resource<Model<ModelWithOneToast>>> liveData) {
            NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
            // Attaches an empty header map; onProcess below does not read it.
            request.headers = new HashMap<>();
            load(request);
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            return mCylavikCloudApi.agreeAuth();
        }
    }

    public void postContactAuth(ContactAuthCallback authCallback, boolean showToast) {
        // When no user is logged in, the method returns without sending a request and without
        // calling either callback.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() == false) {
            LogHelper.withTag(TAG).debug("postContactAuthRequest,but user not login in");
            return;
        }
        UserAuthAgreeRepository authRepository = new UserAuthAgreeRepository();
        MutableLiveData<Resource<Model<ModelWithOneToast>>> liveData = new MutableLiveData<Resource<Model<ModelWithOneToast>>>();
        liveData.observeForever(new BaseObserver<Resource<Model<ModelWithOneToast>>>() {
            @Override
            protected void onValue(Resource<Model<ModelWithOneToast>> resource) {
                // Success needs a body with code 0. Anything else calls onAuthFailed and, when
                // showToast is set, shows the network-error string.
                if (resource != null && resource.data != null && resource.data.code == 0) {
                    if (authCallback != null) {
                        authCallback.onAuthSuccess();
                    }
                    if (resource.data.data != null && !TextUtils.isEmpty(resource.data.data.toast)) {
                        if (showToast) {
                            ToastUtil.showSuccess(resource.data.data.toast);
                        }
                    }
                    // On success the current user's entry becomes 1, so isContactAuthed returns
                    // true without another fetch. The user id is read when the answer arrives, not
                    // when the request was sent.
                    String key = "key_contact_auth_uid_" + Common.getInstance().getService(UserService.class).getUserInfo().userId;
                    contactAuthStates.put(key, 1);
                } else {
                    if (authCallback != null) {
                        authCallback.onAuthFailed();
                    }
                    if (showToast) {
                        ToastUtil.showFail(Common.getInstance().getAppContext().getString(R.string.auth_net_error));
                    }
                }
            }
        });
        authRepository.submitAgree(liveData);
    }

    public void setContactAuthState(boolean isAuthed) {
        LogHelper.withTag(TAG).error("setUserContactAuthState");
        // When no user is logged in, nothing is stored, so a fetched value is dropped.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() == false) {
            return;
        }
        String key = "key_contact_auth_uid_" + Common.getInstance().getService(UserService.class).getUserInfo().userId;
        LogHelper.withTag(TAG).error("set this key :" + key + ",with option value :" + (isAuthed ? 1 : 0));
        // For example, authorizing user 42 stores "key_contact_auth_uid_42" with the value 1.
        contactAuthStates.put(key, isAuthed ? 1 : 0);
    }

    public boolean isContactAuthed() {
        // Logged-out users always read as unauthorized, whatever entries are stored.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() == false) {
            return false;
        }
        String key = "key_contact_auth_uid_" + Common.getInstance().getService(UserService.class).getUserInfo().userId;
        // No entry, as before any fetch or agreement, means not authorized.
        if (!contactAuthStates.containsKey(key)) {
            return false;
        }
        return contactAuthStates.get(key) == 1;
    }

    public void fetchContactAuthOption() {
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() == false) {
            return;
        }
        UserAuthOptionRepository optionRepository = new UserAuthOptionRepository();
        MutableLiveData<Resource<Model<UserContactAuthOptionModel>>> liveData = new MutableLiveData<Resource<Model<UserContactAuthOptionModel>>>();
        liveData.observeForever(new BaseObserver<Resource<Model<UserContactAuthOptionModel>>>() {
            @Override
            protected void onValue(Resource<Model<UserContactAuthOptionModel>> resource) {
                if (resource == null) {
                    return;
                }
                // Only status 2 with a body updates the state; isChecked equal to 1 means
                // authorized, and any other value stores 0.
                switch (resource.status) {
                    case 2:
                        if (resource.data != null && resource.data.data != null) {
                            boolean isAuthed = resource.data.data.isChecked == 1;
                            setContactAuthState(isAuthed);
                        }
                        break;
                }
            }
        });
        optionRepository.loadAuthOption(liveData);
    }


}
