/*
 * Binds a StrictShop and a StrictShopCardViewHolder onto a shop card. Each setter stores its
 * variable, sets its bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and pushes the shop's fields into the text and image views. Bit 0x1 marks the
 * shop, 0x2 the view holder and 0x4 a full rebind, which the constructor requests through
 * invalidateAll. A tap on the card goes through the click stub into _internalCallbackOnClick,
 * which reads the current holder and shop at tap time and opens the shop page.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.StrictShopCardViewHolder;
import com.oblalor.android.network.model.home.StrictShop;

/**
 * Implementing the click Listener lets the single card stub (source id 1) call back into this
 * binding.
 */
public class LayoutListStrictCardBinding extends ViewDataBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // strictCardLl is found by its view id rather than by a binding tag, and it lands in
        // bindings slot 10, which the constructor reads as cardLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.strictCardLl, 10);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView numbersView;
    @NonNull
    private final android.widget.TextView addressView;
    @NonNull
    private final android.widget.TextView briefDescView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private StrictShop shop;
    /**
     * Read only when the card is tapped, so changing it needs no view update.
     */
    @Nullable
    private StrictShopCardViewHolder viewHolder;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public LayoutListStrictCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills an array of 11 slots: tagged views by their tag
        // index, and strictCardLl through the id table. Every slot index below must match that
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        // The tag is only needed to locate the view in mapBindings, so it is cleared once the view
        // is in its field.
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[9];
        this.contentLayout.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.numbersView = (android.widget.TextView) bindings[3];
        this.numbersView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[4];
        this.addressView.setTag(null);
        this.briefDescView = (android.widget.TextView) bindings[8];
        this.briefDescView.setTag(null);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.iconView.setTag(null);
        // cardLayout was found by id and has no binding tag, so there is nothing to clear.
        this.cardLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than ORing it is enough, because 0x4 already selects every
                // block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means a change has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setShop(@Nullable StrictShop shop) {
        this.shop = shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding, using this binding's property id for shop.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable StrictShopCardViewHolder viewHolder) {
        // The 0x2 bit matches no mask in executeBindings. The holder is read at tap time, so this
        // flag only schedules a rebind.
        this.viewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock. A setter that runs during binding
            // therefore marks a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.oblalor.android.network.model.home.StrictShop shop = this.shop;
        // viewHolder variables
        com.oblalor.android.haoche_c.ui.buylist.list.viewholder.StrictShopCardViewHolder viewHolder = this.viewHolder;
        // android.text.TextUtils.isEmpty(shop.address) ? View.INVISIBLE : View.VISIBLE
        int addressVisibility = 0;
        // shop variables
        java.lang.String shopAddress = null;
        java.lang.String shopNumbers = null;
        java.lang.String shopImg = null;
        java.lang.String shopBriefDesc = null;
        java.lang.String shopBriefName = null;
        java.lang.String shopName = null;
        java.lang.String shopBriefIcon = null;

        // 0x5 means the shop changed (0x1) or a full rebind is due (0x4). With a null shop every
        // field stays null and the views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (shop != null) {
                    // read shop.address
                    shopAddress = shop.mAddress;
                    // read shop.numbers
                    shopNumbers = shop.mNumbers;
                    // read shop.img
                    shopImg = shop.mImg;
                    // read shop.briefDesc
                    shopBriefDesc = shop.mBriefDesc;
                    // read shop.briefName
                    shopBriefName = shop.mBriefName;
                    // read shop.name
                    shopName = shop.mName;
                    // read shop.briefIcon
                    shopBriefIcon = shop.mBriefIcon;
                }


                // read android.text.TextUtils.isEmpty(shop.address)
                boolean androidTextTextUtilsIsEmptyShopAddress = android.text.TextUtils.isEmpty(shopAddress);
            // Records in the local copy which side of the address test was taken.
            if((dirtyFlags & 0x5L) != 0) {
                // An empty or null address gives INVISIBLE, which keeps the row's space. For
                // example, address "" makes isEmpty true and gives INVISIBLE, while "abc" gives
                // VISIBLE.
                if(androidTextTextUtilsIsEmptyShopAddress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(shop.address) ? View.INVISIBLE : View.VISIBLE
                addressVisibility = ((androidTextTextUtilsIsEmptyShopAddress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

            // Loads the shop image with mode 0 and a fixed tag string. The url is null when there
            // is no shop.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, shopImg, 0, "strict_selection_car_stores", (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, shopBriefName);
            // Takes the whole shop rather than one field, so the tag row is rebuilt whenever the
            // shop changes. A null shop is passed on as is.
            com.oblalor.android.haoche_c.ui.buylist.list.StrictShopAdapter.setStrictShopTags(this.contentLayout, shop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, shopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numbersView, shopNumbers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, shopAddress);
            this.addressView.setVisibility(addressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.briefDescView, shopBriefDesc);
            // The icon uses mode 2 and its own tag string, unlike the main image.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.iconView, shopBriefIcon, 2, "strict_selection_introdution_icon", (java.lang.String) null);
        }
        // The stub is attached only on a full rebind, that is, after construction or
        // invalidateAll. It never needs replacing because it reads the holder and shop at tap
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety

        // viewHolder

        com.oblalor.android.haoche_c.ui.buylist.list.viewholder.StrictShopCardViewHolder viewHolder = this.viewHolder;
        // shop

        com.oblalor.android.network.model.home.StrictShop shop = this.shop;
        // viewHolder != null


        boolean viewHolderJavaLangObjectNull = (viewHolder) != (null);
        // shop != null


        boolean shopJavaLangObjectNull = (shop) != (null);
        // shop != null ? shop.storeUrl : null
        String shopStoreUrl = null;



        if (shopJavaLangObjectNull) {


            shopStoreUrl = shop.mStoreUrl;
        }
        // shop != null ? shop.storeEventId : null
        String shopStoreEventId = null;



        if (shopJavaLangObjectNull) {


            shopStoreEventId = shop.mStoreEventId;
        }


        // The page opens only when both holder and shop are set, and a tap with either one null
        // does nothing. The url and event id can still be null when the shop's fields are null.
        if ((viewHolderJavaLangObjectNull) && (shopJavaLangObjectNull)) {

            viewHolder.openShopPage(shopStoreUrl, shopStoreEventId);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here (super was given 0), so no change event ever marks a
        // bit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the shop and viewHolder ids. A value of the wrong type throws
        // ClassCastException at the cast.
        if (com.oblalor.android.haoche_c.BR.shop == variableId) {
            setShop((StrictShop) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.viewHolder == variableId) {
            setViewHolder((StrictShopCardViewHolder) variable);
        }
        else {
            // Unknown ids are reported as not handled, so a caller can tell the variable is absent
            // from this layout.
            variableSet = false;
        }
        return variableSet;
    }
}
