/*
 * Declares the views of a pop-up panel, namely a back image, a cover image, a root container, a
 * title and a price text, plus a bindable click listener.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLivePopBinding extends ViewDataBinding {

    public final android.widget.ImageView imageBack;
    public final com.facebook.drawee.view.SimpleDraweeView imageCover;
    public final android.widget.RelativeLayout layoutRoot;
    public final android.widget.TextView textPrice;
    public final android.widget.TextView textTitle;
    /**
     * This type declares no setter, so the listener is set through setVariable or by a subclass.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;


    /**
     * The title is passed before the price here, though the fields are declared in the other
     * order; subclasses must match this parameter order.
     */
    protected LayoutLivePopBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.ImageView imageBack
        , com.facebook.drawee.view.SimpleDraweeView imageCover
        , android.widget.RelativeLayout layoutRoot
        , android.widget.TextView textTitle
        , android.widget.TextView textPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageCover = imageCover;
        this.layoutRoot = layoutRoot;
        this.textTitle = textTitle;
        this.textPrice = textPrice;
    }
}
