package com.oblalor.android.view.common;

import android.content.Context;
import android.util.AttributeSet;

import common.mvvm.view.widget.EmptyView;

/**
 * The empty/error view of the old app package's lists.
 */
public class CustomEmptyView extends EmptyView {

    public CustomEmptyView(Context context) {
        super(context);
    }

    public CustomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the content down by the given pixels (as top padding, so it works before the view
     * has layout params); returns this for chaining.
     */
    public CustomEmptyView setMarginTop(int marginTop) {
        setPadding(getPaddingLeft(), marginTop, getPaddingRight(), getPaddingBottom());
        return this;
    }
}
