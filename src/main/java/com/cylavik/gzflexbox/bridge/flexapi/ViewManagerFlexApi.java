/*
 * Exposes the ViewManager class object under the key "ViewManager", giving access to its static
 * view update methods.
 */
package com.cylavik.gzflexbox.bridge.flexapi;

import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;
import com.cylavik.gzflexbox.bridge.flexapimpl.ViewManager;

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
