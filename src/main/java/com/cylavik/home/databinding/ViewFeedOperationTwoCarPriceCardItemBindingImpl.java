/*
 * Concrete binding for the two-car price card item. A static id table puts the left spacer, the
 * feed view and the right spacer in slots 1 to 3, and the LinearLayout root sits in slot 0. The
 * constructor passes those views to the parent in parameter order, tags the root and invalidates.
 * setCarRankData only stores its value, and executeBindings only resets the flags, so bound data
 * never reaches a view.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFeedOperationTwoCarPriceCardItemBindingImpl extends ViewFeedOperationTwoCarPriceCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_space, 1);
        sViewsWithIds.put(R.id.feed_operation_view, 2);
        sViewsWithIds.put(R.id.right_space, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set at start, so pending is reported before the first invalidateAll; every access
     * is synchronized on this.
     */
    private long mDirtyFlags = -1L;
    public ViewFeedOperationTwoCarPriceCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four entries: index 0 for the root and indices 1 to 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationTwoCarPriceCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes feedOperationView, slot 1 leftSpace and slot 3 rightSpace, in the order
        // the parent constructor expects.
        super(bindingComponent, root, 0
            , (com.cylavik.home.view.FeedOperationForMultiCarView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero value replaces whatever flags were set, marking the binding
                // pending until the next pass.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts only BR.carRankData; other ids return false, and a mistyped value fails at the
        // cast with ClassCastException.
        if (BR.carRankData == variableId) {
            setCarRankData((com.cylavik.home.entry.CarRankData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarRankData(@Nullable com.cylavik.home.entry.CarRankData CarRankData) {
        // Stores the reference only; no flag, notification or rebind follows.
        this.mCarRankData = CarRankData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
}
