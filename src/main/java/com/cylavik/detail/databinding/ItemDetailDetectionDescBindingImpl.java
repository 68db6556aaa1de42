/*
 * Binds a BannerService.AdDescModel to two TextViews under a LinearLayout root. setAdDesc marks
 * bit 0x1 and requests a rebind. executeBindings clears the flags under the lock and writes the
 * model's title into mboundView1 and its description into mboundView2. The constructor's
 * invalidateAll sets bit 0x2, so the first pass runs even before setAdDesc is called.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.framework.core.service.BannerService;

public class ItemDetailDetectionDescBindingImpl extends ItemDetailDetectionDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both tables are null: all three views are located by their binding tags, and no layout
        // is included.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks adDesc and 0x2 marks everything. It starts at -1, so bindings are pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemDetailDetectionDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 3-slot array: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDetailDetectionDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, because the only mask tested in executeBindings is 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because nothing observable is tracked. Only setAdDesc triggers a rebind.
        return false;
    }

    @Override
    public void setAdDesc(@Nullable BannerService.AdDescModel adDesc) {
        this.mAdDesc = adDesc;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adDesc);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setAdDesc call during the pass is
        // picked up by a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String adDescDesc = null;
        BannerService.AdDescModel adDesc = this.mAdDesc;
        String adDescTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null adDesc leaves both strings null, and they are still passed to setText below.
            if (adDesc != null) {
                // read adDesc.desc
                adDescDesc = adDesc.mDesc;
                // read adDesc.title
                adDescTitle = adDesc.mTitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, adDescTitle);
            TextViewBindingAdapter.setText(this.mboundView2, adDescDesc);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.adDesc. Any other id changes nothing.
        boolean variableSet = true;
        if (BR.adDesc == variableId) {
            setAdDesc((BannerService.AdDescModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
