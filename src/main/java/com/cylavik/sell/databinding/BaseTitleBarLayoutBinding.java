/*
 * Abstract title bar binding that holds the back button and the title view, and declares the click
 * listener setter that its implementation fills in.
 */
package com.cylavik.sell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBarLayoutBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    public final ImageView backButton;
    public final TextView titleView;


    protected BaseTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
    }


    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
