/*
 * Declares the binding for a strict-shop card with an image and a label text view and three
 * bindable variables: the view holder that receives clicks, the shop shown and a label string. The
 * subclass implements the setters and applies them to the card's views.
 */
package com.cylavik.buy.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.StrictShop;
import com.cylavik.buy.list.viewholder.NewStrictShopCardViewHolder;

public abstract class LayoutNewListStrictCardBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final TextView labelView;

    /**
     * These fields are read by the subclass both while bindings run and in its click handler.
     */
    @Bindable
    protected NewStrictShopCardViewHolder viewHolder;

    @Bindable
    protected StrictShop shop;

    @Bindable
    protected String label;

    protected LayoutNewListStrictCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             SimpleDraweeView image, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.labelView = labelView;
    }

    public abstract void setShop(@Nullable StrictShop shop);

    public abstract void setViewHolder(@Nullable NewStrictShopCardViewHolder viewHolder);

    public abstract void setLabel(@Nullable String label);

}
