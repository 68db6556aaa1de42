/*
 * Collects performance tracks into a local database and sends them to a server as protobuf
 * batches. addTrack queues each track onto a single-thread executor, which saves it under the
 * current app start time and may start an upload once enough saves pile up. upload groups the
 * cached rows by start time, builds one request per group, and deletes a group only after a
 * successful response. Failed uploads feed UploadLimit, which spaces out later attempts. init must
 * run first: it creates the database manager and rule config, and starts a delayed location lookup
 * whose province and city go into each request's common params.
 */
package com.cylavik.apm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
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
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import appcommon.BaseParams.ApiEvent;
import appcommon.BaseParams.BatteryEvent;
import appcommon.BaseParams.ColdStartEvent;
import appcommon.BaseParams.CpuEvent;
import appcommon.BaseParams.FPSEvent;
import appcommon.BaseParams.MemoryEvent;
import appcommon.BaseParams.NativeEvent;
import appcommon.BaseParams.NetworkStatus;
import appcommon.BaseParams.PicEvent;
import appcommon.BaseParams.Platform;
import appcommon.BaseParams.RequestCommParams;
import appcommon.BaseParams.RequestParams;
import appcommon.BaseParams.ResponseParams;
import appcommon.BaseParams.WebViewEvent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.apm.bean.CommonResult;
import com.cylavik.apm.bean.GettingRegionResult;
import com.cylavik.apm.cache.DBManager;
import com.cylavik.apm.cache.TrackCache;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.core.Config;
import com.cylavik.apm.network.APMRequest;
import com.cylavik.apm.network.APMRequest2;
import com.cylavik.apm.network.RuleSyncRequest;
import com.cylavik.apm.track.BaseTrack;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.CommonUtils;
import com.cylavik.apm.util.FileUtils;
import com.cylavik.apm.util.LogX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import tech.cylavik.component.network.PhoneInfoHelper;

public class APMManager implements ITrackCollect {

    private static final String TAG = APMManager.class.getSimpleName();
    /**
     * 上报指令,正式环境
     */
    public static final int RELEASE = 1;
    /**
     * 上报指令,测试环境
     */
    public static final int TEST = 2;
    /**
     * Single worker thread: the saves, uploads, cache clears and region lookups submitted here run
     * one at a time in submission order, so database reads and deletes never interleave with saves
     * queued on it.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
    private DBManager mDBManager;
    /**
     * Volatile because addTrack and uploadImmediately read it from caller threads; it stays false
     * until init has created the database manager.
     */
    private volatile boolean isReady = false;
    private Context mContext;
    private TelephonyManager mTelephonyManager;
    private ConnectivityManager mConnectivityManager;
    private String mManufacturer;
    private int mAppId;
    private long mAppStartTime;
    /**
     * Tracks saved since the last cache removal, compared with the configured upload interval in
     * AddTrackTask. Both removal methods reset it to 0, including the per-start-time one that
     * leaves other sessions' rows in place.
     */
    private int mCount = 0;
    private UploadLimit mUploadLimit = new UploadLimit();
    private String mUserId;
    private Config mConfig;
    private String mAppVersion;
    /**
     * Empty until getCity succeeds; requests built before then carry empty province and city.
     */
    private String mProvince = "";
    private String mCity = "";

    private LocationManager locationManager;
    /**
     * Attempts made by getRegionScheduleTask; the <= 5 check there allows at most six getLocation
     * calls after each init.
     */
    private int mLocationCount = 0;
    /**
     * Holder idiom: the instance is created when Holder is first initialized, on the first
     * getInstance call, and JVM class initialization runs that creation once.
     */
    private static class Holder {
        private static final APMManager mInstance = new APMManager();
    }

    public Config getConfig() {
        return mConfig;
    }

    public static APMManager getInstance() {
        return Holder.mInstance;
    }

    /**
     * sdk初始化,初始化功能模块需要的变量
     *
     * @param context
     */
    public void init(Application context, int appId, String userId, String appVersion) {
        // Resets the retry budget so a repeated init can look up the region again.
        mLocationCount = 0;
        // Every track saved during this run is stored under this time, which later becomes its
        // upload batch key.
        mAppStartTime = System.currentTimeMillis();
        mAppId = appId;
        mContext = context;
        setUserId(userId);
        mAppVersion = Utils.getNotNullStr(appVersion);
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.
                CONNECTIVITY_SERVICE);
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mManufacturer = Utils.getNotNullStr(Build.MANUFACTURER);
        mDBManager = new DBManager(context);
        // Set only after the database manager exists, because addTrack starts queuing saves that
        // use it as soon as this flag is true.
        isReady = true;
        mConfig = new Config.ConfigBuilder().setAppContext(context).setAppid(appId).
                setAppVersion(appVersion).setRuleRequest(new RuleSyncRequest()).build();
        Manager.getInstance().setConfig(mConfig);
        Manager.getInstance().init();

