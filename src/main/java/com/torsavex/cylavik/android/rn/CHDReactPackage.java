/*
 * Registers this library's two native modules, one for events and one for API routing, with React
 * Native, and contributes no view managers.
 */
package com.torsavex.cylavik.android.rn;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CHDReactPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CHDNativeEventModule(reactContext));
        // Each call builds a fresh API module, which reruns ServiceLoader discovery and creates
        // new handler instances for this context.
        modules.add(new CHDNativeApiModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
