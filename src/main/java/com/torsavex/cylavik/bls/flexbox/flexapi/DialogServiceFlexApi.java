/*
 * Supplies the key "DialogService" together with the DialogServiceFlexApiImpl class object; no
 * instance is created, and every method of that class is static.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.DialogServiceFlexApiImpl;

public class DialogServiceFlexApi implements GZFlexBaseApi {
    @Override
    public String getApiKey() {
        return "DialogService";
    }

    @Override
    public Object getApiObject() {
        return DialogServiceFlexApiImpl.class;
    }
}
