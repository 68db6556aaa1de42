package com.oblalor.android.component.imageloader;

import com.facebook.drawee.view.DraweeView;

/**
 * Plays a frame animation drawable, given by its resource name, on a DraweeView; the third
 * argument keeps it looping. See com.torsavex.cylavik.bls.common.imageloader.GifBindingAdapter.
 */
public class GifBindingAdapter extends com.torsavex.cylavik.bls.common.imageloader.GifBindingAdapter {

    public static void loadGif(DraweeView draweeView, String resName, boolean loop) {
        playGifResource(draweeView, resName, loop);
    }

    public static void playGif(DraweeView draweeView, String resName, boolean loop) {
        playGifResource(draweeView, resName, loop);
    }

    public static void loadLocalGif(DraweeView draweeView, String resName, boolean loop) {
        playGifResource(draweeView, resName, loop);
    }
}
