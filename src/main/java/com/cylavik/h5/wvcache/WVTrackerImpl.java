/*
 * Logs each cache-monitor event, then forwards its key and map to a new WVReporter.
 */
package com.cylavik.h5.wvcache;

import android.util.Log;

import java.util.HashMap;

import tech.cylavik.component.wvcache.monitor.WVTracker;

public class WVTrackerImpl implements WVTracker {

    @Override
    public void track(String key, HashMap<String, String> map) {
        // map.toString() throws on a null map before anything is reported.
        Log.d("WVTrackerImpl", "key==" + key + "=====map" + map.toString());
        new WVReporter().report(key, map);
    }

}
