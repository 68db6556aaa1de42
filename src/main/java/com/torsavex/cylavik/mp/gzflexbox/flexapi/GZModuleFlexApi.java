/*
 * Binds the bridge key "GZModule" to a GZModuleFlexApiImpl instance given at construction, so that
 * module's key, callbacks, tracking maps and margins stay with it.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.GZModuleFlexApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class GZModuleFlexApi implements GZFlexBaseApi {
    private GZModuleFlexApiImpl mImpl;

    public GZModuleFlexApi(GZModuleFlexApiImpl impl) {
        mImpl = impl;
    }

    @Override
    public String getApiKey() {
        return "GZModule";
    }

    @Override
    public Object getApiObject() {
        return mImpl;
    }

}
