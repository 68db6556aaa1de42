/*
 * Maps the key "Toast" to the ToastUtil class object, returned as a Class so callers invoke its
 * static showToast.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.ToastUtil;

public class ToastFlexApi implements GZFlexBaseApi {


    @Override
    public String getApiKey() {
        return "Toast";
    }

    @Override
    public Object getApiObject() {
        return ToastUtil.class;
    }
}
