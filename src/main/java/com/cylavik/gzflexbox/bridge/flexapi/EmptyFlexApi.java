/*
 * Exposes the EmptyUtil class object under the key "EmptyUtil"; EmptyUtil is imported from a
 * package other than the other providers use.
 */
package com.cylavik.gzflexbox.bridge.flexapi;

import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;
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
