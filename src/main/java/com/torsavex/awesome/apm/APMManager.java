/*
 * Caches performance tracks in a local database and uploads them as protobuf batches, one request
 * per app start time. addTrack hands each track to a single-thread executor, which inserts it,
 * bumps eventCount and asks the cloud config whether that count calls for an upload pass. The pass
 * checks cache size, the UploadLimit backoff and the Wi-Fi rule, then decodes each start-time
 * group into a request and deletes the group once the server returns a successful status. Common
 * params carry device and carrier data plus a province and city taken from the last known location
 * through a region request, with delayed retries. addTrack does nothing but log a warning until
 * ready is true.
 */
package com.torsavex.awesome.apm;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteFullException;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.bean.CommonResult;
import com.torsavex.awesome.apm.model.GettingRegionResult;
import com.torsavex.awesome.apm.cache.DBManager;
import com.torsavex.awesome.apm.cache.TrackCache;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.core.Config;
import com.torsavex.awesome.apm.network.APMRequest;
import com.torsavex.awesome.apm.track.BaseTrack;
import com.torsavex.awesome.apm.track.OffCacheTrack;
import com.torsavex.awesome.apm.track.WebViewTrack;
import com.torsavex.awesome.apm.util.AsyncThreadTask;
import com.torsavex.awesome.apm.util.CommonUtils;
import com.torsavex.awesome.apm.util.LogX;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import tech.cylavik.component.webviewbridge.IWVCacheProxy;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

/**
 * APM 管理
 */
public class APMManager {
    private static final String TAG = APMManager.class.getSimpleName();
    private Context context;
    /**
     * addTrack queues work only while this is true; volatile so a value written on one thread is
     * seen by callers on other threads.
     */
    private volatile boolean ready = false;
    /**
     * One worker thread, so track inserts, upload passes started by AddTrackTask and region
     * lookups run one at a time in the order they were submitted and never overlap.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private TelephonyManager telephonyManager;
    private ConnectivityManager connectivityManager;
    private DBManager dbManager;
    private Config config;
    private int appId;
    private String factory;
    private String userId;
    private String appVersion;
    private long appStartTime;
    /**
     * Counts inserts since the last deleteTracks or clearCache; the cloud config compares it to
     * decide whether a save triggers an upload pass.
     */
    private int eventCount = 0;
    /**
     * Backoff gate consulted at the start of every upload pass; it is reset after each successful
     * request and raised after each failed one.
     */
    private UploadLimit uploadLimit = new UploadLimit();
    /**
     * Empty until requestRegion succeeds; sent as-is in every request's common params, and
     * regionRetryTask keeps looking up the location only while this and city are both empty.
     */
    private String province = ""; //省
    private String city = ""; //城市
    private LocationManager locationManager;
    /**
     * Number of regionRetryTask runs that called requestLocation; the task stops calling it once
     * this goes past 5.
     */
    private int retryCount = 0;
    /**
     * Value returned by checkWebViewPackage when no cache proxy is registered, and the offcache-on
     * flag put on every WebView track.
     */
    private int webViewStatus = 0;

    /**
     * Holder idiom: the JVM creates INSTANCE only when Holder is first touched, which is the first
     * getInstance call, and class initialisation makes that creation thread-safe without locks.
     */
    private static class Holder {
        private static final APMManager INSTANCE = new APMManager();
    }


    public static APMManager getInstance() {
        return Holder.INSTANCE;
    }


    public Config getConfig() {
        return config;
    }


    /**
     * Returns at once; the insert and any upload happen later on the executor. A track added while
     * ready is false is dropped after a warning.
     */
    public void addTrack(BaseTrack track) {
        if (ready) {
            executor.execute(new AddTrackTask(track));
        } else {
            Log.w(TAG, "APMManager is not ready, call init() function");
        }
    }

    class AddTrackTask implements Runnable {
        private BaseTrack track;

        public AddTrackTask(BaseTrack track) {
            this.track = track;
        }

        @Override
        public void run() {
            // appStartTime is read when the task runs, not when it was queued, so the track is
            // filed under whatever start time is current at that moment.
            saveTrack(track, appStartTime);
            if (CylavikApmConfigManager.getInstance().getConfig().shouldUpload(eventCount)) {
                uploadCachedTracks();
            }
        }
    }

