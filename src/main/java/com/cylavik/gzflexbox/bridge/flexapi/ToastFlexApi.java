/*
 * Exposes the ToastUtil class object under the key "Toast", giving access to its static showToast
 * method.
 */
package com.cylavik.gzflexbox.bridge.flexapi;

import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;
import com.cylavik.gzflexbox.bridge.flexapimpl.ToastUtil;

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
