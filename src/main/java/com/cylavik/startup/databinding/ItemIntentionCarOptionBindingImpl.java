/*
 * Shows one OptionDetailModel's description in a single text view that is also the layout root.
 * setOptionDetail sets bit 0x1 and requests a rebind, and executeBindings then writes mDesc to
 * desc. The same refresh happens after invalidateAll, which sets bit 0x2.
 */
package com.cylavik.startup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.intention.IntentionCarsModel;
import com.cylavik.startup.BR;

public class ItemIntentionCarOptionBindingImpl extends ItemIntentionCarOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; the single view is found through its binding tag.
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public ItemIntentionCarOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, so bindings[0] is both the root and the desc view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemIntentionCarOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag now that the view is mapped.
        this.desc.setTag(null);
        setRootTag(root);
        // Makes sure desc is filled on the first pass, even before any detail is set.
        invalidateAll();
    }

    @Override
    public void setOptionDetail(@Nullable IntentionCarsModel.CarOptionModel.OptionDetailModel OptionDetail) {
        this.optionDetail = OptionDetail;
        // Only the dirty bit is set under the lock; the field itself is written before it.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and zeroed together under the lock, so a concurrent setter is picked up by
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // optionDetail
        com.oblalor.android.network.model.intention.IntentionCarsModel.CarOptionModel.OptionDetailModel optionDetail = this.optionDetail;
        // optionDetail.mDesc
        java.lang.String optionDetailMDesc = null;

        // Either bit in 0x3 triggers the refresh; a null optionDetail leaves optionDetailMDesc
        // null and clears the text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (optionDetail != null) {
                    // read optionDetail.mDesc
                    optionDetailMDesc = optionDetail.mDesc;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.desc, optionDetailMDesc);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for every id except optionDetail.
        if (com.cylavik.startup.BR.optionDetail == variableId) {
            setOptionDetail((IntentionCarsModel.CarOptionModel.OptionDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
