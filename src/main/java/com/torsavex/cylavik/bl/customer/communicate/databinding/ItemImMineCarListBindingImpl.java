/*
 * Builds the binding for item_im_mine_car_list. mapBindings fills a 10-slot array in one walk of
 * the root, placing tv_info at slot 8 and tv_name at slot 9. The private constructor casts those
 * two slots for the superclass before tagging the root and marking it dirty. setIsAvailable and
 * setModel only store into the superclass fields, and executeBindings only clears mDirtyFlags.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Keeps the variables of item_im_mine_car_list; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class ItemImMineCarListBindingImpl extends ItemImMineCarListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 are the slots the private constructor reads; both must stay below the
        // array length of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
    }

    public ItemImMineCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 10 allows indexes 0 to 9, so slot 9 is the last valid one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemImMineCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind, so hasPendingBindings is true until it runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    public void setIsAvailable(@Nullable Object isAvailable) {
        // Keeps the reference only; no dirty bit is set and no rebind is requested.
        this.mIsAvailable = isAvailable;
    }

    @Override
    public void setModel(@Nullable Object model) {
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit set at first; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
