/*
 * Stores cold-launch bookkeeping in the SharedPreferences returned by getPrefs: the serialized
 * model of an unfinished cold launch, a first-cold-launch flag and the app version last reported.
 * Reads are synchronous and return defaults when a key is absent. The Async writers queue their
 * work with ThreadManager.execute, and each one commits synchronously on that worker, so a write
 * becomes visible only after its queued task has run.
 */
package com.torsavex.beetle.mp.apl.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.android.SPUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

public class AppStartupStorageHelper {


    /**
     * 删除中断数据
     */
    public static void removeBreakDataAsync(final Context mContext) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                removeBreakData(mContext);
            }
        });
    }

    /**
     * 加载冷启动中断的启动数据
     */
    public static AppStartupModel loadBreakData(Context context) {
        // A missing entry, an empty entry and any JSON parse failure all return null. Callers then
        // see no break data instead of an exception.
        String info = getPrefs(context).getString("startup_cold_break_data", null);
        if (TextUtils.isEmpty(info)) {
            return null;
        } else {
            try {
                return JSON.parseObject(info, AppStartupModel.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static String getColdAppVersion(Context context) {
        // Returns an empty string when no version has been saved yet. The cold report treats an
        // empty value as a match for the current version.
        return getPrefs(context).getString("startup_cold_app_version", "");
    }

    private static SharedPreferences getPrefs(Context context) {
        return SPUtil.a(context).b();
    }

    /**
     * 是否为第一次冷启动
     */
    public static boolean isColdFirst(Context context) {
        // Defaults to true, so on a fresh install each launch counts as the first cold launch
        // until saveColdFirst stores false.
        return getPrefs(context).getBoolean("startup_cold_first", true);
    }


    private static void removeBreakData(Context context) {
        getPrefs(context).edit()
                .remove("startup_cold_break_data")
                .commit();
    }

    private static void saveBreakData(AppStartupModel buildUpModel, Context context) {
        // The model is serialized here, on the worker thread. The JSON therefore reflects the
        // model's fields at the time the task runs, not at the time saveBreakDataAsync was called.
        String info = JSON.toJSONString(buildUpModel);
        getPrefs(context).edit()
                .putString("startup_cold_break_data", info)
                .commit();
    }

    private static void saveAppVersion(Context context, String version) {
        getPrefs(context).edit()
                .putString("startup_cold_app_version", version)
                .commit();
    }

    private static void saveColdFirst(Context mContext, boolean first) {
        SharedPreferences.Editor editor = getPrefs(mContext).edit();
        editor.putBoolean("startup_cold_first", first).commit();
    }

    public static void saveBreakDataAsync(final Context mContext, final AppStartupModel buildUpModel) {
        // A null model is ignored, which leaves any stored break data in place.
        if (buildUpModel == null) {
            return;
        }
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                saveBreakData(buildUpModel, mContext);
            }
        });
    }

    public static void saveAppVersionAsync(final Context mContext, final String version) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                saveAppVersion(mContext, version);
            }
        });
    }

    public static void saveColdFirstAsync(final Context mContext, final boolean first) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                saveColdFirst(mContext, first);
            }
        });
    }
}
