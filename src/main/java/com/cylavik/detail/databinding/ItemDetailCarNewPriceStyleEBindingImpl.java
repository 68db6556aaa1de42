/*
 * Binds a coupon-style price item layout to seven variables: coupon text, a subsidy model, coupon
 * and subsidy visibility flags, a click listener, a description string and a price style model.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock and updates only the views whose mask shares a bit
 * with them. Bit 0x80 is the full-refresh bit and is part of every mask, so the constructor's
 * invalidateAll runs each update once. Slots 9–12 of the bindings array are placed by view id and
 * are never updated.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemDetailCarNewPriceStyleEBindingImpl extends ItemDetailCarNewPriceStyleEBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four id-mapped views fill slots 9–12; mapBindings places slots 0–8 through the layout's
        // binding tags.
        sViewsWithIds.put(R.id.new_price_style_fl, 9);
        sViewsWithIds.put(R.id.kill_coupon_ll, 10);
        sViewsWithIds.put(R.id.kill_coupon_time_ll, 11);
        sViewsWithIds.put(R.id.countdown_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3 text view; it shows the price style model's analysis text as plain text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 5 text view; it shows the priceDescription variable.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemDetailCarNewPriceStyleEBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, enough for the highest index used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDetailCarNewPriceStyleEBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as priceLayout, whose visibility follows couponVisible in
        // executeBindings.
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.countdown.CountdownView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find that view.
        this.priceLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tagFlowLayout.setTag(null);
        this.subsidyLayout.setTag(null);
        this.killCouponView.setTag(null);
        this.priceDesView.setTag(null);
        this.priceTitleView.setTag(null);
        setRootTag(root);
        // Starts with bit 0x80 only, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80L marks every binding as dirty
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, the full-refresh bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setKillCouponText(@Nullable String KillCouponText) {
        this.mKillCouponText = KillCouponText;
        synchronized(this) {
            // Bit 0x1 updates only killCouponView's text (mask 0x81).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.killCouponText);
        super.requestRebind();
    }
    @Override
    public void setSubsidy(@Nullable DetailSubsidyModel subsidy) {
        this.mSubsidy = subsidy;
        synchronized(this) {
            // Bit 0x2 rebinds the subsidy labels into tagFlowLayout (mask 0x82).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subsidy);
        super.requestRebind();
    }
    @Override
    public void setCouponVisible(boolean CouponVisible) {
        this.mCouponVisible = CouponVisible;
        synchronized(this) {
            // Bit 0x4 drives priceLayout's visibility (mask 0x84): setCouponVisible(false) leaves
            // 0x4, both 0x84 checks pass, the value becomes GONE and only priceLayout changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.couponVisible);
        super.requestRebind();
    }
    @Override
    public void setSubsidyVisible(boolean subsidyVisible) {
        this.mSubsidyVisible = subsidyVisible;
        synchronized(this) {
            // Bit 0x8 drives subsidyLayout's visibility (mask 0x88).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subsidyVisible);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x10 sets the listener on subsidyLayout, not on priceLayout (mask 0x90).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPriceDescription(@Nullable String PriceDescription) {
        this.mPriceDescription = PriceDescription;
        synchronized(this) {
            // Bit 0x20 updates the slot 5 text (mask 0xa0).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.priceDescription);
        super.requestRebind();
    }
    @Override
    public void setPriceStyle(@Nullable NewDetailPriceStyleModel priceStyle) {
        this.mPriceStyle = priceStyle;
        synchronized(this) {
            // Bit 0x40 refreshes the three model texts and the description's visibility together
            // (mask 0xc0).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.priceStyle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so bits a setter sets during this pass
        // stay in mDirtyFlags and start the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works from one set of values.
        final java.lang.String killCouponText = mKillCouponText;
        final DetailSubsidyModel subsidy = mSubsidy;
        final boolean couponVisible = mCouponVisible;
        final boolean subsidyVisible = mSubsidyVisible;
        final android.view.View.OnClickListener clickListener = mClickListener;
        final java.lang.String priceDescription = mPriceDescription;
        final NewDetailPriceStyleModel priceStyle = mPriceStyle;
        java.util.List subsidySubsidyList = null;
        java.lang.String priceStylePriceAnalysisText = null;
        java.lang.String priceStylePriceDes = null;
        int priceStylePriceDesIsEmptyVISIBLEGONE = 0;
        boolean priceStylePriceDesIsEmpty = false;
        java.lang.String priceStylePriceTitle = null;
        int couponVisibleVISIBLEGONE = 0;
        int subsidyVisibleVISIBLEGONE = 0;

        if ((dirtyFlags & 0x82L) != 0) {



            // A null subsidy leaves the list null, and null is still handed to bindOrderLabels
            // below.
            if (subsidy != null) {
                // read subsidy.mSubsidyList
                subsidySubsidyList = subsidy.mSubsidyList;
            }
        }
        // The test is written negated, but the result matches subsidyVisible's: true gives VISIBLE
        // and false gives GONE.
        if ((dirtyFlags & 0x84L) != 0) {


            if((dirtyFlags & 0x84L) != 0) {
                if(couponVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read !couponVisible ? View.GONE : View.VISIBLE
                couponVisibleVISIBLEGONE = ((!couponVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x88L) != 0) {


            if((dirtyFlags & 0x88L) != 0) {
                if(subsidyVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read subsidyVisible ? View.VISIBLE : View.GONE
                subsidyVisibleVISIBLEGONE = ((subsidyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for priceStyle or a full refresh; with a null model the three texts stay null and
        // the description becomes GONE.
        if ((dirtyFlags & 0xc0L) != 0) {



            if (priceStyle != null) {
                // read priceStyle.mPriceAnalysisText
                priceStylePriceAnalysisText = priceStyle.mPriceAnalysisText;
                // read priceStyle.mPriceDes
                priceStylePriceDes = priceStyle.mPriceDes;
                // read priceStyle.mPriceTitle
                priceStylePriceTitle = priceStyle.mPriceTitle;
            }


                // read TextUtils.isEmpty(priceStyle.mPriceDes)
                priceStylePriceDesIsEmpty = android.text.TextUtils.isEmpty(priceStylePriceDes);
            if((dirtyFlags & 0xc0L) != 0) {
                if(priceStylePriceDesIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(priceStyle.mPriceDes) ? View.GONE : View.VISIBLE
                priceStylePriceDesIsEmptyVISIBLEGONE = ((priceStylePriceDesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }


        // Coupon visibility is applied to priceLayout, the container at slot 2.
        if ((dirtyFlags & 0x84L) != 0) {

            this.priceLayout.setVisibility(couponVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The analysis text goes through the plain setText adapter, while description and
            // title go through setHtmlText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, priceStylePriceAnalysisText);
            // The visibility and the HTML content of priceDesView both come from the same
            // mPriceDes value.
            this.priceDesView.setVisibility(priceStylePriceDesIsEmptyVISIBLEGONE);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceDesView, priceStylePriceDes);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceTitleView, priceStylePriceTitle);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, priceDescription);
        }
        // Runs on a subsidy change or a full refresh and passes the list, possibly null, to
        // bindOrderLabels for tagFlowLayout.
        if ((dirtyFlags & 0x82L) != 0) {

            OrderLabelBindingAdapter.bindOrderLabels(this.tagFlowLayout, subsidySubsidyList);
        }
        // subsidyLayout's listener and its visibility have separate bits, so changing one leaves
        // the other alone.
        if ((dirtyFlags & 0x90L) != 0) {

            this.subsidyLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.subsidyLayout.setVisibility(subsidyVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.killCouponView, killCouponText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since the constructor registered zero observable fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): killCouponText
        flag 1 (0x2L): subsidy
        flag 2 (0x4L): couponVisible
        flag 3 (0x8L): subsidyVisible
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): priceDescription
        flag 6 (0x40L): priceStyle
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isEmpty(priceStyle.mPriceDes) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(priceStyle.mPriceDes) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): subsidyVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): subsidyVisible ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): couponVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): couponVisible ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable to its typed setter by BR id. An unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.killCouponText == variableId) {
            setKillCouponText((String) variable);
        }
        else if (BR.subsidy == variableId) {
            setSubsidy((DetailSubsidyModel) variable);
        }
        else if (BR.couponVisible == variableId) {
            // Both boolean variables are unboxed from Boolean, so a null value throws
            // NullPointerException.
            setCouponVisible((java.lang.Boolean) variable);
        }
        else if (BR.subsidyVisible == variableId) {
            setSubsidyVisible((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.priceDescription == variableId) {
            setPriceDescription((String) variable);
        }
        else if (BR.priceStyle == variableId) {
            setPriceStyle((NewDetailPriceStyleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
