/*
 * Implements the developer service as a singleton whose answers all come from EnvironmentManager.
 * initialize resets the environment through initialize4 and returns the shared instance.
 * setEnvironment and getEnvironment pass straight through, and each boolean check returns one
 * EnvironmentManager predicate. The grant policy and lifecycle callbacks hand this object to
 * ServiceDefaults.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;

@AutoRegister
@Target
public class DeveloperServiceImpl implements IDeveloperService {

    /**
     * Because the constructor is private, this holder's create method is the only place an
     * instance is built.
     */
    private final static Singleton<DeveloperServiceImpl> sInstance = new Singleton<DeveloperServiceImpl>() {
        @Override
        protected DeveloperServiceImpl create() {
            return new DeveloperServiceImpl();
        }
    };

    @Instance
    public static DeveloperServiceImpl getInstance() {
        return sInstance.get();
    }

    private DeveloperServiceImpl() { }

    private void resetEnvironment() {
        EnvironmentManager.getInstance().initialize4();
    }

    @Override
    public boolean isDebugMode() {
        return EnvironmentManager.getInstance().isStage();
    }

    @Override
    public boolean isDebugAudioEnabled() {
        return EnvironmentManager.getInstance().isTest();
    }

    @NonNull
    @Override
    public Service initialize() {
        // The reset runs on every call, so calling initialize again runs initialize4 again.
        resetEnvironment();
        return getInstance();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void setEnvironment(Environment environment) {
        EnvironmentManager.getInstance().setEnvironment2(environment);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(DeveloperServiceImpl.this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public Environment getEnvironment() {
        return EnvironmentManager.getInstance().getEnvironment();
    }

    @Override
    public boolean isPageDebugEnabled() {
        return EnvironmentManager.getInstance().isOnline();
    }

    @Override
    public boolean isLogDebugEnabled() {
        return EnvironmentManager.getInstance().isPre();
    }
}
