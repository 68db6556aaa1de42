/*
 * Declares the binding for a layout whose only view is the flContent FrameLayout, plus a bindable
 * CarModel variable that a subclass stores.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;

public abstract class MoreCarItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CarModel mCarModel;

    // views
    @NonNull
    public final android.widget.FrameLayout flContent;

    /**
     * flContent is assigned once here and is final, so it always refers to the view the subclass
     * passed.
     */
    protected MoreCarItemBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.FrameLayout flContent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.flContent = flContent;
    }

}
