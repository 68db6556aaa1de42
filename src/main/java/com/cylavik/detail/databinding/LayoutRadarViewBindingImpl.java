/*
 * Wraps a radar layout for data binding with no bound expressions. The constructor maps the root
 * into a two-slot array and hands both views to the base class. mDirtyFlags only records whether a
 * pass is pending: invalidateAll sets it and requests a rebind, and hasPendingBindings reports it
 * until executeBindings runs.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.oblalor.android.view.radarview.RadarView;
import com.cylavik.detail.R;

public class LayoutRadarViewBindingImpl extends LayoutRadarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 of the mapped array receives the view with id radar_view; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radar_view, 1);
    }
    private long mDirtyFlags;
    public LayoutRadarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRadarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RadarView) bindings[1]
            );
        // -1 marks everything dirty until invalidateAll narrows it to 1 below.
        this.mDirtyFlags = -1L;
        // The root's locating tag is cleared after mapping; setRootTag then records this binding
        // on the root view so it can be found from the view.
        this.container.setTag(null);
        setRootTag(root);

        // Sets the flag to 1 and schedules a pass, so hasPendingBindings returns true until
        // executeBindings zeroes it.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is handled.
        return false;
    }
    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, yet the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }
}
