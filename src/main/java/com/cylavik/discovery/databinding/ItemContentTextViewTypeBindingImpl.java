/*
 * Wraps the text-item layout, whose root is the TextView itself, and binds no data.
 * executeBindings only clears mDirtyFlags, so this binding never writes text into textView.
 * invalidateAll merely schedules that empty pass.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemContentTextViewTypeBindingImpl extends ItemContentTextViewTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemContentTextViewTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView is bindings[0] and becomes textView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemContentTextViewTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the view.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x2: invalidate all
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this class sets, so hasPendingBindings stays true until
                // executeBindings runs.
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
