/*
 * Forwards a report that an RN component could not find its native view, exposed as
 * notFoundRNView. checkParams accepts any non-null parameter map. execute reads the bundle,
 * component and view names and the root view tag, and passes all four to GRNPageHandlerManager.
 */
package com.torsavex.awesome.grn.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.manager.GRNPageHandlerManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 当前RN组件没有找到原生组件
 */
public class NotFoundRNViewApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        // Only the map's presence is checked here; the individual keys are not checked.
        return params != null;
    }

    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        return new com.torsavex.awesome.grn.api.common.NotFoundRNViewApi();
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        // Reads from parameters without a null check, so it relies on checkParams having rejected
        // a null map first.
        String bundleName = parameters.getString("bundleName");
        String componentName = parameters.getString("componentName");
        String viewName = parameters.getString("viewName");
        // rootViewTag is read with getInt, so the caller must send it as a number.
        int rootViewTag = parameters.getInt("rootViewTag");
        //交由GRNPageHandlerManager统一处理
        GRNPageHandlerManager.getInstance().notifyNotFoundRNView(bundleName, componentName, viewName, rootViewTag);
    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "notFoundRNView";
    }
}
