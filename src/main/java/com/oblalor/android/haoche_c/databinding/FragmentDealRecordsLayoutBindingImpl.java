/*
 * Supplies the concrete binding for the deal-records layout. It locates the root LinearLayout and
 * three child views and keeps them, but binds no data. Its dirty flag only tracks whether the
 * single startup pass has run, and executeBindings just clears that flag.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import com.oblalor.android.haoche_c.R;

public class FragmentDealRecordsLayoutBindingImpl extends FragmentDealRecordsLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 3 of the four-slot bindings array; slot 0 is the root, kept in
        // mboundView0.
        sViewsWithIds.put(R.id.label_container, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentDealRecordsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDealRecordsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 comes from label_container and is cast to FlowLayoutWithFixdCellHeight, so the
        // view with that id must be of that type or the cast fails.
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it keeps hasPendingBindings true until the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observed field exists that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With nothing to bind, the pass only resets the flags to 0, which ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
