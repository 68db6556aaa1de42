package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index bar of the city and brand lists; drawing and touch handling are the app view's.
 */
public class SideBar extends com.oblalor.android.view.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
