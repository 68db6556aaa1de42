/*
 * Declares the data-binding holder for the coupon rule dialog layout. It exposes the button text
 * view and two included rule-item bindings, holds the bindable click handler and rule popup model,
 * and inflates the layout through the static inflate methods; the concrete subclass supplies the
 * binding logic.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;

/**
 * 优惠券使用规则
 *
 */
public abstract class RtcCollectCouponRuleDialogBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickHandler;

    @Bindable
    protected RtcCollectCouponModel.RulePopModel rulePopModel;

    public final TextView buttonView;

    public final RtcCollectCouponRuleItemLayoutBinding ruleItemFirst;

    public final RtcCollectCouponRuleItemLayoutBinding ruleItemSecond;


    protected RtcCollectCouponRuleDialogBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, TextView buttonView,
                                                RtcCollectCouponRuleItemLayoutBinding ruleItemFirst,
                                                RtcCollectCouponRuleItemLayoutBinding ruleItemSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
        this.ruleItemFirst = ruleItemFirst;
        // Registering each included item binding as contained makes its rebind requests go through
        // this parent binding.
        setContainedBinding(this.ruleItemFirst);
        this.ruleItemSecond = ruleItemSecond;
        setContainedBinding(this.ruleItemSecond);

    }
    public abstract void setRulePopModel(RtcCollectCouponModel.RulePopModel rulePopModel);


    /**
     * Uses the app-wide default binding component. The root is inflated with no parent and is not
     * attached, so callers add it to a window or container themselves.
     */
    public static RtcCollectCouponRuleDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RtcCollectCouponRuleDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (RtcCollectCouponRuleDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rtc_collect_coupon_rule_dialog, null, false, bindingComponent);
    }
}
