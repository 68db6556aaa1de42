/*
 * Exposes the liveness flow as an auto-registered IMegLiveService singleton that hands each call
 * to a MegLiveManager. The manager is created only in startMegLive. Until a flow has started, the
 * support check returns false and cancel, reportError and log do nothing. Each start replaces the
 * manager with one bound to the new activity. Lifecycle callbacks are forwarded to
 * ServiceDefaults.
 */
package com.torsavex.beetle.mp.cbl.face.meglive;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IMegLiveService;

@Target
@AutoRegister
public class MegLiveServiceImpl implements IMegLiveService {

    /**
     * 服务的名字，用于获取服务
     */
    public static final String NAME = "IMegLiveService";

    /**
     * Null until the first startMegLive. After that it holds the manager of the most recent start.
     */
    private MegLiveManager manager;
    /**
     * Single shared instance, built by create() through Singleton.
     */
    private static final Singleton<MegLiveServiceImpl> instance = new Singleton<MegLiveServiceImpl>() {
        @Override
        protected MegLiveServiceImpl create() {
            return new MegLiveServiceImpl();
        }
    };

    public static MegLiveServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public boolean isFaceVerifySupported(String faceVerifyType) {
        // Example: isFaceVerifySupported("meglive") returns false before any flow has started, and
        // true after one has.
        if (manager == null) {
            return false;
        }
        return manager.isLiveType(faceVerifyType);
    }

    public void startMegLive(FragmentActivity activity, String invokeId, String faceVerifyType, String bizId, String extraParams, @NonNull IMegLiveService.MegLiveCallback megLiveCallback) {
        manager = new MegLiveManager(activity);
        manager.doMegLive(invokeId, faceVerifyType, bizId, extraParams, megLiveCallback);
    }

    public void cancelMegLive(FragmentActivity activity, String invokeId, String bizId, String extraParams, IMegLiveService.SimpleResponseCallback callback) {
        // With no earlier start, the callback is never called.
        if (manager == null) {
            return;
        }
        manager.doMegLiveCancel(invokeId, bizId, extraParams, callback);
    }

    public void reportError(String invokeId, String bizId, String extraParams, int errorType, int errorNo, String message) {
        if (manager == null) {
            return;
        }
        manager.reportError(invokeId, bizId, extraParams, errorType, errorNo, message);
    }

    public void log(String message) {
        if (manager == null) {
            return;
        }
        manager.log(message);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        ServiceDefaults.onConfigurationChanged(this, config);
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
