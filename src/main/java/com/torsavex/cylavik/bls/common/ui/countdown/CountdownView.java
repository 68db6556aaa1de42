package com.torsavex.cylavik.bls.common.ui.countdown;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The countdown view under the name this module's layouts and bindings use; all behaviour comes
 * from com.oblalor.android.view.countdown.CountdownView.
 */
public class CountdownView extends com.oblalor.android.view.countdown.CountdownView {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
