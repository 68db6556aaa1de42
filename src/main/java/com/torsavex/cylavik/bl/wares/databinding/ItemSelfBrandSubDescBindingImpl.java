/*
 * Concrete binding for item_self_brand_sub_desc with one variable, model. setModel stores the
 * value, sets dirty bit 0x1, notifies property callbacks for BR.model and requests a rebind, and
 * setVariable routes the BR.model id to that setter. No view reads the model, so executeBindings
 * just clears every dirty bit, and hasPendingBindings reports whether any bit is still set.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.model.SelfBrandSubDescModel;
import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of item_self_brand_sub_desc; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class ItemSelfBrandSubDescBindingImpl extends ItemSelfBrandSubDescBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // The map stays empty, so no view is picked up by id and the bindings array holds only the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    public ItemSelfBrandSubDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 covers just slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSelfBrandSubDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes no views, only the root and zero observable local fields.
        super(bindingComponent, root, 0
            );

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidate and is kept apart from 0x1, which setModel sets;
            // executeBindings clears both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.model, m) calls setModel(m) and returns true, while any other id
        // returns false and changes nothing. A non-null value of another type fails the cast with
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((SelfBrandSubDescModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SelfBrandSubDescModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending full invalidate: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear about the change first, then super.requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class; there are no nested bindings here to pass the owner on
        // to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
