/*
 * Central singleton that owns the active StatisticConfig and hands tracks to UploadTrackManager.
 * init3 must run first: until it sets the initialized flag, getters return fixed fallbacks,
 * runtime setters that touch config do nothing, and uploadTrack drops every track. StatisticTrack
 * constructors read the network, line, version, user and city from here, and commitTrack decides
 * whether a track is flushed at once. The state is shared: config, session and common fields, plus
 * custom parameters, excluded keys and the upload listener, which are stored by reference as
 * passed in.
 */
package com.torsavex.awesome.growing2;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.growing2.common.CommonConfig;
import com.torsavex.awesome.growing2.database.TrackDBManager;
import com.torsavex.awesome.growing2.listener.UploadListener;
import com.torsavex.awesome.growing2.session.SessionIdGetter;
import com.torsavex.awesome.growing2.upload.UploadLifecycleCallbacks;
import com.torsavex.awesome.growing2.upload.UploadTrackManager;
import com.torsavex.awesome.growing2.util.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StatisticHelper {

    private boolean customFlag;

    //自定义参数
    private Map<String, String> commonParams = new HashMap<>();

    public static final String TAG = "growing2-tracker";

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    public static StatisticHelper statisticHelper = new StatisticHelper();

    private Application application;

    private StatisticConfig config;

    /**
     * When true, uploadTrack drops tracks with a warning even after init.
     */
    private volatile boolean forceStopped = false;

    private SessionIdGetter sessionIdGetter;

    private CommonConfig commonConfig;
    /**
     * Starts as an empty object so getCommonJson never returns null before init3 replaces it.
     */
    private JSONObject commonJson = new JSONObject();

    private List<String> excludedKeys = new ArrayList<>();

    //上传监听
    private UploadListener uploadListener;

    //是否已经调用初始化方法
    private volatile boolean initialized = false;

    private StatisticHelper() {

    }

    public static StatisticHelper getInstance() {
        return statisticHelper;
    }

    /**
     * Synchronized on the helper instance, so database init calls cannot run at the same time.
     */
    private synchronized void initDatabase(Application application) {
        TrackDBManager.getInstance().init(application);
    }

    public void debugLog(String log) {
        if (isLogEnabled())
            Log.d(TAG, log);
    }

    //设置城市变量
    public void setCityDomain(String cityDomain) {
        // A call made before init3 is dropped, not kept for later, and the same holds for setDebug
        // and setUserId.
        if (!initialized) {
            return;
        }
        config.cityDomain = cityDomain;
    }

    //设置自定义appVersion参数
    public void setCustomAppVersion(String customAppVersion) {
        this.customAppVersion = customAppVersion;
    }

    public void setCustomFlag(boolean customFlag) {
        this.customFlag = customFlag;
    }

    //是否开启debug模式
    public void setDebug(boolean isDebug) {
        if (!initialized) {
            return;
        }
        config.isDebug = isDebug;
    }

    public void setExcludedKeys(List<String> excludedKeys) {
        this.excludedKeys = excludedKeys;
    }

    //设置自定义参数
    public void setCommonParams(Map<String, String> commonParams) {
        this.commonParams = commonParams;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setUserId(String userId) {

        // The "unknown" substitution happens before the init check, but the value is still
        // discarded if init3 has not run.
        if (TextUtils.isEmpty(userId)) {
            userId = "unknown";
        }
        if (!initialized) {
            return;
        }
        config.userId = userId;
    }

    public void upload() {
        // Passes a null track with flush set, so the manager is asked to flush without a new
        // track.
        uploadTrack(true, null);
    }

    public void uploadTrack(boolean flush, StatisticTrack statisticTrack) {
        // The init check comes first, so a forced stop is reported only once the helper is
        // initialized.
        if (!initialized) {
            Log.w(TAG, "statisticHelper is not ready, call init() first");
            return;
        }
        if (forceStopped) {
            Log.w(TAG, "statisticHelper is forceStop");
            return;
        }
        UploadTrackManager.getInstance().addTrace(flush, statisticTrack);
    }


    /**
     * 提交埋点，是否实时上传：
     * <p>
     * 1、根据类型判断
     * 2、根据配置判断
     */
    public void commitTrack(StatisticTrack statisticTrack) {
        // Flush is decided in order: a type from StatisticTrackType's short list, then the config
        // flag, then debug mode. For example, a CLICK track with no "$tracking_type" param stays
        // unflushed. If its "$tracking_type" is "pageload", it flushes, and the log then reports
        // "pageload" because type is overwritten in the else branch.
        if (statisticTrack == null) {
            return;
        }
        boolean flush = false;
        //判断类型
        String type;
        type = statisticTrack.getTrackType();
        if (StatisticTrackType.containsName(type)) {
            flush = true;
        } else {
            type = statisticTrack.getTrackingType$();
            if (StatisticTrackType.containsName(type)) {
                flush = true;
            }
        }
        //判断是否已经初始化；如果已经初始化，才获取得到config
        if (config != null && config.isAllUploadImmediately) {
            flush = true;
        }

        if (isDebug()) {
            getInstance().debugLog("debug环境，实时埋点上传");
            flush = true;
        }

        if (flush) {
            getInstance().debugLog("实时埋点上传，上传类型=" + type);
        }
        uploadTrack(flush, statisticTrack);
    }


    public String getNetwork() {
        // Before init3 these getters fall back to "" for network and device id and to "unknown"
        // for version and line.
        return commonConfig != null ? commonConfig.getNet() : "";
    }

    public String getAppVersion() {
        return commonConfig != null ? commonConfig.appVersion : "unknown";
    }

    public String getCityDomain() {
        return initialized ? config.cityDomain : "";
    }

    public JSONObject getCommonJson() {
        return commonJson;
    }

    public String getDeviceId() {
        return commonConfig != null ? commonConfig.deviceId : "";
    }

    public String getLine() {
        return commonConfig != null ? TrackUtil.getChannelName(commonConfig.appId) : "unknown";
    }

    public int getMaxCount() {
        // The fallbacks 20 and 5 match the builder defaults.
        return initialized ? config.maxCount : 20;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    public List<String> getExcludedKeys() {
        return excludedKeys;
    }

    public String getSessionId() {
        return initialized ? sessionIdGetter.getUuid() : "";
    }

    public String getSessionCreateTime() {
        return initialized ? sessionIdGetter.getCreateTime() : "";
    }

    public SessionIdGetter getSessionIdGetter() {
        return sessionIdGetter;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    public int getUploadSpaceTime() {
        return initialized ? config.uploadSpaceTime : 5;
    }

    //轮询时间，ms毫秒
    public long getUploadIntervalMillis() {
        // Before init3 this returns 300000 ms, the 5-minute default.
        if (!initialized) {
            return 5 * 60 * 1000L;
        }
        // A negative interval is reset to 5 and written back into the shared config. Zero is kept,
        // so it yields 0 ms.
        if (config.uploadSpaceTime < 0) {
            config.uploadSpaceTime = 5;
        }
        // The long literals keep the math in long. For example, 5 minutes becomes 5 × 60 × 1000 =
        // 300000 ms.
        long uploadIntervalMillis = config.uploadSpaceTime * 60L * 1000L;
        return uploadIntervalMillis;
    }

    //自定义appVersion
    private String customAppVersion;

    /**
     * A non-empty custom version wins. Otherwise the result is CommonConfig's user agent, which is
     * not the same value getAppVersion returns.
     */
    public String getEffectiveAppVersion() {

        //如果自定义，返回自定义的appVersion
        if (!TextUtils.isEmpty(customAppVersion)) {
            return customAppVersion;
        }

        //否则返回默认值
        return commonConfig != null ? commonConfig.getUserAgent() : "";
    }

    public String getUserId() {
        return initialized ? config.userId : "";
    }

    /**
     * The application is stored before the null check, so a null config still overwrites it before
     * the exception. Each call registers another UploadLifecycleCallbacks instance.
     */
    public void init3(Application application, StatisticConfig statisticConfig) {
        this.application = application;
        if (statisticConfig == null) {
            throw new RuntimeException("statisticConfig不能为空");
        }
        application.registerActivityLifecycleCallbacks(new UploadLifecycleCallbacks());
        sessionIdGetter = new SessionIdGetter(application);
        config = statisticConfig;
        commonConfig = new CommonConfig(config.appId, config.deviceId, config.channel);
        commonConfig.setAppid(statisticConfig.appid);
        // Built after setAppid, so the snapshot comes from a fully set CommonConfig; later changes
        // to config do not update it.
        commonJson = commonConfig.toJson();
        initDatabase(application);
        // Must stay last so the flag never exposes a half-built state.
        initialized = true;
    }

    public boolean isDebug() {
        return initialized && config.isDebug;
    }

    public boolean isIdEnabled() {
        return initialized && config.enableId;
    }

    public boolean isLogEnabled() {
        return initialized && config.enableLog;
    }

    public boolean isCustomFlag() {
        return customFlag;
    }

    public boolean isUploadBackground() {
        // Before init3 this reports true, matching the builder default.
        return !initialized || config.isUploadBackgroud;
    }


}
