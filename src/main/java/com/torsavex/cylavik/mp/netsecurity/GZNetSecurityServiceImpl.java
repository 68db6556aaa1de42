/*
 * Exposes the network-security feature through NetSecurityService. initSecurity delegates setup to
 * GZNetSecurityManager.initialize, getSecurityInterceptor supplies an OkHttp interceptor, and the
 * configuration and memory callbacks are forwarded unchanged to ServiceDefaults.
 */
package com.torsavex.cylavik.mp.netsecurity;

import android.content.res.Configuration;
import com.torsavex.galaxy.common.base.ServiceDefaults;

import android.app.Application;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.netsecurity.NetSecurityInterceptor;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.NetSecurityService;

import okhttp3.Interceptor;

@AutoRegister
@Target
public class GZNetSecurityServiceImpl implements NetSecurityService {
    /**
     * Holds one shared instance built by create, which is a plain no-argument construction of this
     * class.
     */
    private static final Singleton<GZNetSecurityServiceImpl> instanceHolder =
            new Singleton<GZNetSecurityServiceImpl>() {
                @Override
                protected GZNetSecurityServiceImpl create() {
                    return new GZNetSecurityServiceImpl();
                }
            };

    @Override
    public void initSecurity(Application application) {
        GZNetSecurityManager.initialize(application);
    }

    @Override
    public Interceptor getSecurityInterceptor() {
        // A new NetSecurityInterceptor is built on every call, so callers adding it to several
        // clients get separate objects.
        return new NetSecurityInterceptor();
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
