/*
 * Declares the binding for relate_car_series_layout, which exposes the root LinearLayout and its
 * RecyclerView as fields. Its static inflate methods build a concrete binding from a
 * LayoutInflater.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;

public abstract class RelateCarSeriesLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView carSeriesList;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The views are handed in by the generated subclass, which finds them in the inflated
     * hierarchy; this class only stores them.
     */
    protected RelateCarSeriesLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout rootLayout, final RecyclerView carSeriesList) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.carSeriesList = carSeriesList;
    }

    @NonNull
    public static RelateCarSeriesLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes on the default binding component set through DataBindingUtil, so callers never
        // have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RelateCarSeriesLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates the layout and returns its registered binding, so the cast
        // holds only while this layout id maps to a subclass of this type.
        return (RelateCarSeriesLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.relate_car_series_layout, root, attachToRoot, component);
    }
}
