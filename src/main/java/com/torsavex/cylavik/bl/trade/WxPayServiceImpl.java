/*
 * A lazily created singleton that implements WxPayService and supplies the app id. getInstance,
 * getSingleton and initialize all return the one instance created by the Singleton holder. Each
 * lifecycle callback is handed to ServiceDefaults along with this service.
 */
package com.torsavex.cylavik.bl.trade;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.cylavik.bls.api.WxPayService;

public class WxPayServiceImpl implements WxPayService {
    private static final Singleton<WxPayServiceImpl> instance = new Singleton<WxPayServiceImpl>() {
        @Override
        protected WxPayServiceImpl create() {
            return new WxPayServiceImpl();
        }
    };

    public static WxPayServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * The constructor is private, so the only instance is the one built in the Singleton holder's
     * create().
     */
    private WxPayServiceImpl() {
    }

    @Override
    public String getAppId() {
        // The returned app id is a fixed literal, so callers get the same string on every call.
        return "YOUR_WECHAT_APP_ID";
    }

    public WxPayServiceImpl getSingleton() {
        return instance.get();
    }

    @Override
    public Service initialize() {
        return instance.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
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
