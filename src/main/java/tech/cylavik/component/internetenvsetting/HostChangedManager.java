/*
 * Keeps the chosen backend environment and host in a private SharedPreferences file, as a JSON
 * array of HostEntity records stored under HOST_KEY. init must run first: it opens the preferences
 * and caches the checked record in selectHost. getHost, getEnvironmentName and getEnvironment read
 * that cached record and fall back to online values when it is null. startSelectHostActivity
 * stores a listener and opens SelectHostActivity, whose save button calls saveHost; saveHost makes
 * sure a record is checked, rewrites the array, refreshes selectHost and notifies the listener.
 */
package tech.cylavik.component.internetenvsetting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mobile.base.Environment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc : 环境变更工具类
 */
public class HostChangedManager {
    private static final String TAG = HostChangedManager.class.getSimpleName();
    public static final String ENV_ONLINE = "ONLINE";
    public static final String ENV_PRE = "PRE";
    public static final String ENV_STUB = "STUB";
    public static final String ENV_TEST = "TEST";
    /**
     * Returned by getHost() when nothing is selected, and by getHost(String) for any unrecognised
     * environment.
     */
    private final String ONLINE_HOST = "https://api.hostsite.example";
    private final String PRE_HOST = "https://capi-preview.hostsite-apps.example";
    private final String STUB_HOST = "https://apistub.hostsite.example";
    public final String TEST_HOST = "https://apitest.hostsite.example";
    /**
     * Created by the first init call; loadCache, saveHost and cleanHost all go through these, so
     * they need init to have run.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private final String DEFAULT_PREFERENCE = "environment_host";
    public static final String HOST_KEY = "host_key";
    private Context context;
    /**
     * The record currently in force; null means the online defaults apply. It is set by init and
     * by saveHost.
     */
    private HostEntity selectHost;
    /**
     * Holds the last listener passed to startSelectHostActivity, replacing any earlier one.
     * saveHost calls it after every save that ends with a selection, even when the host did not
     * change.
     */
    OnHostChangedListener listener = null;
    private static HostChangedManager mInstance = null;

    private HostChangedManager() {

    }

    /**
     * Lazily creates one shared instance; the method is synchronized, so two threads calling it at
     * once still get the same object.
     */
    public static synchronized HostChangedManager getInstance() {
        if (mInstance == null) {
            mInstance = new HostChangedManager();
        }
        return mInstance;
    }

    /**
     * The preferences are opened only on the first call, but selectHost is reloaded from storage
     * on every call. The context is kept for startSelectHostActivity.
     */
    public void init(Context context) {
        this.context = context;
        if (sharedPreferences == null) {
            this.sharedPreferences = this.context.getSharedPreferences(DEFAULT_PREFERENCE, Context.MODE_PRIVATE);
            this.editor = sharedPreferences.edit();
        }
        this.selectHost = getSelectHost();
    }

