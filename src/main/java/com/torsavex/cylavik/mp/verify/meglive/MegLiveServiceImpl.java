/*
 * Exposes the face liveness flow as the auto-registered MegLiveService, reached through a lazily
 * created singleton. startFaceLive builds a new MegLiveManager for the given activity and starts
 * the flow. The other methods use the most recently built manager, and until startFaceLive has run
 * they do nothing or return false. startFaceVerify sends a cancel request, isFaceVerified checks a
 * live type, and startLiveCheck records a tracking event. Lifecycle callbacks are handed to
 * ServiceDefaults.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import android.content.res.Configuration;
import com.torsavex.galaxy.common.base.ServiceDefaults;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.cylavik.mp.api.MegLiveService;

@Target
@AutoRegister
public class MegLiveServiceImpl implements MegLiveService {
    /**
     * This manager is replaced on every startFaceLive call and stays null until the first one.
     */
    private MegLiveManager megLiveManager;

    //@formatter:off
    private static final Singleton<MegLiveServiceImpl> singleton = new Singleton<MegLiveServiceImpl>() {
        @Override
        protected MegLiveServiceImpl create() { return new MegLiveServiceImpl(); }
    };
    @Instance
    public static MegLiveServiceImpl getInstance() { return singleton.get(); }
    //@formatter:on

    @Override
    public void startFaceLive(FragmentActivity activity, String trackingNo, String liveType,
                              String bizId, String verifyId, MegLiveCallback callback) {
        // A new manager is made on each call, so later calls act on the latest activity.
        megLiveManager = new MegLiveManager(activity);
        megLiveManager.startMegLive(trackingNo, liveType, bizId, verifyId, callback);
    }

    @Override
    public void startFaceVerify(FragmentActivity activity, String token, String bizId, String verifyId) {
        // Without a started flow there is nothing to cancel, so the call is silently ignored.
        if (megLiveManager == null) {
            return;
        }
        megLiveManager.cancelMegLive(token, bizId, verifyId);
    }

    @Override
    public boolean isFaceVerified(String liveType) {
        if (megLiveManager == null) {
            return false;
        }
        return megLiveManager.isMegLiveType(liveType);
    }

    @Override
    public void startLiveCheck(String token, String bizId, String verifyId, int stageCode, int gzCode, String gzMsg) {
        if (megLiveManager == null) {
            return;
        }
        megLiveManager.trackEvent(token, bizId, verifyId, stageCode, gzCode, gzMsg);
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
