/*
 * Registers the "/home/gridPageSingle" piece, which renders a GoldPagerFixedView in Style.TB. It
 * has the same callback flow as GridPageDiffViewImpl and differs only in that style constant.
 * render loads the params with loadWithCallback before handing the view to onView. Later host
 * callbacks forward to the view only when it is a non-null GoldPagerFixedView.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylavik.home.IPieceView;
import com.cylavik.home.view.gold.GoldPagerFixedView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/gridPageSingle")
public class GridPageSingleViewImpl extends IPieceView {
    @Override
    public void handleRoute(String targetRouter, String routerExtra, Map<String, String> routerParams) {

    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> onRequestRouter, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> onView) {
        // The style is fixed when the view is constructed, so every view rendered for this path
        // uses Style.TB whatever the params hold.
        GoldPagerFixedView view = new GoldPagerFixedView(context, GoldPagerFixedView.Style.TB);
        view.loadWithCallback(context, params, onView);
        onView.invoke(view);
    }

    @Override
    public void onAction(@Nullable View view, @NonNull String action, @Nullable Map<String, Object> actionParams) {
        // Host actions go to onHostEvent after the parent handling runs.
        super.onAction(view, action, actionParams);
        if (view == null) {
            return;
        }
        if (view instanceof GoldPagerFixedView) {
            GoldPagerFixedView goldPagerView = (GoldPagerFixedView) view;
            goldPagerView.onHostEvent(action, actionParams);
        }
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long pageVisibleDuration) {
        if (view == null) {
            return;
        }
        if (view instanceof GoldPagerFixedView) {
            GoldPagerFixedView goldPagerView = (GoldPagerFixedView) view;
            goldPagerView.onVisibilityChanged(view, position, params, visible, pageVisibleDuration);
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.7F;
    }


    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> params) {
        // Passes the new params to bindViewData on the existing view and returns its result; a
        // null view or any other view type gives false.
        if (view == null) {
            return false;
        }
        if (view instanceof GoldPagerFixedView) {
            GoldPagerFixedView goldPagerView = (GoldPagerFixedView) view;
            return goldPagerView.bindViewData(view, params);
        }
        return false;
    }
}
