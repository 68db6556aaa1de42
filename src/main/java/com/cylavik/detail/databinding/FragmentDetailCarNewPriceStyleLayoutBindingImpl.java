/*
 * Binds a layout whose root linear layout holds two includes, the no-kill price style and the new
 * price style. It keeps no bindable variables. Its work is to map the three slots, mark itself
 * dirty when an include reports a change, and forward invalidation, pending checks and bind passes
 * to both includes in the same order.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class FragmentDetailCarNewPriceStyleLayoutBindingImpl extends FragmentDetailCarNewPriceStyleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the no-kill style at slot 1 and the new price style at slot
        // 2; no views are looked up by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_detail_car_new_price_no_kill_style", "item_detail_car_new_price_style"},
                new int[] {1, 2}, new int[] {R.layout.item_detail_car_new_price_no_kill_style, R.layout.item_detail_car_new_price_style});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentDetailCarNewPriceStyleLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDetailCarNewPriceStyleLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the new price style include and 1 the no-kill include, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.cylavik.detail.databinding.ItemDetailCarNewPriceStyleBinding) bindings[2]
                , (com.cylavik.detail.databinding.ItemDetailCarNewPriceNoKillStyleBinding) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh; 0x1 and 0x2 come from the new price and no-kill
                // includes.
                mDirtyFlags = 0x8L;
        }
        noKillStyleBinding.invalidateAll();
        newPriceStyleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while its own bits remain or either include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noKillStyleBinding.hasPendingBindings()) {
            return true;
        }
        if (newPriceStyleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewPriceStyleBinding((com.cylavik.detail.databinding.ItemDetailCarNewPriceStyleBinding) object, fieldId);
            case 1 :
                return onChangeNoKillStyleBinding((com.cylavik.detail.databinding.ItemDetailCarNewPriceNoKillStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewPriceStyleBinding(com.cylavik.detail.databinding.ItemDetailCarNewPriceStyleBinding NewPriceStyleBinding, int fieldId) {
        // Only a whole-binding change from the include sets its bit and returns true; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoKillStyleBinding(com.cylavik.detail.databinding.ItemDetailCarNewPriceNoKillStyleBinding NoKillStyleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here reads the bits, so they are only cleared before the includes bind, no-kill
        // first as in the rest of this class.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noKillStyleBinding);
        executeBindingsOn(newPriceStyleBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
