/*
 * Declares the add-car row binding: four view references fixed at construction and two bindable
 * values, an ExtraModel and a click listener, which the implementing subclass stores and pushes to
 * the views.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.ExtraModel;

public abstract class LayoutOwnerAddCarBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View addView;

    @Bindable
    protected ExtraModel mExtraModel;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The views arrive already resolved from the bindings array, and _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected LayoutOwnerAddCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView titleText
        , TextView descText
        , View addView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.addView = addView;
    }

    public abstract void setExtraModel(@Nullable ExtraModel ExtraModel);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
