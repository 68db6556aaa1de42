package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.FloatingView;
import com.oblalor.android.view.FloatingViewB;
import com.oblalor.android.view.imHook.ImHookView;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.home.recommend.RecommendView;
import com.cylavik.home.view.ScrollViewNestedViewPager;

/**
 * Holds every view of the home page layout plus the bindable click listener, ad model and login
 * state.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final FrameLayout rootContainer;
    /**
     * Bindable fields are set through generated setters that request a rebind; only the click
     * listener setter is declared here.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    public final View maskView;
    @Bindable
    protected BannerService.AdModel adModel;
    public final FixSmartRefreshLayout refreshLayout;
    public final LayoutHomePageModuleBinding moduleTopBanner;
    public final FloatingView floatingView;
    public final FloatingViewB floatingViewB;
    public final HolidayBannerLayoutBinding holidayBanner;
    public final ImHookView imHookView;
    public final ImageButton backButton;
    public final LayoutHomePageModuleBinding moduleEntrance;
    public final FrameLayout loadingContainer;
    public final LayoutHomePageModuleBinding moduleCarSource;
    public final LayoutHomePageModuleBinding moduleHotSale;
    public final LayoutHomePageModuleBinding moduleRecommend;
    public final LayoutHomePageModuleBinding moduleSecondHand;
    public final LayoutHomeFloatBottomBBinding floatBottomBar;
    public final FrameLayout popupContainer;
    public final LinearLayout topBar;
    public final LayoutHomePageModuleBinding moduleService;
    public final LayoutHomePageModuleBinding moduleNews;
    public final LayoutHomePageModuleBinding moduleVideo;
    public final LayoutHomePageModuleBinding moduleFooter;
    public final ImageView logoImage;
    @Bindable
    protected Boolean isLogin;
    public final LinearLayout searchBar;
    public final TextView cityText;
    public final RecommendView recommendView;
    public final ScrollViewNestedViewPager nestedPager;

    /**
     * View references are taken in the order the generated implementation passes them; changing
     * the order or types breaks that call.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootContainer, View maskView, FixSmartRefreshLayout refreshLayout, LayoutHomePageModuleBinding moduleTopBanner, FloatingView floatingView, FloatingViewB floatingViewB, HolidayBannerLayoutBinding holidayBanner, ImHookView imHookView, ImageButton backButton, LayoutHomePageModuleBinding moduleEntrance, FrameLayout loadingContainer, LayoutHomePageModuleBinding moduleCarSource, LayoutHomePageModuleBinding moduleHotSale, LayoutHomePageModuleBinding moduleRecommend, LayoutHomePageModuleBinding moduleSecondHand, LayoutHomeFloatBottomBBinding floatBottomBar, FrameLayout popupContainer, LinearLayout topBar, LayoutHomePageModuleBinding moduleService, LayoutHomePageModuleBinding moduleNews, LayoutHomePageModuleBinding moduleVideo, LayoutHomePageModuleBinding moduleFooter, ImageView logoImage, LinearLayout searchBar, TextView cityText, RecommendView recommendView, ScrollViewNestedViewPager nestedPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.maskView = maskView;
        this.refreshLayout = refreshLayout;
        this.moduleTopBanner = moduleTopBanner;
        // Each included layout binding is registered as contained so rebinding and lifecycle owner
        // changes reach it from this binding.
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
    }

    /**
     * Implementations store the listener and schedule a rebind so the views using it are updated.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
