/*
 * Shows the user's favorited cars as a paged, pull-to-refresh list with swipe menus to find
 * similar cars or delete one entry, plus an action on an inserted title row that clears every row
 * with a non-zero status. Fetch, delete and clear go through NewFavoritesViewModel, and all three
 * observed results edit the single mModels list that is also handed to the adapter. mCurPage,
 * mTotalPage, isPullRefresh and isHasClearView decide whether a page replaces or extends the list,
 * where a title row goes and when a trailing marker row is appended. Changes are posted on
 * EventBus, and the same events, received while hidden, trigger a reload from page one.
 */
package com.cylavik.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.BatchCollectionEvent;
import com.oblalor.android.data.event.ClearCollectionInvalidCarEvent;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.app.MtiTrackCarExchangeConfig;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.adapter.InvalidCarTitleViewType;
import com.cylavik.mine.adapter.NewFavoritesInvalidItemViewType;
import com.cylavik.mine.adapter.NewFavoritesItemViewType;
import com.cylavik.mine.adapter.NoMoreViewType;
import com.cylavik.mine.databinding.ActivityNewFavoritesLayoutBinding;
import com.cylavik.mine.databinding.MineTitleLayoutBinding;
import com.cylavik.mine.viewmodel.NewFavoritesViewModel;
import com.cylavik.swipe_recycler_view.OnItemMenuClickListener;
import com.cylavik.swipe_recycler_view.SwipeMenu;
import com.cylavik.swipe_recycler_view.SwipeMenuBridge;
import com.cylavik.swipe_recycler_view.SwipeMenuCreator;
import com.cylavik.swipe_recycler_view.SwipeMenuItem;
import com.cylavik.swipe_recycler_view.widget.DefaultItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the clear-invalid-cars listener of InvalidCarTitleViewType, which receives this
 * fragment when the adapter is built in initView.
 */
