/*
 * Binds a ListSuggestFilterItemModel to a row of two texts in a frame, leaving the price layout
 * without model values. setFilterItem (bit 0x1) and invalidateAll (bit 0x2) mark mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags under the lock. When either bit was
 * set, it writes nValue.name and nValue.subTitle and sets the frame GONE for a null model or
 * VISIBLE otherwise.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.cylavik.buy.BR;

public class ListSuggestFilterItemBindingImpl extends ListSuggestFilterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // price_ll is found by id and kept at slot 3; it receives no values from the model.
        sViewsWithIds.put(com.cylavik.buy.R.id.price_ll, 3);
    }

    public ListSuggestFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root at 0, the name at 1, the subtitle at 2 and price_ll at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSuggestFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Tags are cleared only on the views that receive values.
        this.nameView.setTag(null);
        this.subTitleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial pass runs with a null model, so the frame starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit remains after this.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only filterItem is accepted; any other id returns false.
        if (BR.filterItem == variableId) {
            setFilterItem((ListSuggestFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItem(@Nullable ListSuggestFilterItemModel FilterItem) {
        // Null is stored as is, which leads to empty texts and a GONE frame.
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a reason to rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are written lets a concurrent setter's bit reach the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String filterItemNValueSubTitle = null;
        java.lang.String filterItemNValueName = null;
        boolean FilterItemNull = false;
        int FilterItemViewVISIBLEViewGONE = 0;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel FilterItem = mFilterItem;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue FilterItemNValue = null;

        // Runs when the model changed or a full rebind was requested.
        if ((dirtyFlags & 0x3L) != 0) {



                if (FilterItem != null) {
                    // read FilterItem.nValue
                    FilterItemNValue = FilterItem.nValue;
                }


                // read FilterItem == null
                FilterItemNull = (FilterItem) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(FilterItemNull) {
                        // These are local bits only; mDirtyFlags is already zero.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Both strings stay null when there is no nValue.
                if (FilterItemNValue != null) {
                    // read FilterItem.nValue.subTitle
                    filterItemNValueSubTitle = FilterItemNValue.subTitle;
                    // read FilterItem.nValue.name
                    filterItemNValueName = FilterItemNValue.name;
                }


                // read FilterItem == null ? View.GONE : View.VISIBLE
                FilterItemViewVISIBLEViewGONE = ((FilterItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model whose nValue has name "X" and a null subTitle shows "X" in
            // nameView, clears subTitleView and makes the frame VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, filterItemNValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, filterItemNValueSubTitle);
            this.rootLayout.setVisibility(FilterItemViewVISIBLEViewGONE);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
