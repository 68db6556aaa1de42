/*
 * Binds the bridge key "GZFlexDialog" to a GZFlexDialogApiImpl instance supplied at construction,
 * unlike the class-based entries, so the popId and close callback set on it travel with it.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.GZFlexDialogApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class GZFlexDialogApi implements GZFlexBaseApi {

    private GZFlexDialogApiImpl mImpl;

    public GZFlexDialogApi(GZFlexDialogApiImpl impl) {
        mImpl = impl;
    }

    @Override
    public String getApiKey() {
        return "GZFlexDialog";
    }

    @Override
    public Object getApiObject() {
        return mImpl;
    }
}
