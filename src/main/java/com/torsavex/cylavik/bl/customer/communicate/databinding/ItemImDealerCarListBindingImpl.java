/*
 * Builds the binding for item_im_dealer_car_list. The public constructor calls mapBindings once to
 * find seven views by id into an 8-slot array. The private constructor casts slots 1 to 7 in order
 * and hands them to the superclass, then tags the root and calls invalidateAll. mDirtyFlags,
 * guarded by the instance lock, is the only mutable state: invalidateAll sets it to 1,
 * hasPendingBindings reads it and executeBindings zeroes it.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Keeps the variables of item_im_dealer_car_list; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class ItemImDealerCarListBindingImpl extends ItemImDealerCarListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the private constructor casts. For example, tv_price is slot 4
        // and becomes the fourth view passed, tvPrice.
        sViewsWithIds.put(R.id.m_root_layout, 1);
        sViewsWithIds.put(R.id.car_image, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_first_down_payment, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.tv_video, 7);
    }

    public ItemImDealerCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 covers the highest slot, 7; a new id at slot 8 would need length 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemImDealerCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags the root so the binding can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognized: every call returns false and keeps nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java sets this to all ones right after super() returns, and invalidateAll then lowers it to
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
