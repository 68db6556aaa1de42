/*
 * Wires up the three views and accepts a click listener, but its binding pass changes no view. The
 * title and grid are found by id through sViewsWithIds, while the root is bound by tag.
 * setClickListener only stores the listener, and executeBindings only takes and clears the dirty
 * bits.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torsavex.cylavik.bls.common.ui.MyGridView;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class NewPopMarketChildFilterItemBindingImpl extends NewPopMarketChildFilterItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to the slot that mapBindings fills: the title at 1 and the grid at 2,
        // with the root at 0.
        sViewsWithIds.put(R.id.filter_title, 1);
        sViewsWithIds.put(R.id.gridView, 2);
    }

    private long mDirtyFlags = -1L;

    public NewPopMarketChildFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewPopMarketChildFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (MyGridView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        // Only the root's tag is cleared, because the other two views were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-invalidation flag here, and no setter sets a bit, so this is the
            // only way the flags become non-zero after construction.
            mDirtyFlags = 2L;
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
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the whole pass, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
