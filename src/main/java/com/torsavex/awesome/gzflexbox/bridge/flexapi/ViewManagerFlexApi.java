/*
 * Maps the key "ViewManager" to the ViewManager class object, whose static methods re-render a
 * view from new data and a template.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapi;

import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.ViewManager;

public class ViewManagerFlexApi implements GZFlexBaseApi {


    @Override
    public String getApiKey() {
        return "ViewManager";
    }

    @Override
    public Object getApiObject() {
        return ViewManager.class;
    }
}
