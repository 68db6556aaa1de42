/*
 * Acts as the process-wide growth service: it settles a device id, drives channel attribution, and
 * exposes launch config, landing page and survey state. When no id is stored, addDeviceIdCallback
 * registers OAID and SZLM callbacks and posts a one-second timeout message to GetDeviceIdHandler.
 * Either a callback re-posts that message at once, or the delay runs out, and the deviceIdTimedOut
 * flag lets only the first run do the work. That run asks the server for a guid, falls back to a
 * locally hashed id, then starts ConfigManager with the saved callback. initializeNeedGrantPolicy
 * initializes IGService, attaches the attribution callbacks and calls refreshChannel, while most
 * getters forward to ChannelManager, LandingPageManager or ConfigManager.
 */
package com.torsavex.cylavik.bls.growth;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.encrypt.MD5Util;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.UserService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The only instance comes from getInstance, because the constructor is private and registers the
 * object with the event bus.
 */
@AutoRegister
@Target
public class GrowthServiceImpl implements GrowthService {
    /**
     * Created lazily on the first get through Singleton.create.
     */
    private static final Singleton<GrowthServiceImpl> INSTANCE_HOLDER = new Singleton<GrowthServiceImpl>() {
        @Override
        protected GrowthServiceImpl create() {
            return new GrowthServiceImpl();
        }
    };
    /**
     * Boxed so that null can mean "not read yet"; isLaunchFinished fills it once from the day's
     * preference key and keeps that value for the life of the instance.
     */
    private volatile Boolean isNewInstall;
    private ChannelManager channelManager = new ChannelManager();
    private LandingPageManager landingPageManager = new LandingPageManager();
    /**
     * A ConcurrentHashMap, so writes may come from any thread, and it rejects null keys or values
     * with a NullPointerException.
     */
    private Map<String, String> extraParams = new ConcurrentHashMap<>();
    private final ConfigManager configManager = new ConfigManager();
    /**
     * Per-role LaunchConfigModel cache that setChannelId and putTrackParam read under
     * "sell_launch_config_model" or "launch_config_model".
     */
    private Bra launchConfigCache = Bra.getInstance("launch_config");
    private final GrowthServiceImpl.GetDeviceIdHandler deviceIdHandler = new GrowthServiceImpl.GetDeviceIdHandler();
    /**
     * Set to true by the first timeout message the handler processes; the id callbacks check it,
     * so an id that arrives late does not start a second guid request.
     */
    private volatile boolean deviceIdTimedOut = false;
    /**
     * Zero means unknown: getLaunchCount then rereads today's preference key, and the guid
     * response overwrites this value.
     */
    private volatile int newUserType = 0;
    Resource<Model<UserSpecifiedPageModel>> userSpecifiedPageResource;
    Resource<Model<UserSpecifiedPageModel>> landingPageResource;
    OnCollectDataCallback collectDataCallback;
    private String cachedUserAgent;
    /**
     * Written by selectRole and returned by getAppVersion.
     */
    private volatile String attributionKey;
    private SurveyDataModel surveyDataModel;
    private OnDeviceIdCallback onDeviceIdCallback;
    /**
     * Written only through setGrantPolicyEnabled and read by isRoleSelected.
     */
    private boolean grantPolicyEnabled = false;
    /**
     * Written by setSurveyShown and read by isHitExperiment.
     */
    boolean pendingAttribution = false;
    /**
     * Written by setColdStart and read by isSurveyEnabled.
     */
    boolean landingPageShown = false;
    boolean initialized = false;

    /**
     * Hashes the id with the fixed prefix "GUID-V1-", so a given hardware id always maps to the
     * same digest.
     */
    private static String md5Guid(String id) {
        return MD5Util.md5String("GUID-V1-" + id);
    }

    /**
     * refreshChannel may run on any thread, so attribution reporting is posted to the UI thread.
     */
    private void runAttributionOnUi() {
        ThreadManager.runOnUi(() -> {
            triggerAttribution();
        });
    }

