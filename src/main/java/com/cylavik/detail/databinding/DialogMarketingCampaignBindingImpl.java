/*
 * Concrete binding that maps the inflated tree into three slots (root, included loading layout,
 * view pager) and tracks pending work in the bit mask mDirtyFlags. setLoading, invalidateAll and
 * whole-object changes reported by the included binding set bits and ask for a rebind.
 * executeBindings then takes and clears the mask under the lock. It passes the loading value to
 * the included layout only when the loading or invalidate-all bit is set, but always runs the
 * included layout's own bindings.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class DialogMarketingCampaignBindingImpl extends DialogMarketingCampaignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 0 (the root), and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"dialog_loading_layout"},
            new int[] {1}, new int[] {R.layout.dialog_loading_layout});
        sViewsWithIds = new SparseIntArray();
        // The pager is found by id and goes to slot 2, so the array size is 3, matching the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public DialogMarketingCampaignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogMarketingCampaignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, the included loadingLayout, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.cylavik.detail.databinding.DialogLoadingLayoutBinding) bindings[1]
            , (com.oblalor.android.view.MyViewPager) bindings[2]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets a pending state so the first executeBindings pushes mLoading, still null here, into
        // loadingLayout.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the initial all-ones mask with just the
                // invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        // Cascades so the included layout also rebinds everything on the next pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Every read and write of mDirtyFlags happens inside synchronized(this), so a setter's
            // OR cannot be lost when it overlaps the take-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingLayoutChanged((com.cylavik.detail.databinding.DialogLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingLayoutChanged(com.cylavik.detail.databinding.DialogLoadingLayoutBinding LoadingLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports a change; any
        // single-property id returns false.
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
            // Copy then zero under the lock, so bits set after this point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        // 0x6 is loading (0x2) or invalidate all (0x4); for example, a mask of 0x1 alone skips
        // setLoading but still runs the included bindings below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingLayout.setLoading(loading);
        }
        // Runs on every pass whatever the flags are.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): loading
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            // Any id other than BR.loading returns false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }
}
