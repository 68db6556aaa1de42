/*
 * Binds a shop-info object, a click listener and an address string onto a shop place card. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind: 0x1 for shop info, 0x2
 * for the listener and 0x4 for the address, while 0x8 is the full-rebind bit set by invalidateAll.
 * executeBindings then updates only the views whose mask overlaps the taken bits. Taps on the
 * image, the action layout and the call text all reach the one supplied View.OnClickListener, read
 * at tap time, so the caller tells them apart by the view passed in.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.CylavikShop;

/**
 * Implementing the Listener lets three click stubs with ids 1 to 3 call back into
 * _internalCallbackOnClick.
 */
public class LayoutModuleSellInsurancePlaceBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with these ids are placed by id into slots 7, 8 and 9. They carry no binding
        // tags, so the constructor skips setTag(null) for them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_advantage, 7);
        sViewsWithIds.put(R.id.tv_car_address, 8);
        sViewsWithIds.put(R.id.rv_recommend, 9);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    public final android.widget.LinearLayout advantageLayout;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout actionLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recommendList;
    @NonNull
    public final android.widget.TextView callView;
    @NonNull
    public final android.widget.TextView addressView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView recommendTitleView;
    @NonNull
    public final android.widget.TextView countView;
    // variables
    @Nullable
    private CylavikShop.ShopInfo shopInfo;
    /**
     * Bound under its own mask 0xc, apart from shop info, so an address change alone does not
     * reload the image.
     */
    @Nullable
    private String address;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    @Nullable
    private final android.view.View.OnClickListener callClickListener;
    /**
     * Unlike the three stubs, this field is not final. setClickListener replaces it, and the stubs
     * forward to whatever value it holds at tap time.
     */
    @Nullable
    private android.view.View.OnClickListener clickListener;

    public LayoutModuleSellInsurancePlaceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, and every index used below must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.imageView.setTag(null);
        this.advantageLayout = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.recommendList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.callView = (android.widget.TextView) bindings[2];
        this.callView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[1];
        this.addressView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[5];
        this.nameView.setTag(null);
        this.recommendTitleView = (android.widget.TextView) bindings[8];
        this.countView = (android.widget.TextView) bindings[6];
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        callClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every block in executeBindings, since each mask (0x9, 0x8,
                // 0xc) includes it.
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

    public void setShopInfo(@Nullable CylavikShop.ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding, using this binding's property id for shopInfo.
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    /**
     * Bit 0x2 matches no mask in executeBindings. The new listener takes effect on the next tap
     * without any view update.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public void setAddress(@Nullable String address) {

        this.address = address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter running during binding marks a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.oblalor.android.network.model.home.CylavikShop.ShopInfo shopInfo = this.shopInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String address = this.address;
        // shopInfo variables
        java.lang.String shopInfoShopName = null;
        java.lang.String shopInfoThumbnail = null;
        java.lang.String shopInfoCarCount = null;
        // @string/car_numbers + shopInfo.carCount
        java.lang.String carCountText = null;
        // android.text.TextUtils.isEmpty(shopInfo.carCount)
        boolean androidTextTextUtilsIsEmptyShopInfoCarCount = false;
        // android.text.TextUtils.isEmpty(shopInfo.carCount) ? View.GONE : View.VISIBLE
        int androidTextTextUtilsIsEmptyShopInfoCarCountVisGONEVisVISIBLE = 0;


        // 0x9 means shop info changed or a full rebind is due. A null shopInfo leaves name,
        // thumbnail and count all null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (shopInfo != null) {
                    // read shopInfo.shopName
                    shopInfoShopName = shopInfo.mShopName;
                    // read shopInfo.thumbnail
                    shopInfoThumbnail = shopInfo.mThumbnail;
                    // read shopInfo.carCount
                    shopInfoCarCount = shopInfo.mCarCount;
                }


                // read android.text.TextUtils.isEmpty(shopInfo.carCount)
                androidTextTextUtilsIsEmptyShopInfoCarCount = android.text.TextUtils.isEmpty(shopInfoCarCount);
            // Records in the local copy which side of the count test was taken.
            if((dirtyFlags & 0x9L) != 0) {
                // An empty or null count hides countView with GONE and frees its space. The text
                // is still built: a count of "12" gives the car_numbers string followed by "12". A
                // null count has "null" appended by string concatenation, but the view stays
                // hidden because isEmpty(null) is true.
                if(androidTextTextUtilsIsEmptyShopInfoCarCount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.text.TextUtils.isEmpty(shopInfo.carCount) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyShopInfoCarCountVisGONEVisVISIBLE = ((androidTextTextUtilsIsEmptyShopInfoCarCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read @string/car_numbers + shopInfo.carCount
                carCountText = countView.getResources().getString(R.string.car_numbers) + shopInfoCarCount;
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {

            // The stubs hold no data, so they are attached only on a full rebind and never
            // reattached.
            this.imageView.setOnClickListener(imageClickListener);
            this.actionLayout.setOnClickListener(actionClickListener);
            this.callView.setOnClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Loads the thumbnail with mode 0 and a fixed tag string. A null shopInfo passes a
            // null url.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, shopInfoThumbnail, 0, "baomaiPlace@detail", (java.lang.String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, shopInfoShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, carCountText);
            // Visibility follows the same isEmpty test that chose the text, so the count text and
            // its visibility always change together.
            this.countView.setVisibility(androidTextTextUtilsIsEmptyShopInfoCarCountVisGONEVisVISIBLE);
        }
        // 0xc means the address changed (0x4) or a full rebind is due (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, address);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety

        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Every case forwards the tapped view in the same way. An id outside 1 to 3 does nothing,
        // and a null listener ignores the tap.
        switch(sourceId) {
            case 2: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (super was given 0), so no field change ever marks a bit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the shopInfo, clickListener and address ids. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.shopInfo == variableId) {
            setShopInfo((CylavikShop.ShopInfo) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.address == variableId) {
            setAddress((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
