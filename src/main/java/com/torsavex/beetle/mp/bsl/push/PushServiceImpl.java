/*
 * Implements IPushService as one shared instance over the push SDK's PushManager and
 * NotificationManager. Lifecycle callbacks are forwarded to ServiceDefaults. The push methods read
 * user ids from IUserService and the app id and debug flag from IGlobalService, then pass them to
 * PushManager. registerPush checks a stored user preference first, so a user who switched push off
 * is not registered.
 */
package com.torsavex.beetle.mp.bsl.push;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.push.NotificationManager;
import com.torsavex.awesome.push.PushManager;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

@AutoRegister
@Target
public class PushServiceImpl implements IPushService {

    /**
     * The constructor is private, so instances come only from this create through SINGLETON, and
     * getInstance returns that shared object.
     */
    private static final Singleton<PushServiceImpl> SINGLETON = new Singleton<PushServiceImpl>() {
        @Override
        protected PushServiceImpl create() {
            return new PushServiceImpl();
        }
    };

    @Instance
    public static PushServiceImpl getInstance() {
        return SINGLETON.get();
    }

    private PushServiceImpl() {
    }

    /**
     * Each lifecycle hook forwards to ServiceDefaults with this service and adds no behaviour of
     * its own.
     */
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
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }

    @Override
    public String getPushToken() {
        return PushManager.getInstance().getToken();
    }

    @Override
    public void openPushSettings() {
        NotificationManager.openNotificationSettings();
    }

    @Override
    public void registerPush() {
        // Registration is skipped only when the user turned push off. sp_key_user_open_push
        // defaults to true when never written, so a fresh install registers with its userId and
        // chdUserId.
        if (SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault("sp_key_user_open_push", true)) {
            PushManager.getInstance().registerAppUser(Common.getService(IUserService.class).getUserInfo().userId, Common.getService(IUserService.class).getUserInfo().chdUserId);
        }
    }

    @Override
    public void unregisterPush() {
        IGlobalService.GlobalConfig globalConfig = Common.getService(IGlobalService.class).getGlobalConfig();
        PushManager.getInstance().init(Common.getInstance().getContext(),
                globalConfig.isDebug(), globalConfig.getAppId(), new GPushListener(),
                Common.getService(IUserService.class).getUserInfo().userId, Common.getService(IUserService.class).getUserInfo().chdUserId);
    }

    @Override
    public void clearPushBadge() {
        PushManager.getInstance().clearBadge(Common.getInstance().getContext());
    }

    @Override
    public void showPushPermissionDialog() {
        PushManager.getInstance().setUserId("");
        PushManager.getInstance().setChdUserId("");
    }

    @Override
    public boolean isPushEnabled() {
        return PushManager.getInstance().isPushEnabled();
    }

    @Override
    public void requestPushToken() {
        PushManager.getInstance().appId = Common.getService(IGlobalService.class).getGlobalConfig().getAppId();
        PushManager.getInstance().setListener(new GPushListener());
    }

    @Override
    public Service initialize() {
        // Returns itself, so the initialized service is the same shared instance.
        return this;
    }
}
