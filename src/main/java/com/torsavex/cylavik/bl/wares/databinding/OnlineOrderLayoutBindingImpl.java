/*
 * Fills the order layout binding from a six slot view map and keeps the three variables in plain
 * fields. The typed setters only assign, and setVariable accepts no id, so variables must be set
 * through the typed setters. The dirty mask holds a single bit, set by invalidateAll and cleared
 * by executeBindings.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of online_order_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class OnlineOrderLayoutBindingImpl extends OnlineOrderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroller is mapped by id, at slot 5; slots 1 to 3 are filled by mapBindings
        // from the layout's tagged views, so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.hsv, 5);
    }

    public OnlineOrderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OnlineOrderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to labelContainer and slot 1 to orderLayout, crossed from their numbering to
        // follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 replaces the all-ones start value.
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
        // Reports every id as unknown; nothing is stored through this path.
        return false;
    }

    @Override
    public void setFragment(@Nullable com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment fragment) {
        // Only assigns: no dirty bit is set and no rebind is requested.
        this.mFragment = fragment;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void setOrderModel(@Nullable com.torsavex.cylavik.bl.wares.model.OrderObservableModel orderModel) {
        this.mOrderModel = orderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask, so hasPendingBindings turns false after the first pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
