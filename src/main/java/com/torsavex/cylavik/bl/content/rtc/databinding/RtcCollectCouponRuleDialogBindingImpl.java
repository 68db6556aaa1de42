/*
 * Maps the inflated coupon rule dialog into fields and tracks changes as dirty-flag bits. Setters
 * and change callbacks from the two included rule items only raise flags and request a rebind.
 * executeBindings later reads and clears the flags under the lock, copies the model's title and
 * button text into the views, then runs both items' pending bindings. Lifecycle owner,
 * invalidation and pending checks are forwarded to both items.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcCollectCouponRuleDialogBindingImpl extends RtcCollectCouponRuleDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views are tracked. The footer at index 2 includes the rule item layout twice,
        // filling slots 4 and 5, which the constructor casts to the two item bindings. No extra
        // views need id lookups, so the id map is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2,
            new String[] {"rtc_collect_coupon_rule_item_layout", "rtc_collect_coupon_rule_item_layout"},
            new int[] {4, 5},
            new int[] {R.layout.rtc_collect_coupon_rule_item_layout,
                    R.layout.rtc_collect_coupon_rule_item_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.LinearLayout footerLayout;

    public RtcCollectCouponRuleDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RtcCollectCouponRuleDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the two included bindings,
        // matching the ids handled in onFieldChange. Slot 3 is the button view.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleItemLayoutBinding) bindings[4]
            , (com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleItemLayoutBinding) bindings[5]
            );
        this.buttonView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value, so the first executeBindings pass fills every
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation flag. It is part of the 0x14 mask tested in
                // executeBindings, so title and button text are set even before any model is
                // assigned.
                mDirtyFlags = 0x10L;
        }
        ruleItemFirst.invalidateAll();
        ruleItemSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty flag, or if either included item
            // still has unapplied bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ruleItemFirst.hasPendingBindings()) {
            return true;
        }
        if (ruleItemSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variables this layout declares; any other id changes
        // nothing and reports false.
        boolean variableSet = true;
        if (BR.rulePopModel == variableId) {
            setRulePopModel((com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel.RulePopModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRulePopModel(@Nullable com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel.RulePopModel RulePopModel) {
        this.rulePopModel = RulePopModel;
        synchronized(this) {
            // Flag 0x4 selects the model branch in executeBindings. requestRebind schedules that
            // pass instead of updating text here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rulePopModel);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ruleItemFirst.setLifecycleOwner(lifecycleOwner);
        ruleItemSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRuleItemFirst((com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleItemLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRuleItemSecond((com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRuleItemFirst(com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleItemLayoutBinding RuleItemFirst, int fieldId) {
        // Only a whole-binding change counts. It sets flag 0x1, which no text update here tests,
        // and returning true reports the change as handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleItemSecond(com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleItemLayoutBinding RuleItemSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means setters called during this pass raise fresh
        // flags for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonViewButton = null;
        com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel.RulePopModel rulePopModel = this.rulePopModel;
        java.lang.String titleViewTitle = null;

        // Mask 0x14 combines model flag 0x4 with full-invalidation flag 0x10. A null model leaves
        // both strings null, so both text views are cleared.
        if ((dirtyFlags & 0x14L) != 0) {



                if (rulePopModel != null) {
                    // read rulePopModel.button
                    buttonViewButton = rulePopModel.button;
                    // read rulePopModel.title
                    titleViewTitle = rulePopModel.title;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, buttonViewButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
        // The included items run their own pending bindings after this layout's text, whatever
        // flags were raised here.
        executeBindingsOn(ruleItemFirst);
        executeBindingsOn(ruleItemSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ruleItemFirst
        flag 1 (0x2L): ruleItemSecond
        flag 2 (0x4L): rulePopModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
