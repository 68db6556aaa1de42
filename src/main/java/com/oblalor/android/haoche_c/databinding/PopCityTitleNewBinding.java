/*
 * Declares a title row binding with one bindable boolean, selected, and a reference to its title
 * TextView; the subclass applies the selected state.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class PopCityTitleNewBinding extends ViewDataBinding {
    /**
     * Being a primitive, it defaults to false and cannot be null.
     */
    @Bindable
    protected boolean selected;
    @NonNull
    public final TextView titleView;

    protected PopCityTitleNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setSelected(boolean selected);
}
