/*
 * Binds the fragment layout that has a root LinearLayout and a pager, and declares no bound
 * variables. The static table gives the pager view binding slot 1, and the root fills slot 0 of
 * the two-slot array built by mapBindings. The dirty-flag methods keep the data-binding lifecycle
 * running, but executeBindings has nothing to apply.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager;

public class FragmentTabThreeBindingImpl extends FragmentTabThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the pager's id to index 1 of the bindings array that the private constructor reads.
        sViewsWithIds.put(R.id.pager, 1);
    }

    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Starts at all bits set so the binding reports pending work before its first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentTabThreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 sizes the array for the root at index 0 and the pager at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentTabThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, so onFieldChange is never
        // given work.
        super(bindingComponent, root, 0
            , (MyViewPager) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        // Clearing the tag stops the root view from being treated as a tagged child view on a
        // later mapping.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single dirty bit and then requesting a rebind schedules executeBindings.
            mDirtyFlags = 0x1L;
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
        // Every variable id is accepted because the layout declares no variables, so the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock so they are handed off once per
            // rebind, even though no bindings use them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
