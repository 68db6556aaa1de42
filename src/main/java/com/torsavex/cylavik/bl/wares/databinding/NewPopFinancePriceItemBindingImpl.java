/*
 * Renders one price item: the name of the item's mPrice goes into the TextView, and the item's
 * observable mIsSelected picks the selected or normal background and text color. Clicks on the
 * item layout call pricePop.onItemClick with the item's mPosition and mPrice. Each setter,
 * invalidateAll and a change of mIsSelected set a bit in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears the bits, then updates only the views whose
 * inputs were marked; the pop is read only when a click arrives.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop;

public class NewPopFinancePriceItemBindingImpl extends NewPopFinancePriceItemBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    public NewPopFinancePriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 the FrameLayout root, index 1 the LinearLayout whose background
        // changes, index 2 the price TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewPopFinancePriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, used for mIsSelected.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and the only one that also attaches the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and change nothing.
        boolean variableSet = true;
        if (BR.pricePopItem == variableId) {
            setPricePopItem((NewFinancePricePop.PricePopItemObservableModel) variable);
        }
        else if (BR.pricePop == variableId) {
            setPricePop((NewFinancePricePop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPricePopItem(@Nullable NewFinancePricePop.PricePopItemObservableModel PricePopItem) {
        this.mPricePopItem = PricePopItem;
        synchronized(this) {
            // Bit 0x2 reruns the name read and the selection styling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pricePopItem);
        super.requestRebind();
    }
    @Override
    public void setPricePop(@Nullable NewFinancePricePop PricePop) {
        this.mPricePop = PricePop;
        synchronized(this) {
            // Bit 0x4 matches none of the masks in executeBindings, since the pop is read only at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pricePop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the mIsSelected observable registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePricePopItemTag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePricePopItemTag(androidx.databinding.ObservableBoolean PricePopItemTag, int fieldId) {
        // Only a whole-object change (BR._all), as ObservableBoolean reports a new value, marks
        // bit 0x1; returning true tells the binding a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step leaves bits set by a concurrent setter for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop.PricePopItemObservableModel pricePopItem = mPricePopItem;
        com.torsavex.cylavik.bl.wares.model.Tag pricePopItemTag = null;
        androidx.databinding.ObservableBoolean pricePopItemLogc_onGoingTag = null;
        java.lang.String pricePopItemTagMName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean0 = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIfLlandroidxLinearLayoutGetContranfieldColorResourceIdIfPricePopItemLogc_onGoingTagBoolean0Else9 = null;
        int androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean01 = 0;

        // Mask 0xb covers 0x1, 0x2 and 0x8: a selection change, a new item or a full refresh all
        // re-read the item.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null item, mPrice or mIsSelected leaves the defaults: a null name and not
                // selected.
                if (pricePopItem != null) {
                    // read pricePopItem.mPrice
                    pricePopItemTag = pricePopItem.mPrice;
                }


                if (pricePopItemTag != null) {
                    // read pricePopItem.mPrice.mName
                    pricePopItemTagMName = pricePopItemTag.mName;
                }
                if (pricePopItem != null) {
                    // read pricePopItem.mIsSelected
                    pricePopItemLogc_onGoingTag = pricePopItem.mIsSelected;
                }
            // Registering slot 0 on the current mIsSelected makes its later changes reach
            // onFieldChange; doing it on every pass keeps the listener on the current item's
            // observable.
            updateRegistration(0, pricePopItemLogc_onGoingTag);


                if (pricePopItemLogc_onGoingTag != null) {
                    // read pricePopItem.mIsSelected.get()
                    androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean0 = pricePopItemLogc_onGoingTag.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                // Example: mIsSelected true picks price_item_text_selected and
                // bg_price_item_selected; false, or no item at all, picks the two normal
                // resources.
                if(androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read pricePopItem.mIsSelected.get() ? @color/price_item_text_selected : @color/price_item_text_normal
                androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean01 = (androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(priceText, R.color.price_item_text_selected)) : (androidx.databinding.ViewDataBinding.getColorFromResource(priceText, R.color.price_item_text_normal));
                // read pricePopItem.mIsSelected.get() ? @drawable/bg_price_item_selected : @drawable/bg_price_item_normal
                androidxAppcompatContentResResourcesGetDrawableIfLlandroidxLinearLayoutGetContranfieldColorResourceIdIfPricePopItemLogc_onGoingTagBoolean0Else9 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean0 ? R.drawable.bg_price_item_selected : R.drawable.bg_price_item_normal);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Background and text color update under the same mask, so they always reflect the
            // same selection state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppcompatContentResResourcesGetDrawableIfLlandroidxLinearLayoutGetContranfieldColorResourceIdIfPricePopItemLogc_onGoingTagBoolean0Else9);
            this.priceText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxPricePopItemLogc_onGoingTagBoolean01);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh, which the constructor triggers through
            // invalidateAll.
            this.itemLayout.setOnClickListener(mCallback118);
        }
        // Mask 0xa covers a new item or a full refresh; a selection change alone (0x1) leaves the
        // text as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, pricePopItemTagMName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pricePopItem
        com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop.PricePopItemObservableModel pricePopItem = mPricePopItem;
        // pricePop != null
        boolean pricePopJavaLangObjectNull = false;
        // pricePopItem != null
        boolean pricePopItemJavaLangObjectNull = false;
        // pricePop
        com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop pricePop = mPricePop;



        pricePopJavaLangObjectNull = (pricePop) != (null);
        pricePopItemJavaLangObjectNull = (pricePopItem) != (null);
        // Both fields are read at click time; a click before both the pop and the item are set
        // does nothing.
        if (pricePopJavaLangObjectNull && pricePopItemJavaLangObjectNull) {



            pricePop.onItemClick(pricePopItem.mPosition, pricePopItem.mPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pricePopItem.mIsSelected
        flag 1 (0x2L): pricePopItem
        flag 2 (0x4L): pricePop
        flag 3 (0x8L): null
        flag 4 (0x10L): pricePopItem.mIsSelected.get()
        flag 5 (0x20L): pricePopItem.mIsSelected.get()
        flag 6 (0x40L): pricePopItem.mIsSelected.get()
        flag 7 (0x80L): pricePopItem.mIsSelected.get()
    flag mapping end*/
}
