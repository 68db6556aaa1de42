/*
 * Acts as the process-wide entry point of the tracking pipeline. init4 registers the activity
 * monitor, opens the session store, copies device fields into the common head and opens the local
 * SQLite store, and only then marks the helper ready. Each event is handed to a single worker
 * thread, which stamps it with session, user, location, city and Wi-Fi context, stores its JSON as
 * a row and counts it. Once the count reaches the threshold, all stored rows are read into one
 * payload and sent, and they are deleted by id only after the request reports success. Calls made
 * before init4 finishes are dropped with a warning.
 */
package com.cylavik.statistic;

import android.annotation.SuppressLint;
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

import com.cylavik.statistic.dao.DaoMaster;
import com.cylavik.statistic.dao.Note;
import com.cylavik.statistic.dao.NoteDao;
import com.torsavex.awesome.growing.WcdbDatabase;
import com.torsavex.awesome.growing2.network.StatisticRequest;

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

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

public class StatisticHelper {
    public static StatisticHelper instance = new StatisticHelper();

    /**
     * Filled by init4 and placed under "common" in every upload payload. getHeadJson returns this
     * same object, so changes made through it appear in later uploads.
     */
    JSONObject commonParams = new JSONObject();
    private SessionIdGetter sessionIdGetter;
    private String sessionFileName = "sdk_session_file";
    private Application application;
    private DaoMaster.DevOpenHelper dbHelper;
    private SQLiteDatabase database;
    private NoteDao noteDao;
    private String userAgent;
    private ExecutorService executor;
    private ActivityMonitor activityMonitor;

    private int uploadThreshold = 20;
    /**
     * Rows inserted since the last successful upload, counted in memory only. It starts at zero in
     * each process, so rows left from an earlier run go out with the next batch that reaches the
     * threshold.
     */
    private int unuploadedCount;
    private String wifiSsid = "";
    private String userId = "";
    private String latitude = "";
    private String longitude = "";
    private String cityDomain = "";

    private boolean debugEnabled = false;
    private boolean includeRecordId = false;
    private boolean enabled = false;
    private Map<String, String> extraParams = new HashMap<>();
    private List<String> tagList = new ArrayList<>();
    /**
     * Volatile so that a call on another thread sees that init4 has finished.
     */
    private volatile boolean initialized = false;

    /**
     * Set while a request is pending, so later tasks skip starting another upload of the same
     * rows; both callbacks clear it.
     */
    private boolean uploading = false;
    private UploadListener uploadListener;

    public interface UploadListener {
        void onUpload(JSONArray array);
    }

