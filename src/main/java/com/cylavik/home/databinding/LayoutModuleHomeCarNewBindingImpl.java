/*
 * Binds a module made of a banner row holding one left ad cell and a root row holding two right ad
 * cells. The constructor maps five slots, hands the cells and banner to the parent, clears the
 * mapping tags and marks everything dirty. A BR.a notice from a cell sets one of three low bits in
 * mDirtyFlags, and 0x8 marks a full invalidation. Lifecycle, invalidation, pending checks and
 * execution are forwarded to all three cells.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutModuleHomeCarNewBindingImpl extends LayoutModuleHomeCarNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slot 0, the banner, holds firstCell in slot 2. Slot 1, rootLayout, holds the
        // two right ads in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_home_ad_left_for_sell_new"},
                new int[] {2},
                new int[] {R.layout.layout_home_ad_left_for_sell_new});
        sIncludes.setIncludes(1,
                new String[] {"layout_home_ad_right_for_sell_new", "layout_home_ad_right_for_sell_new"},
                new int[] {3, 4},
                new int[] {R.layout.layout_home_ad_right_for_sell_new,
                        R.layout.layout_home_ad_right_for_sell_new});
        // No views are mapped by id. The banner, rootLayout and the three includes account for all
        // five slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutModuleHomeCarNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must equal the IncludedLayouts size, because the private constructor reads indices
        // 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutModuleHomeCarNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three locally observed fields, one per cell, matching the three onFieldChange cases and
        // the bits 0x1, 0x2 and 0x4.
        super(bindingComponent, root, 3
            , (LayoutHomeAdLeftForSellNewBinding) bindings[2]
            , (LayoutHomeAdRightForSellNewBinding) bindings[3]
            , (LayoutHomeAdRightForSellNewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Both container rows lose their mapping tags once they are stored in fields.
        this.banner.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Records this binding on the root view before invalidateAll, so the first pass covers
        // every cell.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8, the bit just above the three per-cell bits, so
                // hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 0x8L;
        }
        firstCell.invalidateAll();
        secondCell.invalidateAll();
        thirdCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock, then each cell in turn, returning at the first one
        // with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstCell.hasPendingBindings()) {
            return true;
        }
        if (secondCell.hasPendingBindings()) {
            return true;
        }
        if (thirdCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstCell.setLifecycleOwner(lifecycleOwner);
        secondCell.setLifecycleOwner(lifecycleOwner);
        thirdCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is secondCell (0x1), 1 is thirdCell (0x2) and 2 is firstCell (0x4), which
        // differs from constructor order.
        switch (localFieldId) {
            case 0 :
                return onRightAdFirst((LayoutHomeAdRightForSellNewBinding) object, fieldId);
            case 1 :
                return onRightAdSecond((LayoutHomeAdRightForSellNewBinding) object, fieldId);
            case 2 :
                return onLeftAd((LayoutHomeAdLeftForSellNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Handles localFieldId 0. Only a BR.a notice sets 0x1 and reports true; any other fieldId
     * returns false.
     */
    private boolean onRightAdFirst(LayoutHomeAdRightForSellNewBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightAdSecond(LayoutHomeAdRightForSellNewBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: flags at 0 plus a BR.a notice for localFieldId 2 give 0x4, so hasPendingBindings
     * returns true until executeBindings resets the flags to 0.
     */
    private boolean onLeftAd(LayoutHomeAdLeftForSellNewBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a notice arriving afterwards sets its
        // bit again instead of being lost. The three cells are then executed in field order,
        // whatever bits were set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstCell);
        executeBindingsOn(secondCell);
        executeBindingsOn(thirdCell);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
