/*
 * Binds the price discount layout to four inputs and a click listener: a price model, promo text,
 * a subsidy model and a showSubsidy flag. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots the mask and updates only the views
 * tied to the changed inputs. The price style chooses between a text price row and a background
 * image. The subsidy model supplies labels for a flow layout. Clicks on the background image and
 * on the subsidy container both reach one listener.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;

import java.util.List;

public class FragmentCarPriceDiscountBindingImpl extends FragmentCarPriceDiscountBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-mapped views, mapBindings finds all 10 slots through
        // binding tags alone.
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 priceDiscount, 0x2 promoText, 0x4 subsidy, 0x8 showSubsidy, 0x10 clickListener,
     * 0x20 full invalidation. Bits from 0x40 upward are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceDescView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView subDescView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCarPriceDiscountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Slot order must match the layout: 0 root, 1 tagImage, 2 to 4 the three price text views, 5
     * bgImage, 6 priceLayout, 7 subsidyContainer, 8 subsidyFlow, 9 promoTextView. The local field
     * count is 0 because nothing here is observed.
     */
    private FragmentCarPriceDiscountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.bgImage.setTag(null);
        this.priceLayout.setTag(null);
        // These four views are written by bindings but are not exposed through the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceDescView = (android.widget.TextView) bindings[2];
        this.priceDescView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.subDescView = (android.widget.TextView) bindings[4];
        this.subDescView.setTag(null);
        this.subsidyFlow.setTag(null);
        this.subsidyContainer.setTag(null);
        this.promoTextView.setTag(null);
        this.tagImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        // Callback 1 is attached to bgImage and callback 2 to subsidyContainer. The numbers come
        // back as sourceId in _internalCallbackOnClick.
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        // Sets only 0x20, which is included in every mask tested in executeBindings, so the first
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask matters, since it has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPriceDiscount(@Nullable com.oblalor.android.network.model.detail.DetailPriceDiscountModel PriceDiscount) {
        // Each setter stores its value, ORs one bit under the lock, notifies observers and
        // requests a rebind. The views are updated later in executeBindings.
        this.mPriceDiscount = PriceDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.priceDiscount);
        super.requestRebind();
    }
    @Override
    public void setPromoText(@Nullable java.lang.String PromoText) {
        this.mPromoText = PromoText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.promoText);
        super.requestRebind();
    }
    @Override
    public void setSubsidy(@Nullable com.oblalor.android.network.model.detail.DetailSubsidyModel Subsidy) {
        this.mSubsidy = Subsidy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subsidy);
        super.requestRebind();
    }
    @Override
    public void setShowSubsidy(boolean ShowSubsidy) {
        this.mShowSubsidy = ShowSubsidy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showSubsidy);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x10 triggers no view update. Clicks read mClickListener at click time, so the new
        // listener applies immediately.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can be marked dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together under the lock, so bits set by a setter during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.DetailPriceDiscountModel priceDiscount = mPriceDiscount;
        java.lang.String promoText = mPromoText;
        com.oblalor.android.network.model.detail.DetailSubsidyModel subsidy = mSubsidy;
        boolean showSubsidy = mShowSubsidy;
        java.lang.String priceDiscountBgUrl = null;
        java.lang.String priceDiscountSubDesc = null;
        java.lang.String priceDiscountPrice = null;
        java.lang.String priceDiscountPriceDesc = null;
        java.lang.String serviceModelImgUrl = null;
        int priceLayoutVisibility = 0;
        int bgImageVisibility = 0;
        List subsidyList = null;
        int subsidyContainerVisibility = 0;

        // Runs for a new priceDiscount (0x1) or a full invalidation. A null model leaves
        // priceStyle at 0 and every text and URL null.
        if ((dirtyFlags & 0x21L) != 0) {
            int priceDiscountPriceStyle = 0;
            com.oblalor.android.network.model.detail.DetailPriceDiscountModel.PriceServiceModel priceDiscountServiceModel = null;

            if (priceDiscount != null) {
                // read priceDiscount.priceStyle
                priceDiscountPriceStyle = priceDiscount.priceStyle;
                // read priceDiscount.serviceModel
                priceDiscountServiceModel = priceDiscount.serviceModel;
                priceDiscountBgUrl = priceDiscount.bgUrl;
                priceDiscountSubDesc = priceDiscount.subDesc;
                priceDiscountPrice = priceDiscount.price;
                priceDiscountPriceDesc = priceDiscount.priceDesc;
            }

            // read (priceDiscount.priceStyle) == (1)
            boolean singlePriceStyle = (priceDiscountPriceStyle) == (1);
            // These bits exist only on the local copy and do not feed any later check in this
            // method.
            if((dirtyFlags & 0x21L) != 0) {
                if(singlePriceStyle) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            // A missing serviceModel leaves tagImage with a null URL, the same as a null
            // priceDiscount.
            if (priceDiscountServiceModel != null) {
                // read priceDiscount.serviceModel.imgUrl
                serviceModelImgUrl = priceDiscountServiceModel.imgUrl;
            }

                // read (priceDiscount.priceStyle) == (1) ? VISIBLE : GONE
                priceLayoutVisibility = (singlePriceStyle) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read (priceDiscount.priceStyle) == (1) ? GONE : VISIBLE
                bgImageVisibility = (singlePriceStyle) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // A null subsidy passes a null list to bindLabels.
        if ((dirtyFlags & 0x24L) != 0) {

                if (subsidy != null) {
                    // read subsidy.mSubsidyList
                    subsidyList = subsidy.mSubsidyList;
                }
        }

        // subsidyContainer visibility depends only on showSubsidy, not on whether subsidy holds
        // any items.
        if ((dirtyFlags & 0x28L) != 0) {

                if ((dirtyFlags & 0x28L) != 0) {
                    if(showSubsidy) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read showSubsidy ? VISIBLE : GONE
                subsidyContainerVisibility = (showSubsidy) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Listeners are attached only during a full invalidation. Later rebinds leave them as they
        // are.
        if ((dirtyFlags & 0x20L) != 0) {
            this.bgImage.setOnClickListener(mCallback1);
            this.subsidyContainer.setOnClickListener(mCallback2);
        }
        // One change to priceDiscount rewrites every view derived from it. That covers both
        // visibilities, both images and the three HTML text fields.
        if ((dirtyFlags & 0x21L) != 0) {
            this.bgImage.setVisibility(bgImageVisibility);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.bgImage, priceDiscountBgUrl, 0, null, null);
            this.priceLayout.setVisibility(priceLayoutVisibility);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceDescView, priceDiscountPriceDesc);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceView, priceDiscountPrice);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.subDescView, priceDiscountSubDesc);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.tagImage, serviceModelImgUrl, 2, null, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter.bindLabels(this.subsidyFlow, subsidyList);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.subsidyContainer.setVisibility(subsidyContainerVisibility);
        }
        // Runs for a promoText change or a full invalidation. A null promoText is passed through
        // to the text view unchanged.
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.promoTextView, promoText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both click sources forward the clicked view to mClickListener. If it is null, the click
        // is ignored.
        switch(sourceId) {
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id to the typed setter and returns false for unknown ids. The
        // showSubsidy value is unboxed, so it must be a non-null Boolean.
        boolean variableSet = true;
        if (BR.priceDiscount == variableId) {
            setPriceDiscount((com.oblalor.android.network.model.detail.DetailPriceDiscountModel) variable);
        }
        else if (BR.promoText == variableId) {
            setPromoText((java.lang.String) variable);
        }
        else if (BR.subsidy == variableId) {
            setSubsidy((com.oblalor.android.network.model.detail.DetailSubsidyModel) variable);
        }
        else if (BR.showSubsidy == variableId) {
            setShowSubsidy((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
