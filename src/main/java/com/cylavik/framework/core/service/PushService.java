package com.cylavik.framework.core.service;

import android.app.NotificationManager;
import android.content.Context;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;

/**
 * Push registration of the app: started once, then bound to and unbound from the signed-in user.
 */
public interface PushService extends Service, common.base.Service {

    /**
     * Starts the push SDK.
     */
    void initPush();

    /**
     * Binds the device's push registration to the signed-in user.
     */
    void registerUser();

    /**
     * Reports the current push registration to the server.
     */
    void reportRegistration();

    /**
     * Unbinds the user, e.g. after logout.
     */
    void unregisterUser();

    void setPushListener();

    /**
     * Starts push: initializes the SDK with the current user.
     */
    default void start() {
        initPush();
    }

    /**
     * Detaches the signed-out user from push, same as unregisterUser.
     */
    default void unbindUser() {
        unregisterUser();
    }

    /**
     * The user turned the app's notifications off in the system settings: the push registration
     * is reported again so the push side knows.
     */
    default void onNotificationDisabled() {
        reportRegistration();
    }

    /**
     * Removes the app's notifications from the status bar.
     */
    default void clearPush() {
        NotificationManager manager = (NotificationManager) Common.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
