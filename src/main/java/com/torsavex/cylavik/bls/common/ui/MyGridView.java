package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid that shows all its rows inside a scrolling parent; the measuring is the app view's.
 */
public class MyGridView extends com.oblalor.android.view.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
