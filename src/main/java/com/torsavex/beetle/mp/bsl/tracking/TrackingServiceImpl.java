/*
 * Implements the tracking service on top of StatisticHelper. Each track method picks a
 * StatisticTrackType and goes through the private track, which builds a DefaultCommonTrack, adds
 * the ParamsGetter's common params and then the caller's, and commits asynchronously. init
 * configures StatisticHelper and the monitor service, records a startup event, then marks the
 * service initialized and runs queued callbacks; init and addInitCallback share
 * initializeCallbacks under its lock. trackPage pairs enter and exit calls through pageEnterTimes
 * to report time on page. One instance is kept in a lazily created Singleton.
 */
package com.torsavex.beetle.mp.bsl.tracking;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing2.StatisticConfig;
import com.torsavex.awesome.growing2.StatisticHelper;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Target
@AutoRegister
public class TrackingServiceImpl implements ITrackingService {
    /**
     * Both getInstance and getSingleton return the instance this holder creates on first use.
     */
    private final static Singleton<TrackingServiceImpl> instanceHolder = new Singleton<TrackingServiceImpl>() {
        @Override
        protected TrackingServiceImpl create() {
            return new TrackingServiceImpl();
        }
    };

    /**
     * Page enter times in milliseconds, keyed by the page class's hashCode; a matching exit call
     * removes the entry.
     */
    private final SparseArray<Long> pageEnterTimes = new SparseArray<>();
    /**
     * Written under the initializeCallbacks lock but read without it by isEnabled, so volatile
     * makes the update visible to other threads.
     */
    private volatile boolean initialized = false;
    /**
     * Callbacks waiting for init to finish; guarded by synchronizing on this list itself.
     */
    private final ArrayList<InitializeFinishCallback> initializeCallbacks = new ArrayList<>();
    /**
     * Source of channel, device, app and common params. setParamsGetter replaces it. track reads
     * it on each event, but init reads it once, so the StatisticHelper and monitor config use
     * whichever getter is set when init runs.
     */
    private ParamsGetter paramsGetter = new DefaultParamsGetter();
    public static final String NAME = "ITrackingService";

    private void track(StatisticTrackType trackType, Map<String, String> params) {
        // A null map becomes empty so the pagetype and page lookups below yield null instead of
        // failing.
        if (params == null) {
            params = new HashMap<>(1);
        }
        DefaultCommonTrack track = new DefaultCommonTrack(
                trackType,
                params.get("pagetype"),
                params.get("page")
        );
        // Common params go in before the caller's, so a key present in both is put twice with the
        // caller's value last.
        track
                .putAllParams(getParamsGetter().getCommonParams())
                .putAllParams(params)
                .asyncCommit();
    }

    public static TrackingServiceImpl getInstance() {
        return instanceHolder.get();
    }

    @Override
    public void trackCustom(String pagetype, String pagekey, String mti, String pMti, String page, Map<String, String> params) {
        Map<String, String> p = buildPageParams(pagetype, pagekey, mti, pMti, page, params);

        track(StatisticTrackType.PAGE_LOAD, p);
    }

    private Map<String, String> buildPageParams(String pagetype, String pagekey, String mti, String pMti, String page, Map<String, String> params) {
        // Copies the caller's map first so the five explicit arguments win on shared keys. For
        // example, params {page=a} with page "home" yields page=home, and the caller's map is left
        // untouched.
        Map<String, String> p = new HashMap<>();
        if (!CollectionUtil.isEmpty(params)) {
            p.putAll(params);
        }
        p.put("pagetype", pagetype);
        p.put("pagekey", pagekey);
        p.put("mti", mti);
        p.put("p_mti", pMti);
        p.put("page", page);
        return p;
    }

    @Override
    public void trackSubmit(Map<String, String> params) {
        track(StatisticTrackType.SUBMIT, params);
    }

    @Override
    public void trackStartup(Map<String, String> params) {
        track(StatisticTrackType.STARTUP, params);
    }

    @Override
    public void trackClick(Map<String, String> params) {
        track(StatisticTrackType.CLICK, params);
    }

    @Override
    public void trackInput(Map<String, String> params) {
        track(StatisticTrackType.LAUNCH, params);
    }

    @Override
    public void trackActivate(Map<String, String> params) {
        track(StatisticTrackType.BESEEN, params);
    }

    @Override
    public void trackPageShow(Map<String, String> params) {
        // After the PAGE_LOAD event, the same map and its pagetype, pagekey, mti and p_mti values
        // are also reported to the monitor service.
        track(StatisticTrackType.PAGE_LOAD, params);
        Common.getService(ITrackingMonitorService.class)
                .reportEvent(params.get("pagetype"), params.get("pagekey"), params.get("mti"), params.get("p_mti"), params);
    }

