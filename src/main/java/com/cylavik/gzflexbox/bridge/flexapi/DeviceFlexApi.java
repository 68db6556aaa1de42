/*
 * Exposes the DeviceUtil class object under the key "DeviceUtil", so its static methods can be
 * reached through the bridge.
 */
package com.cylavik.gzflexbox.bridge.flexapi;

import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;
import com.cylavik.gzflexbox.bridge.flexapimpl.DeviceUtil;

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
