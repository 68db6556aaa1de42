/*
 * Loads one tab of the user's saved cars page by page through MyCollectionViewModel and shows them
 * in a ListView inside a SmartRefreshLayout, with LayoutLoadingHelper switching between the
 * loading, error, empty and content states. The first load waits until the view exists and the
 * fragment is visible; pull-to-refresh restarts at page 1, and load-more advances mCurPage until
 * it reaches mTotalPage. Results arrive through a LiveData observer, which replaces or appends to
 * mModels, updates the footer and load-more state, and posts a MyCollectRequestStatusEvent.
 * Subclasses supply getTabStatus, which is sent with every request and matched against
 * FilterChangedEvent to apply a new sort order.
 */
package com.oblalor.android.haoche_c.ui.more.collection;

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
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.MyCollectionAdapter;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.more.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.more.event.FilterChangedEvent;
import com.oblalor.android.haoche_c.ui.more.event.MyCollectRequestStatusEvent;
import com.oblalor.android.haoche_c.ui.more.viewmodel.MyCollectionViewModel;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.mvvm.model.Resource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 获取收藏数据，并初始化显示收藏车源：在售车源或者售罄车源
 */
public abstract class BaseCollectionFragment extends FeatureBaseFragment {

    /**
     * Values returned by the subclasses' getTabStatus; sent as the last argument of
     * loadCollectCars and compared with a FilterChangedEvent's filter value.
     */
    public static final String TAB_ON_SALE_STATUS = "0"; //tab 在售状态
    public static final String TAB_SOLD_STATUS = "1";  //tab 售罄状态
    private static final int TEXT_SIZE = 16;
    private static final int TOP_MARGIN = 10;
    private static final int FOOT_VIEW_HEIGTH = 40;
    /**
     * Rows requested per page, and the divisor passed to totalPages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page of the latest request; reset to 1 on refresh or filter change, and
     * incremented on load-more.
     */
    protected int mCurPage = 1;
    /**
     * Page count from the last successful response; while it is 0 or 1, the load-more listener
     * sends nothing.
     */
    protected int mTotalPage = 0;
    /**
     * Decides whether the next result replaces mModels (true) or appends to it, and which refresh
     * animation gets finished.
     */
    protected boolean mIsRefresh = true;
    protected boolean mIsDataInitiated; //是否已执行fetchData方法
    protected boolean mIsViewInitiated; //视图是否已初始化
    protected boolean mIsVisibleToUser; //是否对用户可见
    protected boolean mIsEditing; // 管理模式

    /**
     * Code of the last failed response, read by handleFailStatus to detect an expired login.
     */
    protected int mErrorCode = 0;

    /**
     * Sort order sent with every request; it stays null until a FilterChangedEvent for this tab
     * sets it.
     */
    protected String mOrder;

    /**
     * Rows gathered across all loaded pages.
     */
    protected final List<MyCollectionModel.DataBean> mModels = new ArrayList<>();
    /**
     * Filter groups from the latest successful response, exposed through getFilterList.
     */
    protected final List<MyCollectionModel.FilterGroupBean> mFilterList = new ArrayList<>();

