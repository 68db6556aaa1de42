/*
 * Holds one process-wide global configuration and decides from it, or from the debug flag, whether
 * the global feature is on. getInstance and initialize both hand out the instance made by the
 * Singleton's create(). Callers store a config with setGlobalConfig, and isGlobalEnabled and
 * isConfigEnabled then read it. Lifecycle callbacks are passed straight to ServiceDefaults.
 */
package com.torsavex.beetle.mp.aol.global;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;

@AutoRegister
@Target
public class GlobalServiceImpl implements IGlobalService {

    private static final Singleton<GlobalServiceImpl> instance = new Singleton<GlobalServiceImpl>() {
        @Override
        protected GlobalServiceImpl create() {
            return new GlobalServiceImpl();
        }
    };

    /**
     * Stays null until setGlobalConfig is called, so getGlobalConfig can return null.
     */
    private GlobalConfig config;

    /**
     * Private, so instances come only from the Singleton's create().
     */
    private GlobalServiceImpl() {
        // nothing to do
    }

    @Instance
    public static GlobalServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public GlobalConfig getGlobalConfig() {
        return config;
    }

    @Override
    public void setGlobalConfig(GlobalConfig config) {
        this.config = config;
    }

    @Override
    public boolean isGlobalEnabled() {
        // When Common reports debug mode the result is true whatever the config says. Otherwise
        // the config alone decides.
        return Common.getInstance().isDebug() || isConfigEnabled();
    }

    public boolean isConfigEnabled() {
        // Only a page timeout of exactly 1 enables the feature. For example, a null config or a
        // timeout of 0 or 2 gives false.
        if (config != null && config.getPageTimeout() == 1) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Service initialize() {
        // Returns the same shared instance as getInstance rather than a new object.
        return getInstance();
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
