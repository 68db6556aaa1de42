/*
 * Concrete binding for the ViewPager layout: the constructor maps inflated views into slots, hands
 * the ViewPager to the base class and marks everything dirty. Pending work is one dirty-flag word
 * guarded by the instance lock; invalidation and observer callbacks set bits, and executeBindings
 * takes and clears them, with no view values to write.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentHomeNewStrictShopBindingImpl extends FragmentHomeNewStrictShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ViewPager has an id, so it goes to slot 1, while the untagged root layout takes
        // slot 0.
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentHomeNewStrictShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewStrictShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which onFieldChange routes
        // to its handler.
        super(bindingComponent, root, 1
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value, so after
                // construction only the invalidate-all bit is set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterListReadyRequestPreviousPage((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterListReadyRequestPreviousPage(android.databinding.ObservableField<java.lang.Boolean> PresenterListReadyRequestPreviousPage, int fieldId) {
        // Only a whole-object notification marks the binding dirty; a change to a single property
        // id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by another thread during this pass
            // start a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable field 0
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
