package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Sets the icon's visibility from strict and the text row from shopDesc. No setters appear in the
 * shown code, so the values come from elsewhere.
 */
public class ItemDetailStrictShopDescBindingImpl extends ItemDetailStrictShopDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailStrictShopDescBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailStrictShopDescBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks (0x5 and 0x6), so a full invalidate rebinds both the icon
                // and the description.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int iconVISIBLEViewGONE = 0;
        int descTextShopDescEmptyVshopDescViewGONEViewVISIBLE = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean strict = this.strict;
        java.lang.String shopDesc = this.shopDesc;

        // 0x5 is strict or a full invalidate, and it drives only the icon.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(strict) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read strict ? View.VISIBLE : View.GONE
            iconVISIBLEViewGONE = ((strict) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // An empty or null shopDesc hides only the description text (descText) with GONE, not the
        // whole row.
        if ((dirtyFlags & 0x6L) != 0) {
            // read TextUtils.isEmpty(shopDesc)
            boolean shopDescEmpty = android.text.TextUtils.isEmpty(shopDesc);
            if ((dirtyFlags & 0x6L) != 0) {
                if(shopDescEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(shopDesc) ? View.GONE : View.VISIBLE
            descTextShopDescEmptyVshopDescViewGONEViewVISIBLE = ((shopDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.icon.setVisibility(iconVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.descText.setVisibility(descTextShopDescEmptyVshopDescViewGONEViewVISIBLE);
            // The text is still set while the text view is hidden, so the TextView stays in step with
            // the last value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, shopDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strict
        flag 1 (0x2L): shopDesc
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(shopDesc) is false
        flag 4 (0x10L): TextUtils.isEmpty(shopDesc) is true
        flag 5 (0x20L): strict is false
        flag 6 (0x40L): strict is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
