/*
 * Exposes the LogUtil class object under the key "Logger", so the key deliberately differs from
 * the class name.
 */
package com.cylavik.gzflexbox.bridge.flexapi;

import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;
import com.cylavik.gzflexbox.bridge.flexapimpl.LogUtil;

public class LogFlexApi implements GZFlexBaseApi {
    @Override
    public String getApiKey() {
        return "Logger";
    }

    @Override
    public Object getApiObject() {
        return LogUtil.class;
    }
}
