/*
 * Binds the feed page layout by mapping three views into slots, passing them to the superclass and
 * keeping a nullable Integer margin for the recycler view. setMargin stores the value, sets dirty
 * bit 0x1 under the lock and requests a rebind. executeBindings consumes the bits and writes the
 * margin to the left and right of the recycler view. invalidateAll sets 0x2, which the 0x3 mask
 * also honours, so a full refresh reapplies the stored margin.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.widget.nested.GZNestedChildRecyclerView;

public class FragmentFeedPageBindingImpl extends FragmentFeedPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the error container needs an id entry, in slot 2; the root and recycler view take
        // slots 0 and 1 without one.
        sViewsWithIds.put(R.id.feedPageErrorContainer, 2);
    }

    public FragmentFeedPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must cover every index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFeedPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match mapBindings: 0 root container, 1 recycler view, 2 error container.
        // Changing an index on one side only could bind the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (GZNestedChildRecyclerView) bindings[1]
            );
        this.feedPageContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass runs the margin step even with a null margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.margin == variableId) {
                // Throws ClassCastException for a non-Integer value; ids other than BR.margin
                // return false.
                setMargin((Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMargin(@Nullable Integer Margin) {
        this.mMargin = Margin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers before scheduling the rebind, and the rebind reads mMargin when it
        // runs, so only the latest value reaches the view.
        notifyPropertyChanged(BR.margin);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken under the lock together with the reset, so no bit set by a concurrent setter
            // is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer margin = mMargin;
        int safeUnboxMargin = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With flags 0x1 and margin 8, 0x1 & 0x3 is nonzero and both sides become 8; a
                // null margin yields 0.
                safeUnboxMargin = ViewDataBinding.safeUnbox(margin);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MarginBindingAdapter.setMarginLeft(this.recyclerView, safeUnboxMargin);
            MarginBindingAdapter.setMarginRight(this.recyclerView, safeUnboxMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Margin
        flag 1 (0x2L): null
    flag mapping end*/
}
