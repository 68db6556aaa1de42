/*
 * Binds the home owner order card from a HomeOwnerOrderItemModel. It loads three images and fills
 * the title, subtitle, description and price texts. It shows or hides the banner row and the more
 * text depending on whether their texts are empty. setOrderItem marks bit 0x1 and invalidateAll
 * marks bit 0x4. executeBindings pushes every item-derived value whenever mask 0x5 matches, so one
 * changed value refreshes the whole card. setClickListener only stores the listener; no dirty bit,
 * callback or view binding in this class uses it.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.HomeOwnerOrderItemModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;

/**
 * 首页车主订单卡片
 */
public class LayoutHomeOwnerOrderBindingImpl extends LayoutHomeOwnerOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 13 to 15 go to the card, title and order layouts found by id. The highest slot,
        // 15, is why mapBindings is asked for 16 entries.
        sViewsWithIds.put(R.id.ll_card, 13);
        sViewsWithIds.put(R.id.ll_title, 14);
        sViewsWithIds.put(R.id.rl_order, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView bannerDescText;
    @NonNull
    private final android.view.View bannerDivider;

    private long mDirtyFlags = -1L;
    public LayoutHomeOwnerOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutHomeOwnerOrderBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Views are handed to the base class by slot, in the order of its constructor's
        // parameters. The local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        // Slots 8 and 11 are not passed to the base class; they are kept here as the private
        // bannerDivider and bannerDescText, and slot 0 is the root.
        this.bannerDivider = (android.view.View) bindings[8];
        this.carImage.setTag(null);
        this.bannerIcon.setTag(null);
        this.arrowImage.setTag(null);
        this.bannerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bannerDescText = (android.widget.TextView) bindings[11];
        this.bannerDescText.setTag(null);
        this.bannerDivider.setTag(null);
        this.carDescText.setTag(null);
        this.carTitleText.setTag(null);
        this.carPriceText.setTag(null);
        this.moreDescText.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which lies inside mask 0x5 and so forces
                // every view update.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is registered under the layout variable name model, so BR.model selects
        // setOrderItem. Any id other than model and clickListener returns false.
        if (BR.model == variableId) {
            setOrderItem((HomeOwnerOrderItemModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setOrderItem(@Nullable HomeOwnerOrderItemModel OrderItem) {
        // Setting bit 0x1 and requesting the rebind is what makes a new item show. Later edits to
        // the item's fields do not refresh the card unless this setter or invalidateAll runs
        // again, since onFieldChange observes nothing.
        this.orderItem = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the bits under the lock keeps any bit set by a setter during
            // this pass for the next one.
            mDirtyFlags = 0;
        }

        HomeOwnerOrderItemModel orderItem = this.orderItem;
        int moreDescVisibility = 0;
        java.lang.String orderItemMMoreDesc = null;
        java.lang.String orderItemMBannerDesc = null;
        java.lang.String orderItemMCarPrice = null;
        java.lang.String orderItemMCarDesc = null;
        java.lang.String orderItemMSubTitle = null;
        int bannerVisibility = 0;
        java.lang.String orderItemMBannerIcon = null;
        java.lang.String orderItemMImgUrl = null;
        java.lang.String orderItemMArrowImg = null;
        boolean orderItemMBannerDescEmpty = false;
        java.lang.String orderItemMTitle = null;
        java.lang.String orderItemMCarTitle = null;
        boolean orderItemMMoreDescEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all ten strings stay null. Both TextUtils.isEmpty checks then
                // return true, so the banner row, its divider and the more text are hidden.
                if (orderItem != null) {
                    // read OrderItem.mCarTitle
                    orderItemMCarTitle = orderItem.mCarTitle;
                    // read OrderItem.mSubTitle
                    orderItemMSubTitle = orderItem.mSubTitle;
                    // read OrderItem.mMoreDesc
                    orderItemMMoreDesc = orderItem.mMoreDesc;
                    // read OrderItem.mArrowImg
                    orderItemMArrowImg = orderItem.mArrowImg;
                    // read OrderItem.mCarPrice
                    orderItemMCarPrice = orderItem.mCarPrice;
                    // read OrderItem.mBannerIcon
                    orderItemMBannerIcon = orderItem.mBannerIcon;
                    // read OrderItem.mImgUrl
                    orderItemMImgUrl = orderItem.mImgUrl;
                    // read OrderItem.mBannerDesc
                    orderItemMBannerDesc = orderItem.mBannerDesc;
                    // read OrderItem.mCarDesc
                    orderItemMCarDesc = orderItem.mCarDesc;
                    // read OrderItem.mTitle
                    orderItemMTitle = orderItem.mTitle;
                }


                // read TextUtils.isEmpty(OrderItem.mMoreDesc)
                orderItemMMoreDescEmpty = android.text.TextUtils.isEmpty(orderItemMMoreDesc);
                // read TextUtils.isEmpty(OrderItem.mBannerDesc)
                orderItemMBannerDescEmpty = android.text.TextUtils.isEmpty(orderItemMBannerDesc);


            if((dirtyFlags & 0x5L) != 0) {
                if(orderItemMMoreDescEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderItemMBannerDescEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the banner and the more text are hidden when their texts are empty
            bannerVisibility = ((orderItemMBannerDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            moreDescVisibility = ((orderItemMMoreDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each pass matching 0x5 reloads all three images, even when only a text changed.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.carImage, orderItemMImgUrl, 0, (java.lang.String) null, (java.lang.String) null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.bannerIcon, orderItemMBannerIcon, 2, (java.lang.String) null, (java.lang.String) null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.arrowImage, orderItemMArrowImg, 2, (java.lang.String) null, (java.lang.String) null);
            // One visibility value drives both bannerLayout and bannerDivider, so the divider
            // appears only with the banner. For example, an mBannerDesc with text shows both, and
            // a null one hides both.
            this.bannerLayout.setVisibility(bannerVisibility);
            // bannerDescText and subTitleText go through the framework's own
            // TextViewBindingAdapter, while the other texts use the androidx adapter.
            com.cylavik.framework.core.views.TextViewBindingAdapter.setText(this.bannerDescText, orderItemMBannerDesc);
            this.bannerDivider.setVisibility(bannerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carDescText, orderItemMCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTitleText, orderItemMCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carPriceText, orderItemMCarPrice);
            // The more text is set even when it is hidden, so with an empty mMoreDesc it receives
            // that empty value and is GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreDescText, orderItemMMoreDesc);
            this.moreDescText.setVisibility(moreDescVisibility);
            com.cylavik.framework.core.views.TextViewBindingAdapter.setText(this.subTitleText, orderItemMSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderItemMTitle);
        }
    }

    /**
     * Nothing is observed, so field changes never reach here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
