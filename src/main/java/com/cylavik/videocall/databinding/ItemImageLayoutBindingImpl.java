/*
 * Binds the image item, whose single view, a SimpleDraweeView at slot 0, is also the root.
 * setVariable stores pptItem for BR.d or clickListener for BR.b in the base class fields. The
 * dirty flags only see the invalidate-all bit 0x4 from the constructor, and executeBindings clears
 * them without writing to the view.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.videocall.BR;

public class ItemImageLayoutBindingImpl extends ItemImageLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[0]
        );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.d == variableId) {
            setPptItem((com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; it sets no dirty bit and requests no rebind.
     */
    public void setPptItem(com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel PptItem) {
        this.pptItem = PptItem;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false after a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
