/*
 * Binds one HotParamsBean to a row made of a root FrameLayout, a Fresco image view and a text
 * view. setHotParamsModel, or setVariable with BR.data, stores the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears the bits under the object lock, copies the model's icon and text, and hands them to the
 * project's image and HTML-text adapters. The lock guards only mDirtyFlags, which both the setters
 * and executeBindings touch.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;

public class ItemCarCardPriceBehindBindingImpl extends ItemCarCardPriceBehindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so mapBindings finds all three views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemCarCardPriceBehindBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // mapBindings returns the views in tag order (0 root, 1 image view, 2 text view), and the
        // private constructor relies on that order.
        this(root, view, mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemCarCardPriceBehindBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.ivCarExtraView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvCarPriceDes.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value, leaving only the full-refresh bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setHotParamsModel((HotParamsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHotParamsModel(@Nullable HotParamsBean HotParamsModel) {
        this.hotParamsModel = HotParamsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0 and this returns false, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotParamsBean hotParamsModel = this.hotParamsModel;

        String icon = null;
        String text = null;

        // Bit 0x1 (new model) or 0x2 (full refresh) both lead to reading and rebinding; with a
        // null model, icon and text stay null and null is still passed to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {

            if (hotParamsModel != null) {
                // read data.icon
                icon = hotParamsModel.icon;
                // read data.text
                text = hotParamsModel.text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarExtraView, icon, 3, null, null);
            TextViewBindingAdapter.setHtmlText(this.tvCarPriceDes, text);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
