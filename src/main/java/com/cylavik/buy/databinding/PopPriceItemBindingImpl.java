/*
 * Shows one price choice. The label text comes from the item's tag name and its color from the
 * item's selected flag. A tap on the container reports the item's position and tag to the
 * PricePop. The selected ObservableBoolean is registered as observed field 0, so toggling it marks
 * bit 0 and the next executeBindings recolors the text without the item being set again. Setting
 * the item model rebinds both text and color, while setting the PricePop leads to no view change,
 * since it is read only at tap time.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.generated.callback.OnClickListener;

public class PopPriceItemBindingImpl extends PopPriceItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PopPriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 for the container root and 1 for the label, both found through binding tags
        // because no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopPriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, is reserved for the item's selected flag.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.itemContainer.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
        mCallback1 = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is part of every mask in executeBindings, so a full bind sets the click
                // callback, the text and the color.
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
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((com.cylavik.buy.popupwindow.PricePop.PricePopItemObservableModel) variable);
        }
        else if (BR.pricePop == variableId) {
            setPricePop((com.cylavik.buy.popupwindow.PricePop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.cylavik.buy.popupwindow.PricePop.PricePopItemObservableModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    @Override
    public void setPricePop(@Nullable com.cylavik.buy.popupwindow.PricePop PricePop) {
        this.mPricePop = PricePop;
        synchronized(this) {
            // Bit 2 is outside every mask used by executeBindings; the tap handler reads mPricePop
            // when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pricePop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelSelected(androidx.databinding.ObservableBoolean ItemModelSelected, int fieldId) {
        // ObservableBoolean changes arrive with the all-properties id, so only that id marks bit 0
        // and returns true to request a rebind.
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
            mDirtyFlags = 0;
        }
        com.cylavik.buy.popupwindow.PricePop.PricePopItemObservableModel ItemModel = mItemModel;
        com.cylavik.buy.popupwindow.PricePop PricePop = mPricePop;
        java.lang.String ItemModelTagMName = null;
        androidx.databinding.ObservableBoolean ItemModelSelected = null;
        com.cylavik.buy.model.Tag ItemModelTag = null;
        boolean ItemModelSelectedGet = false;
        int itemTextColor = 0;

        // 0xb covers selected, the item model and a full bind. The inner 0xa test limits the tag
        // read to model changes and full binds.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {

                    if (ItemModel != null) {
                        // read ItemModel.tag
                        ItemModelTag = ItemModel.tag;
                    }

                // A null model or a null tag leaves the name null, which clears the label.
                if (ItemModelTag != null) {
                    // read ItemModel.tag.mName
                    ItemModelTagMName = ItemModelTag.mName;
                }
            }

                    if (ItemModel != null) {
                        // read ItemModel.selected
                        ItemModelSelected = ItemModel.selected;
                    }
                    // Registered on every pass through this branch, even with null, so swapping
                    // models moves the observer to the new flag.
                    updateRegistration(0, ItemModelSelected);

                if (ItemModelSelected != null) {
                    // read ItemModel.selected.get()
                    ItemModelSelectedGet = ItemModelSelected.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(ItemModelSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: item.selected.set(true) marks bit 0, so flags become 0x1. Since 0x1 & 0xa
            // is 0, the text is left alone. Since 0x1 & 0xb is 1, the color becomes
            // filter_text_selected. With no model the flag reads false and rgb_303741 is used.
            itemTextColor = getColorFromResource(itemText, ItemModelSelectedGet ? R.color.filter_text_selected : R.color.rgb_303741);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full bind, since the callback object never changes.
            this.itemContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, ItemModelTagMName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.itemText.setTextColor(itemTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ItemModel
        com.cylavik.buy.popupwindow.PricePop.PricePopItemObservableModel ItemModel = mItemModel;
        // PricePop
        com.cylavik.buy.popupwindow.PricePop PricePop = mPricePop;
        // PricePop != null
        boolean PricePopJavaLangObjectNull = (PricePop) != (null);
        // ItemModel != null
        boolean ItemModelJavaLangObjectNull = (ItemModel) != (null);
        // Both values are read at tap time, and if either is null the tap is ignored. sourceId is
        // not checked because mCallback1 is the only callback.
        if (PricePopJavaLangObjectNull && ItemModelJavaLangObjectNull) {
            PricePop.onTagSelected(ItemModel.position, ItemModel.tag);
        }
    }
    // bit 0: selected, bit 1: item model, bit 2: price pop, bit 3: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
