/*
 * Declares the typed handle for a notification item layout, exposing its inner LinearLayout and a
 * bindable DynamicModel that subclasses store and render through setDynamicModel.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.owner.DynamicModel;

public abstract class ItemCarOwnerNoticationBinding extends ViewDataBinding {
    @Bindable
    protected DynamicModel mDynamicModel;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The rootLayout argument is an inner layout; the base class receives the binding's root view
     * separately as _root.
     */
    protected ItemCarOwnerNoticationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setDynamicModel(@Nullable DynamicModel dynamicModel);
}
