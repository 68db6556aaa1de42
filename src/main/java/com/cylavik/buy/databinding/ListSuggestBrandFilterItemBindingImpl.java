/*
 * Binds one ListSuggestFilterItemModel to a brand row: a logo image, two text views and a frame
 * whose visibility depends on whether a model is set. setFilterItem stores the model and sets bit
 * 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2; both then request a rebind. executeBindings
 * later copies the flags and zeroes them under the lock, reads the model's nValue fields and
 * pushes them into the views. Views change only in that step, and only when bit 0x1 or 0x2 was
 * set.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.cylavik.buy.BR;

public class ListSuggestBrandFilterItemBindingImpl extends ListSuggestBrandFilterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the tag_ll id to slot 4 of the bindings array, so that view is found by its id
        // rather than by a binding tag.
        sViewsWithIds.put(com.cylavik.buy.R.id.tag_ll, 4);
    }

    public ListSuggestBrandFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled: slots 0 to 3 hold the bound views and slot 4 holds the id-mapped
        // tag_ll container. The private constructor casts each slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListSuggestBrandFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the four bound views once the lookup is done.
        this.brandLogo.setTag(null);
        this.brandName.setTag(null);
        this.contentFrame.setTag(null);
        this.countText.setTag(null);
        // Links this binding to its root view, then forces a first full bind, which hides
        // contentFrame while no model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the initial all-ones value is replaced by 0x2
                // alone, the bit that means rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll, until executeBindings copies and clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the filterItem variable is known; any other id returns false and leaves the binding
        // unchanged. A value of another type fails the cast with a ClassCastException.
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
        // The model is stored before the flag is set, so a rebind that is already queued reads the
        // new value. Null is accepted and later hides contentFrame.
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String filterItemNValueSubTitle = null;
        java.lang.String filterItemNValueIcon = null;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel FilterItem = mFilterItem;
        java.lang.String filterItemNValueName = null;
        boolean FilterItemNull = false;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue FilterItemNValue = null;
        int FilterItemViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers both the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (FilterItem != null) {
                    // read FilterItem.nValue
                    FilterItemNValue = FilterItem.nValue;
                }


                // read FilterItem == null
                FilterItemNull = (FilterItem) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(FilterItemNull) {
                        // These bits change only the local copy: 0x8 marks a null model and 0x4 a
                        // non-null one.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A model whose nValue is null leaves all three strings null. The texts are then
                // cleared and the image gets a null address, while the frame stays visible.
                if (FilterItemNValue != null) {
                    // read FilterItem.nValue.subTitle
                    filterItemNValueSubTitle = FilterItemNValue.subTitle;
                    // read FilterItem.nValue.icon
                    filterItemNValueIcon = FilterItemNValue.icon;
                    // read FilterItem.nValue.name
                    filterItemNValueName = FilterItemNValue.name;
                }


                // read FilterItem == null ? View.GONE : View.VISIBLE
                FilterItemViewVISIBLEViewGONE = ((FilterItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: after setFilterItem(null), nValue stays null, both texts are cleared and
        // contentFrame becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The subTitle goes to brandName and the name goes to countText, as the calls below
            // show. The icon string, the constant 3 and the two nulls are passed to the image
            // loader unchanged.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.brandLogo, filterItemNValueIcon, 3, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, filterItemNValueSubTitle);
            this.contentFrame.setVisibility(FilterItemViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, filterItemNValueName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
