/*
 * Binds one coupon row from its CouponItemModel. It fills the price, name, description, limit,
 * rule detail and rule button texts, sets each view's visibility from whether its text is empty,
 * and sets the row's bottom margin from isLast. setItemModel sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings clears the pending bits under the lock and, when either is set, recomputes
 * every value and pushes all of them to the views. The extra bits from 0x4 to 0x800 are set only
 * on the local copy, to note which branch each condition took.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.CouponItemModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class CouponItemLayoutBindingImpl extends CouponItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all eight views are bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CouponItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CouponItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 1 and 6 are the icon, rule detail and rule button; slots 0 and 2 to 5 are kept
        // in the private fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ruleDetailView.setTag(null);
        this.ruleBtnView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row starts from the model's current state, or from
        // the empty state if none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, but 0x2 still falls inside the 0x3 mask, so
                // the full pass runs.
                mDirtyFlags = 0x2L;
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
        // The layout's variable is named model, so BR.model maps to setItemModel.
        if (BR.model == variableId) {
            setItemModel((CouponItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable CouponItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // 0x1 alone triggers the same full pass as a refresh, since every step tests the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered, so nothing marks this binding dirty
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemModelRuleDetail = null;
        java.lang.String itemModelLimit = null;
        int isIsLastMboundView0AndroidDimenDs0IsIsLastMboundView0AndroidDimenDs64 = 0;
        java.lang.String itemModelName = null;
        int itemModelRuleDetailIsEmptyBooleanTrueViewGONEViewVISIBLE = 0;
        java.lang.String itemModelPrice = null;
        int itemModelLimitIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE = 0;
        boolean itemModelIsLast = false;
        com.oblalor.android.network.model.favorite.CouponItemModel itemModel = mItemModel;
        boolean itemModelNameIsEmpty = false;
        java.lang.String itemModelRuleBtn = null;
        boolean itemModelRuleDetailIsEmpty = false;
        java.lang.String itemModelDesc = null;
        boolean itemModelLimitIsEmpty = false;
        int itemModelNameIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE = 0;
        int itemModelDescIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE = 0;
        boolean itemModelDescIsEmpty = false;

        // 0x3 is either a new model or a full refresh, and both rebuild all the values below.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model every string stays null and isLast stays false. The pass then
                // hides the name, description and limit, removes the icon and rule button, and
                // uses the ds0 margin.
                if (itemModel != null) {
                    // read itemModel.isLast
                    itemModelIsLast = itemModel.isLast;
                    // read itemModel.ruleDetail
                    itemModelRuleDetail = itemModel.ruleDetail;
                    // read itemModel.limit
                    itemModelLimit = itemModel.limit;
                    // read itemModel.name
                    itemModelName = itemModel.name;
                    // read itemModel.price
                    itemModelPrice = itemModel.price;
                    // read itemModel.ruleBtn
                    itemModelRuleBtn = itemModel.ruleBtn;
                    // read itemModel.desc
                    itemModelDesc = itemModel.desc;
                }
            // 0x80 marks a last row and 0x40 any other.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelIsLast) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemModel.isLast ? @dimen/ds64 : @dimen/ds0
                isIsLastMboundView0AndroidDimenDs0IsIsLastMboundView0AndroidDimenDs64 = ((int) (itemModelIsLast ? mboundView0.getResources().getDimension(R.dimen.ds64) : mboundView0.getResources().getDimension(R.dimen.ds0)));

                // TextUtils.isEmpty is true for both null and "", so a missing field and an empty
                // one are handled alike.
                itemModelRuleDetailIsEmpty = android.text.TextUtils.isEmpty(itemModelRuleDetail);
                itemModelLimitIsEmpty = android.text.TextUtils.isEmpty(itemModelLimit);
                itemModelNameIsEmpty = android.text.TextUtils.isEmpty(itemModelName);
                itemModelDescIsEmpty = android.text.TextUtils.isEmpty(itemModelDesc);
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x800 marks an empty rule detail and 0x400 a non-empty one.
                if(itemModelRuleDetailIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks an empty limit and 0x4 a non-empty one.
                if(itemModelLimitIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20 marks an empty name and 0x10 a non-empty one.
                if(itemModelNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x200 marks an empty description and 0x100 a non-empty one.
                if(itemModelDescIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read itemModel.ruleDetail.isEmpty()?View.GONE:View.VISIBLE
                itemModelRuleDetailIsEmptyBooleanTrueViewGONEViewVISIBLE = ((int) ((itemModelRuleDetailIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
                // read itemModel.limit.isEmpty()?View.INVISIBLE:View.VISIBLE
                itemModelLimitIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE = ((int) ((itemModelLimitIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
                // read itemModel.name.isEmpty()?View.INVISIBLE:View.VISIBLE
                itemModelNameIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE = ((int) ((itemModelNameIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
                // read itemModel.desc.isEmpty()?View.INVISIBLE:View.VISIBLE
                itemModelDescIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE = ((int) ((itemModelDescIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
        }
        // All views are written together, so after any model change every field reflects the
        // current model.
        if ((dirtyFlags & 0x3L) != 0) {

            // An empty rule detail uses GONE, so the icon takes no space, while name, description
            // and limit use INVISIBLE and keep their space.
            this.iconImage.setVisibility(itemModelRuleDetailIsEmptyBooleanTrueViewGONEViewVISIBLE);
            // The margin is R.dimen.ds64 on the last row and ds0 otherwise; getDimension returns a
            // float in pixels and the cast truncates it, so 12.7 becomes 12.
            com.oblalor.android.base.MarginBindingAdapter.setMarginBottom(this.mboundView0, isIsLastMboundView0AndroidDimenDs0IsIsLastMboundView0AndroidDimenDs64);
            // Both adapters get the same price string, with bindPrice after bindText, so wherever
            // they touch the same view state, bindPrice's result is what remains.
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.mboundView2, itemModelPrice);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindPrice(this.mboundView2, itemModelPrice);
            // An empty name is still written, but the view goes INVISIBLE and keeps the row's
            // layout steady.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemModelName);
            this.mboundView3.setVisibility(itemModelNameIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemModelDesc);
            this.mboundView4.setVisibility(itemModelDescIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemModelLimit);
            this.mboundView5.setVisibility(itemModelLimitIsEmptyBooleanTrueViewINVISIBLEViewVISIBLE);
            // The rule detail text is always written, even when empty, while this view's own
            // visibility is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleDetailView, itemModelRuleDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleBtnView, itemModelRuleBtn);
            // The rule button shows its own ruleBtn text but is hidden by the rule detail test:
            // ruleDetail "" with ruleBtn set still gives GONE.
            this.ruleBtnView.setVisibility(itemModelRuleDetailIsEmptyBooleanTrueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
