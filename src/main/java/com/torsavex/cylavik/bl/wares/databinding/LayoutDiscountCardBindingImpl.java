/*
 * Concrete binding for layout_discount_card. The constructor collects views by id into a ten-slot
 * array and passes slots 5 to 9 and the root in slot 0 to the parent, then tags the root and marks
 * the binding dirty. No view reads a variable, so setVariable accepts none, setDiscountMode only
 * stores its value, and executeBindings only clears mDirtyFlags.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of layout_discount_card; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class LayoutDiscountCardBindingImpl extends LayoutDiscountCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 5 to 9; the array size given to mapBindings is 10, although only slots
        // 0 and 5 to 9 are read.
        sViewsWithIds.put(R.id.day_des, 5);
        sViewsWithIds.put(R.id.day_tv, 6);
        sViewsWithIds.put(R.id.hour_tv, 7);
        sViewsWithIds.put(R.id.minute_tv, 8);
        sViewsWithIds.put(R.id.second_tv, 9);
    }

    public LayoutDiscountCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutDiscountCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: dayDes=5, dayTv=6, hourTv=7, minuteTv=8, rootLayout=0, secondTv=9. Changing
        // the slots above without matching these casts would put the wrong TextView in a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit: it is set here, and executeBindings resets it after the
            // scheduled rebind.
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
        // Returns false for every id, so the mode can only be set through setDiscountMode.
        return false;
    }

    @Override
    public void setDiscountMode(@Nullable com.torsavex.cylavik.bls.common.model.DiscountMode discountMode) {
        // No dirty bit or rebind is set, since no view here depends on the mode.
        this.mDiscountMode = discountMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
