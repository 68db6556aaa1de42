/*
 * Builds the search_subscribe_layout binding and tracks its hotTagModule variable. The public
 * constructor collects the fold layout and tvMore into slots 1 and 2, casts them and passes them
 * up, then sets the full-refresh bit 0x2. setHotTagModule stores the module, sets bit 0x1 and
 * schedules a rebind. setVariable returns false for every id, and executeBindings clears all bits
 * without touching any view.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Keeps the variables of search_subscribe_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SearchSubscribeLayoutBindingImpl extends SearchSubscribeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_fold_layout, 1);
        // Slots 1 and 2 are used, so mapBindings gets a size of 3.
        sViewsWithIds.put(R.id.tv_more, 2);
    }

    public SearchSubscribeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchSubscribeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bl.wares.search.view.SearchFoldLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        setRootTag(root);
        // Replaces the field initializer's all-ones value with 0x2, because the initializer runs
        // before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh and 0x1 a new module; the assignment discards a pending
            // 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id, which tells the caller that the variable was not handled here.
        return false;
    }

    @Override
    public void setHotTagModule(@Nullable com.torsavex.cylavik.bls.api.SearchService.SearchSuggestionModel.HotTagModule hotTagModule) {
        // The module is stored before the bit is set, so the scheduled rebind sees the new value.
        this.mHotTagModule = hotTagModule;
        synchronized(this) {
            // From 0x2 after construction this gives 0x3, and executeBindings resets the flags to
            // 0.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared at once, so hasPendingBindings reads false until the next
            // setter call or invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
