/*
 * Pairs the key "GZUtil", which differs from the class name, with the GZFlexApiImpl class object;
 * every method of that class is static.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZFlexApiImpl;

/**
 * 公共接口
 *
 */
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
