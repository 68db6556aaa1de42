/*
 * Declares the binding for a one-view subtitle item: a public reference to its TextView and a
 * bindable subTitle string that the subclass writes into that view.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ItemAppointSubTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView subTitleView;
    @Bindable
    protected String subTitle;

    /**
     * localFieldCount comes from the subclass, which passes 0 because nothing in this layout is
     * observed.
     */
    protected ItemAppointSubTitleBinding(android.databinding.DataBindingComponent bindingComponent,
                                         View root, int localFieldCount, TextView subTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.subTitleView = subTitleView;
    }

    public abstract void setSubTitle(@Nullable String text);
}