    protected SmartRefreshLayout mRefreshLayout;
    protected ListView mListView;
    protected MyCollectionAdapter mAdapter;
    protected LayoutLoadingHelper mLayoutLoadingHelper;
    protected LinearLayout mFootView;
    protected TextView mTvFootTitle;
    protected MyCollectionModel mCollectModel;
    protected MyCollectionViewModel mMyCollectionViewModel;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so filter and login events reach the
        // fragment even while it is not the visible tab.
        EventBusService.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collection_layout, null);
        mMyCollectionViewModel = new MyCollectionViewModel();
        initRefreshView(rootView);
        // Helper that switches the visible state between the refresh layout, the error layout and
        // the loading layout.
        mLayoutLoadingHelper = new LayoutLoadingHelper(rootView, R.id.bl_refresh, R.id.error_layout, R.id.loading_layout);
        return rootView;
    }

    /**
     * 标记视图已初始化，并在可见时加载数据
     * mIsViewInitiated true视图已初始化 false视图未初始化
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Together with mIsVisibleToUser, this forms a two-part gate; whichever of this method and
        // setUserVisibleHint runs second triggers the first load.
        mIsViewInitiated = true;
        // Retry passes true so it reloads even after mIsDataInitiated has been set.
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void execute() {
                mLayoutLoadingHelper.showLoading();
                prepareFetchData(true);
            }
        });

        bindLiveData();

        // Loading shows even if the fetch below is skipped because the tab is not visible yet; it
        // stays until a later visibility change starts the request.
        mLayoutLoadingHelper.showLoading();
        prepareFetchData();
    }

    /**
     * 必须实现的抽象方法返回Tab的状态
     */
    public abstract String getTabStatus();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // This can run before the view exists; then mIsViewInitiated is false and nothing loads
        // until onActivityCreated.
        prepareFetchData();
    }

    /**
     * 初始化列表、刷新控件和列表底部视图
     */
    public void initRefreshView(View view) {
        mListView = (ListView) view.findViewById(R.id.listview);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bl_refresh);
        initRefresh();
        initFooter();
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        mListView.addFooterView(mFootView);
        mAdapter = new MyCollectionAdapter(mActivity);
        mListView.setAdapter(mAdapter);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefresh = true;
                mCurPage = 1;
                getCollectCarsData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with mTotalPage 3 and mCurPage 2, page 3 is requested; at page 3
                // nothing is sent.
                if (mTotalPage > 1 && mCurPage < mTotalPage) {
                    mCurPage = mCurPage + 1;
                    mIsRefresh = false;
                    getCollectCarsData();
                }
            }
        });
    }

    public void initFooter() {
        mTvFootTitle = new TextView(mActivity);
        mFootView = new LinearLayout(mActivity);
        mFootView.addView(mTvFootTitle);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setBackgroundColor(getResource().getColor(R.color.color_f5f5f5));
        // The footer text is 40dp tall with a 10dp top margin, converted to pixels for the current
        // screen.
        LinearLayout.LayoutParams head_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mActivity, FOOT_VIEW_HEIGTH));
        head_lp.gravity = Gravity.CENTER;
        head_lp.topMargin = DisplayUtil.dip2px(mActivity, TOP_MARGIN);
        mTvFootTitle.setLayoutParams(head_lp);
        mTvFootTitle.setTextColor(getResource().getColor(R.color.color_999));
        mTvFootTitle.setTextSize(TEXT_SIZE);
        mTvFootTitle.setText(getResource().getString(R.string.no_collection_data));
        // Hidden until updateView finds that the last page has been reached.
        mTvFootTitle.setVisibility(View.GONE);
    }


    private void bindLiveData() {
        bindCollectCarsLiveData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * forceRefresh为true时即使已加载过数据也会重新加载
     */
    public boolean prepareFetchData(boolean forceRefresh) {
        // Example: the first visible call loads and sets mIsDataInitiated; later visits to the tab
        // pass false and skip, while retry passes true and reloads.
        if (mIsVisibleToUser && mIsViewInitiated && (!mIsDataInitiated || forceRefresh)) {
            getCollectCarsData();
            // Set when the request is sent, not on success, so a failed first load is not
            // requested again just because the tab becomes visible again.
            mIsDataInitiated = true;
            return true;
        }
        return false;
    }

    public void getCollectCarsData() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Page and size are sent as strings; getTabStatus picks the on-sale or sold list.
        mMyCollectionViewModel.loadCollectCars(String.valueOf(mCurPage), String.valueOf(PAGE_SIZE), mOrder, getTabStatus());
    }

    /**
     * 观察收藏车源数据的返回结果
     */
    private void bindCollectCarsLiveData() {

        mMyCollectionViewModel.observeCollectCars(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCollectResource((Resource) o);
            }

            public void handleCollectResource(@Nullable Resource<Model<MyCollectionModel>> resource) {
                if (resource == null) {
                    return;
                }
                MyCollectRequestStatusEvent event = new MyCollectRequestStatusEvent();
                // Only status 2 counts as success here; every other status takes the failure path.
                if (resource.status != 2) {

                    mErrorCode = resource.code;
                    //返回异常，显示提示  failed
                    handleFailStatus();
                    dismissDialog();
                    // The event gets status 1 on failure, 2 when hasInfo is 0 and 0 when rows came
                    // back; isEmpty is false only in that last case, and any other success keeps
                    // the default status.
                    event.status = 1;
                    event.isEmpty = true;
                } else {
                    // mCollectModel may be null; then mTotalPage keeps its old value and
                    // handleSuccessStatus adds no rows.
                    mCollectModel = resource.data.data;
                    //成功返回 根据返回的内容显示数据 success
                    if (mCollectModel != null) {
                        mTotalPage = mMyCollectionViewModel.totalPages(mCollectModel.total, PAGE_SIZE);
                    }
                    handleSuccessStatus();
                    dismissDialog();
                    if (mCollectModel != null && mCollectModel.hasInfo == 0) {
                        event.status = 2;
                        event.isEmpty = true;
                    } else if (mCollectModel != null && !Utils.isEmpty(mCollectModel.data)) {
                        event.status = 0;
                        event.isEmpty = false;
                    } else {
                        event.isEmpty = true;
                    }
                }
                // Posted for both outcomes, after the list and loading state have been updated.
                EventBusService.getInstance().post(event);
            }
        });
    }

    /**
     * 对接数据成功 根据返回的内容显示数据
     */
    public void handleSuccessStatus() {
        // Results that arrive after the fragment is detached are ignored before any view is
        // touched.
        if (!isAdded()) return;
        // A refresh drops the old rows before the new page is added; load-more keeps them and
        // appends after them.
        if (mIsRefresh) {
            mModels.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
        if (mCollectModel != null) {
            mModels.addAll(mCollectModel.data);
            // Filter groups are replaced on each success, not accumulated across pages.
            mFilterList.clear();
            mFilterList.addAll(mCollectModel.filterGroup);
            updateView();
        }
    }

    /**
     * 对接数据失败 显示提示
     */
    public void handleFailStatus() {

        if (!isAdded()) return;
        //判断登录状态,如果登录状态失效,那么跳转登录页面,登录后再加载
        if (UserHelper.getInstance().isLoginInvalid(mErrorCode)) {
            EventBusService.getInstance().post(new LogoutEvent());
            LoginActivity.start(mActivity);
            mLayoutLoadingHelper.showErrorMessage("请先登录!");
            mLayoutLoadingHelper.showErrorLayout();
        } else {
            mLayoutLoadingHelper.showNetError();
            // Only a failed refresh clears the list; a failed load-more keeps the loaded pages.
            if (mIsRefresh) {
                mModels.clear();
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadmore();
            }
        }
    }

    private void updateView() {
        //更新数据显示
        if (mModels.size() > 0) {
            mAdapter.setData(mModels, this);
            //如果调过了过滤条件，将标志符置为false
            if (mAdapter.isFilterChanged()) {
                mListView.setSelection(0);
                mAdapter.setFilterChanged(false);
            }
            mLayoutLoadingHelper.showContent();
        } else if (mModels.size() == 0) {
            mLayoutLoadingHelper.showEmpty(getResource().getString(R.string.no_collection_data));
        } else {
            mLayoutLoadingHelper.showErrorMessage(getResource().getString(R.string.data_load_error));
        }
        // Example: with 5 pages, at page 2 load-more stays on and the footer is hidden; at page 5
        // load-more turns off and the no-data footer shows.
        if (mCurPage < mTotalPage) {
            mRefreshLayout.setEnableLoadmore(true);
            mTvFootTitle.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setEnableLoadmore(false);
            mTvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 编辑通知车源的状态,并初始化编辑的车源list
     */
    public void notifyEditStatusChanged() {
        // Entering or leaving edit mode also drops any current selection before the list redraws.
        if (mAdapter != null) {
            mAdapter.setEditing(isEditing());
            mAdapter.resetSelectStatus();
            mAdapter.clearSelectedList();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取已选中车源的id
     */
    public JSONArray getSelectedCarIds() {
        if (mAdapter == null) {
            return null;
        }
        return mAdapter.getSelectedCarIds();
    }

    /**
     * 删除收藏车源
     */
    public void deleteCollectionCars() {
        if (mAdapter != null) {
            mAdapter.deleteSelectedCars();
        }
    }

    /**
     * used to clear list of selected car.
     */
    public void clearSelectedList() {
        if (mAdapter != null) {
            mAdapter.clearSelectedList();
        }
    }

    /**
     * 设置是否允许下拉刷新
     */
    public void setPullDownRefreshEnable(boolean enableRefresh) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(enableRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FilterChangedEvent event) {
        // Both tabs receive every FilterChangedEvent; only the tab whose status equals the event's
        // filter value reloads from page 1 with the new order, and the result handler closes the
        // progress dialog.
        if (getTabStatus().equals(event.getFilterValue())) {
            mOrder = event.getPendingValue();
            showProgressDialog();
            mAdapter.setFilterChanged(true);
            mIsRefresh = true;
            mCurPage = 1;
            getCollectCarsData();
        }
    }

    public MyCollectionAdapter getMyCollectionAdapter() {
        return mAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Requests the current mCurPage again with the current refresh mode, not necessarily page
        // 1.
        getCollectCarsData();
    }

    public List<MyCollectionModel.FilterGroupBean> getFilterList() {
        return mFilterList;
    }

    public boolean isEditing() {
        return mIsEditing;
    }

    public void setEditing(boolean isEditing) {
        this.mIsEditing = isEditing;
    }

    public boolean isEmpty() {
        // mModels is final and initialised at declaration, so this amounts to mModels.isEmpty().
        return mModels == null ? true : mModels.isEmpty();
    }

    public void showProgressDialog() {
        // The dialog is shown only when the host is one of the two BaseActivity types; any other
        // host gets no dialog.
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
