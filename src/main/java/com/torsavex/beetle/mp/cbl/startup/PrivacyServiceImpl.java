/*
 * Implements IPrivacyService as a single lazily created instance whose state lives in shared
 * preferences through SharePreferenceManager, using the application context from Common. It stores
 * two values: the privacy-policy URL and the consent flag, which isPrivacyAgreed and
 * setPrivacyAgreed read and write under the same key. The lifecycle callbacks are handed to
 * ServiceDefaults, and initialize does no setup of its own.
 */
package com.torsavex.beetle.mp.cbl.startup;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IPrivacyService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

@AutoRegister
@Target
public class PrivacyServiceImpl implements IPrivacyService {

    /**
     * The private constructor means instances come only from the singleton holder below.
     */
    private PrivacyServiceImpl() {
    }

    /**
     * create builds the object that singleton.get, and so getInstance, hands out.
     */
    private static final Singleton<PrivacyServiceImpl> singleton = new Singleton<PrivacyServiceImpl>() {
        @Override
        protected PrivacyServiceImpl create() {
            return new PrivacyServiceImpl();
        }
    };

    @Instance
    public static PrivacyServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // A fresh store has no value under this key, so the built-in default URL is returned until
        // something writes one.
        String url = SharePreferenceManager
                .getInstance(Common.getInstance().getContext())
                .getStringWithDefault("sp_key_privacy_url", "https://policy.example/privacy");
        return url;
    }

    @Override
    public boolean isPrivacyAgreed() {
        // Defaults to false when nothing is stored, so a fresh install reports consent as not given
        // until setPrivacyAgreed writes a value.
        return SharePreferenceManager
                .getInstance(Common.getInstance().getContext())
                .getBooleanWithDefault("sp_key_permission_guide", false);
    }

    @Override
    public void setPrivacyAgreed(boolean agreed) {
        // This writes the key that isPrivacyAgreed reads. Passing false after an earlier true
        // makes the service report that consent has not been given again.
        SharePreferenceManager
                .getInstance(Common.getInstance().getContext())
                .putBoolean("sp_key_permission_guide", agreed);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // Each lifecycle method below forwards to ServiceDefaults with this as the service.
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

    @Override
    public Service initialize() {
        // Returns the same instance without initialising any state, because all values are read
        // from preferences on each call.
        return this;
    }
}
