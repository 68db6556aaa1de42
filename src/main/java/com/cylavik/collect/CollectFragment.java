/*
 * Runs the favorites tab page. It inflates a data-bound layout, fills a header-and-footer-wrapped
 * multi-type list from CollectViewModel results, and reacts to EventBus events posted by other
 * pages and by itself. A load starts in reloadData, which resets paging and requests favorites
 * page by page. When the first page arrives and the recommend switch is on, a recommendation
 * request follows, and the favorites are rendered only after it returns, through
 * showCachedContent. items holds every shown row, collectList only favorites, choiceList the
 * selectable cars, and editableFlag decides whether the adapter shows items or choiceList.
 */
package com.cylavik.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.cloudconfig.util.SharePreferenceManager;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.awesome.swipe.recyclerview.OnItemMenuClickListener;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenu;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuBridge;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuCreator;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuItem;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.MainLaunchStepManager;
import com.torsavex.cylavik.bls.common.ab.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.BatchCollectionEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.CylavikRecommendSwitchEvent;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ModelWithSth;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.utils.TimeUtil;
import com.torsavex.cylavik.bls.common.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.collect.databinding.CollectBottomCouponLayoutBinding;
import com.cylavik.collect.databinding.CollectBottomOptionLayoutBinding;
import com.cylavik.collect.databinding.CollectTitleLayoutBinding;
import com.cylavik.collect.databinding.FragmentCollectBinding;
import com.cylavik.collect.dialog.CollectCouponDialog;
import com.cylavik.collect.dialog.IntentDialog;
import com.cylavik.collect.event.ClearCollectionInvalidCarEvent;
import com.cylavik.collect.event.CouponOptionEvent;
import com.cylavik.collect.model.CollectCarItemModel;
import com.cylavik.collect.model.CollectFloatBtnModel;
import com.cylavik.collect.model.CollectPageModel;
import com.cylavik.collect.model.CollectShareModel;
import com.cylavik.collect.model.FavFilterInfoModel;
import com.cylavik.collect.model.FavoriteRecommendInfoModel;
import com.cylavik.collect.model.FavoriteRecommendItemModel;
import com.cylavik.collect.model.UserCouponModel;
import com.cylavik.collect.utils.CollectTrackingUtils;
import com.cylavik.collect.view.CollectHeaderView;
import com.cylavik.collect.viewtype.CollectCarViewType;
import com.cylavik.collect.viewtype.CollectEmptyViewType;
import com.cylavik.collect.viewtype.InvalidCarTitleViewType;
import com.cylavik.collect.viewtype.RecommendCarViewType;
import com.cylavik.collect.viewtype.RecommendTitleViewType;
import com.cylavik.framework.core.preference.SPKey;
import com.cylavik.framework.core.service.TabInfoService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener bound into the layout, as a main tab page, as the per-car row
 * listener (selection changes and header count) and as the listener for the clear button on the
 * invalid-car title row.
 */
