/*
 * Declares the home channel page's binding: a pager, an image, a container, a view flipper and
 * seven included sub-layout bindings, four of which are page modules. The bindable state holds the
 * fragment, a click listener, five ObservableBoolean flags, a plain loading state, and the order
 * schedule and search recommendation models. Eight setters are abstract; the two models have no
 * abstract setter here. The constructor links each included binding to this one, so the included
 * binding's updates run as part of this binding's passes.
 */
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

public abstract class LayoutHomeChannelBinding extends ViewDataBinding {
    public final MyViewPager viewPager;
    public final SimpleDraweeView imageView;
    public final LinearLayout container;
    /**
     * The same LayoutHomePageModuleBinding type backs the top, middle, bottom and footer sections,
     * so each section is a separate instance with its own variables.
     */
    public final LayoutHomePageModuleBinding mContainerTop;
    public final LayoutNewHomeCarRecommendBinding mContainerNewCarRecommend;
    public final LayoutHomePageModuleBinding mContainerMiddle;
    public final LayoutOrderScheduleBinding mContainerOrderSchedule;
    public final LayoutHomePageModuleBinding mContainerBottom;
    public final LayoutHomeCarRecommendBinding mContainerCarRecommend;
    public final LayoutHomePageModuleBinding mContainerFooter;
    public final ViewFlipper vfContainer;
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
     * Unlike the flags above, this is a plain boolean, so a change is seen only through its setter
     * and cannot be observed in place.
     */
    @Bindable
    protected boolean mLoadingState;
    @Bindable
    protected OrderScheduleModel mOrderSchedule;
    @Bindable
    protected SearchRecommendModel mSearchRecommend;

    /**
     * The eleven view arguments come in the same order as the fields they fill, so a change to one
     * list needs the same change to the other.
     */
    protected LayoutHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyViewPager viewPager
        , SimpleDraweeView imageView
        , LinearLayout container
        , LayoutHomePageModuleBinding mContainerTop
        , LayoutNewHomeCarRecommendBinding mContainerNewCarRecommend
        , LayoutHomePageModuleBinding mContainerMiddle
        , LayoutOrderScheduleBinding mContainerOrderSchedule
        , LayoutHomePageModuleBinding mContainerBottom
        , LayoutHomeCarRecommendBinding mContainerCarRecommend
        , LayoutHomePageModuleBinding mContainerFooter
        , ViewFlipper vfContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.container = container;
        this.mContainerTop = mContainerTop;
        // setContainedBinding registers the included binding as a child, so its pending bindings
        // run when this binding runs its own; each include needs this call right after it is
        // stored.
        setContainedBinding(this.mContainerTop);
        this.mContainerNewCarRecommend = mContainerNewCarRecommend;
        setContainedBinding(this.mContainerNewCarRecommend);
        this.mContainerMiddle = mContainerMiddle;
        setContainedBinding(this.mContainerMiddle);
        this.mContainerOrderSchedule = mContainerOrderSchedule;
        setContainedBinding(this.mContainerOrderSchedule);
        this.mContainerBottom = mContainerBottom;
        setContainedBinding(this.mContainerBottom);
        this.mContainerCarRecommend = mContainerCarRecommend;
        setContainedBinding(this.mContainerCarRecommend);
        this.mContainerFooter = mContainerFooter;
        setContainedBinding(this.mContainerFooter);
        // The flipper is a plain view, not a binding, so it is stored without setContainedBinding.
        this.vfContainer = vfContainer;
    }
    public abstract void setChannelFragment(HomeChannelFragment channelFragment);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setCarFlag(ObservableBoolean carFlag);
    public abstract void setScheduleFlag(ObservableBoolean scheduleFlag);
    public abstract void setRecommendFlag(ObservableBoolean recommendFlag);
    public abstract void setModuleFlag(ObservableBoolean moduleFlag);
    public abstract void setFooterFlag(ObservableBoolean footerFlag);
    public abstract void setLoadingState(boolean loadingState);
}
