/*
 * Declares the typed view handle for the garage fragment layout. It exposes the content frame, the
 * garage list and two text views as final fields, and holds a bindable click listener. Static
 * inflate methods build the concrete binding for R.layout.fragment_garage_layout through the data
 * binding runtime. Subclasses supply the setters that store variables and schedule a rebind.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.carowner.R;
import com.cylavik.carowner.viewmodel.CarOwnerGarageViewModel;

public abstract class FragmentGarageLayoutBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final FrameLayout mContentLayout;
    @NonNull
    public final RecyclerView mGarageList;
    @NonNull
    public final TextView mTitleName;
    @NonNull
    public final TextView mAddCar;

    /**
     * The title bar argument is not stored in any field. The blackSubTitle view becomes mTitleName
     * and normalTitle becomes mAddCar, so the fields follow the parameter order rather than the
     * parameter names.
     */
    protected FragmentGarageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, RecyclerView garageList, SuperTitleBar titleBar, TextView blackSubTitle, TextView normalTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContentLayout = contentLayout;
        this.mGarageList = garageList;
        this.mTitleName = blackSubTitle;
        this.mAddCar = normalTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable CarOwnerGarageViewModel viewModel);

    @NonNull
    public static FragmentGarageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGarageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching (null, false), so the caller must add the
        // returned root view to its own container.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_garage_layout,
                null,
                false,
                component
        );
    }
}
