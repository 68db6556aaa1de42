/*
 * Puts the loading_layout resource inside a LinearLayout. Every constructor inflates it as this
 * view's children, so XML and code get the same content.
 */
package com.cylavik.im.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cylavik.im.ui.R;

public class LoadingLayout extends LinearLayout {
    public LoadingLayout(Context context) {
        super(context);
        this.inflateLayout(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Passing this as root attaches the inflated views directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.loading_layout, this);
    }
}
