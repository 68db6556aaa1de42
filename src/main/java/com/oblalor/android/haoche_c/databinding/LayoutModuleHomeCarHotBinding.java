/*
 * Lays out a hot-car module as rows that hold five included ad cards of the same layout, each with
 * its own child binding. The parent binds no values of its own: it observes the five children,
 * records in dirtyFlags which child reported a change, and on rebind runs each child's bindings in
 * slot order. invalidateAll and hasPendingBindings extend to the children, so the module counts as
 * dirty when it or any child is dirty.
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

public class LayoutModuleHomeCarHotBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    @NonNull
    private final LinearLayout row1;
    @NonNull
    private final LinearLayout row2;
    @NonNull
    private final LinearLayout row3;
    @Nullable
    public final LayoutHomeAdForUsedBinding adSlot1;
    @Nullable
    public final LayoutHomeAdForUsedBinding adSlot2;
    @Nullable
    public final LayoutHomeAdForUsedBinding adSlot3;
    @Nullable
    public final LayoutHomeAdForUsedBinding adSlot4;
    @Nullable
    public final LayoutHomeAdForUsedBinding adSlot5;
    private long dirtyFlags;

    static {
        // Eight slots: slot 1 (row2) holds two includes at slots 3 and 4, and slot 2 (row3) holds
        // three at slots 5 to 7; the ids array and the layout array must stay the same length and
        // in the same order as the name array.
        viewsIdMap = null;
        (includes = new ViewDataBinding.IncludedLayouts(8)).setIncludes(1, new String[]{"layout_home_ad_for_used", "layout_home_ad_for_used"}, new int[]{3, 4}, new int[]{R.layout.layout_home_ad_for_used, R.layout.layout_home_ad_for_used});
        LayoutModuleHomeCarHotBinding.includes.setIncludes(2, new String[]{"layout_home_ad_for_used", "layout_home_ad_for_used", "layout_home_ad_for_used"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_home_ad_for_used, R.layout.layout_home_ad_for_used, R.layout.layout_home_ad_for_used});
    }

    public LayoutModuleHomeCarHotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five local fields, one per ad slot, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, LayoutModuleHomeCarHotBinding.includes, LayoutModuleHomeCarHotBinding.viewsIdMap);
        this.adSlot1 = (LayoutHomeAdForUsedBinding) bindings[3];
        // Registers each included binding as contained in this one, so it is treated as part of
        // this module.
        this.setContainedBinding(this.adSlot1);
        this.adSlot2 = (LayoutHomeAdForUsedBinding) bindings[4];
        this.setContainedBinding(this.adSlot2);
        this.adSlot3 = (LayoutHomeAdForUsedBinding) bindings[5];
        this.setContainedBinding(this.adSlot3);
        this.adSlot4 = (LayoutHomeAdForUsedBinding) bindings[6];
        this.setContainedBinding(this.adSlot4);
        this.adSlot5 = (LayoutHomeAdForUsedBinding) bindings[7];
        this.setContainedBinding(this.adSlot5);
        (this.row1 = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.row2 = (LinearLayout) bindings[1]).setTag((Object) null);
        (this.row3 = (LinearLayout) bindings[2]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, just above the per-slot bits 0x1 to 0x10; each child is also
            // invalidated because its views are refreshed only by its own bindings.
            this.dirtyFlags = 32;
        }
        this.adSlot1.invalidateAll();
        this.adSlot2.invalidateAll();
        this.adSlot3.invalidateAll();
        this.adSlot4.invalidateAll();
        this.adSlot5.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent's own flags are checked first; the children are then asked in slot order,
            // stopping at the first one that is dirty.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.adSlot1.hasPendingBindings()) {
            return true;
        }
        if (this.adSlot2.hasPendingBindings()) {
            return true;
        }
        if (this.adSlot3.hasPendingBindings()) {
            return true;
        }
        if (this.adSlot4.hasPendingBindings()) {
            return true;
        }
        if (this.adSlot5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId 0 to 4 map to adSlot1 to adSlot5; any other id reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onAdSlot1Changed((LayoutHomeAdForUsedBinding) object, fieldId);
            }
            case 1: {
                return this.onAdSlot2Changed((LayoutHomeAdForUsedBinding) object, fieldId);
            }
            case 2: {
                return this.onAdSlot3Changed((LayoutHomeAdForUsedBinding) object, fieldId);
            }
            case 3: {
                return this.onAdSlot4Changed((LayoutHomeAdForUsedBinding) object, fieldId);
            }
            case 4: {
                return this.onAdSlot5Changed((LayoutHomeAdForUsedBinding) object, fieldId);
            }
        }
    }

    private boolean onAdSlot1Changed(final LayoutHomeAdForUsedBinding layoutHomeAdForUsedBinding, final int fieldId) {
        // Only fieldId 0 sets this slot's bit 0x1; the return value tells the caller whether this
        // binding was marked dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onAdSlot2Changed(final LayoutHomeAdForUsedBinding layoutHomeAdForUsedBinding, final int fieldId) {
        // Same rule as slot 1, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onAdSlot3Changed(final LayoutHomeAdForUsedBinding layoutHomeAdForUsedBinding, final int fieldId) {
        // Same rule as slot 1, using bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onAdSlot4Changed(final LayoutHomeAdForUsedBinding layoutHomeAdForUsedBinding, final int fieldId) {
        // Same rule as slot 1, using bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onAdSlot5Changed(final LayoutHomeAdForUsedBinding layoutHomeAdForUsedBinding, final int fieldId) {
        // Same rule as slot 1, using bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the parent's flags under the lock; the parent binds nothing itself, so the rest
        // of the method only runs each child's bindings.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.adSlot1);
        this.executeBindingsOn(this.adSlot2);
        this.executeBindingsOn(this.adSlot3);
        this.executeBindingsOn(this.adSlot4);
        this.executeBindingsOn(this.adSlot5);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
