/*
 * Connects the live tab layout to its views, which are a loading view, a RecyclerView and two
 * included state layouts, and keeps those included bindings in step. The views are found once in
 * the constructor, which then schedules a full bind. Every invalidate, lifecycle-owner and
 * pending-work call is repeated on the network-error and no-data bindings. When either of them
 * reports a whole-object change, its dirty bit is set. executeBindings then clears all bits and
 * runs the work the included bindings have queued.
 */
package com.cylavik.home.databinding;

import android.view.View;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class HomeRecommendTabLiveLayoutBindingImpl extends HomeRecommendTabLiveLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root FrameLayout, 1 the loading view, 2 network error, 3 no data
        // and 4 the RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The two included layouts sit directly under the root, slot 0, and receive slots 2 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"home_d_tab_network_error", "home_d_tab_no_data"},
            new int[] {2, 3},
            new int[] {R.layout.home_d_tab_network_error,
                R.layout.home_d_tab_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading and recycler views carry no binding tag and are found by id.
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public HomeRecommendTabLiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeRecommendTabLiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. The no-data binding is taken from slot 3
        // and the network-error binding from slot 2, so each cast must match those slots.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (com.cylavik.home.databinding.HomeDTabNoDataBinding) bindings[3]
            , (com.cylavik.home.databinding.HomeDTabNetworkErrorBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root is held only privately here; its binding tag is cleared like any other located
        // view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first invalidate swaps the all-ones start value for 0x4, so a full pass is still
        // due.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Included bindings are refreshed along with this one; otherwise they would keep old
        // values.
        networkErrorLayout.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or either included binding still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Keeps nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the network-error binding and 1 the no-data binding; any other id yields
        // false.
        switch (localFieldId) {
            case 0 :
                return onNetworkErrorChanged((com.cylavik.home.databinding.HomeDTabNetworkErrorBinding) object, fieldId);
            case 1 :
                return onNoDataChanged((com.cylavik.home.databinding.HomeDTabNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNetworkErrorChanged(com.cylavik.home.databinding.HomeDTabNetworkErrorBinding ViewModel, int fieldId) {
        // Reacts only to BR._all; a notification for a single property of the included binding
        // returns false and schedules nothing.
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
            // Reading and zeroing the bits in one locked step keeps a concurrent change for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Queued work of the included bindings runs now, network error before no data.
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
