/*
 * Implements the history deal binding over five slots and one local field, the module-title
 * include. setHistoryDeal stores the model, sets bit 0x2, notifies observers and requests a
 * rebind. A whole-object change reported by the include sets bit 0x1 through onFieldChange. The
 * binding pass clears the mask and runs the include's bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner likewise reach into the include.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalor.android.network.model.owner.HistoryDealModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

/**
 * Binding for the history deal card. The layout binds no expressions of its own: the fragment
 * fills the flow layout and the list, and binds the module title through its own binding.
 */
public class FragmentHistoryDealBindingImpl extends FragmentHistoryDealBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 the module-title include, then flowLayout, contentLayout and
        // recyclerView found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Parent slot 0 holds the include, which goes to slot 1 with layout_owner_module_title.
        sIncludes.setIncludes(0,
                new String[] {"layout_owner_module_title"},
                new int[] {1},
                new int[] {R.layout.layout_owner_module_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentHistoryDealBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all five slots in a single walk of the root before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is the module-title include, matching onFieldChange.
        super(bindingComponent, root, 1
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[2]
                , (com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // By this point the mDirtyFlags initializer, though declared at the bottom of the class,
        // has already run. The value that invalidateAll sets below therefore stands.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 module title changed, 0x2 historyDeal, 0x4 full invalidate.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so one rebind refreshes both. After construction the
        // parent's mask reads 0x4.
        moduleTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include alone makes this return true, even when the parent's mask is 0.
        if (moduleTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a HistoryDealModel throws
        // ClassCastException.
        if (BR.historyDeal == variableId) {
            setHistoryDeal((HistoryDealModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistoryDeal(@Nullable HistoryDealModel HistoryDeal) {
        this.mHistoryDeal = HistoryDeal;
        synchronized (this) {
            // The lock keeps this read-modify-write from interleaving with the reset in
            // executeBindings, so the 0x2 bit is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.historyDeal);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moduleTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists (the count is 1 in the constructor), so every other id falls
        // through to false.
        switch (localFieldId) {
            case 0:
                return handleModuleTitleChange((com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean handleModuleTitleChange(com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding moduleTitleBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true, which asks the base
        // class to schedule a rebind. A change to a single property of the include returns false
        // here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // historyDeal is kept for the fragment and observers; the include is bound on every pass.
        executeBindingsOn(moduleTitleBinding);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
