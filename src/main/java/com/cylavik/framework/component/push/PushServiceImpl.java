/*
 * A lazily created singleton that maps the app's PushService calls onto the push library's
 * PushManager. initPush configures the manager with the app id, the environment, a new
 * CustomPushReceiver and the current user ids. registerUser binds the user only when both the
 * stored opt-in and the system notification permission allow it. unregisterUser clears both ids,
 * and the memory and configuration callbacks do nothing.
 */
package com.cylavik.framework.component.push;

import android.content.res.Configuration;

import com.torsavex.awesome.push.PushManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.PushService;

public class PushServiceImpl implements PushService {

    /**
     * The holder calls create to build the instance; getInstance and getSharedInstance both read
     * this same holder.
     */
    private static final Singleton<PushServiceImpl> instanceHolder = new Singleton<PushServiceImpl>() {

        @Override
        protected PushServiceImpl create() {
            return createInstance();
        }

        protected PushServiceImpl createInstance() {
            return new PushServiceImpl();
        }
    };

    public static PushServiceImpl getInstance() {
        return instanceHolder.get();
    }

    public PushServiceImpl getSharedInstance() {
        return instanceHolder.get();
    }

    /**
     * A private constructor, so instances come only from the holder.
     */
    private PushServiceImpl() {
    }

    @Override
    public void onTrimMemory(int level) {
    }


    @Override
    public void onLowMemory() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void initPush() {
        // The user ids are read from UserService when this runs, so the values passed are the ones
        // current at init.
        PushManager.getInstance().init(Common.getInstance().getAppContext(),
                GlobalConfig.pushAppId,
                GlobalConfig.pushEnv,
                new CustomPushReceiver(),
                Common.getInstance().getService(UserService.class).getUserInfo().userId,
                Common.getInstance().getService(UserService.class).getUserInfo().chdUserId);
    }

    @Override
    public void registerUser() {
        // The preference defaults to true, so a user who never changed it counts as opted in; both
        // checks must pass before registering.
        if (SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getBoolean(
                "sp_key_user_open_push", true) && NotifyPermissionInstance.isNotificationEnabled()) {
            PushManager.getInstance().registerAppUser(Common.getInstance().getService(UserService.class).getUserInfo().userId,
                    Common.getInstance().getService(UserService.class).getUserInfo().chdUserId);
        }
    }

    @Override
    public void reportRegistration() {
        PushManager.getInstance().reportRegistration(GlobalConfig.pushEnv, true);
    }

    @Override
    public void unregisterUser() {
        // Clears the user binding by setting both ids to empty strings.
        PushManager.getInstance().setChdUserId("");
        PushManager.getInstance().setUserId("");
    }

    @Override
    public void setPushListener() {
        // Installs a fresh CustomPushReceiver on each call.
        PushManager.getInstance().setListener(new CustomPushReceiver());
    }
}
