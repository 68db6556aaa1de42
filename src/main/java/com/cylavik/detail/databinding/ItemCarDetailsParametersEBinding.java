/*
 * Declares the views of a parameter row (expand icon, pop icon, label, value and the root layout)
 * plus the bindable ParameterModel. A subclass supplies the views and implements setParameterModel
 * to show the model's label and value and to toggle both icons.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ParameterModel;

public abstract class ItemCarDetailsParametersEBinding extends ViewDataBinding {
    @NonNull
    public final ImageView extendIcon;
    @NonNull
    public final ImageView popIcon;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected ParameterModel parameterModel;

    /**
     * Views are stored exactly as passed; the root LinearLayout is exposed as rootLayout alongside
     * the child views.
     */
    protected ItemCarDetailsParametersEBinding(Object bindingComponent, View root, int localFieldCount, ImageView extendIcon, ImageView popIcon, TextView labelView, TextView valueView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.extendIcon = extendIcon;
        this.popIcon = popIcon;
        this.labelView = labelView;
        this.valueView = valueView;
        this.rootLayout = rootLayout;
    }
    public abstract void setParameterModel(@Nullable ParameterModel parameterModel);
}
