/*
 * Registers the home grid navigation piece under "/home/gridNavigation" and backs it with a
 * GoldFixedView. render creates the view, binds the params to it and then hands it to onView. The
 * host's later callbacks pass the view back, and each one forwards only when that view is non-null
 * and a GoldFixedView.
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

@Route(path = "/home/gridNavigation")
public class GridNavigationViewImpl extends IPieceView {
    @Override
    public void handleRoute(String targetRouter, String routerExtra, Map<String, String> routerParams) {

    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> onRequestRouter, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> onView) {
        GoldFixedView view = new GoldFixedView(context);
        view.bind(context, params, onView);
        onView.invoke(view);
    }

    @Override
    public void onAction(@Nullable View view, @NonNull String action, @Nullable Map<String, Object> actionParams) {
        // Host actions reach the view through onThemeChanged, after the parent handling has run.
        super.onAction(view, action, actionParams);
        if (view == null) {
            return;
        }
        if (view instanceof GoldFixedView) {
            GoldFixedView reBuyCarRecommendView = (GoldFixedView) view;
            reBuyCarRecommendView.onThemeChanged(action, actionParams);
        }
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long pageVisibleDuration) {
        if (view == null) {
            return;
        }
        if (view instanceof GoldFixedView) {
            GoldFixedView reBuyCarRecommendView = (GoldFixedView) view;
            // Position, params, visibility and page visible duration are forwarded unchanged to
            // onExposure.
            reBuyCarRecommendView.onExposure(view, position, params, visible, pageVisibleDuration);
        }
    }


    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.7F;
    }

    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> params) {
        // The click answer is refresh's result; a null view or any other view type gives false
        // without touching any data.
        if (view == null) {
            return false;
        }
        if (view instanceof GoldFixedView) {
            GoldFixedView goldFixedView = (GoldFixedView) view;
            return goldFixedView.refresh(view, params);
        }
        return false;
    }
}
