/*
 * Forwards both bind and start requests to the Getui GTServiceManager's onServiceCreate, passing
 * this service and the incoming intent.
 */
package com.torsavex.awesome.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.igexin.sdk.GTServiceManager;

public class GetuiWatchService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        GTServiceManager.getInstance().onServiceCreate(this, intent);
        // Binding hands back no IBinder, so the SDK call above is its only effect.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("GetuiWatchService", "GetuiWatchService onStartCommand");
        GTServiceManager.getInstance().onServiceCreate(this, intent);
        return Service.START_NOT_STICKY;
    }

}
