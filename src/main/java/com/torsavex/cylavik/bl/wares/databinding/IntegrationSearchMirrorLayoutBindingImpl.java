/*
 * Concrete binding for integration_search_mirror_layout. The public constructor maps four ids to
 * slots 1 to 4. The private constructor casts each slot to the type the base constructor expects
 * in that position, then tags the root and queues a rebind. No variable or observable field
 * exists, so a rebind pass only zeroes mDirtyFlags.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of integration_search_mirror_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class IntegrationSearchMirrorLayoutBindingImpl extends IntegrationSearchMirrorLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 4 follow the order of the base constructor's parameters.
        sViewsWithIds.put(R.id.hint_text, 1);
        sViewsWithIds.put(R.id.search_ll, 2);
        sViewsWithIds.put(R.id.search_tv, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
    }

    public IntegrationSearchMirrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the four mapped indexes plus slot 0, which this class does not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IntegrationSearchMirrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] and bindings[4] are both TextViews, so their order alone decides which one
        // lands in searchTv and which in tvSearch.
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bl.wares.view.TextSwitchView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        // Sets the flags to 0x1L and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass while any flag bit is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags completes the pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
