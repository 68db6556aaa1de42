/*
 * Builds the collection fragment binding from an inflated view tree and keeps one click listener
 * applied to four of its views. mapBindings places the root in slot 0 and the eleven id views in
 * slots 1 to 11. setOnClickListener stores the listener and sets dirty bit 0x1; invalidateAll sets
 * bit 0x2; each then requests a rebind. executeBindings later takes and clears the bits, and if
 * either was set it gives the current listener to the four views.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.app.home.R;

public class FragmentCollectionBindingImpl extends FragmentCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root container.
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.rv_option, 3);
        sViewsWithIds.put(R.id.tv_last_step, 4);
        sViewsWithIds.put(R.id.tv_mutil_select, 5);
        sViewsWithIds.put(R.id.tv_start_choose_car, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_to_main_first, 9);
        sViewsWithIds.put(R.id.tv_to_sell_car, 10);
        sViewsWithIds.put(R.id.view_space, 11);
    }

    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Bit 0x1 marks a changed listener and bit 0x2 a full rebind. The constructor replaces the
     * all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters follow the slot order, so bindings[1] through bindings[11] are
        // passed in sequence.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout's only variable is the click listener.
        if (variable == null || variable instanceof View.OnClickListener) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        // The flag is updated under the lock that executeBindings uses to read and reset it. A
        // change made during a binding pass therefore stays pending for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. The empty switch never matches, so no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Sets the listener on the four buttons the fragment handles.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps any bit set later for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // four views get the current listener (null if none is set yet). A later
        // setOnClickListener(l) leaves 0x1, which also passes the test and applies l.
        // tvMutilSelect gets no listener here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvLastStep.setOnClickListener(onClickListener);
            this.tvStartChooseCar.setOnClickListener(onClickListener);
            this.tvToMainFirst.setOnClickListener(onClickListener);
            this.tvToSellCar.setOnClickListener(onClickListener);
        }
    }
}
