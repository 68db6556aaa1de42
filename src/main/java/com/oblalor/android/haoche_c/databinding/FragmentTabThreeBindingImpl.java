/*
 * Binds a layout whose LinearLayout root holds one MyViewPager. With no variables and no observed
 * fields, its only work is finding the pager and keeping the dirty-flag cycle the base class
 * expects. executeBindings just takes and clears the refresh bit that invalidateAll sets.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class FragmentTabThreeBindingImpl extends FragmentTabThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The pager is found by id into slot 1; with the root in slot 0, the count given to
        // mapBindings is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit set of pending changes to rebind
    private long dirtyFlags = -1;

    public FragmentTabThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTabThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.MyViewPager) bindings[1]
            );
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used; it keeps hasPendingBindings true until the first pass clears
                // it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base class is told there are 0 local fields, so nothing is ever observed and no change
     * can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
