/*
 * Applies a bindable margin to a divider inside the title row. setMargin stores the Integer, sets
 * bit 1 and requests a rebind. executeBindings unboxes the value and passes it to
 * MarginBindingAdapter.setMargin for the divider. mapBindings places the root and the divider in
 * two slots without an id table.
 */
package com.cylavik.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.base.MarginBindingAdapter;
import com.cylavik.message.BR;

public class ItemRecommendTitleBindingImpl extends ItemRecommendTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;


    public ItemRecommendTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRecommendTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        // The base class exposes no divider field, so only this binding changes its margin.
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag and bit 1 the margin.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.margin == variableId) {
            // Any other id returns false; a value that is not an Integer would fail this cast.
            setMargin((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMargin(@Nullable Integer margin) {
        this.mMargin = margin;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.margin);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer margin = this.mMargin;
        int marginValue = 0;
        // Mask 3 means either a margin change or a full invalidate. safeUnbox turns null into 0,
        // so setMargin(null) gives the divider a margin of 0, while setMargin(16) passes 16.
        if ((dirtyFlags & 3) != 0) {
            marginValue = ViewDataBinding.safeUnbox(margin);
        }
        if ((dirtyFlags & 3) != 0) {
            MarginBindingAdapter.setMargin(this.divider, marginValue);
        }
    }
}
