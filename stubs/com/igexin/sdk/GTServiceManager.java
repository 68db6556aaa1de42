// Stand-in for the Getui push SDK's GTServiceManager: it would wake the SDK's service from an
// app's own service. There is no push SDK here, so nothing is started.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;

public class GTServiceManager {

    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onServiceCreate(Service service, Intent intent) {
    }
}
