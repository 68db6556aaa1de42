/*
 * Supplies the push notification service as one shared instance. initialize does no setup and
 * returns that instance, and every other override hands off to ServiceDefaults with the instance
 * itself as the target.
 */
package com.torsavex.beetle.mp.bsl.push.notification;

import android.content.res.Configuration;

import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IPushNotificationService;

/**
 * The push notification service registered with Common; it holds no state of its own.
 */
public class PushNotificationServiceImpl implements IPushNotificationService {

    /**
     * getInstance goes through this holder, which builds the instance with create. Because the
     * constructor is private, no other instance can be made outside this class.
     */
    private static final Singleton<PushNotificationServiceImpl> singleton = new Singleton<PushNotificationServiceImpl>() {
        @Override
        protected PushNotificationServiceImpl create() {
            return new PushNotificationServiceImpl();
        }
    };

    private PushNotificationServiceImpl() {
    }

    public static PushNotificationServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Service initialize() {
        // Returns this same instance, so callers that chain on initialize keep using the
        // singleton.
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
