/*
 * Declares a binding base with no view fields that holds only a bindable SelfBrandSubDescModel;
 * subclasses must store and rebind it through setModel, and the constructor just forwards its
 * arguments to ViewDataBinding.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.SelfBrandSubDescModel;

public abstract class ItemSelfBrandSubDescBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SelfBrandSubDescModel mModel;

    protected ItemSelfBrandSubDescBinding(Object bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(@Nullable SelfBrandSubDescModel Model);
}
