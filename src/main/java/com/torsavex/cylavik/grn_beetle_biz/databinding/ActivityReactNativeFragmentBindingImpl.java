/*
 * Concrete binding for activity_react_native_fragment. mapBindings fills a three-slot array with
 * the root in slot 0 and the two containers in slots 1 and 2, as set in sViewsWithIds. The layout
 * has no variables or expressions, so mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.torsavex.cylavik.grn_beetle_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.grn_beetle_biz.R;

public class ActivityReactNativeFragmentBindingImpl extends ActivityReactNativeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts of bindings[1] and bindings[2] in the private
        // constructor.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.sub_container, 2);
    }

    /**
     * Starts at -1 (all bits set) so pending bindings are reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityReactNativeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the total slot count: the root plus the two id-mapped containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityReactNativeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        this.flContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; requestRebind then schedules executeBindings, which
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and discarded, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
