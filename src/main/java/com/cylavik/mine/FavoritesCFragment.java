/*
 * Shows the user's favorited cars in a pull-to-refresh list. Rows are paged from
 * NewFavoritesViewModel, recommended cars are appended below once the favorites run out, each car
 * row has a swipe menu, and an edit mode allows multi-select compare and batch delete. Observer
 * callbacks fill favoriteList with the raw response rows and displayList with those rows plus
 * synthetic title, footer, service and recommend rows; the MultiTypeAdapter shows displayList, or
 * selectedList (valid cars only) while editing. On page 1 with recommendations switched on, the
 * favorites result is held while the first recommend page loads, and finishRecommendLoad then
 * replays it into onFavoritesLoaded or onFavoritesError. EventBus events posted elsewhere trigger
 * reloads, logout cleanup or recommend toggling, so registration is tied to createContentView and
 * safeDestroy.
 */
package com.cylavik.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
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
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.BatchCollectionEvent;
import com.oblalor.android.data.event.ClearCollectionInvalidCarEvent;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.CollectionUpdateNumEvent;
import com.oblalor.android.data.event.CylavikRecommendSwitchEvent;
import com.oblalor.android.data.event.im.UserKickoutEvent;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.network.model.ModelWithSth;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.network.model.owner.FavoriteRecommendInfoModel;
import com.oblalor.android.network.model.owner.FavoriteRecommendItemModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.preference.SPKey;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.mine.adapter.FavoriteEmptyViewType;
import com.cylavik.mine.adapter.FavoriteNoMoreViewType;
import com.cylavik.mine.adapter.FavoriteServiceViewType;
import com.cylavik.mine.adapter.FavoritesInvalidItemCViewType;
import com.cylavik.mine.adapter.FavoritesItemCViewType;
import com.cylavik.mine.adapter.InvalidCarTitleViewType;
import com.cylavik.mine.adapter.RecommendCarViewType;
import com.cylavik.mine.adapter.RecommendNoMoreViewType;
import com.cylavik.mine.adapter.RecommendTitleViewType;
import com.cylavik.mine.databinding.ActivityCFavoritesLayoutBinding;
import com.cylavik.mine.databinding.CollectCompareBottomLayoutBinding;
import com.cylavik.mine.databinding.MineTitleLayoutBinding;
import com.cylavik.mine.viewmodel.NewFavoritesViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener, the tab-three action target for MainFragment, the selection
 * listener for favorite car rows and the clear-button listener for the invalid-car title row.
 */
