/*
 * Collects device, app, network, permission and configuration attributes and attaches them to
 * analytics tracks sent through TrackingMonitorTrack. Each public track method builds a property
 * map. sendTrack merges that map with buildCommonProperties and prefixes the keys, then either
 * commits the track at once or queues it in pendingTracks while the tracking service is not
 * enabled. flush fills the static globalProperties and registers this instance, so callback can
 * later commit the queue. Config is read and merged under the instance lock.
 */
package com.torsavex.cylavik.mp.monitor;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.CPUUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.base.sensitive.SensitiveDataGetter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class TrackingMonitorServiceImpl implements TrackingMonitorService, ITrackingService.InitializeFinishCallback {

    private static final String logTag = "TrackingMonitorServiceImpl";

    //全局属性
    private static final Map<String, String> globalProperties = new ConcurrentHashMap<>();

    /**
     * Lazily creates the single instance returned by both getInstance and getSingletonInstance.
     */
    private static final Singleton<TrackingMonitorServiceImpl> singleton = new Singleton<TrackingMonitorServiceImpl>() {
        @Override
        protected TrackingMonitorServiceImpl create() {
            return new TrackingMonitorServiceImpl();
        }
    };

    //缓存未统计数据
    private final Set<Map<String, String>> pendingTracks = Collections.newSetFromMap(new ConcurrentHashMap<Map<String, String>, Boolean>());

    /**
     * Created lazily by getConfig and replaced, with field merging, by setConfig; both methods
     * synchronize on this instance.
     */
    private Config config;

    public static TrackingMonitorServiceImpl getInstance() {
        return singleton.get();
    }

    /**
     * 放置网络信息
     */
    public void putNetworkInfo(Map<String, String> properties) {
        // Overwrites any existing network keys in the caller's map; buildCommonProperties calls
        // this after copying the globals, so these live values win.
        properties.put("$network_type", SensitiveDataGetter.getInstance().getNetworkType());
        properties.put("$carrier", SensitiveDataGetter.getInstance().getCarrierType());
        properties.put("$ip", SensitiveDataGetter.getInstance().getNetworkIp());
    }

    /**
     * 放置权限信息
     */
    public void putPermissionInfo(Map<String, String> properties) {
        // The booleans are stored as the strings "true" or "false".
        properties.put("$gps_permission", String.valueOf(SensitiveDataGetter.getInstance().hasGpsPermission()));
        properties.put("$phone_permission", String.valueOf(SensitiveDataGetter.getInstance().hasPhonePermission()));
        properties.put("$storage_permission", String.valueOf(SensitiveDataGetter.getInstance().hasStoragePermission()));
        properties.put("$notification_permission", String.valueOf(SensitiveDataGetter.getInstance().hasNotificationPermission()));
    }

    @Override
    public void flush() {
        // Collecting first fills globalProperties for later tracks; registering afterwards lets
        // callback commit the queued tracks once the tracking service finishes initializing.
        collectDeviceInfo();
        collectAppInfo();
        com.torsavex.awesome.common.base.Common.getService(ITrackingService.class).addInitCallback(this);
    }

    /**
     * 收集设备信息
     */
    private void collectDeviceInfo() {
        DeviceInfoManager deviceInfoManager = DeviceInfoManager.getInstance();

        // Every value passes through setGlobalProperty, so a getter that returns null or an empty
        // string leaves that key absent instead of storing it.
        setGlobalProperty("$manufacturer", deviceInfoManager.getManufacturer());
        setGlobalProperty("$brand", deviceInfoManager.getBrand());
        setGlobalProperty("$model", deviceInfoManager.getModel());
        setGlobalProperty("$device_name", deviceInfoManager.getDeviceName());

        setGlobalProperty("$platform", "Android");
        // isHarmonyOs probes by reflection, so a device without the probed class reports Android.
        setGlobalProperty("$os", TrackingMonitorUtil.isHarmonyOs() ? "HarmonyOS" : "Android");
        setGlobalProperty("$os_version", deviceInfoManager.getOsVersion());
        setGlobalProperty("$system_version", deviceInfoManager.getSystemVersion());
        setGlobalProperty("$system_sdk", deviceInfoManager.getSystemSdk());

        setGlobalProperty("$screen_height", deviceInfoManager.getScreenHeight());
        setGlobalProperty("$screen_width", deviceInfoManager.getScreenWidth());
        setGlobalProperty("$screen_density", deviceInfoManager.getScreenDensity());
        setGlobalProperty("$screen_density_dpi", deviceInfoManager.getScreenDensityDpi());
        setGlobalProperty("$screen_inch", deviceInfoManager.getScreenInch());

        setGlobalProperty("$storage_size", deviceInfoManager.getStorageSize());

        setGlobalProperty("$guid", deviceInfoManager.getGuid());
        setGlobalProperty("$imei", deviceInfoManager.getImei());
        setGlobalProperty("$oaid", deviceInfoManager.getOaid());
        setGlobalProperty("$android_id", deviceInfoManager.getAndroidId());

        setGlobalProperty("$cpu_cores", String.valueOf(CPUUtil.getCpuCores()));
        setGlobalProperty("$cpu_frequency", String.valueOf(CPUUtil.getCpuFrequency()));
        setGlobalProperty("$cpu_name", CPUUtil.getCpuName());
        setGlobalProperty("$cpu_abi", CPUUtil.getCpuAbi());

        setGlobalProperty("$timezone", TrackingMonitorUtil.getTimeZoneName());
    }

    /**
     * 收集application信息
     */
    private void collectAppInfo() {
        // Only flush calls this method, so app keys stay absent until flush runs.
        setGlobalProperty("$package_name", DeviceInfoManager.getInstance().getPackageName());
        setGlobalProperty("$app_version", DeviceInfoManager.getInstance().getAppVersion());
        setGlobalProperty("$app_version_code", DeviceInfoManager.getInstance().getAppVersionCode());
    }

    private void setGlobalProperty(String key, String value) {
        // TextUtils.isEmpty treats null and "" alike, so an empty value never replaces an existing
        // value for the same key in the shared static map.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        globalProperties.put(key, value);
    }

    /**
     * Copies entries into originProperties, skipping empty keys and any key containing "$" so
     * callers cannot set reserved keys; for example {"city":"a","$ip":"b"} copies only city.
     */
    private void copyValidProperties(Map<String, String> originProperties, Map<String, String> properties) {
        if (EmptyUtil.isEmpty(properties)) {
            return;
        }
        for (String key : properties.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (key.contains("$")) {
                LogHelper.i("The key contains the $ symbol, and this value is ignored!");
                continue;
            }
            originProperties.put(key, properties.get(key));
        }
    }

    /**
     * Boot time is the wall clock minus the time since boot. With currentTimeMillis at 10,000,000
     * and elapsedRealtime at 4,000, $startup_time is 9,996,000 and $startup_duration is 4,000,
     * both in milliseconds.
     */
    private void putStartupTimes(Map<String, String> properties) {
        //启动时间
        properties.put("$startup_time", String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
        //开机持续时间
        properties.put("$startup_duration", String.valueOf(SystemClock.elapsedRealtime()));
    }

    private void putLocalTime(Map<String, String> properties) {
        properties.put("$local_time", String.valueOf(System.currentTimeMillis()));
    }

    private void putUserConfig(Map<String, String> properties) {
        // Each config field overwrites a same-named key written earlier, so a non-null config
        // replaces the device's $oaid with getSourceType().
        if (getConfig() != null) {
            properties.put("$user_agent", getConfig().getSourceId());
            properties.put("$oaid", getConfig().getSourceType());
            properties.put("$sm_id", getConfig().getPageName());
            properties.put("$zx_id", getConfig().getPageType());
            properties.put("$app_id", getConfig().getPageId());
            properties.put("$user_id", getConfig().getSourceName());

            // getRefererPair and getDimKeys must each return at least two elements, or the
            // indexing throws.
            properties.put("$ca_s_default", getConfig().getRefererPair()[0]);
            properties.put("$ca_n_default", getConfig().getRefererPair()[1]);
            properties.put("$ca_s", getConfig().getDimKeys()[0]);
            properties.put("$ca_n", getConfig().getDimKeys()[1]);
        }
    }

    private void sendTrack(StatisticTrackType type, Map<String, String> properties) {
        TrackingMonitorTrack track;
        // A TreeMap with natural ordering rejects null keys, so the caller's map must not contain
        // one.
        Map<String, String> tmpProperties = new TreeMap<>();
        if (!CollectionUtil.isEmpty(properties)) {
            tmpProperties.putAll(properties);
        }
        // The type and the common properties are added after the caller's entries, so they
        // overwrite any caller key with the same name, even in trackCustom's unfiltered map.
        tmpProperties.put("$tracking_type", type.getName());

        tmpProperties.putAll(buildCommonProperties());

        Map<String, String> formatProperties = new ArrayMap<>();
        // Keys starting with "$" keep their name and all others gain a "#" prefix; for example
        // "city" becomes "#city" while "$ip" stays "$ip".
        for (Map.Entry<String, String> entry : tmpProperties.entrySet()) {
            if (entry.getKey().startsWith("$")) {
                formatProperties.put(entry.getKey(), entry.getValue());
            } else {
                formatProperties.put("#" + entry.getKey(), entry.getValue());
            }
        }

        // Sent immediately once tracking is initialized. Otherwise the track is queued here and
        // callback() sends it.
        if (!com.torsavex.awesome.common.base.Common.getService(ITrackingService.class).isEnabled()) {
            // Queued maps sit in a set backed by a ConcurrentHashMap and keyed by map equality, so
            // two equal property maps are queued once.
            pendingTracks.add(formatProperties);
        } else {
            // Every track is a TrackingMonitorTrack of MONITOR type; the requested type travels
            // only in $tracking_type.
            track = new TrackingMonitorTrack().addProperties(formatProperties);
            track.asyncCommit();
        }
    }

    private boolean trackPageEvent(StatisticTrackType type, String pageType, String pageKey, String mti, String p_mti, Map<String, String> properties) {
        // A missing parent mti is only logged; the event is still sent with that value.
        if (TextUtils.isEmpty(p_mti)) {
            LogHelper.tag(logTag).d("pMti is null.");
        }
        // copyValidProperties drops caller keys containing "$", so the four page keys below always
        // come from the parameters.
        Map<String, String> map = new HashMap<>();
        if (!CollectionUtil.isEmpty(properties)) {
            copyValidProperties(map, properties);
        }
        map.put("$page_type", pageType);
        map.put("$page_key", pageKey);
        map.put("$mti", mti);
        map.put("$p_mti", p_mti);
        sendTrack(type, map);
        // Returns true whenever sendTrack returns normally.
        return true;
    }

    @Override
    public boolean trackWithCheck(String pageType, String pageKey, String mti, String p_mti, Map<String, String> properties) {
        return trackPageEvent(StatisticTrackType.PAGE_LOAD, pageType, pageKey, mti, p_mti, properties);
    }

    public TrackingMonitorServiceImpl getSingletonInstance() {
        return singleton.get();
    }

    @Override
    public void trackEvent(String eventId, String tag, Map<String, String> properties) {
        // Event id and tag go in first, and copyValidProperties skips "$" keys, so caller
        // properties cannot replace them.
        Map<String, String> map = new HashMap<>(2);
        map.put("$event_id", eventId);
        map.put("$tag", tag);
        copyValidProperties(map, properties);

        sendTrack(StatisticTrackType.MONITOR, map);
    }

    @Override
    public void trackCustom(Map<String, String> properties) {
        // Unlike the other track methods, caller keys pass through unfiltered, so "$"-prefixed
        // keys keep their names, though common properties still overwrite matching ones.
        sendTrack(StatisticTrackType.ACTIVATE, properties);
    }

    private Map<String, String> buildCommonProperties() {
        // Order matters: globals go in first, then live values overwrite matching keys, and user
        // config goes in last.
        Map<String, String> properties = new HashMap<>();
        Map<String, String> globalProperties = TrackingMonitorServiceImpl.globalProperties;
        // When flush has not run, device info is collected here on demand; app info is not
        // collected here.
        if (CollectionUtil.isEmpty(globalProperties)) {
            collectDeviceInfo();
        }
        properties.putAll(globalProperties);
        putStartupTimes(properties);
        putNetworkInfo(properties);
        putPermissionInfo(properties);
        putLocalTime(properties);
        putUserConfig(properties);
        return properties;
    }

    @Override
    public synchronized Config getConfig() {
        // The first read builds a default Config and caches it.
        if (config == null) {
            config = new Config().build();
        }
        return config;
    }

    @Override
    public synchronized void setConfig(Config config) {
        // A null config leaves the current one unchanged.
        if (config == null) {
            return;
        }
        //合并
        if (this.config != null) {
            // An existing non-empty source type, page name or page type wins over the incoming
            // config; for example, an old page name "A" and a new "B" keep "A". All other fields
            // come from the new config.
            if (!TextUtils.isEmpty(this.config.getSourceType())) {
                config.setSourceType(this.config.getSourceType());
            }
            if (!TextUtils.isEmpty(this.config.getPageName())) {
                config.setPageName(this.config.getPageName());
            }
            if (!TextUtils.isEmpty(this.config.getPageType())) {
                config.setPageType(this.config.getPageType());
            }
        }
        this.config = config;
    }

    @Override
    public void callback() {
        // Iterating a ConcurrentHashMap-backed set does not throw if sendTrack adds maps at the
        // same time; maps added during the loop may or may not be seen.
        for (Map<String, String> map : pendingTracks) {
            new TrackingMonitorTrack().addProperties(map).asyncCommit();
        }
    }

    public void initializeNeedGrantPolicy() {
        // Lifecycle and grant hooks delegate to ServiceDefaults, passing this instance.
        ServiceDefaults.initializeNeedGrantPolicy(this);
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
}
