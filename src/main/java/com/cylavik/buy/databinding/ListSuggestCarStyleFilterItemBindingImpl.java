/*
 * Binds a ListSuggestFilterItemModel to a car-style row made of two text views inside a frame.
 * setFilterItem records the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings then takes and clears the flags under the lock. If either bit
 * was set, it writes the model's nValue strings and the frame's visibility. No view is touched
 * outside executeBindings.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.cylavik.buy.BR;

public class ListSuggestCarStyleFilterItemBindingImpl extends ListSuggestCarStyleFilterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tag_ll is found through its id and stored at slot 3.
        sViewsWithIds.put(com.cylavik.buy.R.id.tag_ll, 3);
    }

    public ListSuggestCarStyleFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the root frame, 1 and 2 are the text views, and 3 is the
        // tag_ll layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSuggestCarStyleFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The three bound views lose their tags; tagLayout is not bound and is skipped.
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.subTitleView.setTag(null);
        setRootTag(root);
        // Goes through invalidateAll so the first pass binds every view even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; assigning 0x2 keeps only the full-rebind bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.filterItem == variableId) {
            // The cast throws if variable is not a ListSuggestFilterItemModel; a null passes
            // through.
            setFilterItem((ListSuggestFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItem(@Nullable ListSuggestFilterItemModel FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and reset the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset before the views are written, so a change made in the meantime
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String filterItemNValueName = null;
        boolean FilterItemNull = false;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel FilterItem = mFilterItem;
        java.lang.String filterItemNValueSubTitle = null;
        int FilterItemViewVISIBLEViewGONE = 0;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue FilterItemNValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (FilterItem != null) {
                    // read FilterItem.nValue
                    FilterItemNValue = FilterItem.nValue;
                }


                // read FilterItem == null
                FilterItemNull = (FilterItem) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(FilterItemNull) {
                        // Touches only the local copy of the flags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Reads subTitle and name only when nValue exists; otherwise both stay null and
                // both texts are cleared.
                if (FilterItemNValue != null) {
                    // read FilterItem.nValue.name
                    filterItemNValueName = FilterItemNValue.name;
                    // read FilterItem.nValue.subTitle
                    filterItemNValueSubTitle = FilterItemNValue.subTitle;
                }


                // read FilterItem == null ? View.GONE : View.VISIBLE
                FilterItemViewVISIBLEViewGONE = ((FilterItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // nameView receives subTitle and subTitleView receives name. Example: an nValue with
            // name "A" and subTitle "B" puts "B" in nameView and "A" in subTitleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, filterItemNValueSubTitle);
            // GONE only when the model itself is null; a model with a null nValue keeps the frame
            // visible with empty texts.
            this.rootLayout.setVisibility(FilterItemViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, filterItemNValueName);
        }
    }
    /**
     * Every bit is set at first, until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
