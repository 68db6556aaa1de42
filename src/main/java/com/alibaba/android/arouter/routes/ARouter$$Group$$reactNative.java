/*
 * Registers the reactNative group in the router's map: three fragment routes that navigation
 * creates and returns, and one activity route it starts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.beetle.mp.brl.rn.biz.GzTabNormalReactFragment;
import com.torsavex.beetle.mp.brl.rn.biz.RNDialogFragment;
import com.torsavex.beetle.mp.brl.rn.biz.RNDragAbleDialogFragment;
import com.torsavex.beetle.mp.brl.rn.biz.ReactNativeFragmentActivity;

import java.util.Map;

/**
 * Route table for the "reactNative" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$reactNative implements IRouteGroup {
    /**
     * Only /reactNative/normalPage is an ACTIVITY; a caller that navigates to the dialog or tab
     * paths receives a fragment object and must show or attach it itself, since the router does
     * not display fragments.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/reactNative/dialogPage",
                RouteMeta.build(RouteType.FRAGMENT, RNDialogFragment.class, "/reactNative/dialogPage", "reactNative", null, -1, Integer.MIN_VALUE));
        // The nested path dragAble/dialogFragment is one key, and its case must match exactly.
        map.put("/reactNative/dragAble/dialogFragment",
                RouteMeta.build(RouteType.FRAGMENT, RNDragAbleDialogFragment.class, "/reactNative/dragAble/dialogFragment", "reactNative", null, -1, Integer.MIN_VALUE));
        map.put("/reactNative/normalPage",
                RouteMeta.build(RouteType.ACTIVITY, ReactNativeFragmentActivity.class, "/reactNative/normalPage", "reactNative", null, -1, Integer.MIN_VALUE));
        map.put("/reactNative/tabPage",
                RouteMeta.build(RouteType.FRAGMENT, GzTabNormalReactFragment.class, "/reactNative/tabPage", "reactNative", null, -1, Integer.MIN_VALUE));
    }
}
