/*
 * Binds a StrictShop and its StrictShopCardViewHolder to the card layout. Setters store a
 * variable, set a bit in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Shop fields fill the
 * texts, images and tag row, and the card's click is forwarded through mCallback1 to the view
 * holder with the shop's store URL and event id.
 */
package com.cylavik.buy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.home.StrictShop;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.generated.callback.OnClickListener;
import com.cylavik.buy.list.viewholder.StrictShopCardViewHolder;

/**
 * An additional class, generated from layout_list_strict_card.xml
 */
public class LayoutListStrictCardBindingImpl extends LayoutListStrictCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.strictCardLl, 10);
    }

    /**
     * Bits: 0x1 shop changed, 0x2 view holder changed, 0x4 full rebind; 0x8 and 0x10 are set only
     * on the local copy in executeBindings to record whether the address is shown. Starts with all
     * bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.v7.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Single click listener for the card view; it calls back into _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutListStrictCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 to 10, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutListStrictCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[0]
        );

        // Resets the tags on the bound views; setRootTag then attaches this binding to the root
        // view.
        this.shopImage.setTag(null);
        this.briefName.setTag(null);
        this.tagsLayout.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.briefIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets all the text and also attaches
        // the click listener, which only a full rebind (0x4) does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, since 0x4 already covers every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was ignored.
        if (BR.viewHolder == variableId) {
            setViewHolder((StrictShopCardViewHolder) variable);
        } else if (BR.shop == variableId) {
            setShop((StrictShop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable StrictShopCardViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        // Setting only the view holder changes no view in executeBindings; the click callback is
        // the only reader, and it reads mViewHolder when the click happens.
        super.requestRebind();
    }

    @Override
    public void setShop(@Nullable StrictShop Shop) {
        this.mShop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock so a setter running during binding sets fresh bits
            // that trigger the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String shopMImg = null;
        String shopMBriefName = null;
        com.oblalor.android.network.model.home.StrictShop shop = mShop;
        java.lang.String shopMName = null;
        int ViewHolderLAY_BOTTOM = 0;
        java.lang.String shopMBriefDesc = null;
        java.lang.String shopMNumbers = null;
        com.cylavik.buy.list.viewholder.StrictShopCardViewHolder viewHolder = mViewHolder;
        boolean shouldShow = false;
        java.lang.String shopMAddress = null;
        java.lang.String shopMBriefIcon = null;

        // 0x5 means the shop changed or a full rebind was requested; with a null shop all strings
        // stay null, so the texts are cleared and the address is hidden.
        if ((dirtyFlags & 0x5L) != 0) {


            if (shop != null) {
                // read shop.mImg
                shopMImg = shop.mImg;
                // read shop.mBriefName
                shopMBriefName = shop.mBriefName;
                // read shop.mName
                shopMName = shop.mName;
                // read shop.mBriefDesc
                shopMBriefDesc = shop.mBriefDesc;
                // read shop.mNumbers
                shopMNumbers = shop.mNumbers;
                // read shop.mAddress
                shopMAddress = shop.mAddress;
                // read shop.mBriefIcon
                shopMBriefIcon = shop.mBriefIcon;
            }


            // read !TextUtils.isEmpty(shop.mAddress)
            shouldShow = !android.text.TextUtils.isEmpty(shopMAddress);
            if ((dirtyFlags & 0x5L) != 0) {
                if (shouldShow) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read shouldShow ? View.VISIBLE : View.INVISIBLE
            ViewHolderLAY_BOTTOM = ((shouldShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.shopImage, shopMImg, 0, "strict_selection_car_stores", (java.lang.String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.briefName, shopMBriefName);
            // Passes the whole shop, so bindTags decides the tag row's visibility and rebuilds its
            // children.
            com.cylavik.buy.list.StrictShopAdapter.bindTags(this.tagsLayout, shop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopMName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopMNumbers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shopMAddress);
            this.mboundView4.setVisibility(ViewHolderLAY_BOTTOM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, shopMBriefDesc);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.briefIcon, shopMBriefIcon, 2, "strict_selection_introdution_icon", (java.lang.String) null);
        }
        // The click listener is set only on full rebinds since it never changes; a setShop alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // locals
        com.cylavik.buy.list.viewholder.StrictShopCardViewHolder viewHolder = mViewHolder;
        // Reads the current variables at click time; if either is null the click does nothing, and
        // sourceId is not checked because there is only one callback.
        com.oblalor.android.network.model.home.StrictShop shop = mShop;
        // viewHolder.handleCardClick(shop.mStoreUrl, shop.mStoreEventId)
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder.handleCardClick(shop.mStoreUrl, shop.mStoreEventId)
        boolean shopJavaLangObjectNull = false;
        // viewHolder==null
        viewHolderJavaLangObjectNull = (viewHolder) == (null);
        // shop==null
        shopJavaLangObjectNull = (shop) == (null);

        if ((viewHolderJavaLangObjectNull) == false) {

            if ((shopJavaLangObjectNull) == false) {
                viewHolder.handleCardClick(shop.mStoreUrl, shop.mStoreEventId);
            }
        }
    }
}
