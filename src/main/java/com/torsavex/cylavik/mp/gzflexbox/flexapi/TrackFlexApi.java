/*
 * Binds the bridge key "TrackService" to the TrackFlexApiImpl class object, whose static methods
 * report click tracking.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.TrackFlexApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class TrackFlexApi implements GZFlexBaseApi {
    @Override
    public String getApiKey() {
        return "TrackService";
    }

    @Override
    public Object getApiObject() {
        return TrackFlexApiImpl.class;
    }
}
