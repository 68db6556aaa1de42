/*
 * Singleton that keeps analytics tracks in a local SQLite table and uploads them in batches. init5
 * must run first: it builds the common params from a CommonConfig, starts the activity monitor and
 * the session store, and opens the database; until then, enqueueTrack drops tracks with a warning.
 * Each track becomes an AddTraceTask on one worker thread. The task stamps session, user,
 * location, city and SSID, inserts the JSON as a Note row and raises pendingCount. When the count
 * reaches uploadThreshold, or a forced task finds rows pending, every stored row is sent in one
 * body with the common params; on success the sent ids are deleted.
 */
package com.torsavex.awesome.growing;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.growing.dao.DaoMaster;
import com.torsavex.awesome.growing.dao.Note;
import com.torsavex.awesome.growing.dao.NoteDao;
import com.torsavex.awesome.growing2.network.StatisticRequest;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticHelper {

    private final static String TAG = "StatisticHelper";

    /**
     * Called with the trackings array of each upload that succeeds.
     */
    public interface UploadListener {
        void onUploaded(JSONArray onTrack);
    }

    /**
     * Created eagerly; the private constructor makes this the only instance.
     */
    public static StatisticHelper instance = new StatisticHelper();

    public static StatisticHelper getInstance() {
        return instance;
    }

    private SQLiteDatabase database;

    private DaoMaster.DevOpenHelper dbOpenHelper;

    private NoteDao noteDao;

    private Application application;

    private UploadListener uploadListener;

    public List<String> getTrackTypes() {
        return trackTypes;
    }

    public void setTrackTypes(List<String> trackTypes) {
        this.trackTypes = trackTypes;
    }

    private List<String> trackTypes;
    /**
     * Placed under "common" in every upload body; each StatisticItem stores this object itself, so
     * it is not copied.
     */
    JSONObject commonParams;// 公共参数

    private SessionIdGetter sessionIdGetter;

    private String sessionFileName = "sdk_session_file";

    private ActivityMonitor activityMonitor;

    /**
     * Rows inserted by this process since the last successful upload. It starts at 0, so rows left
     * over from an earlier run do not count toward the threshold.
     */
    private int pendingCount;
    private int uploadThreshold = 20;
    private String userAgent;

    private String wifiSsid = "";
    private String userId = "";
    private String latitude = "";
    private String longitude = "";
    private String city = "";
    private boolean debugEnabled = false;
    private boolean keepIds = false;

    /**
     * When true, addTrack asks for an upload with every track, so any track arriving while rows
     * are pending triggers a send.
     */
    private boolean flushing = false;
    private Map<String, String> extraParams = new HashMap<>();

    public void setFlushing(boolean flushing) {
        this.flushing = flushing;
    }

    /**
     * 是否将上传的条目后台添加入上传的jsonObject对象的__id字段
     */
    public void setKeepIds(boolean keepIds) {
        this.keepIds = keepIds;
    }

    public void setUploadThreshold(int uploadThreshold) {
        this.uploadThreshold = uploadThreshold;
    }

    public boolean isFlushing() {
        return flushing;
    }

    /**
     * A single thread, so queued tasks run one at a time in submission order.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Volatile so that threads calling enqueueTrack see the flag set at the end of init5.
     */
    private volatile boolean initialized = false;

    private StatisticHelper() {
        commonParams = new JSONObject();
        trackTypes = new ArrayList<>();
    }

    /**
     * Blocks a second send while one is in flight; both upload callbacks clear it.
     */
    private boolean uploading = false;

    /**
     * initialized is set last, so tracks are accepted only after the params, session store,
     * database and user agent are in place.
     */
    public void init5(CommonConfig config) {
        this.application = config.application;
        activityMonitor = new ActivityMonitor();
        activityMonitor.registerCallbacks(application);
        sessionIdGetter = new SessionIdGetter(application, sessionFileName);

        try {
            commonParams.put("app_id", config.appId);
            commonParams.put("agency", config.agency);
            commonParams.put("friendlyname", config.friendlyName);
            commonParams.put("carrier", config.carrier);
            // "brand" carries Build.MODEL by way of deviceModel, and "brand2" carries Build.BRAND.
            commonParams.put("brand", config.deviceModel);
            commonParams.put("brand2", config.brand);
            commonParams.put("manufacturer", config.manufacturer);
            commonParams.put("model", config.model);
            commonParams.put("imei", config.imei);
            commonParams.put("line", config.line);
            commonParams.put("app_version", config.appVersion);

            // The tk keys are added only when non-empty.
            if (!TextUtils.isEmpty(config.tkPlatform))
                commonParams.put("tk_platform", config.tkPlatform);

            if (!TextUtils.isEmpty(config.tkLine))
                commonParams.put("tk_line", config.tkLine);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The SSID is read once here; later network changes do not reach later tracks.
        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            wifiSsid = wifiInfo.getSSID();
        }
        dbOpenHelper = new DaoMaster.DevOpenHelper(application, "app-statistic-db", null);
        openDatabase();
        userAgent = config.getUserAgent();
        initialized = true;
    }

    /**
     * Synchronized so that concurrent callers open the database once. A failure leaves database
     * null without notice, and isDatabaseReady retries on its next call.
     */
    private synchronized void openDatabase() {
        try {
            if (database == null) {
                database = dbOpenHelper.getWritableDatabase();
            }
        } catch (Exception e) {
        }

        if (database == null)
            return;

        if (noteDao == null) {
            // NoteDao needs greenDAO's Database interface, so the Android database is wrapped
            // first.
            DaoMaster daoMaster = new DaoMaster(new WcdbDatabase(database));
            noteDao = daoMaster.createSession().getNoteDao();
        }
    }

    /**
     * Returns null when the database cannot be opened; otherwise the caller must close the cursor.
     * Rows come in id order.
     */
    public Cursor queryAllNotes() {
        String orderBy = NoteDao.Properties.Id.columnName + " COLLATE LOCALIZED ASC";

        Cursor cursor = null;
        if (isDatabaseReady()) {
            cursor = database.query(noteDao.getTablename(), //
                    noteDao.getAllColumns(), //
                    null,//
                    null, //
                    null, //
                    null, //
                    orderBy//
            );
        }

        return cursor;
    }

    public JSONObject getCommonParams() { // 公共参数
        return commonParams;
    }

    /**
     * Puts each entry into the common params every track is sent with; other params stay.
     */
    public void updateCommonParams(Map<String, String> params) {
        // A null map is a no-op; existing keys are overwritten with the new values.
        if (params == null) {
            return;
        }
        if (commonParams == null) {
            commonParams = new JSONObject();
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                commonParams.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setUserId(String userId) {
        // Null or empty becomes "unknown".
        this.userId = TextUtils.isEmpty(userId) ? "unknown" : userId;
    }

    /**
     * Stored as given. setLatLng joins the two with a comma, so the empty defaults send ",".
     */
    public void setLocation(String lat, String lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The selected city's domain (e.g. "bj"), sent as the city of every track; same as setCity.
     */
    public void setCityDomain(String cityDomain) {
        setCity(cityDomain);
    }

    public void setExtraParams(Map<String, String> params) { // 公共附加参数
        this.extraParams = params;
    }

    public Map<String, String> getExtraParams() { // 获取公共附加参数
        return this.extraParams;
    }

    /**
     * Uses flushing as the upload-now flag.
     */
    public void addTrack(StatisticTrack track) {
        enqueueTrack(flushing, track);
    }

    public void enqueueTrack(boolean uploadImmediate, StatisticTrack track) { // 放入队列
        if (this.initialized) {
            AddTraceTask addTraceTask = new AddTraceTask(uploadImmediate, track);
            executor.execute(addTraceTask);
        } else {
            // The track is dropped, not held for later.
            Log.w(TAG, "statisticHelper is not ready, call init() first");
        }
    }

    /**
     * A null track makes the task skip saving and only run the forced upload check.
     */
    public void flush() {
        enqueueTrack(true, null);
    }

    /**
     * Valid only after init5, which creates sessionIdGetter.
     */
    public String getSessionId() {
        return sessionIdGetter.getUuid();
    }

    /**
     * Reads every stored row, not just pendingCount of them, and records each row's id so that
     * exactly the rows sent are deleted later. An exception partway returns the rows read so far.
     */
    public StatisticItem buildStatisticItem() {
        StatisticItem statisticItem = new StatisticItem(commonParams);
        Cursor cursor = null;
        try {
            cursor = queryAllNotes();
            if (cursor == null) {
                return statisticItem;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(NoteDao.Properties.Id.columnName));
                String text = cursor.getString(cursor.getColumnIndex(NoteDao.Properties.Text.columnName));
                statisticItem.addTracking(id, text);
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return statisticItem;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return statisticItem;
    }

    /**
     * Does nothing when the database cannot be opened, so the rows stay.
     */
    private void deleteNotes(Iterable<Long> iterable) {
        if (isDatabaseReady()) {
            noteDao.deleteByKeyInTx(iterable);
        }
    }

    public boolean isDatabaseReady() {
        if (database == null || noteDao == null) {
            openDatabase();
        }
        return database != null && noteDao != null;
    }

    public void log(String msg) {
        if (debugEnabled)
            Log.e(TAG, msg);
    }

    public boolean isDebug() {
        return debugEnabled;
    }

    /**
     * Returns "none" before init5 or when there is no active network. Type 1 gives "wifi", and
     * type 0 is graded by subtype. For example, subtype 13 while roaming matches no branch and
     * falls to the final "2G". Other types map to fixed names, and unmatched types give "other".
     */
    String getNetworkType() {
        String networkType = "none";
        if (application != null) {
            ConnectivityManager connectivityMgr = (ConnectivityManager) application
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "none";
            }
            int type = networkInfo.getType();

            if (type == 1) {
                return "wifi";
            } else if (type == 0) {
                TelephonyManager mTelephonyMgr = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
                int stype = networkInfo.getSubtype();
                if (stype == 13 && !mTelephonyMgr.isNetworkRoaming()) {
                    return "4G";
                } else if (stype == TelephonyManager.NETWORK_TYPE_UMTS || stype == TelephonyManager.NETWORK_TYPE_HSDPA
                        || (stype == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephonyMgr.isNetworkRoaming())) {

                    return "3G";
                } else if (stype == TelephonyManager.NETWORK_TYPE_GPRS || stype == TelephonyManager.NETWORK_TYPE_EDGE
                        || (stype == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephonyMgr.isNetworkRoaming())) {

                    return "2G";
                }
                return "2G";

            } else {
                if (type == 6) {
                    networkType = "WIMAX";
                } else if (type == 9) {
                    networkType = "ETHERNET";
                } else if (type == 7) {
                    networkType = "BLUETOOTH";
                } else if (type == 17) {
                    networkType = "VPN";
                } else if (type == 8) {
                    networkType = "DUMMY";
                } else if (type == 4) {
                    networkType = "MOBILE_DUN";
                } else {
                    networkType = "other";
                }
            }
        }
        return networkType;
    }

    class AddTraceTask implements Runnable {
        private final StatisticTrack track;
        /**
         * Row id of the last insert; it stays 0 when nothing was stored.
         */
        private Long noteId = 0l;

        private boolean forceUpload = false;

        public AddTraceTask(boolean force, StatisticTrack track) {
            this.track = track;
            this.forceUpload = force;
        }

        @Override
        public void run() {
            if (track != null) {
                saveTrack();
                if (debugEnabled) {
                    log(track.toJson().toString());
                }
            }
            // For example, with a threshold of 20 and 3 pending, the count is raised to 20 so that
            // uploadIfNeeded sends. With 0 pending it stays 0 and nothing is sent.
            if (forceUpload) {
                if (pendingCount > 0) {
                    pendingCount = uploadThreshold;
                }
            }
            uploadIfNeeded();// 是否满足上传条件，进行上传
        }

        private void saveTrack() {
            // Refreshing first means each stored track either extends the 30-minute window or
            // starts a new session before its id is read.
            sessionIdGetter.refreshSession();
            track.setSessionId(getSessionId());
            track.setWifiSsid(wifiSsid);
            track.setUserId(userId);
            track.setLatLng(latitude, longitude);
            track.setCity(city);

            // toJson merges the extras into the data; the stored row is this string as it stands
            // at this moment.
            String data = track.toJson().toString();

            try {
                if (isDatabaseReady()) {
                    // If the database is unavailable or the insert throws SQLiteException, the
                    // track is lost and not counted.
                    noteId = noteDao.insert(new Note(null, data));
                    track.setNoteId(noteId);
                    pendingCount = pendingCount + 1;
                }
            } catch (SQLiteException e) {
            }
        }

        private void uploadIfNeeded() {
            // The check and set run on the worker thread; only the callbacks clear the flag.
            if (pendingCount >= uploadThreshold && !uploading) {
                uploading = true;
                log("trackData is uploading");
                final StatisticItem item = buildStatisticItem();
                StatisticRequest.getInstance().sendTracking(item.root, new ResponseCallback<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        if (item.root != null) {
                            JSONArray jsonArray = item.root.optJSONArray("trackings");
                            if (jsonArray != null) {
                                if (uploadListener != null) {
                                    uploadListener.onUploaded(jsonArray);
                                }
                            }
                        }
                        log(uploadThreshold + "trackData uploaded");
                        // Only success resets the count and deletes the sent rows. After a failure
                        // the rows stay and the count remains at or above the threshold, so the
                        // next task retries.
                        pendingCount = 0;
                        uploading = false;
                        deleteNotes(item.selectKeys);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        log(uploadThreshold + "trackData upload fail");
                        uploading = false;
                    }
                });
            }

        }

    }

    /**
     * Holds row ids in read order and is handed to deleteByKeyInTx after a successful upload.
     */
    class SelectKey implements Iterable<Long> {
        private ArrayList<Long> select;

        SelectKey() {
            select = new ArrayList<>();
        }

        public void addId(Long id) {
            select.add(id);
        }

        @Override
        public Iterator<Long> iterator() {
            return select.iterator();
        }
    }

    /**
     * root is {"common": ..., "trackings": [...]}; it holds the trackings array itself, so
     * addTracking fills the body directly.
     */
    class StatisticItem {
        JSONObject root;
        SelectKey selectKeys;
        JSONArray trackings;

        StatisticItem(JSONObject common) {
            root = new JSONObject();
            selectKeys = new SelectKey();
            trackings = new JSONArray();

            try {
                root.put("common", common);
                root.put("trackings", trackings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The id is recorded before parsing, so a row whose text fails to parse is left out of the
         * body yet still deleted after a successful upload.
         */
        public void addTracking(long nodeId, String tracking) {
            selectKeys.addId(nodeId);
            try {
                JSONObject trackJson = new JSONObject(tracking);
                if (keepIds) {
                    trackJson.put("__id", nodeId);
                }
                trackings.put(trackJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public String getUserAgent() {
        return userAgent;
    }


}
