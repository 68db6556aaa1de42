/*
 * Declares the root layout and expand icon of a feature row plus the bindable ParameterModel; the
 * subclass adds its own text views, supplies these two views in its constructor and implements
 * setParameterModel.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.detail.ParameterModel;

public abstract class ItemCarInfoFeaturesEBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView extendIcon;
    @Bindable
    protected ParameterModel parameterModel;

    /**
     * Stores the two views as given; any further views are kept by the subclass.
     */
    protected ItemCarInfoFeaturesEBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ImageView extendIcon) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.extendIcon = extendIcon;
    }
    public abstract void setParameterModel(@Nullable ParameterModel parameterModel);
}
