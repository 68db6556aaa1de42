/*
 * Implements the tab item binding for a layout with several root views and no variables or
 * expressions. The constructor finds four views by slot, clears their tags and requests one bind.
 * Because executeBindings only clears the dirty flags, that bind leaves the views unchanged.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHomeFeedTabItemBindingImpl extends ViewHomeFeedTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With null tables, mapBindings finds every view through its binding tag; there are no
        // includes and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings searches all roots into 4 slots, and roots[0] becomes the binding's root.
     */
    public ViewHomeFeedTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeFeedTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Here ivIcon is slot 0 and tvTitle is slot 1, so the slot order differs from the
        // parameter order; local field count 0 means nothing is observed.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.bubbleGuide.setTag(null);
        this.ivIcon.setTag(null);
        // Slot 3 is a tagged TextView with no public field in the parent type.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // Tags every root with this binding so bind can find it from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full refresh; it replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
