/*
 * Stores the chosen API environment in a named preference store and mirrors it into the static
 * EnvironmentConfig.environment. init must run first: it creates the shared preference helper,
 * reads the stored name and applies it. When nothing is stored, debug builds fall back to TEST and
 * other builds to ONLINE. changeEnvironment updates the static value at once and writes to storage
 * only when the name differs from the stored one. getEnvironment maps the stored string back to an
 * enum through getEnvironmentByName.
 */
package com.torsavex.crm.tech.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.galaxy.utils.android.PackageUtil;
import com.torsavex.galaxy.utils.android.SPUtil;

import tech.cylavik.component.network.EnvironmentConfig;

/**
 * 接口环境切换服务
 */
public class HostService {

    private static final String HOST_ENVIRONMENT = "host_environment";

    /**
     * Static, so it is shared by every instance and assigned only in init; changeEnvironment and
     * getEnvironment both read it, so init has to run before either of them.
     */
    private static SPUtil mPreferenceUtils;

    private Context mContext;

    /**
     * ==== 获取当前环境 begin =====
     */
    private static final String KEY_HOST_ENVIRONMENT = "key_host_environment";

    private EnvironmentConfig.Environment getDefaultEnv() {
        //默认正式，debug 包默认测试环境
        if (PackageUtil.isDebug()){
            return EnvironmentConfig.Environment.TEST;
        }else {
            return EnvironmentConfig.Environment.ONLINE;
        }
    }

    public void changeEnvironment(EnvironmentConfig.Environment env) {
        EnvironmentConfig.environment = env;
        SharedPreferences sp = mPreferenceUtils.getSharedPreferences();
        // A missing key reads as the default, so on a fresh debug install changeEnvironment(TEST)
        // finds oldEnv "TEST" and returns without writing anything.
        String oldEnv = sp.getString(KEY_HOST_ENVIRONMENT, getDefaultEnv().name());
        if (env.name().equals(oldEnv)) {
            return;
        }
        // commit() writes synchronously, so the new name is on disk when this returns.
        sp.edit().putString(KEY_HOST_ENVIRONMENT, env.name()).commit();
    }

    public EnvironmentConfig.Environment getEnvironment() {
        SharedPreferences sp = mPreferenceUtils.getSharedPreferences();
        return getEnvironmentByName(sp.getString(KEY_HOST_ENVIRONMENT, getDefaultEnv().name()));
    }

    public EnvironmentConfig.Environment getEnvironmentByName(String envName) {
        if (TextUtils.equals(EnvironmentConfig.Environment.ONLINE.name(), envName)) {
            return EnvironmentConfig.Environment.ONLINE;
        }
        if (TextUtils.equals(EnvironmentConfig.Environment.SIM.name(), envName)) {
            return EnvironmentConfig.Environment.SIM;
        }
        if (TextUtils.equals(EnvironmentConfig.Environment.TEST.name(), envName)) {
            return EnvironmentConfig.Environment.TEST;
        }
        if (TextUtils.equals(EnvironmentConfig.Environment.STUB.name(), envName)) {
            return EnvironmentConfig.Environment.STUB;
        }
        // Any unrecognised name, including null, maps to ONLINE.
        return EnvironmentConfig.Environment.ONLINE;
    }
    /**
     * ================ 获取当前环境 end ================
     */


    public void init(Context context) {
        mContext = context;
        mPreferenceUtils = SPUtil.getInstance(mContext, HOST_ENVIRONMENT);
        EnvironmentConfig.environment = getEnvironment();
    }
}
