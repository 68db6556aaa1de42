/*
 * Routed piece view that creates a MarketingModuleView, lets it load data from the params and
 * hands it to the host. Visibility changes and click checks are forwarded to that module view and
 * ignored for any other view type.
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

@Route(path = "/home/marketing")
public class MarketingViewImpl extends IPieceView {
    @Override
    public void handleRoute(String scheme, String host, Map<String, String> params) {
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> function1, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> function11) {
        MarketingModuleView marketingModuleView = new MarketingModuleView(context);
        // Loading also receives the render callback before the view is passed to the host.
        marketingModuleView.loadData(context, params, function11);
        function11.invoke(marketingModuleView);
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long duration) {
        if (view == null) return;
        if (view instanceof MarketingModuleView) {
            ((MarketingModuleView) view).onVisibilityChanged(view, position, params, visible, duration);
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Same 0.7 value as the mid-banner piece returns.
        return 0.7f;
    }

    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> params) {
        if (view == null) return false;
        if (view instanceof MarketingModuleView) {
            // The result is whatever updateView returns for these params; null or other views give
            // false.
            return ((MarketingModuleView) view).updateView(view, params);
        }
        return false;
    }

}
