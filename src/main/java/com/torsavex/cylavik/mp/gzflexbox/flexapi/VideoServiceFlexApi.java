/*
 * Binds the bridge key "VideoClickService" to the VideoServiceFlexApiImpl class object, whose
 * static methods wrap video clicks in events.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.VideoServiceFlexApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class VideoServiceFlexApi implements GZFlexBaseApi {
    @Override
    public String getApiKey() {
        return "VideoClickService";
    }

    @Override
    public Object getApiObject() {
        return VideoServiceFlexApiImpl.class;
    }
}
