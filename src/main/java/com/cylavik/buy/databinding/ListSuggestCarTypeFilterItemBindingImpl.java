/*
 * Binds a ListSuggestFilterItemModel to a car-type row with an icon and a name inside a frame.
 * setFilterItem and invalidateAll set dirty bits 0x1 and 0x2 and request a rebind. executeBindings
 * later takes and clears the bits under the lock. It then loads nValue.icon into the image view,
 * shows nValue.name and sets the frame's visibility from whether a model is set. The views change
 * only in that final step.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.cylavik.buy.BR;

public class ListSuggestCarTypeFilterItemBindingImpl extends ListSuggestCarTypeFilterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 3 is reserved for tag_ll, which is found by id.
        sViewsWithIds.put(com.cylavik.buy.R.id.tag_ll, 3);
    }

    public ListSuggestCarTypeFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, and the private constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSuggestCarTypeFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Tags are cleared on the three views bound below; tagLayout is not bound and is skipped.
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends with a full rebind request, so the frame is set GONE before any setFilterItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than filterItem, so the caller can tell the variable does
        // not belong to this layout.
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
        // The model is stored first, then flagged; after that the change is announced and a rebind
        // is requested.
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step lets a concurrent setter's bit
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String filterItemNValueIcon = null;
        java.lang.String filterItemNValueName = null;
        int FilterItemViewVISIBLEViewGONE = 0;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel FilterItem = mFilterItem;
        boolean FilterItemNull = false;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue FilterItemNValue = null;

        // Skipped entirely when neither bit 0x1 nor 0x2 is set, so the locals keep their null and
        // zero defaults.
        if ((dirtyFlags & 0x3L) != 0) {



                if (FilterItem != null) {
                    // read FilterItem.nValue
                    FilterItemNValue = FilterItem.nValue;
                }


                // read FilterItem == null
                FilterItemNull = (FilterItem) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(FilterItemNull) {
                        // These are local marker bits; mDirtyFlags is not touched.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Without an nValue, the icon and the name both stay null.
                if (FilterItemNValue != null) {
                    // read FilterItem.nValue.icon
                    filterItemNValueIcon = FilterItemNValue.icon;
                    // read FilterItem.nValue.name
                    filterItemNValueName = FilterItemNValue.name;
                }


                // read FilterItem == null ? View.GONE : View.VISIBLE
                FilterItemViewVISIBLEViewGONE = ((FilterItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model whose nValue is null still shows the frame, but the image loader
            // receives a null icon and the name text is cleared. The 3 and the two nulls reach the
            // loader unchanged.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.iconView, filterItemNValueIcon, 3, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, filterItemNValueName);
            this.rootLayout.setVisibility(FilterItemViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts fully set and is reduced to 0x2 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
