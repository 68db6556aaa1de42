/*
 * Shows the user's favorited cars as a paged list with pull-to-refresh, load-more, long-press
 * delete and a compare mode. onCreateViewImpl wires the views, and initData then subscribes to the
 * view model's favorites and delete results and requests the first page. Those results reach
 * handleGetFavoritesSuccess/Fail and the delete observer, which rewrite the shared mModels list
 * and push it to the adapter. mCurPage and isPullRefresh are set before each request so the
 * handlers know whether to replace or append and how to roll back. Event-bus CollectionEvent and
 * LoginEvent trigger reloads or local removal, and compare mode counts picks in mCompareCount
 * against a configured maximum.
 */
package com.cylavik.mine;

import android.arch.lifecycle.Observer;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.network.model.FavoritesModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.collection.FavoritesCompareBtnClickTrack;
import com.oblalor.android.statistic.track.collection.FavoritesCompareBtnShowTrack;
import com.oblalor.android.statistic.track.collection.FavoritesDeleteClickTrack;
import com.oblalor.android.statistic.track.collection.FavoritesDeleteShowTrack;
import com.oblalor.android.statistic.track.collection.FavoritesItemClickTrack;
import com.oblalor.android.statistic.track.collection.StartCompareBtnClickTrack;
import com.oblalor.android.statistic.track.collection.StartCompareBtnShowTrack;
import com.oblalor.android.statistic.track.exposure.FavoritesExposureTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.exposure.CarExposureTrackHelper;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.adapter.FavoritesAdapter;
import com.cylavik.mine.databinding.ActivityFavoritesLayoutBinding;
import com.cylavik.mine.databinding.ItemFavoritesLayoutBinding;
import com.cylavik.mine.databinding.MineTitleLayoutBinding;
import com.cylavik.mine.viewmodel.FavoritesViewModel;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritesFragment extends BaseUiFragment implements View.OnClickListener {

    /**
     * Sent as the page-size query value and also used to turn the server's total into mTotalPage.
     */
    private static final int PAGE_SIZE = 20;

    private static final int TEXT_SIZE = 14;

    /**
     * Footer height in dp, converted to pixels with dp2px in initFooter.
     */
    private static final int FOOT_VIEW_HEIGTH = 40;

    private static final int TOP_MARGIN = 10;

    private static final int MIN_COMPARE_COUNT = 2;

    private static final int MAX_COMPARE_COUNT = 5;

    protected LayoutLoadingHelper mLayoutLoadingHelper;

    /**
     * Item whose delete request is in flight; while set, it also makes deleteLocalCollectCar
     * ignore incoming removals.
     */
    private FavoritesModel.DataBean mDelModel;

    private ActivityFavoritesLayoutBinding mBinding;

    private MineTitleLayoutBinding mTitleLayoutBinding;

    private FavoritesViewModel mFavoritesViewModel;

    private FavoritesAdapter mAdapter;

    private LinearLayout mFootView;

    private TextView mTvFootTitle;

    /**
     * Single backing list shared by the adapter, the exposure callback and the compare logic;
     * positions in it match adapter positions.
     */
    private final List<FavoritesModel.DataBean> mModels = new ArrayList<>();

    /**
     * 1-based page of the latest request; load-more moves it forward and a failed load-more moves
     * it back.
     */
    private int mCurPage = 1;

    private int mTotalPage = 0;

    /**
     * True when the pending request should replace mModels, false when it appends a further page.
     */
    private boolean isPullRefresh = true;

    /**
     * Number of cars currently picked for comparison, kept in step with each car's isSelected
     * flag.
     */
    private int mCompareCount;

    private int mMaxContrastCount;

    private boolean mCompareStatus;

    /**
     * Reused buffer of exposure keys, cleared at the start of every exposure callback.
     */
    private final List<String> mCarIds = new ArrayList<>();

    /**
     * Read from the "notShowBack" argument; it hides the back button, suppresses the login jump on
     * code -2005 and enables the refetch in onVisibilityImpl.
     */
    private boolean notShowBack;

    private String pMti = "";

    /**
     * Kept so onDestroyImpl can detach it; it is registered without a lifecycle owner.
     */
    private Observer<Resource<Model<FavoritesModel>>> mFavoriteObserver;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_favorites_layout, container, false);
        mBinding.setClickListener(this);

        // 绑定标题栏布局
        mTitleLayoutBinding = DataBindingUtil.bind(mBinding.titleLayout.getRoot());

        mFavoritesViewModel = new FavoritesViewModel();

        // 获取上一个页面的mti参数，传递给列表适配器
        pMti = getSafeActivity().getIntent().getStringExtra("mti");
        mAdapter = new FavoritesAdapter(getSafeActivity());
        mAdapter.setSourcePage(pMti);

        EventBusService.getInstance().safeRegister(this);

        // The helper switches between the refresh, error and loading layouts; its retry reloads
        // mCurPage without resetting it.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.refresh_view, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryListener(() -> {
            mLayoutLoadingHelper.showLoading();
            getFavorites();
        });

        // Title bar, compare limit, refresh listeners and the list with its footer are all set up
        // before initData starts the first request, because the result handlers touch every one of
        // them.
        initTitlebar();
        initCompareCount();
        initRefreshView();
        initListView();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // The favorites observer was added through observeFavorites without an owner, so it is
        // removed here by hand, unlike the delete observer, which is bound to this fragment.
        mFavoritesViewModel.removeFavoritesObserver(mFavoriteObserver);
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Registration happens before mLayoutLoadingHelper is created, so the null check covers an
        // event arriving in that window.
        if (event != null && mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showLoading();
            getFavorites();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        // A newly collected car triggers a full reload from page 1; an uncollected one is removed
        // locally without a request.
        if (event != null && !TextUtils.isEmpty(event.clueId)) {
            if (event.isCollected) {
                mLayoutLoadingHelper.showLoading();
                refreshFavorites();
            } else {
                deleteLocalCollectCar(event.clueId);
            }
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
    }

    private void initExposureTrackHelper() {
        CarExposureTrackHelper helper = new CarExposureTrackHelper(mBinding.listView, mBinding.listView);
        helper.setOnExposedListener((view, positions) -> {
            // Positions past the end of mModels, such as the footer row, are skipped, as are rows
            // without a car.
            if (view != mBinding.listView || Utils.isListEmpty(positions) || Utils.isListEmpty(mModels)) {
                return;
            }

            mCarIds.clear();
            for (int i = 0; i < positions.size(); i++) {
                int pos = positions.get(i);
                if (pos < 0 || pos >= mModels.size()) {
                    continue;
                }

                FavoritesModel.DataBean model = mModels.get(pos);
                if (model == null || model.car == null) {
                    continue;
                }

                // Each key combines the clue id, current page, list position and car status, so
                // the same car on a different page or row gives a distinct key.
                mCarIds.add(FavoritesExposureTrack.buildExposureKey(model.car.clueId, mCurPage, pos, model.car.status));

                //刷新相似车源item
                View listItem = mBinding.listView.getChildAt(pos);
                if (model.car.isOpen && mAdapter != null && listItem != null && listItem.getTag() instanceof ItemFavoritesLayoutBinding) {
                    mAdapter.refreshSimilarVisibleItems((ItemFavoritesLayoutBinding) mBinding.listView.getChildAt(pos).getTag());
                }
            }

            // One commit per exposure callback, holding only the cars from this batch.
            postExposureTrack();
        });
    }

    /**
     * 提交当前曝光车源的埋点
     */
    public void postExposureTrack() {
        // Nothing is sent when the last callback produced no valid keys.
        if (Utils.isListEmpty(mCarIds)) {
            return;
        }
        FavoritesExposureTrack exposureTrack = new FavoritesExposureTrack(getSafeActivity());
        exposureTrack.setCarIds(mCarIds);
        exposureTrack.asyncCommit();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);

        // 进入对比预处理恢复需要操作
        resetCompareSelect();
        resetCompareCount();

        //页面曝光
        DefaultPageLoadTrack pageLoadTrack = new DefaultPageLoadTrack(PageType.FAVORITES, this);
        pageLoadTrack.setPageKey("collection_list");
        pageLoadTrack.setParentMti2(pMti);
        pageLoadTrack.asyncCommit();

        //可见且列表为空时重新请求列表
        if (visibility == View.VISIBLE && Utils.isListEmpty(mModels) && notShowBack) {
            refreshFavorites();
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.btn_title_back) {
            getSafeActivity().finish();
        } else if (id == R.id.iv_action) {
            new FavoritesCompareBtnClickTrack(getSafeActivity()).asyncCommit();
            new StartCompareBtnShowTrack(getSafeActivity()).asyncCommit();
            // 进入对比预处理恢复需要操作
            resetCompareSelect();
            resetCompareCount();

            changeCurrentStatus(true);
        } else if (id == R.id.tv_action) {
            new FavoritesCompareBtnShowTrack(getSafeActivity()).asyncCommit();
            changeCurrentStatus(false);
        } else if (id == R.id.tv_start_compare) {
            new StartCompareBtnClickTrack(getSafeActivity()).asyncCommit();
            startCompare();
        }
        return super.onClickImpl(view);
    }

    /**
     * Both observers are bound before the first loadFavorites call so the first result is not
     * missed.
     */
    private void initData() {
        initExposureTrackHelper();
        bindFavoritesData();
        bindDeleteLiveData();

        mLayoutLoadingHelper.showLoading();
        getFavorites();
    }

    private void bindFavoritesData() {
        mFavoriteObserver = new BaseObserver<Resource<Model<FavoritesModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<FavoritesModel>> resource) {
                switch (resource.status) {
                    // Status 2 delivers the page to handleGetFavoritesSuccess; -1 passes the
                    // result code to handleGetFavoritesFail; other statuses are ignored.
                    case 2:
                        FavoritesModel model = resource.data.data;
                        handleGetFavoritesSuccess(model);
                        break;
                    case -1:
                        handleGetFavoritesFail(resource.code);
                        break;
                    default:
                        break;
                }
            }
        };
        mFavoritesViewModel.observeFavorites(mFavoriteObserver);
    }

    private void bindDeleteLiveData() {
        mFavoritesViewModel.observeDelete(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                switch (resource.status) {
                    // Status 1 shows a progress dialog until a later status arrives; every later
                    // branch dismisses it and clears mDelModel.
                    case 1:
                        showProgressDialog();
                        break;
                    case 2:
                        dismissDialog();

                        // The event also reaches this fragment's own handler; there
                        // deleteLocalCollectCar returns early while mDelModel is still set, or
                        // finds nothing if the row has already been removed.
                        EventBusService.getInstance().post(new CollectionEvent(mDelModel.car.clueId, false));
                        mModels.remove(mDelModel);
                        // After the last row goes, the edit button is hidden and the empty layout
                        // replaces the list.
                        if (mModels.size() == 0) {
                            mTitleLayoutBinding.setEditVisible(false);
                            mLayoutLoadingHelper.showEmpty(getString(R.string.no_shopcart_favorites_data));
                        }
                        mAdapter.setData(mModels);
                        mDelModel = null;
                        break;
                    case -1:
                        mDelModel = null;
                        dismissDialog();
                        ToastUtil.showFailToast(getString(R.string.delete_shopcart_fail));
                        break;
                    default:
                        mDelModel = null;
                        dismissDialog();
                        break;
                }
            }
        });
    }

    private void initTitlebar() {
        // The title text depends on an A/B-test flag from AbTestServiceImpl.
        mTitleLayoutBinding.setTitle(AbTestServiceImpl.getInstance().isCollectTitleEnabled() ? getResources().getString(R.string.collect_title) : getResources().getString(R.string.shopcart_title));
        mTitleLayoutBinding.rightIcon.setImageResource(R.drawable.common_contrast);
        mTitleLayoutBinding.rightIcon.setVisibility(View.VISIBLE);
        mTitleLayoutBinding.rightText.setTextColor(getResources().getColor(R.color.common_black_light1));

        Bundle bundle = getArguments();
        if (bundle != null) {
            notShowBack = bundle.getBoolean("notShowBack");
            mTitleLayoutBinding.setHideBack(notShowBack);
        } else {
            mTitleLayoutBinding.setHideBack(false);
        }
        mTitleLayoutBinding.setCancelText(getResources().getString(R.string.collection_btn_cancel));
        mTitleLayoutBinding.setEditVisible(true);
        mTitleLayoutBinding.setCancelVisible(false);
    }

    private void initListView() {
        initFooter();
        mBinding.listView.addFooterView(mFootView);
        mBinding.listView.setAdapter(mAdapter);

        // With a footer added, the list's adapter returns null for the footer row, so the null
        // check makes footer taps do nothing.
        mBinding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            FavoritesModel.DataBean model = null;
            if (mBinding.listView.getAdapter() != null) {
                model = (FavoritesModel.DataBean) mBinding.listView.getAdapter().getItem(i);
            }

            if (model != null && model.car != null) {
                // In compare mode a tap toggles selection instead of opening the detail page.
                if (mCompareStatus) {
                    // 对比选择操作
                    compareSelect(model);
                } else {
                    FavoritesItemClickTrack itemClickTrack = new FavoritesItemClickTrack(getSafeActivity());
                    itemClickTrack.setClueId(model.car.clueId);
                    itemClickTrack.asyncCommit();
                    DetailUtil.openDetail(getSafeActivity(), model.car.url, model.car.puid);
                }
            }
        });

        mBinding.listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (!mCompareStatus) {
                if (mBinding.listView.getAdapter() != null) {
                    mDelModel = (FavoritesModel.DataBean) mBinding.listView.getAdapter().getItem(position);
                }
                // Rows with car.isOpen cannot be deleted by long press.
                if (mDelModel != null && mDelModel.car != null && mDelModel.car.isOpen) {
                    mDelModel = null;
                }

                if (mDelModel != null) {
                    showCancelDialog(mDelModel);
                }
            }

            // Always consumes the long press so the item click does not also fire.
            return true;
        });
    }

    private void refreshFavorites() {
        // Resets to page 1 in replace mode; the selection count is zeroed too, but only under
        // resetCompareCount's own conditions.
        isPullRefresh = true;
        mCurPage = 1;
        getFavorites();
        resetCompareCount();
    }

    private void initRefreshView() {
        mBinding.refreshView.setOnRefreshListener(refreshLayout -> refreshFavorites());
        mBinding.refreshView.setOnLoadMoreListener(refreshLayout -> {
            // Load-more only runs while pages remain; e.g. with mTotalPage 3 and mCurPage 2 it
            // requests page 3, and at page 3 it does nothing.
            if (mTotalPage > 1 && mCurPage < mTotalPage) {
                isPullRefresh = false;
                mCurPage++;
                getFavorites();
            }
        });
    }

    private void getFavorites() { mFavoritesViewModel.loadFavorites(String.valueOf(mCurPage), String.valueOf(PAGE_SIZE)); }

    private void handleGetFavoritesFail(int code) {
        mTitleLayoutBinding.setEditVisible(false);

        // For code -2005 the error layout shows a login prompt, and when the back button is
        // visible a LogoutEvent is posted and the login flow is started.
        if (code == -2005) {
            if (!notShowBack) {
                EventBusService.getInstance().post(new LogoutEvent());
                Common.getInstance().getService(LoginService.class).login(getSafeActivity());
            }
            mLayoutLoadingHelper.setErrorMessage("请先登录!");
            mLayoutLoadingHelper.showError();
        } else if (isPullRefresh) {
            mLayoutLoadingHelper.showNetworkError();
            mModels.clear();
        } else {
            // A failed load-more steps mCurPage back, so with page 3 failing it returns to 2 and
            // the next load-more asks for page 3 again.
            mCurPage--;
        }
        // Which refresh-view method is called depends on whether a refresh or a load-more was
        // pending.
        if (isPullRefresh) {
            mBinding.refreshView.f();
        } else {
            mBinding.refreshView.d();
        }
    }

    private void handleGetFavoritesSuccess(FavoritesModel favoritesModel) {
        if (isPullRefresh) {
            mModels.clear();
            mBinding.refreshView.f();
        } else {
            mBinding.refreshView.d();
        }

        if (favoritesModel != null) {
            // The new page is appended; in replace mode mModels was cleared just above, so the
            // list equals page 1.
            mModels.addAll(favoritesModel.collectList);
            mTotalPage = mFavoritesViewModel.pageCount(favoritesModel.total, PAGE_SIZE);
        }

        if (mModels.size() > 0) {
            // In compare mode the edit button stays hidden, since changeCurrentStatus swapped it
            // for the cancel text.
            if (!mCompareStatus) {
                mTitleLayoutBinding.setEditVisible(true);
            }

            mAdapter.setData(mModels);
            mLayoutLoadingHelper.showContent();
        } else {
            mTitleLayoutBinding.setEditVisible(false);
            mLayoutLoadingHelper.showEmpty(getString(R.string.no_shopcart_favorites_data));
        }

        // The footer text appears only once the last page is loaded; until then the refresh view
        // is told more pages remain.
        if (mCurPage < mTotalPage) {
            mBinding.refreshView.d(true);
            mTvFootTitle.setVisibility(View.GONE);
        } else {
            mBinding.refreshView.d(false);
            mTvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    public void deleteLocalCollectCar(String clueId) {
        // Skipped while this fragment's own delete is pending, because that path removes the row
        // itself.
        if (mDelModel != null) {
            return;
        }

        for (Iterator<FavoritesModel.DataBean> iterator = mModels.iterator(); iterator.hasNext(); ) {
            FavoritesModel.DataBean model = iterator.next();
            // Only the first row with a matching clue id is removed, then the loop stops.
            if (model != null && model.car != null && !TextUtils.isEmpty(clueId) && clueId.equals(model.car.clueId)) {
                mDelModel = model;
                iterator.remove();
                break;
            }
        }

        if (mDelModel != null && mModels != null) {
            if (mModels.size() == 0 && mLayoutLoadingHelper != null) {
                mLayoutLoadingHelper.showEmpty(getString(R.string.no_shopcart_favorites_data));
            }
            if (mAdapter != null) {
                mAdapter.setData(mModels);
            }
            // mDelModel is borrowed only for this method and cleared again, so later removals are
            // not blocked.
            mDelModel = null;
        }
    }

    private void showCancelDialog(final FavoritesModel.DataBean dataBean) {
        // No dialog if the activity is finishing or the row has no car.
        if (isFinishing() || dataBean == null || dataBean.car == null) {
            return;
        }

        FavoritesDeleteShowTrack deleteShowTrack = new FavoritesDeleteShowTrack(getSafeActivity());
        deleteShowTrack.setClueId(dataBean.car.clueId);
        deleteShowTrack.asyncCommit();
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setTitle(getString(R.string.collection_tip));
        builder.setMessage(getString(R.string.shopcart_remove_msg));
        // Not cancelable, so only the two buttons close it; the negative button has no action.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.collection_btn_ok), view -> {
            FavoritesDeleteClickTrack deleteClickTrack = new FavoritesDeleteClickTrack(getSafeActivity());
            deleteClickTrack.setClueId(dataBean.car.clueId);
            deleteClickTrack.asyncCommit();
            // Confirming only starts the request; the row is removed when the delete observer
            // receives status 2.
            deleteCollectCar(dataBean);
        });

        builder.setNegativeButton(getString(R.string.collection_btn_cancel), null);

        builder.build().show();
    }

    private void changeCurrentStatus(boolean status) {
        // true enters compare mode: the layout flag is set, edit is swapped for cancel and the
        // adapter switches to select mode; false reverses each step.
        mBinding.setHasRecords(status);
        mTitleLayoutBinding.setEditVisible(!status);
        mTitleLayoutBinding.setCancelVisible(status);

        mCompareStatus = status;
        if (mAdapter != null) {
            mAdapter.setSelectMode(status);
        }
    }

    private void deleteCollectCar(FavoritesModel.DataBean dataBean) {
        // No request is made when the view model builds an empty body.
        String carsJson = mFavoritesViewModel.buildDeleteBody(dataBean);
        if (!TextUtils.isEmpty(carsJson)) {
            mFavoritesViewModel.batchDelete(carsJson);
        }
    }

    public void initFooter() {
        mTvFootTitle = new TextView(getSafeActivity());
        mFootView = new LinearLayout(getSafeActivity());
        mFootView.addView(mTvFootTitle);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setBackgroundColor(getResources().getColor(R.color.main_background));

        // 40dp high with a 10dp top margin; the text size of 14 uses setTextSize's default unit.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(getSafeActivity(), FOOT_VIEW_HEIGTH));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DisplayUtil.dp2px(getSafeActivity(), TOP_MARGIN);
        mTvFootTitle.setLayoutParams(layoutParams);
        mTvFootTitle.setTextColor(getResources().getColor(R.color.color_999));
        mTvFootTitle.setTextSize(TEXT_SIZE);
        mTvFootTitle.setText(getString(R.string.no_shopcart_data));
        // Hidden until handleGetFavoritesSuccess reaches the last page.
        mTvFootTitle.setVisibility(View.GONE);
    }

    private void compareSelect(FavoritesModel.DataBean model) {
        // 更新选中状态，更新按钮状态
        if ("0".equals(model.car.status)) {
            if (!model.car.isSelected) {
                mCompareCount++;
            } else {
                mCompareCount--;
            }

            // The count is raised before the check and lowered again if over the limit: with a
            // maximum of 5 and five picked, a sixth tap makes 6, goes back to 5, shows the toast
            // and leaves the car unselected.
            if (mCompareCount > mMaxContrastCount) {
                mCompareCount--;
                ToastUtil.showFailToast(getResources().getString(R.string.warn_max_compare_count, mMaxContrastCount));
                return;
            }

            // The start button is enabled from two picks, matching MIN_COMPARE_COUNT.
            mBinding.setCanAppoint(mCompareCount >= 2);
            mBinding.tvCount.setText(getResources().getString(R.string.select_count, mCompareCount));
            model.car.isSelected = !model.car.isSelected;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void startCompare() {
        // Fewer than two picks only shows a toast; otherwise the adapter's selected clue ids are
        // passed under "clue_ids" to the compare route.
        if (mCompareCount < MIN_COMPARE_COUNT) {
            ToastUtil.showFailToast(getResources().getString(R.string.warn_min_compare_count));
        } else if (mAdapter != null) {
            Bundle args = new Bundle();
            args.putString("clue_ids", mAdapter.getSelectedClueIds());
            ARouterUtils.navigateWithBundle("/detail/compare/detail", args);
        }
    }

    private void resetCompareSelect() {
        // Clears every isSelected flag only in compare mode with at least one pick and loaded
        // rows.
        if (mCompareStatus && mCompareCount > 0 && !Utils.isListEmpty(mModels)) {
            for (FavoritesModel.DataBean model : mModels) {
                if (model != null && model.car != null) {
                    model.car.isSelected = false;
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void resetCompareCount() {
        // Uses the same guard as resetCompareSelect, so it must run after it; otherwise the zeroed
        // count would stop the flags from being cleared.
        if (mCompareStatus && mCompareCount > 0 && !Utils.isListEmpty(mModels)) {
            mCompareCount = 0;
            mBinding.tvCount.setText(getResources().getString(R.string.select_count, mCompareCount));
            mBinding.setCanAppoint(false);
        }
    }

    private void initCompareCount() {
        mMaxContrastCount = GlobleConfigService.getInstance().getMaxContrastCount();
        // A configured value of -1 falls back to MAX_COMPARE_COUNT, 5.
        if (mMaxContrastCount == -1) {
            mMaxContrastCount = MAX_COMPARE_COUNT;
        }

        mBinding.tvCount.setText(getResources().getString(R.string.select_count, mCompareCount));
    }
}
