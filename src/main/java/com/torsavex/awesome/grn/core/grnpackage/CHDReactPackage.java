/*
 * Supplies React Native with two native modules, an event module and an API module, and no view
 * managers. The constructor copies the caller's options into a private map, and that map is passed
 * to the API module whenever createNativeModules runs.
 */
package com.torsavex.awesome.grn.core.grnpackage;

import androidx.annotation.NonNull;

import com.torsavex.awesome.grn.core.channel.CHDNativeApiModule;
import com.torsavex.awesome.grn.core.channel.CHDNativeEventModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CHDReactPackage implements ReactPackage {
    private Map<String, Object> options = new HashMap<>();

    public CHDReactPackage(Map<String, Object> options) {
        if (options != null) {
            // A null argument leaves the options empty; putAll copies the entries, so later
            // changes to the caller's map are not seen here.
            this.options.putAll(options);
        }
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CHDNativeEventModule(reactContext));
        modules.add(new CHDNativeApiModule(reactContext, options));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
