/*
 * Bridges the web view cache component's tracker callback to WVReporter, logging the event id and
 * parameter map at debug level before reporting them.
 */
package com.oblalor.android.haoche_c.ui.html5.wvcache;

import android.util.Log;

import java.util.HashMap;

import tech.cylavik.component.wvcache.monitor.WVTracker;

public class WVTrackerImpl implements WVTracker {
    @Override
    public void track(String eventId, HashMap<String, String> params) {
        Log.d("WVTrackerImpl", "key=="+eventId+"=====map"+params.toString());
        new WVReporter().report(eventId, params);
    }
}