public class CollectFragment extends BaseUiFragment implements View.OnClickListener, TabFragmentInterface,
        CollectCarViewType.CollectItemListener, InvalidCarTitleViewType.InvalidCarDeleteClickListener {

    // 错误码定义
    private static final int ERROR_LOGOUT = -2005;
    /**
     * Argument key read in initData. When true, the back icon is hidden, the filter request source
     * becomes favorite_tab instead of favorite_nav, and a logout error code no longer triggers
     * login.
     */
    private static final String KEY_HIDE_BACK = "hideBack";

    // 点击事件标识
    private static final String CLICK_COMPARE = "对比";
    /**
     * The cancel action is the only one that clears selectedList, and it is never tracked as a
     * choice-mode show or an option click.
     */
    private static final String CLICK_CANCEL = "取消";
    private static final String CLICK_DELETE = "删除";
    private static final String CLICK_SHARE = "分享";

    // 视图绑定
    private FragmentCollectBinding binding;
    /**
     * Bound to the included bottom bar. Its choiceIcon selected state is the select-all indicator
     * that onSelectionChanged, toggleSelectAll and refreshEditMode keep in step with choiceList.
     */
    private CollectBottomOptionLayoutBinding optionBinding;
    private CollectTitleLayoutBinding titleBinding;

    // 数据适配
    private MultiTypeAdapter<CollectCarItemModel> adapter;
    /**
     * Owns the header and footer views around adapter. getHeaderSize is the offset used everywhere
     * an adapter position is turned into an items index.
     */
    private HeaderAndFooterAdapter headerFooterAdapter;
    /**
     * Added as the list header in normal mode and removed in choice mode by setHeaderVisible. Its
     * ad and service models come from the latest favorites page.
     */
    private CollectHeaderView headerView;
    /**
     * Attached only when nothing more can load and choice mode is off; see updateFooter.
     */
    private FooterViewApril footerView;
    private CollectViewModel viewModel;
    /**
     * Created in initData with the looper of the thread running onCreateImpl. It posts
     * delayedFilterTask after the configured stay time, and onVisibilityImpl removes that task on
     * hide.
     */
    private Handler handler;

    // 收藏页数据
    private CollectPageModel pageModel;
    /**
     * Taken from pageModel by updateFloatButton. While it is null, shareSelected returns without
     * any message.
     */
    private CollectShareModel shareModel;
    /**
     * Set by the coupon observer and cleared on its failure branch and on logout. onCouponClicked
     * does nothing while it is null.
     */
    private UserCouponModel couponModel;
    /**
     * Read from the p_mti argument, returned as the pre-MTI, and attached to several click and
     * show tracks.
     */
    private String pageMti;
    /**
     * Set by switchAction to the chosen action label; onOptionClick and trackAction read it to
     * decide what the option button does and what to track.
     */
    private String currentAction;
    private boolean hideBack;
    /**
     * pageLoaded and errorCode record how the last favorites request ended, so showCachedContent
     * can replay either the success or the failure after the recommend request completes.
     */
    private boolean pageLoaded;
    private int errorCode;
    /**
     * Server total shown in the title. It is lowered locally after single and batch deletes and
     * reset to 0 by resetPageNum, so a reload always restarts it from the response.
     */
    private int totalCount;
    // 请求推荐列表的来源：1 收藏首页加载，2 推荐开关变化，3 推荐加载更多
    private int loadType;
    /**
     * Taken from the response as hasNextPage == 1. It starts true, so after a delete empties the
     * held list the page reloads rather than showing the empty state until a response says
     * otherwise.
     */
    private boolean hasNextPage = true;
    /**
     * True for a reload, false after a load-more. At the end of a favorites result it chooses
     * refreshLayout.g or refreshLayout.h, and on refresh it also triggers visibility tracking and
     * a scroll to the top.
     */
    private boolean isRefresh = true;
    // True while this page itself is posting the logout event after a logout error.
    private boolean postingOwnLogout;
    /**
     * Time the page last became visible. On hide, its difference from now decides whether a
     * pending filter task is removed.
     */
    private long lastShownTime;

    /**
     * Choice-mode flag shared with the layout binding and CollectCarViewType. Its change callback
     * turns swipe menus off and on. While it is set, most list updates change items only and leave
     * the adapter on choiceList.
     */
    private final ObservableBoolean editableFlag = new ObservableBoolean(false);
    /**
     * Car whose single delete is in flight. It is set on dialog confirm, and every delete result
     * branch clears it except status 1, which keeps waiting.
     */
    private CollectCarItemModel pendingDeleteModel;
    // 列表展示的全部条目
    private final List<CollectCarItemModel> items = new ArrayList<>();
    // 已收藏的车源
    private final List<CollectCarItemModel> collectList = new ArrayList<>();
    // 编辑模式下可选择的车源
    private final List<CollectCarItemModel> choiceList = new ArrayList<>();
    // 编辑模式下已选中的车源
    private final List<CollectCarItemModel> selectedList = new ArrayList<>();
    /**
     * Raw recommendation entries accumulated across recommend pages. The view model converts the
     * whole list into rows each time it is rendered.
     */
    private final List<FavoriteRecommendItemModel> recommendList = new ArrayList<>();
    /**
     * The rows currently appended to items for recommendations. They are kept so they can be
     * removed from items before a fresh conversion is added.
     */
    private final List<CollectCarItemModel> recommendItems = new ArrayList<>();
    /**
     * Favorites page number sent by requestPage. It starts at 1, onLoadMore increments it, and
     * resetPageNum puts it back to 1.
     */
    private int pageNum = 1;
    /**
     * Title of the recommendation section from the last recommend response, copied into each title
     * row created by addRecommendTitle.
     */
    private String recommendTitle;
    /**
     * Makes sure onPageLoaded inserts the invalid-car title row at most once per reload, even when
     * invalid cars span several pages. resetPageNum clears it.
     */
    private boolean invalidTitleAdded;

    /**
     * Recommend paging: loadWithMode requests currentPage, and more recommend pages exist while
     * currentPage < totalPages. After a reset, totalPages 0 means none until a response sets it.
     */
    private int currentPage = 1;
    private int totalPages = 0;
    // 加载更多的模式：1 收藏分页，2 推荐分页
    private int loadMoreMode = 1;
    /**
     * At most one filter dialog is kept. A new result dismisses a showing one before replacing it,
     * and hiding the page dismisses it.
     */
    private IntentDialog filterDialog;
    /**
     * Replaced on each coupon click that opens the coupon list; a showing instance is dismissed
     * first.
     */
    private CollectCouponDialog couponDialog;

    /**
     * Posted by scheduleFilterDialog. When it runs it does nothing while the coupon bar is visible
     * or the view model is missing, and otherwise requests filter info for a logged-in user. The
     * dialog itself appears later through observeFilterInfo.
     */
    private final Runnable delayedFilterTask = new Runnable() {
        @Override
        public void run() {
            if (binding != null && binding.couponLayout.getRoot().getVisibility() == View.VISIBLE) {
                return;
            }
            if (viewModel == null) {
                return;
            }
            Common.getInstance();
            // The source string tells the request whether the page runs as a tab (hideBack) or as
            // a pushed page.
            if (Common.getService(UserService.class).getUserInfo().isLogin()) {
                String source = hideBack ? "favorite_tab" : "favorite_nav";
                viewModel.loadFavoriteFilter(source);
            }
        }
    };

    /**
     * Registration here is paired with the unregister in onDestroyImpl. initData then fetches the
     * view model and registers every result observer, before any view exists.
     */
    @Override
    public void onCreateImpl(Bundle bundle) {
        super.onCreateImpl(bundle);
        EventBusService.getInstance().register(this);
        initData();
    }

    /**
     * initViews runs only after binding is assigned, because every setup step reads it.
     */
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Visible: tracks rows, drops recommendation rows if the switch was turned off, restarts the
     * filter timer, requests the coupon, refreshes tab info and restarts header auto-scroll.
     * Hidden: stops auto-scroll, possibly cancels the filter task, dismisses the filter dialog and
     * closes swipe menus.
     */
    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        LogHelper.debug("main tab %s visibility %d", getTabName(), visibility);
        if (visibility == View.VISIBLE) {
            MainLaunchStepManager.getInstance().onPageShow("collect");
            trackVisibleItems();
            if (editableFlag != null && !editableFlag.get()) {
                CollectTrackingUtils.trackNormalModeShow();
            }
            // Catches the recommend switch being turned off while this page was away; the
            // recommendation rows and recommend paging are dropped before the page is shown again.
            if (!SPKey.isRecommendOpen()) {
                removeRecommendItems();
                resetRecommendPaging();
            }
            lastShownTime = System.currentTimeMillis();
            scheduleFilterDialog();
            requestUserStatus();
            Common.getInstance();
            // The tab info update takes seconds, so for example 1700000123456 ms is passed as
            // 1700000123.
            Common.getService(TabInfoService.class).updateTabInfo(System.currentTimeMillis() / 1000L);
            Common.getInstance();
            Common.getService(TabInfoService.class).refreshTabInfo();
            setHeaderCanScroll(true);
        } else {
            setHeaderCanScroll(false);
            // The pending task is removed only when the page was shown for less than the stay
            // time. With stayTime 5000, leaving after 3000 ms removes it, while after 6000 ms it
            // has already run. A stay time of 0 or less removes nothing.
            long stayDuration = System.currentTimeMillis() - lastShownTime;
            int stayTime = GlobleConfigService.getInstance().getFavoriteStayTime();
            if (stayTime > 0 && stayDuration < stayTime && handler != null) {
                handler.removeCallbacks(delayedFilterTask);
            }
            if (filterDialog != null && filterDialog.isShowing()) {
                filterDialog.dismiss();
            }
            if (binding != null) {
                binding.recyclerView.smoothCloseMenu();
            }
        }
    }

    @Override
    protected Animation getEnterAnimation() {
        return null;
    }

    @Override
    protected Animation getExitAnimation() {
        return null;
    }

    @Override
    public String getTabKey() {
        return "favorites";
    }

    @Override
    public String getTabName() {
        return "收藏";
    }

    @Override
    public String getPageKey() {
        return "new_collect_1";
    }

    /**
     * The page MTI is built from the page key alone, with empty remaining parts.
     */
    @Override
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.buildMti(getPageKey(), "", "", "");
    }

    @Override
    public String getPageType() {
        return PageType.NEW_FAVORITES.getPageType();
    }

    @Override
    public String getPreMti() {
        return pageMti;
    }

    @Override
    public int getTabIconRes() {
        return R.drawable.tab_favorites_bg;
    }

    @Override
    public boolean isTabPage() {
        return true;
    }

    /**
     * Called by the car rows when a selection changes and after every edit refresh. The select-all
     * icon is set only when every selectable car is selected: 3 of 3 sets it, while 2 of 3 or none
     * clears it. getSelectedModels also rewrites selectedList as a side effect.
     */
    @Override
    public void onSelectionChanged() {
        List<CollectCarItemModel> selectedModels = getSelectedModels();
        if (EmptyUtil.isEmpty(selectedModels)) {
            optionBinding.choiceIcon.setSelected(false);
        } else if (selectedModels.size() == choiceList.size()) {
            optionBinding.choiceIcon.setSelected(true);
        } else {
            optionBinding.choiceIcon.setSelected(false);
        }
    }

    /**
     * Lets the row view types convert adapter positions into data positions. It returns 0 before
     * the wrapper adapter exists.
     */
    @Override
    public int getHeaderCount() {
        if (headerFooterAdapter == null) {
            return 0;
        }
        return headerFooterAdapter.getHeaderSize();
    }

    /**
     * Returns whether choice mode was active, so a back press is consumed only when it actually
     * leaves choice mode.
     */
    private boolean exitChoiceMode() {
        if (editableFlag.get()) {
            switchAction(CLICK_CANCEL, false);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return exitChoiceMode();
    }

    /**
     * The clicked position is ignored. Every row with a non-zero status and a clueId (the invalid
     * cars) is gathered into one BatchCollectionEvent, whose handler on this page reloads only
     * while the page is hidden.
     */
    @Override
    public void onInvalidCarDelete(int position) {
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        List<String> invalidClueIds = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CollectCarItemModel model = items.get(i);
            if (model != null && model.status != 0 && !TextUtils.isEmpty(model.clueId)) {
                invalidClueIds.add(model.clueId);
            }
        }
        if (!EmptyUtil.isEmpty(invalidClueIds)) {
            BatchCollectionEvent event = new BatchCollectionEvent(invalidClueIds, true);
            EventBusService.getInstance().post(event);
        }
        // The list itself is updated when the clear result reaches the clear-invalid observer in
        // observeBatchActions.
        viewModel.clearSimilarCars();

        // 埋点
        new CommonClickTrack(PageType.NEW_FAVORITES, CollectFragment.class)
                .setPreMti(pageMti).setMti(MtiTrackCarExchangeConfig.MTI_CLEAR_INVALID).setEventId("901577075525")
                .asyncCommit();
    }

    /**
     * A change from another page reloads from page one, but only while this page is not visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        if (getFragmentVisibility() != View.VISIBLE) {
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UserKickoutEvent event) {
    }

    /**
     * Returns early while visible, like the BatchCollectionEvent handler below, so only events
     * arriving while the page is hidden trigger a reload. This page posts this event itself after
     * clearing invalid cars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClearCollectionInvalidCarEvent event) {
        if (event == null || getFragmentVisibility() == View.VISIBLE) {
            return;
        }
        reloadData();
    }

    /**
     * This page also posts this event after batch deletes and invalid-car clears; those posts
     * reload the page only if it is hidden at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        if (event == null || getFragmentVisibility() == View.VISIBLE) {
            return;
        }
        reloadData();
    }

    /**
     * Any login shows the loading state, marks the page as logged in through showNoNet, reloads
     * from page one and refreshes tab info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event != null) {
            showLoadingState(1);
            if (binding != null) {
                binding.setShowNoNet(true);
            }
            reloadData();
            Common.getInstance();
            Common.getService(TabInfoService.class).refreshTabInfo();
        }
    }

    /**
     * All logout handling, including whether to reload, is in onLogout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        onLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikRecommendSwitchEvent event) {
        onRecommendSwitchChanged();
    }

    /**
     * onViewClick calls onCouponClosed directly and then posts this event, so one close can run it
     * twice; the second run rewrites the same preference key and flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CouponOptionEvent event) {
        onCouponClosed();
    }

    /**
     * Unregisters from EventBus and releases the login guide view. Observers registered with this
     * fragment as owner are not removed here.
     */
    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
        if (binding != null && binding.loginGuideView != null) {
            binding.loginGuideView.release();
        }
    }

    /**
     * Runs from onCreateImpl. Arguments may be absent, in which case pageMti stays null and
     * hideBack stays false.
     */
    private void initData() {
        viewModel = getViewModelProvider().get(CollectViewModel.class);
        handler = new Handler();

        Bundle bundle = getArguments();
        if (bundle != null) {
            pageMti = bundle.getString("p_mti");
            hideBack = bundle.getBoolean(KEY_HIDE_BACK);
        }
        initObservers();
    }

    private void initObservers() {
        observeCollectPage();
        observeDelete();
        observeBatchActions();
        observeFilterInfo();
        observeCoupon();
    }

    /**
     * Order matters: setupAdapter must run before setupRecyclerView, which wraps adapter in
     * headerFooterAdapter and creates the header view. The first load runs at once if the launch
     * flow has finished; otherwise it is queued with MainLaunchStepManager under the key collect.
     */
    private void initViews() {
        if (binding == null) {
            return;
        }
        binding.setClickListener(this);
        binding.setObservableFlag(editableFlag);
        Common.getInstance();
        binding.setShowNoNet(Common.getService(UserService.class).getUserInfo().isLogin());
        setupCouponLayout();
        setupOptionBar();
        setupTitleBar();
        setupAdapter();
        setupRecyclerView();
        setupRefreshLayout();
        binding.loginGuideView.attachRecyclerView(binding.recyclerView);

        // The render task shows the loading state and then loads page one; it runs either now or
        // when the launch step manager releases it.
        MainLaunchStepManager.PageRenderTask renderTask = new MainLaunchStepManager.PageRenderTask() {
            @Override
            public void onRender() {
                showLoadingState(1);
                reloadData();
            }
        };
        Common.getInstance();
        if (Common.getService(GrowthService.class).isLaunchCompleted()) {
            renderTask.onRender();
            Common.getInstance();
            Common.getService(TabInfoService.class).refreshTabInfo();
        } else {
            MainLaunchStepManager.getInstance().addPageRenderTask("collect", renderTask);
        }
    }

    /**
     * Binds the included coupon bar only to set its click handler. The bar's content comes from
     * binding.setCoupon in observeCoupon.
     */
    private void setupCouponLayout() {
        if (binding == null) {
            return;
        }
        CollectBottomCouponLayoutBinding couponBinding = DataBindingUtil.bind(binding.couponLayout.getRoot());
        couponBinding.couponRoot.setOnClickListener(v -> onCouponClicked(v));
    }

    /**
     * Does nothing without couponModel. A non-empty btnUrl takes precedence and is opened with the
     * check MTI; otherwise a non-empty couponList opens CollectCouponDialog. The popup show is
     * tracked even if the page turns out not to be visible.
     */
    private void onCouponClicked(View view) {
        if (couponModel != null && binding != null) {
            String couponMti = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "float_layer", "check", "");
            new CommonClickTrack(PageType.NEW_FAVORITES, CollectFragment.class).setMti(couponMti).asyncCommit();

            if (!TextUtils.isEmpty(couponModel.btnUrl)) {
                Common.getInstance();
                Common.getService(OpenAPIService.class)
                        .openUrlWithMti(getSafeActivity(), couponModel.btnUrl, "", "", couponMti);
            } else if (!EmptyUtil.isEmpty(couponModel.couponList)) {
                String popupMti = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "coupon_popup", "", "");
                new CommonShowTrack(PageType.NEW_FAVORITES, CollectFragment.class).setMti(popupMti).asyncCommit();
                // A showing dialog is dismissed before the visibility check, so a click while
                // hidden still closes the old dialog but opens no new one.
                if (couponDialog != null && couponDialog.isShowing()) {
                    couponDialog.dismiss();
                }
                if (getFragmentVisibility() != View.VISIBLE) {
                    return;
                }
                couponDialog = new CollectCouponDialog(getSafeActivity(), couponModel);
                couponDialog.show();
            }
        }
    }

    /**
     * The callback keeps swipe menus disabled while editableFlag is set and closes any open menu
     * at the moment choice mode is entered.
     */
    private void setupOptionBar() {
        if (binding == null) {
            return;
        }
        optionBinding = DataBindingUtil.bind(binding.bottomOptionLayout.getRoot());
        if (optionBinding == null) {
            return;
        }
        editableFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (editableFlag.get()) {
                    binding.recyclerView.setSwipeItemMenuEnabled(false);
                    binding.recyclerView.smoothCloseMenu();
                } else {
                    binding.recyclerView.setSwipeItemMenuEnabled(true);
                }
            }
        });
    }

    /**
     * updateTitle(0) shows the bare title until the first result arrives, and the back icon
     * follows hideBack.
     */
    private void setupTitleBar() {
        if (binding == null) {
            return;
        }
        titleBinding = DataBindingUtil.bind(binding.titleLayout.getRoot());
        if (titleBinding == null) {
            return;
        }
        updateTitle(0);
        titleBinding.setHideBackIcon(hideBack);

        // Extra bottom padding under the coupon bar is added only when the back icon is shown and
        // isXiaomiNavBarForced holds for the device.
        if (!hideBack && isXiaomiNavBarForced(getSafeActivity())) {
            binding.couponLayout.couponRoot.setPadding(0, 0, 0, ScreenUtil.dp2px(10.0F));
        }
    }

    /**
     * Registers the five row types. The view types receive editableFlag and this fragment, so rows
     * read choice mode and report selection changes back.
     */
    private void setupAdapter() {
        adapter = new MultiTypeAdapter<>(getSafeActivity());
        adapter.addItemViewType(new CollectCarViewType(getSafeActivity(), this, editableFlag, this));
        adapter.addItemViewType(new InvalidCarTitleViewType(this, true));
        // A recommendation tap opens model.url with an MTI built from the recommendation's
        // position, then tracks the click.
        adapter.addItemViewType(new RecommendCarViewType(new RecommendCarViewType.RecommendCarClickListener() {
            @Override
            public void onCarClick(FavoriteRecommendItemModel model) {
                if (model == null) {
                    return;
                }
                String carMti = MtiTrackCarExchangeConfig.buildMti(getPageKey(),
                        "car", "recommend", String.valueOf(model.position));
                Common.getInstance();
                Common.getService(OpenAPIService.class).openUrlWithMti(getSafeActivity(), model.url, "", "", carMti);
                CollectTrackingUtils.trackRecommendCar(StatisticTrack.StatisticTrackType.CLICK, model);
            }
        }));
        adapter.addItemViewType(new RecommendTitleViewType());
        adapter.addItemViewType(new CollectEmptyViewType());
    }

    /**
     * Sets up a vertical list with right-side swipe menus, menu click handling, visibility
     * tracking on scroll stop, and the wrapper adapter with the header view.
     */
    private void setupRecyclerView() {
        if (binding == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getSafeActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Turning off change animations makes notifyItemRangeChanged in toggleSelectAll redraw
        // rows in place without a cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // Only the right menu is filled; the left menu always stays empty.
        binding.recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                createSwipeMenu(rightMenu, position);
            }
        });

        // Swipe-menu exposure is tracked through trackSwipeMenuShow.
        binding.recyclerView.setSwipeMenuShow((position, direction) -> trackSwipeMenuShow(position, direction));

        // Menu index 0 is share and 1 is delete, matching the order in which createSwipeMenu adds
        // them. adapterPosition still includes headers and is converted in shareItem and
        // showDeleteDialog.
        binding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
                if (bridge == null) {
                    return;
                }
                bridge.closeMenu();
                int menuPosition = bridge.getPosition();
                if (menuPosition == 0) {
                    shareItem(adapterPosition);
                } else if (menuPosition == 1) {
                    showDeleteDialog(adapterPosition);
                }
            }
        });

        // Exposure is tracked only when scrolling settles, not on every scroll step.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Only the header is attached here; updateFooter attaches the footer later, once nothing
        // more can load.
        headerFooterAdapter = new HeaderAndFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerFooterAdapter);

        headerView = new CollectHeaderView(getSafeActivity());
        footerView = new FooterViewApril(getSafeActivity());
        headerFooterAdapter.addHeaderView(headerView);
    }

    /**
     * Only direction 1 is tracked. position counts headers, so with one header position 3 maps to
     * items index 2; indexes at or past items.size() are skipped.
     */
    private void trackSwipeMenuShow(int position, int direction) {
        if (direction != 1 || headerFooterAdapter == null || EmptyUtil.isEmpty(items)) {
            return;
        }
        int headerCount = headerFooterAdapter.getHeaderSize();
        int dataPosition = position - headerCount;
        if (items.size() <= dataPosition) {
            return;
        }
        CollectCarItemModel model = items.get(dataPosition);
        CollectTrackingUtils.trackSwipeMenuShown(dataPosition, model);
    }

    /**
     * The casts give each lambda its listener type, which a lambda needs as a target when passed
     * to refreshLayout.a.
     */
    private void setupRefreshLayout() {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.a((OnRefreshListener) refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.a((OnLoadMoreListener) refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Header auto-scroll pauses during the pull-to-refresh; onPageLoaded turns it back on.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        setHeaderCanScroll(false);
        reloadData();
    }

    /**
     * In choice mode it only calls refreshLayout.h. Favorites pages come first (mode 1, while
     * hasNextPage); after appendRecommendCars switches to mode 2, recommend pages are loaded until
     * currentPage reaches totalPages. If neither branch applies, nothing is requested.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (editableFlag.get()) {
            binding.refreshLayout.h();
            return;
        }

        // For example, pageNum 2 with hasNextPage true requests page 3 as a load-more, so the
        // result is appended instead of replacing the list.
        if (loadMoreMode == 1 && hasNextPage) {
            isRefresh = false;
            pageNum++;
            requestPage();
        } else if (loadMoreMode == 2 && currentPage < totalPages) {
            isRefresh = false;
            currentPage++;
            loadWithMode(3);
        }
    }

    /**
     * Builds the share and delete items for one row. Headers, footers, out-of-range positions and
     * rows whose model has no clueId get no menu.
     */
    private void createSwipeMenu(SwipeMenu rightMenu, int position) {
        if (headerFooterAdapter == null) {
            return;
        }
        int headerCount = headerFooterAdapter.getHeaderSize();
        // Header and footer positions are excluded before the header offset is subtracted, so
        // dataPosition only refers to real rows.
        if (headerFooterAdapter.isHeaderPosition(position) || headerFooterAdapter.isFooterPosition(position)) {
            return;
        }
        int dataPosition = position - headerCount;
        if (EmptyUtil.isEmpty(items) || items.size() <= dataPosition || dataPosition < 0) {
            return;
        }
        CollectCarItemModel model = items.get(dataPosition);
        // Title rows, the empty row and any other row without a clueId get no swipe menu.
        if (model == null || TextUtils.isEmpty(model.clueId)) {
            return;
        }

        SwipeMenuItem shareItem = new SwipeMenuItem(getSafeActivity());
        shareItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shareItem.setWidth(ScreenUtil.dp2px(60.0F));
        shareItem.setPaddingLeft(ScreenUtil.dp2px(10.0F));
        shareItem.setPaddingRight(ScreenUtil.dp2px(10.0F));
        shareItem.setTextColor(getSafeResources().getColor(R.color.white));
        shareItem.setBackgroundColor(getSafeResources().getColor(R.color.rgb_f6b339));
        shareItem.setText("分享");
        rightMenu.addMenuItem(shareItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(getSafeActivity());
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.setWidth(ScreenUtil.dp2px(60.0F));
        deleteItem.setPaddingLeft(ScreenUtil.dp2px(10.0F));
        deleteItem.setPaddingRight(ScreenUtil.dp2px(10.0F));
        deleteItem.setTextColor(getSafeResources().getColor(R.color.white));
        deleteItem.setBackgroundColor(getSafeResources().getColor(R.color.common_red));
        deleteItem.setText("删除");
        rightMenu.addMenuItem(deleteItem);
    }

    /**
     * Converts the adapter position into an items index and asks for confirmation. On confirm, the
     * captured model is stored in pendingDeleteModel and the loading view stays up until the
     * delete observer hides it.
     */
    private void showDeleteDialog(int adapterPosition) {
        if (headerFooterAdapter == null) {
            return;
        }
        int headerCount = headerFooterAdapter.getHeaderSize();
        int dataPosition = adapterPosition - headerCount;
        if (EmptyUtil.isEmpty(items) || items.size() <= dataPosition || dataPosition < 0) {
            return;
        }
        CollectCarItemModel model = items.get(dataPosition);
        if (model == null) {
            return;
        }
        CollectTrackingUtils.trackSwipeDeleteClick(dataPosition, model);
        CollectTrackingUtils.trackDeleteDialogShow();
        SimpleDialog dialog = new SimpleDialog.Builder(getSafeActivity())
                .setDialogType(2)
                .setMessage("确认要删除该车源吗？")
                .setPositiveButton("确认", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        // The model is stored, not the position, so the delete result removes the
                        // right row even if the list changed while the request ran.
                        pendingDeleteModel = model;
                        getLoadingHelper().showLoading();
                        viewModel.deleteCar(pendingDeleteModel.clueId);
                        CollectTrackingUtils.trackDeleteConfirm(model.clueId);
                    }
                })
                .setNegativeButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Shares a single car by passing its clueId as the id list; shareSelected applies the share
     * config and the count limit.
     */
    private void shareItem(int adapterPosition) {
        if (headerFooterAdapter == null) {
            return;
        }
        int headerCount = headerFooterAdapter.getHeaderSize();
        int dataPosition = adapterPosition - headerCount;
        if (EmptyUtil.isEmpty(items) || items.size() <= dataPosition || dataPosition < 0) {
            return;
        }
        CollectCarItemModel model = items.get(dataPosition);
        if (model == null) {
            return;
        }
        CollectTrackingUtils.trackSwipeShareClick(dataPosition, model);

        // A one-element list makes shareSelected use this car's title as the share content.
        List<CollectCarItemModel> list = new ArrayList<>();
        list.add(model);
        shareSelected(model.clueId, list);
    }

    /**
     * For page 1 with recommendations on, both success and failure only record the outcome and
     * start the recommend request with loadType 1; rendering waits for the recommend observer,
     * which replays the outcome through showCachedContent. Other pages, or the switch off, render
     * at once.
     */
    private void observeCollectPage() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeCollectListResult(this, new BaseObserver<Resource<Model<CollectPageModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<CollectPageModel>> resource) {
                switch (resource.status) {
                    case -1:
                        pageLoaded = false;
                        errorCode = resource.code;
                        // For example, pageNum 2 fails: clearLists clears nothing because it only
                        // acts on page 1, and onLoadError shows the error with paging reset.
                        if (pageNum == 1 && SPKey.isRecommendOpen()) {
                            loadWithMode(1);
                        } else {
                            clearLists();
                            onLoadError(errorCode);
                        }
                        break;
                    case 2:
                        pageLoaded = true;
                        pageModel = resource.data.data;
                        updateFloatButton();
                        if (pageNum == 1 && SPKey.isRecommendOpen()) {
                            loadWithMode(1);
                        } else {
                            clearLists();
                            onPageLoaded(pageModel);
                        }
                        break;
                }
            }
        });

        // A recommend failure still renders the favorites through showCachedContent, so favorites
        // do not depend on a successful recommend request.
        viewModel.observeRecommendResult(this, new BaseObserver<Resource<Model<FavoriteRecommendInfoModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<FavoriteRecommendInfoModel>> resource) {
                switch (resource.status) {
                    // refreshLayout.h is called before clearing, in both branches.
                    case -1:
                        binding.refreshLayout.h();
                        clearLists();
                        showCachedContent();
                        break;
                    case 2:
                        binding.refreshLayout.h();
                        onRecommendLoaded(resource.data.data);
                        break;
                }
            }
        });
    }

    /**
     * Handles single deletes. On success, the stored model leaves items and collectList, the
     * invalid title is dropped once no invalid car remains, and an emptied list either reloads or
     * shows the empty state. The count drops by one, for example 12 to 11.
     */
    private void observeDelete() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeDeleteResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onDataChanged(Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case -1:
                        pendingDeleteModel = null;
                        getLoadingHelper().hideLoading();
                        ToastUtil.showFailure(getString(R.string.delete_shopcart_fail));
                        break;
                    case 1:
                        break;
                    case 2:
                        getLoadingHelper().hideLoading();
                        // A success with no pending model (already cleared by another branch) only
                        // hides the loading view.
                        if (pendingDeleteModel == null) {
                            return;
                        }
                        items.remove(pendingDeleteModel);
                        collectList.remove(pendingDeleteModel);
                        removeInvalidTitle();

                        // With more server pages, an emptied held list is refilled from page one
                        // instead of showing the empty state.
                        if (collectList.size() == 0) {
                            if (hasNextPage) {
                                showLoadingState(1);
                                reloadData();
                            } else {
                                showEmptyState();
                            }
                        }

                        // In choice mode the adapter shows choiceList, so only items changes here;
                        // the row leaves the screen once choice mode ends.
                        if (!editableFlag.get()) {
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            headerFooterAdapter.notifyDataSetChanged();
                        }

                        // Other pages learn about the removal through this event; this page's own
                        // handler reloads only if it is hidden.
                        CollectionEvent event = new CollectionEvent(pendingDeleteModel.clueId, false);
                        EventBusService.getInstance().post(event);

                        // Decremented locally rather than reloaded, so the title and the tab count
                        // move without another request.
                        totalCount--;
                        updateTitle(totalCount);

                        Common.getInstance();
                        Common.getService(TabInfoService.class).refreshTabInfo();
                        pendingDeleteModel = null;
                        break;
                    default:
                        pendingDeleteModel = null;
                        getLoadingHelper().hideLoading();
                        break;
                }
            }
        });
    }

    /**
     * Registers the compare, batch delete and clear-invalid observers; each acts only on the
     * result codes listed in its switch.
     */
    private void observeBatchActions() {
        if (viewModel == null) {
            return;
        }
        // A compare result with a URL opens it; any status other than 2, or a missing payload, is
        // ignored.
        viewModel.observeCompareResult(this, new BaseObserver<Resource<Model<ModelWithSth>>>() {
            @Override
            protected void onDataChanged(Resource<Model<ModelWithSth>> resource) {
                switch (resource.status) {
                    case 2:
                        if (resource.data == null || resource.data.data == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(resource.data.data.url)) {
                            Common.getInstance();
                            Common.getService(OpenAPIService.class)
                                    .openUrl(getSafeActivity(), resource.data.data.url, "", "");
                        }
                        break;
                }
            }
        });

        // Removes the choiceList cars still marked isSelect, not the ids that were sent, from
        // every list and from the adapter. If choiceList then empties, choice mode ends, and an
        // empty favorites list reloads or shows the empty state. The count drops by the number
        // removed, for example 10 with 3 deleted gives 7.
        viewModel.observeBatchDeleteResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onDataChanged(Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2:
                        if (EmptyUtil.isEmpty(choiceList)) {
                            return;
                        }
                        List<String> clueIds = new ArrayList<>();

                        List<CollectCarItemModel> selectedModels = new ArrayList<>();
                        // Selected models are collected first, so the removals below do not
                        // disturb the iteration over choiceList.
                        for (int i = choiceList.size() - 1; i >= 0; i--) {
                            CollectCarItemModel model = choiceList.get(i);
                            if (model == null) {
                                continue;
                            }
                            if (!model.isSelect) {
                                continue;
                            }
                            selectedModels.add(model);
                        }

                        // Each selected car leaves choiceList, items, collectList and the adapter,
                        // and its clueId is collected for the event and the count.
                        for (CollectCarItemModel model : selectedModels) {
                            if (model == null) {
                                continue;
                            }
                            choiceList.remove(model);
                            items.remove(model);
                            collectList.remove(model);
                            adapter.removeItem(model);
                            clueIds.add(model.clueId);
                        }

                        // Only a fully emptied choiceList ends choice mode; with cars left, the
                        // page stays in choice mode showing the remaining ones.
                        if (EmptyUtil.isEmpty(choiceList)) {
                            exitChoiceMode();

                            if (EmptyUtil.isEmpty(collectList)) {
                                if (hasNextPage) {
                                    showLoadingState(1);
                                    reloadData();
                                } else {
                                    showEmptyState();
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                        headerFooterAdapter.notifyDataSetChanged();

                        // For example, totalCount 10 and 3 deleted ids give a title of 7.
                        totalCount -= clueIds.size();
                        updateTitle(totalCount);

                        if (!EmptyUtil.isEmpty(clueIds)) {
                            BatchCollectionEvent event = new BatchCollectionEvent(clueIds, true);
                            EventBusService.getInstance().post(event);
                        }
                        Common.getInstance();
                        Common.getService(TabInfoService.class).refreshTabInfo();
                        break;
                }
            }
        });

        // Removes every row with a non-zero status and the invalid title row in one pass. An
        // iterator is used because removing from a list inside a for-each throws
        // ConcurrentModificationException.
        viewModel.observeClearInvalidResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onDataChanged(Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case -1:
                        ToastUtil.showFailure(getString(R.string.clear_shopcart_fail));
                        break;
                    case 2:
                        if (EmptyUtil.isEmpty(items)) {
                            return;
                        }
                        binding.refreshLayout.a(hasNextPage || currentPage < totalPages);
                        updateFooter();

                        // collectList loses the same models, so collectList.size() afterwards
                        // counts only valid favorites.
                        Iterator<CollectCarItemModel> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            CollectCarItemModel model = iterator.next();
                            if (model.status != 0 || model.viewType == CollectCarItemModel.TYPE_FAVORITE_INVALID_TITLE) {
                                iterator.remove();
                                collectList.remove(model);
                            }
                        }

                        if (collectList.size() == 0) {
                            showEmptyState();
                        }
                        if (!editableFlag.get()) {
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            headerFooterAdapter.notifyDataSetChanged();
                        }

                        updateTitle(totalCount);
                        Common.getInstance();
                        Common.getService(TabInfoService.class).refreshTabInfo();

                        // Posted after the local update; this page's own handler ignores it while
                        // visible.
                        ClearCollectionInvalidCarEvent event = new ClearCollectionInvalidCarEvent();
                        EventBusService.getInstance().post(event);
                        break;
                }
            }
        });
    }

    /**
     * The dialog is built from any successful response but shown only if the page is visible and
     * the coupon bar is not, the same coupon check delayedFilterTask makes before requesting.
     */
    private void observeFilterInfo() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeFilterInfoResult(this, new BaseObserver<Resource<Model<FavFilterInfoModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<FavFilterInfoModel>> resource) {
                if (resource.status != 2) {
                    return;
                }
                if (resource.data == null) {
                    return;
                }
                FavFilterInfoModel model = resource.data.data;
                if (model == null) {
                    return;
                }

                if (filterDialog != null && filterDialog.isShowing()) {
                    filterDialog.dismiss();
                }
                // The dialog is created and its show tracking attached before the visibility
                // checks, so a result arriving while hidden still replaces filterDialog without
                // showing it.
                filterDialog = new IntentDialog(getSafeActivity(), model, hideBack);
                filterDialog.setStatusListener(new IntentDialog.onDialogStatusListener() {
                    @Override
                    public void onShown() {
                        String beseenMti = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "pop", "entry", "");
                        new CommonBeseenTrack(PageType.NEW_FAVORITES, CollectFragment.class).setMti(beseenMti)
                                .asyncCommit();
                    }
                });

                // Results arriving while the page is hidden are dropped, with nothing rescheduled.
                if (getFragmentVisibility() != View.VISIBLE) {
                    return;
                }
                if (binding != null && binding.couponLayout.getRoot().getVisibility() == View.VISIBLE) {
                    return;
                }
                filterDialog.show();
            }
        });
    }

    /**
     * Failure clears the coupon and sets showNoData to true; success stores the coupon and sets
     * showNoData to false. A show is tracked only when the coupon content text is non-empty.
     */
    private void observeCoupon() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeCouponResult(this, new BaseObserver<Resource<Model<UserCouponModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<UserCouponModel>> resource) {
                // Resources with null data are ignored, even on failure, so a failure without a
                // payload leaves the previous coupon shown.
                if (resource == null || resource.data == null) {
                    return;
                }
                switch (resource.status) {
                    case -1:
                        couponModel = null;
                        if (binding != null) {
                            binding.setCoupon(null);
                            binding.setShowNoData(true);
                        }
                        break;
                    case 2:
                        UserCouponModel data = resource.data.data;
                        couponModel = data;
                        if (binding != null) {
                            binding.setCoupon(data);
                            binding.setShowNoData(false);
                        }

                        // For example, a coupon whose content is an empty string is shown through
                        // the binding but not tracked.
                        if (data != null && !TextUtils.isEmpty(data.content)) {
                            String showMti = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "float_layer", "", "");
                            new CommonShowTrack(PageType.NEW_FAVORITES, CollectFragment.class).setMti(showMti)
                                    .asyncCommit();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Restarts from favorites page 1 and recommend page 1. Old rows stay on screen until
     * clearLists runs when the new result arrives.
     */
    private void reloadData() {
        resetPaging();
        requestPage();
    }

    /**
     * Requests 20 favorites per page.
     */
    private void requestPage() {
        if (viewModel == null) {
            return;
        }
        int lastId;
        // lastId is 0 for page 1 or an empty list, otherwise the number of favorites already held;
        // for example 40 after two full pages when requesting page 3.
        if (EmptyUtil.isEmpty(collectList) || pageNum == 1) {
            lastId = 0;
        } else {
            lastId = collectList.size();
        }
        viewModel.loadCollectList(String.valueOf(pageNum), String.valueOf(20), true, lastId);
    }

    /**
     * With recommendations off it returns before loadType is set, so loadType keeps its previous
     * value. The requested page is currentPage, which callers adjust beforehand.
     */
    private void loadWithMode(int mode) {
        if (viewModel == null) {
            return;
        }
        if (!SPKey.isRecommendOpen()) {
            return;
        }
        // loadType tells clearLists and showCachedContent whether this response belongs to a first
        // load (1), a switch change (2) or a load-more (3).
        loadType = mode;
        viewModel.loadRecommendList(currentPage);
    }

    /**
     * Skips when the time stored under key_favorite_filter_dialog_show is younger than the
     * configured interval; for example, an interval of 3600000 and a stored time 1000 ms ago
     * skips. Otherwise the task is posted after the stay time.
     */
    private void scheduleFilterDialog() {
        long lastShowTime = SharePreferenceManager.getInstance().getLong("key_favorite_filter_dialog_show");
        long interval = GlobleConfigService.getInstance().getFavoriteFilterInterval();
        if (System.currentTimeMillis() - lastShowTime < interval) {
            return;
        }

        // A negative stay time turns the delayed filter request off; 0 posts it with no delay.
        int stayTime = GlobleConfigService.getInstance().getFavoriteStayTime();
        if (stayTime < 0) {
            return;
        }
        if (handler != null) {
            handler.postDelayed(delayedFilterTask, stayTime);
        }
    }

    /**
     * The coupon is requested only for a logged-in user; logged-out users keep whatever coupon
     * state the binding already has.
     */
    private void requestUserStatus() {
        if (viewModel == null) {
            return;
        }
        Common.getInstance();
        if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
            return;
        }

        viewModel.loadUserCoupon();
    }

    /**
     * Favorite lists are cleared only on page 1, and only when the response belongs to a first
     * load (loadType 1) or recommendations are off. For example, with pageNum 1 and loadType 2 and
     * the switch on, favorites are kept.
     */
    private void clearLists() {
        if (pageNum == 1 && (loadType == 1 || !SPKey.isRecommendOpen())) {
            items.clear();
            collectList.clear();
            choiceList.clear();
        }

        // recommendList is cleared on page 1 when the recommend page is 1 or recommendations are
        // off, so recommend page 2 keeps page 1's entries and extends them.
        if ((pageNum == 1) && (currentPage == 1 || !SPKey.isRecommendOpen())) {
            recommendList.clear();
        }
    }

    /**
     * Appends one favorites page. collectList gets the raw cars; items gets the same list with an
     * invalid title row inserted before the first car with a non-zero status, at most once per
     * reload. For example, statuses [0,0,1,1] become [0,0,title,1,1].
     */
    private void onPageLoaded(CollectPageModel model) {
        if (isRefresh) {
            binding.refreshLayout.g();
        } else {
            binding.refreshLayout.h();
        }
        if (model != null) {
            hasNextPage = model.hasNextPage == 1;
            totalCount = model.total;
            collectList.addAll(model.list);
            updateTitle(totalCount);
            // The search looks only within this page's list, so the title lands before the first
            // invalid car of whichever page first contains one.
            if (!invalidTitleAdded) {
                for (int i = 0; i < model.list.size(); i++) {
                    CollectCarItemModel item = model.list.get(i);
                    if (item == null || item.status == 0) {
                        continue;
                    }
                    // 在第一辆失效车源前插入失效标题
                    CollectCarItemModel titleModel = new CollectCarItemModel();
                    titleModel.invalidCarButton = model.invalidCarButton;
                    titleModel.invalidCarTitle = model.invalidCarTitle;
                    titleModel.viewType = CollectCarItemModel.TYPE_FAVORITE_INVALID_TITLE;
                    // Inserted after collectList.addAll, so collectList never holds the title row
                    // while items does.
                    model.list.add(i, titleModel);
                    invalidTitleAdded = true;

                    new CommonShowTrack(PageType.NEW_FAVORITES, CollectFragment.class).setPreMti(pageMti)
                            .setMti(MtiTrackCarExchangeConfig.buildMti(getPageKey(), "invalid", "", ""))
                            .asyncCommit();
                    break;
                }
            }
            items.addAll(model.list);
        }

        // In choice mode refreshEditSelection rebuilds choiceList instead of showing items.
        if (collectList.size() > 0) {
            if (editableFlag.get()) {
                refreshEditSelection();
            } else {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                headerFooterAdapter.notifyDataSetChanged();
            }
            showListState();
            updateLoadMoreState();
        } else {
            showEmptyState();
        }

        if (getFragmentVisibility() == View.VISIBLE && isRefresh) {
            trackVisibleItems();
        }
        // Only a refresh scrolls back to the top; a load-more keeps the position.
        if (isRefresh) {
            if (adapter != null && adapter.getItemCount() > 0) {
                binding.recyclerView.scrollToPosition(0);
            }
        }
        setHeaderCanScroll(true);
        if (headerView != null) {
            // The header gets the first ad model and the service model of this page, or null for
            // both when the page is null.
            headerView.setAdModel(model != null && !EmptyUtil.isEmpty(model.adModels) ? model.adModels.get(0) : null);
            headerView.setServiceModel(model != null ? model.serviceModel : null);
        }
    }

    /**
     * With ERROR_LOGOUT and the back icon shown, it posts a logout, opens login and shows the
     * no-data layout. With hideBack set, that code only finishes the refresh. Other codes show the
     * no-network layout and reset paging.
     */
    private void onLoadError(int errorCode) {
        if (isRefresh) {
            binding.refreshLayout.g();
        } else {
            binding.refreshLayout.h();
        }
        // When the back icon is hidden, a logout error changes no layout here.
        if (errorCode == ERROR_LOGOUT) {
            if (!hideBack) {
                UserService.LogoutEvent event = new UserService.LogoutEvent();
                postingOwnLogout = true;
                try {
                    EventBusService.getInstance().post(event);
                } finally {
                    postingOwnLogout = false;
                }
                Common.getInstance();
                Common.getService(UserService.class).login(getSafeActivity(), 0, "GetFavoritesFail");
                showServiceState();
            }
        } else {
            // Paging is reset so the retry button restarts from page one.
            showErrorState();
            resetPaging();
        }
    }

    /**
     * In choice mode it shows the choice title and ignores count. Otherwise the count is appended
     * in parentheses only when positive: 7 gives title(7), and 0 gives the bare title.
     */
    private void updateTitle(int count) {
        if (titleBinding != null && editableFlag != null) {
            if (editableFlag.get()) {
                titleBinding.setText(getSafeResources().getString(R.string.collcet_choice_title));
            } else {
                String title = getSafeResources().getString(R.string.collect_page_title)
                        + ((count > 0) ? "(" + count + ")" : "");
                titleBinding.setText(title);
            }
        }
    }

    /**
     * Copies the share config out of pageModel and uses the first float button's text as the
     * coupon text; a missing page, list or first button gives an empty string.
     */
    private void updateFloatButton() {
        if (binding == null) {
            return;
        }
        if (pageModel == null) {
            shareModel = null;
            binding.setCouponText("");
            return;
        }

        shareModel = pageModel.shareModel;
        List<CollectFloatBtnModel> list = pageModel.floatBtnList;
        if (EmptyUtil.isEmpty(list)) {
            binding.setCouponText("");
        } else {
            // Only the first float button is used; later entries are ignored.
            CollectFloatBtnModel model = list.get(0);
            binding.setCouponText(model == null ? "" : model.text);
        }
    }

    /**
     * Rebuilds choiceList from items after a page loads in choice mode, restoring selections by
     * clueId from selectedList. For example, with A and C selected and a new page adding D, A and
     * C stay marked and D starts unselected.
     */
    private void refreshEditSelection() {
        if (EmptyUtil.isEmpty(items) || adapter == null) {
            return;
        }
        List<CollectCarItemModel> editableModels = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CollectCarItemModel model = items.get(i);
            if (model == null || TextUtils.isEmpty(model.clueId) || model.status != 0) {
                continue;
            }
            model.isSelect = false;
            // Matching is by clueId, because new pages bring new model objects for cars that were
            // selected before.
            for (int j = 0; j < selectedList.size(); j++) {
                if (TextUtils.equals(selectedList.get(j).clueId, model.clueId)) {
                    model.isSelect = true;
                }
            }
            editableModels.add(model);
        }

        // Rows without a clueId or with a non-zero status are never selectable.
        choiceList.clear();
        choiceList.addAll(editableModels);
        adapter.setItems(choiceList);
        adapter.notifyDataSetChanged();
        headerFooterAdapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    /**
     * When favorites have no more pages, the recommendation rows are appended after them and
     * load-more moves on to recommendation paging.
     */
    private void updateLoadMoreState() {
        if (hasNextPage) {
            binding.refreshLayout.a(true);
        } else {
            binding.refreshLayout.a(currentPage < totalPages);
            appendRecommendCars();
        }
        updateFooter();
    }

    /**
     * For recommend page 1, the favorites are rendered from the cached outcome, and when no
     * favorites pages remain, showEmptyState appends the recommendations. For later pages, the
     * whole accumulated recommendList is converted again and replaces the earlier recommendation
     * rows in items.
     */
    private void onRecommendLoaded(FavoriteRecommendInfoModel model) {
        clearLists();
        if (viewModel == null || adapter == null || model == null) {
            showCachedContent();
            return;
        }

        totalPages = model.totalPage;
        recommendTitle = model.title;
        List<FavoriteRecommendItemModel> rawList = model.handleRecommendId();
        recommendList.addAll(rawList);

        // Later recommend pages only arrive through load-more, after favorites have run out, so
        // the rows are appended at the end of items.
        if (currentPage > 1) {
            List<CollectCarItemModel> covertList = viewModel.convertRecommendList(recommendList);
            items.removeAll(recommendItems);
            recommendItems.clear();
            recommendItems.addAll(covertList);
            items.addAll(recommendItems);

            if (!editableFlag.get()) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                headerFooterAdapter.notifyDataSetChanged();
            }
        } else {
            // With more favorites pages still to come, the recommendations are held in
            // recommendList until updateLoadMoreState appends them.
            showCachedContent();
            if (!hasNextPage) {
                showEmptyState();
            }
        }
        binding.refreshLayout.a(hasNextPage || currentPage < totalPages);
        updateFooter();
    }

    /**
     * Replays the stored favorites outcome only for the first recommend page of a first load
     * (loadType 1); otherwise it does nothing.
     */
    private void showCachedContent() {
        if (currentPage <= 1 && loadType == 1) {
            if (pageLoaded) {
                onPageLoaded(pageModel);
            } else {
                onLoadError(errorCode);
            }
        }
    }

    /**
     * The title row goes into items, and outside choice mode also into the adapter directly;
     * appendRecommendCars resets the adapter items right after.
     */
    private void addRecommendTitle() {
        CollectCarItemModel titleModel = new CollectCarItemModel();
        titleModel.viewType = CollectCarItemModel.TYPE_RECOMMEND_TITLE;
        titleModel.recommendTitle = recommendTitle;
        items.add(titleModel);
        if (!editableFlag.get()) {
            adapter.addItem(titleModel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches load-more to recommendation paging, adds a title row, and replaces the previous
     * recommendation rows with a fresh conversion of the full recommendList. It does nothing
     * without entries or with the switch off.
     */
    private void appendRecommendCars() {
        if (EmptyUtil.isEmpty(recommendList) || viewModel == null || adapter == null) {
            return;
        }
        if (!SPKey.isRecommendOpen()) {
            return;
        }
        // From here on onLoadMore pages recommendations instead of favorites, until resetPaging or
        // the switch is turned off.
        loadMoreMode = 2;
        addRecommendTitle();

        // The whole list is converted each time, so page 2 re-creates page 1's rows too instead of
        // converting only the new ones.
        List<CollectCarItemModel> covertList = viewModel.convertRecommendList(recommendList);
        items.removeAll(recommendItems);
        recommendItems.clear();
        recommendItems.addAll(covertList);
        items.addAll(recommendItems);

        if (!editableFlag.get()) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets both pagings and marks the next favorites result as a refresh.
     */
    private void resetPaging() {
        isRefresh = true;
        loadMoreMode = 1;
        resetPageNum();
        resetRecommendPaging();
    }

    /**
     * Resetting hasNextPage to true lets the next request proceed and lets a delete that empties
     * the list reload.
     */
    private void resetPageNum() {
        pageNum = 1;
        totalCount = 0;
        invalidTitleAdded = false;
        hasNextPage = true;
    }

    /**
     * totalPages 0 stops recommendation load-more until a recommend response sets it again.
     */
    private void resetRecommendPaging() {
        currentPage = 1;
        totalPages = 0;
    }

    /**
     * Leaves choice mode, empties every list and the adapter, resets paging and the title, and
     * posts an empty collection count for the tab. It needs binding, both adapters and
     * titleBinding, and returns early if any is missing.
     */
    private void onLogout() {
        if (binding == null || adapter == null || headerFooterAdapter == null || titleBinding == null) {
            return;
        }
        binding.setShowNoNet(false);

        couponModel = null;
        binding.setCoupon(null);
        binding.setShowNoData(true);

        // Leaving choice mode first makes the adapter show items, which is then emptied below.
        switchAction(CLICK_CANCEL, false);
        items.clear();
        choiceList.clear();
        collectList.clear();
        recommendList.clear();

        adapter.clearItems();
        adapter.notifyDataSetChanged();
        headerFooterAdapter.notifyDataSetChanged();

        resetPaging();
        updateTitle(0);

        TabInfoService.CollectionUpdateNumEvent event = new TabInfoService.CollectionUpdateNumEvent("");
        EventBusService.getInstance().post(event);

        // A logout this page posted after its own logout error is not reloaded; login reloads.
        if (!postingOwnLogout) {
            reloadData();
        }
    }

    /**
     * Header refresh is posted 200 ms later in every case. Visible adapter positions are turned
     * into items indexes by subtracting the header count; for example, with one header and
     * positions 1 to 4 visible, items 0 to 3 are tracked.
     */
    private void trackVisibleItems() {
        ThreadManager.postDelayed(() -> refreshHeaderView(), 200);
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (headerFooterAdapter == null) {
            return;
        }
        int headerCount = headerFooterAdapter.getHeaderSize();
        // Positions are mapped against items even in choice mode, when the adapter shows
        // choiceList.
        int firstDataPosition = firstVisible - headerCount;
        int lastDataPosition = lastVisible - headerCount;

        for (int i = 0; i < items.size(); i++) {
            if (i < firstDataPosition || i > lastDataPosition) {
                continue;
            }
            CollectCarItemModel model = items.get(i);
            if (model == null) {
                continue;
            }
            // Rows with a clueId are tracked as favorite cars; rows without one but with a
            // recommendCarList track each recommendation inside them.
            if (!TextUtils.isEmpty(model.clueId)) {
                CollectTrackingUtils.trackCarBeseen(i, model);
            } else if (!EmptyUtil.isEmpty(model.recommendCarList)) {
                for (FavoriteRecommendItemModel recommendItem : model.recommendCarList) {
                    CollectTrackingUtils.trackRecommendCar(StatisticTrack.StatisticTrackType.BESEEN, recommendItem);
                }
            }
        }
    }

    private void refreshHeaderView() {
        if (headerView != null) {
            headerView.refresh();
        }
    }

    /**
     * Hides both the no-data and no-network layouts and passes the state to the loading view.
     */
    private void showLoadingState(int state) {
        if (binding == null) {
            return;
        }
        binding.loadingView.showState(state);
        binding.noDataLayout.getRoot().setVisibility(View.GONE);
        binding.noNetLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * In choice mode the title share and collect icons are hidden; in normal mode both are shown.
     */
    private void showListState() {
        if (binding != null) {
            ObservableBoolean flag = editableFlag;
            if (flag != null) {
                boolean editable = flag.get();
                binding.loadingView.setVisibility(View.GONE);
                binding.noDataLayout.getRoot().setVisibility(View.GONE);
                binding.noNetLayout.getRoot().setVisibility(View.GONE);
                binding.titleLayout.shareIcon.setVisibility(editable ? View.GONE : View.VISIBLE);
                binding.titleLayout.collectIcon.setVisibility(!editable ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Shows only the no-network layout, hides the title actions and the tip, resets the title
     * count and posts an empty collection count for the tab.
     */
    private void showErrorState() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        binding.noDataLayout.getRoot().setVisibility(View.GONE);
        binding.noNetLayout.getRoot().setVisibility(View.VISIBLE);

        updateTitle(0);
        binding.titleLayout.shareIcon.setVisibility(View.GONE);
        binding.titleLayout.collectIcon.setVisibility(View.GONE);
        binding.titleLayout.editText.setVisibility(View.GONE);
        binding.tipText.setVisibility(View.GONE);

        // An empty count string makes the tab show no favorites count while the error layout is
        // up.
        TabInfoService.CollectionUpdateNumEvent event = new TabInfoService.CollectionUpdateNumEvent("");
        EventBusService.getInstance().post(event);
    }

    /**
     * Despite its name it has three outcomes. No favorites and no usable recommendations shows the
     * no-data layout. No favorites but recommendations gives a single empty row followed by the
     * recommendations. Favorites present keeps the list and rebuilds the recommendation rows after
     * it. The empty-state track fires on every call.
     */
    private void showEmptyState() {
        CollectTrackingUtils.trackEmptyShow();
        // Recommendations count as usable only when recommendList has entries and the switch is
        // on.
        if ((EmptyUtil.isEmpty(collectList) && (EmptyUtil.isEmpty(recommendList) || !SPKey.isRecommendOpen()))
                || viewModel == null || adapter == null) {
            showServiceState();
            return;
        }
        showListState();

        // The empty row replaces everything in items, so only it and the recommendations appended
        // below remain.
        if (EmptyUtil.isEmpty(collectList)) {
            items.clear();
            CollectCarItemModel emptyModel = new CollectCarItemModel();
            emptyModel.viewType = CollectCarItemModel.TYPE_FAVORITE_EMPTY;
            items.add(emptyModel);
            if (!editableFlag.get()) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                headerFooterAdapter.notifyDataSetChanged();
            }
            if (!SPKey.isRecommendOpen()) {
                binding.loginGuideView.setGuideVisible(true);
            }
        }
        // Old recommendation rows, including their title, are removed before appendRecommendCars
        // adds a new title and rows, so repeated calls do not stack titles.
        removeRecommendItems();
        appendRecommendCars();
    }

    /**
     * Shows the no-data layout and gives its own header the service and first ad model from
     * pageModel, or null when no page has loaded.
     */
    private void showServiceState() {
        if (binding == null) {
            return;
        }
        binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
        binding.noNetLayout.getRoot().setVisibility(View.GONE);

        // The no-data layout has its own header view, separate from the list header, so it is
        // filled here as well.
        CollectHeaderView noDataHeaderView = binding.noDataLayout.headerView;
        noDataHeaderView.setServiceModel(pageModel == null ? null : pageModel.serviceModel);
        CollectHeaderView adHeaderView = binding.noDataLayout.headerView;
        adHeaderView.setAdModel(pageModel != null && !EmptyUtil.isEmpty(pageModel.adModels)
                ? pageModel.adModels.get(0) : null);
        binding.noDataLayout.headerView.refresh();
    }

    /**
     * Recommendation rows are recognised by the recommend-title view type or a non-empty
     * recommendCarList. recommendItems itself is left as is.
     */
    private void removeRecommendItems() {
        List<CollectCarItemModel> removeList = new ArrayList<>();
        if (!EmptyUtil.isEmpty(items)) {
            for (CollectCarItemModel model : items) {
                if (model == null) {
                    continue;
                } else if (model.viewType == CollectCarItemModel.TYPE_RECOMMEND_TITLE
                        || !EmptyUtil.isEmpty(model.recommendCarList)) {
                    removeList.add(model);
                }
            }
            items.removeAll(removeList);
        }
        // In choice mode the adapter keeps showing choiceList, so only items changes.
        if (!editableFlag.get()) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switching on resets recommendation paging and requests page 1 with loadType 2. Switching off
     * removes the rows and returns load-more to favorites paging. With the switch off and no
     * favorites, the page reloads to reach the no-data state through a fresh request.
     */
    private void onRecommendSwitchChanged() {
        if (adapter == null) {
            return;
        }
        if (SPKey.isRecommendOpen()) {
            resetRecommendPaging();
            loadWithMode(2);
        } else {
            removeRecommendItems();
            resetRecommendPaging();
            loadMoreMode = 1;
            // Only favorites paging is passed on here, since recommendations are off.
            binding.refreshLayout.a(hasNextPage);
        }
        updateFooter();

        // For example, a page showing only the empty row and recommendations reloads once the
        // switch is off.
        if (!SPKey.isRecommendOpen() && EmptyUtil.isEmpty(collectList)) {
            reloadData();
        }
    }

    /**
     * Returns the choiceList entries marked isSelect and replaces selectedList with them;
     * refreshEditSelection later uses selectedList to restore selections.
     */
    private List<CollectCarItemModel> getSelectedModels() {
        List<CollectCarItemModel> selectedModels = new ArrayList<>();
        if (!EmptyUtil.isEmpty(choiceList)) {
            for (int i = 0; i < choiceList.size(); i++) {
                CollectCarItemModel model = choiceList.get(i);
                if (model == null) {
                    continue;
                }
                if (model.isSelect) {
                    selectedModels.add(model);
                }
            }
        }
        // selectedList is rewritten on every call, including the count checks before compare,
        // share and delete.
        selectedList.clear();
        selectedList.addAll(selectedModels);
        return selectedModels;
    }

    /**
     * Points the adapter at choiceList or items to match editableFlag. Leaving choice mode also
     * clears the select-all icon before the selection check runs.
     */
    private void refreshEditMode() {
        if (editableFlag.get()) {
            adapter.setItems(choiceList);
        } else {
            optionBinding.choiceIcon.setSelected(false);
            adapter.setItems(items);
        }
        adapter.notifyDataSetChanged();
        headerFooterAdapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    /**
     * Removes the invalid title row once no row with a clueId and a non-zero status remains in
     * items.
     */
    private void removeInvalidTitle() {
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        boolean hasInvalidCar = false;
        for (CollectCarItemModel model : items) {
            if (model == null || TextUtils.isEmpty(model.clueId) || model.status == 0) {
                continue;
            }
            hasInvalidCar = true;
        }

        // Any remaining invalid car keeps the title row above it.
        if (!hasInvalidCar) {
            CollectCarItemModel titleModel = null;
            for (CollectCarItemModel model : items) {
                if (model == null) {
                    continue;
                }
                if (model.viewType == CollectCarItemModel.TYPE_FAVORITE_INVALID_TITLE) {
                    titleModel = model;
                }
            }
            if (titleModel != null) {
                items.remove(titleModel);
            }
        }
    }

    /**
     * True only when the manufacturer string matches exactly and the force_fsg_nav_bar global
     * setting is non-zero; a missing setting reads as 0.
     */
    private boolean isXiaomiNavBarForced(Context context) {
        return Build.MANUFACTURER.equals("Xiaomi")
                && (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0)) != 0;
    }

    /**
     * Stores the close time under key_favorite_coupon_banner_close and sets showNoData to true,
     * the same flag the coupon failure branch sets.
     */
    private void onCouponClosed() {
        SharePreferenceManager.getInstance().putLong("key_favorite_coupon_banner_close", TimeUtil.getCurrentTime());
        if (binding != null) {
            binding.setShowNoData(true);
        }
    }

    /**
     * Entering choice mode needs a login (otherwise it opens the dialog-style login and returns
     * unchanged) and at least one valid car. It then sets editableFlag, the option button text and
     * colours for the action, the header and footer, and the adapter source.
     */
    private void switchAction(String clickAction, boolean enterChoiceMode) {
        if (enterChoiceMode) {
            Common.getInstance();
            if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
                Intent intent = new Intent();
                intent.putExtra("use_dialog_ui", true);
                intent.putExtra("custom_source", "setChoiceMode");
                Common.getInstance();
                Common.getService(UserService.class).loginWithIntent(getSafeActivity(), intent);
                return;
            }

            // choiceList is rebuilt from rows with a clueId and status 0, all starting unselected,
            // so selections never carry over between choice sessions.
            choiceList.clear();
            if (!EmptyUtil.isEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    CollectCarItemModel model = items.get(i);
                    if (model == null || TextUtils.isEmpty(model.clueId) || model.status != 0) {
                        continue;
                    }
                    choiceList.add(model);
                    model.isSelect = false;
                }
            }
            // With no valid cars, the page stays in normal mode and shows a toast.
            if (EmptyUtil.isEmpty(choiceList)) {
                ToastUtil.showMessage("请先收藏车辆");
                return;
            }
        }

        String action = clickAction;
        currentAction = action;
        editableFlag.set(enterChoiceMode);

        String title = "";
        // Compared by reference; this works because every caller passes one of the class
        // constants.
        if (action == CLICK_COMPARE) {
            title = getSafeResources().getString(R.string.collcet_compare);
        } else if (action == CLICK_SHARE) {
            title = getSafeResources().getString(R.string.collcet_share);
        } else if (action == CLICK_DELETE) {
            title = getSafeResources().getString(R.string.collcet_delect);
        } else if (action == CLICK_CANCEL) {
            selectedList.clear();
        }

        updateTitle(totalCount);
        binding.bottomOptionLayout.optionText.setText(title);
        binding.refreshLayout.b(!editableFlag.get());
        binding.bottomOptionLayout.optionText.setBackground(ResourcesCompat.getDrawable(getSafeResources(),
                action == CLICK_COMPARE ? R.drawable.collect_choice_compare_btn_bg : R.drawable.collect_option_delect_btn_bg,
                null));
        binding.bottomOptionLayout.optionText.setTextColor(getSafeResources().getColor(
                action == CLICK_COMPARE ? R.color.white : R.color.common_black, null));

        // The header leaves the list in choice mode, so adapter positions start directly at
        // choiceList rows.
        setHeaderVisible(enterChoiceMode);
        refreshEditMode();

        // Leaving choice mode restores load-more state from both pagings; entering it passes
        // false.
        if (!enterChoiceMode) {
            CollectTrackingUtils.trackNormalModeShow();
            binding.refreshLayout.a(hasNextPage || currentPage < totalPages);
        } else {
            binding.refreshLayout.a(false);
        }

        // Cancel is never tracked as a choice-mode show.
        if (!TextUtils.isEmpty(currentAction) && !CLICK_CANCEL.equals(currentAction)) {
            CollectTrackingUtils.trackChoiceModeShow(currentAction);
        }
    }

    /**
     * Removes the list header in choice mode and adds it back once, with a refresh, when leaving.
     * The no-data header is hidden or shown to match, and the footer is updated.
     */
    private void setHeaderVisible(boolean choiceMode) {
        if (choiceMode) {
            if (headerView != null) {
                headerFooterAdapter.removeHeaderView(headerView);
            }
        } else {
            if (headerView != null && !headerFooterAdapter.hasHeaderView(headerView)) {
                headerFooterAdapter.addHeaderView(headerView);
                headerView.refresh();
            }
        }

        // The no-data layout's own header follows the same visibility as the list header.
        binding.noDataLayout.headerView.setVisibility(choiceMode ? View.GONE : View.VISIBLE);
        if (!choiceMode) {
            binding.noDataLayout.headerView.refresh();
        }
        updateFooter();
    }

    /**
     * Sets auto-scroll on both header views, the list header and the no-data header, so neither
     * keeps scrolling while the page is hidden or refreshing.
     */
    private void setHeaderCanScroll(boolean canScroll) {
        if (headerView != null) {
            headerView.setCanScroll(canScroll);
            headerView.updateAutoScroll();
        }
        if (binding.noDataLayout.headerView != null) {
            binding.noDataLayout.headerView.setCanScroll(canScroll);
            binding.noDataLayout.headerView.updateAutoScroll();
        }
    }

    /**
     * Choice mode counts as no more pages. With recommendations on, either source can still load;
     * for example, hasNextPage false, currentPage 2 and totalPages 3 gives true.
     */
    private boolean hasMorePages() {
        if (editableFlag.get()) {
            return false;
        }
        if (SPKey.isRecommendOpen()) {
            return hasNextPage || currentPage < totalPages;
        }
        return hasNextPage;
    }

    /**
     * The footer is shown only when nothing more can load and choice mode is off. The
     * hasFooterView check keeps it from being added twice.
     */
    private void updateFooter() {
        if (headerFooterAdapter == null || footerView == null) {
            return;
        }
        if (editableFlag.get()) {
            headerFooterAdapter.removeFooterView(footerView);
        } else if (hasMorePages()) {
            headerFooterAdapter.removeFooterView(footerView);
        } else if (!headerFooterAdapter.hasFooterView(footerView)) {
            headerFooterAdapter.addFooterView(footerView);
        }
    }

    /**
     * Ignored when ViewClickDoubleChecker reports a repeated click. The icon is flipped first, and
     * then every choiceList car takes its new state, so the icon changes even if choiceList is
     * empty.
     */
    private void toggleSelectAll() {
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        boolean isSelected = !optionBinding.choiceIcon.isSelected();
        optionBinding.choiceIcon.setSelected(isSelected);

        if (EmptyUtil.isEmpty(choiceList)) {
            return;
        }
        int size = choiceList.size();
        for (int i = 0; i < size; i++) {
            CollectCarItemModel model = choiceList.get(i);
            if (model == null) {
                continue;
            }
            model.isSelect = isSelected;
        }

        // In choice mode the only header added in this page is removed, so positions 0 to size-1
        // of the wrapper are exactly the choiceList rows.
        int adapterCount = headerFooterAdapter.getItemCount();
        if (size > 0 && size <= adapterCount) {
            headerFooterAdapter.notifyItemRangeChanged(0, size);
        }
        onSelectionChanged();
    }

    /**
     * Tracks the click, then runs the action chosen when choice mode was entered.
     */
    private void onOptionClick() {
        trackAction();

        switch (currentAction) {
            case CLICK_COMPARE:
                compareSelected();
                break;
            case CLICK_SHARE:
                String clueIds = joinSelectedClueIds(",");
                List<CollectCarItemModel> selectedModels = getSelectedModels();
                shareSelected(clueIds, selectedModels);
                break;
            case CLICK_DELETE:
                deleteSelected();
                break;
        }
    }

    /**
     * Accepts 2 to 5 cars: 0 or 1 shows the minimum message and 6 the maximum message. The
     * comma-joined ids are built before these checks.
     */
    private void compareSelected() {
        String clueIds = joinSelectedClueIds(",");
        List<CollectCarItemModel> selectedModels = getSelectedModels();
        if (EmptyUtil.isEmpty(selectedModels)) {
            ToastUtil.showMessage("最少选择2辆车进行对比哦~");
            return;
        } else if (selectedModels.size() > 5) {
            ToastUtil.showMessage("最多只能选择5辆车进行对比哦~");
            return;
        } else if (selectedModels.size() == 1) {
            ToastUtil.showMessage("最少选择2辆车进行对比哦~");
            return;
        }
        viewModel.compareCars(clueIds);
    }

    /**
     * Returns silently without a share config. It rejects an empty selection and more than
     * shareModel.maxCount cars, for example 11 with maxCount 10.
     */
    private void shareSelected(String clueIds, List<CollectCarItemModel> selectedModels) {
        if (shareModel == null) {
            return;
        }
        if (TextUtils.isEmpty(clueIds) || EmptyUtil.isEmpty(selectedModels)) {
            ToastUtil.showMessage("请至少选择1辆车哦~");
            return;
        }
        // A maxCount of 0 makes any non-empty selection exceed the limit.
        int maxCount = shareModel.maxCount;
        if (selectedModels.size() > maxCount) {
            ToastUtil.showMessage("每次分享不能超过" + maxCount + "辆车哦～");
            return;
        }
        String shareUrl = shareModel.url;
        // Every %s in the URL is replaced with the comma-joined ids; a URL without %s is shared
        // unchanged.
        if (!TextUtils.isEmpty(shareUrl) && shareUrl.contains("%s")) {
            shareUrl = shareUrl.replace("%s", clueIds);
        }

        String shareContent = "";
        // The share content is the first selected car's title; the image and title come from the
        // share config.
        CollectCarItemModel firstModel = selectedModels.get(0);
        if (firstModel != null) {
            shareContent = firstModel.title;
        }

        SocializeService.ShareData shareData = new SocializeService.ShareData();
        shareData.setImageUrl(shareModel.carImg);
        shareData.setTitle(shareModel.title);
        shareData.setContent(shareContent);
        shareData.setShareUrl(shareUrl);

        Common.getInstance();
        Common.getService(SocializeService.class).share(getSafeActivity(), shareData,
                new SocializeService.ShareClickListener() {
                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onChannelClick(String s) {
                    }
                }, new SocializeService.ShareResponseListener() {
            @Override
            public void onShareResponse(int i, String s) {
            }
        }, 1001);
    }

    /**
     * The ids are captured before the dialog opens. The message includes the count, for example 3
     * cars, and the confirm button sends the captured ids.
     */
    private void deleteSelected() {
        // The ids are joined with commas for the request, while tracking uses @ as the separator.
        String clueIds = joinSelectedClueIds(",");
        List<CollectCarItemModel> selectedModels = getSelectedModels();
        if (TextUtils.isEmpty(clueIds) || EmptyUtil.isEmpty(selectedModels)) {
            ToastUtil.showMessage("请至少选择1辆车哦~");
            return;
        }
        CollectTrackingUtils.trackDeleteDialogShow();
        SimpleDialog dialog = new SimpleDialog.Builder(getSafeActivity())
                .setDialogType(2)
                .setMessage("确定要删除这" + selectedModels.size() + "辆车吗？")
                .setPositiveButton(getSafeActivity().getString(R.string.btn_common_confirm),
                        new OnInterceptMultiClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        // The list changes only when the batch delete observer receives its
                        // result.
                        viewModel.deleteCars(clueIds);
                        CollectTrackingUtils.trackDeleteConfirm(joinSelectedClueIds("@"));
                    }
                })
                .setNegativeButton(getSafeActivity().getString(R.string.btn_common_cancel),
                        new OnInterceptMultiClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Tracks the option click with the @-joined ids and the select-all icon state, but not for an
     * empty action or cancel.
     */
    private void trackAction() {
        if (TextUtils.isEmpty(currentAction)) {
            return;
        }
        if (CLICK_CANCEL.equals(currentAction)) {
            return;
        }
        if (binding != null) {
            boolean selectAll = binding.bottomOptionLayout.choiceIcon.isSelected();
            String clueIds = joinSelectedClueIds("@");
            CollectTrackingUtils.trackOptionClick(currentAction, clueIds, selectAll);
        }
    }

    /**
     * Dispatches by view id: the edit, share and compare icons enter choice mode with their
     * action, the option button runs that action, and cancel leaves choice mode. The superclass
     * result is returned for every click.
     */
    @Override
    public boolean onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            getSafeActivity().finish();
        } else if (viewId == R.id.refresh_button) {
            reloadData();
            Common.getInstance();
            Common.getService(TabInfoService.class).refreshTabInfo();
        } else if (viewId == R.id.iv_edit) {
            CollectTrackingUtils.trackEditClick();
            switchAction(CLICK_DELETE, true);
        } else if (viewId == R.id.iv_share) {
            CollectTrackingUtils.trackShareClick();
            switchAction(CLICK_SHARE, true);
        } else if (viewId == R.id.tv_compare) {
            CollectTrackingUtils.trackCompareClick();
            switchAction(CLICK_COMPARE, true);
        } else if (viewId == R.id.ll_choice) {
            toggleSelectAll();
        } else if (viewId == R.id.tv_option) {
            onOptionClick();
        } else if (viewId == R.id.iv_coupon_close) {
            String closeMti = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "float_layer", "shut", "");
            new CommonClickTrack(PageType.NEW_FAVORITES, CollectFragment.class).setMti(closeMti).asyncCommit();
            onCouponClosed();
            CouponOptionEvent event = new CouponOptionEvent();
            EventBusService.getInstance().post(event);
        } else if (viewId == R.id.tv_cancel) {
            switchAction(CLICK_CANCEL, false);
        }
        // Every click, handled above or not, also reaches the superclass handler.
        return super.onViewClick(view);
    }

    /**
     * Joins the selected cars' clueIds, for example a, b and c with "," give "a,b,c"; an empty
     * selection gives an empty string. Calling it also rewrites selectedList through
     * getSelectedModels.
     */
    private String joinSelectedClueIds(String separator) {
        List<CollectCarItemModel> selectedModels = getSelectedModels();
        if (EmptyUtil.isEmpty(selectedModels)) {
            return "";
        }
        List<String> clueIds = new ArrayList<>();
        for (CollectCarItemModel model : selectedModels) {
            if (model == null) {
                continue;
            }
            clueIds.add(model.clueId);
        }
        return TextUtils.join(separator, clueIds);
    }
}
