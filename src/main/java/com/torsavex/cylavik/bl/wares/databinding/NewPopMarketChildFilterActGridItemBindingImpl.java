/*
 * Wraps an inflated filter act grid item. The constructor takes the root RelativeLayout from slot
 * 0, the TextView from slot 1 and the bubble icon from slot 3 of the mapBindings array, and hands
 * them to the base class. The filter and selected setters only store their values, while
 * invalidateAll sets mDirtyFlags and executeBindings clears it, both under the instance lock.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Keeps the variables of new_pop_market_child_filter_act_grid_item; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class NewPopMarketChildFilterActGridItemBindingImpl extends NewPopMarketChildFilterActGridItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
                // Only bubble_icon is mapped by id, at slot 3. Slot 1 is not in this map, so
                // mapBindings must fill it from the view's binding tag, and the array size passed
                // below is 4.
                sViewsWithIds.put(R.id.bubble_icon, 3);
    }

    public NewPopMarketChildFilterActGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewPopMarketChildFilterActGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slots: slot 3 is the icon, slot 0 the root used as llItem
        // and slot 1 the name text.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so variables reach this binding only through setFilter and
        // setSelected.
        return false;
    }

    @Override
    public void setFilter(@Nullable com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter filter) {
        // Stores the value without setting a dirty bit or requesting a rebind, since
        // executeBindings reads no variable.
        this.mFilter = filter;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
