/*
 * Turns a Fresco image-loaded callback into a call on a Listener that carries an image index. Only
 * size changes are forwarded, as _internalCallbackOnFinalImageSet(imageIndex, width, height). Load
 * cost and load failure go to ImageLoadedListenerDefaults.
 */
package com.cylavik.home.generated.callback;

import com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener;
import com.torsavex.cylavik.bls.common.base.imageloader.ImageLoadedListenerDefaults;

public final class OnImageLoadedListener implements FrescoControllerListener.OnImageLoadedListener{
    final OnImageLoadedListener.Listener listener;
    /**
     * Passed back to the listener so that one Listener can tell several images apart.
     */
    final int imageIndex;
    public OnImageLoadedListener(OnImageLoadedListener.Listener listener, int imageIndex) {
        this.listener = listener;
        this.imageIndex = imageIndex;
    }
    @Override
    public void onLoadCost(long cost) {
        ImageLoadedListenerDefaults.onLoadCost(this, cost);
    }
    @Override
    public void onSizeChanged(int width, int height) {
        listener._internalCallbackOnFinalImageSet(imageIndex, width, height);
    }
    @Override
    public void onLoadFailed() {
        ImageLoadedListenerDefaults.onLoadFailed(this);
    }
    public interface Listener {
        void _internalCallbackOnFinalImageSet(int imageIndex, int width, int height);
    }
}
