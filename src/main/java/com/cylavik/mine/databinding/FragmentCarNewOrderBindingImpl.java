/*
 * Binds a fragment layout whose root LinearLayout holds two included order layouts and shows
 * exactly one of them, chosen by the showNewOrder Boolean. Setters and include-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, updates the two visibilities, then runs the pending bindings of both
 * includes. Bit 0x1 marks a change in the old-order include, 0x2 one in the new-order include, 0x4
 * a new showNewOrder value and 0x8 a full invalidation.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FragmentCarNewOrderBindingImpl extends FragmentCarNewOrderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root LinearLayout, and the old-order and new-order
        // includes sit under it at indexes 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"layout_mine_car_old_order", "layout_mine_car_new_order"},
                new int[] {1, 2},
                new int[] {R.layout.layout_mine_car_old_order, R.layout.layout_mine_car_new_order});
        // No view here needs to be found by id, so there is no id map.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentCarNewOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a three-entry array, which the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCarNewOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields; onFieldChange treats id 0 as the old-order
        // include and id 1 as the new-order include.
        super(bindingComponent, root, 2
                , (com.cylavik.mine.databinding.LayoutMineCarNewOrderBinding) bindings[2]
                , (com.cylavik.mine.databinding.LayoutMineCarOldOrderBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets visibility even if showNewOrder is never
        // set; unset, it unboxes to false and the old-order layout shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending single bits, since 0x8 alone already
            // satisfies the 0xc mask that executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        oldOrderLayout.invalidateAll();
        newOrderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either include counts as pending for this binding too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oldOrderLayout.hasPendingBindings()) {
            return true;
        }
        if (newOrderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not part of this layout;
        // a non-Boolean value for this id throws ClassCastException at the cast.
        if (BR.showNewOrder == variableId) {
            setShowNewOrder((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowNewOrder(@Nullable Boolean ShowNewOrder) {
        this.mShowNewOrder = ShowNewOrder;
        synchronized (this) {
            // 0x4 is the bit that, together with 0x8, makes executeBindings recompute visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showNewOrder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oldOrderLayout.setLifecycleOwner(lifecycleOwner);
        newOrderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 report no change.
        switch (localFieldId) {
            case 0:
                return handleOldOrderChange((com.cylavik.mine.databinding.LayoutMineCarOldOrderBinding) object, fieldId);
            case 1:
                return handleNewOrderChange((com.cylavik.mine.databinding.LayoutMineCarNewOrderBinding) object, fieldId);
        }
        return false;
    }

    private boolean handleOldOrderChange(com.cylavik.mine.databinding.LayoutMineCarOldOrderBinding oldOrderLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets the include's bit; its bit is not tested in
        // executeBindings and only keeps hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean handleNewOrderChange(com.cylavik.mine.databinding.LayoutMineCarNewOrderBinding newOrderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showNewOrder = mShowNewOrder;
        int boolean_viewVISIBLEboolean_viewGONE = 0;
        int boolean_viewGONEboolean_viewVISIBLE = 0;
        boolean JavaMethodshowNewOrder = false;

        if ((dirtyFlags & 0xcL) != 0) {


            // safeUnbox turns a null Boolean into false, so a null showNewOrder shows the
            // old-order layout.
            JavaMethodshowNewOrder = androidx.databinding.ViewDataBinding.safeUnbox(showNewOrder);
            if ((dirtyFlags & 0xcL) != 0) {
                if (JavaMethodshowNewOrder) {
                    // Bits from 0x10 upward are set only on the local copy to record the branch
                    // taken; nothing later reads them.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // The two values are always opposite: true gives the new-order root VISIBLE and the
            // old-order root GONE, false the reverse.
            boolean_viewVISIBLEboolean_viewGONE = (JavaMethodshowNewOrder) ? android.view.View.VISIBLE : android.view.View.GONE;
            boolean_viewGONEboolean_viewVISIBLE = (JavaMethodshowNewOrder) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.newOrderLayout.getRoot().setVisibility(boolean_viewVISIBLEboolean_viewGONE);
            this.oldOrderLayout.getRoot().setVisibility(boolean_viewGONEboolean_viewVISIBLE);
        }
        // Both includes are bound on every pass, whichever bits were set, so their own pending
        // changes are applied here too.
        executeBindingsOn(oldOrderLayout);
        executeBindingsOn(newOrderLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
