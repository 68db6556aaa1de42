package com.torsavex.awesome.vr.view.flawview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BasePointView extends FrameLayout {

    public BasePointView(Context context) {
        this(context,null);
    }

    public BasePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the super constructor, before subclass field initializers. Subclasses
        // must therefore not give their view fields initializers, or the values set here would be
        // overwritten.
        initView(context);
    }

    // Subclasses build their content here; called from the constructor
    public void initView(Context context) {

    }

    // Subclasses start their point animation here
    public void startAnimation() {

    }
}
