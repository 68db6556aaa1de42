/*
 * Supplies the GZFlexBaseApi key "CollectService" together with the CollectServiceFlexApiImpl
 * class object itself, not an instance; that class has only one member, and it is a static method.
 */
package com.torsavex.cylavik.bls.flexbox.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.CollectServiceFlexApiImpl;

/**
 * 收藏接口
 *
 */
public class CollectServiceFlexApi implements GZFlexBaseApi {
    @Override
    public String getApiKey() {
        return "CollectService";
    }

    @Override
    public Object getApiObject() {
        return CollectServiceFlexApiImpl.class;
    }
}
