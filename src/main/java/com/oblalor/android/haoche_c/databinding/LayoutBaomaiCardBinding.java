/*
 * Fills a shop card from a CylavikShop with a thumbnail, the shop name, a car-count sentence, an
 * address line that includes the distance only when one is given, and the shop's cars in
 * carsLayout. setShop sets bit 0x1, setFragment 0x2 and invalidateAll 0x4. executeBindings redraws
 * content on 0x5 and attaches the click listener on 0x4. The address format is chosen by setting
 * local bit 0x8 (distance present) or 0x10 (no distance), so only one address string is formatted.
 * A click passes the shop's link to the fragment.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.R;

public class LayoutBaomaiCardBinding extends ViewDataBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView card;
    @NonNull
    private final android.widget.LinearLayout clickLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView thumbnail;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView carCountText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    public final android.widget.LinearLayout carsLayout;
    // variables
    @Nullable
    private com.oblalor.android.haoche_c.ui.home.HomeBaoMaiShopFragment fragment;
    @Nullable
    private com.oblalor.android.network.model.home.CylavikShop shop;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = 0xffffffffffffffffL;

    public LayoutBaomaiCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, each one a bound view, which is why viewsWithIds is null here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.thumbnail = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.thumbnail.setTag(null);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.clickLayout = (android.widget.LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.carCountText = (android.widget.TextView) bindings[4];
        this.carCountText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[5];
        this.addressText.setTag(null);
        this.carsLayout = (android.widget.LinearLayout) bindings[6];
        this.carsLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 0x5 as well, so a full invalidation redraws the content and
            // also attaches the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setFragment(@Nullable com.oblalor.android.haoche_c.ui.home.HomeBaoMaiShopFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings, because the fragment is only read when a click
            // arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setShop(@Nullable com.oblalor.android.network.model.home.CylavikShop shop) {
        this.shop = shop;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.oblalor.android.network.model.home.CylavikShop shop = this.shop;
        final com.oblalor.android.haoche_c.ui.home.HomeBaoMaiShopFragment fragment = this.fragment;
        java.lang.String addressTextValueString = null;
        com.oblalor.android.network.model.home.CylavikShop.ShopInfo shopInfo = null;
        java.lang.String shopInfoMShopName = null;
        java.lang.String shopInfoMFormatDistance = null;
        java.lang.String carCountTextValueString = null;
        java.lang.String shopInfoMCarCount = null;
        java.lang.String shopInfoMThumbnail = null;
        java.lang.String shopInfoMAddress = null;
        boolean shopInfoMFormatDistanceEmpty = false;
        java.lang.String addressWithDistance = null;
        java.lang.String addressWithoutDistance = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // read shop.mShopInfo
            shopInfo = shop != null ? shop.mShopInfo : null;

            if (shopInfo != null) {
                shopInfoMShopName = shopInfo.mShopName;
                shopInfoMFormatDistance = shopInfo.mFormatDistance;
                shopInfoMCarCount = shopInfo.mCarCount;
                shopInfoMThumbnail = shopInfo.mThumbnail;
            }

            // TextUtils.isEmpty is true for both null and "", so a missing distance chooses the
            // no-distance format.
            shopInfoMFormatDistanceEmpty = android.text.TextUtils.isEmpty(shopInfoMFormatDistance);
            // The shop_sell_car resource is used as a format pattern, with the car count as its
            // only argument.
            carCountTextValueString = java.lang.String.format(carCountText.getResources().getString(R.string.shop_sell_car), shopInfoMCarCount);
            // These bits exist only in the local copy of the flags; they steer the block below so
            // that exactly one address string is formatted.
            if (shopInfoMFormatDistanceEmpty) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }

        // Can be true only after the 0x5 block above ran, because only that block sets 0x8 or
        // 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            // read shop.mShopInfo.mAddress
            shopInfoMAddress = shopInfo != null ? shopInfo.mAddress : null;

            if ((dirtyFlags & 0x8L) != 0) {
                // With a distance present, shop_car_address receives the distance first and then
                // the address.
                addressWithDistance = java.lang.String.format(addressText.getResources().getString(R.string.shop_car_address), shopInfoMFormatDistance, shopInfoMAddress);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                addressWithoutDistance = java.lang.String.format(addressText.getResources().getString(R.string.shop_car_address_no_distance), shopInfoMAddress);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Chooses the string built by the branch that ran; the other one was never formatted
            // and is still null.
            addressTextValueString = shopInfoMFormatDistanceEmpty ? addressWithoutDistance : addressWithDistance;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.thumbnail, shopInfoMThumbnail, 2, "self_sale_car_stores", (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, shopInfoMShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carCountText, carCountTextValueString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressTextValueString);
            // The whole shop object goes to ShopCarsAdapter.setShop to fill carsLayout, and this
            // happens on every shop change or full pass.
            com.oblalor.android.haoche_c.ui.home.ShopCarsAdapter.setShop(this.carsLayout, shop);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full invalidation, because the click handler reads fragment and shop
            // at click time.
            this.clickLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        com.oblalor.android.haoche_c.ui.home.HomeBaoMaiShopFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        com.oblalor.android.network.model.home.CylavikShop.ShopInfo shopShopInfo = null;
        // shop.mShopInfo != null
        boolean shopShopInfoJavaLangObjectNull = false;
        com.oblalor.android.network.model.home.CylavikShop shop = this.shop;
        // shop != null
        boolean shopJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            shopJavaLangObjectNull = (shop) != (null);
            if (shopJavaLangObjectNull) {
                shopShopInfo = shop.mShopInfo;

                shopShopInfoJavaLangObjectNull = (shopShopInfo) != (null);
                if (shopShopInfoJavaLangObjectNull) {
                    fragment.onShopClick(shopShopInfo.mShopLink);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.fragment == variableId) {
            setFragment((com.oblalor.android.haoche_c.ui.home.HomeBaoMaiShopFragment) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.shop == variableId) {
            setShop((com.oblalor.android.network.model.home.CylavikShop) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
