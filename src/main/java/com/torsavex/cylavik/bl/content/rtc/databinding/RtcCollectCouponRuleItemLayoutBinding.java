/*
 * Gives typed access to one rule row of the collect-coupon rule list: four text views and two
 * bindable values, the rule text and a click listener. setRuleDesc forwards to the abstract
 * setDesc, so both names end in the same subclass code. The inflate and bind factories all target
 * R.layout.rtc_collect_coupon_rule_item_layout and fall back to the default component.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for R.layout.rtc_collect_coupon_rule_item_layout, one rule row of the collect-coupon
 * rule dialog: the rule text (desc), its title, mark and time views.
 */
public abstract class RtcCollectCouponRuleItemLayoutBinding extends ViewDataBinding {
    /**
     * The view that shows the rule text.
     */
    @NonNull
    public final TextView descTv;

    /**
     * The time view, id inCallTv.
     */
    @NonNull
    public final TextView timeView;

    /**
     * Assigned once from the subclass's mapped slot, like the other view fields.
     */
    @NonNull
    public final TextView markView;

    @NonNull
    public final TextView titleView;

    /**
     * The rule text returned by getDesc; written by the subclass's setDesc.
     */
    @Bindable
    protected String desc;

    /**
     * Stored by the subclass setter; this class offers no getter for it.
     */
    @Bindable
    protected View.OnClickListener onClickListener;

    protected RtcCollectCouponRuleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descTv, TextView timeView, TextView markView, TextView titleView) {
        // The four views must arrive in the order descTv, timeView, markView, titleView, because
        // the fields are assigned by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.descTv = descTv;
        this.timeView = timeView;
        this.markView = markView;
        this.titleView = titleView;
    }

    /**
     * Implemented by the subclass, which decides whether the new text triggers a rebind.
     */
    public abstract void setDesc(@Nullable String desc);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The rule text; same as setDesc.
     */
    public void setRuleDesc(@Nullable String ruleDesc) {
        // A second name for the same operation, so both setters share one stored value.
        setDesc(ruleDesc);
    }

    @Nullable
    public String getDesc() {
        // Null until setDesc or setRuleDesc has been called.
        return desc;
    }

    @NonNull
    public static RtcCollectCouponRuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RtcCollectCouponRuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout params.
        return ViewDataBinding.<RtcCollectCouponRuleItemLayoutBinding>inflateInternal(inflater,
                R.layout.rtc_collect_coupon_rule_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RtcCollectCouponRuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false give a detached row view.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RtcCollectCouponRuleItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RtcCollectCouponRuleItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout inflated with data binding; the result is cast
        // to this type.
        return (RtcCollectCouponRuleItemLayoutBinding) bind(component, view, R.layout.rtc_collect_coupon_rule_item_layout);
    }
}
