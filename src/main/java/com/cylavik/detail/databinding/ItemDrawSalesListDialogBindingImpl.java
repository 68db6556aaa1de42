/*
 * Binds one promotion row of a dialog. setItem stores a SalesPromotionItemModel, sets dirty bit 1
 * and requests a rebind. executeBindings copies and clears the bits and, when bit 1 or the
 * full-refresh bit 2 is set, writes mTitle and mDes into two text views. The title view is GONE
 * for a null or empty title, while the description view's visibility is never changed. A null item
 * blanks both texts and hides the title.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.SalesPromotionModel;
import com.cylavik.detail.BR;

public class ItemDrawSalesListDialogBindingImpl extends ItemDrawSalesListDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * Three views are mapped: slot 0 is the root layout, 1 the title and 2 the description.
     */
    public ItemDrawSalesListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDrawSalesListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.setRootTag(root);
        // Sets bit 2, so the first pass writes both texts.
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable SalesPromotionModel.SalesPromotionItemModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // =================================
        //        set new value
        // =================================

        long mDirtyCopyFlags;
        // Copy and clear share the setter's lock, so a bit set mid-pass is kept for the next pass.
        synchronized (this) {
            mDirtyCopyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SalesPromotionModel.SalesPromotionItemModel itemModel = this.item;
        String itemTitle = null;
        String itemDes = null;
        boolean titleEmpty = false;

        // check title visible
        int titleVis = 0;
        // check item
        if ((mDirtyCopyFlags & 3L) != 0L) {
            // A null item leaves both strings null, so titleEmpty is true and the title is hidden.
            if(itemModel != null) {
                itemTitle = itemModel.mTitle;
                itemDes = itemModel.mDes;
            }
            // check title empty
            titleEmpty = TextUtils.isEmpty(itemTitle);
        }

        if ((mDirtyCopyFlags & 3L) != 0L) {
            if(titleEmpty) {
                mDirtyCopyFlags |= 8L;
            } else {
                mDirtyCopyFlags |= 4L;
            }

        }

        // For example, a title of "" or null gives GONE, and any non-empty title gives VISIBLE.
        if ((mDirtyCopyFlags & 3L) != 0L) {
            // check visible
            titleVis = titleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((mDirtyCopyFlags & 3L) != 0L) {
            // title and description
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            this.mboundView1.setVisibility(titleVis);
            // The description is set even when null or empty, and its visibility stays as the
            // layout left it.
            TextViewBindingAdapter.setText(this.mboundView2, itemDes);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of another type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((SalesPromotionModel.SalesPromotionItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
