/*
 * Writes the mText of a SellCarIntentionModel.ItemModel into a single TextView, which is also the
 * layout root. setItem records bit 0 in mDirtyFlags and schedules a rebind. executeBindings takes
 * and clears the flags under the lock, and it sets the text only when bit 0 or bit 1 was set, so
 * each change to the item is written once per pass.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.network.model.sell.SellCarIntentionModel;

public class ItemSellCarIntentionBindingImpl
extends ItemSellCarIntentionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public ItemSellCarIntentionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // View count 1, because the root TextView is the only bound view and sits at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable SellCarIntentionModel.ItemModel itemModel) {
        // The field is assigned before the flag is set, so the pass scheduled by requestRebind
        // reads the new item.
        this.mItem = itemModel;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(BR.e);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so field changes never cause a
        // rebind.
        return false;
    }

    private ItemSellCarIntentionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView)bindings[0]);
        this.text.setTag(null);
        this.setRootTag(view);
        // Sets bit 1 in place of the initial -1, so the first pass sets the text even if setItem
        // is never called; with no item the text becomes null.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SellCarIntentionModel.ItemModel itemModel = this.mItem;
        // For example, flags 2 after construction give 2 & 3 = 2, which is non-zero, so the text
        // is written; flags 0 skip the write.
        long l2 = l & 3L;
        String text = null;
        if (l2 != 0L) {
            if (itemModel != null) {
                text = itemModel.mText;
            }
        }
        if (l2 != 0L) {
            TextViewBindingAdapter.setText(this.text, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SellCarIntentionModel.ItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
