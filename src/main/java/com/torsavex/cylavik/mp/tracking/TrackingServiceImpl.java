/*
 * Implements the tracking service by building CommonTrack events and forwarding settings to two
 * statistic helpers, the growing and the growing2 StatisticHelper singletons. Every track method
 * goes through the private track, which takes pagetype and page from the params, builds a
 * CommonTrack, adds all params and uploads it. initializeNeedByDeviceId configures both helpers
 * with upload disabled, syncs channel params and configures the monitor service. It then sends a
 * startup page view, flushes the monitor, sets the initialized flag and runs the callbacks
 * registered so far. Page durations are timed through mTimeRecords, keyed by the page class's
 * hashCode.
 */
package com.torsavex.cylavik.mp.tracking;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing.CommonConfig;
import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.growing2.StatisticConfig;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.GlobalService;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Target
@AutoRegister
public class TrackingServiceImpl implements TrackingService {
    /**
     * getInstance and getSharedInstance both return the instance held by this Singleton, built by
     * create().
     */
    private static final Singleton<TrackingServiceImpl> sInstance = new Singleton<TrackingServiceImpl>() {
        @Override
        protected TrackingServiceImpl create() {
            return new TrackingServiceImpl();
        }
    };
    /**
     * Volatile, so isInitialized on another thread sees the value written at the end of
     * initializeNeedByDeviceId.
     */
    private volatile boolean mIsInitialized = false;

    /**
     * Run in registration order at the end of each initializeNeedByDeviceId call. A callback added
     * after that call runs only if initialization is called again.
     */
    private final ArrayList<InitializeFinishCallback> mInitCallbacks = new ArrayList<>();

    /**
     * Start times in epoch milliseconds, written by trackPageVisibility on start and removed on
     * end.
     */
    private final SparseArray<Long> mTimeRecords = new SparseArray<>();

