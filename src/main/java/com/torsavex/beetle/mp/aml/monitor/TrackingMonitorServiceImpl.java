/*
 * Builds and sends monitor tracks that merge caller parameters with device, app, network,
 * permission, time and config values. init() caches device and app info in the static sharedParams
 * map and registers for the tracking service's callback. Each public track method funnels into
 * commitTrack. commitTrack adds common parameters via buildCommonParams and marks caller keys with
 * #. It then sends the result at once or parks it in pendingTracks until callback() replays it.
 * The Config is guarded by the synchronized setConfig and getConfig, and its values override
 * collected ones because they are applied last.
 */
package com.torsavex.beetle.mp.aml.monitor;

import static com.torsavex.beetle.mp.aml.monitor.TrackingMonitorParams.*;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.CPUUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.sensitive.SensitiveDataGetter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

@AutoRegister
@Target
public class TrackingMonitorServiceImpl implements ITrackingMonitorService, ITrackingService.InitializeFinishCallback {

    /**
     * Used only for the missing-pMti debug log.
     */
    private final static String logTag = "TrackingMonitorServiceImpl";
    /**
     * Static cache of device and app values, shared by every instance and never cleared; a later
     * write to a key replaces the earlier one. ConcurrentHashMap rejects null values, which
     * putStaticParam filters out before writing.
     */
    private static final Map<String, String> sharedParams = new ConcurrentHashMap<>();

    /**
     * getInstance() returns the object that this create() supplies through Singleton.get().
     */
    private static final Singleton<TrackingMonitorServiceImpl> instance = new Singleton<TrackingMonitorServiceImpl>() {
        @Override
        protected TrackingMonitorServiceImpl create() {
            return new TrackingMonitorServiceImpl();
        }
    };

    /**
     * Tracks committed before tracking finishes initializing are kept here and sent again in
     * callback(). The set is backed by a ConcurrentHashMap and is never cleared.
     */
    private final Set<Map<String, String>> pendingTracks = Collections.newSetFromMap(new ConcurrentHashMap<Map<String, String>, Boolean>());

    /**
     * Read only through getConfig(), which creates a default on first use.
     */
    private ITrackingMonitorService.Config config;

    /**
     * Copy valid parameters from original parameters to target parameters
     */
    private void copyValidParams(Map<String, String> targetParams, Map<String, String> originalParams) {
        // A null or empty source leaves the target unchanged.
        if (EmptyUtil.isEmpty(originalParams)) {
            return;
        }
        Set<String> keys = originalParams.keySet();
        for (String key : keys) {
            // Null or empty keys are skipped.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // A $ anywhere rejects the key, so "a$b" is dropped as well as "$os"; this keeps
            // callers out of the reserved SDK key space.
            if (key.contains("$")) {
                LogHelper.log("The key contains the $ symbol, and this value is ignored!");
                continue;
            }
            // Null values are copied as they are; the target maps used here are HashMaps, which
            // accept them.
            targetParams.put(key, originalParams.get(key));
        }
    }

    public static TrackingMonitorServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * Get application information
     * 1. Get package name
     * 2. Getting the application version
     */
    private void putAppInfo() {
        // Getting the package name
        String packageName = DeviceInfoManager.getInstance().getPackageName();
        // putStaticParam ignores empty values, so an unknown package name simply leaves the key
        // out.
        putStaticParam(GROUP_APP_PACKAGE_NAME, packageName);

        // Get application version
        String appVersion = DeviceInfoManager.getInstance().getAppVersionName();
        putStaticParam(GROUP_APP_VERSION, appVersion);

        // Get the version code
        String appVersionCode = DeviceInfoManager.getInstance().getAppVersionCode();
        putStaticParam(GROUP_APP_VERSION_CODE, appVersionCode);
    }

    private void putLocalTime(Map<String, String> params) {
        // Wall-clock epoch milliseconds, read anew for each track.
        long currentTime = System.currentTimeMillis();
        params.put(GROUP_COMMON_LOCAL_TIME, String.valueOf(currentTime));
    }

