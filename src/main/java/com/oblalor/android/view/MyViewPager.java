package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view pager with switchable swiping and auto play, under the name the old app package uses.
 */
public class MyViewPager extends com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