        Manager.getInstance().startWork();

        // First region lookup runs five seconds after init; getLocation reschedules the same task
        // every ten seconds while no last-known location is available.
        AsyncThreadTask.getInstance().executeDelayed(getRegionScheduleTask, 5000);
    }

    public void setUserId(String userId) {
        mUserId = userId;
        // Null or empty ids become "unknown", so requests built after this call carry a non-empty
        // user id.
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = "unknown";
        }
    }

    @Override
    public void addTrack(BaseTrack track) {
        // Tracks added before init are dropped with a warning, not buffered.
        if (isReady) {
            fixedThreadPool.execute(new AddTrackTask(track));
        } else {
            Log.w(TAG, "APMManager is not ready, call init() function");
        }
    }

    @Override
    public void saveTrackCache(BaseTrack track, long appStartTime) {
        // A full database drops this track: the exception is printed and mCount is not increased.
        try {
            mDBManager.saveData(track, appStartTime);
            mCount += 1;
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeTrackCaches() {
        mDBManager.clearData();
        mCount = 0;
    }

    @Override
    public int removeTrackCaches(long appStartTime) {
        // Zeroes the counter whatever the delete returns; only rows of this start time are
        // removed.
        mCount = 0;
        return mDBManager.removeDataByStartTime(appStartTime);
    }

    @Override
    public void upload() {
        // The database file must be under 300 KB, a larger one is cleared inside isDBIllegal and
        // nothing is sent. UploadLimit is consulted only when the size check passes, because &&
        // short-circuits.
        if (isDBIllegal() && mUploadLimit.isCanUpload()) {
            // With the Wi-Fi-only report setting on and no Wi-Fi, nothing is sent and the rows
            // stay cached.
            if (CylavikApmConfigManager.getInstance().getCylavikApmConfigData().
                    configReport.onlyWIFI &&
                    !CommonUtils.isWiFiConnected(mContext)) {
                return;
            }

            List<Long> list = mDBManager.getAppStartTime();
            if (list != null) {
                // One request per start time; a failure for one group does not stop the loop, so
                // later groups are still sent in the same call.
                for (long appStartTime : list) {
                    RequestParams requestParams = getRequestParams(appStartTime);
                    upload(requestParams, appStartTime);
                }

            }
        }
    }

    public void uploadImmediately() {
        if (isReady) {
            // Runs upload on the worker thread, after any saves queued earlier.
            fixedThreadPool.execute(new UploadTask());
        } else {
            Log.w(TAG, "APMManager is not ready");
        }
    }

    public void switchEnv(int env) {
        // The clear is queued while the base URLs change at once on the calling thread, so tasks
        // already queued ahead of the clear run after the switch.
        fixedThreadPool.execute(new RemoveCacheTask());
        APMRequest.setBaseUrl(env);
        APMRequest2.setBaseUrl(env);
    }

    /**
     * 判断是否有网络
     */
    public boolean hasNetWork() {
        // Returns false before init, when both managers are still null; the telephony manager must
        // be non-null here even though only connectivity is queried.
        if (mConnectivityManager != null && mTelephonyManager != null) {
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public String getBasePath() {
        // An empty SD path gives an empty base path instead of "/cylavik/Apm" at the root.
        if (TextUtils.isEmpty(FileUtils.getSDPath())) {
            return "";
        }
        return FileUtils.getSDPath() + "/cylavik/Apm";
    }

    class RemoveCacheTask implements Runnable {

        @Override
        public void run() {
            removeTrackCaches();
        }
    }

    class UploadTask implements Runnable {

        @Override
        public void run() {
            upload();
        }
    }

    class AddTrackTask implements Runnable {

        private BaseTrack mTrack;

        public AddTrackTask(BaseTrack track) {
            mTrack = track;
        }

        @Override
        public void run() {
            saveTrackCache(mTrack, mAppStartTime);
            // Strategy 1 uploads once saves reach uploadInterval; with an interval of 20 the 20th
            // save triggers it. mCount resets only when a batch succeeds or the cache is cleared,
            // so after a failure each further save tries again, throttled by UploadLimit.
            if (CylavikApmConfigManager.getInstance().getCylavikApmConfigData().
                    configReport.strategy == 1 &&
                    mCount >= CylavikApmConfigManager.getInstance().getCylavikApmConfigData()
                            .configReport.uploadInterval) {
                upload();
            }
        }
    }

    /**
     * Packs the event lists into one RequestParams together with the common params for the given
     * start time; any list may be empty.
     */
    private RequestParams createRequest(ArrayList<ColdStartEvent> coldStartEvents, ArrayList<PicEvent> picEvents, ArrayList<ApiEvent> apiEvents, ArrayList<WebViewEvent> webViewEvents, ArrayList<NativeEvent> nativeEvents, ArrayList<FPSEvent> fpsEvents, ArrayList<CpuEvent> cpuEvents, ArrayList<MemoryEvent> memoryEvents, ArrayList<BatteryEvent> batteryEvents, long appStartTime) {
        RequestCommParams commParams = createRequestCommParams(appStartTime);
        return RequestParams.newBuilder()
                .addAllColdStartEvents(coldStartEvents)
                .addAllPicEvents(picEvents)
                .addAllApiEvents(apiEvents)
                .addAllWebviewEvents(webViewEvents)
                .addAllNativeEvents(nativeEvents)
                .addAllCpuEvents(cpuEvents)
                .addAllMemoryEvents(memoryEvents)
                .addAllBatteryEvents(batteryEvents)
                .setCommParams(commParams)
                .build();
    }

    private RequestCommParams createRequestCommParams(long appStartTime) {
        // Device fields come from PhoneInfoHelper statics, with null strings replaced through
        // Utils.getNotNullStr; screen size is written as width*height, so 1080 and 1920 give
        // "1080*1920".
        return RequestCommParams.newBuilder()
                .setAppId(mAppId)
                .setDeviceId(Utils.getNotNullStr(PhoneInfoHelper.IMEI))
                .setUserId(mUserId)
                .setPlatform(Platform.ANDROID)
                .setOsVersion(Utils.getNotNullStr(PhoneInfoHelper.osv))
                .setAppVersion(mAppVersion)
                .setModel(Utils.getNotNullStr(PhoneInfoHelper.model))
                .setScreenWh(PhoneInfoHelper.screenWidth + "*" + PhoneInfoHelper.screenHeight)
                .setDpi(String.valueOf(PhoneInfoHelper.density))
                .setCarrier(Utils.getNotNullStr(getCarrierBySimOperator()))
                .setFactory(mManufacturer)
                .setAppStartTime(appStartTime)
                .setProvince(mProvince)
                .setCity(mCity)
                .build();
    }

    private String getCarrier() {
        String carrier = null;
        if (mTelephonyManager != null) {
            carrier = mTelephonyManager.getNetworkOperatorName();
        }
        return carrier;
    }

    private String getCarrierBySimOperator() {
        // Kept when there is no telephony manager, the SIM operator is null, or the code matches
        // none of the lists below.
        String carrier = "其他";
        if (mTelephonyManager != null) {
            // 返回值为MCC + MNC,MCC：Mobile Country Code，移动国家代码（中国的为460）
            // MNC：Mobile Network Code，移动网络号码
            String imsi = mTelephonyManager.getSimOperator();
            if (imsi != null) {
                if (imsi.equals("46000") || imsi.equals("46002") || imsi.equals("46007") || imsi.equals("46020")) {
                    // 中国移动
                    carrier = "中国移动";
                } else if (imsi.equals("46001") || imsi.equals("46006") || imsi.equals("46009")) {
                    // 中国联通
                    carrier = "中国联通";
                } else if (imsi.equals("46003") || imsi.equals("46005") || imsi.equals("46011")) {
                    // 中国电信
                    carrier = "中国电信";
                }
            }
        }
        return carrier;
    }

    /**
     * 获取网络状态
     */
    public NetworkStatus getNetworkStatus() {
        // Stays NONE when there is no available active network, before init, for network types
        // other than Wi-Fi and mobile, or when a query throws.
        NetworkStatus status = NetworkStatus.NETWORK_TYPE_NONE;
        try {
            if (mConnectivityManager != null && mTelephonyManager != null) {
                NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {
                    int type = netInfo.getType();
                    // WIFI
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        status = NetworkStatus.NETWORK_TYPE_WIFI;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        int subType = netInfo.getSubtype();
                        // While roaming, LTE, EVDO_0 and CDMA miss their generation and fall
                        // through to the generic mobile status; UMTS, HSDPA, GPRS and EDGE ignore
                        // roaming.
                        if (subType == TelephonyManager.NETWORK_TYPE_LTE // LTE(4G)
                                && !mTelephonyManager.isNetworkRoaming()) {
                            status = NetworkStatus.NETWORK_TYPE_4G;
                        } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSDPA // HSPA（3G）
                                || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephonyManager.isNetworkRoaming())) {// EVDO_0（3G）
                            status = NetworkStatus.NETWORK_TYPE_3G;
                        } else if (subType == TelephonyManager.NETWORK_TYPE_GPRS || subType == TelephonyManager.NETWORK_TYPE_EDGE // EDGE(2G)
                                || (subType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephonyManager.isNetworkRoaming())) {// CDMA(2G)
                            status = NetworkStatus.NETWORK_TYPE_2G;
                        } else {
                            status = NetworkStatus.NETWORK_TYPE_MOBILE;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * 从DB中读取数据组织request
     *
     * @param appStartTime 应用开始时间
     */
    private RequestParams getRequestParams(long appStartTime) {
        ArrayList<ColdStartEvent> coldStartEvents = new ArrayList<>();
        ArrayList<PicEvent> picEvents = new ArrayList<>();
        ArrayList<ApiEvent> apiEvents = new ArrayList<>();
        ArrayList<WebViewEvent> webViewEvents = new ArrayList<>();
        ArrayList<NativeEvent> nativeEvents = new ArrayList<>();
        ArrayList<FPSEvent> fpsEvents = new ArrayList<>();
        ArrayList<CpuEvent> cpuEvents = new ArrayList<>();
        ArrayList<MemoryEvent> memoryEvents = new ArrayList<>();
        ArrayList<BatteryEvent> batteryEvents = new ArrayList<>();

        // Rows are parsed by their type tag; null rows and types without a case are ignored, and a
        // row whose bytes fail to parse is skipped, yet it is still deleted with its start time
        // after a successful upload.
        List<TrackCache> trackCaches = mDBManager.getTracks(appStartTime);
        if (trackCaches != null) {
            for (int i = 0; i < trackCaches.size(); i++) {
                TrackCache tc = trackCaches.get(i);
                if (tc != null) {
                    try {
                        switch (tc.type) {
                            case EVENT_COLD_START:
                                coldStartEvents.add(ColdStartEvent.parseFrom(tc.data));
                                break;
                            case EVENT_PIC_LOAD:
                                picEvents.add(PicEvent.parseFrom(tc.data));
                                break;
                            case EVENT_NET_WORK:
                                apiEvents.add(ApiEvent.parseFrom(tc.data));
                                break;
                            case EVENT_H5_PAGE:
                                webViewEvents.add(WebViewEvent.parseFrom(tc.data));
                                break;
                            case EVENT_NATIVE_PAGE:
                                nativeEvents.add(NativeEvent.parseFrom(tc.data));
                                break;
                            case EVENT_CPU:
                                cpuEvents.add(CpuEvent.parseFrom(tc.data));
                                break;
                            case EVENT_MEMORY:
                                memoryEvents.add(MemoryEvent.parseFrom(tc.data));
                                break;
                            case EVENT_BATTERY:
                                batteryEvents.add(BatteryEvent.parseFrom(tc.data));
                            default:
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return createRequest(coldStartEvents, picEvents, apiEvents, webViewEvents, nativeEvents, fpsEvents, cpuEvents, memoryEvents, batteryEvents, appStartTime);
    }

    /**
     * 检查数据库文件大小，超出限定时清空缓存并返回false
     */
    private boolean isDBIllegal() {
        File file = mContext.getDatabasePath("apmdb");
        // Size is compared in whole KB by integer division: 307,199 bytes gives 299 and passes,
        // 307,200 gives 300, clears every cached row and returns false.
        if (file != null && file.length() / 1024 >= 300) {
            removeTrackCaches();
            return false;
        }
        return true;
    }

    private void upload(RequestParams requestParams, long appStartTime) {
        MediaType mediaType = MediaType.parse("application/octet-stream");
        // The batch goes out as raw protobuf bytes; the call returns the Response directly, so the
        // worker thread waits for the server's answer.
        RequestBody body = RequestBody.create(mediaType, requestParams.toByteArray());
        Response<ResponseParams> response = APMRequest.getInstance().upload(body);
        if (response != null) {
            if (response.isSuccessful()) {
                // Only a successful response deletes this start time's rows and resets the
                // backoff; the result message is logged only for a non-null body.
                removeTrackCaches(appStartTime);
                mUploadLimit.reset();
                ResponseParams params = response.body();
                if (params != null) {
                    Log.d(TAG, params.getResultMsg());
                }
            } else {
                Log.w(TAG, "response: " + response.toString());
                // A null or unsuccessful response leaves the rows cached and lengthens the
                // backoff.
                uploadFail();
            }
        } else {
            Log.w(TAG, "response is null");
            uploadFail();
        }
    }

    private void uploadFail() {
        mUploadLimit.updateFibCount();
    }

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // Hands the first non-null fix to the worker thread and unregisters the listener,
                // so one registration yields at most one region lookup.
                fixedThreadPool.execute(new GetRegionTask(location));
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

    class GetRegionTask implements Runnable {
        private Location location;

        public GetRegionTask(Location location) {
            this.location = location;
        }

        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            getCity(location);
        }
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {

        LogX.d(TAG, "get location");
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; GPS is preferred over network.
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = null;

        if (providers == null) {
            LogX.d(TAG, "Location Provider is null");
            return;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            LogX.d(TAG, "gps provider");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            LogX.d(TAG, "Network provider");
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            LogX.d(TAG, "没有可用的Location Provider");
            return;
        }

        // Either fine or coarse permission is enough; below Android 6.0 permissions are granted at
        // install, so no runtime check is made there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission
                            .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogX.d(TAG, "没有定位权限");
                return;
            }
        }

        Location location = locationManager.getLastKnownLocation(locationProvider);
        // A null last-known location schedules another attempt in ten seconds, bounded by
        // mLocationCount in getRegionScheduleTask.
        if (location == null) {
            LogX.d(TAG, "Location is null!");

            // 稍后重试获取位置
            AsyncThreadTask.getInstance().executeDelayed(getRegionScheduleTask, 10 *
                    1000);
        } else {
            LogX.d(TAG, "Get location, try to get city!");

            fixedThreadPool.execute(new GetRegionTask(location));
        }

    }

    /**
     * Runs on the worker thread and waits for the region service. Province and city change only
     * when the response is successful and both body and data are non-null; null fields are stored
     * as empty strings.
     */
    private void getCity(Location location) {
        LogX.d(TAG, "Try to get city!");
        retrofit2.Response<CommonResult> response = APMRequest.getInstance().getRegion(location
                        .getLongitude(),
                location.getLatitude());
        LogX.d(TAG, "Get city response: " + response);

        if (response != null) {
            LogX.d(TAG, "Get city response is not null");

            if (response.isSuccessful()) {
                LogX.d(TAG, "Get city response is successfully!");

                CommonResult commonResult = response.body();
                if (commonResult != null) {
                    LogX.d(TAG, "Get city commonResult is not null!");

                    GettingRegionResult gettingRegionResult = (GettingRegionResult)
                            commonResult
                                    .data;
                    if (gettingRegionResult != null) {
                        LogX.d(TAG, "Get city gettingRegionResult is: " + gettingRegionResult);

                        mProvince = Utils.getNotNullStr(gettingRegionResult.province);
                        mCity = Utils.getNotNullStr(gettingRegionResult.city);


                        LogX.d(TAG, "Get city, mProvience, mCity: " + mProvince + ", " + mCity);
                    }
                }
            }
        }
    }

    private Runnable getRegionScheduleTask = new Runnable() {
        @SuppressLint("MissingPermission")
        @Override
        public void run() {

            LogX.d(TAG, "get region schedule task");

            // Both province and city must still be empty, so a lookup that set either one ends the
            // retries. The count is checked before it is incremented, so values 0 through 5 allow
            // six calls.
            if (TextUtils.isEmpty(mProvince) && TextUtils.isEmpty(mCity) && mLocationCount <= 5) {
                getLocation();
                mLocationCount++;
            }

        }
    };
}
