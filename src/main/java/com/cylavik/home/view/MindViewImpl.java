/*
 * Registers the mind floor under the router path /home/mind and adapts MindView to the IPieceView
 * callbacks. render builds a new MindView, binds the data and then hands the view to action.
 * Visibility and click callbacks forward to the view only when it is a MindView.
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

@Route(path = "/home/mind")
public class MindViewImpl extends IPieceView {

    @Override
    public void handleRoute(String bizchain, String rcp, Map<String, String> params) {

    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> iLoadImageListener, @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> action) {
        MindView mindView = new MindView(context);
        mindView.render(context, data, action);
        // The caller gets the view only after binding, so it already holds the floor's data.
        action.invoke(mindView);
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int aFloat, @Nullable Map<String, Object> map, boolean canTrack, long visibleDuration) {
        if (view == null) {
            return;
        }
        if (view instanceof MindView) {
            MindView mindView = (MindView) view;
            mindView.trackExposure(view, aFloat, map, canTrack, visibleDuration);
        }
    }

    @Override
    @Nullable
    public Float getVisibleRatio() {
        return 0.7f;
    }

    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> map) {
        if (view == null) {
            return false;
        }
        if (view instanceof MindView) {
            MindView mindView = (MindView) view;
            // Any non-null MindView rebinds the map and yields true; other views yield false.
            return mindView.refresh(view, map);
        }
        return false;
    }
}
