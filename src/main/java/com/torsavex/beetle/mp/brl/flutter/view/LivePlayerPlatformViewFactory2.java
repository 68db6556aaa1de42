/*
 * Creates LivePlayerPlatformView2 instances from creation params decoded with
 * StandardMessageCodec, handing each one the same layout map given at construction.
 */
package com.torsavex.beetle.mp.brl.flutter.view;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class LivePlayerPlatformViewFactory2 extends PlatformViewFactory {

    /**
     * The map is held by reference, so layouts added to it after construction are visible to later
     * create calls.
     */
    private Map<Integer, AutoFitTextureFrameLayout> layouts;

    public LivePlayerPlatformViewFactory2(Map<Integer, AutoFitTextureFrameLayout> layouts) {
        super(StandardMessageCodec.INSTANCE);

        this.layouts = layouts;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // The creation params are expected to be a map; any other type fails this cast.
        final Map<String, Object> creationParams = (Map<String, Object>) args;
        return new LivePlayerPlatformView2(context, viewId, creationParams, layouts);
    }
}
