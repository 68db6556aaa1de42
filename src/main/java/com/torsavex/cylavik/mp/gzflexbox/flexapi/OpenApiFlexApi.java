/*
 * Binds the bridge key "OpenApi" to the OpenapiFelxApiImpl class object, whose static methods open
 * pages by URL.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.OpenapiFelxApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class OpenApiFlexApi implements GZFlexBaseApi {
    @Override
    public String getApiKey() {
        return "OpenApi";
    }

    @Override
    public Object getApiObject() {
        return OpenapiFelxApiImpl.class;
    }
}
