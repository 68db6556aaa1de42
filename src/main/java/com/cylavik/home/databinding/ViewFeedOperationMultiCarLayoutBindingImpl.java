/*
 * Concrete binding for the multi-car layout in which neither variable drives any view. The
 * constructor maps the single root slot into the RecyclerView, tags the root and calls
 * invalidateAll, which marks the flags and schedules a pass. The setters only store their values
 * without touching the flags, and executeBindings merely clears them. As a result,
 * hasPendingBindings is true from construction until that first pass runs.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;

public class ViewFeedOperationMultiCarLayoutBindingImpl extends ViewFeedOperationMultiCarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so a pending state is reported even before invalidateAll runs;
     * all reads and writes hold the monitor of this.
     */
    private long mDirtyFlags = -1L;
    public ViewFeedOperationMultiCarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one slot; with no id table, slot 0 is the root view, which is the RecyclerView
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationMultiCarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the view's tag after mapping, and setRootTag then links this binding to the root
        // so it can be found from the view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; here any nonzero value only serves to mark
                // the binding as pending.
                mDirtyFlags = 0x4L;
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
        // Ids are compared one by one; an unknown id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.carInfo == variableId) {
            setCarInfo((com.cylavik.home.entry.FeedOperationData.OperationCarInfo) variable);
        }
        else if (BR.operationData == variableId) {
            setOperationData((com.cylavik.home.entry.FeedOperationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarInfo(@Nullable com.cylavik.home.entry.FeedOperationData.OperationCarInfo CarInfo) {
        // Stores only: no dirty bit, notification or rebind follows, so nothing on screen changes
        // in response.
        this.mCarInfo = CarInfo;
    }

    @Override
    public void setOperationData(@Nullable com.cylavik.home.entry.FeedOperationData OperationData) {
        // As with setCarInfo, the value is kept only for getOperationData to return.
        this.mOperationData = OperationData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass; afterwards hasPendingBindings returns false
            // until invalidateAll sets them again.
            mDirtyFlags = 0;
        }
    }
}