public class FavoritesCFragment extends BaseUiFragment implements View.OnClickListener,
        MainFragment.TabThreeAction,
        FavoritesItemCViewType.FavoritesItemListener,
        InvalidCarTitleViewType.InvalidCarDeleteClickListener {

    /**
     * Values of loadState: while it is the favorites state, load-more asks for the next favorites
     * page; once recommend rows are appended it moves to the recommend state and load-more asks
     * for the next recommend page.
     */
    private static final int LOAD_STATE_FAVORITE_LIST = 1;
    private static final int LOAD_STATE_RECOMMEND_LIST = 2;
    /**
     * Values stored in pendingAction when a recommend page is requested. Only ACTION_LIST_ONLY
     * makes clearPageData wipe the favorites lists and makes finishRecommendLoad replay the stored
     * favorites result. The switch-toggle and load-more actions leave both alone.
     */
    private static final int ACTION_LIST_ONLY = 1;
    private static final int ACTION_LIST_AND_RECOMMEND = 2;
    /**
     * Passed as the action for load-more recommend requests; since it is neither of the two list
     * actions, such results only append rows.
     */
    private static final int RECOMMEND_STEP = 3;
    /**
     * Rows requested per favorites page, sent as a string together with pageNumber.
     */
    private static final int FAVORITES_PAGE_SIZE = 20;
    private static final String CLICK_BUTTON_NAME = "button_name=";
    /**
     * Bound into the layout as the compare mode and watched in bindCompareBar; every branch that
     * chooses between displayList and selectedList reads it.
     */
    private final ObservableBoolean editMode = new ObservableBoolean(false);
    /**
     * Read from the "notShowBack" argument. It shows the title's left text, allows a reload each
     * time the page becomes visible while empty, and stops the -2005 error branch from opening
     * login.
     */
    private boolean hideBack;
    private String sourceTag;
    private ActivityCFavoritesLayoutBinding binding;
    private MultiTypeAdapter<NewFavoritesModel.DataBean> adapter;
    /**
     * Starts from the server's total and is decremented locally on each delete, so the title count
     * and the broadcast CollectionUpdateNumEvent follow deletes without a reload.
     */
    private int totalCount;
    private NewFavoritesViewModel viewModel;
    private CollectCompareBottomLayoutBinding compareBinding;
    private MineTitleLayoutBinding titleBinding;
    /**
     * Recommend paging: recommendPage is the page last requested and totalPages comes from the
     * last recommend response. More recommend pages exist while recommendPage < totalPages, e.g.
     * page 2 of 3 allows one more request.
     */
    private int totalPages = 0;
    private int recommendPage = 1;
    /**
     * Both are taken from the latest favorites response; the no-more footer and the service entry
     * read their target URLs from them when clicked.
     */
    private NewFavoritesModel.FeedbackModel feedbackModel;
    private NewFavoritesModel.ServiceModel serviceModel;
    /**
     * Everything shown in normal mode: car rows plus synthetic invalid-title, service, no-more,
     * empty, recommend-title, recommend and recommend-no-more rows.
     */
    private final List<NewFavoritesModel.DataBean> displayList = new ArrayList<>();
    /**
     * Only the rows the server returned, without synthetic rows, so its size says whether any
     * favorites are loaded.
     */
    private final List<NewFavoritesModel.DataBean> favoriteList = new ArrayList<>();
    /**
     * In edit mode, the valid cars the adapter shows; each row's isSelect flag carries its tick.
     */
    private final List<NewFavoritesModel.DataBean> selectedList = new ArrayList<>();
    /**
     * Holds the rows last converted from recommendList, so they can be removed from displayList
     * and replaced in one step when more recommend items arrive.
     */
    private final List<NewFavoritesModel.DataBean> invalidList = new ArrayList<>();
    /**
     * Recommend items collected across recommend pages; cleared only for a first-page load, so
     * later pages add to it.
     */
    private final List<FavoriteRecommendItemModel> recommendList = new ArrayList<>();
    private String recommendTitle;
    private int loadState = LOAD_STATE_FAVORITE_LIST;
    /**
     * These three keep the page-1 favorites outcome while the first recommend page is loading;
     * finishRecommendLoad picks the success or error path from hasRemoteData.
     */
    private boolean hasRemoteData;
    private NewFavoritesModel favoritesModel;
    private int errorCode;
    /**
     * Action given to the last recommend request, read when its result arrives.
     */
    private int pendingAction;
    protected LayoutLoadingHelper loadingHelper;
    /**
     * pageNumber is the favorites page last requested; hasNextPage comes from the last response.
     */
    private int pageNumber = 1;
    private boolean hasNextPage = true;
    /**
     * True for a reload (pull-down, retry, events) and false for load-more. It picks which
     * refresh-layout call ends the request and whether the service row, exposure tracking and
     * scroll-to-top run.
     */
    private boolean refreshing = true;
    /**
     * Makes sure only one invalid-title row is inserted across all pages of one reload;
     * resetListState clears it.
     */
    private boolean invalidTitleAdded;
    /**
     * Holds the row whose swipe delete was confirmed, so the delete observer knows which row to
     * drop when the server answers; only one row is tracked at a time.
     */
    private NewFavoritesModel.DataBean pendingDeleteBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered first so that the events posted from other screens reach this fragment as
        // soon as it has a view.
        EventBusService.getInstance().register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_c_favorites_layout, container, false);
        viewModel = new NewFavoritesViewModel();
        // readArguments also attaches the view-model observers, so they are in place before reload
        // sends the first request.
        readArguments();
        bindViews();
        // loadingHelper is created inside bindViews, so the loading view can only be shown after
        // it.
        loadingHelper.showLoadingProgress(1);
        reload();
        return binding.getRoot();
    }

    /**
     * Order matters: the adapter must exist before initRecyclerView installs it, and titleBinding
     * and compareBinding must be bound before reload runs applyEditMode and onSelectionChanged.
     */
    private void bindViews() {
        binding.setClickListener(this);
        binding.setCompareMode(editMode);
        bindCompareBar();
        initLoadingHelper();
        bindTitleBar();
        initAdapter();
        initRecyclerView();
        initRefreshListeners();
    }

    /**
     * Each time the page becomes visible it reports a page load, reloads when hosted without a
     * back button and still empty, reports exposure of the visible rows and the edit button, and
     * drops recommend rows if the user has turned recommendations off meanwhile.
     */
    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE) {
            new DefaultPageLoadTrack(PageType.NEW_FAVORITES, this)
                    .setPMti(sourceTag)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey(PageType.NEW_FAVORITES.getPageType(), "", "", ""))
                    .asyncCommit();
            // Only the tab-hosted page (hideBack) reloads an empty list on each visit; a page
            // opened with a back button keeps its state until pulled.
            if (EmptyUtil.isEmpty(favoriteList) && hideBack) {
                reload();
            }
            trackVisibleItems();
            // The edit button is reported as seen only while it is shown, which is while
            // hasValidItem found a valid car.
            if (titleBinding != null && titleBinding.isRightTextVisible()) {
                new CommonBeseenTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                        .setMti(MtiTrackCarExchangeConfig.COLLECT_EDIT)
                        .putParams("anls_info", CLICK_BUTTON_NAME + (editMode.get() ? "" : ""))
                        .asyncCommit();
            }
            if (!SPKey.isUserRecommendedOpen()) {
                // 订阅关闭，需要清除推荐数据
                removeRecommendItems();
                // Paging is reset too, so a later switch-on starts again from recommend page 1.
                resetRecommendPaging();
            }
        }
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // Matches the register call in createContentView; without it the fragment would keep
        // receiving events after destruction.
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Binds the bottom compare bar included in the layout and ties swipe menus to edit mode: while
     * editing they are disabled and any open menu is closed, so swipe actions cannot act on rows
     * of the selection list.
     */
    private void bindCompareBar() {
        if (binding == null) {
            return;
        }
        compareBinding = DataBindingUtil.bind(binding.compareBottomLayout.getRoot());
        if (compareBinding == null) {
            return;
        }
        compareBinding.setClickListener(this);

        editMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (editMode.get()) {
                    binding.recyclerView.setSwipeItemMenuEnabled(false);
                    binding.recyclerView.smoothCloseMenu();
                } else {
                    binding.recyclerView.setSwipeItemMenuEnabled(true);
                }
            }
        });
    }

    /**
     * Sets up the title bar. The right action starts visible and is later shown only when
     * hasValidItem finds a valid car; the left text follows hideBack.
     */
    private void bindTitleBar() {
        if (binding == null) {
            return;
        }
        titleBinding = DataBindingUtil.bind(binding.titleLayout.getRoot());
        if (titleBinding == null) {
            return;
        }
        titleBinding.setClickListener(this);
        titleBinding.setRightTextVisible(true);
        titleBinding.setRightText("");
        titleBinding.rightTextView.setTextColor(getResources2().getColor(R.color.color_5f6670));
        titleBinding.setTitle(getResources().getString(R.string.collect_title));

        titleBinding.setLeftTextVisible(hideBack);
    }

    /**
     * The helper switches among the refresh view, the error layout and the loading layout; its
     * retry command reloads from page 1 behind a loading view.
     */
    private void initLoadingHelper() {
        loadingHelper = new LayoutLoadingHelper(binding.getRoot(), R.id.refresh_view, R.id.error_layout,
                R.id.loading_layout);
        loadingHelper.setCommand(() -> FavoritesCFragment.this.reloadFromRetry());
    }

    private void reloadFromRetry() {
        loadingHelper.showLoadingProgress(1);
        reload();
    }

    /**
     * Joins the clueIds of ticked rows in selectedList with commas, walking from the end, so the
     * order is reversed: with A and C ticked out of [A, B, C] the result is "C,A". Returns an
     * empty string when nothing is ticked; callers split the result on commas to count the
     * selection.
     */
    private String getSelectedClueIds() {
        if (!EmptyUtil.isEmpty(selectedList)) {
            boolean first = true;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = selectedList.size() - 1; i >= 0; i--) {
                NewFavoritesModel.DataBean bean = selectedList.get(i);
                if(bean.isSelect) {
                    if (!first) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(bean.clueId);
                    first = false;
                }
            }
            if(!first) {
                return stringBuilder.toString();
            }
        }
        return "";
    }

    /**
     * Reads the source tag, used as the parent track key on every event, and the hideBack flag,
     * then attaches the observers.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sourceTag = bundle.getString("");
            hideBack = bundle.getBoolean("notShowBack");
        }
        observeViewModel();
    }

    /**
     * Sets up the vertical list, the per-row swipe menu and its click handling, and exposure
     * tracking each time scrolling stops.
     */
    private void initRecyclerView() {
        if (binding == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getCurrentActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                createSwipeMenu(rightMenu, position);
            }
        });
        // Called back when a swipe menu slides out; trackItemShow reports it per row.
        binding.recyclerView.setSwipeMenuShow((adapterPosition, viewType) -> trackItemShow(adapterPosition, viewType));
        binding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                if (menuBridge == null) {
                    return;
                }
                menuBridge.closeMenu();
                // The menu index follows the order in which createSwipeMenu adds the items: index
                // 0 opens similar cars, index 1 asks to delete.
                int menuPosition = menuBridge.getPosition();
                if (menuPosition == 0) {
                    openSimilarCar(adapterPosition);
                } else if (menuPosition == 1) {
                    showDeleteDialog(adapterPosition);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only once the list comes to rest, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Reports that a row's swipe menu was shown, only for viewType 1, using adapterPosition as an
     * index into displayList. Invalid rows use a different key with the position less one: an
     * invalid row at position 6 is reported as 5.
     */
    private void trackItemShow(int adapterPosition, int viewType) {
        if (viewType == 1) {
            // 侧滑菜单滑出，上报有效车与无效车的滑出
            if (!EmptyUtil.isEmpty(displayList) && displayList.size() > adapterPosition) {
                NewFavoritesModel.DataBean dataBean = displayList.get(adapterPosition);
                if (dataBean == null) {
                    return;
                }
                boolean isInvalidCar = false;
                // Any nonzero status counts as an invalid car; the same test recurs in every place
                // that tells valid from invalid rows.
                if (dataBean.status != 0) {
                    isInvalidCar = true;
                }

                new CommonShowTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                        .setPMti(sourceTag)
                        .putParams("car_status", "" + dataBean.status)
                        .putParams("carid", dataBean.clueId)
                        .setVin("")
                        .asyncCommit();

                new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                        .setPMti(sourceTag)
                        .setMti((isInvalidCar ? MtiTrackCarExchangeConfig.INVALID_SLIDE : MtiTrackCarExchangeConfig.CAR_LIST_SLIDE)
                                + (isInvalidCar ? adapterPosition - 1 : adapterPosition))
                        .putParams("car_status", dataBean.status + "")
                        .putParams("carid", dataBean.clueId)
                        .setVin("")
                        .asyncCommit();
            }
        }
    }


    /**
     * Registers one delegate for each kind of row that can appear in displayList: valid favorite,
     * invalid favorite, no-more footer with a feedback link, invalid-car title with its clear
     * button, recommend cards, recommend title, empty placeholder, recommend no-more footer and
     * service entry.
     */
    private void initAdapter() {
        adapter = new MultiTypeAdapter<>(getCurrentActivity());
        // Gets this fragment as its item listener and the shared editMode, so the rows can draw
        // their checkboxes and report tick changes through onSelectionChanged.
        adapter.addItemViewDelegate(new FavoritesItemCViewType(getCurrentActivity(), this, editMode, this));
        adapter.addItemViewDelegate(new FavoritesInvalidItemCViewType(this, getCurrentActivity(), this));
        adapter.addItemViewDelegate(new FavoriteNoMoreViewType(new OnInterceptMultiClickListener() {
            @Override

            public void onInterceptClick(View view) {
                // The footer does nothing until a favorites response has supplied feedbackModel.
                if (feedbackModel == null) {
                    return;
                }
                String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.NEW_FAVORITES.getPageType(),
                        "bottom", "advice", "");
                new CommonClickTrack(PageType.NEW_FAVORITES, getClass())
                        .setPMti(sourceTag)
                        .setMti(mti)
                        .asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), feedbackModel.url, "", "");
            }
        }));
        adapter.addItemViewDelegate(new InvalidCarTitleViewType(this, true));
        // A recommend card click opens the item's URL and reports it with the item's position and
        // recommend id.
        adapter.addItemViewDelegate(new RecommendCarViewType(new RecommendCarViewType.RecommendCarClickListener() {
            @Override
            public void onRecommendCarClick(FavoriteRecommendItemModel itemModel) {
                if (itemModel == null) {
                    return;
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), itemModel.url, "", "");
                trackRecommendClick(StatisticTrack.StatisticTrackType.CLICK, itemModel);
            }
        }));

        adapter.addItemViewDelegate(new RecommendTitleViewType());

        adapter.addItemViewDelegate(new FavoriteEmptyViewType());
        adapter.addItemViewDelegate(new RecommendNoMoreViewType());

        adapter.addItemViewDelegate(new FavoriteServiceViewType(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                // 服务点击
                if (serviceModel == null) {
                    return;
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), serviceModel.url, "", "");
                trackCeilingClick(StatisticTrack.StatisticTrackType.CLICK);
            }
        }));
    }

    /**
     * Pull-down triggers a full reload from page 1; pull-up triggers loadMoreData.
     */
    private void initRefreshListeners() {
        if (binding == null) {
            return;
        }
        binding.refreshView.a((OnRefreshListener) layout -> {
            // 下拉刷新
            refreshData(layout);
        });
        binding.refreshView.a((OnLoadMoreListener) layout -> {
            // 上拉加载更多
            loadMoreData(layout);
        });
    }

    /**
     * The layout argument is unused; reload resets paging and leaves edit mode itself.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        reload();
    }

    /**
     * Favorites pages come first: while hasNextPage the next favorites page is requested; once
     * they are exhausted and recommend rows are shown, the next recommend page is requested while
     * recommendPage < totalPages. Example: with totalPages 3 and recommendPage 2 it asks for page
     * 3, after which 3 < 3 stops further requests.
     */
    private void loadMoreData(RefreshLayout refreshLayout) {
        if (editMode.get()) {
            // 编辑模式下不加载更多
            binding.refreshView.h();
            return;
        }
        if (loadState == LOAD_STATE_FAVORITE_LIST && hasNextPage) {
            // Marks the result as an append, so onFavoritesLoaded adds rows instead of treating it
            // as a fresh first page.
            refreshing = false;
            // Incremented before the request because requestFavorites reads pageNumber.
            pageNumber++;
            requestFavorites();
        } else if (loadState == LOAD_STATE_RECOMMEND_LIST && recommendPage < totalPages) {
            refreshing = false;
            recommendPage++;
            requestRecommendPage(RECOMMEND_STEP);
        }
    }

    /**
     * Builds the right-hand swipe menu for one row: a similar-car item and then a delete item,
     * both 60dp wide. Rows without a clueId (titles, footers, service and recommend rows) get no
     * menu, so swiping them shows nothing.
     */
    private void createSwipeMenu(SwipeMenu menu, int adapterPosition) {
        if (EmptyUtil.isEmpty(displayList) || displayList.size() <= adapterPosition || adapterPosition < 0) {
            // 位置与数据不匹配时不创建菜单
            return;
        }
        NewFavoritesModel.DataBean dataBean = displayList.get(adapterPosition);
        if (dataBean == null || TextUtils.isEmpty(dataBean.clueId)) {
            return;
        }
        {
            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getCurrentActivity());
            swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeMenuItem.setWidth(DisplayUtil.dip2px(60.0F));
            swipeMenuItem.setTextColor(getResources2().getColor(R.color.white));
            swipeMenuItem.setBackgroundColor(getResources2().getColor(R.color.color_F6B339));
            swipeMenuItem.setText("");
            menu.addMenuItem(swipeMenuItem);
        }
        {
            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getCurrentActivity());
            swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeMenuItem.setWidth(DisplayUtil.dip2px(60.0F));
            swipeMenuItem.setTextColor(getResources2().getColor(R.color.white));
            swipeMenuItem.setBackground(getResources2().getDrawable(R.drawable.shape_right_radius_bg));
            swipeMenuItem.setText("");
            menu.addMenuItem(swipeMenuItem);
        }
    }

    /**
     * Reports the delete tap and asks for confirmation. On confirm the row is remembered in
     * pendingDeleteBean, a loading view is shown and the server delete is requested; the delete
     * observer removes the row when the result arrives.
     */
    private void showDeleteDialog(int adapterPosition) {
        if (EmptyUtil.isEmpty(displayList)
                || displayList.size() <= adapterPosition
                || adapterPosition < 0) {
            return;
        }
        NewFavoritesModel.DataBean dataBean = displayList.get(adapterPosition);
        if (dataBean == null) {
            return;
        }
        boolean isInvalidCar = false;
        if (dataBean.status != 0) {
            isInvalidCar = true;
        }
        new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                .setPMti(sourceTag)
                .setMti((isInvalidCar ? MtiTrackCarExchangeConfig.INVALID_DELETE : MtiTrackCarExchangeConfig.CAR_LIST_DELETE)
                        + (isInvalidCar ? adapterPosition - 1 : adapterPosition))
                .putParams("car_status", "" + dataBean.status)
                .putParams("carid", dataBean.clueId)
                .setVin("")
                .asyncCommit();
        new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setTitle("")
                .setPositiveButton("", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // dataBean is the object captured when the dialog opened, so the removal
                        // is by object identity even if positions shift while the dialog is shown.
                        pendingDeleteBean = dataBean;
                        getLoadingView().show();
                        viewModel.deleteFavorite(pendingDeleteBean.clueId);
                        boolean invalid = false;
                        if (dataBean.status != 0) {
                            invalid = true;
                        }
                        new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                                .setPMti(sourceTag)
                                .setMti((invalid ? MtiTrackCarExchangeConfig.INVALID_DELETE_CONFIRM
                                        : MtiTrackCarExchangeConfig.CAR_LIST_DELETE_CONFIRM)
                                        + (invalid ? adapterPosition - 1 : adapterPosition))
                                .putParams("car_status", "" + dataBean.status)
                                .putParams("carid", dataBean.clueId)
                                .setVin("")
                                .asyncCommit();
                    }
                })
                .setNegativeButton("", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens the row's similar-car page and reports it; invalid rows use a separate key with the
     * position less one and an extra pos parameter.
     */
    private void openSimilarCar(int adapterPosition) {
        if (EmptyUtil.isEmpty(displayList)
                || displayList.size() <= adapterPosition
                || adapterPosition < 0) {
            return;
        }
        NewFavoritesModel.DataBean dataBean = displayList.get(adapterPosition);
        if (dataBean == null) {
            return;
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                dataBean.similarCarUrl, "", "");
        boolean isInvalidCar = false;
        if (dataBean.status != 0) {
            isInvalidCar = true;
        }
        // 相似车型埋点，无效车与有效车不同
        if (isInvalidCar) {
            new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                    .setPMti(sourceTag)
                    .setMti(MtiTrackCarExchangeConfig.INVALID_SIMILAR + (adapterPosition - 1))
                    .putParams("car_status", dataBean.status + "")
                    .putParams("pos", "1")
                    .putParams("carid", dataBean.clueId)
                    .setVin("")
                    .asyncCommit();
        } else {
            new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                    .setPMti(sourceTag)
                    .setMti(MtiTrackCarExchangeConfig.CAR_LIST_SIMILAR + adapterPosition)
                    .putParams("car_status", dataBean.status + "")
                    .putParams("carid", dataBean.clueId)
                    .setVin("")
                    .asyncCommit();
        }
    }

    /**
     * Requests pageNumber with FAVORITES_PAGE_SIZE. Past page 1 it also sends how many favorites
     * are already loaded, e.g. page 3 with 40 loaded sends "3", "20", true, 40; page 1 always
     * sends 0.
     */
    private void requestFavorites() {
        if (viewModel == null) {
            return;
        }

        viewModel.loadFavorites(String.valueOf(pageNumber), String.valueOf(FAVORITES_PAGE_SIZE),
                true, !EmptyUtil.isEmpty(favoriteList) && pageNumber != 1 ? favoriteList.size() : 0);
    }

    /**
     * Does nothing when the user has switched recommendations off, so no recommend observer
     * callback follows in that case.
     */
    private void requestRecommendPage(int action) {
        if (viewModel == null) {
            return;
        }
        if (!SPKey.isUserRecommendedOpen()) {
            return;
        }
        // Stored before the request so the observers can tell what to do with this result.
        pendingAction = action;
        viewModel.loadRecommend(recommendPage);

    }

    /**
     * Returns to page 1 in the favorites state and marks the next result as a refresh; the lists
     * themselves are cleared only when the page-1 result arrives, in clearPageData.
     */
    private void resetPaging() {
        refreshing = true;
        loadState = LOAD_STATE_FAVORITE_LIST;
        resetListState();
        resetRecommendPaging();
    }

    private void resetListState() {
        pageNumber = 1;
        totalCount = 0;
        invalidTitleAdded = false;
        hasNextPage = true;
    }

    private void resetRecommendPaging() {
        recommendPage = 1;
        totalPages = 0;
    }

    /**
     * Leaves edit mode first so the adapter is back on displayList, then requests page 1. Old rows
     * stay on screen until the response arrives.
     */
    private void reload() {
        applyEditMode(false);
        resetPaging();
        requestFavorites();
    }

    /**
     * Applies one favorites page: ends the refresh-layout request, stores paging and footer data,
     * appends rows, updates the title count, places the service entry and the invalid-car title,
     * then shows rows, the empty state or the no-more and recommend tail. A null model means no
     * rows were added, and only the service row is handled.
     */
    private void onFavoritesLoaded(NewFavoritesModel rawModel) {
        if (refreshing) {
            binding.refreshView.g();
        } else {
            binding.refreshView.h();
        }
        // Without a logged-in user it returns after ending the refresh UI, leaving every list
        // untouched.
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            return;
        }
        if (rawModel != null) {
            // Any value other than 1 means there are no more favorites pages.
            hasNextPage = rawModel.hasNextPage == 1;
            totalCount = rawModel.total;
            feedbackModel = rawModel.feedbackModel;
            serviceModel = rawModel.serviceModel;

            // favoriteList receives the server rows before the invalid title is inserted into
            // rawModel.list below, so it never holds that synthetic row while displayList does.
            favoriteList.addAll(rawModel.list);

            // Shows or hides the fixed service bar on every page. On a refresh it also appends a
            // service row to displayList, which ends up ahead of the first page's rows because
            // displayList.addAll runs afterwards.
            updateServiceEntry(true);

            if (refreshing) {
                updateServiceEntry(false);
            }
            // For example a total of 12 shows the title followed by "(12)", while 0 shows the bare
            // title.
            titleBinding.setTitle(getResources().getString(R.string.collect_title) + (totalCount > 0 ?
                    "(" + totalCount + ")" : ""));
            EventBusService.getInstance().post(new CollectionUpdateNumEvent(totalCount));

            // Inserts one title row directly before the first invalid row of this page and stops
            // scanning, e.g. [valid, valid, invalid, invalid] becomes [valid, valid, title,
            // invalid, invalid]; later pages skip this once invalidTitleAdded is set.
            if (!invalidTitleAdded) {
                //回调刷新收藏列表中无效车源
                for (int i = 0; i < rawModel.list.size(); i++) {
                    NewFavoritesModel.DataBean dataBean = rawModel.list.get(i);
                    if (dataBean != null && dataBean.status != 0) {
                        //在第一个无效车添加置顶“无效车源”标题
                        {
                            NewFavoritesModel.DataBean dataBean1 = new NewFavoritesModel.DataBean();
                            dataBean1.invalidCarButton = rawModel.invalidCarButton;
                            dataBean1.invalidCarTitle = rawModel.invalidCarTitle;
                            dataBean1.viewType = NewFavoritesModel.TYPE_FAVORITE_INVALID_TITLE;
                            rawModel.list.add(i, dataBean1);
                        }
                        invalidTitleAdded = true;
                        new CommonShowTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                                .setPMti(sourceTag)
                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(PageType.NEW_FAVORITES.getPageType(),
                                        "invalid", "", ""))
                                .asyncCommit();
                        break;
                    }
                }
            }

            // Rows of this page, including any inserted title, go onto the end of displayList
            // after earlier pages and the service row.
            displayList.addAll(rawModel.list);
        } else {
            if (refreshing) {
                updateServiceEntry(false);
            }
        }
        if (favoriteList.size() > 0) {
            // While editing, the new rows are folded into the selection list rather than shown
            // directly.
            if (editMode.get()) {
                refreshSelectableItems();
            } else {
                adapter.setData(displayList);
                adapter.notifyDataSetChanged();
            }
            loadingHelper.showContentView();
            // On the last favorites page this also appends the no-more footer and the recommend
            // rows.
            updateLoadMoreState();
        } else {
            // No favorites loaded at all: show the empty placeholder with recommendations, or the
            // no-data view when there is nothing to recommend either.
            showEmptyState();
        }

        // The edit action is offered only while at least one valid car is listed.
        titleBinding.setRightTextVisible(hasValidItem());
        if (getVisibility2() == View.VISIBLE && refreshing) {
            // 页面可见且为刷新时上报曝光
            trackVisibleItems();
        }
        if (refreshing && adapter != null && adapter.getItemCount() > 0) {
            // 刷新时滚动到顶部
            binding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Returns true as soon as one row has a clueId and status 0; titles, footers and invalid cars
     * do not count.
     */
    private boolean hasValidItem() {
        boolean result = false;
        if (!EmptyUtil.isEmpty(displayList)) {
            for (int i = 0; i < displayList.size(); i++) {
                NewFavoritesModel.DataBean dataBean = displayList.get(i);
                if (dataBean != null && !TextUtils.isEmpty(dataBean.clueId)) {
                    // 车源ID有效，并且，status = 0，才是有效车源
                    if (dataBean.status == 0) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Rebuilds the selection list from displayList after more rows arrived during edit mode. Each
     * valid row's isSelect is reset and then set from the selectedList entry with the same clueId,
     * if one exists. The adapter is then pointed at the new selection list and the bottom bar is
     * updated.
     */
    private void refreshSelectableItems() {
        if (EmptyUtil.isEmpty(displayList) || adapter == null) {
            return;
        }
        List<NewFavoritesModel.DataBean> tempList = new ArrayList<>();
        for (int i = 0; i < displayList.size(); i++) {
            NewFavoritesModel.DataBean dataBean = displayList.get(i);
            if (dataBean != null && !TextUtils.isEmpty(dataBean.clueId)) {
                // 车源ID有效，并且，status = 0，才是有效车源
                if (dataBean.status == 0) {
                    tempList.add(dataBean);
                    dataBean.isSelect = false;
                    if (!EmptyUtil.isEmpty(selectedList)) {
                        for (int j = 0; j < selectedList.size(); j++) {
                            if (TextUtils.equals(selectedList.get(j).clueId, dataBean.clueId)) {
                                // 刷新时恢复之前的勾选状态
                                dataBean.isSelect = selectedList.get(j).isSelect;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Cleared and refilled in place because the adapter and the batch-delete observer both
        // keep working with this same list object.
        selectedList.clear();
        selectedList.addAll(tempList);
        adapter.setData(selectedList);
        adapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    /**
     * While favorites pages remain, pull-up stays enabled. After the last page, the value passed
     * says whether recommend pages remain, and the no-more footer and recommend rows are appended,
     * e.g. with totalPages 0 before any recommend response it passes false.
     */
    private void updateLoadMoreState() {
        if (hasNextPage) {
            // 还有下一页，保持可以上拉加载
            binding.refreshView.a(true);
        } else {
            binding.refreshView.a(recommendPage < totalPages);
            appendNoMoreFooter();
            appendRecommendItems();
        }
    }

    /**
     * Adds the favorites no-more footer once per list; the scan stops a second footer from being
     * added on later calls. In edit mode only displayList changes, and the adapter picks it up
     * when edit mode ends.
     */
    private void appendNoMoreFooter() {
        if (adapter == null || hasNextPage || EmptyUtil.isEmpty(displayList)) {
            return;
        }
        boolean contained = false;
        for (NewFavoritesModel.DataBean dataBean : displayList) {
            if (dataBean != null && dataBean.viewType == NewFavoritesModel.TYPE_FAVORITE_NO_MORE) {
                contained = true;
            }
        }
        if (contained) {
            return;
        }
        NewFavoritesModel.DataBean dataBean = new NewFavoritesModel.DataBean();
        dataBean.viewType = NewFavoritesModel.TYPE_FAVORITE_NO_MORE;
        dataBean.feedbackModel = feedbackModel;
        displayList.add(dataBean);
        if (!editMode.get()) {
            adapter.addData(dataBean);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Appends the recommend title row carrying the title from the latest recommend response.
     */
    private void appendRecommendTitle() {
        NewFavoritesModel.DataBean dataBean = new NewFavoritesModel.DataBean();
        dataBean.viewType = NewFavoritesModel.TYPE_RECOMMEND_TITLE;
        dataBean.recommendTitle = recommendTitle;
        displayList.add(dataBean);
        if (!editMode.get()) {
            adapter.addData(dataBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches load-more to recommend pages and appends the recommend title, then the rows
     * converted from every recommend item collected so far. The previous converted rows are
     * removed first, so repeated calls replace those rows instead of repeating them. Nothing
     * happens without recommend items or with recommendations switched off.
     */
    private void appendRecommendItems() {
        if (EmptyUtil.isEmpty(recommendList) || viewModel == null || adapter == null || !SPKey.isUserRecommendedOpen()) {
            return;
        }
        loadState = LOAD_STATE_RECOMMEND_LIST;
        appendRecommendTitle();
        List<NewFavoritesModel.DataBean> adaptedList = viewModel.convertRecommendList(recommendList);
        displayList.removeAll(invalidList);
        invalidList.clear();
        invalidList.addAll(adaptedList);
        displayList.addAll(invalidList);
        if (!editMode.get()) {
            adapter.setData(displayList);
            adapter.notifyDataSetChanged();
        }

        // Adds the recommend no-more footer when the last recommend page has been reached.
        appendRecommendNoMore();
    }

    /**
     * Ends the refresh-layout request and handles a failed favorites load. Error code -2005
     * broadcasts a logout and opens login, unless the page is tab-hosted; any other code shows the
     * error view and resets paging so a retry starts from page 1.
     */
    private void onFavoritesError(int errorCode) {
        // The edit action stays enabled only if favorites from earlier loads are still listed.
        titleBinding.setRightTextEnabled(!EmptyUtil.isEmpty(favoriteList));
        if (refreshing) {
            binding.refreshView.g();
        } else {
            binding.refreshView.h();
        }
        if (errorCode == -2005) {
            if (!hideBack) {
                EventBusService.getInstance().post(new UserService.LogoutEvent());
                Common.getInstance().getService(UserService.class).openLogin(getCurrentActivity());
                loadingHelper.setErrorText("");
                loadingHelper.showNotLoginView();
            }
        } else {
            loadingHelper.showErrorView();
            resetPaging();
        }
    }

    /**
     * Called from readArguments, before bindViews and the first request.
     */
    private void observeViewModel() {
        observeFavoritesData();
        observeDeleteResult();
        observeOtherResults();
    }

    /**
     * Favorites results: the -1 branch records the error code and the 2 branch records the data.
     * On page 1 with recommendations on, both defer to a first recommend request and the recommend
     * observer replays the stored outcome; otherwise page data is cleared as needed and the result
     * is applied at once. Other statuses are ignored.
     */
    private void observeFavoritesData() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeFavorites(this, new BaseObserver<Resource<Model<NewFavoritesModel>>>() {
            @Override
            protected void onValue(Resource<Model<NewFavoritesModel>> newFavoritesModelModel) {
                switch (newFavoritesModelModel.status) {
                    case -1:
                        hasRemoteData = false;
                        errorCode = newFavoritesModelModel.code;
                        if (pageNumber == 1 && SPKey.isUserRecommendedOpen()) {
                            // 第一页，先加载推荐列表
                            requestRecommendPage(ACTION_LIST_ONLY);
                        } else {
                            clearPageData();
                            onFavoritesError(errorCode);
                        }
                        break;
                    case 2:
                        hasRemoteData = true;
                        // The payload is unwrapped twice, from Resource to Model to
                        // NewFavoritesModel.
                        favoritesModel = newFavoritesModelModel.data.data;
                        if (pageNumber == 1 && SPKey.isUserRecommendedOpen()) {
                            // 第一页，要先加载推荐列表
                            requestRecommendPage(ACTION_LIST_ONLY);
                        } else {
                            clearPageData();
                            onFavoritesLoaded(favoritesModel);
                        }
                        break;
                }
            }
        });

        // Recommend results: the -1 branch still runs finishRecommendLoad, so a deferred page-1
        // favorites result appears even when recommendations fail.
        viewModel.observeRecommend(this, new BaseObserver<Resource<Model<FavoriteRecommendInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<FavoriteRecommendInfoModel>> model) {
                switch (model.status) {
                    case -1:
                        binding.refreshView.h();
                        clearPageData();
                        finishRecommendLoad();
                        break;
                    case 2:
                        binding.refreshView.h();
                        onRecommendLoaded(model.data.data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * On a page-1 result, clears the favorites lists only when the reload itself asked for
     * recommendations (ACTION_LIST_ONLY) or recommendations are off, so a switch-on recommend load
     * keeps the shown favorites. recommendList is cleared only for recommend page 1, so later
     * recommend pages add to it.
     */
    private void clearPageData() {
        if (pageNumber == 1 && (pendingAction == ACTION_LIST_ONLY || !SPKey.isUserRecommendedOpen())) {
            displayList.clear();
            favoriteList.clear();
            selectedList.clear();
        }
        if (pageNumber == 1 && (recommendPage == 1 || !SPKey.isUserRecommendedOpen())) {
            recommendList.clear();
        }
    }

    /**
     * Replays the stored page-1 favorites outcome, but only after the first recommend page
     * requested by a reload; load-more and switch-toggle results leave favorites alone. For
     * example recommendPage 1 with ACTION_LIST_ONLY and hasRemoteData true calls onFavoritesLoaded
     * with the saved model.
     */
    private void finishRecommendLoad() {
        if (recommendPage <= 1 && pendingAction == ACTION_LIST_ONLY) {
            if (hasRemoteData) {
                onFavoritesLoaded(favoritesModel);
            } else {
                onFavoritesError(errorCode);
            }
        }
    }

    /**
     * Handles the swipe-delete result. A failure drops the pending row and shows a toast, and
     * status 1 is ignored. Success removes the row from both lists, drops the invalid title once
     * no invalid car is left, reloads or shows the empty state when no favorites remain, and
     * updates the count and title.
     */
    private void observeDeleteResult() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeDelete(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> modelNoDataResource) {
                switch (modelNoDataResource.status) {
                    case -1:
                        pendingDeleteBean = null;
                        getLoadingView().dismiss();
                        ToastUtil.showFail(getString(R.string.delete_shopcart_fail));
                        break;
                    case 1:
                        break;
                    case 2:
                        getLoadingView().dismiss();
                        // Without a remembered row there is nothing to remove; the loading view
                        // has already been dismissed.
                        if (pendingDeleteBean == null) {
                            return;
                        }
                        displayList.remove(pendingDeleteBean);
                        favoriteList.remove(pendingDeleteBean);
                        // Once the last invalid car is gone, the invalid title row would otherwise
                        // stay behind with nothing under it.
                        removeInvalidTitleIfNone();
                        if (favoriteList.size() == 0) {
                            // When more pages exist on the server, page 1 is fetched again rather
                            // than showing an empty list.
                            if (hasNextPage) {
                                if (loadingHelper != null) {
                                    loadingHelper.showLoadingProgress(1);
                                }
                                reload();
                            } else {
                                showEmptyState();
                            }
                        }

                        if (!editMode.get()) {
                            adapter.setData(displayList);
                            adapter.notifyDataSetChanged();
                        }
                        // This event also reaches this fragment's own subscriber, which ignores it
                        // while the page is visible, so the page does not reload over the change
                        // it just made.
                        EventBusService.getInstance().post(new CollectionEvent(pendingDeleteBean.clueId, false));
                        // For example 12 becomes 11; the title then shows "(11)".
                        totalCount--;
                        titleBinding.setTitle(getResources().getString(R.string.collect_title) + (totalCount > 0 ? "(" + totalCount + ")" : ""));
                        EventBusService.getInstance().post(new CollectionUpdateNumEvent(totalCount));
                        pendingDeleteBean = null;
                        titleBinding.setRightTextVisible(hasValidItem());
                        break;
                    default:
                        pendingDeleteBean = null;
                        getLoadingView().dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Attaches the compare, batch-delete and clear-invalid observers.
     */
    private void observeOtherResults() {
        if (viewModel == null) {
            return;
        }

        // A successful compare request opens the returned page when it carries a URL; other
        // statuses do nothing.
        viewModel.observeCompare(this, new BaseObserver<Resource<Model<ModelWithSth>>>() {
            @Override
            protected void onValue(Resource<Model<ModelWithSth>> modelWithSthResource) {
                switch (modelWithSthResource.status) {
                    case 1:
                        break;
                    case -1:
                        break;
                    case 2:
                        if (modelWithSthResource.data != null && modelWithSthResource.data.data != null
                                && !TextUtils.isEmpty(modelWithSthResource.data.data.url)) {
                            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), modelWithSthResource.data.data.url, "", "");
                        }
                        break;
                }
            }
        });

        // 车源对比删除
        viewModel.observeBatchDelete(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> modelNoDataResource) {
                switch (modelNoDataResource.status) {
                    case 1:
                        break;
                    case -1:
                        break;
                    case 2:
                        // 编辑模式，且存在选中车源，才可以执行
                        if (EmptyUtil.isEmpty(selectedList)) {
                            return;
                        }
                        // 批量删除选中的收藏车源
                        List<String> clueIds = new ArrayList<>();
                        List<NewFavoritesModel.DataBean> dataBeans = new ArrayList<>();
                        // Ticked rows are collected first and removed afterwards, so removing them
                        // cannot shift indices during the scan.
                        for (int i = selectedList.size() - 1; i >= 0; i--) {
                            NewFavoritesModel.DataBean dataBean = selectedList.get(i);
                            if (dataBean.isSelect) {
                                dataBeans.add(dataBean);
                            }
                        }
                        for (NewFavoritesModel.DataBean dataBean : dataBeans) {
                            if (dataBean != null) {
                                selectedList.remove(dataBean);
                                displayList.remove(dataBean);
                                favoriteList.remove(dataBean);
                                adapter.removeData(dataBean);
                                clueIds.add(dataBean.clueId);
                            }
                        }
                        if(EmptyUtil.isEmpty(selectedList)) {
                            // canGoBack is used here to leave edit mode once every selectable row
                            // has been deleted, which points the adapter back at displayList.
                            canGoBack();
                            if(EmptyUtil.isEmpty(favoriteList)) {
                                if (hasNextPage) {
                                    if (loadingHelper != null) {
                                        loadingHelper.showLoadingProgress(1);
                                    }
                                    reload();
                                } else {
                                    showEmptyState();
                                }
                            }
                        }
                        titleBinding.setRightTextVisible(hasValidItem());
                        adapter.notifyDataSetChanged();

                        // For example a total of 10 with 3 rows deleted becomes 7.
                        totalCount -= clueIds.size();
                        titleBinding.setTitle(getResources().getString(R.string.collect_title) + (totalCount > 0 ? "(" + totalCount + ")" : ""));
                        // The broadcast is sent only when rows were actually removed locally.
                        if (!EmptyUtil.isEmpty(clueIds)) {
                            BatchCollectionEvent event = new BatchCollectionEvent(clueIds, true);
                            EventBusService.getInstance().post(event);
                        }
                        EventBusService.getInstance().post(new CollectionUpdateNumEvent(totalCount));
                        break;
                }
            }
        });

        // Handles the clear-invalid-cars result. A failure shows a toast; success removes every
        // row whose status is nonzero, plus the invalid title row, from displayList and
        // favoriteList, then refreshes the list and the count.
        viewModel.observeClearInvalid(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> modelNoDataResource) {
                switch (modelNoDataResource.status) {
                    case 1:
                        break;
                    case -1:
                        ToastUtil.showFail(getString(R.string.clear_shopcart_fail));
                        break;
                    case 2:
                        if (EmptyUtil.isEmpty(displayList)) {
                            return;
                        }
                        // 还有收藏或推荐数据可加载时，保持可上拉加载
                        binding.refreshView.a(hasNextPage || recommendPage < totalPages);
                        Iterator<NewFavoritesModel.DataBean> iterator = displayList.iterator();
                        while (iterator.hasNext()) {
                            NewFavoritesModel.DataBean dataBean = iterator.next();
                            // A row is kept only if its status is 0 and it is not the invalid
                            // title; a row failing either test is removed.
                            if (dataBean.status == 0 && dataBean.viewType != NewFavoritesModel.TYPE_FAVORITE_INVALID_TITLE) {
                                continue;
                            }
                            iterator.remove();
                            favoriteList.remove(dataBean);
                        }
                        if (favoriteList.size() == 0) {
                            showEmptyState();
                        }
                        if (!editMode.get()) {
                            adapter.setData(displayList);
                            adapter.notifyDataSetChanged();
                        }
                        // The count here is the number of favorites still loaded, not totalCount:
                        // e.g. 8 loaded with 3 invalid shows "(5)".
                        titleBinding.setTitle(getResources().getString(R.string.collect_title) + (!EmptyUtil.isEmpty(favoriteList) ?
                                "(" + favoriteList.size() + ")" : ""));
                        EventBusService.getInstance().post(new CollectionUpdateNumEvent(favoriteList.size()));
                        // Receivers on other pages reload; this page ignores its own event while
                        // visible.
                        EventBusService.getInstance().post(new ClearCollectionInvalidCarEvent());
                        break;
                }
            }
        });
    }

    /**
     * Applies one recommend page. clearPageData runs first, so on the reload path the old lists
     * are wiped before the deferred favorites result is replayed. Later pages replace the
     * converted recommend rows and may add the no-more footer. The first page replays the stored
     * favorites result and, when no favorites pages remain, rebuilds the tail via showEmptyState.
     */
    private void onRecommendLoaded(FavoriteRecommendInfoModel recommendModel) {
        clearPageData();
        // Even without usable data, a deferred favorites result must still be shown.
        if (recommendModel == null || viewModel == null || adapter == null) {
            finishRecommendLoad();
            return;
        }
        totalPages = recommendModel.totalPage;
        recommendTitle = recommendModel.title;
        // Items come from handleRecommendId on the model and are added to those of earlier pages.
        List<FavoriteRecommendItemModel> itemModels = recommendModel.handleRecommendId();
        recommendList.addAll(itemModels);

        if (recommendPage > 1) {
            List<NewFavoritesModel.DataBean> adaptedList = viewModel.convertRecommendList(recommendList);
            displayList.removeAll(invalidList);
            invalidList.clear();
            invalidList.addAll(adaptedList);
            displayList.addAll(invalidList);
            if (!editMode.get()) {
                adapter.setData(displayList);
                adapter.notifyDataSetChanged();
            }
            appendRecommendNoMore();
        } else {
            finishRecommendLoad();
            if (!hasNextPage) {
                showEmptyState();
            }
        }
        // Pull-up stays enabled while either favorites or recommend pages remain.
        binding.refreshView.a(hasNextPage || recommendPage < totalPages);
    }

    /**
     * Adds the recommend no-more footer once, and only on the last recommend page: recommendPage 3
     * of 3 qualifies, 2 of 3 does not.
     */
    private void appendRecommendNoMore() {
        if (EmptyUtil.isEmpty(recommendList) || recommendPage < totalPages) {
            return;
        }

        boolean contained = false;
        for (NewFavoritesModel.DataBean item : displayList) {
            if (item != null && item.viewType == NewFavoritesModel.TYPE_RECOMMEND_NO_MORE) {
                contained = true;
            }
        }
        if (contained) {
            return;
        }

        NewFavoritesModel.DataBean dataBean = new NewFavoritesModel.DataBean();
        dataBean.viewType = NewFavoritesModel.TYPE_RECOMMEND_NO_MORE;
        displayList.add(dataBean);
        if (!editMode.get()) {
            adapter.addData(dataBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With no favorites and no recommend items it shows the no-data view. With no favorites but
     * some recommend items, displayList becomes the service row (when one applies), an empty
     * placeholder and the recommend rows. With favorites loaded it only rebuilds the recommend
     * rows at the end.
     */
    private void showEmptyState() {
        boolean emptyFavorites = EmptyUtil.isEmpty(favoriteList);
        boolean emptyRecommend = EmptyUtil.isEmpty(recommendList);
        if ((emptyFavorites && emptyRecommend) || viewModel == null || adapter == null) {
            showNoDataError();
            return;
        }
        loadingHelper.showContentView();

        if (emptyFavorites) {
            displayList.clear();
            updateServiceEntry(false);
            NewFavoritesModel.DataBean emptyItem = new NewFavoritesModel.DataBean();
            emptyItem.viewType = NewFavoritesModel.TYPE_FAVORITE_EMPTY;
            displayList.add(emptyItem);
            if (!editMode.get()) {
                adapter.setData(displayList);
                adapter.notifyDataSetChanged();
            }
        }
        // Removing first and appending again keeps the recommend rows at the end of the list
        // instead of adding a second copy.
        removeRecommendItems();
        appendRecommendItems();
    }

    /**
     * Exposure of the service entry is reported with the no-data view whenever a service model was
     * received.
     */
    private void showNoDataError() {
        if (loadingHelper != null) {
            loadingHelper.showNoDataView(getString(R.string.no_favorites_data_c));
            if (serviceModel != null) {
                trackCeilingClick(StatisticTrack.StatisticTrackType.BESEEN);
            }
        }
    }

    /**
     * Only when the A/B switch allows the service entry. A true argument shows or hides the fixed
     * service bar and wires its click; a false argument appends a service row to displayList,
     * which needs a service model.
     */
    private void updateServiceEntry(boolean topEntry) {
        if (AbTestServiceImpl.getInstance().showFavoriteService()) {
            if (binding == null || (!topEntry && serviceModel == null)) {
                return;
            }
            if (topEntry) {
                binding.favoriteServiceLayout.getRoot().setVisibility(serviceModel == null ? View.GONE : View.VISIBLE);
                if (serviceModel == null) {
                    return;
                }
                binding.favoriteServiceLayout.setTitle(serviceModel.title);
                binding.favoriteServiceLayout.getRoot().setOnClickListener(FavoritesCFragment.this::onServiceClick);
            } else {
                // 服务入口，添加到展示列表
                NewFavoritesModel.DataBean dataBean = new NewFavoritesModel.DataBean();
                dataBean.viewType = NewFavoritesModel.TYPE_FAVORITE_SERVICE;
                dataBean.serviceModel = serviceModel;
                displayList.add(dataBean);
                if (!editMode.get()) {
                    adapter.setData(displayList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reached only from the fixed service bar, which updateServiceEntry hides whenever
     * serviceModel is null.
     */
    private void onServiceClick(View view) {
        trackCeilingClick(StatisticTrack.StatisticTrackType.CLICK);
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), serviceModel.url, "", "");
    }

    /**
     * Follows the user's recommend switch. Switching on restarts recommend paging and fetches page
     * 1 with the list-and-recommend action, which keeps the current favorites. Switching off
     * removes recommend rows and returns load-more to favorites pages.
     */
    private void onRecommendSwitchChanged() {
        if (adapter == null) {
            return;
        }
        if (SPKey.isUserRecommendedOpen()) {
            resetRecommendPaging();
            requestRecommendPage(ACTION_LIST_AND_RECOMMEND);
        } else {
            removeRecommendItems();
            resetRecommendPaging();

            loadState = LOAD_STATE_FAVORITE_LIST;

            // 关闭推荐后，按收藏列表是否有下一页决定能否上拉加载
            binding.refreshView.a(hasNextPage);
        }
    }

    /**
     * Drops the recommend title, the recommend no-more footer and every converted recommend row
     * (those carrying a recommendCarList) from displayList, then refreshes the adapter unless
     * editing.
     */
    private void removeRecommendItems() {
        if (!EmptyUtil.isEmpty(displayList)) {
            List<NewFavoritesModel.DataBean> removeList = new ArrayList<>();
            for (NewFavoritesModel.DataBean dataBean : displayList) {
                if (dataBean == null) {
                    continue;
                }

                if (dataBean.viewType == NewFavoritesModel.TYPE_RECOMMEND_NO_MORE
                        || dataBean.viewType == NewFavoritesModel.TYPE_RECOMMEND_TITLE
                        || !EmptyUtil.isEmpty(dataBean.recommendCarList)) {
                    removeList.add(dataBean);
                }
            }

            displayList.removeAll(removeList);
        }

        if (!editMode.get()) {
            adapter.setData(displayList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * If any car row with a nonzero status is still listed, the title stays; otherwise the invalid
     * title row, if present, is removed from displayList. The caller refreshes the adapter.
     */
    private void removeInvalidTitleIfNone() {
        if (EmptyUtil.isEmpty(displayList)) {
            return;
        }
        boolean hasInvalid = false;

        for (NewFavoritesModel.DataBean dataBean : displayList) {
            if (dataBean != null) {
                if (!TextUtils.isEmpty(dataBean.clueId) && dataBean.status != 0) {
                    hasInvalid = true;
                }
            }
        }
        if (hasInvalid) {
            return;
        }
        NewFavoritesModel.DataBean invalidTitle = null;

        for (NewFavoritesModel.DataBean dataBean : displayList) {
            if (dataBean != null) {
                if (dataBean.viewType == NewFavoritesModel.TYPE_FAVORITE_INVALID_TITLE) {
                    invalidTitle = dataBean;
                }
            }
        }

        if (invalidTitle != null) {
            displayList.remove(invalidTitle);
        }
    }

    /**
     * Click and exposure of the service entry share one key; the type argument tells them apart.
     */
    private void trackCeilingClick(StatisticTrack.StatisticTrackType statisticTrackType) {
        String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.NEW_FAVORITES.getPageType(),
                "ceiling", "guid", "");
        new CommonClickTrack(statisticTrackType, PageType.NEW_FAVORITES, getClass())
                .setPMti(sourceTag)
                .setMti(mti)
                .asyncCommit();
    }

    /**
     * The key carries the item's position, so each recommend slot is reported separately; the same
     * method serves clicks and exposures.
     */
    private void trackRecommendClick(StatisticTrack.StatisticTrackType statisticTrackType, FavoriteRecommendItemModel itemModel) {
        if (itemModel == null) {
            return;
        }
        String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.NEW_FAVORITES.getPageType(),
                "", "recommend", String.valueOf(itemModel.position));
        new CommonClickTrack(statisticTrackType, PageType.NEW_FAVORITES, getClass())
                .setPMti(sourceTag)
                .setMti(mti)
                .putParams("carid", itemModel.clueId)
                .putParams("recommendId", itemModel.recommendId)
                .asyncCommit();

    }

    /**
     * Changes made on another screen reload this page only while it is hidden; while visible it
     * has already updated its own lists, and these events include ones it posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null || getVisibility2() == View.VISIBLE) {
            return;
        }
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClearCollectionInvalidCarEvent event) {
        if (event == null || getVisibility2() == View.VISIBLE) {
            return;
        }
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        if (event == null || getVisibility2() == View.VISIBLE) {
            return;
        }
        reload();
    }

    /**
     * Reloads after login only once the content view exists, since loadingHelper is created when
     * the view is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        if (loadingHelper != null) {
            loadingHelper.showLoadingProgress(1);
            reload();
        }
    }

    /**
     * On kick-out: leaves edit mode, empties the adapter, shows the no-data view, resets paging,
     * removes the count from the title and broadcasts a count of zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserKickoutEvent event) {
        applyEditMode(false);
        titleBinding.setRightTextVisible(false);
        adapter.clearData();
        adapter.notifyDataSetChanged();
        showNoDataError();
        resetPaging();
        titleBinding.setTitle(getResources().getString(R.string.collect_title));
        EventBusService.getInstance().post(new CollectionUpdateNumEvent(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikRecommendSwitchEvent event) {
        onRecommendSwitchChanged();
    }

    /**
     * Called by the invalid title's clear button. It broadcasts the invalid cars' ids right away,
     * then asks the server to clear them; the list itself changes in the clear-invalid observer.
     */
    @Override
    public void clearInvalidCars(int position) {
        if (EmptyUtil.isEmpty(displayList)) {
            return;
        }
        List<String> carIds = new ArrayList<>();
        for (int i = 0; i < displayList.size(); i++) {
            NewFavoritesModel.DataBean dataBean = displayList.get(i);
            if (dataBean != null && dataBean.status != 0) {
                // 收集无效车源ID
                if (!TextUtils.isEmpty(dataBean.clueId)) {
                    carIds.add(dataBean.clueId);
                }
            }
        }

        if (!EmptyUtil.isEmpty(carIds)) {
            BatchCollectionEvent event = new BatchCollectionEvent(carIds, true);
            EventBusService.getInstance().post(event);
        }

        viewModel.clearInvalidFavorites();
        new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                .setPMti(sourceTag)
                .setMti(MtiTrackCarExchangeConfig.INVALID_EMPTY)
                .setVin("")
                .asyncCommit();
    }

    /**
     * Reports exposure for the rows now on screen, from the first completely visible position to
     * the last visible one, so a row half off the top is skipped while one half off the bottom is
     * counted. Car rows report their id and status, the service row reports the service entry, and
     * recommend rows report each car they hold.
     */
    private void trackVisibleItems() {
        if (EmptyUtil.isEmpty(displayList)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int startPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = 0; i < displayList.size(); i++) {
            if (i < startPosition || i > endPosition) {
                continue;
            }
            NewFavoritesModel.DataBean dataBean = displayList.get(i);
            if (dataBean == null) {
                continue;
            }
            if (!TextUtils.isEmpty(dataBean.clueId)) {
                new CommonBeseenTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                        .setPMti(sourceTag)
                        .putParams("car_status", dataBean.status + "")
                        .putParams("carid", dataBean.clueId)
                        .setVin("")
                        .asyncCommit();
                continue;
            }
            if (dataBean.viewType == NewFavoritesModel.TYPE_FAVORITE_SERVICE) {
                trackCeilingClick(StatisticTrack.StatisticTrackType.BESEEN);
                continue;
            }
            if (!EmptyUtil.isEmpty(dataBean.recommendCarList)) {
                for (FavoriteRecommendItemModel itemModel : dataBean.recommendCarList) {
                    trackRecommendClick(StatisticTrack.StatisticTrackType.BESEEN, itemModel);
                }
            }

        }
    }

    @Override
    public String getTagName() {
        return PageType.NEW_FAVORITES.getPageType();
    }

    /**
     * In edit mode, back returns to normal mode and is consumed; otherwise back is left to the
     * host. The batch-delete observer uses the same path to leave edit mode.
     */
    @Override
    public boolean canGoBack() {
        if (editMode.get()) {
            editMode.set(false);
            // 编辑模式下，返回，回到正常模式
            titleBinding.setRightText("");
            binding.refreshView.b(true);
            binding.recyclerView.setPadding(0, 0, 0, 0);
            refreshAdapterSelection();
            return true;
        }
        return false;
    }

    /**
     * Updates the bottom bar from the ticked rows: compare is highlighted from two ticks upward
     * and select-all when every row of selectedList is ticked. For example 3 of 3 ticked
     * highlights both, and 1 of 3 highlights neither.
     */
    @Override
    public void onSelectionChanged() {
        String clueIds = getSelectedClueIds();
        if (TextUtils.isEmpty(clueIds)) {
            compareBinding.btnCompare.setSelected(false);
            compareBinding.allCheckbox.setSelected(false);
        } else {
            String[] ids = clueIds.split(",");
            if (ids.length >= 2) {
                compareBinding.btnCompare.setSelected(true);
            } else {
                compareBinding.btnCompare.setSelected(false);
            }
            if (ids.length == selectedList.size()) {
                compareBinding.allCheckbox.setSelected(true);
            } else {
                compareBinding.allCheckbox.setSelected(false);
            }
        }
    }

    /**
     * Answers for the row after position: true when that next adapter item exists and has a
     * clueId. For position 2 it checks item 3; the last row always gets false.
     */
    @Override
    public boolean isItemSelected(int position) {
        if (adapter == null) {
            return false;
        }
        int nextPostion = position + 1;
        if (nextPostion < adapter.getItemCount() && nextPostion >= 0) {
            NewFavoritesModel.DataBean item = adapter.getItem(nextPostion);
            return item != null && !TextUtils.isEmpty(item.clueId);
        }
        return false;
    }

    /**
     * Switches edit mode, toggles the refresh layout with the inverse of the mode, adds 60dp
     * bottom padding while editing, and rebuilds the adapter data for the new mode.
     */
    private void applyEditMode(boolean enabled) {
        editMode.set(enabled);
        if (editMode.get()) {
            titleBinding.setRightText("");
        } else {
            titleBinding.setRightText("");
        }
        binding.refreshView.b(!editMode.get());
        binding.recyclerView.setPadding(0, 0, 0, editMode.get() ? DisplayUtil.dip2px(60.0F) : 0);
        refreshAdapterSelection();
    }

    /**
     * Entering edit mode rebuilds selectedList from the valid cars of displayList with every tick
     * cleared and shows it; leaving clears the select-all box and shows displayList again. Both
     * paths update the bottom bar.
     */
    private void refreshAdapterSelection() {
        if (editMode.get()) {
            selectedList.clear();
            if (!EmptyUtil.isEmpty(displayList)) {
                for (int i = 0; i < displayList.size(); i++) {
                    NewFavoritesModel.DataBean dataBean = displayList.get(i);
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.clueId)) {
                        // 车源ID有效，并且，status = 0，才是有效车源
                        if (dataBean.status == 0) {
                            selectedList.add(dataBean);
                            dataBean.isSelect = false;
                        }
                    }
                }
            }
            adapter.setData(selectedList);
        } else {
            compareBinding.allCheckbox.setSelected(false);
            adapter.setData(displayList);
        }
        adapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    /**
     * Button names sent as anls_info when the batch-delete dialog is confirmed or cancelled.
     */
    private static final String BUTTON_CONFIRM = "button_name=确认";

    private static final String BUTTON_CANCEL = "button_name=取消";

    /**
     * Handles clicks by view id: back, the edit toggle, select-all, batch delete and compare.
     * Early exits return true; other paths end in the parent's result.
     */
    @Override
    public boolean onSafeClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            getCurrentActivity().finish();
        } else if (id == R.id.tv_action) {
            // 收藏编辑状态
            new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                    .setMti(MtiTrackCarExchangeConfig.COLLECT_EDIT)
                    .putParams("anls_info", CLICK_BUTTON_NAME + (editMode.get() ? "" : ""))
                    .asyncCommit();
            // The click is reported with the state before the toggle and the exposure with the
            // state after it.
            applyEditMode(!editMode.get());
            new CommonBeseenTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                    .setMti(MtiTrackCarExchangeConfig.COLLECT_EDIT)
                    .putParams("anls_info", CLICK_BUTTON_NAME + (!editMode.get() ? "" : ""))
                    .asyncCommit();
        } else if (id == R.id.layout_all_checkbox) {
            //全选点击，实现全选逻辑
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return true;
            }
            //点击后状态
            boolean selected = !compareBinding.allCheckbox.isSelected();
            compareBinding.allCheckbox.setSelected(selected);
            if (!EmptyUtil.isEmpty(selectedList)) {
                //改变list的值，这样才能保证滚动的时候，显示的勾选状态是正确的
                for (int i = selectedList.size() - 1; i >= 0; i--) {
                    selectedList.get(i).isSelect = selected;
                }
                //改变数据后，把勾选状态传递给每个RecyclerView的item
                for (int i = 0, count = binding.recyclerView.getChildCount(); i < count; i++) {
                    ViewGroup childView = (ViewGroup) binding.recyclerView.getChildAt(i);
                    ((ImageView) childView.findViewById(R.id.iv_checkbox)).setSelected(selected);
                }
            }
            onSelectionChanged();
        } else if (id == R.id.btn_delete) {
            String clueIds = getSelectedClueIds();
            if (TextUtils.isEmpty(clueIds)) {
                ToastUtil.showFail("你还没有选择车源哦");
                return true;
            }

            // For example "C,A" splits into two ids and is reported as "C@A", together with
            // whether select-all is on.
            String[] ids = clueIds.split(",");

            if (ids != null) {
                StringBuilder idsBuilder = new StringBuilder();

                for (int i = 0; i < ids.length; i++) {
                    if (i > 0) {
                        idsBuilder.append("@");
                    }
                    idsBuilder.append(ids[i]);
                }
                new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                        .setMti(MtiTrackCarExchangeConfig.COMPARE_DELETE)
                        .putParams("anls_info", "carid=" + idsBuilder.toString()
                                + ",is_all=" + (compareBinding.allCheckbox.isSelected() ? "1" : "0"))
                        .asyncCommit();
            }

            new SimpleDialog.Builder(getCurrentActivity())
                    .setType(2)
                    .setTitle("确定要删除这" + ids.length + "")
                    .setPositiveButton(getCurrentActivity().getString(com.oblalor.android.haoche_c.R.string.btn_common_confirm), new OnInterceptMultiClickListener() {
                        @Override
                        public void onInterceptClick(View v) {
                            // The comma-joined ids are sent as they are; the rows leave the lists
                            // only in the batch-delete observer, once the server reports success.
                            viewModel.batchDeleteFavorites(clueIds);
                            new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                                    .setMti(MtiTrackCarExchangeConfig.DELETE_CONFIRM_BUTTON)
                                    .putParams("anls_info", BUTTON_CONFIRM)
                                    .asyncCommit();
                        }
                    })
                    .setNegativeButton(getCurrentActivity().getString(com.oblalor.android.haoche_c.R.string.btn_common_cancel), new OnInterceptMultiClickListener() {
                        @Override
                        public void onInterceptClick(View v) {
                            new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                                    .setMti(MtiTrackCarExchangeConfig.DELETE_CONFIRM_BUTTON)
                                    .putParams("anls_info", BUTTON_CANCEL)
                                    .asyncCommit();
                        }
                    })
                    .create()
                    .show();
            new CommonBeseenTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                    .setMti(MtiTrackCarExchangeConfig.DELETE_CONFIRM)
                    .asyncCommit();
        } else if (id == R.id.btn_compare) {
            String clueIds = getSelectedClueIds();
            if (TextUtils.isEmpty(clueIds)) {
                ToastUtil.showFail("最少选择两辆车进行对比哦");
                return true;
            }
            String[] ids = clueIds.split(",");

            if (ids != null) {
                StringBuilder idsBuilder = new StringBuilder();

                for (int i = 0; i < ids.length; i++) {
                    if (i > 0) {
                        idsBuilder.append("@");
                    }
                    idsBuilder.append(ids[i]);
                }
                new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                        .setMti(MtiTrackCarExchangeConfig.COMPARE_COMPARE)
                        .putParams("anls_info", "carid=" + idsBuilder.toString()
                                + ",is_all=" + (compareBinding.allCheckbox.isSelected() ? "1" : "0"))
                        .asyncCommit();
                // The attempt is reported before the limits are checked. More than 5 ids or
                // exactly 1 id is refused with a toast, so only 2 to 5 ids reach compareCars.
                if (ids.length > 5) {
                    ToastUtil.showFail("最多只能选择5辆车进行对比哦");
                    return true;
                }

                if (ids.length == 1) {
                    ToastUtil.showFail("最少选择两辆车进行对比哦");
                    return true;
                }
            }

            // The compare observer opens the returned page when the request succeeds.
            viewModel.compareCars(clueIds);
        }
        return super.onSafeClick(v);
    }
}
