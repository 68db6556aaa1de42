/*
 * Concrete binding for the four-car price card item. The constructor collects the root
 * LinearLayout, the two spacer views and the card view into fixed array slots, then schedules a
 * first bind. executeBindings reads no variable and writes nothing to the views. It only clears
 * the dirty bits, which is what hasPendingBindings reports on.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFeedOperationFourCarPriceCardItemBindingImpl extends ViewFeedOperationFourCarPriceCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three IDs map to slots 1 to 3; slot 0, the root, is found through its binding tag.
        sViewsWithIds.put(R.id.left_space, 1);
        sViewsWithIds.put(R.id.feed_operation_view, 2);
        sViewsWithIds.put(R.id.right_space, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFeedOperationFourCarPriceCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the root plus the three views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFeedOperationFourCarPriceCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylavik.home.view.FeedOperationForFourCarView) bindings[2]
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
                // 0x2 is the bit above carRankData's 0x1 in the mapping below, used to mark a full
                // invalidation.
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
        // Any other BR id returns false and changes nothing.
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
        this.mCarRankData = CarRankData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false once a pass has run,
        // whatever bits were set before.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carRankData
        flag 1 (0x2L): null
    flag mapping end*/
}
