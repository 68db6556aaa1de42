package com.torsavex.cylavik.bls.common.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Margin binding adapters; the side margins are the app's, the start margin is added here.
 */
public class MarginBindingAdapter extends com.oblalor.android.base.MarginBindingAdapter {

    public static void setMarginStart(View view, float margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMarginStart(Math.round(margin));
            view.setLayoutParams(lp);
        }
    }

    public static void setStartMargin(View view, float margin) {
        setMarginStart(view, margin);
    }

    /** Obfuscated name of setMargin. */
    public static void f(View view, float margin) {
        setMargin(view, margin);
    }
}
