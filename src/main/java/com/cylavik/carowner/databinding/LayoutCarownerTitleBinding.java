/*
 * Declares the binding for a title bar. It exposes a title text view and a SimpleDraweeView icon,
 * and holds a TitleModel and a click listener for a subclass to bind.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutCarownerTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconView;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.TitleModel titleModel;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected LayoutCarownerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , com.facebook.drawee.view.SimpleDraweeView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    /**
     * Null is permitted; the listener is stored in clickListener for the subclass to use.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
