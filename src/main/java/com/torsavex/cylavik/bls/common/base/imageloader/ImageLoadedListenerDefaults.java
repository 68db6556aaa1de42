package com.torsavex.cylavik.bls.common.base.imageloader;

/**
 * Default behaviour of FrescoControllerListener.OnImageLoadedListener: a listener that does not
 * handle load cost or failure ignores them.
 */
public final class ImageLoadedListenerDefaults {

    private ImageLoadedListenerDefaults() {
    }

    public static void onLoadCost(FrescoControllerListener.OnImageLoadedListener listener, long costTime) {
    }

    public static void onLoadFailed(FrescoControllerListener.OnImageLoadedListener listener) {
    }
}
