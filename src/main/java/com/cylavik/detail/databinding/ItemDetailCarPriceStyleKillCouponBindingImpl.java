/*
 * Binds one price-style list item that has a kill-coupon row. Each of the seven setters stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits and updates only the views whose inputs changed. A DetailPriceStyleModel drives the
 * cost price, the financial block and two price texts. A DetailSubsidyModel feeds the subsidy
 * labels, a boolean and a click listener drive timeLayout, and three strings each fill their own
 * TextView. The constructor ends with invalidateAll, so the first pass writes every view even if
 * no setter has run.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.detail.DetailPriceStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

import java.util.List;

public class ItemDetailCarPriceStyleKillCouponBindingImpl extends ItemDetailCarPriceStyleKillCouponBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three views are located by id rather than by binding tag, and they take slots 12, 13 and
        // 14 of the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kill_coupon_time_ll, 12);
        sViewsWithIds.put(R.id.countdown_view, 13);
        sViewsWithIds.put(R.id.new_coupon_jump_ll, 14);
    }

    /**
     * Bit map: 0x1 killCouponText, 0x2 subsidy, 0x4 couponVisible, 0x8 clickListener, 0x10
     * priceAnalysis, 0x20 priceStyle, 0x40 priceDescription, 0x80 everything. It starts at -1 (all
     * bits set), so hasPendingBindings reports true until the first pass clears it. Every read and
     * write goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    /**
     * mapBindings walks root and fills a 15-slot array (indexes 0 to 14) that the private
     * constructor unpacks.
     */
    public ItemDetailCarPriceStyleKillCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemDetailCarPriceStyleKillCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views at the listed indexes to the base class, including the id-only views at
        // 12, 13 and 14.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (com.oblalor.android.view.countdown.CountdownView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tag each bound view carried for mapBindings to find it. The tag is cleared on
        // the base-class views here and on each private view right after it is assigned.
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tagFlowLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.priceView.setTag(null);
        this.priceDesView.setTag(null);
        this.priceTitleView.setTag(null);
        setRootTag(root);
        // Must run after every field is assigned, because it schedules executeBindings, which
        // touches all of them.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set, reading the flags under the same lock the setters
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x80 alone is enough, because every mask tested in
            // executeBindings contains 0x80.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (the base class gets
     * localFieldCount 0). Changes reach this binding only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify
     * listeners, then requestRebind. The views change on the next executeBindings pass, not inside
     * the setter.
     */
    @Override
    public void setKillCouponText(@Nullable String KillCouponText) {
        this.killCouponText = KillCouponText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponText);
        super.requestRebind();
    }

    @Override
    public void setSubsidy(@Nullable DetailSubsidyModel subsidy) {
        this.subsidy = subsidy;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subsidy);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds only the visibility of timeLayout.
     */
    @Override
    public void setCouponVisible(boolean couponVisible) {
        this.couponVisible = couponVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.couponVisible);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setPriceAnalysis(@Nullable String priceAnalysis) {
        this.priceAnalysis = priceAnalysis;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.priceAnalysis);
        super.requestRebind();
    }

    @Override
    public void setPriceStyle(@Nullable DetailPriceStyleModel priceStyle) {
        this.priceStyle = priceStyle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.priceStyle);
        super.requestRebind();
    }

    @Override
    public void setPriceDescription(@Nullable String priceDescription) {
        this.priceDescription = priceDescription;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.priceDescription);
        super.requestRebind();
    }

    /**
     * Copies and clears mDirtyFlags in one locked step. A setter that runs during the pass sets
     * its bit again and gets another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes a snapshot of every variable into locals so the whole pass works on one consistent
        // set of values.
        String killCouponText = this.killCouponText;
        DetailSubsidyModel subsidy = this.subsidy;
        boolean couponVisible = this.couponVisible;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String priceAnalysis = this.priceAnalysis;
        DetailPriceStyleModel priceStyle = this.priceStyle;
        String priceDescription = this.priceDescription;
        String financialContent = null;
        String financialPrice = null;
        String showPriceContent = null;
        String costPrice = null;
        String showPrice = null;
        boolean financialContentEmpty = false;
        boolean financialPriceEmpty = false;
        int couponVisibility = 0;
        int financialContentVisibility = 0;
        int financialPriceVisibility = 0;
        int costPriceVisibility = 0;
        int financialLayoutVisibility = 0;
        List subsidyList = null;

        // Runs when subsidy changed or everything is dirty. A null subsidy leaves subsidyList
        // null, and that null is still passed to setSubsidyLabels below.
        if ((dirtyFlags & 0x82L) != 0) {
            if (subsidy != null) {
                subsidyList = subsidy.mSubsidyList;
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (couponVisible) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: couponVisible false gives View.GONE for timeLayout, and true gives
            // View.VISIBLE.
            couponVisibility = couponVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xA0L) != 0) {
            // A null priceStyle leaves all five strings null. TextUtils.isEmpty treats null like
            // "", so the financial content, financial price and cost price views all end up GONE.
            if (priceStyle != null) {
                financialContent = priceStyle.mFinancialContent;
                financialPrice = priceStyle.mFinancialPrice;
                showPriceContent = priceStyle.mShowPriceContent;
                costPrice = priceStyle.mCostPrice;
                showPrice = priceStyle.mShowPrice;
            }

            financialContentEmpty = TextUtils.isEmpty(financialContent);
            financialPriceEmpty = TextUtils.isEmpty(financialPrice);
            boolean costPriceEmpty = TextUtils.isEmpty(costPrice);
            if ((dirtyFlags & 0xA0L) != 0) {
                if (financialContentEmpty) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xA0L) != 0) {
                if (financialPriceEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xA0L) != 0) {
                if (costPriceEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Example: costPrice "" gives costPriceVisibility GONE for titleView. Its HTML text is
            // still set to that value below.
            financialContentVisibility = financialContentEmpty ? View.GONE : View.VISIBLE;
            financialPriceVisibility = financialPriceEmpty ? View.GONE : View.VISIBLE;
            costPriceVisibility = costPriceEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xA0L) != 0) {
            // the financial block is hidden only when both of its texts are empty
            boolean financialEmpty = financialContentEmpty && financialPriceEmpty;
            if ((dirtyFlags & 0xA0L) != 0) {
                if (financialEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example: financialContent "a" and financialPrice "" keep the outer layout VISIBLE,
            // with the content view VISIBLE and the price view GONE. Only both empty hides the
            // layout.
            financialLayoutVisibility = financialEmpty ? View.GONE : View.VISIBLE;
        }

        // 0xC0 means priceDescription (0x40) changed or everything is dirty. The same pattern with
        // 0x90 covers priceAnalysis.
        if ((dirtyFlags & 0xC0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, priceDescription);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, priceAnalysis);
        }

        if ((dirtyFlags & 0x82L) != 0) {
            // Subsidy labels are rebuilt only when subsidy changed or on a full rebind.
            OrderLabelBindingAdapter.setSubsidyLabels(tagFlowLayout, subsidyList);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The listener and the visibility of timeLayout are bound under separate bits, so
            // changing one does not rewrite the other. A null listener is passed through as-is.
            this.timeLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.timeLayout.setVisibility(couponVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // killCouponText goes to priceView as plain text, not through the HTML adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, killCouponText);
        }
        // Every view derived from priceStyle is written together. Texts are set even on views just
        // made GONE, so they already hold current content if they become visible later.
        if ((dirtyFlags & 0xA0L) != 0) {
            this.titleView.setVisibility(costPriceVisibility);
            TextViewBindingAdapter.setHtmlText(this.titleView, costPrice);
            this.mboundView3.setVisibility(financialLayoutVisibility);
            this.mboundView4.setVisibility(financialContentVisibility);
            TextViewBindingAdapter.setHtmlText(this.mboundView4, financialContent);
            this.mboundView5.setVisibility(financialPriceVisibility);
            TextViewBindingAdapter.setHtmlText(this.mboundView5, financialPrice);
            TextViewBindingAdapter.setHtmlText(this.priceDesView, showPriceContent);
            TextViewBindingAdapter.setHtmlText(this.priceTitleView, showPrice);
        }
    }

    /**
     * Dispatches on the BR id to the matching setter and returns false for any other id without
     * changing state. A null passed for couponVisible throws when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.killCouponText == variableId) {
            setKillCouponText((String) variable);
        }
        else if (BR.subsidy == variableId) {
            setSubsidy((DetailSubsidyModel) variable);
        }
        else if (BR.couponVisible == variableId) {
            setCouponVisible((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.priceAnalysis == variableId) {
            setPriceAnalysis((String) variable);
        }
        else if (BR.priceStyle == variableId) {
            setPriceStyle((DetailPriceStyleModel) variable);
        }
        else if (BR.priceDescription == variableId) {
            setPriceDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
