/*
 * Routed piece view that builds a MarketingAndVideoModuleView in render and forwards later host
 * callbacks to it. Each callback first checks that the given view is of that type, so null or
 * other views are ignored.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylavik.home.IPieceView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/marketingVideo")
public class MarketingAndVideoViewImpl extends IPieceView {

    @Override
    public void handleRoute(String scheme, String host, Map<String, String> params) {
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> function1, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> function11) {
        // The module view binds its data with the same callback it is later handed over through.
        MarketingAndVideoModuleView marketingAndVideoModuleView = new MarketingAndVideoModuleView(context);
        marketingAndVideoModuleView.bindView(context, params, function11);
        function11.invoke(marketingAndVideoModuleView);

    }

    @Override
    public void onAction(@Nullable View view, @NonNull String action, @Nullable Map<String, Object> params) {
        if (view == null) return;
        // Actions reach the module view through dispatchVideoSeedingAction together with their
        // params.
        if (view instanceof MarketingAndVideoModuleView) {
            ((MarketingAndVideoModuleView) view).dispatchVideoSeedingAction(action, params);
        }
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long duration) {
        if (view == null) return;
        if (view instanceof MarketingAndVideoModuleView) {
            ((MarketingAndVideoModuleView) view).onVisibilityChanged(view, position, params, visible, duration);
        }

    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Returns 0.5, lower than the 0.7 returned by the marketing and mid-banner pieces.
        return 0.5f;
    }

    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> params) {
        // The result comes from refreshIfAttached on the module view; null or other views give
        // false.
        if (view == null) return false;
        if (view instanceof MarketingAndVideoModuleView) {
            return ((MarketingAndVideoModuleView) view).refreshIfAttached(view, params);
        }
        return false;
    }

}
