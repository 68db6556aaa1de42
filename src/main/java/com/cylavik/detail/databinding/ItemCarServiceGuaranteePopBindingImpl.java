/*
 * Shows one pop-up entry by copying the item's name and text into two text views inside a root
 * layout. setPopItem stores the item, raises bit 0x1 and requests a rebind; the constructor's
 * invalidateAll raises 0x2. executeBindings writes both texts whenever either bit is set, so a
 * null item clears both.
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

import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;
import com.cylavik.detail.BR;

public class ItemCarServiceGuaranteePopBindingImpl extends ItemCarServiceGuaranteePopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemCarServiceGuaranteePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the name view and 2 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCarServiceGuaranteePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit here is 0x2, because this layout's single variable uses 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setPopItem(@Nullable ServiceGuaranteeListModel.PopUp.PopItem PopItem) {
        this.popItem = PopItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear about BR.popItem at once; the views update only in the next binding pass.
        notifyPropertyChanged(BR.popItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setPopItem call during the pass
        // raises a bit for a fresh pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceGuaranteeListModel.PopUp.PopItem popItem = this.popItem;
        String popItemText = null;
        String popItemName = null;

        // 0x3 covers both the item bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {


                if (popItem != null) {
                    // read popItem.text
                    popItemText = popItem.text;
                    // read popItem.name
                    popItemName = popItem.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, popItemText);
            TextViewBindingAdapter.setText(this.nameView, popItemName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged.
        if (BR.popItem == variableId) {
            setPopItem((ServiceGuaranteeListModel.PopUp.PopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
