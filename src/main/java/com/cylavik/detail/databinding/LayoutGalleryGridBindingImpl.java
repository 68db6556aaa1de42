/*
 * Binds a layout whose root is a RelativeLayout holding an included picture-title layout and a
 * grid view, and keeps the included binding in step with this one. A two-bit dirty mask tracks
 * pending work: invalidateAll sets 0x2, a whole-object change reported by the included binding
 * sets 0x1, and executeBindings clears the mask under the object lock before rebinding the
 * include. No variables are bound here, so all binding work goes to the included layout.
 */
package com.cylavik.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutGalleryGridBindingImpl extends LayoutGalleryGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are mapped: slot 0 is the root, slot 1 the included title layout,
        // and slot 2 the view with id gridView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_detail_pic_title"},
            new int[] {1},
            new int[] {R.layout.item_detail_pic_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gridView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    public LayoutGalleryGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGalleryGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding, which the
        // switch in onFieldChange matches.
        super(bindingComponent, root, 1
            , (com.oblalor.android.view.MyGridView) bindings[2]
            , (com.cylavik.detail.databinding.ItemDetailPicTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes it.
        detailPicTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this mask is 0.
        if (detailPicTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailPicTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailPicTitle((com.cylavik.detail.databinding.ItemDetailPicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailPicTitle(com.cylavik.detail.databinding.ItemDetailPicTitleBinding DetailPicTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single field returns
        // false and schedules no rebind.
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
        // The mask is read and zeroed under the lock, so a flag set by another thread after this
        // point stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(detailPicTitle);
    }
    /* flag mapping
        flag 0 (0x1L): detailPicTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
