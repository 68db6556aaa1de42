/*
 * Stores the selected server environment in a preferences file and mirrors it into the global
 * EnvironmentConfig.environment. init must be called before getEnvironment or changeEnvironment,
 * because they read the static preferences helper that init creates. When nothing is stored, the
 * default is TEST in debug builds and ONLINE otherwise.
 */
package com.torsavex.galaxy.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.galaxy.utils.android.PackageUtil;
import com.torsavex.galaxy.utils.android.SPUtil;

import tech.cylavik.component.network.EnvironmentConfig;

public class HostService {

    private Context mContext;

    private static final String KEY_HOST_ENVIRONMENT = "key_host_environment";
    private static final String HOST_ENVIRONMENT = "host_environment";
    private static SPUtil mPreferenceUtils;

    /**
     * Runs at startup so that the global environment matches the persisted choice before any
     * request reads it.
     */
    public void init(Context context){
        mContext = context;

        mPreferenceUtils = SPUtil.getInstance(mContext, HOST_ENVIRONMENT);
        EnvironmentConfig.environment = getEnvironment();
    }

    /**
     * TextUtils.equals is null-safe, so a null or unrecognised name falls through to ONLINE, even
     * in a debug build.
     */
    public EnvironmentConfig.Environment getEnvironmentByName(String environmentName){
        if (TextUtils.equals(EnvironmentConfig.Environment.ONLINE.name(), environmentName)) {
            return EnvironmentConfig.Environment.ONLINE;
        }
        if (TextUtils.equals(EnvironmentConfig.Environment.SIM.name(), environmentName)) {
            return EnvironmentConfig.Environment.SIM;
        }
        if (TextUtils.equals(EnvironmentConfig.Environment.TEST.name(), environmentName)) {
            return EnvironmentConfig.Environment.TEST;
        }
        if (TextUtils.equals(EnvironmentConfig.Environment.STUB.name(), environmentName)) {
            return EnvironmentConfig.Environment.STUB;
        }
        return EnvironmentConfig.Environment.ONLINE;
    }

    /**
     * 获取当前环境
     * @return
     */
    public EnvironmentConfig.Environment getEnvironment() {
        // The default is computed on each read, so if nothing has been stored, the result follows
        // the current debug flag rather than a saved value.
        String environmentName = mPreferenceUtils.getSharedPreferences().getString(KEY_HOST_ENVIRONMENT,
                getDefaultEnv().name());
        return getEnvironmentByName(environmentName);
    }

    /**
     * 切换环境
     * @param environment
     */
    public void changeEnvironment(EnvironmentConfig.Environment environment) {
        // The global value is updated first, so it takes effect at once even when no write
        // follows.
        EnvironmentConfig.environment = environment;

        SharedPreferences sharedPreferences = mPreferenceUtils.getSharedPreferences();
        String current = sharedPreferences.getString(KEY_HOST_ENVIRONMENT, getDefaultEnv().name());
        // Skips the write when the new value equals the stored or default one. For example, in a
        // debug build with nothing stored, switching to TEST writes nothing, so TEST remains only
        // a default.
        if (environment.name().equals(current)) {
            return;
        }
        // commit writes synchronously, so the choice is on disk before this method returns.
        sharedPreferences.edit().putString(KEY_HOST_ENVIRONMENT, environment.name()).commit();
    }

    private EnvironmentConfig.Environment getDefaultEnv () {
        boolean isDebug = PackageUtil.isDebug();
        if (isDebug) {
            return EnvironmentConfig.Environment.TEST;
        }
        return EnvironmentConfig.Environment.ONLINE;
    }
}
