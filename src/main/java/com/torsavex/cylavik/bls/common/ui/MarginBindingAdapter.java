package com.torsavex.cylavik.bls.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

    /**
     * The same margin on the left and the right of the view.
     */
    public static void setViewMargin(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = margin;
            ((ViewGroup.MarginLayoutParams) lp).rightMargin = margin;
            view.setLayoutParams(lp);
        }
    }

    public static void setLinearLayoutMargin(LinearLayout view, int margin) {
        setViewMargin(view, margin);
    }
}
