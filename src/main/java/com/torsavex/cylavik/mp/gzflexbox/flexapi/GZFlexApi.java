/*
 * Binds the bridge key "GZUtil" to the GZFlexApiImpl class object, whose static helpers need no
 * instance state.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.GZFlexApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class GZFlexApi implements GZFlexBaseApi {

    @Override
    public String getApiKey() {
        return "GZUtil";
    }

    @Override
    public Object getApiObject() {
        return GZFlexApiImpl.class;
    }
}
