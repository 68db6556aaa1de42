/*
 * Renders the used-car section of the home page from the CommonModule that the parent fragment's
 * HomeViewModel holds: a title row, a grid of used-car entries, a middle banner child fragment, an
 * eight-cell ad block, horizontal video and live strips, and optionally a hot-car child fragment.
 * refreshModule binds these parts on view creation and again on each doRefresh, and each bind
 * builds new adapters and scroll listeners. Exposure is reported on demand: canGoBack runs the ad,
 * grid, video, live and hot-car reporters, and each reporter sends a "seen" event when an item's
 * flag goes from false to true and clears the flag once the item leaves the screen. Clicks send a
 * tracking event where an event id is present and then open the target page through
 * OpenAPIService. Both strips' scroll listeners share the scrolledDown, loadPending and
 * lastLoadTime fields.
 */
package com.cylavik.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.network.model.home.LiveWatchCarBean;
import com.oblalor.android.network.model.home.LiveWatchCarModel;
import com.oblalor.android.network.model.home.VideoWatchCarModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.HotLabelShowTrack;
import com.oblalor.android.statistic.track.home_page.VideoBeseenTrack;
import com.oblalor.android.statistic.track.home_page.VideoListTrack;
import com.oblalor.android.statistic.track.home_page.VideoLookMoreTrack;
import com.oblalor.android.statistic.track.home_page.VideoMainTitleClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.FixLinearLayoutManager;
import com.oblalor.android.view.MyGridView;
import com.oblalor.android.view.PlaceholderDrawable;
import com.oblalor.android.view.countdown.CountdownView;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.adapter.itemtype.LiveVideoWatchCarNewStytleViewType;
import com.cylavik.home.adapter.itemtype.LiveVideoWatchCarViewType;
import com.cylavik.home.adapter.itemtype.VideoWatchCarViewType;
import com.cylavik.home.databinding.FragmentHomeUsedCarBinding;
import com.cylavik.home.databinding.HomeVideoWatchFooterItemBinding;
import com.cylavik.home.databinding.LayoutHomeAdForUsedBinding;
import com.cylavik.home.databinding.LayoutHomeTextAdForUsedBinding;
import com.cylavik.home.databinding.LayoutHomeUsedCarItemBinding;
import com.cylavik.home.databinding.LayoutHomeVideoCarBinding;
import com.cylavik.home.viewmodel.HomeBannerViewModel;
import com.cylavik.home.viewmodel.HomeLiveVideoViewModel;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeUsedCarFragment extends ExpandFragment {

    /**
     * Root binding, set in createContentView; setIndicatorVisible and reportGridExposure check it
     * for null before touching views.
     */
    private FragmentHomeUsedCarBinding binding;
    /**
     * Separate binding for the included video layout, created by binding that layout's root view;
     * all video-strip views are reached through it.
     */
    private LayoutHomeVideoCarBinding videoCarBinding;

    /**
     * The CommonModule last read by refreshModule; it may be null, so every exposure reporter
     * checks it first, and onConfigurationChanged uses it to re-bind the ad grid.
     */
    private CommonModule module;
    private HomeViewModel homeViewModel;
    private HomeBannerViewModel bannerViewModel;
    /**
     * Stays null when the A/B test hides hot cars, and reportHotCarExposure then does nothing.
     */
    private HomeHotCarFragment hotCarFragment;

    private int gridItemMaxWidth;//二手车grid中item的最大宽度
    /**
     * Kept so that onConfigurationChanged can redraw the video items; replaced on every
     * bindVideoList.
     */
    private MultiTypeAdapter videoAdapter;

    HomeLiveVideoViewModel liveVideoViewModel;
    private MultiTypeAdapter liveAdapter;
    /**
     * Each strip's current scroll listener is kept so that the next bind can remove it before
     * adding a new one; otherwise listeners would pile up across refreshes and report each scroll
     * several times.
     */
    private RecyclerView.OnScrollListener liveScrollListener;
    private RecyclerView.OnScrollListener videoScrollListener;
    /**
     * Minimum gap in milliseconds between two "look more" pages opened by scrolling to the end of
     * a strip.
     */
    private static final long LOAD_COOL_DOWN = 2000;
    /**
     * True when the last horizontal scroll step moved toward the end of a strip (dx > 0); written
     * by both strips' listeners.
     */
    private boolean scrolledDown;
    /**
     * Armed by the first idle stop at the end of a strip; a second idle stop at the end, past the
     * cooldown, opens the more page. A scroll back toward the start disarms it.
     */
    private boolean loadPending;
    /** True while a car detail page covers the home page; no exposure is reported then. */
    private boolean carDetailShowing;
    /**
     * Time of the last scroll-triggered open; starting at 0, the first check always passes the
     * cooldown.
     */
    private long lastLoadTime;
    private String logTag = HomeUsedCarFragment.class.getSimpleName();
    /**
     * Type tags given to reportScrollExposure so that it runs the item reporter of the strip that
     * scrolled.
     */
    private final String liveType = "live";
    private final String videoType = "video";
    /**
     * Maps each ad-cell image view to its CellItem; bindAdImage fills it, bindAdGrid clears it
     * first, and reportAdExposure walks it.
     */
    private HashMap<SimpleDraweeView, CellItem> itemViewMap = new HashMap<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the root is returned to the caller, which
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_used_car, container, false);
        // 视频窗口是include布局，直接bind其根布局
        videoCarBinding = DataBindingUtil.bind(binding.videoCarLayout.getRoot());
        // The view models must exist before safeViewCreated calls refreshModule, which reads
        // homeViewModel.
        initViewModels();
        // A quarter of the screen width minus 29 dp; for example, 1080 px width at density 3 gives
        // 270 - 87 = 183 px, which getView applies as the title's maximum width.
        gridItemMaxWidth = (int) (ScreenUtil.getScreenWidth() / 4 - ScreenUtil.getDensity() * 29.0F);
        return binding.getRoot();
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
    }

    private void initViewModels() {
        if (homeViewModel == null) {
            // Scoped to the parent fragment so that this fragment reads the same HomeViewModel
            // instance as its parent; the call expects a parent fragment to exist.
            homeViewModel = ViewModelProviders.of(getParentFragment()).get(HomeViewModel.class);
        }
        if (bannerViewModel == null) {
            // Scoped to this fragment; refreshModule fills it with the middle banners before the
            // banner child is added or refreshed.
            bannerViewModel = ViewModelProviders.of(this).get(HomeBannerViewModel.class);
        }
        liveVideoViewModel = HomeLiveVideoViewModel.getInstance();
    }

    @Override
    public void safeViewCreated(View rootView, Bundle savedInstanceState) {
        // Binds the module before the optional hot-car child is added.
        refreshModule();
        // The hot-car child is added only when the A/B test does not hide it; otherwise its
        // container is removed from layout.
        if (!AbTestServiceImpl.getInstance().isHotCarHidden()) {
            hotCarFragment = ExpandFragment.newInstance(getContext(), HomeHotCarFragment.class);
            addChildFragment(hotCarFragment, binding.hotCarLayout.getRoot().getId());
        } else {
            binding.hotCarLayout.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void doRefresh() {
        refreshModule();
    }

    private void refreshModule() {
        // Re-read on every refresh, so later exposure and configuration handlers work on the
        // newest module.
        module = homeViewModel.getUsedCar();
        if (module != null) {
            // The title row's left margin, colour and fake-bold text are set in code on every
            // refresh; the row also receives this fragment and the module for its data binding.
            LinearLayout.LayoutParams usedCarTitleLayoutParams = (LinearLayout.LayoutParams) binding.usedCarTitleLayout.titleText.getLayoutParams();
            usedCarTitleLayoutParams.setMargins(DisplayUtil.dip2px(20.0F), 0, 0, 0);
            binding.usedCarTitleLayout.titleText.setLayoutParams(usedCarTitleLayoutParams);
            binding.usedCarTitleLayout.titleText.setTextColor(getResources2().getColor(R.color.common_sub_title));
            binding.usedCarTitleLayout.titleText.getPaint().setFakeBoldText(true);
            binding.usedCarTitleLayout.setFragment(this);
            binding.usedCarTitleLayout.setModule(module);
            binding.setNewStyle(AbTestServiceImpl.getInstance().isUsedCarNewStyle());
            // A new GridAapter over module.items is built on each refresh, which resets the grid's
            // views.
            GridAapter adapter = new GridAapter(module.items);
            binding.usedCarGrid.setAdapter(adapter);
            // The video strip is bound before the live strip because bindLiveModule reads the
            // video layout's visibility to decide whether to hide the shared watch-car container.
            bindAdGrid(module.banners);
            bindVideoModule(module.mVideoCarModel);
            bindLiveModule(module.mLiveCarModel);
        }
        // Middle banners are handled even when the module is null.
        final List<BannerInfo> topBanners = homeViewModel.getMiddleAds();
        LinearLayout.LayoutParams bannerLp = (LinearLayout.LayoutParams) binding.adLayout.getRoot().getLayoutParams();
        // Computed after both strips are bound: the top margin is 0 only when the watch container
        // is GONE (an INVISIBLE container still gets 24 dp), and the bottom margin is 16 dp
        // without banners, 10 dp with them.
        bannerLp.setMargins(
                DisplayUtil.dip2px(10.0f),
                binding.watchCarContainer.getVisibility() == View.GONE ? 0 : DisplayUtil.dip2px(24.0f),
                DisplayUtil.dip2px(10.0f),
                DisplayUtil.dip2px(EmptyUtil.isEmpty(topBanners) ? 16.0f : 10f)
        );
        binding.bannerContainer.setVisibility(EmptyUtil.isEmpty(topBanners) ? View.GONE : View.VISIBLE);
        // The banner view model gets its list and is enabled before the child fragment is created
        // or refreshed.
        if (!EmptyUtil.isEmpty(topBanners)) {
            bannerViewModel.setBanners(topBanners);
            bannerViewModel.setEnabled(true);

            // Reuses an existing banner child so that later refreshes do not add a second one.
            ExpandFragment topBannerFragment = findTopBannerFragment();
            if (topBannerFragment == null) {
                addChildFragment(ExpandFragment.newInstance(getActivity(), HomeTopBannerFragment.class),
                        R.id.used_car_banner);
            } else {
                topBannerFragment.refresh();
            }
        }
    }

    /**
     * Scans the child fragments in order and returns the first HomeTopBannerFragment, or null when
     * none is attached.
     */
    private ExpandFragment findTopBannerFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof HomeTopBannerFragment) {
                return (ExpandFragment) fragment;
            }
        }
        return null;
    }


    /**
     * Shows the live strip when the model has a name and at least one entry whose status survives
     * filterLiveInfos; in every other case it hides the strip.
     */
    private void bindLiveModule(final LiveWatchCarModel model) {
        // A null list passes the first two checks but is caught by isEmpty. Any missing piece
        // hides the live layout, and the shared watch-car container unless the video strip shows.
        if (model == null
                || model.mLiveInfos != null && model.mLiveInfos.size() < 1
                || EmptyUtil.isEmpty(model.mLiveInfos)
                || TextUtils.isEmpty(model.mName)) {
            binding.liveCarLayout.getRoot().setVisibility(View.GONE);
            if (binding.videoCarLayout.getRoot().getVisibility() != View.VISIBLE) {
                binding.watchCarContainer.setVisibility(View.GONE);
            }
            return;
        }
        // newStytle == 1 selects the new item layout (view type 9 rather than 5) and the new-style
        // event ids for the title, footer and scroll handlers.
        final boolean newStyle = model.newStytle == 1;
        // 只保留状态为2、3、5的直播条目
        List<LiveWatchCarBean> liveInfos = filterLiveInfos(model);
        if (liveInfos == null || liveInfos.isEmpty()) {
            binding.liveCarLayout.getRoot().setVisibility(View.GONE);
            if (binding.videoCarLayout.getRoot().getVisibility() != View.VISIBLE) {
                binding.watchCarContainer.setVisibility(View.GONE);
            }
            return;
        }
        model.mLiveInfos = liveInfos;
        // Either strip being shown makes the shared container visible.
        binding.watchCarContainer.setVisibility(View.VISIBLE);
        binding.liveCarLayout.getRoot().setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.mIconUrl)) {
            binding.liveCarLayout.setIconUrl(model.mIconUrl);
            binding.liveCarLayout.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.liveCarLayout.iconView.setVisibility(View.GONE);
        }
        // The title opens the model's mUrl, and the event id sent depends on the style chosen
        // above.
        binding.liveCarLayout.titleLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (newStyle) {
                    openVideoTitleLink(model.mUrl, "901545646470");
                } else {
                    openVideoTitleLink(model.mUrl, "901545643630");
                }
            }
        });
        binding.liveCarLayout.nameText.setText(!TextUtils.isEmpty(model.mName) ? model.mName : "");
        // Falls back to the localized "more" string when no update description is sent.
        binding.liveCarLayout.descText.setText(!TextUtils.isEmpty(model.mUpdateLiveDesc)
                ? model.mUpdateLiveDesc : getCurrentActivity().getString(R.string.more));
        bindLiveList(model, newStyle);
    }

    /**
     * 过滤直播条
     */
    private List<LiveWatchCarBean> filterLiveInfos(LiveWatchCarModel model) {
        Iterator<LiveWatchCarBean> it = model.mLiveInfos.iterator();
        while (it.hasNext()) {
            LiveWatchCarBean infoS = it.next();
            if (infoS.mLiveVideoStatus != 2 && infoS.mLiveVideoStatus != 3 && infoS.mLiveVideoStatus != 5) {
                it.remove();
            }
        }
        return model.mLiveInfos;
    }

    /**
     * Needs a name and more than one image entry: a list of size 1 hides the strip just like an
     * empty one.
     */
    private void bindVideoModule(final VideoWatchCarModel model) {
        if (model == null
                || model.mImageInfos != null && model.mImageInfos.size() <= 1
                || EmptyUtil.isEmpty(model.mImageInfos)
                || TextUtils.isEmpty(model.mName)) {
            binding.videoCarLayout.getRoot().setVisibility(View.GONE);
            // The container becomes INVISIBLE here rather than GONE, so it keeps its space until
            // bindLiveModule, which runs next, sets it VISIBLE or GONE.
            binding.watchCarContainer.setVisibility(View.INVISIBLE);
            return;
        }

        binding.watchCarContainer.setVisibility(View.VISIBLE);
        binding.videoCarLayout.getRoot().setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.mIconUrl)) {
            videoCarBinding.setIconUrl(model.mIconUrl);
            videoCarBinding.iconView.setVisibility(View.VISIBLE);
        } else {
            videoCarBinding.iconView.setVisibility(View.GONE);
        }
        // The title and the description open the same mTitleLink but send different trackers: a
        // title-click track for one and a common click track for the other.
        videoCarBinding.titleLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                openVideoTitleLink(model.mTitleLink, "901545642625");
            }
        });
        videoCarBinding.descText.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                openClickLink(model.mTitleLink, "901545642985");
            }
        });
        videoCarBinding.nameText.setText(!TextUtils.isEmpty(model.mName) ? model.mName : "");
        videoCarBinding.descText.setText(!TextUtils.isEmpty(model.mUpdateVideoDesc)
                ? model.mUpdateVideoDesc : getCurrentActivity().getString(R.string.more));
        bindVideoList(model);
        // A list-show event is sent on every bind, not only on the first display.
        trackVideoListShow(model);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The ad cells' sizes come from the screen width in bindAdImage, so the grid is re-bound
        // after a configuration change; the video items are redrawn for the same reason.
        super.onConfigurationChanged(newConfig);
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        if (module != null) {
            bindAdGrid(module.banners);
        }
    }

    /**
     * 直播窗中列表
     */
    private void bindLiveList(final LiveWatchCarModel model, final boolean newStyle) {
        // Each bind creates a new layout manager and adapter, so no items from an earlier bind
        // stay in the list.
        FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(getContext());
        fixLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Nested scrolling is turned off only for the live strip.
        binding.liveCarLayout.recyclerView.setNestedScrollingEnabled(false);
        binding.liveCarLayout.recyclerView.setLayoutManager(fixLinearLayoutManager);
        liveAdapter = new MultiTypeAdapter<>(getCurrentActivity());
        if (newStyle) {
            // The registered key must match the itemType given to each bean below (9 or 5), or the
            // adapter cannot pick the layout.
            liveAdapter.registerItemViewTypeAt(9, new LiveVideoWatchCarNewStytleViewType());
            trackVideoLookMoreShow("901545646470");
        } else {
            liveAdapter.registerItemViewTypeAt(5, new LiveVideoWatchCarViewType());
            trackVideoLookMoreShow("901545643630");
        }
        // The wrapper appends a "look more" footer after the data items, so the layout manager's
        // item count is one larger than the data list.
        HeaderAndFooterAdapter headerAndFooterAdapter = new HeaderAndFooterAdapter(liveAdapter);
        HomeVideoWatchFooterItemBinding footerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getCurrentActivity()),
                R.layout.home_video_watch_footer_item, binding.liveCarLayout.recyclerView, false);
        // The footer text is limited to two ems wide; the right margin is set only when the text
        // sits in a LinearLayout.
        footerItemBinding.watchMoreTextView.setEms(2);
        ViewGroup.LayoutParams layoutParams = footerItemBinding.watchMoreTextView.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, DisplayUtil.dip2px(20.0F), 0);
        }
        headerAndFooterAdapter.addFooter(footerItemBinding.getRoot());
        footerItemBinding.footerLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (newStyle) {
                    openVideoLookMore(model.mUrl, "901545646470");
                } else {
                    openVideoLookMore(model.mUrl, VideoLookMoreTrack.trackIdPrimary);
                }
            }
        });
        binding.liveCarLayout.recyclerView.setAdapter(headerAndFooterAdapter);
        // Detaches the listener from the previous bind before creating its replacement.
        binding.liveCarLayout.recyclerView.removeOnScrollListener(liveScrollListener);
        liveScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //加载更多
                if (newStyle) {
                    // Reports visible items when scrolling stops and handles the end-of-list
                    // gesture that opens mUrl.
                    reportScrollExposure(recyclerView, newState, model.mUrl, "901545646470", liveType);
                } else {
                    reportScrollExposure(recyclerView, newState, model.mUrl, VideoLookMoreTrack.trackIdPrimary, liveType);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Horizontal list, so dx gives the direction; any step back toward the start also
                // disarms a pending load.
                scrolledDown = dx > 0;
                if (dx < 0) {
                    loadPending = false;
                }
            }
        };
        binding.liveCarLayout.recyclerView.addOnScrollListener(liveScrollListener);
        // Item types are assigned before setData so that each bean maps to the view type
        // registered above.
        if (model.mLiveInfos != null && model.mLiveInfos.size() > 0) {
            for (LiveWatchCarBean temp : model.mLiveInfos) {
                if (newStyle) {
                    temp.itemType = 9;
                } else {
                    temp.itemType = 5;
                }
            }
            liveAdapter.setData(model.mLiveInfos);
        }
        // The wrapper is notified because it, not liveAdapter, is the adapter attached to the
        // RecyclerView.
        headerAndFooterAdapter.notifyDataSetChanged();
        liveAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, ViewHolder itemHolder, int dataPosition) {
                Object obj = itemHolder.getData();
                if (obj instanceof LiveWatchCarBean) {
                    LiveWatchCarBean liveWatchCarBean = (LiveWatchCarBean) obj;
                    // The click event is sent only when the bean has an event id; the page opens
                    // either way.
                    if (!TextUtils.isEmpty(liveWatchCarBean.mGe)) {
                        boolean is_play = false;
                        // For the new style, play_state is "1" when the first child of
                        // frame_video_view is visible, which is how the handler tells that the
                        // item's video was showing.
                        if (newStyle) {
                            View frame_video_view = itemView.findViewById(R.id.frame_video_view);
                            if (frame_video_view != null) {
                                ViewGroup viewGroup = (ViewGroup) frame_video_view;
                                if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0).getVisibility() == View.VISIBLE) {
                                    is_play = true;
                                }
                            }
                        }
                        new CommonClickTrack(PageType.INDEX, HomeUsedCarFragment.class)
                                .putParams("sceneId", liveWatchCarBean.mSceneId)
                                .putParams("groupId", liveWatchCarBean.mGroupId)
                                .putParams("cityId", liveWatchCarBean.mCityId)
                                .putParams("source", "" + liveWatchCarBean.mLiveVideoStatus)
                                .putParams("position", String.valueOf(liveWatchCarBean.mPosition))
                                .putParams("play_state", is_play ? "1" : "0")
                                .setEventId(liveWatchCarBean.mGe)
                                .asyncCommit();
                    }
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                            liveWatchCarBean.mLinkUrl, liveWatchCarBean.mTitle, "");
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, ViewHolder itemHolder, int dataPosition) {
                return false;
            }
        });
    }

    /**
     * 视频窗中列表
     */
    private void bindVideoList(final VideoWatchCarModel model) {
        FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(getContext());
        fixLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoCarBinding.recyclerView.setLayoutManager(fixLinearLayoutManager);
        videoAdapter = new MultiTypeAdapter<>(getCurrentActivity());
        videoAdapter.registerItemViewTypeAt(6, new VideoWatchCarViewType());
        HeaderAndFooterAdapter headerAndFooterAdapter = new HeaderAndFooterAdapter(videoAdapter);
        HomeVideoWatchFooterItemBinding footerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getCurrentActivity()),
                R.layout.home_video_watch_footer_item, videoCarBinding.recyclerView, false);
        headerAndFooterAdapter.addFooter(footerItemBinding.getRoot());
        // The footer's show event is sent on every bind.
        trackVideoLookMoreShow("901545642625");
        footerItemBinding.footerLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                openVideoLookMore(model.mTitleLink, VideoLookMoreTrack.trackIdSecondary);
            }
        });
        videoCarBinding.recyclerView.setAdapter(headerAndFooterAdapter);
        // Removes the previous bind's listener so that only one is active on this RecyclerView.
        videoCarBinding.recyclerView.removeOnScrollListener(videoScrollListener);
        videoScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                reportScrollExposure(recyclerView, newState, model.mTitleLink, VideoLookMoreTrack.trackIdSecondary, videoType);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dx > 0;
                if (dx < 0) {
                    loadPending = false;
                }
            }
        };
        videoCarBinding.recyclerView.addOnScrollListener(videoScrollListener);
        // Every image entry gets type 6 to match the view type registered above before the data is
        // set.
        if (model.mImageInfos != null && model.mImageInfos.size() > 0) {
            for (VideoWatchCarModel.ImageInfo temp : model.mImageInfos) {
                temp.itemType = 6;
            }
        }
        videoAdapter.setData(model.mImageInfos);
        headerAndFooterAdapter.notifyDataSetChanged();
        videoAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, ViewHolder itemHolder, int dataPosition) {
                Object obj = itemHolder.getData();
                if (obj instanceof VideoWatchCarModel.ImageInfo) {
                    VideoWatchCarModel.ImageInfo imageInfo = (VideoWatchCarModel.ImageInfo) obj;
                    // dataPosition is the index in the data list, so it does not count the footer.
                    openVideoItem(imageInfo, dataPosition);
                } else if (obj instanceof LiveWatchCarBean) {
                    LiveWatchCarBean liveWatchCarBean = (LiveWatchCarBean) obj;
                    if (!TextUtils.isEmpty(liveWatchCarBean.mGe)) {
                        new CommonClickTrack(PageType.INDEX, HomeUsedCarFragment.class)
                                .putParams("sceneId", liveWatchCarBean.mSceneId)
                                .putParams("groupId", liveWatchCarBean.mGroupId)
                                .putParams("cityId", liveWatchCarBean.mCityId)
                                .putParams("source", "" + liveWatchCarBean.mLiveVideoStatus)
                                .putParams("position", String.valueOf(liveWatchCarBean.mPosition))
                                .setEventId(liveWatchCarBean.mGe)
                                .asyncCommit();
                    }
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                            liveWatchCarBean.mLinkUrl, liveWatchCarBean.mTitle, "");
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, ViewHolder itemHolder, int dataPosition) {
                return false;
            }
        });
    }

    /**
     * 滚动列表监听
     */
    private void reportScrollExposure(RecyclerView recyclerView, int newState, String url, String ge, String type) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (videoType.equals(type)) {
                reportVideoItemsVisible();
            } else if (liveType.equals(type)) {
                reportLiveItemsVisible();
            }
            // The cast relies on the binders having installed a LinearLayoutManager-based manager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int indexOfLastItem = layoutManager.findLastCompletelyVisibleItemPosition();
            final int adapterItemCount = layoutManager.getItemCount();
            // An idle stop reached without forward motion disarms any pending load.
            if (!scrolledDown) {
                loadPending = false;
            }
            //加载更多条件
            //1最后一个item可见/2.滚动变化为正/3.冷却时间结束
            if (indexOfLastItem == adapterItemCount - 1 && scrolledDown) {
                if (loadPending) {
                    long now = System.currentTimeMillis();
                    if (now - lastLoadTime >= LOAD_COOL_DOWN) {
                        lastLoadTime = now;
                        //加载更多
                        openVideoLookMore(url, ge);
                    }
                }
                // Set after the check, so the first arrival at the end only arms the load and a
                // later arrival performs it.
                loadPending = true;
            }
        }
    }

    /**
     * Sends a click event with the item's list position only when the item has an event id, then
     * opens its link with its title.
     */
    private void openVideoItem(VideoWatchCarModel.ImageInfo imageInfo, int position) {
        if (!TextUtils.isEmpty(imageInfo.mGe)) {
            new VideoListTrack(this, StatisticTrack.StatisticTrackType.CLICK,
                    position).isImeiUnavailable().withVideoId(imageInfo.mVideoId).setEventId(imageInfo.mGe).asyncCommit();
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                imageInfo.mLink, imageInfo.mTitle, "");
    }

    /**
     * Sends a "look more" click event with the given id, then opens identity as a link with an
     * empty title.
     */
    private void openVideoLookMore(String identity, String ge) {
        new VideoLookMoreTrack(this, StatisticTrack.StatisticTrackType.CLICK).setEventId(ge).asyncCommit();
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), identity, "", "");
    }

    /**
     * Records that a strip's "look more" footer was shown, under the given event id.
     */
    private void trackVideoLookMoreShow(String ge) {
        new VideoLookMoreTrack(this, StatisticTrack.StatisticTrackType.SHOW).setEventId(ge).asyncCommit();
    }

    /**
     * Sent by reportVideoItemsVisible when the video footer is completely on screen.
     */
    private void trackVideoLookMoreBeseen() {
        new VideoLookMoreTrack(this, StatisticTrack.StatisticTrackType.BESEEN).setEventId(VideoLookMoreTrack.trackIdSecondary).asyncCommit();
    }

    private void trackVideoListShow(VideoWatchCarModel model) {
        new VideoListTrack(this, model).setEventId("901545642925").asyncCommit();
    }

    /**
     * Sends a title-click event with the given id, then opens identity as a link.
     */
    private void openVideoTitleLink(String identity, String ge) {
        new VideoMainTitleClickTrack(this).setEventId(ge).asyncCommit();
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), identity, "", "");
    }

    /**
     * Same as openVideoTitleLink but sends a common click track instead of a title-click track.
     */
    private void openClickLink(String identity, String ge) {
        new CommonClickTrack(PageType.INDEX, HomeUsedCarFragment.class).setEventId(ge).asyncCommit();
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                identity, "", "");
    }

    /**
     * Only the used_car_more view is handled here: global filters are cleared first, and a page
     * opens only when its tag is a BaseModuleItem. The result of the parent's onSafeClick is
     * returned in all cases.
     */
    @Override
    public boolean onSafeClick(View view) {
        if (view.getId() == R.id.used_car_more) {
            clearCityParams();
            final Object tag = view.getTag();
            if (tag instanceof BaseModuleItem) {
                BaseModuleItem item = (BaseModuleItem) tag;
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.more.url, item.more.name, "");
            }
        }
        return super.onSafeClick(view);
    }

    /**
     * 打开二手车列表前清除全局筛选参数和城市附近区域信息
     */
    private void clearCityParams() {
        Options.getInstance().clearParams();
        CityInfoHelper.getInstance().saveNearAndDistrict((LocationBasedService.CityDistrictAndNearModel) null);
    }

    /**
     * 绑定8宫格
     */
    private void bindAdGrid(List<CellItem> items) {
        if (EmptyUtil.isEmpty(items)) {
            binding.adLayout.getRoot().setVisibility(View.GONE);
            return;
        }

        if (!EmptyUtil.isEmpty(itemViewMap)) {
            itemViewMap.clear();
        }

        List<String> packages = new ArrayList<>();

        for (CellItem item : items) {
            if (item == null) {
                return;
            }
            if (item != null && !TextUtils.isEmpty(item.ge)) {
                // This seen event goes out for each item with an event id at bind time, before the
                // position check.
                new AdBeSeenTrack(PageType.DETAIL, getCurrentActivity().getClass()).addJsonParams(item.mAdTracker).setEventId(
                        item.ge).asyncCommit();
            }
            // position is sent as text; Integer.parseInt throws NumberFormatException when it is
            // not a number.
            int pos = Integer.parseInt(item.position);
            if (pos > 7) {
                return;
            }
            if (!TextUtils.isEmpty(item.ge)) {
                packages.add(HotLabelShowTrack.buildPackageKey(item.ge, item.position));
            }

            // The view id is resolved by name at runtime, so position 3 looks up "hot_car_tag3" in
            // the app's package.
            int resId = getResources2().getIdentifier("hot_car_tag" + pos, "id", getContext().getPackageName());
            if (pos < 2) {
                LayoutHomeAdForUsedBinding adBinding = DataBindingUtil.bind(binding.adLayout.getRoot().findViewById(resId));
                if (adBinding == null) {
                    return;
                }
                FrameLayout.LayoutParams imageLp = (FrameLayout.LayoutParams) adBinding.titleText.getLayoutParams();
                // Large cells get a 16 dp left margin, and a 14 dp top margin only when the item
                // has a title.
                imageLp.setMargins(
                        DisplayUtil.dip2px(16.0f),
                        DisplayUtil.dip2px(TextUtils.isEmpty(item.title) ? 0.0f : 14.0f),
                        0,
                        0
                );
                adBinding.titleText.setGravity(Gravity.NO_GRAVITY);
                adBinding.titleText.setLayoutParams(imageLp);
                bindCountdown(adBinding, item);
                // With no title, the badge is moved into the image area after layout; otherwise
                // its margins are reset.
                adjustTitleMargin(adBinding, TextUtils.isEmpty(item.title));
                adBinding.setCellItem(item);
                if (item.other != null && !TextUtils.isEmpty(item.other.tag)) {
                    adBinding.setBadgeText(item.other.tag);
                }
                bindAdImage(adBinding.imageView, pos, item);
            } else if (pos < 5) {
                LayoutHomeAdForUsedBinding mAdBinding = DataBindingUtil.bind(binding.adLayout.getRoot().findViewById(resId));
                if (mAdBinding == null) {
                    return;
                }
                FrameLayout.LayoutParams mImageLp = (FrameLayout.LayoutParams) mAdBinding.titleText.getLayoutParams();
                mImageLp.setMargins(0, DisplayUtil.dip2px(14.0f), 0, 0);
                mAdBinding.titleText.setLayoutParams(mImageLp);
                mAdBinding.setCellItem(item);
                bindAdImage(mAdBinding.imageView, pos, item);
            } else {
                LayoutHomeTextAdForUsedBinding mAdBinding = DataBindingUtil.bind(binding.adLayout.getRoot().findViewById(resId));
                if (mAdBinding == null) {
                    return;
                }
                mAdBinding.setCellItem(item);
                bindAdImage(mAdBinding.imageView, pos, item);
            }
        }
        // The dividers follow the list size, not the number of cells bound: with 4 items, dividers
        // one and two show and divider three is hidden.
        final int size = items.size();
        binding.adLayout.dividerOne.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        binding.adLayout.dividerTwo.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
        binding.adLayout.dividerThree.setVisibility(size > 5 ? View.VISIBLE : View.GONE);

        // All label keys collected above are sent together in one event.
        if (!EmptyUtil.isEmpty(packages)) {
            new HotLabelShowTrack(getParentFragment()).addPackages(packages).asyncCommit();
        }
    }

    /**
     * Sizes the cell from the screen width. At 1080 px and density 3, assuming dip2px gives 30 px
     * for 10 dp and 6 px for 2 dp, a large cell is (1080-60-6)/2 = 507 wide and 507*220/353 = 315
     * high, and a medium cell is (1080-60-12)/3 = 336 wide and 336*260/234 = 373 high. A text cell
     * is also 336 wide but only 336*98/234 = 140 high.
     */
    private void bindAdImage(final SimpleDraweeView draweeView, int index, final CellItem item) {
        final int width, height;
        if (index < 2) {
            width = (DisplayUtil.getScreenWidth() - ScreenUtil.dip2px(10.0F) * 2 - ScreenUtil.dip2px(2.0F)) / 2;
            //想要宽高改变必须修改FrameLayout或其子类的LayoutParams
            height = width * 220 / 353;
        } else if (index < 5) {
            width = (DisplayUtil.getScreenWidth() - ScreenUtil.dip2px(10.0F) * 2 - ScreenUtil.dip2px(2.0F) * 2) / 3;
            height = width * 260 / 234;
        } else {
            width = (DisplayUtil.getScreenWidth() - ScreenUtil.dip2px(10.0F) * 2 - ScreenUtil.dip2px(2.0F) * 2) / 3;
            height = width * 98 / 234;
        }
        final FrameLayout.LayoutParams imageLp = (FrameLayout.LayoutParams) draweeView.getLayoutParams();
        imageLp.width = width;
        imageLp.height = height;
        draweeView.setLayoutParams(imageLp);
        // A new hierarchy is built on each bind: placeholder drawable, image stretched to fill
        // (FIT_XY) and corners rounded with an 8 px radius.
        final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources2())
                .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(RoundingParams.fromCornersRadius(8.0f))
                .build();
        draweeView.setHierarchy(hierarchy);
        // With a null item the image is sized and styled but gets no click handler, no exposure
        // entry and no image load.
        if (item == null) {
            return;
        }
        // Registers the view for reportAdExposure, which checks it for on-screen visibility later.
        itemViewMap.put(draweeView, item);
        draweeView.setOnClickListener(v -> onAdItemClick(item, v));
        DraweeViewBindingAdapter.loadImageWithDefaultSuffix(draweeView, item.imgUrl, 2, "usedcar_home");
    }

    /**
     * Sends a click event with the item's ad tracker and position only when the item has an event
     * id, then opens the link with the same tk_p_mti value passed in a Bundle.
     */
    private void onAdItemClick(CellItem item, View view) {
        if (!TextUtils.isEmpty(item.ge)) {
            new AdClickTrack(getParentFragment(), PageType.INDEX).addJsonParams(item.mAdTracker)
                    .putParams("mti", "5.5.39.guaziapp_index.16")
                    .putParams("position", item.position).setEventId("901545644043").asyncCommit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("tk_p_mti", "5.5.39.guaziapp_index.16");
        Common.getInstance().getService(OpenAPIService.class).openPageWithBundle(getCurrentActivity(), item.link, item.title, "", bundle);
    }

    /**
     * Does nothing unless the item reports a valid countdown; it counts to the end time once the
     * activity has begun and to the start time before that.
     */
    private void bindCountdown(final LayoutHomeAdForUsedBinding binding, final CellItem item) {
        if (binding == null || item == null || !item.isCountDownValid()) {
            return;
        }
        binding.countdownView.setOnCountdownEndListener((view) -> onCountdownEnd(item, binding, view));
        startCountdown(binding, item, item.isActivityBegin());
    }

    //结束倒计时回调
    private void onCountdownEnd(CellItem item, LayoutHomeAdForUsedBinding binding, CountdownView cv) {
        if (item.isChangeToStart() || item.isActivityBegin()) {//已结束
            binding.countdownLabel.setVisibility(View.GONE);
            binding.countdownView.setVisibility(View.INVISIBLE);
        } else {
            //切换至开始倒计时
            binding.countdownLabel.setVisibility(View.GONE);
            binding.countdownView.setVisibility(View.VISIBLE);
            startCountdown(binding, item, true);
            item.setChangeToStart(true);
        }
    }

    /**
     * Posted 10 ms later so that layoutBadge reads the root's width and height after layout rather
     * than before it.
     */
    private void adjustTitleMargin(final LayoutHomeAdForUsedBinding adBinding, final boolean needAdjust) {
        ThreadManager.postDelayed(() -> layoutBadge(adBinding, needAdjust), 10);
    }

    /**
     * With needAdjust set, the badge is placed inside the image at fixed proportions: for a
     * 507×315 root and a 40 px badge, the top margin is 315*48/220 - 20 = 48 and the left margin
     * (the first setMargins argument) is 507*132/353 = 189. Margins change only when the badge
     * sits in a LinearLayout.
     */
    private static void layoutBadge(LayoutHomeAdForUsedBinding adBinding, boolean needAdjust) {
        ViewGroup.LayoutParams badgeLp = adBinding.badgeView.getLayoutParams();
        if (needAdjust) {
            int divHeight = adBinding.getRoot().getHeight();
            int divWidth = adBinding.getRoot().getWidth();
            int badgeTop = divHeight * 48 / 220 - adBinding.badgeView.getHeight() / 2;
            int badgeRight = divWidth * 132 / 353;
            if (badgeLp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) badgeLp).setMargins(badgeRight, badgeTop, 0, 0);
            }
        } else {
            if (badgeLp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) badgeLp).setMargins(0, 0, 0, 0);
            }
        }
        adBinding.badgeView.setLayoutParams(badgeLp);
    }

    /**
     * Countdown fields are in seconds and become milliseconds: 90 becomes 90000. isStart picks
     * endCountDown, otherwise startCountDown; a value of zero or less hides and stops the view.
     */
    private void startCountdown(final LayoutHomeAdForUsedBinding binding, final CellItem item, boolean isStart) {
        if (binding == null || item == null) {
            return;
        }
        // Multiplying by the long 1000L keeps the result from overflowing int arithmetic.
        long endTimeMillis = (isStart ? item.countdown.endCountDown : item.countdown.startCountDown) * 1000L;
        if (endTimeMillis > 0) {
            binding.countdownView.setVisibility(View.VISIBLE);
            binding.countdownView.start(endTimeMillis);
        } else {
            binding.countdownView.setVisibility(View.INVISIBLE);
            binding.countdownView.stop();
        }
    }

    /**
     * Each ad cell sends one seen event per appearance: the flag is set when the cell is first
     * seen on screen and cleared when it leaves, so it reports again when it returns. The walk
     * stops at the first entry with a null view or item.
     */
    private void reportAdExposure() {
        if (EmptyUtil.isEmpty(itemViewMap)) {
            return;
        }
        for (Map.Entry<SimpleDraweeView, CellItem> entry : itemViewMap.entrySet()) {
            final SimpleDraweeView view = entry.getKey();
            final CellItem item = entry.getValue();
            if (view == null || item == null) {
                break;
            }
            if (ViewExposureUtils.isVisibleOnScreen(view)) {
                if (!item.isExposure) {
                    if (!TextUtils.isEmpty(item.ge)) {
                        new AdBeSeenTrack(PageType.INDEX, getParentFragment().getClass()).addJsonParams(item.mAdTracker)
                                .putParams("mti", "5.5.39.guaziapp_index.16")
                                .setEventId("901545646537").putParams("position", item.position).asyncCommit();
                    }
                    item.isExposure = true;
                }
            } else {
                item.isExposure = false;
            }
        }
    }

    /**
     * Collects the grid cells that are newly visible into one event, joining positions and titles
     * with "@": if cells 0 and 2 appear, positions is "0@2". Only children whose index is below
     * the adapter count are checked.
     */
    private void reportGridExposure() {
        if (binding == null || binding.usedCarGrid == null || binding.usedCarGrid.getChildCount() == 0) {
            return;
        }
        MyGridView grid = binding.usedCarGrid;
        GridAapter adapter = (GridAapter) binding.usedCarGrid.getAdapter();
        boolean hasNewItem = false;
        StringBuilder positions = new StringBuilder();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View childView = grid.getChildAt(i);
            if (i < adapter.getCount()) {
                final CellItem item = adapter.getItemAt(i);
                if (ViewExposureUtils.isVisibleOnScreen(childView)) {
                    if (!item.isExposure) {
                        positions.append(hasNewItem ? "@" : "").append(i);
                        titles.append(hasNewItem ? "@" : "").append(item.title);
                        hasNewItem = true;
                        item.isExposure = true;
                    }
                } else {
                    item.isExposure = false;
                }
            }
        }
        if (hasNewItem) {
            final CommonBeseenTrack track = new CommonBeseenTrack(PageType.INDEX, getParentFragment().getClass());
            track.setEventId("901577072619")
                    .putParams("position", positions.toString())
                    .putParams("title", titles.toString());
            track.asyncCommit();
        }
    }


    /**
     * Module-level exposure for the video strip: on the first visible check it sends the strip
     * event and the per-item events, and it rearms when the strip leaves the screen.
     */
    private void reportVideoExposure() {
        if (module == null || module.mVideoCarModel == null) {
            return;
        }
        if (ViewExposureUtils.isVisibleOnScreen(binding.videoCarLayout.getRoot())) {
            if (!module.mVideoCarModel.isExposured) {
                new VideoBeseenTrack(this).setEventId("901545642627").asyncCommit();
                reportVideoItemsVisible();
                module.mVideoCarModel.isExposured = true;
            }
        } else {
            module.mVideoCarModel.isExposured = false;
        }
    }

    private void reportHotCarExposure() {
        if (hotCarFragment != null) {
            hotCarFragment.postExposureTrack();
        }
    }

    /**
     * 直播模块曝光
     */
    private void reportLiveExposure() {
        if (module == null || module.mLiveCarModel == null) {
            return;
        }
        DLog.debug(logTag, "postLiveVideoExposure()");
        if (ViewExposureUtils.isVisibleOnScreen(binding.liveCarLayout.getRoot())) {
            if (!module.mLiveCarModel.isExposed) {
                if (module.mLiveCarModel.newStytle == 1) {
                    new VideoBeseenTrack(this).setEventId("901545646470").asyncCommit();
                } else {
                    new VideoBeseenTrack(this).setEventId("901545643630").asyncCommit();
                }
                reportLiveItemsVisible();
                module.mLiveCarModel.isExposed = true;
            }
        } else {
            module.mLiveCarModel.isExposed = false;
        }
    }

    /**
     * Each time this fragment becomes visible, the grid flags are cleared so that the next report
     * counts every visible grid cell again; ad, video and live flags are left as they are.
     */
    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE) {
            resetExposureFlags();
        }
    }

    /**
     * 重置列表项的曝光标记位
     */
    private void resetExposureFlags() {
        if (module != null && !EmptyUtil.isEmpty(module.items)) {
            for (int i = 0; i < module.items.size(); i++) {
                module.items.get(i).isExposure = false;
            }
        }
    }

    /**
     * 直播列表中完全可见条目的曝光埋点
     */
    private void reportLiveItemsVisible() {
        if (module == null || module.mLiveCarModel == null || liveAdapter == null
                || binding.liveCarLayout.recyclerView == null || binding.liveCarLayout.recyclerView.getLayoutManager() == null ||
                !(binding.liveCarLayout.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) binding.liveCarLayout.recyclerView.getLayoutManager();
        int firstVisiblePos = manager.findFirstCompletelyVisibleItemPosition();
        int lastVisiblePos = manager.findLastCompletelyVisibleItemPosition();
        if (firstVisiblePos < 0 || lastVisiblePos < 0) {
            return;
        }
        int totalItemCount = manager.getItemCount();
        int realItemCount = module.mLiveCarModel.mLiveInfos.size();
        for (int i = 0; i < totalItemCount; i++) {
            if (i < firstVisiblePos || i > lastVisiblePos || i >= realItemCount) {
                continue;
            }
            LiveWatchCarBean liveWatchCarBean = module.mLiveCarModel.mLiveInfos.get(i);
            if (liveWatchCarBean != null && !TextUtils.isEmpty(liveWatchCarBean.mGe)) {
                new CommonBeseenTrack(PageType.INDEX, HomeUsedCarFragment.class)
                        .putParams("sceneId", liveWatchCarBean.mSceneId)
                        .putParams("groupId", liveWatchCarBean.mGroupId)
                        .putParams("position", String.valueOf(liveWatchCarBean.mPosition))
                        .putParams("cityId", liveWatchCarBean.mCityId)
                        .putParams("source", "" + liveWatchCarBean.mLiveVideoStatus)
                        .setEventId(liveWatchCarBean.mGe)
                        .asyncCommit();
            }
        }
    }

    /**
     * 视频列表中完全可见条目的曝光埋点
     */
    private void reportVideoItemsVisible() {
        if (module == null || module.mVideoCarModel == null || videoAdapter == null
                || videoCarBinding.recyclerView == null || videoCarBinding.recyclerView.getLayoutManager() == null ||
                !(videoCarBinding.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) videoCarBinding.recyclerView.getLayoutManager();
        int firstVisiblePos = manager.findFirstCompletelyVisibleItemPosition();
        int lastVisiblePos = manager.findLastCompletelyVisibleItemPosition();
        if (firstVisiblePos < 0 || lastVisiblePos < 0) {
            return;
        }
        int totalItemCount = manager.getItemCount();
        int realItemCount = module.mVideoCarModel.mImageInfos.size();
        for (int i = 0; i < totalItemCount; i++) {
            if (i < firstVisiblePos || i > lastVisiblePos) {
                continue;
            }
            if (i >= realItemCount) {
                //底部查看更多
                trackVideoLookMoreBeseen();
                continue;
            }
            Object obj = module.mVideoCarModel.mImageInfos.get(i);
            if (obj instanceof VideoWatchCarModel.ImageInfo) {
                VideoWatchCarModel.ImageInfo imageInfo = (VideoWatchCarModel.ImageInfo) obj;
                if (!TextUtils.isEmpty(imageInfo.mGe)) {
                    new VideoListTrack(this, StatisticTrack.StatisticTrackType.BESEEN,
                            i).setEventId(imageInfo.mGe).asyncCommit();
                }
            }
        }
    }

    /**
     * Runs all five exposure reporters in a fixed order unless a car detail page is marked as
     * showing; the callers decide when exposure is checked.
     */
    public void canGoBack() {
        if (carDetailShowing) {
            return;
        }
        DLog.debug(logTag, "postExposureTrack()");
        reportAdExposure();
        reportGridExposure();
        reportVideoExposure();
        reportLiveExposure();
        reportHotCarExposure();
    }

    /**
     * Set by the host so that canGoBack skips reporting while the detail page covers this one.
     */
    public void setCarDetailShowing(boolean carDetailShowing) {
        this.carDetailShowing = carDetailShowing;
    }

    public void setIndicatorVisible(boolean visible) {
        if (binding != null) {
            binding.indicatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Feeds module.items to the used-car grid; views are recycled through the binding stored in
     * each view's tag, and a tapped item sends an optional click event and opens its link.
     */
    private final class GridAapter extends BaseAdapter {

        /**
         * Holds the binding of the view most recently handled by getView; it is reassigned on each
         * call.
         */
        private LayoutHomeUsedCarItemBinding itemBinding;
        private final LayoutInflater inflater;
        private final List<CellItem> items;

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        GridAapter(final List<CellItem> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // A null or empty list gives a count of 0, so getItemAt is never reached for it.
            return !EmptyUtil.isEmpty(items) ? items.size() : 0;
        }

        public CellItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view stores its binding in its tag so that a recycled view can get it back
            // without inflating again.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_home_used_car_item, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (LayoutHomeUsedCarItemBinding) convertView.getTag();
            }
            final CellItem item = getItemAt(position);
            itemBinding.setCellItem(item);
            // The listener is set again on each bind so that a recycled view opens its current
            // item rather than an earlier one.
            itemBinding.getRoot().setOnClickListener(v -> onItemClick(item, v));
            itemBinding.titleView.setMaxWidth(gridItemMaxWidth);
            return convertView;
        }

        private void onItemClick(CellItem item, View view) {
            openItemLink(item);
        }

        private void openItemLink(CellItem item) {
            if (item != null) {
                // The "更多" item clears global filters and city area data before opening, as the
                // used_car_more button does.
                if (TextUtils.equals("更多", item.title)) {
                    clearCityParams();
                }
                if (!TextUtils.isEmpty(item.ge)) {
                    // indexOf returns the first equal item's index, so duplicate items report the
                    // first position; the result is -1 when the list is empty.
                    final int index = !EmptyUtil.isEmpty(items) ? items.indexOf(item) : -1;
                    CommonClickTrack track = new CommonClickTrack(PageType.INDEX,
                            getParentFragment().getClass());
                    track.setEventId(item.ge).putParams("position", "" + index).putParams("title", item.title);
                    track.asyncCommit();
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                        item.link, item.title, "");
            }
        }
    }

}