    /**
     * A full database is swallowed: the track is lost and eventCount is not incremented, so a
     * failed insert never counts toward the upload trigger.
     */
    public void saveTrack(BaseTrack track, long appStartTime) {
        try {
            dbManager.insertTrack(track, appStartTime);
            eventCount++;
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every cached track whatever its start time; checkDbSize calls this once the file
     * reaches its size limit.
     */
    public void clearCache() {
        dbManager.deleteAllTracks();
        eventCount = 0;
    }

    /**
     * Gate order matters: size first (an oversized cache is wiped and nothing is sent this pass),
     * then the backoff counter, then the Wi-Fi-only rule. Because of short-circuit evaluation,
     * shouldUpload is not counted when the cache was wiped, but it is counted even when the Wi-Fi
     * rule then cancels the pass.
     */
    public void uploadCachedTracks() {
        if (!checkDbSize() || !uploadLimit.shouldUpload()) {
            return;
        }
        if (CylavikApmConfigManager.getInstance().getConfig().report.onlyWifi && !CommonUtils.isWifi(context)) {
            return;
        }
        // One request per distinct start time, so each upload holds the events of one launch with
        // that launch's start time in its common params; a failed group stays cached while the
        // later groups are still tried.
        List<Long> timestamps = dbManager.getDistinctAppStartTimes();
        if (timestamps != null) {
            for (long timestamp : timestamps) {
                BaseParams.RequestParams params = buildRequestParams(timestamp);
                sendRequest(params, timestamp);
            }
        }
    }

    /**
     * Resets eventCount to 0 even when other start-time groups are still cached, and returns
     * whatever deleteTracksByAppStartTime reports.
     */
    public int deleteTracks(long timestamp) {
        eventCount = 0;
        return dbManager.deleteTracksByAppStartTime(timestamp);
    }

    /**
     * Decodes each cached record of one start time into the protobuf list for its type. A record
     * that fails to parse is logged and skipped, so the rest of the batch still goes out; null
     * records and types without a case here, such as UNKNOWN_EVENT or EVENT_FPS, are left out. An
     * empty list just leaves that field empty in the request.
     */
    private BaseParams.RequestParams buildRequestParams(long timestamp) {
        ArrayList<BaseParams.ColdStartEvent> eventsColdStart = new ArrayList<>();
        ArrayList<BaseParams.PicEvent> picEvents = new ArrayList<>();
        ArrayList<BaseParams.ApiEventV2> apiEventsV2 = new ArrayList<>();
        ArrayList<BaseParams.WebViewEvent> webviewEvents = new ArrayList<>();
        ArrayList<BaseParams.NativeEvent> nativeEvents = new ArrayList<>();
        ArrayList<BaseParams.FPSEvent> fpsEvents = new ArrayList<>();
        ArrayList<BaseParams.CpuEvent> cpuEvents = new ArrayList<>();
        ArrayList<BaseParams.MemoryEvent> memoryEvents = new ArrayList<>();
        ArrayList<BaseParams.BatteryEvent> batteryEvents = new ArrayList<>();
        ArrayList<BaseParams.OffcacheEvent> offcacheEvents = new ArrayList<>();
        ArrayList<BaseParams.NativeapiEvent> nativeapiEvents = new ArrayList<>();
        ArrayList<BaseParams.WebBlankEvent> webBlankEvents = new ArrayList<>();
        List<TrackCache> trackCacheList = dbManager.getTracksByAppStartTime(timestamp);
        if (trackCacheList != null) {
            for (int i = 0; i < trackCacheList.size(); i++) {
                TrackCache trackCache = trackCacheList.get(i);
                if (trackCache == null) {
                    continue;
                }
                try {
                    switch (trackCache.type) {
                        case EVENT_COLD_START:
                            eventsColdStart.add(BaseParams.ColdStartEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_PIC_LOAD:
                            picEvents.add(BaseParams.PicEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_NET_WORK:
                            apiEventsV2.add(BaseParams.ApiEventV2.parseFrom(trackCache.data));
                            break;
                        case EVENT_H5_PAGE:
                            webviewEvents.add(BaseParams.WebViewEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_H5_BLANK:
                            webBlankEvents.add(BaseParams.WebBlankEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_NATIVE_PAGE:
                            nativeEvents.add(BaseParams.NativeEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_CPU:
                            cpuEvents.add(BaseParams.CpuEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_MEMORY:
                            memoryEvents.add(BaseParams.MemoryEvent.parseFrom(trackCache.data));
                            break;
                        case EVENT_BATTERY:
                            batteryEvents.add(BaseParams.BatteryEvent.parseFrom(trackCache.data));
                            break;
                        case OFF_CACHE_EVENT:
                            offcacheEvents.add(BaseParams.OffcacheEvent.parseFrom(trackCache.data));
                            break;
                        case NATIVE_API_EVENT:
                            nativeapiEvents.add(BaseParams.NativeapiEvent.parseFrom(trackCache.data));
                            break;

                        default:
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }
        return assembleRequestParams(eventsColdStart, picEvents, apiEventsV2, webviewEvents, webBlankEvents, nativeEvents, fpsEvents, cpuEvents, memoryEvents, batteryEvents, offcacheEvents, nativeapiEvents, timestamp);
    }

    /**
     * The body is the raw protobuf bytes. On a 2xx status the group is deleted and the backoff
     * cleared; a non-2xx status or a null response keeps the rows for a later pass and advances
     * the backoff once per failed group, so two failing groups in one pass move it two Fibonacci
     * steps.
     */
    private void sendRequest(BaseParams.RequestParams params, long timestamp) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), params.toByteArray());
        Response<BaseParams.ResponseParams> response = APMRequest.getInstance().uploadEvents(requestBody);
        if (null != response) {
            if (response.isSuccessful()) {
                deleteTracks(timestamp);
                uploadLimit.reset();
                BaseParams.ResponseParams responseParams = response.body();
                if (responseParams != null) {
                    Log.d(TAG, responseParams.getResultMsg());
                }
            } else {
                Log.w(TAG, "response: " + response.toString());
                onUploadFailed();
            }
        } else {
            Log.w(TAG, "response is null");
            onUploadFailed();
        }
    }

    private void onUploadFailed() {
        uploadLimit.updateThreshold();
    }

    /**
     * Integer division by 1024 puts the cutoff at 307200 bytes: 307199 bytes gives 299 and passes,
     * while 307200 gives 300 and clears everything. A file that does not exist has length 0 and
     * passes.
     */
    private boolean checkDbSize() { // 数据库达到300KB时清空缓存
        File db = context.getDatabasePath("apmdb");
        if (db == null || db.length() / 1024 < 300) {
            return true;
        }
        clearCache();
        return false;
    }

    /**
     * Combines the decoded lists with the common params built for the same start time into one
     * immutable request message.
     */
    private BaseParams.RequestParams assembleRequestParams(
            ArrayList<BaseParams.ColdStartEvent> eventsColdStart,
            ArrayList<BaseParams.PicEvent> picEvents,
            ArrayList<BaseParams.ApiEventV2> apiEventsV2,
            ArrayList<BaseParams.WebViewEvent> webviewEvent,
            ArrayList<BaseParams.WebBlankEvent> webBlankEvents,
            ArrayList<BaseParams.NativeEvent> nativeEvents,
            ArrayList<BaseParams.FPSEvent> fpsEvents,
            ArrayList<BaseParams.CpuEvent> cpuEvents,
            ArrayList<BaseParams.MemoryEvent> memoryEvents,
            ArrayList<BaseParams.BatteryEvent> batteryEvents,
            ArrayList<BaseParams.OffcacheEvent> offcacheEvents,
            ArrayList<BaseParams.NativeapiEvent> nativeapiEvents, long appStartTime) {
        BaseParams.RequestCommParams commParams = buildCommParams(appStartTime);
        return BaseParams.RequestParams.newBuilder()
                .addAllColdStartEvents(eventsColdStart)
                .addAllPicEvents(picEvents)
                .addAllApiEventsV2(apiEventsV2)
                .addAllWebviewEvents(webviewEvent)
                .addAllNativeEvents(nativeEvents)
                .addAllCpuEvents(cpuEvents)
                .addAllMemoryEvents(memoryEvents)
                .addAllBatteryEvents(batteryEvents)
                .addAllOffcacheEvents(offcacheEvents)
                .addAllNativeapiEvents(nativeapiEvents)
                .addAllWebblankEvents(webBlankEvents)
                .setCommParams(commParams)
                .build();
    }

    /**
     * Device fields pass through orUnknown, so an empty value becomes "unknown". userId,
     * appVersion and factory are set directly and must be non-null, since generated protobuf
     * setters throw on null. Screen size is sent as width*height, for example 1080*2340.
     */
    private BaseParams.RequestCommParams buildCommParams(long appStartTime) {
        return BaseParams.RequestCommParams.newBuilder()
                .setAppId(appId)
                .setDeviceId(Utils.orUnknown(PhoneInfoHelper.deviceId))
                .setUserId(userId)
                .setPlatform(BaseParams.Platform.ANDROID)
                .setOsVersion(Utils.orUnknown(PhoneInfoHelper.osVersion))
                .setAppVersion(appVersion)
                .setModel(Utils.orUnknown(PhoneInfoHelper.model))
                .setScreenWh(PhoneInfoHelper.screenWidth + "*" + PhoneInfoHelper.screenHeight)
                .setDpi(String.valueOf(PhoneInfoHelper.dpi))
                .setCarrier(Utils.orUnknown(getCarrierName()))
                .setFactory(factory)
                .setAppStartTime(appStartTime)
                .setProvince(province)
                .setCity(city)
                .build();

    }

    /**
     * Compares the SIM operator code with three fixed sets of codes and returns the matching
     * label; a missing telephony manager, a null code or any other code keeps the default label,
     * so the result is never null.
     */
    private String getCarrierName() {
        String operatorName = "其他";

        if (telephonyManager != null) {
            String operator = telephonyManager.getSimOperator();
            if (operator != null) {
                if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007") ||
                        operator.equals("46020")) {
                    //中国移动
                    operatorName = "中国移动";
                } else if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
                    //中国联通
                    operatorName = "中国联通";
                } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                    //中国电信
                    operatorName = "中国电信";
                }
            }
        }
        return operatorName;
    }


    /**
     * Returns NONE when either manager is missing or nothing is connected, and any connection
     * other than Wi-Fi or mobile also stays NONE. An exception from the system calls is logged and
     * the value reached so far is returned.
     */
    public BaseParams.NetworkStatus getNetworkStatus() {
        BaseParams.NetworkStatus netState = BaseParams.NetworkStatus.NETWORK_TYPE_NONE;
        try {
            if (connectivityManager == null || telephonyManager == null) {
                return netState;
            }
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                int nType = activeNetInfo.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    netState = BaseParams.NetworkStatus.NETWORK_TYPE_WIFI;
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    int nSubType = activeNetInfo.getSubtype();
                    // LTE counts as 4G only when not roaming; roaming LTE matches none of the
                    // later checks and ends as generic MOBILE.
                    if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.
                            isNetworkRoaming()) {
                        netState = BaseParams.NetworkStatus.NETWORK_TYPE_4G;
                    } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                            || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager
                            .isNetworkRoaming()) {
                        // Because && binds tighter than ||, the roaming test guards only EVDO_0,
                        // so UMTS or HSDPA give 3G even while roaming; the 2G branch below works
                        // the same way, with the test guarding only CDMA.
                        netState = BaseParams.NetworkStatus.NETWORK_TYPE_3G;

                    } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                            || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                            || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager
                            .isNetworkRoaming()) {
                        netState = BaseParams.NetworkStatus.NETWORK_TYPE_2G;
                    } else {
                        netState = BaseParams.NetworkStatus.NETWORK_TYPE_MOBILE;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netState;
    }

    /**
     * 是否有网络连接
     */
    public boolean isNetworkAvailable() {
        // Needs both managers, so a missing telephony manager reports no network even on Wi-Fi.
        if (connectivityManager != null && telephonyManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }

        return false;
    }

    public void addOffCacheTrack(String url, String packageName, int packageVersion, String contentType, String errorMsg
    ) {
        new OffCacheTrack(url, packageName, packageVersion, contentType, errorMsg)
                .report();
    }


    public void setWebViewStatus(int status) {
        webViewStatus = status;
    }

    /**
     * With a cache proxy registered, returns 1 when the host maps to a package name that has a
     * non-empty current version, otherwise 0. Without a proxy it returns the last value passed to
     * setWebViewStatus, which is 0 until then.
     */
    public int checkWebViewPackage(String host) {
        IWVCacheProxy wvCacheProxy = WebViewBridgeHelper.getsInstance().getWvCacheProxy();
        if (null != wvCacheProxy) {
            String currentPackageName = wvCacheProxy.getCurrentPackageName(host);
            if (TextUtils.isEmpty(currentPackageName) || TextUtils.isEmpty(wvCacheProxy.getCurrentVersion(currentPackageName))) {
                return 0;
            } else {
                return 1;
            }
        }

        return webViewStatus;
    }

    /**
     * The offcache-on flag comes from the stored webViewStatus, while the offCacheStatus argument
     * supplies only the hit flag.
     */
    public void addWebViewTrack(String url, int offCacheStatus, String packageName, String packageVersion, int requestType, String contentType) {
        new WebViewTrack
                .WebViewTrackBuilder()
                .setUrl(url)
                .setOffcacheOn(webViewStatus)
                .setOffcacheHit(offCacheStatus)
                .setPackageName(packageName)
                .setPackageVersion(packageVersion)
                .setRequestType(requestType)
                .setContentType(contentType)
                .setApmVersionCode(parseVersion("null"))
                .build()
                .report();
    }

    /**
     * Encodes a dotted version as base-100 digits from the right, after cutting the string at the
     * last "-snapshot", whatever its case. Example: "1.2.3-SNAPSHOT" becomes "1.2.3", then 3*1 +
     * 2*100 + 1*10000 = 10203. Empty input or any non-numeric part returns 0, and a part of 100 or
     * more spills into the next position.
     */
    public static int parseVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        version = version.toLowerCase();
        final String SNAPSHOT = "-snapshot";
        int index = version.lastIndexOf(SNAPSHOT);
        if (index >= 0 && index <= version.length() - SNAPSHOT.length()) {
            version = version.substring(0, index);
        }
        String temp[] = version.split("\\.");
        try {
            int i = temp.length - 1, ret = 0, w = 1;
            for (; i >= 0; --i, w *= 100)
                ret += Integer.parseInt(temp[i]) * w;
            return ret;
        } catch (NumberFormatException e) {

        }
        return 0;
    }

    /**
     * requestLocation schedules this 10 seconds after finding no last known location. It calls
     * requestLocation again only while both region fields are empty and retryCount is at most 5,
     * so the chain stops once a region arrives or after six retries.
     */
    private Runnable regionRetryTask = new Runnable() {
        @Override
        public void run() {
            LogX.logDebug(TAG, "get region schedule task");
            if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && retryCount <= 5) {
                requestLocation();
                retryCount++;
            }
        }
    };

    /**
     * Uses only the last known fix, with GPS preferred over the network provider. With neither
     * provider enabled, or on API 23 and above without fine or coarse permission, it returns
     * without scheduling a retry. A null fix schedules regionRetryTask, and a real fix hands the
     * region request to the executor.
     */
    private void requestLocation() {
        LogX.logDebug(TAG, "get location");
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = null;
        if (providers == null) {
            LogX.logDebug(TAG, "Location Provider is null");
            return;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            LogX.logDebug(TAG, "gps provider");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            LogX.logDebug(TAG, "Network provider");
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            LogX.logDebug(TAG, "没有可用的Location Provider");
            return;
        }

        if ((Build.VERSION.SDK_INT >= 23) && (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            LogX.logDebug(TAG, "没有定位权限");
            return;
        }

        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location == null) {
            LogX.logDebug(TAG, "Location is null!");
            AsyncThreadTask.getInstance().executeDelayed(regionRetryTask, 10 * 1000);
        } else {
            LogX.logDebug(TAG, "Get location, try to get city!");
            executor.execute(new GetRegionTask(location));
        }
    }

    /**
     * Queues one region lookup for a fix and then unregisters itself, so a registration leads to
     * at most one lookup.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                executor.execute(new GetRegionTask(location));
                if (locationManager != null && locationListener != null) {
                    locationManager.removeUpdates(locationListener);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Wraps requestRegion so that the network call runs on the executor, behind any track work
     * already queued.
     */
    class GetRegionTask implements Runnable {
        private Location location;
        public GetRegionTask(Location location) {
            this.location = location;
        }

        @Override
        public void run() {
            requestRegion(location);
        }
    }

    /**
     * Province and city change only when the call succeeds with a non-null body and data; any
     * other outcome leaves them as they were, which is empty at first. getNotNullStr turns null
     * fields into empty strings, so buildCommParams never passes null to the protobuf builder.
     */
    private void requestRegion(Location location) {
        LogX.logDebug(TAG, "Try to get city!");
        Response<CommonResult<GettingRegionResult>> response = APMRequest.getInstance().getRegion(location.getLongitude(), location.getLatitude());
        LogX.logDebug(TAG, "Get city response: " + response);
        if (response != null) {
            LogX.logDebug(TAG, "Get city response is not null");
            if (response.isSuccessful()) {
                LogX.logDebug(TAG, "Get city response is successfully!");
                CommonResult<GettingRegionResult> commonResult = response.body();

                if (commonResult != null) {
                    LogX.logDebug(TAG, "Get city commonResult is not null!");
                    GettingRegionResult gettingRegionResult = commonResult.data;

                    if (gettingRegionResult != null) {
                        LogX.logDebug(TAG, "Get city gettingRegionResult is: " + gettingRegionResult);
                        province = Utils.getNotNullStr(gettingRegionResult.province);
                        city = Utils.getNotNullStr(gettingRegionResult.city);
                        LogX.logDebug(TAG, "Get city, mProvience, mCity: " + province + ", " + city);
                    }
                }
            }
        }
    }

}
