/*
 * Declares the binding for a time-selection dialog: two lists for dates and times, a confirm
 * button, two label strings and the dialog object the layout can reference. The constructor keeps
 * the three views, and the abstract setters supply the labels and the dialog for binding.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogSelectTimeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView dateList;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final RecyclerView timeList;
    @Bindable
    protected String mDateLabel;
    @Bindable
    protected String mTimeLabel;
    /**
     * The dialog instance exposed to the layout's binding expressions.
     */
    @Bindable
    protected MarketingCampaignDialog mDialog;

    protected DialogSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView dateList
        , TextView confirmButton
        , RecyclerView timeList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateList = dateList;
        this.confirmButton = confirmButton;
        this.timeList = timeList;
    }





    /**
     * These setters are abstract, so the concrete binding decides how each value reaches the
     * views.
     */
    public abstract void setDialog(@Nullable MarketingCampaignDialog Dialog);
    public abstract void setTimeLabel(@Nullable String TimeLabel);
    public abstract void setDateLabel(@Nullable String DateLabel);

}
