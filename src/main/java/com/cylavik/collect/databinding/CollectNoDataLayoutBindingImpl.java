/*
 * Binding for a layout with a FrameLayout in slot 0 and a CollectHeaderView, with one boolean
 * variable. The header is found by view id rather than by binding tag. setVariable routes
 * BR.noData to setNoData. executeBindings only takes and clears the pending mask and writes to no
 * view.
 */
package com.cylavik.collect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.BR;
import com.cylavik.collect.R;
import com.cylavik.collect.view.CollectHeaderView;

public class CollectNoDataLayoutBindingImpl extends CollectNoDataLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.collectHeaderView to slot 1 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.collectHeaderView, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public CollectNoDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CollectNoDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(CollectHeaderView) bindings[1]
            );
        // Slot 0 is the FrameLayout. Only its tag is cleared here, because the header was found by
        // id.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.noData == variableId) {
            // The Object is cast to Boolean and unboxed for setNoData, so passing null for this id
            // throws a NullPointerException.
            setNoData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoData(boolean NoData) {
        this.noData = NoData;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask makes hasPendingBindings return false after the first pass, even
        // though no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
