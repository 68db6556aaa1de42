/*
 * Holds the four views of a config row (a drawee icon, its container layout and two text views)
 * for a binding that has no bindable variables; the subclass passes the views in once and they
 * never change.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemCarDetailInfoConfigNewBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView addView;

    /**
     * Stores each view reference as given, so the caller must supply them in the order icon,
     * container, description, add view.
     */
    protected ItemCarDetailInfoConfigNewBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView iconView, LinearLayout containerLayout, TextView descView, TextView addView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.descView = descView;
        this.addView = addView;
    }
}