    /**
     * Collects device information into the shared parameters.
     */
    private void collectDeviceInfo() {

        // This local name hides the static singleton field of the same name within this method.
        DeviceInfoManager instance = DeviceInfoManager.getInstance();

        // Manufacturer
        String manufacturer = instance.getManufacturer();
        putStaticParam(GROUP_DEVICE_MANUFACTURER, manufacturer);

        // Device brand
        String brand = instance.getBrand();
        putStaticParam(GROUP_DEVICE_BRAND, brand);

        // Device type name
        String deviceName = instance.getModel();
        putStaticParam(GROUP_DEVICE_MODEL, deviceName);

        // Equipment Name
        String deviceNickName = instance.getDeviceName();
        putStaticParam(GROUP_DEVICE_NAME, deviceNickName);

        // The platform key is fixed, while the OS key below switches to the other label when
        // TrackingMonitorUtil detects that system.
        putStaticParam(GROUP_COMMON_PLATFORM, "Android");

        // Operating system
        String deviceOS = TrackingMonitorUtil.isHarmonyOs()
                ? "HarmonyOS"
                : "Android";
        putStaticParam(GROUP_DEVICE_OS, deviceOS);

        // Operating system version
        String deviceOsVersion = instance.getOsVersion();
        putStaticParam(GROUP_DEVICE_OS_VERSION, deviceOsVersion);
        String systemVersion = instance.getSystemVersion();
        putStaticParam(GROUP_DEVICE_SYSTEM_VERSION, systemVersion);
        String systemSdk = instance.getSystemSdk();
        putStaticParam(GROUP_DEVICE_SYSTEM_SDK, systemSdk);

        // Screen height
        String mobileScreenHeight = instance.getScreenHeight();
        putStaticParam(GROUP_DEVICE_SCREEN_HEIGHT, mobileScreenHeight);

        // Screen width
        String mobileScreenWidth = instance.getScreenWidth();
        putStaticParam(GROUP_DEVICE_SCREEN_WIDTH, mobileScreenWidth);

        // Screen pixel density
        String density = instance.getScreenDensity();
        putStaticParam(GROUP_DEVICE_SCREEN_DENSITY, density);

        // density-independent pixel
        String densityDpi = instance.getScreenDensityDpi();
        putStaticParam(GROUP_DEVICE_SCREEN_DENSITY_DPI, densityDpi);

        // Screen size in inches
        String screenInch = instance.getScreenInch();
        putStaticParam(GROUP_DEVICE_SCREEN_INCH, screenInch);

        // Total storage space
        String storage = instance.getStorageSize();
        putStaticParam(GROUP_DEVICE_STORAGE_SIZE, storage);

        // guid
        String guid = instance.getGuid();
        putStaticParam(GROUP_DEVICE_GUID, guid);

        // IMEI
        String imei = instance.getImei();
        putStaticParam(GROUP_DEVICE_IMEI, imei);

        // oaid
        String oaid = instance.getOaid();
        putStaticParam(GROUP_DEVICE_OAID, oaid);

        String androidId = instance.getAndroidId();
        putStaticParam(GROUP_DEVICE_ANDROID_ID, androidId);

        // Number of CPU cores
        String cpuCores = String.valueOf(CPUUtil.getCpuCores());
        // String.valueOf always yields a non-null string here, so the CPU values pass the
        // emptiness check even when nothing useful was read.
        putStaticParam(GROUP_DEVICE_CPU_CORES, cpuCores);

        // CPU frequency
        String maxFreq = String.valueOf(CPUUtil.getCpuFrequency());
        putStaticParam(GROUP_DEVICE_CPU_FREQUENCY, maxFreq);

        // CPU name
        String cpy_name = CPUUtil.getCpuName();
        putStaticParam(GROUP_DEVICE_CPU_NAME, cpy_name);

        // CPU ABI
        String cpu_abi = CPUUtil.getCpuAbi();
        putStaticParam(GROUP_DEVICE_CPU_ABI, cpu_abi);

        // timezone
        String timezone = TrackingMonitorUtil.getTimeZoneName();
        putStaticParam(GROUP_DEVICE_TIMEZONE, timezone);
    }

    private void commitTrack(StatisticTrackType type, Map<String, String> originalParams) {
        // TreeMap keeps keys sorted and throws on a null key, so callers reaching here through
        // trackMonitor must not pass null keys.
        Map<String, String> params = new TreeMap<>();
        if (!CollectionUtil.isEmpty(originalParams)) {
            params.putAll(originalParams);
        }
        // Order sets precedence. The tracking type overrides a caller value for the same key, and
        // the common parameters added next override both.
        params.put(GROUP_COMMON_TRACKING_TYPE, type.getName());
        params.putAll(buildCommonParams());

        // SDK parameters keep their $ prefix, business parameters get a # prefix
        Map<String, String> trackingParams = new ArrayMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Example: "$os" stays "$os" and "screen" becomes "#screen". Callers of trackMonitor
            // can still send $ keys, since that path skips copyValidParams.
            if (entry.getKey().startsWith("$")) {
                trackingParams.put(entry.getKey(), entry.getValue());
            } else {
                trackingParams.put("#" + entry.getKey(), entry.getValue());
            }
        }

