/*
 * Concrete binding for the gold mind view layout: it maps the inflated tree into a fixed slot
 * array, passes the slots to the parent constructor, and then tracks one dirty flag. The layout
 * declares no variables and observes no fields, so a rebind only clears that flag. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeGoldMindViewBindingImpl extends ViewHomeGoldMindViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; slot 0 is not listed because the
        // root container is found by its tag, not its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vExpand, 1);
        sViewsWithIds.put(R.id.vSmall, 2);
        sViewsWithIds.put(R.id.vDef, 3);
    }

    public ViewHomeGoldMindViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length, one more than the highest slot 3; a new view with an id needs
        // a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeGoldMindViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that view: R.id.vDef maps to 3, so bindings[3]
        // becomes vDef. The 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cylavik.home.view.mind.MindDefaultView) bindings[3]
            , (com.cylavik.home.view.mind.MindExpandView) bindings[1]
            , (com.cylavik.home.view.mind.MindSmallView) bindings[2]
            );
        // Clears the root container's tag after mapping, so the binding marker does not stay on
        // the view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L sets the only flag; requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means an invalidation that executeBindings has not yet handled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
