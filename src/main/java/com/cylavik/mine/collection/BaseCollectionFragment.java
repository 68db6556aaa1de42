/*
 * Shows one tab of the user's collected cars as a paged list with pull-to-refresh and load-more.
 * Pages are fetched through MyCollectionViewModel and drawn by MyCollectionAdapter. Subclasses
 * only supply the tab status string, which is sent with each request and used to ignore
 * FilterChangedEvents meant for the other tab. Loading starts once the view is created and the
 * fragment is visible. Each LiveData result updates mModels, mFilterList and the paging state,
 * then posts a MyCollectRequestStatusEvent. mIsRefresh and mCurPage, set before every fetch,
 * decide whether a result replaces or extends the list.
 */
package com.cylavik.mine.collection;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;
import com.cylavik.android.network.Model;
import com.cylavik.mine.adapter.MyCollectionAdapter;
import com.cylavik.mine.event.FilterChangedEvent;
import com.cylavik.mine.event.MyCollectRequestStatusEvent;
import com.cylavik.mine.viewmodel.MyCollectionViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.mvvm.model.Resource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCollectionFragment extends FeatureBaseFragment {

    public static final String TAB_ON_SALE_STATUS = "0"; // 在售
    public static final String TAB_SOLD_STATUS = "1"; // 卖出

    private static final int TOP_MARGIN = 10;
    private static final int TEXT_SIZE = 16;
    private static final int PAGE_SIZE = 20;
    private static final int FOOT_VIEW_HEIGTH = 40;

    protected LinearLayout mFootView;
    protected LayoutLoadingHelper mLayoutLoadingHelper;
    protected SmartRefreshLayout mRefreshLayout;
    protected ListView mListView;
    protected TextView mTvFootTitle;
    /**
     * Page number (starting at 1) sent with the next request; reset to 1 on refresh and on a
     * filter change, and incremented by load-more.
     */
    protected int mCurPage = 1;
    /**
     * Comes from the response total through the view model; it stays 0 until a successful response
     * with a body arrives, and while it is 0 load-more does nothing.
     */
    protected int mTotalPage = 0;
    /**
     * True when the pending request reloads the first page (mModels is replaced), false for
     * load-more (results are appended).
     */
    protected boolean mIsRefresh = true;

    protected MyCollectionAdapter mAdapter;
    /**
     * Error code of the last failed resource, which handleFailStatus checks to detect an invalid
     * login.
     */
    protected int mErrorCode = 0;

    /**
     * Holds every loaded page in order; it is cleared on refresh and on a failed refresh.
     */
    protected final List<MyCollectionModel.DataBean> mModels = new ArrayList<>();
    /**
     * Sort options from the latest successful response, handed out by getFilterList.
     */
    protected final List<MyCollectionModel.FilterGroupBean> mFilterList = new ArrayList<>();
    protected MyCollectionModel mCollectModel;
    protected boolean mIsEditing;

    /**
     * These three flags gate the first automatic fetch in prepareFetchData: the fragment is
     * visible, the activity is created, and nothing has been loaded yet.
     */
    protected boolean mIsVisibleToUser;
    protected boolean mIsViewInitiated;
    protected boolean mIsDataInitiated;

    protected MyCollectionViewModel mMyCollectionViewModel;
    /**
     * Sort order from the last FilterChangedEvent for this tab; null until one arrives, and passed
     * as it is to the fetch.
     */
    protected String mOrder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and unregistered in onDestroy, so filter and
        // login events arrive even when the view is not shown.
        EventBusService.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_layout, null);
        // A new view model is created with each new view; bindLiveData in onActivityCreated
        // observes this instance.
        mMyCollectionViewModel = new MyCollectionViewModel();
        initRefreshView(view);
        mLayoutLoadingHelper = new LayoutLoadingHelper(view, R.id.bl_refresh, R.id.error_layout, R.id.loading_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the fetch below so prepareFetchData can go ahead if the fragment is already
        // visible.
        mIsViewInitiated = true;
        mLayoutLoadingHelper.setOnRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoadingView();
                // Retry passes forceUpdate so it refetches even though data was already marked as
                // initiated.
                prepareFetchData(true);
            }
        });
        bindLiveData();
        mLayoutLoadingHelper.showLoadingView();
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // This can run before the view exists; prepareFetchData then returns false and the fetch
        // happens later from onActivityCreated.
        prepareFetchData();
    }

    /**
     * 初始化刷新组件
     */
    public void initRefreshView(View view){
        mListView = (ListView) view.findViewById(R.id.listview);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bl_refresh);
        initRefresh();
        initFooter();
        // The footer is added before setAdapter because older ListView versions reject footers
        // added after an adapter is set.
        mListView.addFooterView(mFootView);
        mAdapter = new MyCollectionAdapter(mActivity);
        mListView.setAdapter(mAdapter);
    }

    private void initRefresh(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefresh = true;
                mCurPage = 1;
                getCollectCarsData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more only fetches while pages remain: with 3 total pages, page 2 moves to
                // page 3, while page 3 of 3 fetches nothing.
                if(mTotalPage > 1 && mCurPage < mTotalPage){
                    mCurPage++;
                    mIsRefresh = false;
                    getCollectCarsData();
                }
            }
        });
    }

    public void initFooter(){
        // The footer text is hidden at first; updateView shows it once no further pages remain.
        mTvFootTitle = new TextView(mActivity);
        mFootView = new LinearLayout(mActivity);
        mFootView.addView(mTvFootTitle);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setBackgroundColor(getResource().getColor(R.color.color_f5f5f5));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mActivity, FOOT_VIEW_HEIGTH));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = DisplayUtil.dip2px(mActivity, TOP_MARGIN);
        mTvFootTitle.setLayoutParams(layoutParams);
        mTvFootTitle.setTextColor(getResource().getColor(R.color.color_999));
        mTvFootTitle.setTextSize(TEXT_SIZE);
        mTvFootTitle.setText(getResource().getString(R.string.no_collection_data));
        mTvFootTitle.setVisibility(View.GONE);
    }

    private void bindLiveData(){
        bindCollectCarsLiveData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // Example: if the fragment is visible and created but already loaded, a plain call returns
        // false, while prepareFetchData(true) fetches again.
        if (mIsVisibleToUser && mIsViewInitiated && (!mIsDataInitiated || forceUpdate)) {
            getCollectCarsData();
            mIsDataInitiated = true;
            return true;
        }
        return false;
    }

    public void getCollectCarsData() {
        // No request is made once the host activity is gone or finishing; mCurPage and mIsRefresh
        // stay as the caller set them.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Page and size are sent as strings, with a fixed page size of 20 and the tab status from
        // the subclass.
        mMyCollectionViewModel.fetchCollectCars(String.valueOf(mCurPage), String.valueOf(PAGE_SIZE), mOrder, getTabStatus());
    }

    private void bindCollectCarsLiveData() {
        mMyCollectionViewModel.observeCollectCars(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object resource) {
                // The raw Observer needs a cast; the value is expected to be a Resource wrapping a
                // Model<MyCollectionModel>.
                handleResource((Resource) resource);
            }

            public void handleResource(@Nullable Resource<Model<MyCollectionModel>> resource) {
                if (resource == null) {
                    return;
                }
                // One status event is posted for each non-null resource, after the list and
                // loading views have been updated.
                MyCollectRequestStatusEvent event = new MyCollectRequestStatusEvent();
                // 状态 2 表示请求成功，其余都按失败处理
                if (resource.status != 2) {
                    mErrorCode = resource.code;
                    handleFailStatus();
                    dismissDialog();
                    // A failure reports status 1 and empty, even if earlier pages are still shown.
                    event.status = 1;
                    event.isEmpty = true;
                } else {
                    // A success with no body keeps the previous total page count.
                    mCollectModel = resource.data.data;
                    if (mCollectModel != null) {
                        mTotalPage = mMyCollectionViewModel.getTotalPage(mCollectModel.total, PAGE_SIZE);
                    }
                    handleSuccessStatus();
                    dismissDialog();
                    // hasInfo 0 gives status 2; otherwise a non-empty data list gives status 0,
                    // and any other case only marks the event empty and leaves its default status.
                    if(mCollectModel != null && mCollectModel.hasInfo == 0) {
                        event.status = 2;
                        event.isEmpty = true;
                    } else if(mCollectModel != null && !Utils.isEmpty(mCollectModel.data)){
                        event.status = 0;
                        event.isEmpty = false;
                    } else {
                        event.isEmpty = true;
                    }
                }
                EventBusService.getInstance().post(event);
            }
        });
    }

    /**
     * 处理收藏列表请求成功的结果
     */
    public void handleSuccessStatus(){
        // The result can arrive after the fragment is detached, and then nothing is changed.
        if(!isAdded()){
            return;
        }
        // A refresh result replaces mModels, and a load-more result is appended after the pages
        // already loaded.
        if (mIsRefresh) {
            mModels.clear();
            mRefreshLayout.g();
        } else {
            mRefreshLayout.n();
        }
        if (mCollectModel != null) {
            // A body is expected to carry non-null data and filterGroup lists, because addAll
            // rejects null; the filters are replaced on every success, load-more included.
            mModels.addAll(mCollectModel.data);
            mFilterList.clear();
            mFilterList.addAll(mCollectModel.filterGroup);
            // With a null body updateView is skipped, so whatever view was showing stays on
            // screen.
            updateView();
        }
    }

    public void handleFailStatus() {
        if(!isAdded()){
            return;
        }
        // An invalid-login code posts a LogoutEvent and opens LoginActivity instead of showing the
        // generic failure view.
        if (UserHelper.getInstance().isLoginInvalid(mErrorCode)) {
            EventBusService.getInstance().post(new LogoutEvent());
            LoginActivity.start(mActivity);
            mLayoutLoadingHelper.showErrorView("请先登录!");
            mLayoutLoadingHelper.showLoginView();
        } else {
            mLayoutLoadingHelper.showFailView();
            // Only a failed refresh clears the loaded pages; a failed load-more keeps them.
            if (mIsRefresh) {
                mModels.clear();
                mRefreshLayout.g();
            } else {
                mRefreshLayout.n();
            }
        }
    }

    private void updateView(){
        // A non-empty list goes to the adapter; after a filter change, which sets the batch flag,
        // the list jumps to the top once and the flag is cleared.
        if(mModels.size() > 0){
            mAdapter.updateData(mModels, this);
            if(mAdapter.isBatchEnabled()){
                mListView.setSelection(0);
                mAdapter.setBatchEnabled(false);
            }
            mLayoutLoadingHelper.showContentView();
        } else if(mModels.size() == 0){
            mLayoutLoadingHelper.showEmptyView(getResource().getString(R.string.no_collection_data));
        } else {
            mLayoutLoadingHelper.showErrorView(getResource().getString(R.string.data_load_error));
        }

        // Example: page 1 of 3 hides the footer text, while page 3 of 3, or page 1 of 0 for an
        // empty result, shows it.
        if(mCurPage < mTotalPage){
            mRefreshLayout.a(true);
            mTvFootTitle.setVisibility(View.GONE);
        } else {
            mRefreshLayout.a(false);
            mTvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    public void notifyEditStatusChanged() {
        if (mAdapter != null) {
            // Switching edit mode also drops any selection and pending delete parameters before
            // the list is redrawn.
            mAdapter.setEditing(isEditing());
            mAdapter.clearDeleteParams();
            mAdapter.clearSelection();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null before the view is created; otherwise the adapter builds the delete payload
     * from its current selection.
     */
    public JSONArray getSelectedCarIds() {
        if (mAdapter == null) {
            return null;
        }
        return mAdapter.buildDeleteParams();
    }

    public void deleteCollectionCars() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.removeSelected();
    }

    public void clearSelectedList() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.clearSelection();
    }

    public void setPullDownRefreshEnable(boolean isEnable){
        if(mRefreshLayout != null){
            mRefreshLayout.b(isEnable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FilterChangedEvent event) {
        // Both tabs receive every FilterChangedEvent; the tab-status check makes only the matching
        // tab reload.
        if (!getTabStatus().equals(event.getTabStatus())) {
            return;
        }

        mOrder = event.getOrder();
        // The progress dialog opened here is closed by dismissDialog in the result observer, on
        // success or failure.
        showProgressDialog();
        // The batch flag makes updateView scroll back to the top once the re-sorted first page
        // arrives.
        mAdapter.setBatchEnabled(true);
        mIsRefresh = true;
        mCurPage = 1;
        getCollectCarsData();
    }

    /**
     * The value is sent as the tab status in each request and compared with
     * FilterChangedEvent.getTabStatus.
     */
    public abstract String getTabStatus();

    public MyCollectionAdapter getMyCollectionAdapter() {
        return mAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // After login, the current page and refresh mode are reused as they stand.
        getCollectCarsData();
    }

    public List<MyCollectionModel.FilterGroupBean> getFilterList() {
        return mFilterList;
    }

    public boolean isEditing() {
        return mIsEditing;
    }

    public void setEditing(boolean editing) {
        mIsEditing = editing;
    }

    public boolean isEmpty() {
        return Utils.isEmpty(mModels);
    }

    public void showProgressDialog() {
        // Dialogs go to whichever of the two BaseActivity types hosts the fragment; any other host
        // shows no dialog.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showProgressDialog();
        } else if (mActivity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) mActivity).showProgressDialog();
        }
    }

    public void dismissDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissDialog();
        } else if (mActivity instanceof common.mvvm.view.BaseActivity) {
            ((common.mvvm.view.BaseActivity) mActivity).dismissDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }
}
