/*
 * Plugs a GoldMindView into the home page's piece host under the ARouter path "/home/gridMind".
 * render builds the view from the params and hands it to onView. The host later passes that same
 * view back into onAction, onVisibilityChanged and shouldHandleClick. Each of those callbacks
 * forwards to the matching GoldMindView method only when the view is non-null and really is a
 * GoldMindView.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylavik.home.IPieceView;
import com.cylavik.home.view.mind.GoldMindView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/gridMind")
public class GoldMindViewImpl extends IPieceView {

    @Override
    public void handleRoute(String targetRouter, String routerExtra, Map<String, String> routerParams) {

    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> onRequestRouter, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> onView) {
        // The GoldMindView constructor also receives onView, and the next line passes the new view
        // to onView once more.
        GoldMindView goldMindView = new GoldMindView(context, params, onView);
        onView.invoke(goldMindView);
    }

    @Override
    public void onAction(@Nullable View view, @NonNull String action, @Nullable Map<String, Object> actionParams) {
        // The parent handling always runs first; a null view or a view of another type gets
        // nothing beyond it.
        super.onAction(view, action, actionParams);
        if (view == null) {
            return;
        }
        if (view instanceof GoldMindView) {
            GoldMindView reBuyCarRecommendView = (GoldMindView) view;
            reBuyCarRecommendView.onReport(action, actionParams);
        }
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long pageVisibleDuration) {
        if (view == null) {
            return;
        }
        if (view instanceof GoldMindView) {
            GoldMindView reBuyCarRecommendView = (GoldMindView) view;
            reBuyCarRecommendView.onExposureChanged(view, position, params, visible, pageVisibleDuration);
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.7F;
    }

    /**
     * The answer to the host is refreshData's result; a null view or any other view type gives
     * false.
     */
    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> params) {
        if (view == null) {
            return false;
        }
        if (view instanceof GoldMindView) {
            GoldMindView reBuyCarRecommendView = (GoldMindView) view;
            return reBuyCarRecommendView.refreshData(view, params);
        }
        return false;
    }
}
