/*
 * Auto-registered singleton that backs GlobalService. It keeps the GlobalConfig object handed to
 * it in memory and stores a boolean switch in shared preferences. The Service lifecycle hooks
 * defer to ServiceDefaults.
 */
package com.torsavex.cylavik.bls.common;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.GlobalService;

@Target
@AutoRegister
public class GlobalServiceImpl implements GlobalService {
    private static final Singleton<GlobalServiceImpl> instance = new Singleton<GlobalServiceImpl>() {
        @Override
        protected GlobalServiceImpl create() {
            return new GlobalServiceImpl();
        }
    };
    /**
     * Null until setGlobalConfig is called; kept only in memory, so it must be set again in each
     * process.
     */
    private GlobalConfig globalConfig;

    private GlobalServiceImpl() {
    }

    @Instance
    public static GlobalServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    @Override
    public void setGlobalConfig(GlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    @Override
    public void setDebugEnabled(boolean isOpen) {
        // Writes under the same preference key that isDebugEnabled reads, so the two must change
        // together.
        SharePreferenceManager.getInstance(
                Common.getInstance().getContext())
                .putBoolean3(
                        "sp_key_user_open_contacts",
                        isOpen
                );
    }

    @Override
    public boolean isDebugEnabled() {
        // Returns true when nothing has been stored, so the switch starts on until
        // setDebugEnabled(false) is called.
        return SharePreferenceManager.getInstance(
                Common.getInstance().getContext())
                .getBooleanWithDefault(
                        "sp_key_user_open_contacts",
                        true
                );
    }

    /**
     * Nothing to set up; returns this same instance.
     */
    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
