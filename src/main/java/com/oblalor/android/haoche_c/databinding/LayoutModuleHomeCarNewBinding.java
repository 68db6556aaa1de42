/*
 * Lays out a new-car module as two rows holding one left ad card and two right ad cards, each an
 * included layout with its own child binding. The parent binds no values of its own: it observes
 * the three children, records in dirtyFlags which one reported a change, and on rebind runs their
 * bindings left first, then the two right cards. invalidateAll and hasPendingBindings extend to
 * all three children.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;

public class LayoutModuleHomeCarNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    @NonNull
    private final LinearLayout row1;
    @NonNull
    private final LinearLayout row2;
    @Nullable
    public final LayoutHomeAdLeftForSellNewBinding adLeft;
    @Nullable
    public final LayoutHomeAdRightForSellNewBinding adRight1;
    @Nullable
    public final LayoutHomeAdRightForSellNewBinding adRight2;
    private long dirtyFlags;

    static {
        // Five slots: slot 0 (row1, the root) holds the left card at slot 2, and slot 1 (row2)
        // holds the two right cards at slots 3 and 4.
        viewsIdMap = null;
        (includes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[]{"layout_home_ad_left_for_sell_new"}, new int[]{2}, new int[]{R.layout.layout_home_ad_left_for_sell_new});
        LayoutModuleHomeCarNewBinding.includes.setIncludes(1, new String[]{"layout_home_ad_right_for_sell_new", "layout_home_ad_right_for_sell_new"}, new int[]{3, 4}, new int[]{R.layout.layout_home_ad_right_for_sell_new, R.layout.layout_home_ad_right_for_sell_new});
    }

    public LayoutModuleHomeCarNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local fields, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 5, LayoutModuleHomeCarNewBinding.includes, LayoutModuleHomeCarNewBinding.viewsIdMap);
        this.adLeft = (LayoutHomeAdLeftForSellNewBinding) bindings[2];
        // Registers each included binding as contained in this one, so it is treated as part of
        // this module.
        this.setContainedBinding(this.adLeft);
        this.adRight1 = (LayoutHomeAdRightForSellNewBinding) bindings[3];
        this.setContainedBinding(this.adRight1);
        this.adRight2 = (LayoutHomeAdRightForSellNewBinding) bindings[4];
        this.setContainedBinding(this.adRight2);
        (this.row1 = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.row2 = (LinearLayout) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, just above the per-child bits 0x1 to 0x4; each child is also
            // invalidated so its own views refresh.
            this.dirtyFlags = 8;
        }
        this.adLeft.invalidateAll();
        this.adRight1.invalidateAll();
        this.adRight2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order after the parent's flags and stops at the first dirty one.
        if (this.adLeft.hasPendingBindings()) {
            return true;
        }
        if (this.adRight1.hasPendingBindings()) {
            return true;
        }
        if (this.adRight2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The mapping does not follow field order: 0 is adRight1, 1 is adLeft and 2 is adRight2.
        // Keep this switch, the bit each handler sets and the mask in invalidateAll in step.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onAdRight1Changed((LayoutHomeAdRightForSellNewBinding) object, fieldId);
            }
            case 1: {
                return this.onAdLeftChanged((LayoutHomeAdLeftForSellNewBinding) object, fieldId);
            }
            case 2: {
                return this.onAdRight2Changed((LayoutHomeAdRightForSellNewBinding) object, fieldId);
            }
        }
    }

    private boolean onAdRight1Changed(final LayoutHomeAdRightForSellNewBinding layoutHomeAdRightForSellNewBinding, final int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onAdLeftChanged(final LayoutHomeAdLeftForSellNewBinding layoutHomeAdLeftForSellNewBinding, final int fieldId) {
        // Same rule, using bit 0x2 for the left card.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onAdRight2Changed(final LayoutHomeAdRightForSellNewBinding layoutHomeAdRightForSellNewBinding, final int fieldId) {
        // Same rule, using bit 0x4 for the second right card.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the parent's flags under the lock; the parent binds nothing itself, so the rest
        // of the method only runs the children's bindings.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.adLeft);
        this.executeBindingsOn(this.adRight1);
        this.executeBindingsOn(this.adRight2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
