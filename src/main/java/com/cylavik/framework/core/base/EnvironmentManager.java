/*
 * Chooses the network environment (online, test, sim or stub) from a stored preference and
 * publishes it through the static EnvironmentConfig.environment, along with online and test flags.
 * The single instance is created on the first getInstance call, and its constructor loads the
 * preference, so DeviceInfoManager's context must be available by then. setEnvironment stores the
 * choice and updates the static at once, but the flags change only on the next reloadEnvironment.
 */
package com.cylavik.framework.core.base;

import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.galaxy.common.base.Singleton;
import com.cylavik.framework.core.preference.SharePreferenceManager;

/**
 * 环境配置类
 */
public class EnvironmentManager {

    /**
     * Creates the manager lazily, once, through the Singleton helper.
     */
    private static final Singleton<EnvironmentManager> instance = new Singleton<EnvironmentManager>() {
        @Override
        protected EnvironmentManager create() {
            return new EnvironmentManager();
        }
    };

    private boolean online = true;
    private boolean test = false;

    private EnvironmentManager() {
        reloadEnvironment();
    }

    /**
     * 读取持久化的域名环境
     */
    public void reloadEnvironment() {
        // Resets to online first, so an unrecognised or empty stored value leaves the app online.
        EnvironmentConfig.environment = EnvironmentConfig.Environment.ONLINE;
        online = true;
        test = false;
        // A missing key defaults to the ONLINE name, which leads to the online branch.
        String env = SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).getString(
                "sp_key_environment",
                EnvironmentConfig.Environment.ONLINE.toString()
        );
        if (!TextUtils.isEmpty(env)) {
            // Compares without case against the enum names; for example, a stored "test" selects
            // TEST and sets online false and test true.
            if (env.equalsIgnoreCase(EnvironmentConfig.Environment.TEST.toString())) {
                online = false;
                test = true;
                EnvironmentConfig.environment = EnvironmentConfig.Environment.TEST;
            } else if (env.equalsIgnoreCase(EnvironmentConfig.Environment.SIM.toString())) {
                EnvironmentConfig.environment = EnvironmentConfig.Environment.SIM;
                online = false;
                test = false;
            } else if (env.equalsIgnoreCase(EnvironmentConfig.Environment.STUB.toString())) {
                EnvironmentConfig.environment = EnvironmentConfig.Environment.STUB;
                online = false;
                test = false;
            }
        }
    }


    public void setEnvironment(EnvironmentConfig.Environment environment) {
        // Stores the enum's name under the same key that reloadEnvironment reads.
        SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putString(
                "sp_key_environment",
                environment.toString()
        );
        EnvironmentConfig.environment = environment;
    }

    public EnvironmentConfig.Environment getEnvironment() {
        // Reads the static directly, so a setEnvironment call shows here at once, even though
        // isOnline and isTest do not.
        return EnvironmentConfig.environment;
    }

    public boolean isOnline() {
        // Reflects the last reloadEnvironment call, not any later setEnvironment call.
        return online;
    }

    public boolean isTest() {
        return test;
    }

    public static EnvironmentManager getInstance() {
        return instance.get();
    }

}
