/*
 * Abstract base for a row with a single TextView. It holds the public textView and the @Bindable
 * mServiceText string, and leaves setServiceText abstract for a subclass to bind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ItemEDetailServiceListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    protected String mServiceText;

    protected ItemEDetailServiceListLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setServiceText(@Nullable String serviceText);
}
