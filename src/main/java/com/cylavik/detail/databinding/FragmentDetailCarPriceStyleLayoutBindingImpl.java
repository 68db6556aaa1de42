/*
 * Concrete binding for the coupon and no-kill price layout. The root LinearLayout and the two
 * child bindings are pulled from the inflated view by slot number. Dirty bits record which child
 * reported a whole-object change, and invalidateAll sets the all bit and cascades into both
 * children. Executing bindings clears the bits and hands off to each child in turn, because this
 * layout binds no expressions of its own.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.R;

public class FragmentDetailCarPriceStyleLayoutBindingImpl extends FragmentDetailCarPriceStyleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Three slots. The root (slot 0) includes the no-kill layout at slot 1 and the kill-coupon
        // layout at slot 2. The names, slot indexes and layout ids are matched by position.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"item_detail_car_price_style_no_kill", "item_detail_car_price_style_kill_coupon"},
                new int[] { 1, 2},
                new int[] { R.layout.item_detail_car_price_style_no_kill, R.layout.item_detail_car_price_style_kill_coupon});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    // dirty flags: 0x1 killCouponItem, 0x2 noKillItem, 0x8 all
    private long dirtyFlags = -1L;

    public FragmentDetailCarPriceStyleLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private FragmentDetailCarPriceStyleLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 for killCouponItem and id 1 for noKillItem, as
        // dispatched in onFieldChange. Slot 2 feeds killCouponItem and slot 1 feeds noKillItem.
        super(bindingComponent, root, 2
            , (com.cylavik.detail.databinding.ItemDetailCarPriceStyleKillCouponBinding) bindings[2]
            , (com.cylavik.detail.databinding.ItemDetailCarPriceStyleNoKillBinding) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // State Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKillCouponItem((com.cylavik.detail.databinding.ItemDetailCarPriceStyleKillCouponBinding) observable, fieldId);
            case 1 :
                return onChangeNoKillItem((com.cylavik.detail.databinding.ItemDetailCarPriceStyleNoKillBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeKillCouponItem(ItemDetailCarPriceStyleKillCouponBinding KillCouponItem, int fieldId) {
        // Only BR._all from the child sets bit 0x1 and reports the change as handled. Other field
        // ids return false and leave the bits alone.
        if (fieldId == com.cylavik.detail.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoKillItem(ItemDetailCarPriceStyleNoKillBinding NoKillItem, int fieldId) {
        if (fieldId == com.cylavik.detail.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is done under the lock. Nothing here tests the bits, and the children run
            // their pending bindings afterwards, noKillItem before killCouponItem.
            dirtyFlags = 0L;
        }
        executeBindingsOn(noKillItem);
        executeBindingsOn(killCouponItem);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value of -1L has every bit set, so this is true until the first
            // execution. After that it also defers to both children.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noKillItem.hasPendingBindings()) {
            return true;
        }
        if (killCouponItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so any earlier child bits are replaced by the single all bit.
            dirtyFlags = 0x8L;
        }
        noKillItem.invalidateAll();
        killCouponItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }
}
