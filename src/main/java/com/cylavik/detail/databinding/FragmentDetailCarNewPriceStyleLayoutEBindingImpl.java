/*
 * Concrete binding for the two-include price style layout. It maps the root LinearLayout and both
 * child bindings out of the inflated view tree and keeps a set of dirty bits. A change reported by
 * either child sets that child's bit, and invalidateAll resets the set to the all bit and
 * invalidates both children. executeBindings only clears the bits and runs the children's own
 * pending bindings, so every visible update happens inside the child bindings.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.R;

public class FragmentDetailCarNewPriceStyleLayoutEBindingImpl extends FragmentDetailCarNewPriceStyleLayoutEBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are three slots. Slot 0 is the root, which includes the no-kill layout at slot 1
        // and the style layout at slot 2. The name, index and layout arrays must stay in the same
        // order.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"item_detail_car_new_price_no_kill_style_e", "item_detail_car_new_price_style_e"},
                new int[] { 1, 2},
                new int[] { R.layout.item_detail_car_new_price_no_kill_style_e, R.layout.item_detail_car_new_price_style_e});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    // dirty flags: 0x1 styleItem, 0x2 noKillStyleItem, 0x8 all
    private long dirtyFlags = -1L;

    public FragmentDetailCarNewPriceStyleLayoutEBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private FragmentDetailCarNewPriceStyleLayoutEBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the children field ids 0 and 1, which match the cases in
        // onFieldChange. Slot 2 becomes styleItem and slot 1 becomes noKillStyleItem, following
        // the include indexes.
        super(bindingComponent, root, 2
                , (com.cylavik.detail.databinding.ItemDetailCarNewPriceStyleEBinding) bindings[2]
                , (com.cylavik.detail.databinding.ItemDetailCarNewPriceNoKillStyleEBinding) bindings[1]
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
                return onChangeStyleItem((com.cylavik.detail.databinding.ItemDetailCarNewPriceStyleEBinding) observable, fieldId);
            case 1 :
                return onChangeNoKillStyleItem((com.cylavik.detail.databinding.ItemDetailCarNewPriceNoKillStyleEBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeStyleItem(ItemDetailCarNewPriceStyleEBinding StyleItem, int fieldId) {
        // Only a whole-object change of the child (BR._all) marks it dirty and returns true. Any
        // other field id is ignored.
        if (fieldId == com.cylavik.detail.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoKillStyleItem(ItemDetailCarNewPriceNoKillStyleEBinding NoKillStyleItem, int fieldId) {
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
            // No expression here reads the bits, so they are cleared without being tested. The
            // children then execute their own bindings, no-kill first.
            dirtyFlags = 0L;
        }
        executeBindingsOn(noKillStyleItem);
        executeBindingsOn(styleItem);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any own bit is set, including the all-ones start value, or
            // when either child still has pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noKillStyleItem.hasPendingBindings()) {
            return true;
        }
        if (styleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        noKillStyleItem.invalidateAll();
        styleItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
}