    /**
     * pageParams are copied first, so the five fixed keys replace any same-named entries. For
     * example, a "mti" in pageParams is replaced by the mti argument, even when that argument is
     * null.
     */
    private Map<String, String> assemblyParams(String pageType, String pageKey, String mti, String pMti, String page, Map<String, String> pageParams) {
        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isEmpty(pageParams)) {
            params.putAll(pageParams);
        }
        params.put("pagetype", pageType);
        params.put("pagekey", pageKey);
        params.put("mti", mti);
        params.put("p_mti", pMti);
        params.put("page", page);
        return params;
    }

    private void track(StatisticTrackType trackType, Map<String, String> params) {
        // A null map becomes an empty one, giving a CommonTrack with null pagetype and page and no
        // caller params.
        if (params == null) {
            params = new HashMap<>(1);
        }
        // The params map is only read here, so callers such as trackWithMonitor can pass the same
        // map on afterwards.
        new CommonTrack(trackType, params.get("pagetype"), params.get("page"))
                .addParams(params).upload();
    }

    public static TrackingServiceImpl getInstance() {
        return sInstance.get();
    }

    private StatisticTrackType toStatisticTrackType(TrackType type) {
        // A null TrackType maps to null, which trackByType treats as a request to drop the event.
        return type == null
                ? null
                : new StatisticTrackType(type.getName());
    }

    @Override
    public void trackEvent(Map<String, String> map) {
        track(StatisticTrackType.EVENT, map);
    }

    @Override
    public List<String> getCommonTrackKeys() {
        return CommonTrack.getTrackKeys();
    }

    @Override
    public void initializeNeedByDeviceId() {
        LogHelper.e("Tracking initializeNeedByDeviceId");
        // Stay empty strings when there is no user data, so both helpers get an empty user id.
        String gzUserKey = "";
        String gzUserId = "";
        if (Common.getService(UserService.class).getUserData() != null) {
            gzUserKey = Common.getService(UserService.class).getUserData().userId;
            gzUserId = Common.getService(UserService.class).getUserData().gzUserId;
        }
        // Configures the older helper with the app, version code, version name, current channel
        // name, device id and the fixed "c2c"/"5" values that CommonTrack also puts.
        StatisticHelper.getInstance().init(new CommonConfig(
                Common.getInstance().getApplication(),
                Common.getService(GlobalService.class).getGlobalConfig().getVersionCode(),
                PackageUtil.getVersionName(),
                Common.getService(GrowthService.class).getCurrentChannel().channelName,
                DeviceInfoManager.getInstance().getDeviceId(),
                "c2c",
                "5"));
        StatisticHelper.getInstance().setBatchSize(20);
        StatisticHelper.getInstance().setUploadEnabled(false);//刚初始化，禁止上传数据
        StatisticHelper.getInstance().setCity(Common.getService(LbsService.class).getSelectCity());
        StatisticHelper.getInstance().setUserId(gzUserKey);
        try {
            // A failure putting appid into the common params is printed, and initialization
            // continues.
            StatisticHelper.getInstance().getCommonParams().put("appid", "cylavik_mall");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The growing2 helper gets the same version, device, channel, batch size, city, user and
        // app id, plus sessions, up to 5 retries, and debug logging tied to the app's debug flag.
        com.torsavex.awesome.growing2.StatisticHelper
                .getInstance()
                .init(DeviceInfoManager.getInstance().getDeviceInfo(), StatisticConfig.builder()
                        .setVersionCode(Common.getService(GlobalService.class).getGlobalConfig().getVersionCode())
                        .setDeviceId(DeviceInfoManager.getInstance().getDeviceId())
                        .setChannel(Common.getService(GrowthService.class).getCurrentChannel().channelName)
                        .setBatchSize(20)
                        .setUploadEnabled(false) //刚初始化，禁止上传数据
                        .setSessionEnabled(true)
                        .setRetry(true, 5)
                        .setDebug(Common.getInstance().isDebug())
                        .setLogEnabled(Common.getInstance().isDebug())
                        .setCity(Common.getService(LbsService.class).getSelectCity())
                        .setUserId(gzUserKey)
                        .setAppId("cylavik_mall")
                        .build()
                );
        com.torsavex.awesome.growing2.StatisticHelper.getInstance().setAttributionUserAgent(Common.getService(DeveloperService.class).getMockCity());
        // Goes through the registered TrackingService rather than this, then sets ca_s and ca_n on
        // both helpers from the current channel.
        Common.getService(TrackingService.class).syncChannelParams();
        TrackingMonitorService service = Common.getService(TrackingMonitorService.class);
        GrowthService.ChannelModel fromChannel = Common.getService(GrowthService.class).getCurrentChannel();
        // The monitor config takes the version code as page id, the channel as referer, the device
        // uuid as source id, gzUserId as source name, the OAID as source type and the growth
        // session id as page name.
        service.setConfig(new TrackingMonitorService.Config()
                .setPageId(String.valueOf(Common.getService(GlobalService.class).getGlobalConfig().getVersionCode()))
                .setReferer(fromChannel.channelId, fromChannel.channelName)
                .setSourceId(DeviceInfoManager.getInstance().getUuid())
                .setSourceName(gzUserId)
                .setSourceType(Common.getService(GrowthService.class).getOAID())
                .setPageName(Common.getService(GrowthService.class).getSessionId())
                .build());

        // The startup page view goes through track like any other event, before the initialized
        // flag is set.
        trackPageView(new ParamsBuilder().setMti("92039148").addParam("source", "1").build());

        Common.getService(TrackingMonitorService.class).flush();
        // Set after the startup page view and the monitor flush, and before the callbacks run, so
        // callbacks already see isInitialized() as true.
        mIsInitialized = true;

        for (InitializeFinishCallback callback : mInitCallbacks) {
            callback.callback();
        }
    }

    @Override
    public Map<String, String> parseJsonToMap(String json) {
        // Null or empty JSON returns an empty map. Values are stored as their toString text, so
        // {"a":1,"b":"x"} gives a -> "1" and b -> "x".
        Map<String, String> resultMap = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                Map tmpMap = JSON.parseObject(json);
                if (tmpMap != null) {
                    for (Object keyObj : tmpMap.keySet()) {
                        if (keyObj != null) {
                            resultMap.put(keyObj.toString(), tmpMap.get(keyObj).toString());
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is logged, and the entries put before it are still returned.
                LogHelper.error(e.getMessage());
            }
        }
        return resultMap;
    }

    @Override
    public void trackWithMonitor(Map<String, String> params) {
        if (params == null) {
            // The same map, made empty when null, goes both to the page track and to the monitor's
            // trackWithCheck with its pagetype, pagekey, mti and p_mti.
            params = new HashMap<>(1);
        }
        track(StatisticTrackType.PAGE, params);
        Common.getService(TrackingMonitorService.class).trackWithCheck(params.get("pagetype"),
                params.get("pagekey"), params.get("mti"), params.get("p_mti"), params);
    }

    @Override
    public void trackSpecial(Map<String, String> params) {
        track(StatisticTrackType.SPECIAL, params);
    }

    @Override
    public void setTrackingEnabled(boolean isEnabled) {
        // Switches both helpers together.
        com.torsavex.awesome.growing2.StatisticHelper.getInstance().setEnabled(isEnabled);
        StatisticHelper.getInstance().setEnabled(isEnabled);
    }

    @Override
    public void flushTracking() {
        // Flushes only the growing2 helper.
        com.torsavex.awesome.growing2.StatisticHelper.getInstance().flush();
    }

    @Override
    public void setPrivateKeys(List<String> keys) {
        // Applied to both helpers.
        com.torsavex.awesome.growing2.StatisticHelper.getInstance().setPrivateKeys(keys);
        StatisticHelper.getInstance().setPrivateKeys(keys);
    }

    @Override
    public void trackPageEvent(String pageType, String pageKey, String mti, String pMti, String page, Map<String, String> params) {
        track(StatisticTrackType.PAGE, assemblyParams(pageType, pageKey, mti, pMti, page, params));
    }

    @Override
    public void trackCustom(Map<String, String> params) {
        track(StatisticTrackType.CUSTOM, params);
    }

    @Override
    public void trackRefresh(Map<String, String> params) {
        track(StatisticTrackType.REFRESH, params);
    }

    @Override
    public void trackPageView(Map<String, String> params) {
        track(StatisticTrackType.PAGE_VIEW, params);
    }

    @Override
    public String getSessionId() {
        return com.torsavex.awesome.growing2.StatisticHelper.getInstance().getSessionId();
    }

    @Override
    public void trackClickEvent(Map<String, String> params) {
        track(StatisticTrackType.CLICK, params);
    }

    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void trackExposure(Map<String, String> params) {
        track(StatisticTrackType.EXPOSURE, params);
    }

    @Override
    public void trackByType(TrackType type, Map<String, String> params) {
        // Unlike the typed methods, a null type returns without tracking anything.
        StatisticTrackType trackType = toStatisticTrackType(type);
        if (trackType == null) {
            return;
        }
        track(trackType, params);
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

    public TrackingServiceImpl getSharedInstance() {
        return sInstance.get();
    }

    @Override
    public void setUserId(String id) {
        com.torsavex.awesome.growing2.StatisticHelper.getInstance().setUserId(id);
        StatisticHelper.getInstance().setUserId(id);
    }

    @Override
    public void addInitializeCallback(InitializeFinishCallback callback) {
        mInitCallbacks.add(callback);
    }

    @Override
    public void trackPageVisibility(Class c, boolean isStart, Map<String, String> params) {
        if (isStart) {
            // Overwrites any earlier start for the same class, so only the latest start is timed.
            mTimeRecords.put(c.hashCode(), System.currentTimeMillis());
        } else {
            // On end, params must be non-null. An empty pagetype returns before the start time is
            // removed, so that record stays in place.
            if (EmptyUtil.isEmptyString(params.get("pagetype"))) {
                return;
            }
            if (mTimeRecords.get(c.hashCode()) == null) {
                return;
            }
            long time = System.currentTimeMillis() - mTimeRecords.get(c.hashCode());
            // Removed so a second end call without a new start is ignored.
            mTimeRecords.remove(c.hashCode());

            // only durations between 0 and 12 hours are reported
            if (time < 12 * 60 * 60 * 1000 && time > 0) {
                params.put("time_on_page", String.valueOf(time));
                track(StatisticTrackType.PAGE_DURATION, params);
            }
        }
    }

    @Override
    public void syncChannelParams() {
        GrowthService.ChannelModel channel = Common.getService(GrowthService.class).getCurrentChannel();

        Map<String, String> prefixChannelParams = new HashMap<>(2);
        // ca_s carries the channel id and ca_n the channel name, set on both helpers.
        prefixChannelParams.put("ca_s", channel.channelId);
        prefixChannelParams.put("ca_n", channel.channelName);
        com.torsavex.awesome.growing2.StatisticHelper.getInstance().setChannelParams(prefixChannelParams);
        StatisticHelper.getInstance().setChannelParams(prefixChannelParams);
    }

    @Override
    public void setDeviceTag(String deviceTag) {
        // The tag goes to setCity on both helpers, the same setting initialization fills with the
        // selected city.
        com.torsavex.awesome.growing2.StatisticHelper.getInstance().setCity(deviceTag);
        StatisticHelper.getInstance().setCity(deviceTag);
    }

    @Override
    public boolean isInitialized() {
        return mIsInitialized;
    }

    @Override
    public void trackPageDuration(long time, Map<String, String> params) {
        // A null or empty map is replaced by a new one; otherwise the caller's map gets
        // time_on_page. Unlike trackPageVisibility, time is sent without a range check.
        if (CollectionUtil.isEmpty(params)) {
            params = new HashMap<>();
        }
        params.put("time_on_page", String.valueOf(time));
        track(StatisticTrackType.PAGE_DURATION, params);
    }
}
