/*
 * Connects a tab layout to its views and keeps its two included bindings, network error and no
 * data, in step with it. The layout holds a loading view, a RecyclerView and those two included
 * layouts. The constructor finds the views once through mapBindings and forces a full bind.
 * Invalidation, lifecycle owner and pending checks are passed down to both included bindings. A
 * whole-object change in either included binding sets its own dirty bit, and executeBindings
 * clears the bits and then runs their queued work.
 */
package com.cylavik.home.databinding;

import android.view.View;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class HomeRecommendDTabCarLayoutBindingImpl extends HomeRecommendDTabCarLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root FrameLayout, 2 and 3 the included network-error and no-data
        // layouts, and 1 and 4 the loading and recycler views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes are direct children of the root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"home_d_tab_network_error", "home_d_tab_no_data"},
            new int[] {2, 3},
            new int[] {R.layout.home_d_tab_network_error,
                R.layout.home_d_tab_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public HomeRecommendDTabCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeRecommendDTabCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per included binding. The no-data binding comes from slot
        // 3 and the network-error binding from slot 2, so the argument order does not follow slot
        // order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (com.cylavik.home.databinding.HomeDTabNoDataBinding) bindings[3]
            , (com.cylavik.home.databinding.HomeDTabNetworkErrorBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root FrameLayout is kept only in this private field; the base class does not expose
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated as well, so a full refresh reaches their views
        // too.
        networkErrorLayout.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either included binding has any.
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the network-error binding and 1 the no-data binding; an unknown id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onNetworkErrorChanged((com.cylavik.home.databinding.HomeDTabNetworkErrorBinding) object, fieldId);
            case 1 :
                return onNoDataChanged((com.cylavik.home.databinding.HomeDTabNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNetworkErrorChanged(com.cylavik.home.databinding.HomeDTabNetworkErrorBinding ViewModel, int fieldId) {
        // Only a whole-object change marks this binding dirty; a change to a single property of
        // the included binding is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoDataChanged(com.cylavik.home.databinding.HomeDTabNoDataBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included bindings' queued work right away, network error first, then no data.
        executeBindingsOn(networkErrorLayout);
        executeBindingsOn(noDataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkError
        flag 1 (0x2L): noData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
