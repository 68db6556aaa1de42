/*
 * Binds a CustomerTipItem to one TextView that is also the layout root. setTipItem stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags and writes
 * tipItem.tipText when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylavik.videocall.BR;

public class ItemCustomerTipPreviewBindingImpl extends ItemCustomerTipPreviewBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // There are no includes or id-only views; the single view is the root at slot 0, so
        // mapBindings is given a size of 1.
        sViewsWithIds = null;
    }

    public ItemCustomerTipPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCustomerTipPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.tipTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit, inside the 0x3 mask, so the first pass writes the
                // text even before any item is set.
                mDirtyFlags = 0x2L;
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
        // BR.d is the only id accepted; any other id returns false.
        if (BR.d == variableId) {
            setTipItem((com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel.CustomerTipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipItem(com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel.CustomerTipItem TipItem) {
        this.tipItem = TipItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipItemTipText = null;
        com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel.CustomerTipItem tipItem = this.tipItem;

        // Mask 0x3 covers both bits. A null item leaves tipItemTipText null, so the view is handed
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tipItem != null) {
                    // read tipItem.tipText
                    tipItemTipText = tipItem.tipText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tipTextView, tipItemTipText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tipItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
