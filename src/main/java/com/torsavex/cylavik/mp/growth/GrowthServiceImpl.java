/*
 * Coordinates growth tracking for the app: SZLM and OAID lookups, channel attribution,
 * landing-page handling, A/B switches and the device id. initializeNeedGrantPolicy starts the SDK
 * lookups and registers callbacks, then clearUserData either reports attribution at once or waits
 * for an OAID whose callback reports it. requestDeviceId reuses a legacy stored id when one
 * exists. Otherwise it waits for the first successful SZLM or OAID result, or a one-second
 * timeout, and then GetDeviceIdHandler asks the server for a guid, falling back to a locally
 * hashed id. Shared state includes volatile flags, day-keyed preference caches and the
 * H5_CA_A/H5_CA_B preferences.
 */
package com.torsavex.cylavik.mp.growth;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.encrypt.MD5Util;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.PrivacyService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Only one instance exists in practice: the constructor is private and getInstance hands out the
 * lazily created singleton.
 */
@Target
@AutoRegister
public class GrowthServiceImpl implements GrowthService {

    /**
     * The instance is built on the first get(), and that also runs the EventBus registration in
     * the constructor.
     */
    private static final Singleton<GrowthServiceImpl> instanceSingleton = new Singleton<GrowthServiceImpl>() {
        @Override
        protected GrowthServiceImpl create() {
            return new GrowthServiceImpl();
        }
    };

    private ChannelManager channelManager = new ChannelManager();
    private MSAManager msaManager = new MSAManager();
    private LandingPageManager landingPageManager = new LandingPageManager();
    private SZLMManager szlmManager = new SZLMManager();
    /**
     * A ConcurrentHashMap because extra params may be written and read from different threads. It
     * rejects null keys and values, so saveExtraParams throws on a map containing them.
     */
    private Map<String, String> customParams = new ConcurrentHashMap<>();
    private final ConfigManager configManager = new ConfigManager();
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * creates the singleton, so handleMessage runs there.
     */
    private final GetDeviceIdHandler deviceIdHandler = new GetDeviceIdHandler();
    /**
     * Holds the callback from the latest requestDeviceId call; each call replaces it, and it is
     * passed to fetchConfig once an id is saved.
     */
    private OnDeviceIdCallback deviceIdCallback;
    private SurveyDataModel surveyDataModel;
    Resource<Model<UserSpecifiedPageModel>> userSpecifiedPageResource;
    private volatile String extraId;
    /**
     * Set to true when the guid request starts, and no code in this class sets it back. After
     * that, further 1001 messages and the early-trigger paths do nothing.
     */
    private volatile boolean handlingDeviceId = false;
    /**
     * Zero means not yet known; getLaunchVersion keeps rereading preferences while it is zero.
     */
    private volatile int newUserType = 0;
    /**
     * Null until isSurveyShown first reads preferences; after that, the cached value is returned
     * for the life of the process.
     */
    private volatile Boolean newInstallCache;

    /**
     * Registering here ties the EventBus subscription to the single instance.
     */
    private GrowthServiceImpl() {
        // 订阅EventBus的消息
        EventBusService.getInstance().registerSafely(this);
    }

    @Instance
    public static GrowthServiceImpl getInstance() {
        return instanceSingleton.get();
    }

    /**
     * 执行需要授权后才能进行的初始化: SZLM、MSA、媒体归因
     */
    @Override
    public void initializeNeedGrantPolicy() {
        // SZLM starts first. The MSA callback is registered before clearUserData may request an
        // OAID, so a fresh OAID reaches onOaidCallback and triggers attribution.
        initSzlmManager();
        initMsaCallbacks();
        initAttributionCallbacks();
        clearUserData();
    }

