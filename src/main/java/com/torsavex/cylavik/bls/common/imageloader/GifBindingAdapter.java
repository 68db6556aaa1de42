/*
 * Starts a frame animation on a visible DraweeView: it finds a drawable by name, sets it on the
 * view and starts it as an AnimationDrawable.
 */
package com.torsavex.cylavik.bls.common.imageloader;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.DraweeView;

/**
 * Gif播放控制
 */
public class GifBindingAdapter {

    public static void playGifResource(DraweeView draweeView, String resName,boolean oneShot) {
        // Views that are gone, and empty names, return early without touching the view.
        if (View.GONE == draweeView.getVisibility()) {
            return;
        }

        if (TextUtils.isEmpty(resName)) {
            return;
        }


        // Resolves the name among the app's drawable resources; an unknown name resolves to 0.
        int resId = draweeView.getContext().getResources().getIdentifier(resName,"drawable",
                                                                         draweeView.getContext().getPackageName());
        draweeView.setImageResource(resId);
        // The named resource must be an animation-list drawable for this cast to succeed.
        AnimationDrawable animationDrawable = (AnimationDrawable) draweeView.getDrawable();
        animationDrawable.setOneShot(!oneShot);
        animationDrawable.start();
    }
}
