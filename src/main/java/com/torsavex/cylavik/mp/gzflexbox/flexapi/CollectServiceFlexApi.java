/*
 * Binds the bridge key "CollectService" to the CollectServiceFlexApiImpl class object rather than
 * an instance; every method on that class is static.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapi;

import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.CollectServiceFlexApiImpl;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;

public class CollectServiceFlexApi implements GZFlexBaseApi{
    @Override
    public String getApiKey() {
        return "CollectService";
    }

    @Override
    public Object getApiObject() {
        return CollectServiceFlexApiImpl.class;
    }

}