    /**
     * MSA和媒体归因相关的处理
     */
    @Override
    public void clearUserData() {
        // 统计: 开始获取MSA和媒体归因数据
        Logger.logInfo("[GrowthServiceImpl.doMSAAndAttribution()]"
                + " {"
                + "isOAIDValid=" + msaManager.isSavedOaidValid()
                + ", isAttributionSuccess=" + channelManager.isAttributed()
                + "}");
        // trackGrowthStep writes step_code into this same map, so the second step below overwrites
        // the first step's code instead of adding to it.
        Map<String, String> gs = new HashMap<>(5);
        gs.put("attribution_channel", channelManager.getAttributionChannel());
        gs.put("oaid", msaManager.getOaid());
        GrowthTrackingHelper.trackGrowthStep("30010100", gs);
        // Once attributed, nothing more is reported and no OAID is requested.
        if (channelManager.isAttributed()) {
            // 已归因, 不再上报归因数据
            GrowthTrackingHelper.trackGrowthStep("30010101", gs);
            return;
        }
        // With a valid saved OAID, attribution runs at once on a worker thread. Otherwise the MSA
        // request's result reaches onOaidCallback, which starts attribution.
        if (msaManager.isSavedOaidValid()) {
            // OAID有效, 直接进行媒体归因数据上报
            Common.getService(TrackingMonitorService.class).getConfig().setOaid(msaManager.getOaid());
            startAsyncAttribution();
        } else {
            // 获取OAID
            msaManager.applyOAIDFromMSA();
        }
    }

    //===============================================================================
    //   GrowthService接口方法实现
    //===============================================================================

    @Override
    public void registerCollectDataCallback(OnCollectDataCallback callback) {
        collectDataCallback = callback;
    }

    @Override
    public void resetUserData() {
        // Marks the service initialized and then sends or refreshes the first-install landing-page
        // request.
        initialized = true;
        // 上报或刷新落地页数据
        landingPageManager.firstInstallSendLandingPageRequest();
    }

    @Override
    public void requestSzlmInfo(OnSZLMCallback callback) {
        szlmManager.addCallback(callback);
    }

    @Override
    public void setPushEnabled(boolean isCaB, String value) {
        // 缓存H5的ca_a和ca_b
        if (isCaB) {
            // Empty or null values are stored as "-", the same default getCaInfo returns for a
            // missing key.
            SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                    .putString2("H5_CA_B", TextUtils.isEmpty(value) ? "-" : value);
        } else {
            SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                    .putString2("H5_CA_A", TextUtils.isEmpty(value) ? "-" : value);
        }
    }

    @Override
    public boolean isNewUser() {
        DeveloperService developerService = Common.getService(DeveloperService.class);
        // The log-enabled flag chooses which experiment key is read. The user counts as new only
        // when its value is exactly "1".
        String innerKey = developerService.isLogEnabled() ? "10453" : "10250";
        String ab = configManager.getAbParams(innerKey);
        return "1".equals(ab);
    }

    @Override
    public String getSessionId() {
        return szlmManager.getSavedSzlmId();
    }

    @Override
    public boolean isTabReady() {
        return helperReady;
    }

