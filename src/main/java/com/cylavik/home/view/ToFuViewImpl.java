/*
 * Registers the ToFu floor under the /home/toFu route and adapts the host's piece callbacks to a
 * ToFuModuleView. render builds and binds a new view and hands it back through the view callback;
 * visibility changes and clicks are forwarded only when the target is a ToFuModuleView.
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

@Route(path = "/home/toFu")
public class ToFuViewImpl extends IPieceView {
    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> function, @Nullable Map<String, Object> extraData, @NonNull Function1<? super View, Unit> function1) {
        ToFuModuleView moduleView = new ToFuModuleView(context);
        moduleView.bind(context, extraData, function1);
        function1.invoke(moduleView);
    }

    @Override
    public void onVisibilityChanged(@Nullable View targetView, int appearCount, @Nullable Map<String, Object> extraInfo,
                                    boolean isVisible, long stayTime) {
        if (targetView == null) {
            return;
        }
        if (targetView instanceof ToFuModuleView) {
            ((ToFuModuleView) targetView).onPageVisible(targetView, appearCount, extraInfo, isVisible, stayTime);
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Reports 0.7 as this piece's visible ratio.
        return 0.7f;
    }

    /**
     * Forwards the click as a rebind with the given map and returns whether ToFuModuleView.refresh
     * accepted it; any other target returns false.
     */
    @Override
    public boolean shouldHandleClick(@Nullable View targetView, @Nullable Map<String, Object> data) {
        if (targetView == null) {
            return false;
        }
        if (targetView instanceof ToFuModuleView) {
            return ((ToFuModuleView) targetView).refresh(targetView, data);
        }
        return false;
    }

    @Override
    public void handleRoute(String eventKey, String eventDesc, Map<String, String> data) {

    }
}
