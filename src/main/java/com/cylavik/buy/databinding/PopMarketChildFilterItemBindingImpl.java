/*
 * Wires the child filter group layout to its binding fields without binding any expression to the
 * views. The title and grid are found by id and the container is the root. The only variable, a
 * click listener, is just stored. executeBindings merely clears the pending flags, so
 * hasPendingBindings reports false after the first pass.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class PopMarketChildFilterItemBindingImpl extends PopMarketChildFilterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_title, 1);
        sViewsWithIds.put(R.id.gridView, 2);
    }

    public PopMarketChildFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root container, 1 is filter_title and 2 is gridView, as the id
        // table above sets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopMarketChildFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's binding tag once it is resolved. The title and grid are matched by id
        // through sViewsWithIds.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-bind mark. No bit is reserved for the click listener, whose
                // setter sets none.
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
        // Only clickListener is accepted; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // bit 1: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
