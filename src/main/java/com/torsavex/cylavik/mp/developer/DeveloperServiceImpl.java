/*
 * Implements the developer service as a lazy singleton. Environment queries and changes go to
 * EnvironmentManager, and mock-location calls go to MockLocationManager. isDebugMode,
 * isMockEnabled and isLogEnabled each report one of that manager's sim, test and online flags.
 * getMockCity returns a cached default user agent, and the mock type is an int kept only in
 * memory. initialize reloads the stored environment before returning the singleton, and the
 * lifecycle callbacks are handed to ServiceDefaults.
 */
package com.torsavex.cylavik.mp.developer;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.DeveloperService;

@AutoRegister
@Target
public class DeveloperServiceImpl implements DeveloperService {

    /**
     * The constructor is private, so getInstance, which returns the instance this Singleton builds
     * through create, is the only way to obtain one.
     */
    private static final Singleton<DeveloperServiceImpl> singleton = new Singleton<DeveloperServiceImpl>() {
        @Override
        protected DeveloperServiceImpl create() {
            return new DeveloperServiceImpl();
        }
    };

    private MockLocationManager mockLocationManager;

    /**
     * Filled by the first getMockCity call that finds it empty; because the field is public, other
     * code can overwrite the cached value.
     */
    public String userAgent;
    /**
     * Starts at 0, is changed only through setMockType, and is not persisted.
     */
    private int mode;

    @Instance
    public static DeveloperServiceImpl getInstance() {
        return singleton.get();
    }

    private DeveloperServiceImpl() {
        mockLocationManager = MockLocationManager.getInstance();
    }

    @Override
    public boolean isDebugMode() {
        return EnvironmentManager.getInstance().isSim();
    }

    @Override
    public boolean isMockEnabled() {
        return EnvironmentManager.getInstance().isTest();
    }

    @Override
    public boolean isLogEnabled() {
        return EnvironmentManager.getInstance().isOnline();
    }

    @Override
    public Environment getEnvironment() {
        EnvironmentManager environmentManager = EnvironmentManager.getInstance();
        return environmentManager.getEnvironment();
    }

    @Override
    public void setEnvironment(Environment environment) {
        EnvironmentManager environmentManager = EnvironmentManager.getInstance();
        environmentManager.setEnvironment(environment);
    }

    @Override
    public String getMockCity() {
        // the user agent is not read on this device and system version
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == 29) {
            return "";
        }

        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }


        userAgent = loadDefaultUserAgent();
        return userAgent;
    }

    private static String loadDefaultUserAgent() {
        String userAgent;
        try {
            // If WebSettings throws, the JVM http.agent property is used, and it may be null; a
            // null or empty result is not treated as cached, so the lookup repeats on the next
            // getMockCity call.
            userAgent = WebSettings.getDefaultUserAgent(Common.getInstance().getContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        return userAgent;
    }

    @Override
    public int getMockType() {
        return mode;
    }

    @Override
    public void setMockType(int mode) {
        this.mode = mode;
    }

    @NonNull
    public Service initialize() {
        initEnvironment();
        return getInstance();
    }

    private void initEnvironment() {
        EnvironmentManager.getInstance().loadEnvironment();
    }

    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public MockLocation getMockLocation() {
        return mockLocationManager;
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
