/*
 * Implements the binding for a layout with no binding variables and no expressions. Its only job
 * is to map the root LinearLayout and the RecyclerView into fields when it is built. It also keeps
 * the dirty-flag cycle that the framework expects: invalidateAll sets a bit, and executeBindings
 * clears it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;

public class RelateCarSeriesLayoutBindingImpl extends RelateCarSeriesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id rather than by a binding tag, and it fills slot 1 of
        // the views array.
        sViewsWithIds.put(R.id.rv_car_series, 1);
    }

    private long mDirtyFlags = -1L;

    public RelateCarSeriesLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A count of 2 covers slot 0, the root, and slot 1, the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is ever used, because nothing here depends on a variable.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private RelateCarSeriesLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] views) {
        // Slot 0 is the root LinearLayout and slot 1 is the RecyclerView, as placed there by
        // mapBindings.
        super(bindingComponent, root, 0, (LinearLayout) views[0], (RecyclerView) views[1]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets a pending bit so that the framework runs executeBindings once, which then just
        // clears the bit.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flags is all that is needed for
            // hasPendingBindings to report false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
