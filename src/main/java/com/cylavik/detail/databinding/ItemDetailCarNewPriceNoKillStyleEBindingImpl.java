/*
 * Concrete binding for the collapsible price item layout. The constructor maps the tree into eight
 * slots, passes six views to the base class, keeps two others privately, clears the tags and marks
 * everything dirty. Each of the six setters stores a value, ORs its own bit into mDirtyFlags,
 * notifies listeners and requests a rebind. executeBindings takes and clears the flags under the
 * instance lock, then updates only the views whose group mask matches a dirty bit. The 0x40
 * invalidate-all bit belongs to every mask, so one full invalidation refreshes all views.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.cylavik.detail.BR;

import java.util.List;

public class ItemDetailCarNewPriceNoKillStyleEBindingImpl extends ItemDetailCarNewPriceNoKillStyleEBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by resource id, so every slot is filled from a tagged view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    // dirty flag bits: 0x1 subtitle, 0x2 subsidyModel, 0x4 collapsed, 0x8 showSubsidy,
    // 0x10 clickListener, 0x20 priceStyleModel, 0x40 invalidate all
    private long mDirtyFlags = -1L;

    public ItemDetailCarNewPriceNoKillStyleEBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 through 7, cover the root, the six named views and the private
        // analysis text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDetailCarNewPriceNoKillStyleEBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is detailLayout and slot 7 is subtitleView, while slot 4 stays private as
        // mboundView4 for the analysis text.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3]
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.detailLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every mapped view, including the root, has its tag cleared before setRootTag links this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subsidyFlowLayout.setTag(null);
        this.subsidyLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.priceDescView.setTag(null);
        this.priceTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 drops any single bits, which is enough because each group mask
            // includes 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings still has a pass to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setSubsidyModel(@Nullable DetailSubsidyModel SubsidyModel) {
        this.mSubsidyModel = SubsidyModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subsidyModel);
        super.requestRebind();
    }

    @Override
    public void setShowSubsidy(boolean ShowSubsidy) {
        this.mShowSubsidy = ShowSubsidy;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showSubsidy);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setPriceStyleModel(@Nullable NewDetailPriceStyleModel PriceStyleModel) {
        this.mPriceStyleModel = PriceStyleModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.priceStyleModel);
        super.requestRebind();
    }

    @Override
    public void setCollapsed(boolean Collapsed) {
        // The value is stored before bit 0x4 is set under the same lock that executeBindings uses.
        this.mCollapsed = Collapsed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collapsed);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setter racing this pass leaves a new bit
            // for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        com.oblalor.android.network.model.detail.DetailSubsidyModel subsidyModel = mSubsidyModel;
        boolean collapsed = mCollapsed;
        boolean showSubsidy = mShowSubsidy;
        android.view.View.OnClickListener clickListener = mClickListener;
        int subsidyLayoutVisibility = 0;
        int detailLayoutVisibility = 0;
        int priceDescVisibility = 0;
        java.lang.String priceAnalysisText = null;
        boolean notCollapsed = false;
        boolean priceDesEmpty = false;
        java.lang.String priceTitle = null;
        List subsidyModelSubsidyList = null;
        java.lang.String priceDes = null;
        com.oblalor.android.network.model.detail.NewDetailPriceStyleModel priceStyleModel = mPriceStyleModel;

        // 0x42 matches a subsidyModel change or a full invalidation. A null model yields a null
        // list, which is still passed on.
        if ((dirtyFlags & 0x42L) != 0) {
            if (subsidyModel != null) {
                // read subsidyModel.mSubsidyList
                subsidyModelSubsidyList = subsidyModel.mSubsidyList;
            }
        }
        // Example: setCollapsed(true) sets 0x4, so mask 0x44 matches. notCollapsed is then false,
        // and detailLayout becomes VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {
            notCollapsed = !collapsed;
            if((dirtyFlags & 0x44L) != 0) {
                if(notCollapsed) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // detailLayout is shown only while collapsed is true
            detailLayoutVisibility = ((notCollapsed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // showSubsidy uses bit 0x8 here, so its mask is 0x48.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(showSubsidy) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // showSubsidy ? VISIBLE : GONE
            subsidyLayoutVisibility = ((showSubsidy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All three strings are read from the same model under mask 0x60. A null model leaves them
        // null, which then hides the description.
        if ((dirtyFlags & 0x60L) != 0) {
            if (priceStyleModel != null) {
                // read priceStyleModel.mPriceAnalysisText
                priceAnalysisText = priceStyleModel.mPriceAnalysisText;
                // read priceStyleModel.mPriceDes
                priceDes = priceStyleModel.mPriceDes;
                // read priceStyleModel.mPriceTitle
                priceTitle = priceStyleModel.mPriceTitle;
            }

            // isEmpty covers both null and a zero-length description, so either one makes the
            // description GONE.
            priceDesEmpty = TextUtils.isEmpty(priceDes);
            if((dirtyFlags & 0x60L) != 0) {
                if(priceDesEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // hide the description when it is empty
            priceDescVisibility = ((priceDesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The detail layout is refreshed only when collapsed changes or everything is invalidated.
        if ((dirtyFlags & 0x44L) != 0) {
            this.detailLayout.setVisibility(detailLayoutVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The analysis text goes in as plain text through the platform adapter, while
            // description and title go through the HTML helper, and the description's visibility
            // is applied before its text.
            TextViewBindingAdapter.setText(this.mboundView4, priceAnalysisText);
            this.priceDescView.setVisibility(priceDescVisibility);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceDescView, priceDes);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.priceTitleView, priceTitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            OrderLabelBindingAdapter.setSubsidyLabels(this.subsidyFlowLayout, subsidyModelSubsidyList);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The listener goes on the whole subsidy row and is passed on even when null.
            this.subsidyLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.subsidyLayout.setVisibility(subsidyLayoutVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false so the caller knows that the layout has no such variable.
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.subsidyModel == variableId) {
            setSubsidyModel((DetailSubsidyModel) variable);
        }
        else if (BR.showSubsidy == variableId) {
            // Both boolean variables are unboxed from Boolean, so a null value for showSubsidy or
            // collapsed throws NullPointerException.
            setShowSubsidy((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.priceStyleModel == variableId) {
            setPriceStyleModel((NewDetailPriceStyleModel) variable);
        }
        else if (BR.collapsed == variableId) {
            setCollapsed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