    private StatisticHelper() {
        // One worker thread runs the AddTraceTasks one at a time in submission order, so inserts
        // and upload checks never overlap each other.
        executor = Executors.newFixedThreadPool(1);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Whether the local db record id is uploaded with each tracking as "__id".
     * Defaults to false.
     */
    public void setIncludeRecordId(boolean includeRecordId) {
        this.includeRecordId = includeRecordId;
    }

    /**
     * Upload is triggered once the count of stored events reaches the upload threshold.
     * Defaults to 20.
     *
     * @param uploadThreshold upload threshold
     */
    public void setUploadThreshold(int uploadThreshold) {
        this.uploadThreshold = uploadThreshold;
    }

    public static StatisticHelper getInstance() {
        return instance;
    }

    /**
     * The common head fields that every record is sent with.
     */
    public JSONObject getHeadJson() {
        return commonParams;
    }

    /**
     * Must run before any tracking, because addTrace drops events until initialized is set at the
     * end. A null config field, such as a missing Bluetooth name, is left out of the head, since
     * org.json removes a key put with null.
     */
    public void init4(CommonConfig commonConfig) {
        application = commonConfig.context;
        activityMonitor = new ActivityMonitor();
        activityMonitor.registerLifecycleCallbacks(application);
        sessionIdGetter = new SessionIdGetter(application, sessionFileName);
        try {
            commonParams.put("app_id", commonConfig.appId);
            commonParams.put("agency", commonConfig.agency);
            commonParams.put("friendlyname", commonConfig.friendlyName);
            commonParams.put("carrier", commonConfig.carrier);
            commonParams.put("brand", commonConfig.brand);
            commonParams.put("brand2", commonConfig.brand2);
            commonParams.put("manufacturer", commonConfig.manufacturer);
            commonParams.put("model", commonConfig.model);
            commonParams.put("imei", commonConfig.imei);
            commonParams.put("line", commonConfig.line);
            commonParams.put("app_version", commonConfig.appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            wifiSsid = wifiInfo.getSSID();
        }
        // A failure to open the database is swallowed here; ensureDatabase retries the open on
        // later access.
        dbHelper = new DaoMaster.DevOpenHelper(application, "app-statistic-db", null);
        initDatabase();
        userAgent = commonConfig.userAgent();
        initialized = true;
    }

    /**
     * Synchronized because it is reached from the calling thread through init4 and from the worker
     * through ensureDatabase. The DAO is created only after a writable database was obtained, so
     * noteDao is never set while database is null.
     */
    private synchronized void initDatabase() {
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
        } catch (Exception exp) {
        }
        if (database == null) {
            return;
        }
        if (noteDao == null) {
            DaoMaster daoMaster = new DaoMaster(new WcdbDatabase(database));
            noteDao = daoMaster.newSession().getNoteDao();
        }
    }

    public Cursor queryNotes() {
        // Sorts by the id column in ascending order; null is returned when the database cannot be
        // opened.
        String orderBy = NoteDao.Properties.Id.columnName + " COLLATE LOCALIZED ASC";
        Cursor cursor = null;
        if (ensureDatabase()) {
            cursor = database.query(noteDao.getTablename(), noteDao.getAllColumns(), null, null, null, null,
                    orderBy);
        }
        return cursor;
    }

    public void setUserId(String userId) {
        // An empty or null id is stored as "unknown".
        userId = TextUtils.isEmpty(userId) ? "unknown" : userId;
        this.userId = userId;
    }

    public void setLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setCityDomain(String cityDomain) {
        this.cityDomain = cityDomain;
    }

    public Map<String, String> getExtraParams() {
        return this.extraParams;
    }

    public void track(StatisticTrack statisticTrack) {
        // The enabled flag is passed as dry, so with tracking enabled each event also forces an
        // upload of everything pending. When tracking is disabled, events are still stored and
        // wait for the threshold.
        addTrace(isEnabled(), statisticTrack);
    }

    /**
     * Stores the track, if any, in the local database on the worker thread and uploads
     * once the threshold is reached; {@code dry} forces an upload of pending events.
     */
    public void addTrace(boolean dry, StatisticTrack statisticTrack) {
        if (!initialized) {
            Log.w("StatisticHelper", "statisticHelper is not ready, call init() first");
            return;
        }
        AddTraceTask commitTask = new AddTraceTask(dry, statisticTrack);
        executor.execute(commitTask);
    }

    /**
     * force uploading the pending events
     */
    public void forceAddTrace() {
        // A null track stores nothing; only the upload check runs, and it is forced if anything is
        // pending.
        addTrace(true, null);
    }

    public String getSessionIdValue() {
        return sessionIdGetter.getSessionId();
    }

    public void touchSession() {
        // onStop and onStart both just refresh the session, so this method and refreshSession
        // behave the same.
        sessionIdGetter.onStop();
    }

    public void refreshSession() {
        sessionIdGetter.onStart();
    }

    /**
     * Reads every stored row into one payload, not only as many as the threshold, and records
     * their ids so exactly those rows can be deleted after a successful send. A read error returns
     * whatever was collected before it.
     */
    public StatisticItem loadItem() {
        StatisticItem item = new StatisticItem(commonParams);
        Cursor c = null;
        try {
            c = queryNotes();
            if (null != c) {
                while (c.moveToNext()) {
                    item.addTracking(
                            c.getLong(c.getColumnIndex(NoteDao.Properties.Id.columnName)),
                            c.getString(c.getColumnIndex(NoteDao.Properties.Text.columnName)));
                }
            }
        } catch (Exception exp) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return item;
    }

    private void deleteNotes(Iterable<Long> keys) {
        if (ensureDatabase()) {
            // All ids of the batch are deleted in one transaction.
            noteDao.deleteByKeyInTx(keys);
        }
    }

    public boolean ensureDatabase() {
        // Retries the open whenever either handle is missing, so a store that failed during init4
        // can still come up later; false tells the caller to skip the database work.
        if (database == null || noteDao == null) {
            initDatabase();
        }
        if (database == null || noteDao == null) {
            return false;
        }
        return true;
    }

    public void logDebug(String content) {
        if (debugEnabled) {
            Log.e("StatisticHelper", content);
        }
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    String getNetworkType() {
        // Stays "none" before init4 sets the application, or when there is no active network.
        String netType = "none";
        if (application != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                TelephonyManager mTelephony = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);

                // subtypes other than LTE and the listed 3G ones are reported as 2G
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !mTelephony.isNetworkRoaming()) {
                    netType = "4G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming())) {
                    netType = "3G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    netType = "2G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony.isNetworkRoaming()) {
                    netType = "2G";
                } else {
                    netType = "2G";
                }

            } else if (nType == ConnectivityManager.TYPE_WIMAX) {
                netType = "WIMAX";
            } else if (nType == ConnectivityManager.TYPE_ETHERNET) {
                netType = "ETHERNET";
            } else if (nType == ConnectivityManager.TYPE_BLUETOOTH) {
                netType = "BLUETOOTH";
            } else if (nType == ConnectivityManager.TYPE_VPN) {
                netType = "VPN";
            } else if (nType == ConnectivityManager.TYPE_DUMMY) {
                netType = "DUMMY";
            } else if (nType == ConnectivityManager.TYPE_MOBILE_DUN) {
                netType = "MOBILE_DUN";
            } else {
                netType = "other";
            }
        }
        return netType;
    }

    class AddTraceTask implements Runnable {
        private Long insertedId = 0L;
        private boolean dry = false;
        private final StatisticTrack statisticTrack;

        public AddTraceTask(boolean dry, StatisticTrack statisticTrack) {
            this.statisticTrack = statisticTrack;
            this.dry = dry;
        }

        public void run() {
            if (null != statisticTrack) {
                saveToDb();
                if (debugEnabled) {
                    logDebug(statisticTrack.getTrace().toString());
                }
            }
            // Raising the count to the threshold makes the check below upload; for example, with 3
            // pending and a threshold of 20, the count becomes 20. With nothing pending, a dry run
            // uploads nothing.
            if (dry && unuploadedCount > 0) {
                unuploadedCount = uploadThreshold;
            }
            uploadIfNeeded();
        }

        private void saveToDb() {
            // The session is refreshed before its id is read, so an expired session gets a new id
            // and this event is stamped with it.
            sessionIdGetter.refreshSession();
            statisticTrack.setSessionId(getSessionIdValue());
            statisticTrack.setWifiSSID(wifiSsid);
            statisticTrack.setUserId(userId);
            // Empty coordinates still produce ",", which is non-empty and therefore stored.
            statisticTrack.setLocation(latitude, longitude);
            statisticTrack.setCityDomain(cityDomain);
            String trace = statisticTrack.getTrace().toString();
            try {
                if (ensureDatabase()) {
                    // Only a successful insert is counted; an SQLiteException leaves the event
                    // unstored and uncounted.
                    insertedId = noteDao.insert(new Note(null, trace));
                    statisticTrack.setId(insertedId);
                    unuploadedCount += 1;
                }
            } catch (SQLiteException ex) {
            }
        }

        private void uploadIfNeeded() {
            // The uploading flag stays set until a callback clears it, so tasks running in between
            // store their events but send nothing.
            if (unuploadedCount >= uploadThreshold && !uploading) {
                uploading = true;
                logDebug("trackData is uploading");
                final StatisticItem item = loadItem();
                StatisticRequest.getInstance().sendTracking(item.common, new ResponseCallback<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse result) {
                        if (item.common != null) {
                            JSONArray trackings = item.common.optJSONArray("trackings");
                            if (trackings != null && uploadListener != null) {
                                uploadListener.onUpload(trackings);
                            }
                        }

                        logDebug(uploadThreshold+"trackData uploaded");
                        // Rows stored while the request was pending are not in item.keys, so they
                        // survive the delete. Resetting the count to zero stops counting them,
                        // though, so they wait until the count fills up again.
                        unuploadedCount = 0;
                        uploading = false;
                        deleteNotes(item.keys);
                    }

                    @Override
                    protected void onFail(int reason, String msg) {
                        logDebug(uploadThreshold+"trackData upload fail");
                        // The rows and the count stay as they were, so the next task that passes
                        // the threshold check sends them again together with newer rows.
                        uploading = false;
                    }
                });
            }
        }
    }

    /**
     * The payload has the shape {common: head, trackings: [rows]}. The trackings array is attached
     * before rows are added, and it fills in place.
     */
    class StatisticItem {
        JSONObject common = new JSONObject();
        SelectKey keys = new SelectKey();
        JSONArray trackings = new JSONArray();

        StatisticItem(JSONObject common) {
            try {
                this.common.put("common", common);
                this.common.put("trackings", trackings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The id is recorded before parsing, so a row whose text fails to parse is deleted with
         * the batch after a successful send without ever being sent.
         */
        public void addTracking(long id, String json) {
            keys.addId(id);
            try {
                JSONObject tracking = new JSONObject(json);
                if (includeRecordId) {
                    tracking.put("__id", id);
                }
                this.trackings.put(tracking);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ids of the rows in one payload, iterated by deleteNotes.
     */
    class SelectKey implements Iterable<Long> {
        private ArrayList<Long> ids;

        public SelectKey() {
            ids = new ArrayList<>();
        }

        public void addId(Long id) {
            ids.add(id);
        }

        @Override
        public Iterator<Long> iterator() {
            return ids.iterator();
        }
    }

    public String getUserAgent() {
        return userAgent;
    }

}
