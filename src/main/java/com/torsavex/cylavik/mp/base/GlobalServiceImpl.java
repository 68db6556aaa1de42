/*
 * Keeps one process-wide GlobalConfig behind the GlobalService interface. Callers reach the single
 * instance through getInstance, store the config with setGlobalConfig and read it back with
 * getGlobalConfig. The three lifecycle callbacks do no work here and pass themselves on to
 * ServiceDefaults.
 */
package com.torsavex.cylavik.mp.base;

import android.content.res.Configuration;

import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.GlobalService;

/**
 * Holds the SDK's global config (app id, environment) for the galaxy layer, as
 * bls.common.GlobalServiceImpl holds it for this version's layer; the start sets it.
 */
public class GlobalServiceImpl implements GlobalService {
    /**
     * create is the only caller of the private constructor, so every instance comes from this
     * holder.
     */
    private static final Singleton<GlobalServiceImpl> instance = new Singleton<GlobalServiceImpl>() {
        @Override
        protected GlobalServiceImpl create() {
            return new GlobalServiceImpl();
        }
    };
    /**
     * Null until setGlobalConfig runs; the getter returns the reference last set, with no locking
     * and no copy made.
     */
    private GlobalConfig globalConfig;

    private GlobalServiceImpl() {
    }

    public static GlobalServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public void setGlobalConfig(GlobalConfig config) {
        this.globalConfig = config;
    }

    @Override
    public GlobalConfig getGlobalConfig() {
        return globalConfig;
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
