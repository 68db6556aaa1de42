/*
 * Binds one special-price entry into a row of two text views: a label that is hidden when empty,
 * and a description. setItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings then reads the entry's label and description, writes them into the text views
 * and sets the label's visibility. No observable fields are tracked, so only those two calls
 * trigger a refresh.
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

import com.oblalor.android.network.model.detail.SpecialPriceModel;
import com.cylavik.detail.BR;

public class ItemDrawPriceListDialogBindingImpl extends ItemDrawPriceListDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // With no includes and no id lookups, mapBindings fills the three slots from the root and
        // from views found by binding tag.
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView labelText;

    @NonNull
    private final TextView descText;
    /**
     * Bit 0x1 means the item changed and 0x2 means full invalidation; 0x4 and 0x8 record the
     * non-empty and empty label branches during a pass.
     */
    private long mDirtyFlags = -1L;

    public ItemDrawPriceListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ItemDrawPriceListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag( null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag( null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }
    @Override
    public void setItem(@Nullable SpecialPriceModel.SpecialPriceItemModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialPriceModel.SpecialPriceItemModel item = this.item;
        java.lang.String itemLabel = null;
        java.lang.String itemDesc = null;
        boolean itemLabelIsEmpty = false;
        int itemLabelViewVISIBLEGONE = 0;

        // Mask 0x3 covers both a new item and full invalidation, so either one refreshes all three
        // view properties.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves label and description null, which clears both texts and hides
                // the label.
                if (item != null) {
                    // read item.label
                    itemLabel = item.mLabel;
                    // read item.desc
                    itemDesc = item.mDesc;
                }


                // read TextUtils.isEmpty(item.label)
                itemLabelIsEmpty = android.text.TextUtils.isEmpty(itemLabel);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLabelIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(item.label) ? View.GONE : View.VISIBLE
                itemLabelViewVISIBLEGONE = ((itemLabelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an item with label "Save" and description "Until Friday" shows both texts with
        // the label VISIBLE; a null or empty label hides the label while the description is still
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, itemLabel);
            this.labelText.setVisibility(itemLabelViewVISIBLEGONE);
            TextViewBindingAdapter.setText(this.descText, itemDesc);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (BR.item == variableId) {
            setItem((SpecialPriceModel.SpecialPriceItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
