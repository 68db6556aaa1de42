/*
 * Binds a layout whose only dynamic part is an included filter bar. It holds no variables, and its
 * invalidation, pending check, lifecycle owner and binding pass all pass through to the nested
 * filterBar binding.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class OnlineCarListFilterViewLayoutBindingImpl extends OnlineCarListFilterViewLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, which includes online_layout_filter_bar as slot
        // 1, and slot 2 is the top line, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"online_layout_filter_bar"},
            new int[] {1},
            new int[] {R.layout.online_layout_filter_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public OnlineCarListFilterViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnlineCarListFilterViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, which onFieldChange treats as the nested filter bar binding.
        super(bindingComponent, root, 1
            , (OnlineLayoutFilterBarBinding) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the flags nonzero so a pass runs. The filter bar is invalidated as
                // well, so its next pass also rebinds everything.
                mDirtyFlags = 0x2L;
        }
        filterBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the filter bar counts as pending here, since this binding's pass runs
        // it.
        if (filterBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id yet stores nothing, because this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterBar((OnlineLayoutFilterBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterBar(OnlineLayoutFilterBarBinding FilterBar, int fieldId) {
        // A whole-object change of the filter bar sets 0x1, whose only effect is to make a pass
        // happen.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags are never tested: every pass simply runs the filter bar's pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(filterBar);
    }
    // pending rebind flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
