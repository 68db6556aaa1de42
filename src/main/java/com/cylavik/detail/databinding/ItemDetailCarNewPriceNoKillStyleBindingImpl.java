/*
 * Concrete binding for the price item layout. The constructor maps the inflated tree into nine
 * slots, hands seven views to the base class, clears the views' tags and marks everything dirty.
 * Each setter stores its value, ORs one bit into mDirtyFlags, sends a property-change notice and
 * requests a rebind. executeBindings then takes and clears the flags under the instance lock,
 * derives text and visibility from the stored values, and writes only to views whose group mask
 * matches a dirty bit. The 0x20 invalidate-all bit is part of every mask.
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
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

import java.util.List;

public class ItemDetailCarNewPriceNoKillStyleBindingImpl extends ItemDetailCarNewPriceNoKillStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by resource id instead of by tag and go into slots 7 and 8. These become
     * the analysis layout and the info icon, which receive no bound values here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_price_analysis, 7);
        sViewsWithIds.put(R.id.iv_price_information, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // dirty flag bits: 0x1 subtitle, 0x2 subsidyModel, 0x4 showSubsidy, 0x8 clickListener,
    // 0x10 priceStyleModel, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public ItemDetailCarNewPriceNoKillStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the size of the slot array, so it must exceed the highest slot index
        // used, which is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemDetailCarNewPriceNoKillStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow declaration order: slot 1 becomes priceTitleView, while slot 2 stays
        // private as mboundView1 and receives the analysis text.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and setRootTag then links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.subsidyFlowLayout.setTag(null);
        this.subsidyLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.priceDescView.setTag(null);
        this.priceTitleView.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first pass fills all bound views even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any single bits. 0x20 alone still refreshes
            // everything because each group mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including a setter bit not yet consumed, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The value is stored before the bit is set under the lock that executeBindings takes to
        // read and clear the flags.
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showSubsidy);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setPriceStyleModel(@Nullable NewDetailPriceStyleModel PriceStyleModel) {
        this.mPriceStyleModel = PriceStyleModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.priceStyleModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in this pass are filled from the same
        // values.
        java.lang.String subtitle = mSubtitle;
        com.oblalor.android.network.model.detail.DetailSubsidyModel subsidyModel = mSubsidyModel;
        boolean showSubsidy = mShowSubsidy;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String priceAnalysis = null;
        int subsidyLayoutVisibility = 0;
        java.lang.String priceDes = null;
        boolean priceDesEmpty = false;
        int priceDescVisibility = 0;
        java.lang.String priceTitle = null;
        List subsidyModelSubsidyList = null;
        com.oblalor.android.network.model.detail.NewDetailPriceStyleModel priceStyleModel = mPriceStyleModel;

        // 0x22 matches a subsidyModel change or a full invalidation. A null model leaves the list
        // null, and that null is still handed to the label adapter below.
        if ((dirtyFlags & 0x22L) != 0) {
            if (subsidyModel != null) {
                // read subsidyModel.mSubsidyList
                subsidyModelSubsidyList = subsidyModel.mSubsidyList;
            }
        }
        // Example: showSubsidy false with bit 0x4 set yields GONE for the subsidy row.
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(showSubsidy) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // showSubsidy ? VISIBLE : GONE
            subsidyLayoutVisibility = ((showSubsidy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The three price strings come from one model, so they always refresh together. A null
        // model leaves all three null.
        if ((dirtyFlags & 0x30L) != 0) {
            if (priceStyleModel != null) {
                // read priceStyleModel.mPriceAnalysis
                priceAnalysis = priceStyleModel.mPriceAnalysis;
                // read priceStyleModel.mPriceDes
                priceDes = priceStyleModel.mPriceDes;
                // read priceStyleModel.mPriceTitle
                priceTitle = priceStyleModel.mPriceTitle;
            }

            // isEmpty is true for both null and a zero-length string, so a missing model also
            // hides the description.
            priceDesEmpty = TextUtils.isEmpty(priceDes);
            if((dirtyFlags & 0x30L) != 0) {
                if(priceDesEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // hide the description when it is empty
            priceDescVisibility = ((priceDesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The description's visibility is set before its text. All three price strings go through
        // the HTML text helper, with mboundView1 getting the analysis string.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setHtmlText(this.mboundView1, priceAnalysis);
            this.priceDescView.setVisibility(priceDescVisibility);
            TextViewBindingAdapter.setHtmlText(this.priceDescView, priceDes);
            TextViewBindingAdapter.setHtmlText(this.priceTitleView, priceTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The subsidy labels are rebuilt from the list whenever subsidyModel changes,
            // including when the list is null.
            OrderLabelBindingAdapter.setSubsidyLabels(this.subsidyFlowLayout, subsidyModelSubsidyList);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The listener is attached to the whole subsidy row, and a null listener is passed on
            // unchanged.
            this.subsidyLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.subsidyLayout.setVisibility(subsidyLayoutVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The subtitle uses the platform adapter as plain text, unlike the HTML helper used
            // for the price strings.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, telling the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.subsidyModel == variableId) {
            setSubsidyModel((DetailSubsidyModel) variable);
        }
        else if (BR.showSubsidy == variableId) {
            // The Boolean is unboxed, so passing null for this id throws NullPointerException.
            setShowSubsidy((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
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
