/*
 * Shows the home top banner carousel from the parent's HomeBannerViewModel and reports its
 * exposures and clicks. The isEnabled flag picks the layout at inflation and, on each refresh, the
 * sizing rule, image loader and whether a page listener is attached. refreshBanner copies the view
 * model's banners into the banners list, which trackBannerShow, the page listener and
 * OnBannerClick all index by carousel position, then configures the Banner view and posts an
 * exposure report. A click opens the banner link with tracking params or, with no link, rewrites
 * the shared Options filter params and hides the parent's main view.
 */
package com.cylavik.home;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.component.imageloader.BannerFrescoImageLoader;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.TopBannerShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.viewmodel.HomeBannerViewModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 平台顶部广告Fragment
 * 直接使用VM不使用DataBinding和Model.
 */
public class HomeTopBannerFragment extends ExpandFragment implements OnBannerListener {

    private HomeBannerViewModel viewModel;
    /**
     * Kept across refreshes: an empty view model list leaves the previous banners in place, so
     * carousel positions index this list rather than the view model's.
     */
    private final ArrayList<BannerInfo> banners = new ArrayList<>();
    /**
     * Last page reported as seen by the page listener; starts at -1.
     */
    private int currentPosition = -1;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViewModel();
        // The layout is chosen only here, so a later change of isEnabled does not swap it.
        return inflater.inflate(viewModel.isEnabled() ? R.layout.layout_home_middle_banner : R.layout.layout_home_top_banner, container, false);
    }

    private void initViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(HomeBannerViewModel.class);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshBanner();
    }

    @Override
    public void doRefresh() {
        refreshBanner();
    }

    private void refreshBanner() {
        // Returns early until the fragment view exists and contains a view with the banner id.
        View root = getView2();
        if (root == null) {
            return;
        }
        View bannerView = root.findViewById(R.id.banner);
        if (bannerView == null) {
            return;
        }
        adjustBannerSize(bannerView);
        List<BannerInfo> list = viewModel.getBanners();
        if (!EmptyUtil.isEmpty(list)) {
            banners.clear();
            banners.addAll(list);
        }
        // Image urls follow list order, so carousel position i maps to banners.get(i).
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            dataList.add(banners.get(i).mImgUrl);
        }
        // Posted rather than run inline; the track reads banners when it runs, not when posted.
        ThreadManager.post(this::trackBannerShow);
        // A banner view that is not a Banner is still resized above but gets no images.
        if (bannerView instanceof Banner) {
            Banner banner = (Banner) bannerView;
            if (!EmptyUtil.isEmpty(banners)) {
                banner.setVisibility(View.VISIBLE);
                banner.setImages(dataList)
                        .setBannerStyle(1)
                        .setOnBannerListener(HomeTopBannerFragment.this)
                        .setIndicatorGravity(6)
                        .setImageLoader(viewModel.isEnabled() ? new BannerFrescoImageLoader() : new BannerFrescoImageLoader(true))
                        .start();
                // The indicator id comes from the carousel library's resources; its 8 dp padding
                // is skipped when the layout has none.
                View indicator = banner.findViewById(com.youth.banner.R.id.circleIndicator);
                if (indicator != null) {
                    int padding = DisplayUtil.dip2px(8.0F);
                    indicator.setPadding(padding, padding, padding, padding);
                }
                // Called on every refresh after start; the listener is only set for the old style.
                attachPageListener(banner);
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 上报顶部轮播图曝光信息
     */
    private void trackBannerShow() {
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            BannerInfo bannerInfo = banners.get(i);
            // Only banners with a non-empty mGe are reported, keyed by list index, so skipped
            // banners leave gaps: if only banners 0 and 2 have mGe, the keys use indices 0 and 2.
            if (!TextUtils.isEmpty(bannerInfo.mGe)) {
                packages.add(TopBannerShowTrack.buildPackageKey(bannerInfo.mGe, i + ""));
            }
        }
        // Nothing is sent when no key was built or the fragment has no parent.
        if (!EmptyUtil.isEmpty(packages) && getParentFragment() != null) {
            new TopBannerShowTrack(getParentFragment())
                    .addPackages(packages)
                    .commit();
        }
    }

    private void adjustBannerSize(View bannerView) {
        if (!viewModel.isEnabled()) {
            // The old style needs the banner's layout params to be margin params, as the cast
            // fails otherwise. The view spans the full screen width, while the height follows a
            // 670:160 ratio of the width minus 16 dp per side: at 1080 px and 3 px per dp,
            // (1080-96)*160/670 truncates to 234, with a 24 px top margin.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams();
            int origin = DisplayUtil.dip2px(16.0F);
            int marginTop = DisplayUtil.dip2px(8.0F);
            int originWidth = DisplayUtil.getScreenWidth();
            int targetWidth = originWidth - origin * 2;
            // 宽高比为670/160
            int targetHeight = (int) (targetWidth * 160 * 1.0f / 670);
            params.width = originWidth;
            params.height = targetHeight;
            params.setMargins(0, marginTop, 0, 0);
            bannerView.setLayoutParams(params);
        } else {
            // The new style leaves the banner itself alone and only sets the pager height to
            // 216/1125 of the screen width: 1080 px gives 207 px.
            BannerViewPager pager = bannerView.findViewById(com.youth.banner.R.id.bannerViewPager);
            if (pager != null) {
                ViewGroup.LayoutParams params = pager.getLayoutParams();
                params.height = DisplayUtil.getScreenWidth() * 216 / 1125;
                pager.setLayoutParams(params);
            }
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can alter the screen width, so sizes are recomputed and the
        // carousel is configured again.
        refreshBanner();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * 若是老样式首页，需要监听页面切换，首页不在顶部或正在滚动时不上报曝光.
     *
     * @param banner Banner
     */
    private void attachPageListener(Banner banner) {
        if (!viewModel.isEnabled() && banner != null) {
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (getParentFragment() == null) {
                        return;
                    }

                    // Other parent types leave condition false, so the report goes ahead;
                    // HomePageFragment blocks it on a non-zero pageState or scrolling,
                    // HomeNewPageFragment on a non-zero visibilityState or scrolling.
                    Fragment parentF = getParentFragment();
                    boolean condition = false;
                    if (parentF instanceof HomePageFragment) {
                        condition = ((HomePageFragment) getParentFragment()).pageState != 0 || ((HomePageFragment) getParentFragment()).isScrolling;
                    } else if (parentF instanceof HomeNewPageFragment) {
                        condition = ((HomeNewPageFragment) getParentFragment()).visibilityState != 0 || ((HomeNewPageFragment) getParentFragment()).isScrolling;
                    }
                    if (condition) {
                        return;
                    }
                    // Positions outside banners and entries without mGe are not reported.
                    if (!EmptyUtil.isEmpty(banners) && position < banners.size()) {
                        final BannerInfo bannerInfo = banners.get(position);
                        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.mGe)) {
                            // 第一次进入默认选中position 0, 忽略统计事件
                            if (position == currentPosition && position == 0) {
                                return;
                            }
                            // With currentPosition starting at -1, the first selection of 0 is
                            // reported and a repeat of 0 right after 0 is skipped; other
                            // positions, including a return to 0 from 1, go on to the visibility
                            // check.
                            currentPosition = position;
                            Rect rect = new Rect();
                            int bannerHeight = banner.getHeight();
                            // getLocalVisibleRect fills the visible part in the banner's own
                            // coordinates; top 0 and bottom equal to the height means no row is
                            // clipped vertically.
                            banner.getLocalVisibleRect(rect);
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                            // 此时广告条全部可见时才进行曝光
                            if (rect.top == 0 && rect.bottom == bannerHeight) {
                                // The mti value ends with the page position, so position 2 gives a
                                // suffix of .2.
                                final String mti = "c2c.android.12.index.top_banner-picture." + position;
                                final AdBeSeenTrack adBeSeenTrack = new AdBeSeenTrack(PageType.INDEX, getParentFragment().getClass());
                                adBeSeenTrack.addJsonParams(bannerInfo.mAdTracker).putParams("mti", mti).putParams("title", bannerInfo.mTitle).putParams("ad_id", bannerInfo.id)
                                        .putParams("ad_key", bannerInfo.ad_key).setEventId("901545646536").putParams("position", position + "").commit();

                                // Any exception from binding the track is caught and dropped, so
                                // the page change handling ends normally.
                                try {
                                    MtiTrackCarExchangeConfig.bindTrack("top banner beseen:", adBeSeenTrack);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    //点击事件
    @Override
    public void OnBannerClick(int position) {
        // Positions past the end of banners are ignored.
        if (position >= banners.size()) {
            return;
        }
        final BannerInfo bannerInfo = banners.get(position);
        final String ge = bannerInfo.mGe;
        // Same mti scheme as the be-seen report, so a click and an exposure of one page carry the
        // same value.
        final String mti = "c2c.android.12.index.top_banner-picture." + position;

        // A click track is sent and bound only for banners with mGe; the navigation below happens
        // either way.
        if (!TextUtils.isEmpty(ge)) {
            final AdClickTrack tracker = new AdClickTrack(getParentFragment(), PageType.INDEX);
            tracker.addJsonParams(bannerInfo.mAdTracker).putParams("title", bannerInfo.mTitle).putParams("ad_id", bannerInfo.id)
                    .putParams("ad_key", bannerInfo.ad_key).putParams("mti", mti).putParams("incident_id", MtiTrackCarExchangeConfig.getIncidentId()).setEventId("901545645715").putParams("position", position + "").commit();
            MtiTrackCarExchangeConfig.bindTrack("top ad click track:", tracker);
        }
        if (!TextUtils.isEmpty(bannerInfo.mLink)) {

            // The same appended url is used for unbinding and for opening, with the banner title
            // passed along.
            MtiTrackCarExchangeConfig.unbindTrack("top banner open page url:" + MtiTrackCarExchangeConfig.appendTrackParams(mti, bannerInfo.mLink));
            Common.getInstance().getService(OpenAPIService.class).openPageWithBundle(getCurrentActivity(), MtiTrackCarExchangeConfig.appendTrackParams(mti, bannerInfo.mLink),
                    bannerInfo.mTitle, "", null);
        } else {
            // Without a link the shared filter options are replaced by the banner conditions
            // before the main view is hidden. A null condition list leaves the params untouched.
            if (bannerInfo.mList == null) {
                return;
            }
            // The map is shared state edited in place; when two conditions have the same mType,
            // the later one's value is kept.
            final HashMap<String, NValue> params = Options.getInstance().getParams();
            params.clear();
            for (BannerInfo.BannerCondition condition : bannerInfo.mList) {
                params.put(condition.mType, new NValue(condition.mName, condition.mValue));
            }
            hideParentMainView();
        }
    }

    public void hideParentMainView() {
        // The two checks are independent; a parent of any other type, or no parent, is left
        // unchanged.
        final Fragment parent = getParentFragment();
        if (parent instanceof HomeNewPageFragment) {
            ((HomeNewPageFragment) parent).setMainTabVisible(false);
        }

        if (parent instanceof HomePageFragment) {
            ((HomePageFragment) parent).setMainFragmentVisible(false);
        }
    }
}
