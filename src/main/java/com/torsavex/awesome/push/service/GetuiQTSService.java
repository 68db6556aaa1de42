/*
 * Overrides onStartCommand without calling the base class and returns START_NOT_STICKY, so the
 * system does not recreate the service after killing it.
 */
package com.torsavex.awesome.push.service;

import android.app.Service;
import android.content.Intent;

import com.valnozo.sdk.QtsBaseService;

public class GetuiQTSService extends QtsBaseService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

}
