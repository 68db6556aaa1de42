/*
 * Binds one shop card: it fills a thumbnail, a name, a formatted car count and a nested car list
 * from a CylavikShop, and forwards clicks on the inner layout to
 * HomeBaoMaiShopFragment.onShopClick with the shop's link. The setters store a variable and set a
 * dirty bit: 0x1 for the shop and 0x2 for the fragment, while invalidateAll sets 0x4.
 * executeBindings then takes and clears these bits and refreshes only the views they cover. The
 * fragment is read at click time, not while binding, so changing only the fragment redraws
 * nothing.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.CylavikShop;
import com.cylavik.home.HomeBaoMaiShopFragment;
import com.cylavik.home.R;

public class LayoutBaomaiCardBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView card;
    @NonNull
    private final LinearLayout clickLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView carCountView;
    /**
     * The one listener, created in the constructor with source id 1; every click on the click
     * layout reaches _internalCallbackOnClick through it.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private CylavikShop shop;
    @Nullable
    private HomeBaoMaiShopFragment fragment;
    /**
     * Bit set of pending work: 0x1 shop changed, 0x2 fragment changed, 0x4 full rebind. It starts
     * at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final SimpleDraweeView thumbnail;
    @NonNull
    public final LinearLayout carsLayout;

    public LayoutBaomaiCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looks up the 6 views of the layout by binding index 0 to 5: card, click layout,
        // thumbnail, name, car count and car list.
        final Object[] bindings = mapBindings(
                 bindingComponent, root, 6, sIncludes, sViewsWithIds);
        thumbnail = (SimpleDraweeView) bindings[2];
        this.thumbnail.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.carCountView = (TextView) bindings[4];
        this.carCountView.setTag(null);
        this.carsLayout = (LinearLayout) bindings[5];
        this.carsLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than or-ing them in; 0x4 alone still passes both the
                // 0x5 content mask and the 0x4 listener mask in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 122 goes to the shop and 51 to the fragment; any other id returns false to
        // report that this layout has no such variable.
        if (122 == variableId) {
            setShop((CylavikShop) variable);
        } else if (51 == variableId) {
            setFragment((HomeBaoMaiShopFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShop(@Nullable CylavikShop shop) {
        this.shop = shop;
        synchronized(this) {
            // Set under the lock that executeBindings also takes, so a change made while bindings
            // run stays pending for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setFragment(@Nullable HomeBaoMaiShopFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Sets only 0x2, which no branch of executeBindings tests; the new fragment takes
            // effect on the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; setters that run afterwards start a
            // fresh pending set instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CylavikShop shop = this.shop;
        HomeBaoMaiShopFragment fragment = this.fragment;

        String androidJavaLangStringShopMShopName = null;
        CylavikShop.ShopInfo shopInfoMShopInfo = null;
        String androidJavaLangStringFormatShopCarCountViewResourcesGetStringShopSellCarShopMCarCount = null;
        String shopInfoMCarCount = null;
        String shopInfoMThumbnail = null;

        // Entered on a shop change (0x1) or a full rebind (0x4). The chained null checks leave all
        // three strings null when the shop or its mShopInfo is null, so the card binds empty text
        // and a null image address.
        if ((dirtyFlags & 0x5L) != 0) {



                if (shop != null) {
                    // read shop.mShopInfo
                    shopInfoMShopInfo = shop.mShopInfo;
                }


                if (shopInfoMShopInfo != null) {
                    // read shop.mShopInfo.mShopName
                    androidJavaLangStringShopMShopName = shopInfoMShopInfo.mShopName;
                    // read shop.mShopInfo.mCarCount
                    shopInfoMCarCount = shopInfoMShopInfo.mCarCount;
                    // read shop.mShopInfo.mThumbnail
                    shopInfoMThumbnail = shopInfoMShopInfo.mThumbnail;
                }


                // read String.format(carCountView.getResources().getString(R.string.shop_sell_car), shop.mShopInfo.mCarCount)
                androidJavaLangStringFormatShopCarCountViewResourcesGetStringShopSellCarShopMCarCount = String.format(carCountView.getResources().getString(R.string.shop_sell_car), shopInfoMCarCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                DraweeViewBindingAdapter.loadImage(thumbnail, shopInfoMThumbnail, 2, "self_sale_car_stores", (String)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(nameView, androidJavaLangStringShopMShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(carCountView, androidJavaLangStringFormatShopCarCountViewResourcesGetStringShopSellCarShopMCarCount);
            // Hands the shop, possibly null, to ShopCarsAdapter to fill the nested car list.
            com.cylavik.home.ShopCarsAdapter.bindShopCars(this.carsLayout, shop);
        }
        // The listener is attached only on a full rebind; the same listener then stays and reads
        // the current variables at each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CylavikShop bindingShop = this.shop;
        boolean bindingFragmentNonNull3 = false;
        HomeBaoMaiShopFragment bindingFragment = this.fragment;
        bindingFragmentNonNull3 = bindingFragment != null;
        boolean bindingShopBindingFragmentNonNull3Bindin = false;
        boolean bindingShopShopInfoNonNull_1 = false;
        bindingShopBindingFragmentNonNull3Bindin = bindingShop != null;
        bindingShopBindingFragmentNonNull3Bindin = bindingFragmentNonNull3 && bindingShopBindingFragmentNonNull3Bindin;
        if (bindingShopBindingFragmentNonNull3Bindin) {
            CylavikShop.ShopInfo shopShopInfo = bindingShop.mShopInfo;
            bindingShopShopInfoNonNull_1 = shopShopInfo != null;
        }
        bindingShopBindingFragmentNonNull3Bindin = bindingShopShopInfoNonNull_1 && bindingShopBindingFragmentNonNull3Bindin;
        if (bindingShopBindingFragmentNonNull3Bindin) {
            CylavikShop.ShopInfo bindingShopShopInfo = bindingShop.mShopInfo;

            bindingFragment.onShopClick(
                    bindingShopShopInfo.mShopLink);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
