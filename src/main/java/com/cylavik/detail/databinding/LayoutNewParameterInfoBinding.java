/*
 * Declares a binding for a parameter-info layout that holds four row containers, a nested
 * radar-view binding and a bindable VehicleParameterModel, which subclasses set through
 * setVehicleParameter.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.detail.VehicleParameterModel;

public abstract class LayoutNewParameterInfoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LayoutRadarViewBinding radarView;
    // variables
    @Bindable
    protected VehicleParameterModel mVehicleParameter;

    protected LayoutNewParameterInfoBinding(Object bindingComponent, View root, int localFieldCount
            , LayoutRadarViewBinding radarView
            , LinearLayout layoutFirst
            , LinearLayout layoutSecond
            , LinearLayout layoutThird
            , LinearLayout layoutFourth
    ) {
        // The radar binding comes first among the view arguments, so callers must pass it before
        // the four layouts.
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.radarView = radarView;
        // Registering the radar binding as contained ties its rebinds to this binding.
        setContainedBinding(this.radarView);
    }

    /**
     * Subclasses store the model in mVehicleParameter; null is allowed.
     */
    public abstract void setVehicleParameter(@Nullable VehicleParameterModel VehicleParameter);

}
