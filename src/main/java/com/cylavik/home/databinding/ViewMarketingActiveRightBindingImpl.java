/*
 * Builds the concrete binding for the right layout. The public constructor resolves every view in
 * one mapBindings pass and hands six of them to the parent. It keeps the root ConstraintLayout
 * privately and marks the binding dirty so a rebind is scheduled. No variables or observables
 * exist, so executeBindings has only the dirty bit to clear.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.R;

public class ViewMarketingActiveRightBindingImpl extends ViewMarketingActiveRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 6 in the bindings array, and the root occupies slot 0, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.viewTitle1, 2);
        sViewsWithIds.put(R.id.viewTitle2, 3);
        sViewsWithIds.put(R.id.carLayout, 4);
        sViewsWithIds.put(R.id.car1, 5);
        sViewsWithIds.put(R.id.car2, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewMarketingActiveRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewMarketingActiveRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match the sViewsWithIds table: 5 and 6 are the cars, 4 is
        // carLayout, 1 is layoutTitle, and 2 and 3 are the title views.
        super(bindingComponent, root, 0
            , (com.cylavik.home.widget.marketing.MarketingActiveCarView) bindings[5]
            , (com.cylavik.home.widget.marketing.MarketingActiveCarView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylavik.home.widget.marketing.MarketingActiveTitleView) bindings[2]
            , (com.cylavik.home.widget.marketing.MarketingActiveTitleView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then stores this binding
        // on the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
                // zeroes the field.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables belong to this layout, so any id is ignored and true is returned.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
