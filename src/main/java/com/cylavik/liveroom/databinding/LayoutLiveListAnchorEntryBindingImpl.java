/*
 * Sets up a LinearLayout root that holds two views, a LinearLayout and an ImageView, and exposes
 * them. The constructor finds the views once and then marks the binding dirty. The binding has no
 * variables and watches no fields, so each rebind only clears its dirty flag.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

public class LayoutLiveListAnchorEntryBindingImpl extends LayoutLiveListAnchorEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding tags, so they are found by id. Each number is the view's
        // slot in the array that mapBindings returns; slot 0 holds the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_anchor_list, 1);
        sViewsWithIds.put(R.id.iv_jump, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLiveListAnchorEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers slots 0 to 2, and 2 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLiveListAnchorEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag outright, rather than OR-ing it, replaces the initial all-ones
                // value with the single bit this binding uses.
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
        // It accepts any variable id without storing the value, so callers always see success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
