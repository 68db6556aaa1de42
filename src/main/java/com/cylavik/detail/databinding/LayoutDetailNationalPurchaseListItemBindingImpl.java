/*
 * Binds a list row, made of a root LinearLayout, one TextView and a FlowLayoutWithFixdCellHeight,
 * to a NationalPurchase.ServiceItem, showing the item's title in the TextView. setServiceItem
 * stores the item, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and rewrites the text when either bit
 * is set. The flow layout is only exposed to callers and receives no bound value here.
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

import com.oblalor.android.network.model.detail.NationalPurchase;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutDetailNationalPurchaseListItemBindingImpl extends LayoutDetailNationalPurchaseListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The flow layout is found by this id rather than by a binding tag, so this map tells
        // mapBindings to put it in slot 2 of the three-slot array.
        int flowLayoutId = R.id.flow_layout;
        SparseIntArray arr = new SparseIntArray();
        sViewsWithIds = arr;
        arr.put(flowLayoutId, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1;

    public LayoutDetailNationalPurchaseListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutDetailNationalPurchaseListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the flow layout. It is not untagged below because it was found by id.
        super(bindingComponent, root, 0, (FlowLayoutWithFixdCellHeight) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits with the full-refresh bit 2, which mask 3 in
            // executeBindings covers.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setServiceItem(@Nullable NationalPurchase.ServiceItem serviceItem) {
        this.serviceItem = serviceItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.k);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String serviceItemTitle = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NationalPurchase.ServiceItem serviceItem = this.serviceItem;
        // The title is read only when bit 1 or 2 is set and an item exists. A null item leaves the
        // title null, so the TextView is cleared.
        if (!((dirtyFlags & 3) == 0 || serviceItem == null)) {
            serviceItemTitle = serviceItem.title;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, serviceItemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged.
        if (BR.serviceItem == variableId) {
            setServiceItem((NationalPurchase.ServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
