// Stand-in for the Getui push SDK's PushManager: there is no push server here, so initialize
// registers nothing and no client id is ever assigned (getClientid answers null).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface logger;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void registerPushActivity(Context context, Class<?> activityClass) {
        log("registerPushActivity " + (activityClass == null ? null : activityClass.getName()));
    }

    public void initialize(Context context) {
        log("initialize: no push service in this build");
    }

    public String getClientid(Context context) {
        return null;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
