/*
 * Declares the binding for the service progress section. It exposes the view pager of progress
 * cards and its indicator, the title row with its text and more icon, and the car service
 * container. It holds three bindable variables, an isShow flag, the progress model and a click
 * listener, whose setters a subclass supplies to drive visibility, the title and clicks.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel;
import com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager;

public abstract class MineServiceProgressFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MyViewPager carServiceProgressList;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final LinearLayout layoutCarServiceTitle;
    @NonNull
    public final LinearLayout llCarService;
    @NonNull
    public final TextView tvInfoTitle;
    @NonNull
    public final ImageView tvMore;
    @Bindable
    protected boolean isShow;
    @Bindable
    protected ServiceProgressModel model;
    @Bindable
    protected View.OnClickListener onClickListener;


    /**
     * The views are passed in already found and kept as public final fields for the life of the
     * binding.
     */
    protected MineServiceProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyViewPager carServiceProgressList
            , LinearLayout indicator
            , LinearLayout layoutCarServiceTitle
            , LinearLayout llCarService
            , TextView tvInfoTitle
            , ImageView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carServiceProgressList = carServiceProgressList;
        this.indicator = indicator;
        this.layoutCarServiceTitle = layoutCarServiceTitle;
        this.llCarService = llCarService;
        this.tvInfoTitle = tvInfoTitle;
        this.tvMore = tvMore;
    }

    public abstract void setIsShow(boolean isShow);

    public abstract void setModel(@Nullable ServiceProgressModel model);

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

}
