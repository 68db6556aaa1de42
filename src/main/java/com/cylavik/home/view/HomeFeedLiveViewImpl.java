/*
 * Registers the "/home/feedLive" piece, which shows a HomeFeedLiveView, and remembers the last
 * visibility the host reported. render applies that remembered state before binding, so a view
 * rebuilt while the page is visible may start playback during binding. onVisibilityChanged updates
 * the stored state and passes the exposure on to the view. shouldHandleClick rebinds the params
 * through bindData.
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

@Route(path = "/home/feedLive")
public class HomeFeedLiveViewImpl extends IPieceView {

    //跟随页面
    private Boolean visible = null;

    @Override
    public void handleRoute(String targetRouter, String routerExtra, Map<String, String> routerParams) {

    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> onRequestRouter, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> onView) {
        HomeFeedLiveView liveView = new HomeFeedLiveView(context);
        /**
         * 沿用最近一次记录的可见状态
         */
        liveView.setVisible(visible);
        liveView.bind(context, params, onView);
        onView.invoke(liveView);
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long pageVisibleDuration) {
        if (view == null) {
            return;
        }
        // Stored before the type check, so a view of any type updates the state given to the next
        // rendered view.
        this.visible = visible;
        if (view instanceof HomeFeedLiveView) {
            HomeFeedLiveView liveView = (HomeFeedLiveView) view;
            liveView.onExposed(view, position, params, visible, pageVisibleDuration);
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.5F;
    }

    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> params) {
        if (view == null) {
            return false;
        }
        if (view instanceof HomeFeedLiveView) {
            HomeFeedLiveView liveView = (HomeFeedLiveView) view;
            return liveView.bindData(view, params);
        }
        return false;
    }
}
