/*
 * Binding implementation for the grade-info fragment layout, which has no variables and no
 * expressions. Creating it sets the root tag, flags a pending rebind and requests one. The rebind
 * only clears the flag. The single dirty field is guarded by synchronizing on the instance.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Keeps the variables of mine_user_grade_info_fragment; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class MineUserGradeInfoFragmentBindingImpl extends MineUserGradeInfoFragmentBinding {

    /**
     * No included layouts to map, hence null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Empty: no views with ids are collected.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    public MineUserGradeInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MineUserGradeInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is watched and onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            );
        setRootTag(root);
        // Sets the dirty bit so that one bind pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag bit; a nonzero value means a rebind is pending.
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
        // Every variable id is rejected with false, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing only resets the flags, as no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first, then replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
