/*
 * Fills a shop card from a StrictShop and a label string and forwards clicks on the card to the
 * fragment. Setters store a value, set its dirty bit under the instance lock and schedule a pass;
 * executeBindings then writes only the views whose inputs changed, using masks over those bits,
 * and finally runs the included living-tag binding. The tag binding is also observed as local
 * field 0, so its whole-object change notifications mark this card dirty. Clicks read the current
 * fragment and shop at click time.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.adapter.NewStrictShopAdapter;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutNewStrictCardBindingImpl extends LayoutNewStrictCardBinding implements com.cylavik.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the included layout_living_tag is nested under the view in slot 1 and its
        // binding is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_living_tag"}, new int[] {10}, new int[] {R.layout.layout_living_tag});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutNewStrictCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutNewStrictCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, observed for livingTag. Slot layout: 0 root, 1 tag host, 2 name,
        // 3 to 7 the detail views, 8 image, 9 adapter container, 10 living tag.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.cylavik.home.databinding.LayoutLivingTagBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.adapterContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which is part of every mask in
                // executeBindings, so the first pass writes all views.
                mDirtyFlags = 0x10L;
        }
        // The included tag binding is invalidated too, so its own views are refreshed along with
        // the card.
        livingTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while the included tag binding still has work.
        if (livingTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShop(@Nullable com.oblalor.android.network.model.home.StrictShop Shop) {
        this.shop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.cylavik.home.HomeNewStrictShopFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x4 appears in no mask in executeBindings, because the fragment is
            // only read inside onClick; the pass this triggers updates no view for it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setCardLabel(@Nullable String CardLabel) {
        this.cardLabel = CardLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cardLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLivingTag((com.cylavik.home.databinding.LayoutLivingTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLivingTag(com.cylavik.home.databinding.LayoutLivingTagBinding LivingTag, int fieldId) {
        // Only a whole-object change of livingTag sets the livingTag bit; other property ids
        // return false.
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
        java.lang.String shopMDistance = null;
        com.oblalor.android.network.model.home.StrictShop shop = this.shop;
        com.cylavik.home.HomeNewStrictShopFragment fragment = this.fragment;
        int personalMDistrictNameEmptyViewVISIBLEViewGONE = 0;
        int personalMZxdmAppCarShopModelShopMDistrictNameEmptyViewVISIBLEV = 0;
        java.lang.String cardLabel = this.cardLabel;
        java.lang.String shopMNumbers = null;
        java.lang.String shopMDistrictName = null;
        java.lang.String shopMName = null;
        boolean shopMDistanceEmpty = false;
        boolean shopMDistrictNameEmpty = false;

        // Mask 0x12 is the shop bit or invalidate-all; it governs every view that depends on shop
        // fields.
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null shop every string stays null, so both emptiness tests are true and the
            // distance and district views are hidden.
            if (shop != null) {
                // read shop.mDistance
                shopMDistance = shop.mDistance;
                // read shop.mNumbers
                shopMNumbers = shop.mNumbers;
                // read shop.mName
                shopMName = shop.mName;
                // read shop.mDistrictName
                shopMDistrictName = shop.mDistrictName;
            }


            // read TextUtils.isEmpty(shop.mDistance)
            shopMDistanceEmpty = TextUtils.isEmpty(shopMDistance);
            // read TextUtils.isEmpty(shop.mDistrictName)
            shopMDistrictNameEmpty = TextUtils.isEmpty(shopMDistrictName);
            // These bits record the emptiness results in the local copy only; nothing later in
            // this pass reads them.
            if((dirtyFlags & 0x12L) != 0) {
                if(shopMDistanceEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(shopMDistrictNameEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read TextUtils.isEmpty(shop.mDistance) ? View.GONE : View.VISIBLE
            personalMDistrictNameEmptyViewVISIBLEViewGONE = shopMDistanceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read TextUtils.isEmpty(shop.mDistrictName) ? View.GONE : View.VISIBLE
            personalMZxdmAppCarShopModelShopMDistrictNameEmptyViewVISIBLEV = shopMDistrictNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // bindTags receives the shop as is, which may be null.
            NewStrictShopAdapter.bindTags(this.adapterContainer, shop);
            // Distance emptiness controls views 3 and 4, though the distance text itself is not
            // written; district name controls and fills views 5 and 6. Example: mDistance "" and
            // mDistrictName "A" make views 3 and 4 GONE and views 5 and 6 VISIBLE, with view 5
            // showing "A".
            this.mboundView3.setVisibility(personalMDistrictNameEmptyViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(personalMDistrictNameEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, shopMDistrictName);
            this.mboundView5.setVisibility(personalMZxdmAppCarShopModelShopMDistrictNameEmptyViewVISIBLEV);
            this.mboundView6.setVisibility(personalMZxdmAppCarShopModelShopMDistrictNameEmptyViewVISIBLEV);
            TextViewBindingAdapter.setText(this.mboundView7, shopMNumbers);
            TextViewBindingAdapter.setText(this.nameView, shopMName);
        }
        // Mask 0x18: the card label is rewritten when it changes or on invalidate-all,
        // independently of the shop.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, cardLabel);
        }
        // Mask 0x10 only: the image load takes fixed arguments and the root click listener never
        // changes, so both are done once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.image, (java.lang.String) null, 0, "strict_selection_car_stores", (java.lang.String) null);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs the included tag binding's pending work after this card's own views are written.
        executeBindingsOn(livingTag);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // shop != null
        boolean shopJavaLangObjectNull = false;
        // fragment
        com.cylavik.home.HomeNewStrictShopFragment fragment = null;
        // shop
        com.oblalor.android.network.model.home.StrictShop shop = null;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragment = this.fragment;
        shop = this.shop;

        // A click does nothing unless both fragment and shop are set; otherwise it passes the
        // shop's store URL and id to onShopClick.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            shopJavaLangObjectNull = (shop) != (null);
            if (shopJavaLangObjectNull) {
                fragment.onShopClick(shop.mStoreUrl, shop.mId);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): livingTag
        flag 1 (0x2L): shop
        flag 2 (0x4L): fragment
        flag 3 (0x8L): cardLabel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): shop.mDistance not empty
        flag 6 (0x40L): shop.mDistance empty
        flag 7 (0x80L): shop.mDistrictName not empty
        flag 8 (0x100L): shop.mDistrictName empty
    flag mapping end*/
}