    /**
     * Takes the first checked record in stored order. Returns null when nothing is stored, the
     * JSON fails to parse, or no record is checked.
     */
    private HostEntity getSelectHost() {
        List<HostEntity> hostEntities = loadCache();
        if (hostEntities != null && hostEntities.size() > 0) {
            for (HostEntity entity : hostEntities) {
                if (entity.checked) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. If any element lacks name,
     * host, checked or environment, the JSONException is caught and the whole list comes back
     * null, not just the bad element. It also returns null when nothing is stored.
     */
    public List<HostEntity> loadCache() {
        if (this.sharedPreferences == null) {
            printLog("please invoke init method first!");
        }
        try {
            // After cleanHost the key holds no value, so this yields null and the method returns
            // null.
            String resultJson = this.sharedPreferences.getString(HOST_KEY, null);
            if (!TextUtils.isEmpty(resultJson)) {
                JSONArray jsonArray = new JSONArray(resultJson);
                List<HostEntity> hostEntities = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String name = object.getString("name");
                    String host = object.getString("host");
                    boolean checked = object.getBoolean("checked");
                    String env = object.getString("environment");
                    hostEntities.add(new HostEntity(env, name, host, checked));
                }
                return hostEntities;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the context given to init. NEW_TASK lets a non-activity context start the screen, and
     * EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
     */
    public void startSelectHostActivity(OnHostChangedListener listener) {
        Intent intent = new Intent(this.context, SelectHostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        this.listener = listener;
        this.context.startActivity(intent);
    }

    /**
     * Returns the stored string as is, which can be any value that was passed to addNewEnv.
     */
    public String getEnvironmentName() {
        return this.selectHost != null ? this.selectHost.environment : ENV_ONLINE;
    }

    /**
     * PRE maps to Environment.SIM. Empty names and unknown names, such as a custom "DEV" added
     * through addNewEnv, fall through to ONLINE.
     */
    public Environment getEnvironment() {
        Environment env = null;
        String environmentName = this.getEnvironmentName();
        if (TextUtils.isEmpty(environmentName)) {
            env = Environment.ONLINE;
        } else if (ENV_TEST.equals(environmentName)) {
            env = Environment.TEST;
        } else if (ENV_PRE.equals(environmentName)) {
            env = Environment.SIM;
        } else if (ENV_STUB.equals(environmentName)) {
            env = Environment.STUB;
        } else {
            env = Environment.ONLINE;
        }
        return env;
    }

    public String getHost() {
        return this.selectHost != null ? this.selectHost.host : ONLINE_HOST;
    }

    /**
     * Only appends, and the new record starts unchecked. Adding "TEST" when a TEST record already
     * exists is ignored, even if the host differs. saveHost then makes sure some record is
     * selected and notifies the listener.
     */
    public void addNewEnv(String env, String name, String host) {
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(env)) {
            List<HostEntity> hostEntities = loadCache();
            if (hostEntities == null) {
                hostEntities = new ArrayList<>();
            }

            HostEntity entity = new HostEntity(env, name, host);
            // The duplicate check looks only at environment, so records added here never share an
            // environment.
            if (hasTarget(entity.environment, hostEntities)) {
                printLog("the target environment is exist!");
                return;
            }
            hostEntities.add(entity);
            this.saveHost(hostEntities);
        } else {
            printLog("both host and env can't be null!");
        }
    }

    /**
     * Returns true only when some record's environment equals env. An empty env, or a null or
     * empty list, gives false.
     */
    private boolean hasTarget(String env, List<HostEntity> hostEntities) {
        boolean flag = false;
        if (TextUtils.isEmpty(env)) {
            printLog("the environment is null!");
            flag = false;
        } else if (hostEntities != null && hostEntities.size() != 0) {
            Iterator<HostEntity> iterator = hostEntities.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(env, iterator.next().environment)) {
                    flag = true;
                    break;
                }
            }
        } else {
            printLog("init api fail!");
            flag = false;
        }
        return flag;
    }

    /**
     * Changes the checked flags of the passed list in place, then replaces the whole stored array.
     * Example: given [TEST, ONLINE] with neither checked and selectHost null, ONLINE is checked
     * and becomes selectHost. If selectHost was TEST, the TEST record is checked instead.
     */
    public void saveHost(List<HostEntity> originhostEntities) {
        try {
            // A null or empty list returns here, before the listener check, so nothing is stored
            // and no one is notified.
            if (originhostEntities == null || originhostEntities.size() == 0) {
                return;
            }
            if (this.selectHost == null) {
                boolean flag = this.hasSelectHost(originhostEntities);
                if (!flag) {
                    printLog("has no select host,and then select online when exist");
                    Iterator<HostEntity> iterator = originhostEntities.iterator();

                    while (iterator.hasNext()) {
                        HostEntity hostEntity = iterator.next();
                        // Checks every ONLINE record. If the list has none, nothing is checked and
                        // selectHost stays null.
                        if (TextUtils.equals(ENV_ONLINE, hostEntity.environment)) {
                            hostEntity.checked = true;
                        }
                    }
                }
            } else {
                boolean flag = this.hasSelectHost(originhostEntities);
                if (!flag) {
                    printLog("has no select host,and then select online when exist");
                    Iterator<HostEntity> iterator = originhostEntities.iterator();

                    while (iterator.hasNext()) {
                        HostEntity hostEntity = iterator.next();
                        // Re-selects records whose environment matches the previous selection, so
                        // saving a list with no checked record keeps the current environment.
                        if (TextUtils.equals(this.selectHost.environment, hostEntity.environment)) {
                            hostEntity.checked = true;
                        }
                    }
                }
            }

            JSONArray jsonArray = new JSONArray();

            // If several records are checked, the last one in list order becomes selectHost.
            for (HostEntity entity : originhostEntities) {
                if (entity.checked) {
                    this.selectHost = entity;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("environment", entity.environment);
                jsonObject.put("name", entity.name);
                jsonObject.put("host", entity.host);
                jsonObject.put("checked", entity.checked);
                jsonArray.put(jsonObject);
            }
            // commit writes synchronously; its boolean result is not checked.
            this.editor.putString(HOST_KEY, jsonArray.toString());
            this.editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after the try block, so even after a JSONException the listener gets whatever
        // selectHost holds.
        if (this.listener != null && this.selectHost != null) {
            this.listener.onHostChanged(this.selectHost.environment, this.selectHost.host);
        }
    }

    private void printLog(String message) {
    }

    /**
     * Package-private and used by the activity's clear button. It removes the stored list, but the
     * in-memory selectHost stays as it is until the next init.
     */
    void cleanHost() {
        this.editor.putString(HOST_KEY, null);
        this.editor.commit();
    }

    /**
     * Returns true if any record is checked; a null or empty list gives false.
     */
    public boolean hasSelectHost(List<HostEntity> hosts) {
        if (hosts != null && hosts.size() > 0) {
            Iterator<HostEntity> iterator = hosts.iterator();

            while (iterator.hasNext()) {
                HostEntity entity = iterator.next();
                if (entity.checked) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fixed defaults for the four built-in names, independent of stored records; any other value,
     * including null, gives the online host. SelectHostActivity.initDefault builds its default
     * list from these.
     */
    public String getHost(String env) {
        String host = ONLINE_HOST;
        if (TextUtils.equals(ENV_TEST, env)) {
            host = this.TEST_HOST;
        } else if (TextUtils.equals(ENV_PRE, env)) {
            host = this.PRE_HOST;
        } else if (TextUtils.equals(ENV_STUB, env)) {
            host = this.STUB_HOST;
        }
        return host;
    }
}
