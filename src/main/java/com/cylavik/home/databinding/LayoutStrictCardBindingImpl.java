/*
 * Fills the shop card from a StrictShop and routes two click targets to the fragment's openUrl.
 * Setters store a value, set a dirty bit under the instance lock and schedule a pass;
 * executeBindings copies the shop fields once, writes every shop-derived view together, attaches
 * listeners only on full invalidation and then runs the included living-tag binding. That included
 * binding is also observed as local field 0, so its whole-object change notifications mark the
 * card dirty.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.buy.list.StrictShopAdapter;

public class LayoutStrictCardBindingImpl extends LayoutStrictCardBinding implements com.cylavik.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Twelve slots: layout_living_tag is included inside the view in slot 2, and its binding
        // is stored in slot 11.
        sIncludes.setIncludes(2, new String[] {"layout_living_tag"}, new int[] {11}, new int[] {R.layout.layout_living_tag});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutStrictCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutStrictCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for livingTag. Slots: 0 card root, 1 and 2 layouts, 3 name, 4 and
        // 5 numbers and address, 6 image, 7 brief name, 8 brief icon, 9 brief description, 10 tag
        // container, 11 living tag.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.cylavik.home.databinding.LayoutLivingTagBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.briefNameView.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.briefIcon.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.home.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.cylavik.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; it is in both masks below (0xa and 0x8), so the
                // first pass writes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        // The included tag binding is invalidated too, so its views are refreshed with the card.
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
        // Pending work in the included tag binding keeps the card pending as well.
        if (livingTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.shop and BR.fragment and casts the value to the matching type; any other id
        // returns false so the caller knows it was not applied.
        if (BR.shop == variableId) {
            setShop((com.oblalor.android.network.model.home.StrictShop) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.cylavik.home.HomeStrictShopFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setFragment(@Nullable com.cylavik.home.HomeStrictShopFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x4 is in no mask in executeBindings; the fragment is only read
            // inside onClick, so this rebind updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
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
        // Only a whole-object notification from livingTag sets its bit; other property ids return
        // false.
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
        java.lang.String shopNumbers = null;
        java.lang.String shopAddress = null;
        com.oblalor.android.network.model.home.StrictShop shop = this.shop;
        java.lang.String shopName = null;
        java.lang.String shopBriefIcon = null;
        java.lang.String shopBriefDesc = null;
        java.lang.String shopImg = null;
        java.lang.String shopBriefName = null;
        com.cylavik.home.HomeStrictShopFragment fragment = this.fragment;

        // Mask 0xa is the shop bit or invalidate-all; each shop field is read once here and reused
        // for all views below.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null shop leaves every value null, so the text views receive null and both image
            // loads are passed a null URL.
            if (shop != null) {
                // read shop.mNumbers
                shopNumbers = shop.mNumbers;
                // read shop.mAddress
                shopAddress = shop.mAddress;
                // read shop.mName
                shopName = shop.mName;
                // read shop.mBriefIcon
                shopBriefIcon = shop.mBriefIcon;
                // read shop.mBriefDesc
                shopBriefDesc = shop.mBriefDesc;
                // read shop.mImg
                shopImg = shop.mImg;
                // read shop.mBriefName
                shopBriefName = shop.mBriefName;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Every shop-derived view is rewritten together when the shop changes, even fields
            // whose values are unchanged.
            DraweeViewBindingAdapter.loadImage(this.image, shopImg, 0, "strict_selection_car_stores", (java.lang.String) null);
            TextViewBindingAdapter.setText(this.briefNameView, shopBriefName);
            // bindTags receives the shop as is, which may be null.
            StrictShopAdapter.bindTags(this.container, shop);
            TextViewBindingAdapter.setText(this.mboundView4, shopNumbers);
            TextViewBindingAdapter.setText(this.mboundView5, shopAddress);
            TextViewBindingAdapter.setText(this.mboundView9, shopBriefDesc);
            DraweeViewBindingAdapter.loadImage(this.briefIcon, shopBriefIcon, 2, "strict_selection_introdution_icon", (java.lang.String) null);
            TextViewBindingAdapter.setText(this.nameView, shopName);
        }
        // Listeners never change, so they are attached only when the invalidate-all bit is set.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        // Runs the included tag binding's pending work after the card's views are written.
        executeBindingsOn(livingTag);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases need fragment and shop to be non-null, read at click time; otherwise the
        // click is ignored.
        switch(sourceId) {
            case 2: {
                // shop != null
                boolean shopJavaLangObjectNull = false;
                // fragment
                com.cylavik.home.HomeStrictShopFragment fragment = null;
                // shop
                com.oblalor.android.network.model.home.StrictShop shop = null;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragment = this.fragment;
                shop = this.shop;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    shopJavaLangObjectNull = (shop) != (null);
                    if (shopJavaLangObjectNull) {
                        // Tapping the numbers view opens the shop's mUrl with mEventId.
                        fragment.openUrl(shop.mUrl, shop.mEventId);
                    }
                }
                break;
            }
            case 1: {
                // shop != null
                boolean shopJavaLangObjectNull = false;
                // fragment
                com.cylavik.home.HomeStrictShopFragment fragment = null;
                // shop
                com.oblalor.android.network.model.home.StrictShop shop = null;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragment = this.fragment;
                shop = this.shop;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    shopJavaLangObjectNull = (shop) != (null);
                    if (shopJavaLangObjectNull) {
                        // Tapping the layout in slot 1 opens the store URL with the store event
                        // id.
                        fragment.openUrl(shop.mStoreUrl, shop.mStoreEventId);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): livingTag
        flag 1 (0x2L): shop
        flag 2 (0x4L): fragment
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
