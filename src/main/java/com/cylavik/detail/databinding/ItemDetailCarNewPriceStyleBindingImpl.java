/*
 * Binds a price-style detail item layout to six variables: two strings, a subsidy model, a subsidy
 * visibility flag, a click listener and a price style model. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits
 * under the object's lock and updates only the views whose mask shares a bit with them. Bit 0x40
 * is the full-refresh bit and is part of every update mask, so the constructor's invalidateAll
 * makes each view update run once. The constructor gets its views from mapBindings and clears
 * their tags before that first refresh.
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

public class ItemDetailCarNewPriceStyleBindingImpl extends ItemDetailCarNewPriceStyleBinding  {

    /**
     * Passed as null to mapBindings, so no included layouts are resolved.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8–13 of the bindings array; mapBindings finds slots 0–7 through
        // the layout's binding tags, and executeBindings never updates the id-only views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_price_style_fl, 8);
        sViewsWithIds.put(R.id.layout_price_analysis, 9);
        sViewsWithIds.put(R.id.iv_price_information, 10);
        sViewsWithIds.put(R.id.kill_coupon_ll, 11);
        sViewsWithIds.put(R.id.kill_coupon_time_ll, 12);
        sViewsWithIds.put(R.id.countdown_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 text view; executeBindings writes the price style model's analysis string into it as
     * HTML.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 4 text view; it shows the subtitle variable as plain text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks root into 14 slots, enough for the highest index, 13, used by
     * sViewsWithIds and the casts below.
     */
    public ItemDetailCarNewPriceStyleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type actually in that slot, or a ClassCastException is thrown
     * here.
     */
    private ItemDetailCarNewPriceStyleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange has
        // none to handle.
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.countdown.CountdownView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to place the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subsidyFlowLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.priceAnalysisView.setTag(null);
        this.priceDescView.setTag(null);
        this.priceTitleView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets only bit 0x40, which every block in executeBindings tests, so the first pass writes
        // all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; bit 0x40 alone already selects every update.
        synchronized(this) {
            // 0x40L marks every binding as dirty
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings, so the check sees their latest
        // bit changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPriceDes(@Nullable String PriceDes) {
        // Every setter keeps this order: store the field, set its bit under the lock, notify, then
        // request a rebind, so the pass that runs sees both value and bit.
        this.mPriceDes = PriceDes;
        synchronized(this) {
            // Bit 0x1 reaches only the priceAnalysisView text update (mask 0x41).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.killCouponText);
        super.requestRebind();
    }
    @Override
    public void setSubsidyModel(@Nullable DetailSubsidyModel subsidyModel) {
        this.mSubsidyModel = subsidyModel;
        synchronized(this) {
            // Bit 0x2 selects only the subsidy label update (mask 0x42).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subsidy);
        super.requestRebind();
    }
    @Override
    public void setShowSubsidy(boolean showSubsidy) {
        this.mShowSubsidy = showSubsidy;
        synchronized(this) {
            // Bit 0x4 drives only priceLayout's visibility (mask 0x44): setShowSubsidy(false)
            // leaves 0x4, both 0x44 checks pass, the value becomes GONE and the other blocks are
            // skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subsidyVisible);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x8 reattaches the listener to priceLayout (mask 0x48); a null listener is
            // passed on unchanged.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            // Bit 0x10 updates the slot 4 text (mask 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.priceDescription);
        super.requestRebind();
    }
    @Override
    public void setPriceStyleModel(@Nullable NewDetailPriceStyleModel priceStyleModel) {
        this.mPriceStyleModel = priceStyleModel;
        synchronized(this) {
            // Bit 0x20 refreshes the title, the description, the analysis text and the
            // description's visibility together (mask 0x60).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.priceStyle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called while views are being
        // updated sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass uses the same
        // values.
        final java.lang.String priceDes = mPriceDes;
        final DetailSubsidyModel subsidyModel = mSubsidyModel;
        final boolean showSubsidy = mShowSubsidy;
        final android.view.View.OnClickListener clickListener = mClickListener;
        final java.lang.String subtitle = mSubtitle;
        final NewDetailPriceStyleModel priceStyleModel = mPriceStyleModel;
        java.util.List subsidyModelSubsidyList = null;
        java.lang.String priceAnalysis = null;
        java.lang.String priceDesText = null;
        java.lang.String priceTitle = null;
        int priceDesTextIsEmptyVISIBLEGONE = 0;
        boolean priceDesTextIsEmpty = false;
        int showSubsidyVISIBLEGONE = 0;

        if ((dirtyFlags & 0x42L) != 0) {



            // A null model leaves the list null, and that null is still passed to bindOrderLabels
            // below.
            if (subsidyModel != null) {
                // read subsidyModel.mSubsidyList
                subsidyModelSubsidyList = subsidyModel.mSubsidyList;
            }
        }
        // true gives VISIBLE and false gives GONE, so a hidden priceLayout takes no space.
        if ((dirtyFlags & 0x44L) != 0) {


            if((dirtyFlags & 0x44L) != 0) {
                if(showSubsidy) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read showSubsidy ? View.VISIBLE : View.GONE
                showSubsidyVISIBLEGONE = ((showSubsidy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null model all three strings stay null, isEmpty is true and the description view
        // becomes GONE.
        if ((dirtyFlags & 0x60L) != 0) {



            if (priceStyleModel != null) {
                // read priceStyleModel.mPriceAnalysis
                priceAnalysis = priceStyleModel.mPriceAnalysis;
                // read priceStyleModel.mPriceDes
                priceDesText = priceStyleModel.mPriceDes;
                // read priceStyleModel.mPriceTitle
                priceTitle = priceStyleModel.mPriceTitle;
            }


                // read TextUtils.isEmpty(priceDesText)
                priceDesTextIsEmpty = android.text.TextUtils.isEmpty(priceDesText);
            if((dirtyFlags & 0x60L) != 0) {
                if(priceDesTextIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(priceDesText) ? View.GONE : View.VISIBLE
                priceDesTextIsEmptyVISIBLEGONE = ((priceDesTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }


        // Runs for bit 0x2 or 0x40, so a full refresh rebinds the labels even when subsidyModel is
        // unchanged.
        if((dirtyFlags & 0x42L) != 0x0) {

            OrderLabelBindingAdapter.bindOrderLabels(this.subsidyFlowLayout, subsidyModelSubsidyList);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.priceLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.priceLayout.setVisibility(showSubsidyVISIBLEGONE);
        }
        // The description's visibility and its HTML text both come from the same priceDesText
        // value.
        if ((dirtyFlags & 0x60L) != 0) {

            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.mboundView2, priceAnalysis);
            this.priceDescView.setVisibility(priceDesTextIsEmptyVISIBLEGONE);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceDescView, priceDesText);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceTitleView, priceTitle);
        }
        // priceAnalysisView shows the priceDes variable as plain text, not the model's analysis
        // string.
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceAnalysisView, priceDes);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since no observable fields were registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceDes
        flag 1 (0x2L): subsidyModel
        flag 2 (0x4L): showSubsidy
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): priceStyleModel
        flag 6 (0x40L): null
        flag 7 (0x80L): TextUtils.isEmpty(priceDesText) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(priceDesText) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): showSubsidy ? View.VISIBLE : View.GONE
        flag 10 (0x400L): showSubsidy ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a generic variable to its typed setter by BR id. An unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.priceDes == variableId) {
            setPriceDes((String) variable);
        }
        else if (BR.subsidyModel == variableId) {
            setSubsidyModel((DetailSubsidyModel) variable);
        }
        else if (BR.showSubsidy == variableId) {
            // The Boolean is unboxed, so a null value throws NullPointerException.
            setShowSubsidy((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.priceStyleModel == variableId) {
            setPriceStyleModel((NewDetailPriceStyleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
