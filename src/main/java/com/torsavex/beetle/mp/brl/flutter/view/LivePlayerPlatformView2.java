/*
 * Platform view that shows an already built AutoFitTextureFrameLayout, picked from a shared map by
 * the "managerId" creation parameter.
 */
package com.torsavex.beetle.mp.brl.flutter.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class LivePlayerPlatformView2 implements PlatformView {

    private Context context;

    private final FrameLayout layout;

    LivePlayerPlatformView2(Context context, int id, @NonNull Map<String, Object> args, Map<Integer, AutoFitTextureFrameLayout> layouts) {
        this.context = context;

        // The creation params must hold an integer managerId; if the map has no layout for that
        // id, getView returns null.
        int managerId = (int) args.get("managerId");
        AutoFitTextureFrameLayout layout1 = layouts.get(managerId);
        layout = layout1;
    }

    @Override
    public View getView() {
        return layout;
    }

    /**
     * Does nothing, so the layout stays in the shared map and keeps its player view.
     */
    @Override
    public void dispose() {

    }
}
