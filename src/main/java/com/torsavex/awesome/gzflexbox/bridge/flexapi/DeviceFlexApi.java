/*
 * Maps the key "DeviceUtil" to the DeviceUtil class object, not an instance, so callers get a
 * Class and reach its static methods.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.DeviceUtil;

public class DeviceFlexApi implements GZFlexBaseApi {


    @Override
    public String getApiKey() {
        return "DeviceUtil";
    }

    @Override
    public Object getApiObject() {
        return DeviceUtil.class;
    }
}