    /**
     * Initializes the ChannelManager before attaching the tracking and landing callbacks;
     * initializeNeedGrantPolicy calls this before refreshChannel, so both callbacks are present
     * when attribution is reported.
     */
    private void registerCallbacks() {
        this.channelManager.init();
        this.channelManager.addCallback(new AttributionTrackingCallback());
        this.channelManager.addCallback(new AttributionLandingCallback());
    }

    /**
     * These static accessors are how the anonymous callbacks and GetDeviceIdHandler read and write
     * this instance's private state.
     */
    static void setDeviceIdTimedOut(GrowthServiceImpl service, boolean timedOut) {
        service.deviceIdTimedOut = timedOut;
    }

    @Instance
    public static GrowthServiceImpl getInstance() {
        return INSTANCE_HOLDER.get();
    }

    static boolean isDeviceIdTimedOut(GrowthServiceImpl service) {
        return service.deviceIdTimedOut;
    }

    /**
     * Tries the sources in a fixed order: OAID accepted by isChannelMatch, then SZLM id accepted
     * by isChannelValid, then a valid Android id, then a generated fallback. Each branch records
     * its own source code and adds a four-letter tag. For example, if the OAID is rejected and
     * szlmId is "abc", the result is "SMID" followed by md5 of "GUID-V1-abc". Only the fallback
     * branch is not hashed.
     */
    private static String resolveDeviceId(String oaid, String szlmId, String androidId) {
        if (Common.getService(IGService.class).isChannelMatch(oaid)) {
            DeviceId.setIdSource("06");
            return "OAID" + md5Guid(oaid);
        } else if (Common.getService(IGService.class).isChannelValid(szlmId)) {
            DeviceId.setIdSource("07");
            return "SMID" + md5Guid(szlmId);
        } else if (DeviceId.isValidAndroidId(androidId)) {
            DeviceId.setIdSource("08");
            return "ANID" + md5Guid(androidId);
        } else {
            DeviceId.setIdSource("09");
            return "NTID" + DeviceId.createFallbackId(Common.getInstance().getContext());
        }
    }

    static void setNewUserType(GrowthServiceImpl service, int type) {
        service.newUserType = type;
    }

    static ConfigManager getConfigManager(GrowthServiceImpl service) {
        return service.configManager;
    }

    private void triggerAttribution() {
        this.channelManager.reportAttribution();
    }

    static GrowthServiceImpl.GetDeviceIdHandler getDeviceIdHandler(GrowthServiceImpl service) {
        return service.deviceIdHandler;
    }

    static int getNewUserType(GrowthServiceImpl service) {
        return service.newUserType;
    }

