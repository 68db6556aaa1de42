/*
 * Writes margins into a view's existing layout params and then sets those params back on the view.
 * Every setter goes through one lookup that returns null for a missing view or non-margin params,
 * and the older names forward to the per-side setters.
 */
package com.oblalor.android.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Margin setters that the data-binding classes call for layout_margin* expressions. Values are
 * pixels (usually from @dimen); a view without margin layout params is left alone.
 */
public class MarginBindingAdapter {

    /**
     * Returns the view's own params object, not a copy, so each setter changes it in place. The
     * cast happens only after the instanceof check, so it cannot throw.
     */
    private static ViewGroup.MarginLayoutParams params(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return null;
        }
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public static void setMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = params(view);
        if (lp != null) {
            // Math.round rounds half up, so 7.5f becomes 8 and 7.4f becomes 7; all four sides get
            // the same value.
            int m = Math.round(margin);
            lp.setMargins(m, m, m, m);
            // The params are set back because changing their fields alone does not ask the view
            // for a new layout.
            view.setLayoutParams(lp);
        }
    }

    public static void setMarginLeft(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = params(view);
        if (lp != null) {
            lp.leftMargin = Math.round(margin);
            view.setLayoutParams(lp);
        }
    }

    public static void setMarginTop(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = params(view);
        if (lp != null) {
            lp.topMargin = Math.round(margin);
            view.setLayoutParams(lp);
        }
    }

    public static void setMarginRight(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = params(view);
        if (lp != null) {
            lp.rightMargin = Math.round(margin);
            view.setLayoutParams(lp);
        }
    }

    public static void setMarginBottom(View view, float margin) {
        ViewGroup.MarginLayoutParams lp = params(view);
        if (lp != null) {
            lp.bottomMargin = Math.round(margin);
            view.setLayoutParams(lp);
        }
    }

    /**
     * These alias names stay for binding expressions and only forward; there is no setRightMargin
     * alias.
     */
    public static void setLeftMargin(View view, float margin) {
        setMarginLeft(view, margin);
    }

    public static void setTopMargin(View view, float margin) {
        setMarginTop(view, margin);
    }

    public static void setBottomMargin(View view, float margin) {
        setMarginBottom(view, margin);
    }
}
