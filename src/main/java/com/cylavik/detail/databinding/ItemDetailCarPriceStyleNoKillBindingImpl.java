/*
 * Binds the no-kill variant of the price-style item. Five setters set bits in mDirtyFlags and
 * request a rebind, and executeBindings turns the current DetailPriceStyleModel into visibility,
 * margins and HTML text. The cost price can show in one of two views: priceView when some
 * financial text is present and the cost price is non-empty, or originalPriceView whenever both
 * financial texts are empty. showKill and the click listener drive couponLayout, whose top margin
 * also follows the financial block. The constructor calls invalidateAll, so the first pass binds
 * every view.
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

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.detail.DetailPriceStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

import java.util.List;

public class ItemDetailCarPriceStyleNoKillBindingImpl extends ItemDetailCarPriceStyleNoKillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // new_coupon_jump_ll is the only view found by id, and it takes slot 11, which reaches the
        // base class as l2.
        sViewsWithIds.put(R.id.new_coupon_jump_ll, 11);
    }

    /**
     * Bit map: 0x1 title, 0x2 subsidyModel, 0x4 showKill, 0x8 priceStyleModel, 0x10 clickListener,
     * 0x20 everything. It starts at -1, so bindings count as pending until the first pass.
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

    public ItemDetailCarPriceStyleNoKillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 12-slot array (indexes 0 to 11) from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemDetailCarPriceStyleNoKillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (FlowLayoutWithFixdCellHeight) bindings[9]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the lookup tag on every tagged view before invalidateAll schedules the first
        // pass.
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tagLayout.setTag(null);
        this.couponLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.extraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // 0x20 is part of every mask tested in executeBindings, so setting it alone rebinds
            // every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable fields are tracked. Updates come only from the
        // setters.
        return false;
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies listeners and requests a
     * rebind. The views change only on the next pass.
     */
    @Override
    public void setSubsidyModel(@Nullable DetailSubsidyModel subsidyModel) {
        this.mSubsidyModel = subsidyModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subsidy);
        super.requestRebind();
    }

    @Override
    public void setShowKill(boolean showKill) {
        this.mShowKill = showKill;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.couponVisible);
        super.requestRebind();
    }

    @Override
    public void setPriceStyleModel(@Nullable DetailPriceStyleModel priceStyleModel) {
        this.mPriceStyleModel = priceStyleModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.priceStyle);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock before any view work, so a setter firing
        // mid-pass queues a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        DetailSubsidyModel subsidy = this.mSubsidyModel;
        boolean showKill = this.mShowKill;
        DetailPriceStyleModel priceStyle = this.mPriceStyleModel;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        String showPrice = null;
        String financialContent = null;
        String financialPrice = null;
        String showPriceContent = null;
        String costPrice = null;
        boolean financialContentEmpty = false;
        boolean financialPriceEmpty = false;
        boolean hasFinancialContent = false;
        boolean hasFinancialInfo = false;
        boolean showCostPrice = false;
        int couponVisibility = 0;
        int financialContentVisibility = 0;
        int financialPriceVisibility = 0;
        int financialLayoutVisibility = 0;
        int originalPriceVisibility = 0;
        int priceVisibility = 0;
        int couponMargin = 0;
        int subtitleMargin = 0;
        List subsidyList = null;

        if ((dirtyFlags & 0x22L) != 0) {
            // A null subsidyModel leaves subsidyList null, and that null still reaches
            // setSubsidyLabels.
            if (subsidy != null) {
                subsidyList = subsidy.mSubsidyList;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (showKill) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // showKill controls only couponLayout visibility: true gives VISIBLE, false gives
            // GONE.
            couponVisibility = showKill ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null priceStyleModel leaves every string null. Both financial texts then count as
            // empty, which hides the financial block and shows originalPriceView.
            if (priceStyle != null) {
                showPrice = priceStyle.mShowPrice;
                financialContent = priceStyle.mFinancialContent;
                financialPrice = priceStyle.mFinancialPrice;
                showPriceContent = priceStyle.mShowPriceContent;
                costPrice = priceStyle.mCostPrice;
            }

            financialContentEmpty = TextUtils.isEmpty(financialContent);
            financialPriceEmpty = TextUtils.isEmpty(financialPrice);
            if ((dirtyFlags & 0x28L) != 0) {
                if (financialContentEmpty) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (financialPriceEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The branch recorded here (0x2000000 when content exists, 0x1000000 when it does not)
            // is read again below to decide whether financialPrice must be consulted.
            hasFinancialContent = !financialContentEmpty;
            financialContentVisibility = financialContentEmpty ? View.GONE : View.VISIBLE;
            financialPriceVisibility = financialPriceEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x28L) != 0) {
                if (hasFinancialContent) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // the financial block is hidden only when both of its texts are empty
            boolean financialEmpty = financialContentEmpty && financialPriceEmpty;
            if ((dirtyFlags & 0x28L) != 0) {
                if (financialEmpty) {
                    dirtyFlags |= 0x80L | 0x20000L | 0x200000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x40L | 0x10000L | 0x100000L | 0x4000000L;
                }
            }
            // With no financial texts, the subtitle left margin is 22 and the coupon top margin 9.
            // Otherwise they are 4 and 10. Both values go through DisplayUtil before being
            // applied.
            subtitleMargin = DisplayUtil.dip2pxInt(financialEmpty ? 22.0F : 4.0F);
            couponMargin = DisplayUtil.dip2px(financialEmpty ? 9.0F : 10.0F);
            financialLayoutVisibility = financialEmpty ? View.GONE : View.VISIBLE;
            // originalPriceView is the inverse of the financial layout: it is VISIBLE exactly when
            // that layout is GONE.
            originalPriceVisibility = financialEmpty ? View.VISIBLE : View.GONE;
        }

        // Bit 0x1000000 is set only when financialContent is empty, so here the financial price
        // alone decides. Example: content "" and price "x" give hasFinancialInfo true.
        if ((dirtyFlags & 0x1000000L) != 0) {
            hasFinancialInfo = !financialPriceEmpty;
        }
        // Together with the step above, hasFinancialInfo becomes content non-empty OR price
        // non-empty, which is the negation of financialEmpty. When priceStyle is not dirty it
        // stays false, but every view that uses it is skipped in that case.
        if ((dirtyFlags & 0x28L) != 0) {
            if (hasFinancialContent) {
                hasFinancialInfo = true;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (hasFinancialInfo) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            hasFinancialInfo = false;
        }

        // Bit 0x2000 is set only when hasFinancialInfo is true, so costPrice is checked for
        // emptiness only then.
        if ((dirtyFlags & 0x2000L) != 0) {
            showCostPrice = !TextUtils.isEmpty(costPrice);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // the cost price is shown only next to financial info
            if (!hasFinancialInfo) {
                showCostPrice = false;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (showCostPrice) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Example: financialPrice "x" with costPrice "y" shows priceView. The same input with
            // costPrice "" hides it.
            priceVisibility = showCostPrice ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            OrderLabelBindingAdapter.setSubsidyLabels(this.tagLayout, subsidyList);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Listener and visibility of couponLayout are bound under separate bits (0x10 and
            // 0x4), each combined with the full-rebind bit.
            this.couponLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.couponLayout.setVisibility(couponVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // title goes to titleView as plain text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // costPrice is written into both priceView and originalPriceView. Only their
            // visibilities decide which one the user sees. Both margins are reapplied on every
            // priceStyle pass.
            this.priceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setHtmlText(this.priceView, costPrice);
            this.originalPriceView.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setHtmlText(this.originalPriceView, costPrice);
            this.mboundView3.setVisibility(financialLayoutVisibility);
            this.mboundView4.setVisibility(financialContentVisibility);
            TextViewBindingAdapter.setHtmlText(this.mboundView4, financialContent);
            this.mboundView5.setVisibility(financialPriceVisibility);
            TextViewBindingAdapter.setHtmlText(this.mboundView5, financialPrice);
            MarginBindingAdapter.setMarginTop(this.couponLayout, couponMargin);
            MarginBindingAdapter.setMarginLeft(this.subtitleView, subtitleMargin);
            TextViewBindingAdapter.setHtmlText(this.subtitleView, showPriceContent);
            TextViewBindingAdapter.setHtmlText(this.extraView, showPrice);
        }
    }

    /**
     * Dispatches on the BR id to the matching setter and returns false for unknown ids. A null for
     * showKill throws when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subsidyModel == variableId) {
            setSubsidyModel((DetailSubsidyModel) variable);
        }
        else if (BR.showKill == variableId) {
            setShowKill((java.lang.Boolean) variable);
        }
        else if (BR.priceStyleModel == variableId) {
            setPriceStyleModel((DetailPriceStyleModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
