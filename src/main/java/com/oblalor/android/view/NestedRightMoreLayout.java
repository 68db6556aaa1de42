package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the home recommendation row: holds the horizontally scrolled list and the "more"
 * area on its right.
 */
public class NestedRightMoreLayout extends FrameLayout {

    public NestedRightMoreLayout(Context context) {
        super(context);
    }

    public NestedRightMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRightMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