    @Override
    public void trackEvent(TrackType type, Map<String, String> params) {
        StatisticTrackType trackType = toStatisticTrackType(type);
        // A null type produces no event.
        if (trackType == null) return;
        track(trackType, params);
    }

    private StatisticTrackType toStatisticTrackType(TrackType type) {
        if (type == null) return null;
        // A new track type is built from the name alone, so whatever name the TrackType carries is
        // passed through.
        return new StatisticTrackType(type.getName());
    }

    // 将点击类型加入已注册的埋点类型
    public void registerClickType(){
        // Any exception while adding to the registered names is printed and swallowed, so init can
        // continue.
        try {
            StatisticTrackType.getNames().add(StatisticTrackType.CLICK.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void init() {
        LogHelper.info("Tracking initializeNeedByDeviceId");
        // Both ids stay empty strings when IUserService has no user info and are then passed as
        // they are to the config builders.
        String userId = "";
        String chdUserId = "";
        if (Common.getService(IUserService.class).getUserInfo()!=null) {
            userId = Common
                        .getService(IUserService.class)
                        .getUserInfo().userId;
            chdUserId = Common
                    .getService(IUserService.class)
                    .getUserInfo().chdUserId;
        }

        // Registers CLICK first, so it is already among the registered names when init3 starts
        // StatisticHelper. The config comes from global config, device info and the ParamsGetter:
        // batch size 20, encryption off, auto upload on, retry enabled with 5, and debug and
        // logging tied to Common's debug flag.
        registerClickType();
        // 初始化曝光埋点
        StatisticHelper
                .getInstance()
                .init3(DeviceInfoManager.getInstance().getApplication(),
                        StatisticConfig.builder()
                                .setAppId(Common.getService(IGlobalService.class)
                                        .getGlobalConfig()
                                        .getAppId())
                                .setDeviceId(DeviceInfoManager.getInstance().getDeviceId())
                                .setChannel(paramsGetter.getChannel().caN)
                                .setBatchSize(20)
                                .setEncrypt(false)
                                .setAutoUpload(true)
                                .setRetry(true, 5)
                                .setDebug(Common.getInstance().isDebug())
                                .setLogEnabled(Common.getInstance().isDebug())
                                .setCustomDeviceId(paramsGetter.getDeviceId())
                                .setUserId(userId)
                                .setEnv(Common.getService(IGlobalService.class)
                                        .getGlobalConfig()
                                        .getEnv())
                                .build()
                );


        // The user agent from the ParamsGetter is used as StatisticHelper's custom app version.
        StatisticHelper.getInstance().setCustomAppVersion(paramsGetter.getUserAgent());

        ITrackingService tracking = Common.getService(ITrackingService.class);
        // Flushing through the registered service sets the ca_s and ca_n channel values as
        // StatisticHelper common params before the startup event below is tracked.
        tracking.flush();

        // Configures the monitor with the app id as text, the channel pair as an extra pair, the
        // device user agent as source, chdUserId as channel, the OAID as referrer and the app name
        // as page name. It then tracks startup with a fixed event id and source 1, and starts the
        // monitor. All of this happens before initialized is set, so isEnabled is still false
        // while the startup event is tracked.
        Common.getService(ITrackingMonitorService.class)
                .setConfig(new ITrackingMonitorService.Config()
                        .setAppId(String.valueOf(Common.getService(IGlobalService.class)
                                .getGlobalConfig()
                                .getAppId()))
                        .setExtraPair(paramsGetter.getChannel().caS, paramsGetter.getChannel().caN) // 配置公共参数
                        .setSource(DeviceInfoManager.getInstance().getUserAgent())
                        .setChannel(chdUserId)
                        .setReferrer(paramsGetter.getOAID())
                        .setPageName(paramsGetter.getAppName())
                        .self());

        // 上报app启动
        trackStartup(new ParamsBuilder()
                .setEventId("92039148")
                .put("source", "1")
                .getParams());

        // 初始化埋点监控
        Common.getService(ITrackingMonitorService.class).init();

        List<InitializeFinishCallback> callbacks;
        // Setting the flag and copying the queue in one locked step means a concurrent
        // addInitCallback either lands in the copy or sees initialized and runs its callback
        // itself, so no callback is missed.
        synchronized (initializeCallbacks) {
            initialized = true;
            callbacks = new ArrayList<>(initializeCallbacks);
        }
        // Callbacks added after init finishes are invoked directly by addInitCallback.
        for (InitializeFinishCallback callback : callbacks) {
            // Queued callbacks run outside the lock, on the thread that called init.
            callback.callback();
        }
    }

    @Override
    public void startSession() {
        StatisticHelper.getInstance().upload();
    }

    @Override
    public void trackLaunch(Map<String, String> params) {
        track(StatisticTrackType.SHOW, params);
    }

    @Override
    public void setPageName(String pageName) {
        StatisticHelper.getInstance().setCityDomain(pageName);
    }

    @Override
    public void setDebug(boolean isDebug) {
        StatisticHelper.getInstance().setDebug(isDebug);
    }

    @Override
    public void setUserId(String userId) {
        StatisticHelper.getInstance().setUserId(userId);
    }

    @Override
    public boolean isEnabled() {
        // True only once init has finished every step before running its callbacks.
        return initialized;
    }

    @Override
    public void addInitCallback(InitializeFinishCallback callback) {
        synchronized (initializeCallbacks) {
            // Before init completes, the callback is queued; afterwards it runs at once on the
            // caller's thread, outside the lock.
            if (!initialized) {
                initializeCallbacks.add(callback);
                return;
            }
        }
        callback.callback();
    }

    @Override
    public void flush() {
        Map<String, String> globalCommonParams = new HashMap<>(2);
        // Both values come from the current ParamsGetter's channel, so calling flush after
        // setParamsGetter pushes the new getter's values.
        globalCommonParams.put("ca_s", paramsGetter.getChannel().caS);
        globalCommonParams.put("ca_n", paramsGetter.getChannel().caN);
        StatisticHelper.getInstance().setCommonParams(globalCommonParams);
    }

    @Override
    public void setIgnoredPages(List<String> ignoredPages) {
        StatisticHelper.getInstance().setExcludedKeys(ignoredPages);
    }

    @Override
    public List<String> getIgnoredPages() {
        // Returns a new list of DefaultCommonTrack's common param keys on each call, not the list
        // passed to setIgnoredPages.
        return DefaultCommonTrack.getCommonParamKeys();
    }

    @Override
    public ParamsGetter getParamsGetter() {
        return this.paramsGetter;
    }

    @Override
    public void setParamsGetter(ParamsGetter getter) {
        paramsGetter = getter;
    }

    @Override
    public void trackCommon(Map<String, String> params) {
        track(StatisticTrackType.ACTIVATE, params);
    }

    @Override
    public String getSessionId() {
        // The session id returned is StatisticHelper's session creation time value.
        return StatisticHelper.getInstance().getSessionCreateTime();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // This and the lifecycle hooks below delegate to ServiceDefaults with this instance.
        ServiceDefaults.initializeNeedGrantPolicy(this);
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
    public void trackPage(Class clazz, boolean isEnter, Map<String, String> pageInfo) {
        if (isEnter) {
            // Entering overwrites any earlier enter time stored for the same class hash.
            pageEnterTimes.put(clazz.hashCode(), System.currentTimeMillis());
        } else {
            // Without a pagetype the exit is ignored before the stored enter time is read.
            if (EmptyUtil.isEmpty(pageInfo.get("pagetype")))
                return;

            // 此处pageInfo的map长度会+1
            if (pageEnterTimes.get(clazz.hashCode()) != null) {
                long duration = System.currentTimeMillis() - pageEnterTimes.get(clazz.hashCode());
                pageEnterTimes.remove(clazz.hashCode());
                // Only durations above 0 and below 12 hours (43,200,000 ms) are reported. For
                // example, enter at 1,000 and exit at 6,000 gives time_on_page 5000; a clock moved
                // backwards gives a negative value and no event.
                if (duration < 12 * 60 * 60 * 1000 && duration > 0) { // 合法性验证
                    pageInfo.put("time_on_page", String.valueOf(duration));
                    track(StatisticTrackType.TIME_ON_PAGE, pageInfo);
                }
            }
        }
    }

    @Override
    public void trackWithDuration(long duration, Map<String, String> params) {
        // A null or empty map is replaced by a new one; otherwise the caller's map is modified, so
        // duration 1500 adds time_on_page=1500 to it.
        if (CollectionUtil.isEmpty(params)) {
            params = new HashMap<>();
        }
        params.put("time_on_page", String.valueOf(duration));
        track(StatisticTrackType.TIME_ON_PAGE, params);
    }

    public TrackingServiceImpl getSingleton() {
        return instanceHolder.get();
    }
    @Override
    public Map<String,String> getParamsFromJson(String strJson) {
        Map<String,String> params = new HashMap<>();
        // Null or empty input yields an empty map without parsing.
        if (!TextUtils.isEmpty(strJson)) {
            Map<String, Object> target = null;
            try {
                target = JSON.parseObject(strJson);
                if (target != null) {
                    Set<String> keySet = target.keySet();
                    for (String key : keySet) {
                        if (key != null) {
                            // Each value is stored as its toString text. A null value throws, the
                            // catch below logs it, and the entries added before it are returned.
                            params.put(key,target.get(key).toString());
                        }
                    }
                }
            } catch (Exception e) {
                // Parse failures are logged and swallowed, so the caller still gets a map, empty
                // if parsing failed outright.
                LogHelper.error(e.getMessage());
            }
        }
        return params;
    }

    @Override
    public Service initialize() {
        // Returns this same instance as the initialized service.
        return this;
    }
}
