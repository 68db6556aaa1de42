/*
 * Declares the two bound text views and the bindable ParameterItemModel for a name/value row; a
 * subclass supplies the views in its constructor and implements setParameterItem to push the
 * model's strings into them.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ParameterItemModel;

public abstract class ItemCarConfigInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView valueView;
    /**
     * Set through setParameterItem and read by the subclass when its bindings run.
     */
    @Bindable
    protected ParameterItemModel parameterItem;

    protected ItemCarConfigInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.valueView = valueView;
    }
    public abstract void setParameterItem(@Nullable ParameterItemModel parameterItem);
}
