/*
 * Builds the concrete binding for the left page layout. The public constructor walks the inflated
 * tree once with mapBindings, casts the views it finds into the parent's fields, and then marks
 * the binding dirty. The layout binds no variables and no observables, so the dirty bit only gates
 * an executeBindings pass that clears it.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.R;

public class ViewMarketingActiveLeftPageBindingImpl extends ViewMarketingActiveLeftPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: car1 goes to slot 1 and car2 to slot 2.
        // Slot 0 holds the root LinearLayout, which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.car1, 1);
        sViewsWithIds.put(R.id.car2, 2);
    }

    public ViewMarketingActiveLeftPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMarketingActiveLeftPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylavik.home.widget.marketing.MarketingActiveCarView) bindings[1]
            , (com.cylavik.home.widget.marketing.MarketingActiveCarView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag, which mapBindings used to find it. setRootTag then stores this
        // binding on the root so it can be looked up later from the view.
        this.carLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Once it is set, hasPendingBindings reports true until
                // executeBindings resets the field to 0.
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
            // This layout has no variables, so any id and value are ignored and true is returned.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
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
