/*
 * Declares the view and included-binding references of the fragment_home layout, plus the bindable
 * variables it exposes, for a concrete subclass to fill. The inflate methods load
 * R.layout.fragment_home through ViewDataBinding.inflateInternal, which returns the concrete
 * binding for that layout. The constructor stores each reference and registers each included
 * layout binding as contained, so those children take part in this binding's rebinding. Code
 * outside the class changes variables only through the abstract setters, since the fields are
 * protected.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.FloatingView;
import com.oblalor.android.view.FloatingViewB;
import com.oblalor.android.view.imHook.ImHookView;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.home.R;
import com.cylavik.home.flutter.HomeTitleBarView;
import com.cylavik.home.recommend.RecommendView;
import com.cylavik.home.view.HomeFloatView;
import com.cylavik.home.view.NoticeView;
import com.cylavik.home.view.ScrollViewNestedViewPager;
import com.cylavik.home.widget.SelectCheckTabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each final view reference is assigned once in the constructor and never reassigned.
     */
    public final FrameLayout rootContainer;
    /**
     * Click handler variable read by the layout's expressions; this class declares
     * setClickListener for it but no getter.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    public final View maskView;
    /**
     * Ad data variable for the layout; this class declares neither a setter nor a getter for it.
     */
    @Bindable
    protected BannerService.AdModel adModel;
    public final FixSmartRefreshLayout refreshLayout;
    /**
     * Ten fields share the LayoutHomePageModuleBinding type, and each is a separate included
     * binding instance with its own views.
     */
    public final LayoutHomePageModuleBinding moduleTopBanner;
    public final FloatingView floatingView;
    public final FloatingViewB floatingViewB;
    /**
     * The holiday banner's binding class comes from another package's databinding classes, yet it
     * is registered as contained like the local ones.
     */
    public final HolidayBannerLayoutBinding holidayBanner;
    public final ImHookView imHookView;
    public final ImageButton backButton;
    public final LayoutHomePageModuleBinding moduleEntrance;
    public final FrameLayout loadingContainer;
    public final LayoutHomePageModuleBinding moduleCarSource;
    public final LayoutHomePageModuleBinding moduleHotSale;
    public final LayoutHomePageModuleBinding moduleRecommend;
    public final LayoutHomePageModuleBinding moduleSecondHand;
    /**
     * The bottom float bar is an included binding of its own type, not a
     * LayoutHomePageModuleBinding.
     */
    public final LayoutHomeFloatBottomBBinding floatBottomBar;
    public final FrameLayout popupContainer;
    public final LinearLayout topBar;
    public final LayoutHomePageModuleBinding moduleService;
    public final LayoutHomePageModuleBinding moduleNews;
    public final LayoutHomePageModuleBinding moduleVideo;
    public final LayoutHomePageModuleBinding moduleFooter;
    public final ImageView logoImage;
    /**
     * Boxed login flag that can be null; this class declares no accessors for it.
     */
    @Bindable
    protected Boolean isLogin;
    public final LinearLayout searchBar;
    public final TextView cityText;
    public final RecommendView recommendView;
    public final ScrollViewNestedViewPager nestedPager;
    // The channel home page's views (HomeFragment): title bar, channel tabs and the container its
    // channel pages are added to, with the floats and backgrounds around them.
    public final HomeTitleBarView titleBarView;
    public final SelectCheckTabLayout channelTab;
    public final FrameLayout channelPager;
    public final FrameLayout frameContainer;
    public final ImageView topBg;
    public final ImageView ivContentBg;
    public final NoticeView noticeView;
    public final HomeFloatView floatView;
    public final FrameLayout flBottomFloat;
    public final LinearLayout loginGuideFloat;
    public final TextView loginTv;
    public final LinearLayout containerTitleGuide;
    /**
     * Backs getQuickLogin; because it is boxed it can be null until setQuickLogin stores a value.
     */
    @Bindable
    protected Boolean mQuickLogin;

    /**
     * Arguments must arrive in exactly this order, because each is assigned to the field of the
     * same name. Types alone would not catch two swapped LayoutHomePageModuleBinding or
     * FrameLayout arguments.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootContainer, View maskView, FixSmartRefreshLayout refreshLayout, LayoutHomePageModuleBinding moduleTopBanner, FloatingView floatingView, FloatingViewB floatingViewB, HolidayBannerLayoutBinding holidayBanner, ImHookView imHookView, ImageButton backButton, LayoutHomePageModuleBinding moduleEntrance, FrameLayout loadingContainer, LayoutHomePageModuleBinding moduleCarSource, LayoutHomePageModuleBinding moduleHotSale, LayoutHomePageModuleBinding moduleRecommend, LayoutHomePageModuleBinding moduleSecondHand, LayoutHomeFloatBottomBBinding floatBottomBar, FrameLayout popupContainer, LinearLayout topBar, LayoutHomePageModuleBinding moduleService, LayoutHomePageModuleBinding moduleNews, LayoutHomePageModuleBinding moduleVideo, LayoutHomePageModuleBinding moduleFooter, ImageView logoImage, LinearLayout searchBar, TextView cityText, RecommendView recommendView, ScrollViewNestedViewPager nestedPager, HomeTitleBarView titleBarView, SelectCheckTabLayout channelTab, FrameLayout channelPager, FrameLayout frameContainer, ImageView topBg, ImageView ivContentBg, NoticeView noticeView, HomeFloatView floatView, FrameLayout flBottomFloat, LinearLayout loginGuideFloat, TextView loginTv, LinearLayout containerTitleGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.maskView = maskView;
        this.refreshLayout = refreshLayout;
        this.moduleTopBanner = moduleTopBanner;
        // Each included binding is registered right after it is stored, while plain views are only
        // stored; twelve bindings are registered in all.
        setContainedBinding(this.moduleTopBanner);
        this.floatingView = floatingView;
        this.floatingViewB = floatingViewB;
        this.holidayBanner = holidayBanner;
        setContainedBinding(this.holidayBanner);
        this.imHookView = imHookView;
        this.backButton = backButton;
        this.moduleEntrance = moduleEntrance;
        setContainedBinding(this.moduleEntrance);
        this.loadingContainer = loadingContainer;
        this.moduleCarSource = moduleCarSource;
        setContainedBinding(this.moduleCarSource);
        this.moduleHotSale = moduleHotSale;
        setContainedBinding(this.moduleHotSale);
        this.moduleRecommend = moduleRecommend;
        setContainedBinding(this.moduleRecommend);
        this.moduleSecondHand = moduleSecondHand;
        setContainedBinding(this.moduleSecondHand);
        this.floatBottomBar = floatBottomBar;
        setContainedBinding(this.floatBottomBar);
        this.popupContainer = popupContainer;
        this.topBar = topBar;
        this.moduleService = moduleService;
        setContainedBinding(this.moduleService);
        this.moduleNews = moduleNews;
        setContainedBinding(this.moduleNews);
        this.moduleVideo = moduleVideo;
        setContainedBinding(this.moduleVideo);
        this.moduleFooter = moduleFooter;
        setContainedBinding(this.moduleFooter);
        this.logoImage = logoImage;
        this.searchBar = searchBar;
        this.cityText = cityText;
        this.recommendView = recommendView;
        this.nestedPager = nestedPager;
        this.titleBarView = titleBarView;
        this.channelTab = channelTab;
        this.channelPager = channelPager;
        this.frameContainer = frameContainer;
        this.topBg = topBg;
        this.ivContentBg = ivContentBg;
        this.noticeView = noticeView;
        this.floatView = floatView;
        this.flBottomFloat = flBottomFloat;
        this.loginGuideFloat = loginGuideFloat;
        this.loginTv = loginTv;
        this.containerTitleGuide = containerTitleGuide;
    }

    /**
     * Implemented by the concrete subclass, together with setQuickLogin.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setQuickLogin(@Nullable Boolean quickLogin);

    /**
     * May return null, so callers that unbox the value must check first.
     */
    @Nullable
    public Boolean getQuickLogin() {
        return mQuickLogin;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component; the three-argument form delegates here.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
}
