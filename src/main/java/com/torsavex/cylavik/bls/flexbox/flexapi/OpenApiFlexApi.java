/*
 * Pairs the key "OpenApi" with the OpenapiFelxApiImpl class object; that class's static methods
 * open native pages from a URL.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.OpenapiFelxApiImpl;

/**
 * 路由接口
 *
 */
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
