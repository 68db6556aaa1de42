/*
 * Unlike the entries that return a class, this returns under "GZFlexDialog" the
 * GZFlexDialogApiImpl instance handed to the constructor, so the popId and callback the caller
 * sets stay on that object.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZFlexDialogApiImpl;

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
