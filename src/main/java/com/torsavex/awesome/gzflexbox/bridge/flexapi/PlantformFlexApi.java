/*
 * Maps the key "Platform" to the Platform class object, whose static checks report Android as true
 * and iOS as false.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.Platform;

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
