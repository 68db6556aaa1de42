package com.cylavik.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.view.MyViewPager;
import com.cylavik.home.HomeChannelFragment;

/**
 * Root binding of the home channel page; each included module gets its own child binding.
 */
public abstract class LayoutHomeChannelBinding extends ViewDataBinding {
    public final MyViewPager viewPager;
    public final SimpleDraweeView imageView;
    public final LinearLayout container;
    public final LayoutHomePageModuleBinding moduleTop;
    public final LayoutNewHomeCarRecommendBinding newCarRecommendBinding;
    public final LayoutHomePageModuleBinding moduleMiddle;
    public final LayoutOrderScheduleBinding orderScheduleBinding;
    public final LayoutHomePageModuleBinding moduleBottom;
    public final LayoutHomeCarRecommendBinding carRecommendBinding;
    public final LayoutHomePageModuleBinding moduleFooter;
    public final ViewFlipper viewFlipper;
    @Bindable
    protected HomeChannelFragment mChannelFragment;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected ObservableBoolean mCarFlag;
    @Bindable
    protected ObservableBoolean mScheduleFlag;
    @Bindable
    protected ObservableBoolean mRecommendFlag;
    @Bindable
    protected ObservableBoolean mModuleFlag;
    @Bindable
    protected ObservableBoolean mFooterFlag;
    /**
     * Plain boolean, unlike the observable flags, so it changes only through its setter.
     */
    @Bindable
    protected boolean mLoadingState;
    @Bindable
    protected OrderScheduleModel mOrderSchedule;
    @Bindable
    protected SearchRecommendModel mRecommendModel;

    protected LayoutHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyViewPager viewPager
        , SimpleDraweeView imageView
        , LinearLayout container
        , LayoutHomePageModuleBinding moduleTop
        , LayoutNewHomeCarRecommendBinding newCarRecommendBinding
        , LayoutHomePageModuleBinding moduleMiddle
        , LayoutOrderScheduleBinding orderScheduleBinding
        , LayoutHomePageModuleBinding moduleBottom
        , LayoutHomeCarRecommendBinding carRecommendBinding
        , LayoutHomePageModuleBinding moduleFooter
        , ViewFlipper viewFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.container = container;
        this.moduleTop = moduleTop;
        // Registered as contained so the child binding runs its pending bindings together with
        // this one.
        setContainedBinding(this.moduleTop);
        this.newCarRecommendBinding = newCarRecommendBinding;
        setContainedBinding(this.newCarRecommendBinding);
        this.moduleMiddle = moduleMiddle;
        setContainedBinding(this.moduleMiddle);
        this.orderScheduleBinding = orderScheduleBinding;
        setContainedBinding(this.orderScheduleBinding);
        this.moduleBottom = moduleBottom;
        setContainedBinding(this.moduleBottom);
        this.carRecommendBinding = carRecommendBinding;
        setContainedBinding(this.carRecommendBinding);
        this.moduleFooter = moduleFooter;
        setContainedBinding(this.moduleFooter);
        // The flipper is not a contained binding, only a view reference.
        this.viewFlipper = viewFlipper;
    }
    public abstract void setChannelFragment(HomeChannelFragment channelFragment);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setCarFlag(ObservableBoolean carFlag);
    public abstract void setScheduleFlag(ObservableBoolean scheduleFlag);
    public abstract void setRecommendFlag(ObservableBoolean recommendFlag);
    public abstract void setModuleFlag(ObservableBoolean moduleFlag);
    public abstract void setFooterFlag(ObservableBoolean footerFlag);
    /**
     * Abstract setters let the subclass decide which of these values drive a rebind.
     */
    public abstract void setLoadingState(boolean loadingState);
}
