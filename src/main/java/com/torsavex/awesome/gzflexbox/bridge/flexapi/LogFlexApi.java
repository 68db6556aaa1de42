/*
 * Maps the key "Logger", which differs from the class name, to the LogUtil class object, whose
 * static showLog writes debug logs.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.LogUtil;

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