        // Sent immediately once initialization has finished. Otherwise the params are stored
        // and sent later in callback().
        if (!Common.getService(ITrackingService.class).isEnabled()) {
            // Each queued map already holds its common parameters, including the local time, as
            // they were at the moment of commit.
            pendingTracks.add(trackingParams);
        } else {
            // A fresh track is built for each commit and sent asynchronously.
            new TrackingMonitorTrack().addParams(trackingParams).asyncCommit();
        }
    }

    private void putStaticParam(String key, String value) {
        // When the key or value is empty, nothing is stored and any earlier value for that key
        // stays.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        sharedParams.put(key, value);
    }

    private void putConfigParams(Map<String, String> params) {
        // Each getConfig() call takes the lock separately and creates a default Config if none was
        // set.
        if (getConfig() != null) {

            // useragent
            params.put(GROUP_DEVICE_USER_AGENT, getConfig().getUserAgent());

            // Config values overwrite the device-collected $oaid and $screen_inch. A null from the
            // config is stored as null, since the target is a HashMap.
            params.put(GROUP_DEVICE_OAID, getConfig().getOaid());
            params.put(GROUP_DEVICE_SM_ID, getConfig().getSmId());
            params.put(GROUP_DEVICE_ZX_ID, getConfig().getZxId());
            params.put(GROUP_APP_ID, getConfig().getAppId());
            params.put(GROUP_COMMON_USER_ID, getConfig().getUserId());
            // Both arrays must hold at least two elements: index 0 feeds the _s key and index 1
            // the _n key.
            String[] caDefault = getConfig().getCaDefault();
            params.put(GROUP_APP_CA_S_DEFAULT, caDefault[0]);
            params.put(GROUP_APP_CA_N_DEFAULT, caDefault[1]);

            String[] booting = getConfig().getCaActivate();
            params.put(GROUP_APP_CA_S_ACTIVATE, booting[0]);
            params.put(GROUP_APP_CA_N_ACTIVATE, booting[1]);

            params.put(GROUP_DEVICE_SCREEN_INCH, DeviceInfoManager.getInstance().getScreenInch());
        }
    }

    private boolean trackPageEvent(StatisticTrackType type,
                                   String pageType,
                                   String pageKey,
                                   String mti,
                                   String pMti,
                                   Map<String, String> originalParams) {

        // A missing pMti is only logged; the event is still sent with that value.
        if (TextUtils.isEmpty(pMti)) {
            LogHelper.tag(logTag).d("pMti is null.");
        }
        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isEmpty(originalParams)) {
            copyValidParams(params, originalParams);
        }

        // These are written after the copy, but copyValidParams has already dropped any caller key
        // holding $, so they cannot clash.
        params.put(GROUP_COMMON_PAGE_TYPE, pageType);
        params.put(GROUP_COMMON_PAGE_KEY, pageKey);
        params.put(GROUP_COMMON_MTI, mti);
        params.put(GROUP_COMMON_P_MTI, pMti);

        commitTrack(type, params);

        // Returns true on every path that completes.
        return true;
    }

    /**
     * Obtain startup information
     */
    private void putStartupParams(Map<String, String> params) {
        //the time the device booted
        long startTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // Example: now = 1,700,000 ms and elapsedRealtime = 200,000 ms give a boot time of
        // 1,500,000 ms.
        params.put(GROUP_DEVICE_START_TIME, String.valueOf(startTime));

        //time elapsed since boot
        long startDuration = SystemClock.elapsedRealtime();
        // This is a second elapsedRealtime read, so it can be slightly later than the one used for
        // the boot time.
        params.put(GROUP_DEVICE_START_DURATION, String.valueOf(startDuration));
    }

    private Map<String, String> buildCommonParams() {
        Map<String, String> tempParams = new HashMap<>();

        // Equipment Information
        Map<String, String> devicePropParams = TrackingMonitorServiceImpl.sharedParams;
        // Fallback for when init() has not yet filled the cache; collectDeviceInfo writes into the
        // same map referenced here.
        if (CollectionUtil.isEmpty(devicePropParams)) {
            collectDeviceInfo();
        }
        // Copied so that the per-track values added below never enter the shared cache.
        tempParams.putAll(devicePropParams);

        // Boot time
        putStartupParams(tempParams);

        // Network Settings
        putNetworkParams(tempParams);

        // Permission settings
        putPermissionParams(tempParams);

        // Local time
        putLocalTime(tempParams);

        // Basic configuration items, business configuration takes precedence
        putConfigParams(tempParams);

        return tempParams;
    }

    @Override
    public void init() {
        // Collect device information
        collectDeviceInfo();

        // Application Information
        putAppInfo();

        // Registers this object so that the tracking service will call callback().
        Common.getService(ITrackingService.class).addInitCallback(this);
    }

    @Override
    public synchronized void setConfig(ITrackingMonitorService.Config config) {
        // A null config is ignored and the current one is kept.
        if (config == null) {
            return;
        }

        // Keep the previously set oaid, sm id and zx id
        if (this.config != null) {
            if (!TextUtils.isEmpty(this.config.getOaid())) {
                config.setOaid(this.config.getOaid());
            }
            if (!TextUtils.isEmpty(this.config.getSmId())) {
                config.setSmId(this.config.getSmId());
            }
            if (!TextUtils.isEmpty(this.config.getZxId())) {
                config.setZxId(this.config.getZxId());
            }
        }

        this.config = config;
    }

    @Override
    public void trackMonitor(Map<String, String> params) {
        // Caller params go to commitTrack unfiltered, unlike at the other entry points.
        commitTrack(StatisticTrackType.ACTIVATE, params);
    }

    @Override
    public void callback() {
        // The set's iterator is weakly consistent, so tracks added during the loop may or may not
        // be sent, and none are removed.
        for (Map<String, String> trackParams : pendingTracks) {
            new TrackingMonitorTrack().addParams(trackParams).asyncCommit();
        }
    }

    @Override
    public boolean reportEvent(String pageType, String pageKey, String mti, String pMti, Map<String, String> params) {
        return trackPageEvent(StatisticTrackType.PAGE_LOAD, pageType, pageKey, mti, pMti, params);
    }

    @Override
    public void trackEvent(String eventId, String tag, Map<String, String> params) {
        // Event id and tag go in first; copyValidParams then cannot override them because it drops
        // keys containing $.
        Map<String, String> trackParams = new HashMap<>(2);
        trackParams.put(GROUP_COMMON_EVENT_ID, eventId);
        trackParams.put(GROUP_COMMON_TAG, tag);
        copyValidParams(trackParams, params);
        commitTrack(StatisticTrackType.MONITOR, trackParams);
    }

    /**
     * Need to ensure that getting configuration items thread safety
     */
    @Override
    public synchronized Config getConfig() {
        if (config == null) {
            // Created lazily under the method lock, so concurrent first calls share one default.
            config = new ITrackingMonitorService.Config().self();
        }
        return config;
    }

    /**
     * Returns the shared instance, which need not be this object.
     */
    public TrackingMonitorServiceImpl getSingleton() {
        return TrackingMonitorServiceImpl.getInstance();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // This and the lifecycle hooks below delegate to ServiceDefaults.
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    public void putNetworkParams(Map<String, String> params) {
        // Network type
        String networkType = SensitiveDataGetter.getInstance().getNetworkType();
        // Read on every track rather than cached; a null result is stored as null in the HashMap
        // target.
        params.put(GROUP_NETWORK_TYPE, networkType);

        // Carrier
        String carrierType = SensitiveDataGetter.getInstance().getCarrierType();
        params.put(GROUP_NETWORK_CARRIER, carrierType);

        // ip address
        String networkIp = SensitiveDataGetter.getInstance().getNetworkIp();
        params.put(GROUP_NETWORK_IP, networkIp);
    }

    public void putPermissionParams(Map<String, String> params) {
        // Obtain location permission
        boolean hasGpsPermission = SensitiveDataGetter.getInstance().hasGpsPermission();
        // Stored as "true" or "false".
        params.put(GROUP_APP_PERMISSION_GPS, String.valueOf(hasGpsPermission));

        // Obtain phone permission
        boolean hasPhonePermission = SensitiveDataGetter.getInstance().hasPhonePermission();
        params.put(GROUP_APP_PERMISSION_PHONE, String.valueOf(hasPhonePermission));

        // Obtain store permission
        boolean hasStoragePermission = SensitiveDataGetter.getInstance().hasStoragePermission();
        params.put(GROUP_APP_PERMISSION_STORAGE, String.valueOf(hasStoragePermission));

        // Obtain notification permissions
        boolean hasNotificationPermission = SensitiveDataGetter.getInstance().hasNotificationPermission();
        params.put(GROUP_APP_PERMISSION_NOTIFICATION, String.valueOf(hasNotificationPermission));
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
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }

    @Override
    public Service initialize() {
        // Returns this object rather than the singleton instance.
        return this;
    }
}
