/*
 * Abstract base for the car list tabs: it builds a ListView inside a pull-to-refresh layout with a
 * footer, sends pull and load-more gestures to refresh and fetchMore, and shows loading, error and
 * empty states through LayoutLoadingHelper. Loading is lazy: prepareFetchData runs fetchData only
 * once the view is ready (onActivityCreated) and the tab is visible (setUserVisibleHint), and only
 * for the first load unless forced. Subclasses implement fetchData and usually override
 * showContent and fetchMore. The view model is looked up in onAttach, so it exists before any
 * fetch.
 */
package com.cylavik.detail.car_compare.fragments;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.car_compare.BrowseCarListAdapter;
import com.cylavik.detail.viewmodel.CarCompareListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.base.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础的ListFragment
 */
public abstract class BaseSourceFragment extends FeatureBaseFragment {

    //分页
    public static final int PAGE_SIZE = 20;

    /**
     * Sort order value that CollectionFragment sends with its requests.
     */
    public static final String DEFAULT_ORDER = "0";

    /**
     * View是否被初始化
     */
    protected boolean mIsViewInitiated;

    /**
     * 是否对用户可见
     */
    protected boolean mIsVisibleToUser;

    /**
     * 数据是否初始化
     */
    protected boolean mIsDataInitiated;

    protected SmartRefreshLayout mRefreshLayout;

    protected ListView mListView;

    protected LinearLayout mFootView;

    protected TextView mTvFootTitle;

    /**
     * Created in initRefreshView with mPuids; subclasses pass their rows to it with setData.
     */
    protected BrowseCarListAdapter mAdapter;
    //FullScreen Loading与Error
    protected LayoutLoadingHelper mLayoutLoadingHelper;

    /**
     * Looked up in onAttach and scoped to this fragment, so each tab has its own instance.
     */
    protected CarCompareListViewModel mCarCompareListViewModel;
    private static final int TEXT_SIZE = 16;
    /**
     * Footer height and top margin are in dp and go through dp2px; TEXT_SIZE goes to setTextSize,
     * which reads it as sp.
     */
    private static final int FOOT_VIEW_HEIGTH = 40;
    private static final int TOP_MARGIN = 10;

    /**
     * Given to the adapter when it is built; setPuidList changes this same list object instead of
     * assigning a new one.
     */
    protected final List<String> mPuids = new ArrayList<>();
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mActivity must be set here, because initRefreshView and initFooter later use it as the
        // Context for views and for the adapter.
        mActivity = activity;
        mCarCompareListViewModel = ViewModelProviders.of(this).get(CarCompareListViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_car_source_layout, null);

        initRefreshView(view);
        // Made after initRefreshView; the three ids are the content, error and loading views that
        // the helper switches between.
        mLayoutLoadingHelper = new LayoutLoadingHelper(view, R.id.bl_refresh, R.id.error_layout, R.id.loading_layout);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.COMPARE_LIST, mActivity).asyncCommit();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before prepareFetchData, so a tab that is already visible can start its first load
        // here.
        mIsViewInitiated = true;
        // Retry passes forceUpdate, so it reloads even after the first load has been marked done.
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoading();
                prepareFetchData(true);
            }
        });
        mLayoutLoadingHelper.showLoading();
        prepareFetchData();
    }

    /**
     * fragment 显示的情况
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // This can run before the view exists; prepareFetchData then returns false and
        // onActivityCreated tries again.
        prepareFetchData();
    }


    /**
     * fetch 数据
     */
    public abstract void fetchData();

    /**
     * Default does nothing; subclasses that load pages override it.
     */
    public void fetchMore(){

    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh(){

    }
    /**
     * 显示数据
     */
    public void showContent(){

    }

    /**
     * @return 总页数
     */
    protected int getTotalPage(int total) {
        // Rounds up: a total of 45 gives 45 / 20 = 2 plus 1, so 3; 40 gives 2; 0 gives 0.
        int totalPages;
        if (total % PAGE_SIZE > 0) {
            totalPages = total / PAGE_SIZE + 1;
        } else {
            totalPages = total / PAGE_SIZE;
        }
        return totalPages;
    }

    /**
     * @return 是否发起了fetch
     */
    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * @return 是否发起了fetch
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        // Needs both visibility and a ready view; the first load runs while mIsDataInitiated is
        // false, and forceUpdate skips that check. The flag is set right after fetchData returns,
        // even if the data comes later.
        if (mIsVisibleToUser && mIsViewInitiated && (!mIsDataInitiated || forceUpdate)) {
            fetchData();
            mIsDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * 通知列表变化
     */
    public void notifyDataChanged(int position) {
        // Does nothing before onCreateView has built the adapter.
        if (mAdapter != null) {
            mAdapter.updateItem(position);
            mAdapter.notifyDataSetChanged();
        }
    }


    public void showLoading() {
        if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
            mLayoutLoadingHelper.showLoading();
        }
    }

    public void showError(int code) {
        if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
            // Login-invalid codes post a logout, open login and show a message with a login
            // button; any other code shows the network error.
            if (UserHelper.getInstance().isLoginInvalidCode(code)) {
                EventBusService.getInstance().post(new LogoutEvent());
                Common.getInstance().getService(LoginService.class).login(mActivity);
                mLayoutLoadingHelper.showErrorMessage("请先登录!");
                mLayoutLoadingHelper.showLoginButton();
            } else {
                mLayoutLoadingHelper.showNetworkError();
                mRefreshLayout.e();
            }
        }
    }


    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                fetchMore();
            }
        });

    }

    private void initRefreshView(View view) {
        mListView = (ListView) view.findViewById(R.id.listview);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bl_refresh);
        mRefreshLayout.f(false);
        initRefresh();
        initFooter();
        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        mListView.addFooterView(mFootView);
        mAdapter = new BrowseCarListAdapter(mActivity, mPuids);
        mListView.setAdapter(mAdapter);
    }


    private void initFooter() {
        // The footer text starts hidden; subclasses show it once the last page is reached.
        mTvFootTitle = new TextView(mActivity);
        mFootView = new LinearLayout(mActivity);
        mFootView.addView(mTvFootTitle);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setBackgroundColor(getResource().getColor(R.color.color_f5f5f5));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dp2px(mActivity, FOOT_VIEW_HEIGTH));
        lp.gravity = Gravity.CENTER;
        lp.topMargin = DisplayUtil.dp2px(mActivity, TOP_MARGIN);
        mTvFootTitle.setLayoutParams(lp);
        mTvFootTitle.setTextColor(getResource().getColor(R.color.color_999));
        mTvFootTitle.setTextSize(TEXT_SIZE);
        mTvFootTitle.setText(getResource().getString(R.string.no_more_car_source));
        mTvFootTitle.setVisibility(View.GONE);
    }

    /**
     * Replaces the contents in place, so the list object held by the adapter stays the same.
     */
    public void setPuidList(List<String> puidList){
        mPuids.clear();
        mPuids.addAll(puidList);
    }
}
