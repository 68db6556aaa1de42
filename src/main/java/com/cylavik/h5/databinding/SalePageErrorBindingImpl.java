/*
 * Concrete binding for sale_page_error. The constructor maps the root and the refresh button into
 * a two-slot array, stores them and requests a first rebind. There are no variables or observed
 * fields, so setVariable and onFieldChange return false and executeBindings only clears the dirty
 * flags.
 */
package com.cylavik.h5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding implementation with no variables for R.layout.sale_page_error: slot 0 is the root
 * (ll_error), 1 the refresh button.
 */
public class SalePageErrorBindingImpl extends SalePageErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh button needs an id entry, as slot 1; the root takes slot 0 without one,
        // which is why mapBindings gets a size of 2.
        sViewsWithIds.put(com.cylavik.h5.R.id.refresh_button, 1);
    }

    public SalePageErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SalePageErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Clears the tag inflated with the root before setRootTag marks the root with this
        // binding.
        this.llError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single "rebind all" bit; the field starts at all ones, so the binding
                // is dirty before its first rebind.
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole rebind, and hasPendingBindings
            // then returns false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
