/*
 * Picks the server environment the app talks to (online, pre, test or stage) and keeps it in
 * EnvironmentConfig.environment, a static field read elsewhere. The single instance runs
 * initialize4 when it is created: global config flags give a default, and a value saved under
 * "sp_key_environment" in shared preferences overrides it. initialize4 also sets four boolean
 * flags, exactly one of them true, which the isX getters report. setEnvironment2 saves a new
 * choice and updates EnvironmentConfig.environment. getEnvironment converts the current static
 * value to the developer service's own enum.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

class EnvironmentManager {
    private static final String TAG = "EnvironmentManager";

    /**
     * After initialize4 exactly one of these four flags is true; they change only there, not in
     * setEnvironment2.
     */
    private boolean online = true;
    private boolean pre = false;
    private boolean test = false;
    private boolean stage = false;

    /**
     * Holds the single instance; create() builds it, and the constructor runs initialize4.
     */
    private static final Singleton<EnvironmentManager> instance = new Singleton<EnvironmentManager>() {
        @Override
        protected EnvironmentManager create() {
            return new EnvironmentManager();
        }
    };

    private EnvironmentManager() {
        initialize4();
    }

    public static EnvironmentManager getInstance() {
        return instance.get();
    }

    public IDeveloperService.Environment getEnvironment() {
        // Reads the static config value, so the result reflects setEnvironment2 calls as well as
        // the value loaded at start.
        return toDeveloperEnvironment(EnvironmentConfig.environment);
    }

    /**
     * Maps between the two enums by constant name: null gives null, and any name other than TEST,
     * STAGE or PRE falls back to ONLINE.
     */
    private EnvironmentConfig.Environment toConfigEnvironment(IDeveloperService.Environment environment) {
        if (environment == null) {
            return null;
        }
        String envStr = environment.name();
        if (TextUtils.isEmpty(envStr)) {
            return null;
        }
        if (envStr.equals(EnvironmentConfig.Environment.TEST.name())) {
            return EnvironmentConfig.Environment.TEST;
        }

        if (envStr.equals(EnvironmentConfig.Environment.STAGE.name())) {
            return EnvironmentConfig.Environment.STAGE;
        }

        if (envStr.equals(EnvironmentConfig.Environment.PRE.name())) {
            return EnvironmentConfig.Environment.PRE;
        }

        return EnvironmentConfig.Environment.ONLINE;
    }

    /**
     * Same name mapping in the other direction; for example config PRE becomes developer PRE, and
     * any other name becomes ONLINE.
     */
    private IDeveloperService.Environment toDeveloperEnvironment(EnvironmentConfig.Environment environment) {
        if (environment == null) {
            return null;
        }
        String envStr = environment.name();
        if (TextUtils.isEmpty(envStr)) {
            return null;
        }
        if (envStr.equals(IDeveloperService.Environment.TEST.name())) {
            return IDeveloperService.Environment.TEST;
        }

        if (envStr.equals(IDeveloperService.Environment.STAGE.name())) {
            return IDeveloperService.Environment.STAGE;
        }

        if (envStr.equals(IDeveloperService.Environment.PRE.name())) {
            return IDeveloperService.Environment.PRE;
        }

        return IDeveloperService.Environment.ONLINE;
    }

    public void initialize4() {
        // The combination of these four global config checks decides the default below.
        boolean isTestChecked = Common.getService(IGlobalService.class).getGlobalConfig().isTestChecked();
        boolean isOnlineChecked = Common.getService(IGlobalService.class).getGlobalConfig().isOnlineChecked();
        boolean isPreChecked = Common.getService(IGlobalService.class).getGlobalConfig().isPreChecked();
        boolean isStageChecked = Common.getService(IGlobalService.class).getGlobalConfig().isStageChecked();
        // First guess: TEST when test is checked, otherwise ONLINE, with the flags set to match.
        // These values stand if the saved string is empty.
        EnvironmentConfig.environment = isTestChecked ? EnvironmentConfig.Environment.TEST : EnvironmentConfig.Environment.ONLINE;
        online = !isTestChecked;
        test = isTestChecked;
        String defaultEnvStr = EnvironmentConfig.Environment.ONLINE.toString();
        // Default precedence: test checked gives TEST, else online checked gives ONLINE, else PRE,
        // else STAGE, else ONLINE.
        if (isTestChecked || isOnlineChecked) {
            defaultEnvStr = isTestChecked ? EnvironmentConfig.Environment.TEST.toString()
                    : EnvironmentConfig.Environment.ONLINE.toString();
        } else {
            if (isPreChecked) {
                defaultEnvStr = EnvironmentConfig.Environment.PRE.toString();
            } else if (isStageChecked) {
                defaultEnvStr = EnvironmentConfig.Environment.STAGE.toString();
            }
        }
        // A value saved by setEnvironment2 replaces the default. With nothing saved the default
        // string is used; for example, only pre checked gives PRE.
        String curEnvironmentStr = SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext())
                .getStringWithDefault("sp_key_environment", defaultEnvStr);
        Log.e(TAG, "[initialize()] {curEnvironmentStr=" + curEnvironmentStr + "}");
        if (!TextUtils.isEmpty(curEnvironmentStr)) {
            // Matching ignores case; any non-empty string other than TEST, PRE or STAGE selects
            // ONLINE.
            if (curEnvironmentStr.equalsIgnoreCase(EnvironmentConfig.Environment.TEST.toString())) {
                EnvironmentConfig.environment = EnvironmentConfig.Environment.TEST;
                online = false;
                pre = false;
                test = true;
                stage = false;
            } else if (curEnvironmentStr.equalsIgnoreCase(EnvironmentConfig.Environment.PRE.toString())) {
                EnvironmentConfig.environment = EnvironmentConfig.Environment.PRE;
                online = false;
                pre = true;
                test = false;
                stage = false;
            } else if (curEnvironmentStr.equalsIgnoreCase(EnvironmentConfig.Environment.STAGE.toString())) {
                EnvironmentConfig.environment = EnvironmentConfig.Environment.STAGE;
                online = false;
                pre = false;
                test = false;
                stage = true;
            } else {
                EnvironmentConfig.environment = EnvironmentConfig.Environment.ONLINE;
                online = true;
                pre = false;
                test = false;
                stage = false;
            }
        }
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isPre() {
        return pre;
    }

    public boolean isTest() {
        return test;
    }

    public boolean isStage() {
        return stage;
    }

    /**
     * Saves the choice so the next initialize4 picks it up, and switches
     * EnvironmentConfig.environment at once; the isX flags are left as they were.
     */
    public void setEnvironment2(@NonNull IDeveloperService.Environment e) {
        Log.e(TAG, "[setEnvironment()] {environment=" + e + "}");
        SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putString3("sp_key_environment", e.toString());
        EnvironmentConfig.environment = toConfigEnvironment(e);
    }
}
