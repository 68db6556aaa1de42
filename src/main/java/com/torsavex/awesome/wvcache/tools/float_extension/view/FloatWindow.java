/*
 * Holds BaseView, a bundle of package-visible settings for a floating window: context, view, size,
 * gravity, offsets, start position, animation and drag options, visibility and a state listener.
 * Its constructor is private, so only code inside FloatWindow can create one.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.view;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.wvcache.tools.float_extension.listener.ViewStateListener;

public class FloatWindow {

  public static class BaseView {
    Context context;
    private String tag = "default_float_window_tag";

    int xOffset, yOffset;

    /**
     * By default the window is anchored at the top start corner, and width and height below
     * default to WRAP_CONTENT.
     */
    int gravity = Gravity.START | Gravity.TOP;

    int startX;
    int startY;

    View view;

    int animStyle = 3;
    boolean draggable = true;
    long animDuration = 300;
    TimeInterpolator interpolator;
    boolean animating = false;

    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    boolean visible;
    ViewStateListener viewStateListener;

    private BaseView() {
    }
  }
}
