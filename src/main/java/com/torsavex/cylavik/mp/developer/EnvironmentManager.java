/*
 * Chooses the backend environment and records it in the static
 * EnvironmentConfig.currentEnvironment and in three flags. loadEnvironment starts from the global
 * config's test setting, then lets a name stored in shared preferences under sp_key_environment
 * override it. setEnvironment stores the chosen name and updates currentEnvironment at once, but
 * leaves the flags as they are until loadEnvironment runs again. Two converters map between the
 * service enum and the config enum by constant name.
 */
package com.torsavex.cylavik.mp.developer;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.GlobalService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

class EnvironmentManager {
    private static final String logTag = "EnvironmentManager";

    private static final Singleton<EnvironmentManager> singleton = new Singleton<EnvironmentManager>() {
        @Override
        protected EnvironmentManager create() {
            return new EnvironmentManager();
        }
    };

    /**
     * Each branch of the preference check sets all three flags, and STUB clears all of them.
     */
    private boolean sim;
    private boolean test;
    private boolean online;

    private EnvironmentManager() {
        online = true;
        sim = false;
        test = false;
        // The constructor already loads once; DeveloperServiceImpl.initialize calls
        // loadEnvironment again, which rereads the config and the preferences.
        loadEnvironment();
    }

    public static EnvironmentManager getInstance() {
        return singleton.get();
    }

    public DeveloperService.Environment getEnvironment() {
        return toServiceEnvironment(EnvironmentConfig.currentEnvironment);
    }

    public void loadEnvironment() {
        boolean isTestEnv = Common.getService(GlobalService.class).getGlobalConfig().isTestEnvironment();
        // The config gives TEST or ONLINE as the default. sim is not reset here, so if an empty
        // string is stored, sim keeps its earlier value.
        EnvironmentConfig.currentEnvironment = isTestEnv ? EnvironmentConfig.Environment.TEST : EnvironmentConfig.Environment.ONLINE;
        online = !isTestEnv;
        test = isTestEnv;

        // 尝试加载本地配置
        SharePreferenceManager preference = SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext());
        // When nothing is stored, the default is the name derived from the config, so the chain
        // below reaches the same environment.
        String curEnvironmentStr = preference.getStringOrDefault(
                "sp_key_environment",
                isTestEnv ? EnvironmentConfig.Environment.TEST.toString() : EnvironmentConfig.Environment.ONLINE.toString());
        Log.e(logTag, "[initialize()] {curEnvironmentStr=" + curEnvironmentStr + "}");
        // Names match without regard to case; any other stored value, such as "prod", falls
        // through to ONLINE.
        if (!TextUtils.isEmpty(curEnvironmentStr)) {
            if (curEnvironmentStr.equalsIgnoreCase(EnvironmentConfig.Environment.TEST.toString())) {
                online = false;
                sim = false;
                test = true;
                EnvironmentConfig.currentEnvironment = EnvironmentConfig.Environment.TEST;
            } else if (curEnvironmentStr.equalsIgnoreCase(EnvironmentConfig.Environment.SIM.toString())) {
                EnvironmentConfig.currentEnvironment = EnvironmentConfig.Environment.SIM;
                online = false;
                sim = true;
                test = false;
            } else if (curEnvironmentStr.equalsIgnoreCase(EnvironmentConfig.Environment.STUB.toString())) {
                EnvironmentConfig.currentEnvironment = EnvironmentConfig.Environment.STUB;
                online = false;
                sim = false;
                test = false;
            } else {
                EnvironmentConfig.currentEnvironment = EnvironmentConfig.Environment.ONLINE;
                online = true;
                sim = false;
                test = false;
            }
        }
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSim() {
        return sim;
    }

    public boolean isTest() {
        return test;
    }

    public void setEnvironment(@NonNull DeveloperService.Environment environment) {
        Log.e(logTag, "[setEnvironment()] {environment=" + environment + "}");
        // 将环境配置存本地
        SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putString2("sp_key_environment", environment.toString());
        // Only currentEnvironment changes here. After a switch from ONLINE to TEST, isTest and so
        // isMockEnabled still return false until loadEnvironment runs.
        EnvironmentConfig.currentEnvironment = toConfigEnvironment(environment);
    }

    /**
     * Matches by enum name: null gives null, and any name other than TEST, SIM or STUB becomes
     * ONLINE.
     */
    private EnvironmentConfig.Environment toConfigEnvironment(DeveloperService.Environment environment) {
        if (null == environment) {
            return null;
        }
        String envName = environment.name();
        if (TextUtils.isEmpty(envName)) {
            return null;
        }

        if (envName.equals(EnvironmentConfig.Environment.TEST.name())) {
            return EnvironmentConfig.Environment.TEST;
        }

        if(envName.equals(EnvironmentConfig.Environment.SIM.name())) {
            return EnvironmentConfig.Environment.SIM;
        }

        if(envName.equals(EnvironmentConfig.Environment.STUB.name())) {
            return EnvironmentConfig.Environment.STUB;
        }

        return EnvironmentConfig.Environment.ONLINE;
    }

    /**
     * Works in the opposite direction from toConfigEnvironment, so getEnvironment returns null
     * only while currentEnvironment is null.
     */
    private DeveloperService.Environment toServiceEnvironment(EnvironmentConfig.Environment environment) {
        if (null == environment) {
            return null;
        }
        String envName = environment.name();
        if (TextUtils.isEmpty(envName)) {
            return null;
        }

        if (envName.equals(DeveloperService.Environment.TEST.name())) {
            return DeveloperService.Environment.TEST;
        }

        if(envName.equals(DeveloperService.Environment.SIM.name())) {
            return DeveloperService.Environment.SIM;
        }

        if(envName.equals(DeveloperService.Environment.STUB.name())) {
            return DeveloperService.Environment.STUB;
        }

        return DeveloperService.Environment.ONLINE;
    }
}
