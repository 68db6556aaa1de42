/*
 * Declares the icon and description text views of a shop description row, plus two bindable
 * values: the shopDesc text and a strict flag. The constructor stores the views. The values are
 * protected fields, and no setters for them are declared here.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemDetailStrictShopDescBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView descText;
    @Bindable
    protected String shopDesc;
    @Bindable
    protected boolean strict;

    protected ItemDetailStrictShopDescBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView descText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.descText = descText;
    }

}