public class NewFavoritesFragment extends BaseUiFragment implements View.OnClickListener,
        InvalidCarTitleViewType.InvalidCarDeleteClickListener {
    /**
     * Rows requested per page; the same value goes to calculateTotalPage, so mTotalPage follows
     * the paging used by the requests.
     */
    private static final int PAGE_SIZE = 20;
    private ActivityNewFavoritesLayoutBinding mBinding;
    private MineTitleLayoutBinding mTitleLayoutBinding;
    private MultiTypeAdapter<NewFavoritesModel.DataBean> mFavoritesAdapter;
    private NewFavoritesViewModel mFavoritesViewModel;
    /**
     * The one backing list, passed to setData by reference. Besides car rows it can hold a
     * synthetic title row (isShowClearMsg) and a trailing marker row (isNoMoreData), so loops over
     * it must allow for both.
     */
    private final List<NewFavoritesModel.DataBean> mModels = new ArrayList<>();
    /**
     * One-based page sent with the next fetch. Reset to 1 by refreshFavorites and by the non -2005
     * failure path, raised by one per load-more.
     */
    private int mCurPage = 1;
    /**
     * Set only from a successful response. It is 0 before then, so the load-more listener requests
     * nothing until the first page arrives.
     */
    private int mTotalPage = 0;
    /**
     * Row picked in the delete dialog, held until the delete result arrives. Every delete-result
     * branch except the status 1 branch clears it.
     */
    private NewFavoritesModel.DataBean mDelModel;
    protected LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * Read from the fragment arguments. When true, the back button is hidden, a -2005 failure
     * shows nothing new, and becoming visible with an empty list starts a refresh.
     */
    private boolean notShowBack;
    /**
     * Whether the title row has already been inserted for the current run of pages. Only
     * refreshFavorites and the failure path reset it, so later load-more pages never get a second
     * title.
     */
    private boolean isHasClearView;
    /**
     * 是否是下拉刷新
     */
    private boolean isPullRefresh = true;
    /**
     * 服务端mti上报链路
     */
    private String pMti = "";
    /**
     * Server total shown as a count in the title, decremented locally after each successful delete
     * instead of being refetched.
     */
    private int mTotal;

    /**
     * Creates the bindings and view model, registers for EventBus (balanced in onDestroyImpl) and
     * wires the loading helper. initView runs before initData because the observers attached in
     * initData write to mFavoritesAdapter, which initView creates.
     */
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.activity_new_favorites_layout, container, false);
        mBinding.setOnClickListener(this);
        mTitleLayoutBinding = DataBindingUtil.bind(mBinding.titleLayout.getRoot());
        mFavoritesViewModel = new NewFavoritesViewModel();
        pMti = getSafeActivity().getIntent().getStringExtra("mti");
        EventBusService.getInstance().safeRegister(this);
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.refresh_view, R.id.error_layout, R.id.loading_layout);
        // Retry from the error layout fetches mCurPage, which the failure path resets to 1 for any
        // code other than -2005. isPullRefresh keeps its last value.
        mLayoutLoadingHelper.setOnReloadListener(new LayoutLoadingHelper.OnReloadListener() {
            @Override
            public void onReload() {
                mLayoutLoadingHelper.showLoading();
                getFavorites();
            }
        });
        initView();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
    }

    /**
     * Observers are attached first, then the loading view is shown and page mCurPage (1 at this
     * point) is requested.
     */
    private void initData() {
        bindData();
        mLayoutLoadingHelper.showLoading();
        getFavorites();
    }

    /**
     * Attaches the delete, clear and fetch observers. Each switches on resource.status: the 2
     * branch applies the result, the -1 branch reports a failure, and only the delete observer
     * reacts to 1 by showing a progress dialog.
     */
    private void bindData() {
        mFavoritesViewModel.observeDeleteResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    // Removes the deleted row, then every marker row, then a title row left in
                    // last place, then lets updateNoMoreLayout add one marker back when no page is
                    // left. Example: [A, title, B, marker] with B deleted gives [A, title], the
                    // trailing title is dropped to [A], and on the last page this becomes [A,
                    // marker].
                    case 2:
                        dismissDialog();
                        if (mDelModel == null) {
                            return;
                        }
                        mModels.remove(mDelModel);
                        removeNoMoreRows();
                        //如果最后一个是失效车源标题,需要删除
                        if (!Utils.isListEmpty(mModels)) {
                            int position = mModels.size() - 1;
                            NewFavoritesModel.DataBean model = mModels.get(position);
                            if (model == null || model.isShowClearMsg) {
                                mModels.remove(model);
                            }
                        }
                        if (mModels.size() == 0) {
                            mLayoutLoadingHelper.showEmptyWithText(getString(R.string.no_favorites_data));
                        }
                        mFavoritesAdapter.setData(mModels);
                        mFavoritesAdapter.notifyDataSetChanged();
                        // Tells other listeners this clueId is no longer favorited. This
                        // fragment's own CollectionEvent handler only reloads if the page is
                        // hidden by then.
                        EventBusService.getInstance().post(new CollectionEvent(mDelModel.clueId, false));
                        updateNoMoreLayout();
                        // Example: mTotal 12 becomes 11 and the title shows (11); mTotal 1 becomes
                        // 0 and the count is dropped from the title.
                        mTotal--;
                        mTitleLayoutBinding.setTitle(getResources().getString(R.string.collect_title) + (mTotal > 0 ? "(" + mTotal + ")" : ""));
                        mDelModel = null;
                        break;
                    // On failure the row stays in the list; only the pending row is forgotten and
                    // a toast is shown.
                    case -1:
                        mDelModel = null;
                        dismissDialog();
                        ToastUtil.showFailToast(getString(R.string.delete_shopcart_fail));
                        break;
                    case 1:
                        showProgressDialog();
                        break;
                    default:
                        mDelModel = null;
                        dismissDialog();
                        break;
                }
            }
        });
        mFavoritesViewModel.observeClearResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2:
                        // With an empty list the result is ignored entirely, including the event
                        // post.
                        if (!Utils.isListEmpty(mModels)) {
                            mBinding.refreshLayout.d(false);
                            // Keeps only rows with status 0 that are neither title nor marker,
                            // then appends one fresh marker if any remain. Example: [A(0), title,
                            // B(2), C(5), marker] becomes [A], the title shows (1) because the
                            // count is taken before the marker is added, and the list ends as [A,
                            // marker].
                            for (Iterator<NewFavoritesModel.DataBean> iterator = mModels.iterator(); iterator.hasNext(); ) {
                                NewFavoritesModel.DataBean dataBean = iterator.next();
                                //清除状态异常的车源及失效车源标题
                                if (dataBean.status != 0 || dataBean.isShowClearMsg || dataBean.isNoMoreData) {
                                    iterator.remove();
                                }
                            }
                            if (mModels.size() == 0) {
                                mLayoutLoadingHelper.showEmptyWithText(getString(R.string.no_favorites_data));
                            } else {
                                NewFavoritesModel.DataBean model = new NewFavoritesModel.DataBean();
                                model.isNoMoreData = true;
                                mTitleLayoutBinding.setTitle(getResources().getString(R.string.collect_title)
                                        + (!Utils.isListEmpty(mModels) ? "(" + mModels.size() + ")" : ""));
                                mModels.add(model);
                            }
                            mFavoritesAdapter.setData(mModels);
                            mFavoritesAdapter.notifyDataSetChanged();
                            // The handler in this fragment reloads on this event only while the
                            // page is hidden.
                            EventBusService.getInstance().post(new ClearCollectionInvalidCarEvent());
                        }
                        break;
                    case -1:
                        ToastUtil.showFailToast(getString(R.string.clear_shopcart_fail));
                        break;
                    default:
                        break;
                }
            }
        });
        mFavoritesViewModel.observeFavoritesResult(this, new BaseObserver<Resource<Model<NewFavoritesModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<NewFavoritesModel>> resource) {
                // The 2 branch passes resource.data.data on; the -1 branch passes resource.code so
                // handleGetFavoritesFail can branch on it.
                switch (resource.status) {
                    case 2:
                        dismissDialog();
                        handleGetFavoritesSuccess(resource.data.data);
                        break;
                    case -1:
                        handleGetFavoritesFail(resource.code);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Hides the right title text first. For -2005, and only when notShowBack is false, it posts
     * LogoutEvent, starts LoginService.login and shows an empty view with a message; any other
     * code takes the error branch.
     */
    private void handleGetFavoritesFail(int error_code) {
        mTitleLayoutBinding.setShowRightText(false);
        if (error_code == -2005) {
            if (!notShowBack) {
                EventBusService.getInstance().post(new LogoutEvent());
                Common.getInstance().getService(LoginService.class).login(getSafeActivity());
                mLayoutLoadingHelper.setEmptyText("\u8bf7\u5148\u767b\u5f55!");
                mLayoutLoadingHelper.showEmpty();
            }
        } else {
            mLayoutLoadingHelper.showError();
            // Any other error shows the error layout and drops the loaded rows. The reload
            // listener then fetches from the first page again.
            mModels.clear();
            mCurPage = 1;
            isHasClearView = false;
        }
        // isPullRefresh picks which refresh-layout call ends the request: f() after a refresh, d()
        // after a load-more.
        if (isPullRefresh) {
            mBinding.refreshLayout.f();
        } else {
            mBinding.refreshLayout.d();
        }
    }

    /**
     * Applies one fetched page. A refresh clears mModels first, so the page replaces the list; a
     * load-more appends to it.
     */
    private void handleGetFavoritesSuccess(NewFavoritesModel favoritesModel) {
        if (isPullRefresh) {
            mModels.clear();
            mBinding.refreshLayout.f();
        } else {
            mBinding.refreshLayout.d();
        }
        // A null model leaves mModels untouched (already cleared on refresh) and keeps the
        // previous mTotal and mTotalPage.
        if (favoritesModel != null) {
            mTotal = favoritesModel.total;
            mTitleLayoutBinding.setTitle(getResources().getString(R.string.collect_title) + (mTotal > 0 ? "(" + mTotal + ")" : ""));
            //在第一个状态异常的车源前插入失效车源标题
            if (!isHasClearView) {
                for (int i = 0; i < favoritesModel.list.size(); i++) {
                    NewFavoritesModel.DataBean item = favoritesModel.list.get(i);
                    if (item != null) {
                        if (item.status != 0) {
                            NewFavoritesModel.DataBean model = new NewFavoritesModel.DataBean();
                            model.invalidCarButton = favoritesModel.invalidCarButton;
                            model.invalidCarTitle = favoritesModel.invalidCarTitle;
                            model.isShowClearMsg = true;
                            favoritesModel.list.add(i, model);
                            isHasClearView = true;
                            //上报失效车源标题曝光
                            BaseStatisticTrack track = new CommonShowTrack(PageType.NEW_FAVORITES,
                                    NewFavoritesFragment.class);
                            track.setMti(MtiTrackCarExchangeConfig.buildEventId(PageType.NEW_FAVORITES.getPageType(), "invalid", "", ""));
                            track.asyncCommit();
                            break;
                        }
                    }
                }
            }
            mModels.addAll(favoritesModel.list);
            // Recomputed on every page, so a total that changes between pages also changes when
            // load-more stops.
            mTotalPage = mFavoritesViewModel.calculateTotalPage(favoritesModel.total, PAGE_SIZE);
        }
        // Whichever view is shown, updateNoMoreLayout still runs afterwards.
        if (mModels.size() > 0) {
            mFavoritesAdapter.setData(mModels);
            mFavoritesAdapter.notifyDataSetChanged();
            mLayoutLoadingHelper.showContent();
        } else {
            mLayoutLoadingHelper.showEmptyWithText(getString(R.string.no_favorites_data));
        }
        updateNoMoreLayout();
    }

    /**
     * Example: on page 2 of 3 it calls d(true) and adds no row; on page 3 of 3, or while
     * mTotalPage is still 0, it calls d(false) and leaves exactly one marker row at the end.
     */
    private void updateNoMoreLayout() {
        if (mCurPage < mTotalPage) {
            mBinding.refreshLayout.d(true);
        } else {
            mBinding.refreshLayout.d(false);
            // This marker goes to the adapter's data, which is the same mModels list given in
            // setData, so any earlier marker is removed before a new one is appended.
            removeNoMoreRows();
            NewFavoritesModel.DataBean model = new NewFavoritesModel.DataBean();
            model.isNoMoreData = true;
            mFavoritesAdapter.addData(model);
            mFavoritesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the iterator so rows can be removed during the walk without a
     * ConcurrentModificationException. Null rows are skipped, not removed.
     */
    private void removeNoMoreRows() {
        for (Iterator<NewFavoritesModel.DataBean> iterator = mModels.iterator(); iterator.hasNext(); ) {
            NewFavoritesModel.DataBean dataBean = iterator.next();
            if (dataBean != null && dataBean.isNoMoreData) {
                iterator.remove();
            }
        }
    }

    /**
     * Sends mCurPage and PAGE_SIZE as strings. Callers set mCurPage and isPullRefresh first,
     * because the result handlers read them to choose between replacing and appending.
     */
    private void getFavorites() {
        mFavoritesViewModel.fetchFavorites(String.valueOf(mCurPage), String.valueOf(PAGE_SIZE));
    }

    /**
     * Sets the plain title, back-button visibility, list layout, swipe menus, adapter and refresh
     * listeners. The title gets its count only when a page arrives.
     */
    private void initView() {
        mTitleLayoutBinding.setTitle(getResources().getString(R.string.collect_title));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean yields false for a missing key, so a bundle without it behaves like no
            // bundle.
            notShowBack = bundle.getBoolean("notShowBack");
            mTitleLayoutBinding.setNotShowBack(notShowBack);
        } else {
            mTitleLayoutBinding.setNotShowBack(false);
        }
        // 初始化列表布局
        LinearLayoutManager manager = new LinearLayoutManager(getSafeActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(getResource().getColor(R.color.transparent),
                -1, DisplayUtil.dip2px(10.0F)));
        mBinding.recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // viewType is used directly as an index into mModels. A null or title row gets no
                // menu items; any other index, including one outside the list, gets the same two
                // right-side items.
                if (!Utils.isListEmpty(mModels) && mModels.size() > viewType) {
                    NewFavoritesModel.DataBean dataBean = mModels.get(viewType);
                    if (dataBean == null || dataBean.isShowClearMsg) {
                        return;
                    }
                }
                //找相似
                SwipeMenuItem menuItem0 = new SwipeMenuItem(getSafeActivity());
                menuItem0.setHeight(-1);
                menuItem0.setWidth(DisplayUtil.dip2px(60.0F));
                menuItem0.setTextColor(getResource().getColor(R.color.white));
                menuItem0.setBackgroundColor(getResource().getColor(R.color.color_F6B339));
                menuItem0.setText("\u627e\u76f8\u4f3c");
                rightMenu.addMenuItem(menuItem0);
                // 删除
                SwipeMenuItem item = new SwipeMenuItem(getSafeActivity());
                item.setHeight(-1);
                item.setWidth(DisplayUtil.dip2px(60.0F));
                item.setTextColor(getResource().getColor(R.color.white));
                item.setBackground(getResource().getDrawable(R.drawable.shape_right_radius_bg));
                item.setText("\u5220\u9664");
                rightMenu.addMenuItem(item);
            }
        });
        mBinding.recyclerView.setSwipeMenuShow(new SwipeItemMenuShowListener() {
            @Override
            public void onMenuShow(int position, int direction) {
                // Only direction 1 is tracked.
                if (direction == 1) {
                    if (!Utils.isListEmpty(mModels) && mModels.size() > position) {
                        NewFavoritesModel.DataBean selected = mModels.get(position);
                        if (selected != null) {
                            int positionReal = position;
                            boolean invalidCar = selected.status == 0 ? false : true;
                            //车源埋点
                            CommonShowTrack showTrack = new CommonShowTrack(PageType.NEW_FAVORITES,
                                    NewFavoritesFragment.class);
                            showTrack.putParams("car_status", selected.status + "");
                            showTrack.putParams("carid", selected.clueId);
                            showTrack.setEventId("901577075509");
                            showTrack.asyncCommit();
                            //车源曝光上报
                            CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES,
                                    NewFavoritesFragment.class);
                            // Invalid rows come after the inserted title row, so their reported
                            // index is one lower. Example: a non-zero-status row at position 3 is
                            // sent as MENU_SHOW_INVALID + 2, and a status-0 row at position 1 as
                            // MENU_SHOW_NORMAL + 1.
                            track.setMti(invalidCar ? MtiTrackCarExchangeConfig.MENU_SHOW_INVALID + (invalidCar ? positionReal - 1 : positionReal) : MtiTrackCarExchangeConfig.MENU_SHOW_NORMAL + (invalidCar ? positionReal - 1 : positionReal));
                            track.putParams("car_status", selected.status + "");
                            track.putParams("carid", selected.clueId);
                            track.setEventId("901577075509");
                            track.asyncCommit();
                        }
                    }
                }
            }
        });
        mBinding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int viewType) {
                // The menu closes before anything else. getPosition() selects the action: 0 opens
                // the row's similarCarUrl through OpenAPIService, 1 asks for confirmation before
                // deleting. viewType again indexes mModels.
                menuBridge.closeMenu();
                int position = menuBridge.getPosition();
                if (position == 0) {
                    if (!Utils.isListEmpty(mModels) && mModels.size() > viewType) {
                        NewFavoritesModel.DataBean selected = mModels.get(viewType);
                        if (selected != null) {
                            Common.getInstance().getService(OpenAPIService.class)
                                    .openUrl(getSafeActivity(), selected.similarCarUrl, "", "");
                            boolean invalidCar = selected.status == 0 ? false : true;
                            if (invalidCar) {
                                CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES, NewFavoritesFragment.class);
                                // An invalid row is reported as viewType - 1, matching the offset
                                // used when the menu is shown.
                                track.setMti(MtiTrackCarExchangeConfig.SIMILAR_CAR_INVALID + (viewType - 1));
                                track.putParams("car_status", selected.status + "");
                                track.putParams("pos", "1");
                                track.putParams("carid", selected.clueId);
                                track.setEventId("901577075509");
                                track.asyncCommit();
                            } else {
                                CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES, NewFavoritesFragment.class);
                                track.setMti(MtiTrackCarExchangeConfig.SIMILAR_CAR_NORMAL + viewType);
                                track.putParams("car_status", selected.status + "");
                                track.putParams("carid", selected.clueId);
                                track.setEventId("901577075509");
                                track.asyncCommit();
                            }
                        }
                    }
                } else if (position == 1) {
                    if (!Utils.isListEmpty(mModels) && mModels.size() > viewType) {
                        final NewFavoritesModel.DataBean selected = mModels.get(viewType);
                        if (selected != null) {
                            //删除点击上报
                            boolean invalidCar = selected.status == 0 ? false : true;
                            CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES, NewFavoritesFragment.class);
                            track.setMti((invalidCar ? MtiTrackCarExchangeConfig.DELETE_INVALID : MtiTrackCarExchangeConfig.DELETE_NORMAL) + (invalidCar ? viewType - 1 : viewType));
                            track.putParams("car_status", selected.status + "");
                            track.putParams("carid", selected.clueId);
                            track.setEventId("901577075510");
                            track.asyncCommit();
                        }
                        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
                        builder.setType(2);
                        builder.setMessage("\u786e\u8ba4\u8981\u5220\u9664\u8be5\u8f66\u6e90\u5417\uff1f");
                        // Deletion starts only from the positive button; the negative listener is
                        // empty.
                        builder.setPositiveButton("\u786e\u8ba4", new OnInterceptMultiClickListener() {
                            @Override
                            public void onInterceptClick(View v) {
                                // The row is read again from mModels at confirm time and kept in
                                // mDelModel, so the delete observer knows which row to remove once
                                // the result arrives.
                                mDelModel = mModels.get(viewType);
                                mFavoritesViewModel.deleteFavorite(mDelModel.clueId);
                                boolean invalidCar = selected.status == 0 ? false : true;
                                CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES,
                                        NewFavoritesFragment.class);
                                track.setMti((invalidCar ? MtiTrackCarExchangeConfig.DELETE_CONFIRM_INVALID : MtiTrackCarExchangeConfig.DELETE_CONFIRM_NORMAL) + (invalidCar ? viewType - 1 : viewType));
                                track.putParams("car_status", selected.status + "");
                                track.putParams("carid", selected.clueId);
                                track.setEventId("901577075511");
                                track.asyncCommit();
                            }
                        });
                        builder.setNegativeButton("\u53d6\u6d88", new OnInterceptMultiClickListener() {
                            @Override
                            public void onInterceptClick(View v) {
                            }
                        });
                        builder.build().show();
                    }
                }
            }
        });
        // 初始化适配器
        mFavoritesAdapter = new MultiTypeAdapter<>(getSafeActivity());
        mFavoritesAdapter.addItemViewType(new NewFavoritesItemViewType(getSafeActivity()));
        mFavoritesAdapter.addItemViewType(new NewFavoritesInvalidItemViewType(getSafeActivity()));
        mFavoritesAdapter.addItemViewType(new NoMoreViewType());
        // The title row's view type receives this fragment, so its clear action arrives in
        // onClickClearInvalidCars.
        mFavoritesAdapter.addItemViewType(new InvalidCarTitleViewType(this));
        mBinding.recyclerView.setAdapter(mFavoritesAdapter);
        // 初始化刷新控件
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshFavorites();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Runs only while more pages are known to exist, and switches isPullRefresh off so
                // the response is appended. Example: with mTotalPage 3 and mCurPage 1, page 2 is
                // requested; with mTotalPage 1, nothing is.
                if (mTotalPage > 1 && mCurPage < mTotalPage) {
                    isPullRefresh = false;
                    mCurPage += 1;
                    getFavorites();
                }
            }
        });
    }

    /**
     * 刷新收藏列表
     */
    private void refreshFavorites() {
        // Page one in replace mode, and the title row may be inserted again because the list will
        // be rebuilt from scratch.
        isPullRefresh = true;
        isHasClearView = false;
        mCurPage = 1;
        getFavorites();
    }


    @Override
    public void onClickClearInvalidCars(int position) {
        // Starts the server clear, then at once posts BatchCollectionEvent with the clueId of each
        // row whose status is non-zero, before the clear result is known. The list itself changes
        // only in the clear observer.
        mFavoritesViewModel.clearInvalidCars();
        if (mModels != null) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < mModels.size(); i++) {
                NewFavoritesModel.DataBean dataBean = mModels.get(i);
                if (dataBean.status != 0) {
                    ids.add(dataBean.clueId);
                }
            }
            if (!Utils.isListEmpty(ids)) {
                //通知状态异常车源的批量收藏变化
                EventBusService.getInstance().post(new BatchCollectionEvent(ids, true));
            }
        }
        CommonClickTrack track = new CommonClickTrack(PageType.NEW_FAVORITES,
                NewFavoritesFragment.class);
        track.setMti(MtiTrackCarExchangeConfig.CLEAR_INVALID);
        track.setEventId("901577075525");
        track.asyncCommit();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // A page-load track is sent each time the page becomes visible. With notShowBack set and
        // an empty list, it also reloads from page one.
        if (visibility == View.VISIBLE) {
            //页面曝光上报
            DefaultPageLoadTrack track = new DefaultPageLoadTrack(PageType.NEW_FAVORITES, this);
            track.setMtiParam(MtiTrackCarExchangeConfig.buildEventId(PageType.NEW_FAVORITES.getPageType(), "", "", ""));
            track.asyncCommit();
            if (Utils.isListEmpty(mModels) && notShowBack) {
                refreshFavorites();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        // 页面不可见时收藏变化才刷新
        if (event != null && getVisibility() != View.VISIBLE) {
            refreshFavorites();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClearCollectionInvalidCarEvent event) {
        // Same rule as for CollectionEvent: the clear observer posts this event, and only a hidden
        // page reloads on it.
        if (event != null && getVisibility() != View.VISIBLE) {
            refreshFavorites();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Refetches with mCurPage and isPullRefresh as they stand. The null check covers an event
        // delivered before the helper is assigned, just after registration in onCreateViewImpl.
        if (event != null && mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showLoading();
            getFavorites();
        }
    }

    @Override
    public String getPageName() {
        return PageType.NEW_FAVORITES.getPageType();
    }

    @Override
    public boolean onClickImpl(View v) {
        // The back button finishes the host activity, and every click is still passed to the base
        // handler.
        if (v.getId() == R.id.btn_title_back) {
            getSafeActivity().finish();
        }
        return super.onClickImpl(v);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Balances the safeRegister call in onCreateViewImpl, so no events reach a destroyed
        // fragment.
        EventBusService.getInstance().unregister(this);
    }
}
