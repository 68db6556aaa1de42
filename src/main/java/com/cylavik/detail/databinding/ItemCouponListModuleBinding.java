/*
 * Declares a coupon list block: a RecyclerView plus a bindable title and a raw item list. The
 * setters for both are abstract, so a subclass decides how the title and the list reach the views.
 * The constructor only stores the RecyclerView.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class ItemCouponListModuleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected String title;
    @Bindable
    protected List items;

    protected ItemCouponListModuleBinding(Object bindingComponent, View root, int localFieldCount,
                                                       RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setItems(@Nullable List items);
}
