/*
 * Declares the binding for a service option row: it exposes the root layout and holds the
 * OptionModel that the subclass renders through setOption, which accepts null.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemServiceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.OptionModel option;

    protected ItemServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setOption(@Nullable com.oblalor.android.network.model.owner.OptionModel Option);

}
