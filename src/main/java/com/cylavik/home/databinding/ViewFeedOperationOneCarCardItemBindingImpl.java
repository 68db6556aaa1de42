/*
 * Concrete binding for the one-car card item. A static id table assigns the three child views to
 * slots 1 to 3, and slot 0 is the LinearLayout root. The constructor hands slots 2, 1 and 3 to the
 * parent, tags the root and invalidates. setCarRankData only stores the value, and executeBindings
 * only clears the dirty flags, so no view is written from the bound data.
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

public class ViewFeedOperationOneCarCardItemBindingImpl extends ViewFeedOperationOneCarCardItemBinding {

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
     * Starts at all bits set so the binding reads as pending before invalidateAll; guarded by
     * synchronized(this) throughout.
     */
    private long mDirtyFlags = -1L;
    public ViewFeedOperationOneCarCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationOneCarCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: slot 2 for feedOperationView, slot 1 for leftSpace
        // and slot 3 for rightSpace, matching the id table above.
        super(bindingComponent, root, 0
            , (com.cylavik.home.view.FeedOperationForOneCarView) bindings[2]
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
                // Overwrites any earlier flags with a single nonzero value, which is enough to
                // report pending until executeBindings runs.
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
        // Only BR.carRankData is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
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
        // Stores only, with no dirty bit or rebind request, so the views are not updated from this
        // value.
        this.mCarRankData = CarRankData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields to watch, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass does nothing beyond resetting the flags to zero.
            mDirtyFlags = 0;
        }
    }
}