    @Override
    public ChannelModel getChannelModel() {
        return parseChannel(channelManager.getAttributionChannel());
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public int getLaunchVersion() {
        // A non-zero cached value skips the preference read.
        if (this.newUserType != 0) {
            return this.newUserType;
        }
        // 从本地读取当天保存的新用户类型
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sdf.format(new Date());
        String key = "sp_key_new_user_type_" + nowDate;
        LogHelper.e("IsNewUserType key %s", key);
        this.newUserType = SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                .getInt(key, this.newUserType);
        return this.newUserType;
    }

    @Override
    public void setDebugEnabled(boolean value) {
        landingPageManager.setJumpedLandingPage(value);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void openLandingPage(String url) {
        // The jumped flag is set before the jump, so later isJumpedLandingPage checks already see
        // it.
        landingPageManager.setJumpedLandingPage(true);
        landingPageManager.doLandingPageJump(url);
    }

    @Override
    public void onHomeLoadFinished() {
        homeLoadFinished = true;
    }

    /**
     * The landing page is handled once the home page has loaded and its location check is done.
     */
    @Override
    public void onLocationChecked() {
        // Until onHomeLoadFinished has run, this call does nothing and is not remembered;
        // refreshTabs handles the landing page with no such check.
        if (homeLoadFinished) {
            landingPageManager.handleLandingPage();
        }
    }

    /**
     * Once the user has moved to another tab by themselves, the first-install landing page is no
     * longer opened for them.
     */
    @Override
    public void onTabChanged() {
        // Only moves the flag from false to true; it is never cleared here.
        if (!landingPageManager.isJumpedLandingPage()) {
            landingPageManager.setJumpedLandingPage(true);
        }
    }

    /**
     * Group B when the experiment value is "1" (the same key ConfigManager reports the group of).
     */
    @Override
    public boolean isGroupB() {
        boolean isDebugging = Common.getService(DeveloperService.class).isLogEnabled();
        // Reads the same keys in the same way as isPrivacyAccepted, so the two answers match.
        return "1".equals(configManager.getAbParams(isDebugging ? "10283" : "10162"));
    }

    @Override
    public boolean isFirstRun() {
        return hasPendingFlag;
    }

    @Override
    public boolean isDebugEnabled() {
        return landingPageManager.isJumpedLandingPage();
    }

    @Override
    public Map<String, String> getExtraParams() {
        return customParams;
    }

    @Override
    public boolean isUpgraded() {
        return permissionGranted;
    }

    @Override
    public boolean isPrivacyAccepted() {
        DeveloperService developerService = Common.getService(DeveloperService.class);
        String innerKey = developerService.isLogEnabled() ? "10283" : "10162";
        String ab = configManager.getAbParams(innerKey);
        return ab.equals("1");
    }

    @Override
    public void requestMsaOaid(OnMSACallback callback) {
        msaManager.addCallback(callback);
    }

    @Override
    public OnCollectDataCallback getCollectDataCallback() {
        return collectDataCallback;
    }

    @Override
    public CaInfo getCaInfo() {
        // caKey is read from H5_CA_A and caValue from H5_CA_B; each falls back to "-".
        CaInfo caInfo = new CaInfo();
        caInfo.caKey = SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                .getStringOrDefault("H5_CA_A", "-");
        caInfo.caValue = SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                .getStringOrDefault("H5_CA_B", "-");
        return caInfo;
    }

    @Override
    public String getPushToken() {
        PrivacyService req = Common.getService(PrivacyService.class);
        boolean privacyPolicy = req.isPrivacyAgreed();
        // Without privacy consent, "0" is returned and the SZLM fingerprint is not read.
        if (!privacyPolicy) {
            // 未获取隐私政策同意, 不允许获取指纹, 返回默认值
            return "0";
        } else {
            // 获取缓存的指纹信息
            return szlmManager.getSzlmFingerprint();
        }
    }

    @Override
    public void saveExtraParams(Map<String, String> extraParams) {
        // Entries are merged into the existing map, and a repeated key takes the new value.
        customParams.putAll(extraParams);
    }

    @Override
    public void setGrowthEnabled(boolean b) {
        permissionGranted = b;
    }

    @Override
    public void refreshTabs() {
        landingPageManager.handleLandingPage();
    }

    @Override
    public void setFirstLaunch(boolean hasFirstFlag) {
        hasPendingFlag = hasFirstFlag;
    }

    @Override
    public void reportStartup() {
        configManager.refreshConfig();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean isSurveyShown() {
        // The first call reads today's key with false as the default. Later calls reuse it even
        // after the date changes.
        if (newInstallCache == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowDate = sdf.format(new Date());
            String key = "sp_key_new_install_key_" + nowDate;
            Boolean value = SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                    .getBoolean(key, false);
            newInstallCache = value;
            LogHelper.e("get IsNewInstall key %s", key);
        }
        return newInstallCache;
    }

    @Override
    public void requestDeviceId(OnDeviceIdCallback callback) {
        deviceIdCallback = callback;

        //老的逻辑保存deviceId
        String oldStorageDeviceId = DeviceId.getLegacyDeviceId(Common.getInstance().getApplication());
        Logger.logInfo("[GrowthServiceImpl.requestDeviceId()#oldStorageDeviceId], oldStorageDeviceId=" + oldStorageDeviceId);
        if (!TextUtils.isEmpty(oldStorageDeviceId)) {
            DeviceId.saveDeviceId(oldStorageDeviceId);
            if (deviceIdCallback != null) {
                // 更新入参,在采集信息之前
                DeviceInfoManager.getInstance().setDeviceId(DeviceId.getDeviceId());
                // deviceId切换后需要更新config配置数据
                configManager.fetchConfig(deviceIdCallback, null);
            }
            return;
        }

        // SZLM获取SESSION_ID
        requestSzlmInfo(new OnSZLMCallback() {
            @Override
            public void onSzlmResult(boolean isSuccess, String szlmId) {
                // 清除回调
                szlmManager.removeCallback(this);

                // 获取成功后立即触发DeviceId的获取
                if (isSuccess && !TextUtils.isEmpty(szlmId)) {
                    Logger.logInfo("[GrowthServiceImpl.requestDeviceId()#registerSZLMCallback], id=" + szlmId);
                    // The hasMessages check limits the early trigger to while the delayed message
                    // is still queued. Once the timeout has fired or one source has triggered, the
                    // other source does nothing.
                    if (!handlingDeviceId && deviceIdHandler.hasMessages(1001)) {
                        deviceIdHandler.removeMessages(1001);
                        deviceIdHandler.sendEmptyMessage(1001);
                    }
                }
            }
        });
        // MSA获取OAID
        requestMsaOaid(new OnMSACallback() {
            @Override
            public void onMsaResult(boolean isSuccess, String oaid) {
                // 清除回调
                msaManager.removeCallback(this);

                // 获取成功后立即触发DeviceId的获取
                if (isSuccess && !TextUtils.isEmpty(oaid)) {
                    Logger.logInfo("[GrowthServiceImpl.requestDeviceId()#registerMSACallback], id=" + oaid);
                    if (!handlingDeviceId && deviceIdHandler.hasMessages(1001)) {
                        deviceIdHandler.removeMessages(1001);
                        deviceIdHandler.sendEmptyMessage(1001);
                    }
                }
            }
        });

        // 延迟1秒后开始获取DeviceId
        deviceIdHandler.sendEmptyMessageDelayed(1001, 1000L);

        // 输出日志
        Logger.logInfo("[GrowthServiceImpl.requestDeviceId()]");

        // Callbacks are registered above before the SDK calls start, so a result that arrives
        // immediately still finds them.
        initSzlmManager();
        msaManager.initialize();
        msaManager.applyOAIDFromMSA();
    }

    @SuppressLint({"HandlerLeak", "SimpleDateFormat"})
    private class GetDeviceIdHandler extends Handler {
        @SuppressLint("HardwareIds")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The flag is set before any work, so a second 1001 message already queued is ignored.
            if (msg.what == 1001 && !handlingDeviceId) {
                // 状态设置为正在处理
                handlingDeviceId = true;

                ContentResolver cr = Common.getInstance().getApplication().getContentResolver();
                String androidId = "";
                if (cr != null) {
                    androidId = FakeManager.getAndroidId(cr, "unknown");
                }

                // 输出日志
                Logger.logInfo("[GrowthServiceImpl.GetDeviceIdHandler],"
                        + " androidId=" + androidId
                        + "," + "oaid=" + msaManager.getOaid()
                        + ", szlmId=" + szlmManager.getSavedSzlmId());

                // Captured once as finals, so the local fallback in the observer uses the ids
                // known when the request started, not later ones.
                final String oaidFinal = getOAID();

                // 获取SMID
                final String smid = getSessionId();

                final String anid = androidId;

                // uptimeMillis does not jump with wall-clock changes, so cost measures only
                // elapsed request time.
                final long startTime = SystemClock.uptimeMillis();
                // 调用RepositoryGetGuid拿线上的guid
                MutableLiveData<Resource<Model<GuidModel>>> data = new MutableLiveData<>();
                data.observeForever(new BaseObserver<Resource<Model<GuidModel>>>() {
                    @Override
                    protected void onValue(@NonNull Resource<Model<GuidModel>> modelResource) {
                        long cost = SystemClock.uptimeMillis() - startTime;
                        // 统计接口状态和cost耗时
                        Map<String, String> gs = new ArrayMap<>();
                        gs.put("status", String.valueOf(modelResource.status));
                        gs.put("cost", String.valueOf(cost));
                        String tmp = "";
                        // Only status 2 reads the response body. For any other status tmp stays
                        // empty and the local fallback below supplies the id.
                        if (modelResource.status == 2) {
                            if (!TextUtils.isEmpty(modelResource.data.data.guid)) {
                                // 保存生成id的原始信息来源
                                tmp = modelResource.data.data.guid;
                                // The source code is recorded only when the server returned a
                                // non-empty guid.
                                DeviceId.setIdSource("05");
                            }
                            Common.getService(UserService.class)
                                    .setDid(modelResource.data.data.did);
                            //新增guid和type埋点处理
                            gs.put("guid", modelResource.data.data.guid);
                            gs.put("isNewUser", String.valueOf(modelResource.data.data.isNewUser));
                            gs.put("did", String.valueOf(modelResource.data.data.did));

                            // The server's new-user value is cached in memory and saved under
                            // today's key, so getLaunchVersion returns it for the rest of the day.
                            newUserType = modelResource.data.data.isNewUser;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String nowDate = sdf.format(new Date());
                            String key = "sp_key_new_user_type_" + nowDate;
                            LogHelper.e("IsNewUserType key %s", key);
                            SharePreferenceManager.getInstance(Common.getInstance().getApplication())
                                    .putInt2(key, newUserType);
                        }
                        GrowthTrackingHelper.trackGrowthStep("50000001", gs);
                        // 当接口不通时, 采用本地算法的值作为兜底策略
                        if (TextUtils.isEmpty(tmp)) {
                            tmp = buildDeviceIdFromSources(oaidFinal, smid, anid);
                        }

                        // 输出日志
                        Logger.logInfo("[GrowthServiceImpl.RepositoryGetGuid]#tmp=" + tmp
                                + "," + "#RESOURCE_CODE=" + modelResource.status
                                + ",#cost=" + cost);
                        // 保存DeviceId(无论请求是否成功,都要保存一个deviceId,后续的所有请求都依赖于DeviceId)
                        DeviceId.saveDeviceId(tmp);
                        // deviceId切换后需要更新config配置数据
                        DeviceInfoManager.getInstance().setDeviceId(DeviceId.getDeviceId());
                        configManager.fetchConfig(deviceIdCallback, null);
                    }
                });

                // Only non-empty ids are sent. source is always added, even when getSource() is
                // null, which becomes "null".
                Map<String, String> gs = new ArrayMap<>();
                if (!TextUtils.isEmpty(oaidFinal)) {
                    gs.put("oaid", oaidFinal);
                }
                if (!TextUtils.isEmpty(smid)) {
                    gs.put("smid", smid);
                }
                if (!TextUtils.isEmpty(anid)) {
                    // 有androidId时一起上报
                    gs.put("anid", anid);
                }
                gs.put("source", Common.getService(UserService.class).getSource() + "");
                // trackGrowthStep adds step_code to gs, so the map passed to requestGuid also
                // carries step_code 50000000.
                GrowthTrackingHelper.trackGrowthStep("50000000", gs);
                RepositoryGetGuid deviceIdRepository = new RepositoryGetGuid();
                deviceIdRepository.requestGuid(data, gs);
            }
        }
    }

    /**
     * 获取客户端产生的本地DeviceId
     */
    public String buildDeviceId() {
        // Uses the same fallback chain as the handler, but with current values. It also overwrites
        // the recorded id source.
        ContentResolver cr = Common.getInstance().getApplication().getContentResolver();
        String androidId = "";
        if (cr != null) {
            androidId = FakeManager.getAndroidId(cr, "unknown");
        }
        return buildDeviceIdFromSources(getOAID(),
                getSessionId(), androidId);
    }

    /**
     * 根据不同的来源设置deviceId的来源, 同时返回对应来源的加密值
     *
     * @param oaid OAID信息
     * @param smid SESSION_ID信息
     * @param anid androidId信息
     * @return 最终的deviceId信息
     */
    private static String buildDeviceIdFromSources(String oaid, String smid, String anid) {
        String tmp;
        // Priority runs valid OAID, then valid SZLM id, then valid Android id, then a generated
        // id. For example, a valid OAID "abc" gives "OAID" followed by md5String("GUID-V1-abc"),
        // and source "06" is recorded.
        if (MSAManager.isValidOaid(oaid)) {
            // 保存生成id的原始信息来源
            DeviceId.setIdSource("06");
            tmp = computeGuidHash(oaid);
            tmp = "OAID" + tmp;
        } else if (SZLMManager.isValidSzlmId(smid)) {
            DeviceId.setIdSource("07");
            tmp = computeGuidHash(smid);
            tmp = "SMID" + tmp;
        } else if (DeviceId.isValidAndroidId(anid)) {
            DeviceId.setIdSource("08");
            tmp = computeGuidHash(anid);
            tmp = "ANID" + tmp;
        } else {
            DeviceId.setIdSource("09");
            tmp = DeviceId.generateId(Common.getInstance().getApplication());
            tmp = "NTID" + tmp;
        }
        return tmp;
    }

    /**
     * 计算值对应的MD5加密值
     *
     * @param value 计算MD5的值
     * @return MD5加密后的字符串
     */
    private static String computeGuidHash(String value) {
        // The fixed "GUID-V1-" prefix is part of every hashed id, so changing it changes every
        // locally derived device id.
        return MD5Util.md5String("GUID-V1-" + value);
    }

    @Override
    public void requestConfig(OnConfigCallback callback) {
        // A null device-id callback means only the config callback is notified.
        configManager.fetchConfig(null, callback);
    }

    @Override
    public void saveUserSpecifiedPage(Resource<Model<UserSpecifiedPageModel>> resource) {
        // The resource is stored whatever its status, so getUserSpecifiedPage can return a failed
        // response.
        if (resource != null) {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig]"
                    + " setUserSpecifiedPageResponse = " + resource.toString());
            userSpecifiedPageResource = resource;
            Model<UserSpecifiedPageModel> userSpecifiedPageModel = resource.data;
            // Survey data is taken only for status 2 with a model. Every other case falls through
            // to the warning, which prefers the model's code and message when a model exists.
            if (resource.status == 2) {
                if (userSpecifiedPageModel != null) {
                    UserSpecifiedPageModel upm = userSpecifiedPageModel.result();
                    setSurveyDataModel(upm.topUserSurveyData);
                    Logger.logInfo("[LandingPageManager.sendLandingPageRequest()#callback1]"
                            + " {"
                            + "topUserSurveyData=" + upm.topUserSurveyData
                            + "}");
                    return;
                }
            }
            Logger.logWarning("[LandingPageManager.sendLandingPageRequest()#callback2]"
                    + " {"
                    + "code=" + (userSpecifiedPageModel == null ? resource.code : userSpecifiedPageModel.code)
                    + ", message=" + (userSpecifiedPageModel == null ? resource.message : userSpecifiedPageModel.message)
                    + "}"
                    + " <Warning! The specified interface call was failure!>");
        } else {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig]"
                    + " setUserSpecifiedPageResponse = null");
        }
    }

    @Override
    public Map<String, String> getDeviceParams() {
        Map<String, String> result = new HashMap<>(2);
        // Uses getChannel, while getChannelModel parses the attribution channel instead, so the
        // two can differ.
        ChannelModel model = getCurrentChannel();
        result.put("ca_s", model.channelId);
        result.put("ca_n", model.channelName);
        return result;
    }

    @Override
    public boolean isAbTestEnabled() {
        return channelManager.isAttributed();
    }

    @Override
    public boolean isLaunchReady() {
        return landingPageManager.isJumpedLandingPage();
    }

    @Override
    public void setSessionId(String id) {
        landingPageManager.doLandingPageJump(id);
    }

    @Override
    public Resource<Model<UserSpecifiedPageModel>> getUserSpecifiedPage() {
        return userSpecifiedPageResource;
    }

    @Override
    public String getDeviceId() {
        return DeviceId.getDeviceId();
    }

    @Override
    public String getOAID() {
        return msaManager.getOaid();
    }

    @Override
    public void setDeviceToken(String fingerprint) {
        szlmManager.addSzlmIdPoint(fingerprint);
    }

    @Override
    public String getAppChannel() {
        return extraId;
    }

    @Override
    public SurveyDataModel getSurveyData() {
        return surveyDataModel;
    }

    @Override
    public boolean isNotificationOn() {
        return configManager.isV2Enabled();
    }

    @Override
    public void setLaunchReady(boolean isCaB) {
        // 重置H5的ca_a或ca_b
        if (isCaB) {
            SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString2("H5_CA_B", "-");
        } else {
            SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString2("H5_CA_A", "-");
        }
    }

    @Override
    public String getAbResult(String destination) {
        // Empty or null input gives "" rather than the input.
        if (TextUtils.isEmpty(destination)) {
            return "";
        }
        try {
            // '#' is removed only for this parse, so a query written after a fragment marker can
            // still be read. The URL that is returned or extended keeps its '#'.
            Uri uri = Uri.parse(destination.replace("#", ""));
            Set<String> params = uri.getQueryParameterNames();
            // Without ca_b, the stored H5_CA_B value (or "-") is appended to the original
            // destination.
            if (EmptyUtil.isEmpty(params) ||
                    !params.contains("ca_b")) {
                CaInfo caInfo = Common.getService(GrowthService.class).getCaInfo();
                Uri.Builder builder = Uri.parse(destination).buildUpon();
                builder.appendQueryParameter("ca_b", caInfo.caValue);
                return builder.toString();
            } else {
                // An existing non-empty ca_b is saved as H5_CA_B through the registered service,
                // and the destination is returned unchanged.
                String ca_b = uri.getQueryParameter("ca_b");
                if (!TextUtils.isEmpty(ca_b)) {
                    Common.getService(GrowthService.class).setPushEnabled(true, ca_b);
                }
            }
        } catch (Exception ignored) {
        }
        // Also reached when parsing throws, so malformed input comes back as given.
        return destination;
    }

    @Override
    public ChannelModel getCurrentChannel() {
        return parseChannel(channelManager.getChannel());
    }

    @Override
    public void requestConfigFinish(OnConfigFinishCallback callback) {
        configManager.setFinishCallback(callback);
    }

    @Override
    public boolean hasLaunchConfig() {
        return hasPendingFlag;
    }

    @Override
    public LaunchConfigModel getLaunchConfig() {
        return configManager.launchConfigModel;
    }

    //===============================================================================
    //   GrowthService接口实现内, 用到的支持的方法
    //===============================================================================

    public void setHelperReady(boolean ready) {
        // Read back by isTabReady.
        helperReady = ready;
    }

    @Override
    public void setChannelCode(String channel) {
        extraId = channel;
    }

    @Override
    public String getUserAgent() {
        return DeviceId.getIdSource();
    }

    @Override
    public void requestLandingPage(OnLandingPageCallback landingPageCb) {
        landingPageManager.setLandingPageCallback(landingPageCb);
    }

    @Override
    public boolean isConfigLoaded() {
        return configManager.isFinished;
    }

    //===============================================================================
    //   内部使用的方法或对象
    //===============================================================================

    /**
     * 开始执行媒体归因数据上报操作
     */
    private void startAsyncAttribution() {
        // Attribution reporting runs on a ThreadManager worker, not on the caller's thread.
        ThreadManager.execute(() -> refreshAttribution());
    }

    private void refreshAttribution() {
        channelManager.reportChannel();
    }

    /**
     * 解析channelString对应的渠道名称和渠道ID
     *
     * @param channelString 需要解析的字符串
     * @return 解析后的对象
     */
    private ChannelModel parseChannel(String channelString) {
        ChannelModel model = new ChannelModel();
        // Id and name are filled only when ChannelManager judges the split array valid, with index
        // 0 as the id and index 1 as the name. Otherwise the ChannelModel defaults are returned.
        String[] channels = ChannelManager.parseChannel(channelString);
        if (ChannelManager.isValidChannelArray(channels)) {
            model.channelId = channels[0];
            model.channelName = channels[1];
        }
        return model;
    }

    private void initMsaCallbacks() {
        // 初始化OAID
        msaManager.initialize();
        // Every OAID result, success or not, reaches onOaidCallback.
        msaManager.addCallback(this::onOaidCallback);
    }

    private void initAttributionCallbacks() {
        channelManager.init();
        // Both callbacks get attribution results, one for tracking and one for the landing page.
        channelManager.addCallback(new AttributionTrackingCallback());
        channelManager.addCallback(new AttributionLandingCallback());
    }

    private void initSzlmManager() {
        // 初始化SZLM
        szlmManager.initFingerprintSdk();
        // 这里主动调用SZLM获取SMID
        szlmManager.fetchSzlmId();
    }

    /**
     * Attribution starts even when the OAID lookup failed.
     */
    private void onOaidCallback(boolean isSuccess, String oaid) {
        Logger.logInfo("[GrowthServiceImpl.getOAIDFromSDK()#callback]"
                + " {"
                + "isSuccess=" + isSuccess
                + ", " + "oaid=" + oaid
                + "}"
        );
        // 这里执行媒体数据的归因上报
        startAsyncAttribution();
    }

    OnCollectDataCallback collectDataCallback;

    /**
     * Collect state 5 is tracked when survey data arrives and -5 when it is null; null leaves the
     * earlier surveyDataModel in place.
     */
    private void setSurveyDataModel(GrowthService.SurveyDataModel surveyDataModel) {
        if (null != surveyDataModel) {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig]"
                    + " setSurveyDataModel = " + surveyDataModel.toString());
            this.surveyDataModel = surveyDataModel;
            GrowthTrackingHelper.trackCollectState(5, null);
        } else {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] setSurveyDataModel = null");
            GrowthTrackingHelper.trackCollectState(-5, null);
        }
    }

    private boolean helperReady = false;
    /**
     * Set through setFirstLaunch and returned by both isFirstRun and hasLaunchConfig.
     */
    boolean hasPendingFlag = false;

    private volatile boolean homeLoadFinished = false;
    /**
     * Set by setGrowthEnabled and reported by isUpgraded.
     */
    boolean permissionGranted = false;
    boolean initialized = false;
}
