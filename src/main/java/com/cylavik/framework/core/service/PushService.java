package com.cylavik.framework.core.service;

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
}
