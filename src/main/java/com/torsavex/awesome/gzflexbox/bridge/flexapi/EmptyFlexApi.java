/*
 * Maps the key "EmptyUtil" to the EmptyUtil class object; getApiObject hands back the Class rather
 * than an instance.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.EmptyUtil;

public class EmptyFlexApi implements GZFlexBaseApi {


    @Override
    public String getApiKey() {
        return "EmptyUtil";
    }

    @Override
    public Object getApiObject() {
        return EmptyUtil.class;
    }
}
