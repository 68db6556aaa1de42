/*
 * Declares the views and bindable values of an order progress layout made of step rows, step texts
 * and a tip area. The constructor stores each view under its step name. It stores five of them a
 * second time under other field names. A concrete subclass supplies the abstract setters and the
 * binding logic that fills these views.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.NewCarOrderPageModel;

public abstract class LayoutMineOrderProcesssBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once, in the constructor.
     */
    public final LinearLayout progressLayout;
    public final LinearLayout firstStepLayout;
    public final LinearLayout secondStepLayout;
    public final LinearLayout thirdStepLayout;
    public final FrameLayout tipLayout;
    public final TextView firstStepText;
    public final TextView secondStepText;
    public final TextView thirdStepText;
    public final TextView fourthStepText;
    // The implementation names five of these views by its own names.
    public final LinearLayout mProgressLayout;
    public final LinearLayout mThirdStepLayout;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView actionText;

    /**
     * This class only holds the bindable values; the setters and the code that pushes them into
     * views are left to a concrete class.
     */
    @Bindable
    protected String mTitle;

    @Bindable
    protected String mSubtitle;

    /**
     * mStatusText has no abstract setter here, unlike the other bindable fields.
     */
    @Bindable
    protected String mStatusText;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected NewCarOrderPageModel.OrderNodeModel mNodeModel;

    @Bindable
    protected NewCarOrderPageModel.SubOrderNodeModel mSubNodeModel;

    @Bindable
    protected NewCarOrderPageModel.OrderNodeAction mNodeAction;

    @Bindable
    protected NewCarOrderPageModel.BuyCarTips mBuyCarTips;

    protected LayoutMineOrderProcesssBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout progressLayout, LinearLayout firstStepLayout, LinearLayout secondStepLayout
        , LinearLayout thirdStepLayout, FrameLayout tipLayout, TextView firstStepText, TextView secondStepText
        , TextView thirdStepText, TextView fourthStepText
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
        this.firstStepLayout = firstStepLayout;
        this.secondStepLayout = secondStepLayout;
        this.thirdStepLayout = thirdStepLayout;
        this.tipLayout = tipLayout;
        this.firstStepText = firstStepText;
        this.secondStepText = secondStepText;
        this.thirdStepText = thirdStepText;
        this.fourthStepText = fourthStepText;
        // These are aliases, not copies: mProgressLayout is progressLayout, mThirdStepLayout is
        // thirdStepLayout, titleText is secondStepText, statusText is thirdStepText and actionText
        // is fourthStepText. A change made through either name therefore affects the same view.
        this.mProgressLayout = progressLayout;
        this.mThirdStepLayout = thirdStepLayout;
        this.titleText = secondStepText;
        this.statusText = thirdStepText;
        this.actionText = fourthStepText;
    }

    /**
     * The setters are abstract so the concrete class decides which flag each one sets and whether
     * it rebinds.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setNodeModel(@Nullable NewCarOrderPageModel.OrderNodeModel nodeModel);

    public abstract void setSubNodeModel(@Nullable NewCarOrderPageModel.SubOrderNodeModel subNodeModel);

    public abstract void setNodeAction(@Nullable NewCarOrderPageModel.OrderNodeAction nodeAction);

    public abstract void setBuyCarTips(@Nullable NewCarOrderPageModel.BuyCarTips buyCarTips);

}
