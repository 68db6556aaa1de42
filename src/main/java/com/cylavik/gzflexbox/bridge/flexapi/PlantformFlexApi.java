/*
 * Exposes the Platform class object under the key "Platform", giving access to its static platform
 * checks.
 */
package com.cylavik.gzflexbox.bridge.flexapi;

import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;
import com.cylavik.gzflexbox.bridge.flexapimpl.Platform;

public class PlantformFlexApi implements GZFlexBaseApi {
    @Override
    public String getApiKey() {
        return "Platform";
    }

    @Override
    public Object getApiObject() {
        return Platform.class;
    }
}
