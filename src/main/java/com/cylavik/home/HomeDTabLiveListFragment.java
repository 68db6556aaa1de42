/*
 * Shows a recommended live tab as a two-column staggered list and drives inline live-video preview
 * for the rows on screen. Items come from a HomeViewModel scoped to the grandparent fragment:
 * displayTabData merges each new batch into liveItems, renumbers preloadIndex and pushes the list
 * to the adapter, whose two view types split items by cellType. The parent HomeDPagerFragment
 * supplies a binding, reloads on retry and reports visible positions back through
 * onExposureUpdate. That method sends exposure tracks and, when the report is not from scrolling,
 * rebuilds the player set through an IHomeLiveAction. Player work only runs once liveAction is
 * set, which needs the A/B switch on and a non-empty list.
 */
package com.cylavik.home;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.live.IHomeLiveAction;
import com.oblalor.android.network.model.home.HomeRecommendLiveModel;
import com.oblalor.android.network.model.home.LiveWatchCarBean;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.GridSpacingItemDecoration;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.FragmentHomeBinding;
import com.cylavik.home.databinding.HomeDTabLiveHeadItemBinding;
import com.cylavik.home.databinding.HomeDTabLiveVideoItemBinding;
import com.cylavik.home.databinding.HomeRecommendTabLiveLayoutBinding;
import com.cylavik.home.view.ScrollViewNestedViewPager;
import com.cylavik.home.viewmodel.HomeLiveVideoViewModel;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeDTabLiveListFragment extends BaseListFragment<HomeRecommendLiveModel.HomeRecommendLiveItem> implements IHomeTabAction {

    /**
     * Log tag shared by the fragment and by the static view types' bind logging.
     */
    private static String logTag = "HomeDTabLiveListFragment_load";
    private HomeRecommendTabLiveLayoutBinding layoutBinding;
    private MultiTypeAdapter<HomeRecommendLiveModel.HomeRecommendLiveItem> adapter3;
    private HomeViewModel viewModel;
    /**
     * Accumulated list shown by the adapter; item index here equals the adapter position and,
     * after displayTabData, each item's preloadIndex.
     */
    private final List<HomeRecommendLiveModel.HomeRecommendLiveItem> liveItems = new ArrayList<>();
    /**
     * Declared here but not read or written by any method in this class.
     */
    private final List<String> sceneIds = new ArrayList<>();

    FragmentHomeBinding binding;

    @Override
    protected ViewGroup createContainerView() {
        // The binding must exist before the BaseListFragment setup continues, since every later
        // view access goes through layoutBinding.
        layoutBinding = HomeRecommendTabLiveLayoutBinding.a(LayoutInflater.from(getContext()));
        // Exposure tracking is registered with the grandparent only when it is a HomePageFragment;
        // with no parent, or another grandparent type, the step is skipped.
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment().getParentFragment()).trackExposure(layoutBinding.d);
        }
        return (ViewGroup) layoutBinding.getRoot();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns; with StaggeredGridLayoutManager each cell keeps its own height, which the
        // video view type varies by position.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingItemDecoration(2, DisplayUtil.a(0.0F), false);
    }

    @Override
    protected EmptyView createEmptyView() {
        return new com.torsavex.galaxy.common.mvvm.view.widget.EmptyView(getContext());
    }

    @Override
    protected View createEmptyView2() {
        // Built in code rather than inflated; it shows the no-more-recommendations text in a
        // full-width bar whose height comes from DisplayUtil.a(40.0F).
        TextView textView = new TextView(getContext());
        textView.setBackgroundColor(getResources2().getColor(R.color.white));
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.a(40.0F));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(linearLayoutParams);
        textView.setTextColor(Color.parseColor("#8F96A0"));
        textView.setTextSize(12);
        textView.setText(getCurrentActivity().getString(R.string.tips_no_more_recommend));
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    @Override
    public void safeCreate(@Nullable Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Clears FLAG_FORCE_NOT_FULLSCREEN on creation, before any view exists.
        clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        DLog.a(logTag, "onCreateImpl");
    }

    @Override
    public void safeViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.safeViewCreated(rootView, savedInstanceState);
        DLog.a(logTag, "onViewCreatedImpl");
        // The cast requires the parent to be a HomeDPagerFragment; any other parent throws
        // ClassCastException here.
        binding = ((HomeDPagerFragment) getParentFragment()).getBinding();
        // Scoping to the grandparent means this fragment reads the same HomeViewModel instance as
        // other fragments that ask with that grandparent.
        viewModel = ViewModelProviders.of(getParentFragment().getParentFragment()).get(HomeViewModel.class);

        layoutBinding.b.c.setText(getCurrentActivity().getString(R.string.home_tab_live_nodata));
        layoutBinding.d.setNestedScrollingEnabled(true);
        // Order matters: the loading state is shown first and displayTabData right after hides a
        // and shows d, so the loading view stays only if displayTabData returns at its
        // null-binding guard.
        startLoadingAnimation();
        layoutBinding.c.a(this::onRetryClick);
        displayTabData();
        addScrollListener();

    }

    /**
     * Retry swaps c for view a and asks the parent to reload with 2, the same value displayTabData
     * compares getCurrentTabType against.
     */
    private void onRetryClick(View v) {
        layoutBinding.a.setVisibility(View.VISIBLE);
        layoutBinding.c.getRoot().setVisibility(View.GONE);
        ((HomeDPagerFragment) getParentFragment()).loadData(2);
    }

    /**
     * Shows only view a and restarts its frame animation; setOneShot(false) makes the animation
     * loop until a is hidden.
     */
    private void startLoadingAnimation() {
        if (layoutBinding == null) {
            return;
        }
        layoutBinding.c.getRoot().setVisibility(View.GONE);
        layoutBinding.b.getRoot().setVisibility(View.GONE);
        layoutBinding.a.setVisibility(View.VISIBLE);
        ImageView loadImageView = layoutBinding.a.findViewById(com.oblalor.android.haoche_c.R.id.iv_loading);
        loadImageView.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadImageView.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }

    private void addScrollListener() {
        layoutBinding.d.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only when scrolling settles, not on every scroll frame; the
                // parent null check covers a detached fragment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getParentFragment() != null) {
                    ((HomeDPagerFragment) getParentFragment()).trackExposure(true);
                }
            }
        });
    }

    @Override
    protected MultiTypeAdapter<HomeRecommendLiveModel.HomeRecommendLiveItem> createAdapter() {
        // The adapter is created once and reused, but both view types and the click listener are
        // passed to it again on every call.
        if (adapter3 == null) {
            adapter3 = new MultiTypeAdapter<>(getContext());
        }
        adapter3.a(new RecommendLiveItemViewType());
        adapter3.a(new RecommendLiveHeadViewType());
        adapter3.a(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void a(View view, ViewHolder h, int position) {
                // The clicked item is read back from the holder, which each view type's bind fills
                // through holder.a(item); an unbound holder ends the click here.
                HomeRecommendLiveModel.HomeRecommendLiveItem liveItem = (HomeRecommendLiveModel.HomeRecommendLiveItem) h.c();
                if (liveItem == null) {
                    return;
                }
                // Position 0 is handled as the header cell: it opens the link and sends a click
                // track with only its position.
                if (position == 0) {
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), liveItem.linkUrl, liveItem.title, "");
                    //推荐直播banner点击埋点
                    new CommonClickTrack(PageType.INDEX, HomeDTabLiveListFragment.class)
                            .a("position", String.valueOf(liveItem.preloadIndex))
                            .f("901577071196").d();
                    return;
                }
                // play_state is 1 only when the cell's frame_video_view already holds a visible
                // first child, i.e. a preview view was placed there; a missing container or no
                // children gives 0.
                ViewGroup containLayout = view.findViewById(R.id.frame_video_view);
                boolean isPlaying = false;
                if (containLayout != null && containLayout.getChildCount() > 0) {
                    View videoView = containLayout.getChildAt(0);
                    if (videoView.getVisibility() == View.VISIBLE) {
                        isPlaying = true;
                    }
                }
                new CommonClickTrack(PageType.INDEX, HomeDTabLiveListFragment.class).a("sceneId", liveItem.sceneId)
                        .a("groupId", liveItem.groupId).a("cityId", liveItem.cityId + "")
                        .a("position", String.valueOf(liveItem.preloadIndex))
                        .a("play_state", isPlaying ? "1" : "0")
                        .a("state", liveItem.playStatus + "")
                        .f("901577071196").d();

                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), liveItem.linkUrl, liveItem.title, "");
            }

            @Override
            public boolean b(View view, ViewHolder h, int position) {
                return false;
            }
        });
        return adapter3;
    }

    @Override
    public void doRefresh() {
        if (isUnavailable()) {
            return;
        }
        displayTabData();
        // After merging, an empty list shows the no-data view; otherwise onTabSelected runs only
        // while the view model says the tab has not been loaded.
        if (EmptyUtil.isEmpty(liveItems)) {
            showNoDataView();
        } else if (!viewModel.isTabLoaded()) {
            onTabSelected();
        }
    }

    public void displayTabData() {
        if (layoutBinding == null) {
            return;
        }
        // When the view model marks the live data as refreshed, old items are dropped so the new
        // batch replaces rather than extends the list.
        if (viewModel.isLiveRefreshed()) {
            liveItems.clear();
        }
        // Must be read before the next lines hide c, because isAtTop reports c's visibility and
        // would always be false afterwards.
        boolean wasOnTop = isAtTop();
        layoutBinding.d.setVisibility(View.VISIBLE);
        layoutBinding.c.getRoot().setVisibility(View.GONE);
        layoutBinding.a.setVisibility(View.GONE);
        // With no model yet, the views stay in the list state and the adapter is not updated.
        if (viewModel.getRecommendLive() == null) {
            return;
        }

        List<HomeRecommendLiveModel.HomeRecommendLiveItem> temp = viewModel.getRecommendLive().liveCollection;
        // removeAll relies on the items' equals, so an item that is in both lists moves to the
        // end. Example: liveItems [A,B,C] and temp [B,D] give [A,C,B,D] with preloadIndex 0 to 3.
        if (!EmptyUtil.isEmpty(temp)) {
            //先清同样的
            liveItems.removeAll(temp);
            //再添加
            liveItems.addAll(temp);
            //重建索引
            for (int i = 0; i < liveItems.size(); i++) {
                liveItems.get(i).preloadIndex = i;
            }
        }

        // liveAction is fetched once from the HomeLiveVideoViewModel singleton and kept; later
        // calls skip this because it is no longer null.
        if (isLivePreloadEnabled() && liveAction == null && !EmptyUtil.isEmpty(liveItems)) {
            liveAction = HomeLiveVideoViewModel.getInstance().getLiveAction();
            liveAction.onVisibilityChanged(true, this);
        }

        LogHelper.withTag(logTag).info("displayTabData: models " + liveItems.size());
        updateData(liveItems);
        final ScrollViewNestedViewPager nestedLayout = findNestedViewPager(layoutBinding.getRoot());
        // The nested pager gets this list only while the parent's current tab type is 2, and
        // playback is resumed only if c was showing before this call.
        if (nestedLayout != null && ((HomeDPagerFragment) getParentFragment()).getCurrentTabType() == 2) {
            nestedLayout.setRecyclerView(layoutBinding.d);
            if (wasOnTop) {
                scheduleResume();
            }
        }
    }

    /**
     * Walks up the parent chain. It returns null as soon as a view's parent is missing or not a
     * View, and that check runs first, so a ScrollViewNestedViewPager at the top of the chain is
     * not returned.
     */
    private ScrollViewNestedViewPager findNestedViewPager(View view) {
        if (view == null || (view.getParent() == null || !(view.getParent() instanceof View))) {
            return null;
        }
        if (view instanceof ScrollViewNestedViewPager) {
            return (ScrollViewNestedViewPager) view;
        } else {
            return findNestedViewPager((View) view.getParent());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinding recomputes the cell sizes, which the view types derive from DisplayUtil values
        // at bind time.
        notifyDataChanged();
    }

    @Override
    public boolean isAtTop() {
        // Reports whether c is shown, not the list's scroll offset.
        return layoutBinding.c.getRoot().isShown();
    }

    private void scheduleResume() {
        if (liveAction == null) {
            return;
        }
        // Hands resumeLivePlayer with 300 to ThreadManager.a, so the resume runs as a separate
        // lambda call rather than inline.
        ThreadManager.a(() -> resumeLivePlayer(), 300);
    }

    private void resumeLivePlayer() {
        // The guard is repeated because this method is reached through the deferred lambda as
        // well.
        if (liveAction == null) {
            return;
        }
        liveAction.refresh();
        // With a zero layout resource id, visible positions at a 0.7 ratio are recomputed and
        // passed with fromScroll false, so updateVisiblePlayers rebuilds the players before onStop
        // is called.
        if (liveAction.getLayoutResId() == 0 && getParentFragment() instanceof HomeDPagerFragment) {
            onExposureUpdate(((HomeDPagerFragment) getParentFragment()).getVisibleItemPositions(layoutBinding.d, 0.7f), 0.7f, false);
        }
        liveAction.onStop();
        LogHelper.withTag("HomeLiveGroup").info("onvisibile mHomeLiveAction.resume()");
    }


    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Without liveAction nothing happens; on VISIBLE, the resume is scheduled only while the
        // parent's tab type is 2, and any other visibility calls onStart, the same call used when
        // no item is visible.
        if (liveAction != null) {
            if (visibility == View.VISIBLE) {
                if (((HomeDPagerFragment) getParentFragment()).getCurrentTabType() == 2) {
                    scheduleResume();
                }
            } else {
                if (liveAction != null) {
                    liveAction.onStart();
                }
            }
        }
    }

    @Override
    public void canGoBack() {
        // Only an empty list changes views here: c is shown and d and view a are hidden; a
        // non-empty list leaves the views as they are.
        if (EmptyUtil.isEmpty(liveItems)) {
            if (layoutBinding != null) {
                layoutBinding.c.getRoot().setVisibility(View.VISIBLE);
                layoutBinding.d.setVisibility(View.GONE);
                layoutBinding.a.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Shows view b, whose text safeViewCreated sets to the no-data string, and hides c and view a;
     * d keeps its current visibility.
     */
    public void showNoDataView() {
        if (layoutBinding == null) {
            return;
        }
        layoutBinding.c.getRoot().setVisibility(View.GONE);
        layoutBinding.b.getRoot().setVisibility(View.VISIBLE);
        layoutBinding.a.setVisibility(View.GONE);
    }

    @Override
    protected boolean hasMoreData(List<HomeRecommendLiveModel.HomeRecommendLiveItem> data) {
        // Always false with no footer, so the list never pages: all data arrives through
        // displayTabData.
        return false;
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    /**
     * Tab selection shows the recycler's empty state through the base class.
     */
    @Override
    public void onTabSelected() {
        showRecyclerEmpty();
    }

    /**
     * Header cell type, chosen for items whose cellType equals liveList.
     */
    public static class RecommendLiveHeadViewType implements ItemViewType<HomeRecommendLiveModel.HomeRecommendLiveItem> {

        @Override
        public int a() {
            return R.layout.home_d_tab_live_head_item;
        }

        @Override
        public boolean a(HomeRecommendLiveModel.HomeRecommendLiveItem item, int position) {
            // Together with RecommendLiveItemViewType this splits every non-null item by cellType;
            // a null item matches neither type.
            return item != null && TextUtils.equals(item.cellType, "liveList");
        }

        @Override
        public void a(ViewHolder holder, HomeRecommendLiveModel.HomeRecommendLiveItem item, int position) {
            if (holder == null || item == null) {
                return;
            }
            holder.a(item);
            HomeDTabLiveHeadItemBinding itemBinding = (HomeDTabLiveHeadItemBinding) holder.b();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Width is half of DisplayUtil.b() minus DisplayUtil.a(40.0F), less a further
            // DisplayUtil.a value for 5; height is width times 1.25625, cast down. Example: a
            // width of 400 gives a height of 502.
            layoutParams.width = (DisplayUtil.b() - DisplayUtil.a(40.0F)) / 2 - DisplayUtil.a(Common.getInstance().getAppContext(), 5.0F);
            layoutParams.height = (int) (layoutParams.width * 1.25625f);
            layoutParams.topMargin = DisplayUtil.a(15f);
            itemBinding.g.setLayoutParams(layoutParams);


            if (!TextUtils.isEmpty(item.coverUrl)) {
                // An empty coverUrl skips loading, so a recycled holder can keep the previous
                // cover in e.
                DraweeViewBindingAdapter.loadAnimatedImage(itemBinding.e, item.coverUrl, 0, position + "");
            }
            itemBinding.c.setText(item.enhanceInfo);
            itemBinding.a.setText(item.title);
            itemBinding.executePendingBindings();

        }

    }

    /**
     * Video cell type, chosen for every non-null item whose cellType is not liveList.
     */
    public static class RecommendLiveItemViewType implements ItemViewType<HomeRecommendLiveModel.HomeRecommendLiveItem> {

        @Override
        public int a() {
            return R.layout.home_d_tab_live_video_item;
        }

        @Override
        public boolean a(HomeRecommendLiveModel.HomeRecommendLiveItem item, int position) {
            if (item == null) {
                return false;
            }
            return !(TextUtils.equals(item.cellType, "liveList"));
        }

        @Override
        public void a(ViewHolder holder, HomeRecommendLiveModel.HomeRecommendLiveItem item, int position) {
            if (holder == null || item == null) {
                return;
            }
            holder.a(item);
            HomeDTabLiveVideoItemBinding itemBinding = (HomeDTabLiveVideoItemBinding) holder.b();
            ViewGroup.LayoutParams layoutParams = itemBinding.k.getLayoutParams();
            layoutParams.width = (DisplayUtil.b() - DisplayUtil.a(40.0F)) / 2;
            // Position 0 uses ratio 1.25625 and other positions 1.396875, plus DisplayUtil.a(15f).
            // Example: width 400 gives 502 or 558 before the added value, which staggers cell
            // heights.
            layoutParams.height = (int)(layoutParams.width * (position == 0 ? 1.25625f : 1.396875f)) + DisplayUtil.a(15f);

            itemBinding.l.setLayoutParams(layoutParams);

            // Odd positions show h and hide i, even ones the reverse, so the two columns alternate
            // these views.
            if (position % 2 == 1) {
                itemBinding.h.setVisibility(View.VISIBLE);
                itemBinding.i.setVisibility(View.GONE);
            } else {
                itemBinding.h.setVisibility(View.GONE);
                itemBinding.i.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(item.coverPageUrl)) {
                DraweeViewBindingAdapter.loadAnimatedImage(itemBinding.k, item.coverPageUrl, 0, position + "");
            }

            itemBinding.d.setVisibility(TextUtils.isEmpty(item.playText) ? View.GONE : View.VISIBLE);
            // Only play statuses 5, 3 and 2 set the tag and count views; any other status leaves
            // them as an earlier bind of this recycled holder set them.
            if (5 == item.playStatus) {
                itemBinding.a.setVisibility(View.GONE);
                itemBinding.d.setBackgroundResource(R.drawable.bg_tag_live_not_play_tab);
                itemBinding.g.setVisibility(View.GONE);
                // For status 5 the count in f and its companion j appear only when onlineUserCount
                // is non-empty.
                if (TextUtils.isEmpty(item.onlineUserCount)) {
                    itemBinding.j.setVisibility(View.GONE);
                    itemBinding.f.setVisibility(View.GONE);
                } else {
                    itemBinding.j.setVisibility(View.VISIBLE);
                    itemBinding.f.setVisibility(View.VISIBLE);
                    itemBinding.f.setText(item.onlineUserCount);
                }
            } else if (3 == item.playStatus) {
                itemBinding.a.setVisibility(View.VISIBLE);
                itemBinding.d.setBackgroundResource(R.drawable.bg_tag_homelive_show_playing);
                itemBinding.j.setVisibility(View.GONE);
                itemBinding.f.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.onlineUserCount)) {
                    itemBinding.f.setVisibility(View.GONE);
                } else {
                    itemBinding.g.setVisibility(View.VISIBLE);
                    itemBinding.g.setText(item.onlineUserCount);
                }
                // The playing tag image in a is loaded only in the status 3 branch, where a is
                // made visible.
                DraweeViewBindingAdapter.loadResourceImage(itemBinding.a, R.drawable.icon_live_playing_tag, true);
            } else if (2 == item.playStatus) {
                itemBinding.a.setVisibility(View.GONE);
                itemBinding.d.setBackgroundResource(R.drawable.bg_tag_live_not_play_tab);
                itemBinding.j.setVisibility(View.GONE);
                itemBinding.f.setVisibility(View.GONE);
                itemBinding.g.setVisibility(View.GONE);
            }
            itemBinding.e.setText(item.playText);
            itemBinding.c.setText(item.title);
            // Clears children left in b from an earlier use of this recycled holder, so a new item
            // never shows another item's views.
            if (itemBinding.b.getChildCount() > 0) {
                itemBinding.b.removeAllViews();
                LogHelper.withTag(logTag).info("convert remove all video views");
            }
            itemBinding.executePendingBindings();
        }

    }


    /**
     * Copies five fields; mPosition takes preloadIndex, which after displayTabData equals the
     * item's list index.
     */
    public static LiveWatchCarBean toLiveWatchCarBean(HomeRecommendLiveModel.HomeRecommendLiveItem liveVideoBean) {
        LiveWatchCarBean bean = new LiveWatchCarBean();
        bean.mGroupId = liveVideoBean.groupId;
        bean.mSceneId = liveVideoBean.sceneId;
        bean.mLiveVideoStatus = liveVideoBean.playStatus;
        bean.mPlayUrl = liveVideoBean.playUrl;
        bean.mPosition = liveVideoBean.preloadIndex;
        return bean;
    }

    /**
     * Set only in displayTabData; while null, every player-related method returns early.
     */
    IHomeLiveAction liveAction;
    /**
     * Positions from the last non-empty exposure report, kept to send each exposure track once per
     * appearance; null when nothing was visible.
     */
    List<Integer> visiblePositions = null;

    @Override
    public void onExposureUpdate(List<Integer> results, float showRatio, boolean fromScroll) {
        LogHelper.withTag("HomeLiveGroup").info("onVisibleResult()");
        // An empty report clears the remembered positions, so every item counts as newly seen on
        // the next report.
        if (EmptyUtil.isEmpty(results)) { //播放条件不满足
            visiblePositions = null;
            if (liveAction != null) {
                LogHelper.withTag("HomeLiveGroup").info("nothing to show ,and stop all");
                liveAction.onStart();
            }
            return;
        }
        // The full list is copied before removeAll edits the caller's results list, so the saved
        // positions include items still on screen.
        ArrayList<Integer> visibles = new ArrayList<>(results);
        if (!fromScroll) {
            updateVisiblePlayers(results);
        }
        // Example: remembered [1,2] and results [2,3] send a track only for 3 and then remember
        // [2,3].
        if (!EmptyUtil.isEmpty(visiblePositions)) {
            // 移除相同
            results.removeAll(visiblePositions);
        }

        // 埋点，数据已过滤相同
        for (int i = 0; i < results.size(); i++) {
            int position = results.get(i);
            // Positions outside liveItems, e.g. from a stale report after the list changed, are
            // skipped.
            if (EmptyUtil.isEmpty(liveItems) || position >= liveItems.size()) {
                continue;
            }
            HomeRecommendLiveModel.HomeRecommendLiveItem model = liveItems.get(position);
            new CommonBeseenTrack(PageType.INDEX, HomePageFragment.class).a("groupId", model.groupId).a("sceneId", model.sceneId)
                    .a("cityid", "" + model.cityId).a("position", "" + model.preloadIndex)
                    .a("state", "" + model.playStatus).f("901577071195").d();
        }

        visiblePositions = visibles;
    }

    /**
     * The parameter hides the field of the same name; only the passed list is read here.
     */
    private void updateVisiblePlayers(List<Integer> visiblePositions) { //非滑动操作，手动更新播放列表
        if (EmptyUtil.isEmpty(visiblePositions) || layoutBinding == null) {
            return;
        }
        if (liveAction == null) {
            return;
        }
        if (EmptyUtil.isEmpty(liveItems)) {
            return;
        }

        // shouldPause stays true when the live tag is empty or no visible item other than position
        // 0 has a sceneId equal to it. Example: tag s7 with visible [0,3,4] and item 3 having
        // sceneId s7 keeps playback.
        String playingTag = liveAction.getLiveTag();
        boolean shouldPause = true;
        if (!TextUtils.isEmpty(playingTag)) {
            for (int i = 0; i < visiblePositions.size(); i++) {
                if (visiblePositions.get(i) <= 0 || visiblePositions.get(i) >= liveItems.size()) {
                    continue;
                }
                int idx = visiblePositions.get(i);
                if (TextUtils.equals(liveItems.get(idx).sceneId, playingTag)) {
                    LogHelper.withTag("HomeLiveGroup").info("this visible one is playing:" + idx);
                    shouldPause = false;
                    break;
                }
            }
        }
        if (shouldPause) {
            LogHelper.withTag("HomeLiveGroup").info("no visible one and call pause");
            liveAction.onStart();
        }

        // All three arrays match the visible list's length and index; position 0 and out-of-range
        // positions leave null in every array at that index.
        LiveWatchCarBean[] infoArr = new LiveWatchCarBean[visiblePositions.size()];
        FrameLayout[] containers = new FrameLayout[visiblePositions.size()];
        SimpleDraweeView[] imageViews = new SimpleDraweeView[visiblePositions.size()];
        for (int i = 0; i < visiblePositions.size(); i++) {

            int position = visiblePositions.get(i);
            if (position == 0 || position >= liveItems.size()) {
                continue;
            }

            HomeRecommendLiveModel.HomeRecommendLiveItem model = liveItems.get(position);
            // findViewByPosition returns a view only for laid-out positions, so the visible
            // positions must match what the layout manager currently shows.
            View itemView = ((StaggeredGridLayoutManager) layoutBinding.d.getLayoutManager()).findViewByPosition(position);
            infoArr[i] = toLiveWatchCarBean(model);
            containers[i] = (FrameLayout) itemView.findViewById(R.id.frame_video_view);
            imageViews[i] = (SimpleDraweeView) itemView.findViewById(R.id.videoSdv);
            LogHelper.withTag("HomeLiveGroup").info("onVisibleResult add :" + position);
        }
        // The pause decision goes into setup together with the new set, and onStop is called right
        // after setup.
        liveAction.setup(getCurrentActivity(), shouldPause, infoArr, containers, imageViews);
        liveAction.onStop();
    }


    public boolean isLivePreloadEnabled() {
        // The boolean is turned into 1 or 0 and compared back to 1, so the result is the A/B
        // service's answer for 852; the value is logged on each call.
        String status = Common.getInstance().getService(AbTestService.class).isManualAbTestOn("852") ? "1" : "0";
        LogHelper.withTag("TECH_AB_TEST_PRINT").info("isHomeLivePreLoadOpen :" + status);
        return TextUtils.equals("1", status);
    }
}