    /**
     * A null model is logged and tracked with state -5 but does not clear a survey model already
     * held; a non-null model replaces it and is tracked with state 5.
     */
    private void setSurveyDataModel(SurveyDataModel model) {
        if (model != null) {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] setSurveyDataModel = " + model.toString());
            this.surveyDataModel = model;
            GrowthTrackingHelper.trackCollect(5, null);
        } else {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] setSurveyDataModel = null");
            GrowthTrackingHelper.trackCollect(-5, null);
        }

    }

    static OnDeviceIdCallback getOnDeviceIdCallback(GrowthServiceImpl service) {
        return service.onDeviceIdCallback;
    }

    static String getResolvedDeviceId(String oaid, String szlmId, String androidId) {
        return resolveDeviceId(oaid, szlmId, androidId);
    }

    /**
     * Any exception from the WebView user agent lookup falls back to the "http.agent" system
     * property, so the result can still be null.
     */
    private static String getDefaultUserAgent() {
        String userAgent = null;

        try {
            userAgent = WebSettings.getDefaultUserAgent(Common.getInstance().getContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }

        return userAgent;
    }

    /**
     * Fills caS and caN only when the split channel passes isValidChannel; otherwise the returned
     * model keeps its default fields.
     */
    private ChannelModel buildChannelModel(String channel) {
        ChannelModel model = new ChannelModel();
        String[] parts = ChannelManager.splitChannel(channel);
        if (ChannelManager.isValidChannel(parts)) {
            model.caS = parts[0];
            model.caN = parts[1];
        }

        return model;
    }

    @Override
    public void saveChannelCode(String value) {
        // Stored under "storage_roleListInfo", which getChannelId reads back with "" as the
        // default.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("storage_roleListInfo", value);
    }

    @Override
    public void saveUserSpecifiedPage(Resource<Model<UserSpecifiedPageModel>> resource) {
        // Any non-null resource is kept, even a failed one, but survey data is taken only from
        // status 2 with a model. On failure the logged code and message come from the resource
        // when the model is null, and from the model otherwise.
        if (resource != null) {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] setUserSpecifiedPageResponse = " + resource.toString());
            this.userSpecifiedPageResource = resource;
            if (resource.status == 2 && resource.model != null) {
                UserSpecifiedPageModel pageModel = (UserSpecifiedPageModel)((Model)resource.model).result();
                this.setSurveyDataModel(pageModel.topUserSurveyData);
                Logger.logInfo("[LandingPageManager.sendLandingPageRequest()#callback1] {topUserSurveyData=" + pageModel.topUserSurveyData + "}");
            } else {
                Logger.logWarning("[LandingPageManager.sendLandingPageRequest()#callback2] {code=" + (resource.model == null ? resource.code : ((Model)resource.model).code) + ", message=" + (resource.model == null ? resource.message : ((Model)resource.model).message) + "} <Warning! The specified interface call was failure!>");
            }
        } else {
            Logger.logInfo("[GrowthServiceImpl.RepositoryGetConfig] setUserSpecifiedPageResponse = null");
        }

    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public boolean isLaunchFinished() {
        if (this.isNewInstall == null) {
            // The key carries today's date, so each day has its own flag, and a missing key reads
            // as false.
            String key = "sp_key_new_install_key_" + (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
            this.isNewInstall = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault(key, false);
            LogHelper.info("get IsNewInstall key %s", key);
        }

        return this.isNewInstall;
    }

    @Override
    public void addLandingPageCallback(OnLandingPageCallback callback) {
        this.landingPageManager.setLandingPageCallback(callback);
    }

    @Override
    public void resetState() {
        this.configManager.reloadConfigs();
    }

    @Override
    public Resource<Model<UserSpecifiedPageModel>> getUserSpecifiedPage() {
        return this.userSpecifiedPageResource;
    }

    @Override
    public void addConfigFinishCallback(OnConfigFinishCallback callback) {
        this.configManager.setConfigFinishCallback(callback);
    }

    @Override
    public String getSourceId() {
        // Devices from one manufacturer running API 29 always get "". Otherwise the user agent is
        // cached, but an empty or null result is not kept, so the next call tries again.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == 29) {
            return "";
        } else if (!TextUtils.isEmpty(this.cachedUserAgent)) {
            return this.cachedUserAgent;
        } else {
            this.cachedUserAgent = getDefaultUserAgent();
            return this.cachedUserAgent;
        }
    }

    @Override
    public boolean isNewInstall() {
        return this.landingPageManager.isLandingPageJumped();
    }

    @Override
    public String getChannelId() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("storage_roleListInfo", "");
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public int getLaunchCount() {
        // A nonzero cached value is returned as is. Otherwise today's key is read with 0 as the
        // default, so a stored 0 causes a reread on every call.
        if (this.newUserType != 0) {
            return this.newUserType;
        } else {
            String key = "sp_key_new_user_type_" + (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
            LogHelper.info("IsNewUserType key %s", key);
            this.newUserType = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getInt(key, this.newUserType);
            return this.newUserType;
        }
    }

    @Override
    public void refreshChannel() {
        String oaid = Common.getService(IGService.class).getOAID();
        // Step 30010100 is always tracked with the attribution channel and the OAID, and the same
        // map is reused for 30010101, whose step_code replaces the first one. Then one of three
        // paths runs: attribution already succeeded, so only that second step is tracked; the OAID
        // matches, so it is handed to the tracking config and attribution runs on the UI thread;
        // otherwise IGService is asked to refresh the channel.
        Logger.logInfo("[GrowthServiceImpl.doMSAAndAttribution()] {isOAIDValid=" + oaid + ", isAttributionSuccess=" + this.channelManager.isAttributionSuccess() + "}");
        Map<String, String> params = new HashMap<>(5);
        params.put("attribution_channel", this.channelManager.getAttributionChannel());
        params.put("oaid", oaid);
        GrowthTrackingHelper.trackGrowthStep("30010100", params);
        if (this.channelManager.isAttributionSuccess()) {
            GrowthTrackingHelper.trackGrowthStep("30010101", params);
        } else if (Common.getService(IGService.class).isChannelMatch(oaid)) {
            Common.getService(ITrackingMonitorService.class).getConfig().setOaid(oaid);
            this.runAttributionOnUi();
        } else {
            Common.getService(IGService.class).refreshChannel();
        }

    }

    @Override
    public void addDeviceIdCallback(OnDeviceIdCallback callback) {
        // The callback is saved before either path, because the timeout handler reads it later
        // through getOnDeviceIdCallback. A stored id is reused at once and starts ConfigManager
        // only when a non-null callback was given.
        this.onDeviceIdCallback = callback;
        String storedDeviceId = DeviceId.getStoredDeviceId(Common.getInstance().getContext());
        Logger.logInfo("[GrowthServiceImpl.requestDeviceId()#oldStorageDeviceId], oldStorageDeviceId=" + storedDeviceId);
        if (!TextUtils.isEmpty(storedDeviceId)) {
            DeviceId.setDeviceId(storedDeviceId);
            if (this.onDeviceIdCallback != null) {
                DeviceInfoManager.getInstance().setDeviceId(DeviceId.getDeviceId());
                this.configManager.start(this.onDeviceIdCallback, null);
            }

        } else {
            final IGService.OnSZLMCallback szlmCallback = new IGService.OnSZLMCallback() {
                @Override
                public void onResult(boolean success, String id) {
                    // Unregistering first means this callback handles at most one result.
                    Common.getService(IGService.class).unregisterSZLMCallback(this);
                    if (success && !TextUtils.isEmpty(id)) {
                        Logger.logInfo("[GrowthServiceImpl.requestDeviceId()#registerSZLMCallback], id=" + id);
                        // An id arrived before the timeout: stop waiting and resolve now
                        if (!GrowthServiceImpl.isDeviceIdTimedOut(GrowthServiceImpl.this) && GrowthServiceImpl.getDeviceIdHandler(GrowthServiceImpl.this).hasMessages(1001)) {
                            // Removing the pending delayed message and sending an immediate one
                            // cuts the one-second wait short; hasMessages confirms that the
                            // timeout has not already run.
                            GrowthServiceImpl.getDeviceIdHandler(GrowthServiceImpl.this).removeMessages(1001);
                            GrowthServiceImpl.getDeviceIdHandler(GrowthServiceImpl.this).sendEmptyMessage(1001);
                        }
                    }

                }
            };
            Common.getService(IGService.class).registerSZLMCallback(szlmCallback);
            final IGService.OnMSACallback msaCallback = new IGService.OnMSACallback() {
                @Override
                public void onResult(boolean success, String id) {
                    // Mirrors the SZLM callback: a single result, and a non-empty OAID before the
                    // timeout triggers the handler at once.
                    Common.getService(IGService.class).unregisterMSACallback(this);
                    if (success && !TextUtils.isEmpty(id)) {
                        Logger.logInfo("[GrowthServiceImpl.requestDeviceId()#registerMSACallback], id=" + id);
                        if (!GrowthServiceImpl.isDeviceIdTimedOut(GrowthServiceImpl.this) && GrowthServiceImpl.getDeviceIdHandler(GrowthServiceImpl.this).hasMessages(1001)) {
                            GrowthServiceImpl.getDeviceIdHandler(GrowthServiceImpl.this).removeMessages(1001);
                            GrowthServiceImpl.getDeviceIdHandler(GrowthServiceImpl.this).sendEmptyMessage(1001);
                        }
                    }

                }
            };
            Common.getService(IGService.class).registerMSACallback(msaCallback);
            // If neither id arrives within 1000 ms, the handler runs with whatever ids IGService
            // can supply then.
            this.deviceIdHandler.sendEmptyMessageDelayed(1001, 1000L);
            Logger.logInfo("[GrowthServiceImpl.requestDeviceId()]");
            // Both callbacks and the timeout are in place before the cache is cleared and the
            // refresh starts, so results from that refresh reach them.
            Common.getService(IGService.class).clearCache();
            Common.getService(IGService.class).refreshChannel();
        }
    }

    @Override
    public boolean isPushEnabled() {
        // True only when the AB param is "1"; the param key switches when page debugging is
        // enabled.
        return this.configManager.getAbParams(Common.getService(IDeveloperService.class).isPageDebugEnabled() ? "10283" : "10162").equals("1");
    }

    @Override
    public void setPushEnabled(boolean jumped) {
        this.landingPageManager.setLandingPageJumped(jumped);
    }

    @Override
    public ChannelModel getChannelModel() {
        return this.buildChannelModel(this.channelManager.getAttributionChannel());
    }

    @Override
    public void setTrackParams(Map<String, String> params) {
        // Merges into the map, so a later value for the same key wins; getTrackParams returns this
        // same live map.
        this.extraParams.putAll(params);
    }

    @Override
    public Map<String, String> getTrackParams() {
        return this.extraParams;
    }

    @Override
    public void setSource(String source) {
        this.landingPageManager.doLandingPageJump(source);
    }

    @Override
    public void reportCollect() {
        this.landingPageManager.doLandingPage();
    }

    @Override
    public String getLaunchUrl() {
        return DeviceId.getRawDeviceId();
    }

    /**
     * Uses the same inputs as the timeout handler but no server call, so the result always comes
     * from resolveDeviceId.
     */
    public String computeDeviceId() {
        ContentResolver resolver = Common.getInstance().getContext().getContentResolver();
        String androidId = "";
        if (resolver != null) {
            androidId = FakeManager.getAndroidId(resolver, "unknown");
        }

        String oaid = Common.getService(IGService.class).getOAID();
        String szlmId = Common.getService(IGService.class).getUdid();
        return resolveDeviceId(oaid, szlmId, androidId);
    }

    @Override
    public SurveyDataModel getSurveyData() {
        return this.surveyDataModel;
    }

    @Override
    public boolean isSurveyShown() {
        return this.channelManager.isAttributionSuccess();
    }

    @Override
    public boolean isColdStart() {
        // Null-safe comparison; true only when the selected AB param is "1", with the key chosen
        // by the debug flag.
        return "1".equals(this.configManager.getAbParams(Common.getService(IDeveloperService.class).isPageDebugEnabled() ? "10453" : "10250"));
    }

    @Override
    public ChannelModel getChannel() {
        return this.buildChannelModel(this.channelManager.getFinalChannel());
    }

    @Override
    public String getDeviceId() {
        return DeviceId.getDeviceId();
    }

    @Override
    public void setColdStart(boolean shown) {
        this.landingPageShown = shown;
    }

    @Override
    public Resource<Model<UserSpecifiedPageModel>> getPageResource() {
        return this.landingPageResource;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        Common.getService(IGService.class).initialize();
        this.registerCallbacks();
        this.refreshChannel();
    }

    @Override
    public boolean isHitExperiment() {
        return this.pendingAttribution;
    }

    @Override
    public void addConfigCallback(OnConfigCallback callback) {
        // Loads configs with no first argument, passing only the caller's callback to
        // ConfigManager.
        this.configManager.loadConfigs(null, callback);
    }

    @Override
    public LaunchConfigModel getLaunchConfig() {
        return this.configManager.mainConfig;
    }

    @Override
    public void setPageResource(Resource<Model<UserSpecifiedPageModel>> resource) {
        this.landingPageResource = resource;
    }

    @Override
    public void setChannelId(String role) {
        // "seller" picks the seller cache key, and any other role, null included, picks the
        // default key. On a cache miss mainConfig is left unchanged. On a hit the model is marked,
        // swapped in, and a LaunchConfigChangeEvent carrying the previous config is handed to
        // EventBusService.
        boolean isSeller = "seller".equals(role);
        String cacheKey = isSeller ? "sell_launch_config_model" : "launch_config_model";
        LaunchConfigModel model = this.launchConfigCache.getObject(cacheKey, LaunchConfigModel.class);
        if (model == null) {
            Logger.logInfo("No cached config for role: " + role);
        } else {
            model.isSeller = isSeller;
            ConfigManager manager = this.configManager;
            LaunchConfigModel previous = manager.mainConfig;
            manager.mainConfig = model;
            EventBusService.getInstance().register(new LaunchConfigChangeEvent(previous));
            Logger.logInfo("Role config switched to: " + role);
        }
    }

    @Override
    public boolean isRoleSelected() {
        return this.grantPolicyEnabled;
    }

    @Override
    public void addCollectDataCallback(OnCollectDataCallback callback) {
        this.collectDataCallback = callback;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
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
    public void setSurveyShown(boolean pending) {
        this.pendingAttribution = pending;
    }

    @Override
    public String getAppVersion() {
        return this.attributionKey;
    }

    @Override
    public boolean isSurveyEnabled() {
        return this.landingPageShown;
    }

    @Override
    public void selectRole(String key) {
        this.attributionKey = key;
    }

    @Override
    public void putTrackParam(String role) {
        // Does the same lookup and swap as setChannelId, but posts no change event.
        boolean isSeller = "seller".equals(role);
        String cacheKey = isSeller ? "sell_launch_config_model" : "launch_config_model";
        LaunchConfigModel model = this.launchConfigCache.getObject(cacheKey, LaunchConfigModel.class);
        if (model == null) {
            Logger.logInfo("No cached config for role: " + role);
        } else {
            model.isSeller = isSeller;
            this.configManager.mainConfig = model;
        }
    }

    public void setGrantPolicyEnabled(boolean enabled) {
        this.grantPolicyEnabled = enabled;
    }

    @Override
    public boolean isPrivacyAgreed() {
        // True when IUserService reports a non-empty phone number.
        return !TextUtils.isEmpty(Common.getService(IUserService.class).getPhoneNumber());
    }

    @Override
    public boolean isSzlmEnabled() {
        return this.landingPageManager.isCanLandingPage();
    }

    @Override
    public Map<String, String> getCollectData() {
        // Values come from getChannel, so both entries are null when the final channel fails
        // validation.
        Map<String, String> data = new HashMap<>(2);
        ChannelModel channel = this.getChannel();
        data.put("ca_s", channel.caS);
        data.put("ca_n", channel.caN);
        return data;
    }

    @Override
    public void resetChannel() {
        // Clears the flag that isInitialized reports.
        this.configManager.configReady = false;
    }

    @Override
    public boolean isInitialized() {
        return this.configManager.configReady;
    }

    @Override
    public String encodeChannel(String url) {
        // Null or empty input returns "".
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            String caB;
            try {
                // The '#' is stripped only for reading parameter names, because Uri.parse puts
                // everything after '#' into the fragment. For example, "page#/x?ca_b=1" shows ca_b
                // only after stripping. When ca_b is added, it is appended to the unstripped url.
                Uri uri = Uri.parse(url.replace("#", ""));
                Set<String> names = uri.getQueryParameterNames();
                if (EmptyUtil.isEmpty(names) || !names.contains("ca_b")) {
                    caB = Common.getService(IGService.class).getCaInfo().caB;
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    builder.appendQueryParameter("ca_b", caB);
                    url = builder.toString();
                } else {
                    caB = uri.getQueryParameter("ca_b");
                    if (!TextUtils.isEmpty(caB)) {
                        // An existing non-empty ca_b is saved to IGService instead of being added
                        // again.
                        Common.getService(IGService.class).saveChannelState(true, caB);
                    }
                }
            } catch (Exception e) {
            }

            // On any parsing exception the url is returned as it stood when the exception
            // occurred.
            return url;
        }
    }

    private GrowthServiceImpl() {
        EventBusService.getInstance().registerIfAbsent(this);
    }

    /**
     * Created by the no-argument Handler constructor during field initialization, so it runs on
     * the looper of the thread that first calls getInstance.
     */
    @SuppressLint({"HandlerLeak", "SimpleDateFormat"})
    private class GetDeviceIdHandler extends Handler {
        public static final int MSG_WHAT_TIME_OUT = 1001;

        @Override
        @SuppressLint({"HardwareIds"})
        public void handleMessage(@NonNull Message message) {
            // Only the first timeout message does the work; setting the flag first makes later
            // 1001 messages and late id callbacks do nothing.
            if (message.what == 1001 && !GrowthServiceImpl.isDeviceIdTimedOut(GrowthServiceImpl.this)) {
                GrowthServiceImpl.setDeviceIdTimedOut(GrowthServiceImpl.this, true);
                ContentResolver resolver = Common.getInstance().getContext().getContentResolver();
                String androidIdValue = "";
                if (resolver != null) {
                    androidIdValue = FakeManager.getAndroidId(resolver, "unknown");
                }

                final String oaid = Common.getService(IGService.class).getOAID();
                final String szlmId = Common.getService(IGService.class).getUdid();
                Logger.logInfo("[GrowthServiceImpl.GetDeviceIdHandler], androidId=" + androidIdValue + ",oaid=" + oaid + ", szlmId=" + szlmId);
                // Start time for the "cost" field, which measures the guid request in uptime
                // milliseconds.
                final long startTime = SystemClock.uptimeMillis();
                final String androidId = androidIdValue;
                MutableLiveData<Resource<Model<GuidModel>>> data = new MutableLiveData<>();
                data.observeForever(new BaseObserver<Resource<Model<GuidModel>>>() {
                    @Override
                    protected void onChangedImpl(@NonNull Resource<Model<GuidModel>> resource) {
                        long cost = SystemClock.uptimeMillis() - startTime;
                        Map<String, String> trackParams = new ArrayMap<>();
                        trackParams.put("status", String.valueOf(resource.status));
                        trackParams.put("cost", String.valueOf(cost));
                        String guid = "";
                        if (resource.status == 2) {
                            if (!TextUtils.isEmpty(resource.model.data.guid)) {
                                guid = resource.model.data.guid;
                                DeviceId.setIdSource("05");
                            }

                            Common.getService(UserService.class).setDid(resource.model.data.did);
                            trackParams.put("guid", resource.model.data.guid);
                            trackParams.put("isNewUser", String.valueOf(resource.model.data.isNewUser));
                            trackParams.put("did", String.valueOf(resource.model.data.did));
                            GrowthServiceImpl.setNewUserType(GrowthServiceImpl.this, resource.model.data.isNewUser);
                            String key = "sp_key_new_user_type_" + (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
                            LogHelper.info("IsNewUserType key %s", key);
                            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putInt3(key, GrowthServiceImpl.getNewUserType(GrowthServiceImpl.this));
                        }

                        GrowthTrackingHelper.trackGrowthStep("50000001", trackParams);
                        // No guid from the server: derive one locally
                        if (TextUtils.isEmpty(guid)) {
                            guid = GrowthServiceImpl.getResolvedDeviceId(oaid, szlmId, androidId);
                        }

                        Logger.logInfo("[GrowthServiceImpl.RepositoryGetGuid]#tmp=" + guid + ",#RESOURCE_CODE=" + resource.status + ",#cost=" + cost);
                        DeviceId.setDeviceId(guid);
                        DeviceInfoManager.getInstance().setDeviceId(DeviceId.getDeviceId());
                        GrowthServiceImpl.getConfigManager(GrowthServiceImpl.this).start(GrowthServiceImpl.getOnDeviceIdCallback(GrowthServiceImpl.this), null);
                    }
                });
                // Only non-empty ids are sent. source is always added through string
                // concatenation, so a null source is sent as "null".
                Map params = new ArrayMap();
                if (!TextUtils.isEmpty(oaid)) {
                    params.put("oaid", oaid);
                }

                if (!TextUtils.isEmpty(szlmId)) {
                    params.put("smid", szlmId);
                }

                if (!TextUtils.isEmpty(androidId)) {
                    params.put("anid", androidId);
                }

                params.put("source", "" + Common.getService(UserService.class).getSource());
                // Step 50000000 is tracked before the request, and 50000001 after the response,
                // with status and cost.
                GrowthTrackingHelper.trackGrowthStep("50000000", params);
                (new RepositoryGetGuid()).requestGuid(data, params);
            }

        }
    }

    /**
     * Needs no setup and returns the singleton itself.
     */
    @Override
    public Service initialize() {
        return this;
    }
}
