/*
 * Binds the bridge key "DialogService" to the DialogServiceFlexApiImpl class object rather than an
 * instance, so no per-dialog state is carried.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.DialogServiceFlexApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class DialogServiceFlexApi implements GZFlexBaseApi{
    @Override
    public String getApiKey() {
        return "DialogService";
    }

    @Override
    public Object getApiObject() {
        return DialogServiceFlexApiImpl.class;
    }
}
