/*
 * Resolves view_video_seeding, which is handled as an array of root views, onto the base binding's
 * three view fields. No bindable state exists, so setVariable stores nothing and executeBindings
 * only clears the dirty flag. The constructor maps the views, clears their lookup tags, tags the
 * roots and schedules one bind.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.marketing.MarketingActiveTitleView;

public class ViewVideoSeedingBindingImpl extends ViewVideoSeedingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by id, at index 2; indices 0 and 1 come from layout tags.
        sViewsWithIds.put(R.id.viewTitle1, 2);
    }

    /**
     * Only bit 0x1 is used, set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewVideoSeedingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root view; 3 is the size of the resulting view array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewVideoSeedingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root; bindings[0] is layoutTitle and bindings[1] is
        // carLayout.
        super(bindingComponent, roots[0], 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (MarketingActiveTitleView) bindings[2]
            );
        this.carLayout.setTag(null);
        this.layoutTitle.setTag(null);
        // Every root is tagged, not just the first, so each one maps back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value only marks a pending pass; no view update depends on which
                // bit is set.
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
        // Accepts any id: it stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
