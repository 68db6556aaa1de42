/*
 * Binds a ListSuggestFilterItemModel to a year row: one subtitle text and a frame that is shown
 * only when both the model and its nValue are present. setFilterItem sets dirty bit 0x1,
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the flags
 * under the lock and works out the text and two candidate visibilities. It applies them only when
 * bit 0x1 or 0x2 was set. Bits 0x4 to 0x20 exist only in that local copy, and they choose which
 * visibility is used.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.cylavik.buy.BR;

public class ListSuggestCarYearFilterItemBindingImpl extends ListSuggestCarYearFilterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tag_ll maps to slot 2.
        sViewsWithIds.put(com.cylavik.buy.R.id.tag_ll, 2);
    }

    public ListSuggestCarYearFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: the root frame at 0, the subtitle text at 1 and tag_ll at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListSuggestCarYearFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.subTitleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the frame starts GONE while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only 0x2 in place of the all-ones start value.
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
        // Any other id returns false, and a value of the wrong type fails the cast.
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
        this.mFilterItem = FilterItem;
        synchronized(this) {
            // Set under the lock that executeBindings also uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset before the views change, so a later setter triggers another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String filterItemNValueSubTitle = null;
        boolean FilterItemNull = false;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue FilterItemNValue = null;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel FilterItem = mFilterItem;
        boolean filterItemNValueNull = false;
        int FilterItemViewVISIBLEViewGONE = 0;
        int FilterItemNValueViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (FilterItem != null) {
                    // read FilterItem.nValue
                    FilterItemNValue = FilterItem.nValue;
                }


                // read FilterItem == null
                FilterItemNull = (FilterItem) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(FilterItemNull) {
                        // In this method, 0x20 marks a null model and 0x10 a non-null one.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Only subTitle is needed here; a null nValue leaves it null and clears the text.
                if (FilterItemNValue != null) {
                    // read FilterItem.nValue.subTitle
                    filterItemNValueSubTitle = FilterItemNValue.subTitle;
                }


                // read FilterItem == null ? View.GONE : View.VISIBLE
                FilterItemViewVISIBLEViewGONE = ((FilterItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

                // read FilterItem.nValue == null
                filterItemNValueNull = (FilterItemNValue) == (null);
            // This null test sits outside the dirty check, so it runs on every pass. Bit 0x8 marks
            // a null nValue and 0x4 a non-null one.
            if((dirtyFlags & 0x3L) != 0) {
                if(filterItemNValueNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read FilterItem.nValue == null ? View.GONE : View.VISIBLE
                FilterItemNValueViewGONEViewVISIBLE = ((filterItemNValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, filterItemNValueSubTitle);
            // Bit 0x4 (nValue present) picks the model-based value; otherwise the nValue-based
            // value is used. Traces: a null model gives a null nValue, so 0x8 and GONE. A model
            // with a null nValue gives 0x8 and GONE. A model with an nValue gives 0x4 and a
            // non-null model, so VISIBLE.
            this.rootLayout.setVisibility(((dirtyFlags & 0x4L) != 0) ? FilterItemViewVISIBLEViewGONE : FilterItemNValueViewGONEViewVISIBLE);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
