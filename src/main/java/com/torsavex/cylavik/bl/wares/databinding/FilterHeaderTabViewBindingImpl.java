/*
 * Concrete binding for filter_header_tab_view. The public constructor maps the single view with an
 * id into a two-slot array. The private constructor casts slot 1 to RecyclerView, hands it to the
 * base, tags the root and queues a rebind. With no variable and no observable field, each rebind
 * pass only clears mDirtyFlags.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of filter_header_tab_view; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class FilterHeaderTabViewBindingImpl extends FilterHeaderTabViewBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the only slot the private constructor reads.
        sViewsWithIds.put(R.id.tab_recycler_view, 1);
    }

    public FilterHeaderTabViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are enough because the highest mapped index is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterHeaderTabViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        setRootTag(root);
        // Lowers the flags from all ones to 0x1L and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock shared with hasPendingBindings and executeBindings, so
            // readers see a whole value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (the count passed to the base is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll lowers the value to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
