/*
 * Registers the user order floor under the /home/order route and connects the host's piece
 * callbacks to a UserOrderView. render and onVisibilityChanged call the base implementation first;
 * render then builds and binds a new view and returns it through the callback, while visibility
 * changes go to trackExposure only for a UserOrderView target.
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

@Route(path = "/home/order")
public class UserOrderImpl extends IPieceView {
    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> type, @Nullable Map<String, Object> extraData, @NonNull Function1<? super View, Unit> callback) {
        super.render(context, type, extraData, callback);
        UserOrderView view = new UserOrderView(context);
        view.bind(context, extraData, callback);
        callback.invoke(view);
    }

    @Override
    public void onVisibilityChanged(@Nullable View targetView, int appearCount, @Nullable Map<String, Object> extraInfo,
                                    boolean isVisible, long stayTime) {
        // The base handler runs even when the target is null or of another type.
        super.onVisibilityChanged(targetView, appearCount, extraInfo, isVisible, stayTime);
        if (targetView == null) {
            return;
        }
        if (targetView instanceof UserOrderView) {
            ((UserOrderView) targetView).trackExposure(targetView, appearCount, extraInfo, isVisible, stayTime);
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Reports 0.7 as this piece's visible ratio.
        return 0.7f;
    }

    /**
     * Returns whatever bindToView reports for a UserOrderView target, and false for anything else.
     */
    @Override
    public boolean shouldHandleClick(@Nullable View targetView, @Nullable Map<String, Object> data) {
        if (targetView == null) {
            return false;
        }
        if (targetView instanceof UserOrderView) {
            return ((UserOrderView) targetView).bindToView(targetView, data);
        }
        return false;
    }

    @Override
    public void handleRoute(String eventKey, String eventDesc, Map<String, String> data) {

    }
}
