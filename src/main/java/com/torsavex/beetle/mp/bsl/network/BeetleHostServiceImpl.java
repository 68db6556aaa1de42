/*
 * An auto-registered singleton that holds the header and basic-parameter interceptors RequestUtils
 * reads through IHostService, plus a plugin list. Each setter replaces one stored reference, and
 * each getter returns null until its setter has run, which RequestUtils treats as a cue to build
 * its default maps. The lifecycle callbacks delegate to the shared defaults, and initialize does
 * no setup and returns this.
 */
package com.torsavex.beetle.mp.bsl.network;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IHostService;

import java.util.List;

@Target
@AutoRegister
public class BeetleHostServiceImpl implements IHostService {
    private static final Singleton<BeetleHostServiceImpl> instance = new Singleton<BeetleHostServiceImpl>() {
        @Override
        protected BeetleHostServiceImpl create() {
            return new BeetleHostServiceImpl();
        }
    };

    /**
     * Marked as the instance accessor for auto-registration; it returns the same lazily created
     * object each time.
     */
    @Instance
    public static BeetleHostServiceImpl getInstance() {
        return instance.get();
    }

    private NetworkHeaderInterceptorImpl headerInterceptor;
    private NetworkBasicInterceptorImpl basicInterceptor;
    /**
     * No method in this class assigns it, so getPlugins returns null.
     */
    private List<Object> extras;

    private BeetleHostServiceImpl() {
    }

    @Override
    public List<Object> getPlugins() {
        return extras;
    }

    @Override
    public void setBasicInterceptor(NetworkBasicInterceptorImpl basicInterceptor) {
        this.basicInterceptor = basicInterceptor;
    }

    @Override
    public NetworkHeaderInterceptorImpl getHeaderInterceptor() {
        return headerInterceptor;
    }

    @Override
    public NetworkBasicInterceptorImpl getBasicInterceptor() {
        return basicInterceptor;
    }

    @Override
    public void setHeaderInterceptor(NetworkHeaderInterceptorImpl headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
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

    @Override
    public Service initialize() {
        return this;
    }
}
