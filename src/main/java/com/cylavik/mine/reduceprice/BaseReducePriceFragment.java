/*
 * Shows a paged list of price-cut records in a pull-to-refresh ListView, and leaves the list kind
 * string and exposure tracking to subclasses. onCreateView builds the views, subscribes to the
 * view model and fires the first request. Refresh resets pageNo to 1 and load-more advances it,
 * and both go through requestData. Results come back through observeViewModel to onDataLoaded or
 * onDataError. The isRefreshing flag, set before each request, decides whether a loaded page
 * replaces dataList or is appended, and which finish call the refresh layout gets. hasMore gates
 * load-more and the footer's no-more text.
 */
package com.cylavik.mine.reduceprice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.event.profile.DataResponseEvent;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.detail.viewmodel.BasePriceReduceViewModel;
import com.oblalor.android.network.model.PriceCutModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.R;
import com.cylavik.mine.ReducePriceRemindActivity;
import com.cylavik.mine.adapter.PriceCutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReducePriceFragment extends FeatureBaseFragment {

    private LinearLayout footerView, noDataLayout;
    private TextView emptyTipView;
    private ListView listView;
    /**
     * Starts true so the first response after onCreateView is handled as a refresh: it replaces
     * dataList and ends with finishRefresh.
     */
    private boolean isRefreshing = true;
    private SmartRefreshLayout refreshLayout;
    private PriceCutAdapter adapter;
    private ReducePriceRemindActivity.CallBack callBack;
    /**
     * Shared with PriceCutAdapter by reference, so it is cleared and filled in place and then
     * followed by notifyDataSetChanged in showList.
     */
    protected final List<PriceCutModel.ListBean> dataList = new ArrayList<>();
    /**
     * Holds only the clue ids of the most recently received page; trackShow reads it right after
     * it is rebuilt.
     */
    protected final List<String> clueIds = new ArrayList<>();
    protected int pageNo = 1;
    protected int pageSize = 10;
    /**
     * Cleared only inside the callBack branch of requestData, so onLoading receives true on the
     * first request made while a callback is set.
     */
    private boolean isFirstRequest = true;

    /**
     * 是否还有更多数据
     */
    private boolean hasMore = true;

    private BasePriceReduceViewModel viewModel;

    public void setCallBack(ReducePriceRemindActivity.CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onsale, null);
        // The view model has to exist before requestData runs at the end of this method, because
        // requestData calls into it.
        viewModel = ViewModelProviders.of(this).get(BasePriceReduceViewModel.class);
        observeViewModel();
        noDataLayout = view.findViewById(R.id.layout_nodata);
        TextView noDataView = view.findViewById(R.id.tv_no_data_view);
        noDataView.setText(getAppResources().getString(R.string.tips_no_price_cut_record));
        refreshLayout = view.findViewById(R.id.bl_refresh);
        listView = view.findViewById(R.id.listView);
        adapter = new PriceCutAdapter(activity, this, dataList);
        listView.setAdapter(adapter);
        bindRefreshListeners();
        // initFooter creates footerView and emptyTipView, which the next two lines use, so it has
        // to run before them.
        initFooter();
        listView.addFooterView(footerView);
        emptyTipView.setVisibility(View.GONE);
        requestData();
        return view;
    }

    private void observeViewModel() {
        viewModel.observePriceCut(this, new BaseObserver<Resource<Model<PriceCutModel>>>() {
            @Override
            protected void onValue(Resource<Model<PriceCutModel>> resource) {
                // Status 2 goes to the load path and -1 to the error path; any other status value
                // is ignored.
                switch (resource.status) {
                    case 2:
                        onDataLoaded(resource);
                        break;
                    case -1:
                        onDataError(resource);
                        break;
                }
            }

        });
    }

    private void onDataLoaded(Resource<Model<PriceCutModel>> resource) {
        // When the payload is null, nothing in this method runs, including showList.
        PriceCutModel priceCutModel = resource.data.data;
        if (priceCutModel != null) {
            priceCutModel.adapt();
            if (isRefreshing) {
                dataList.clear();
                // onNoData fires only on a refresh and only when the subclass kind is "1"; it
                // passes true when hasInfo equals 1.
                if (null != callBack && "1".equals(logResumeCost())) {

                    callBack.onNoData(1 == priceCutModel.hasInfo);
                }
                adapter.setTipText(priceCutModel.describe);
            }
            // An empty page still reaches the hasMore update and showList, but it adds no rows and
            // sends no tracking.
            if (!EmptyUtil.isEmpty(priceCutModel.dataList)) {
                dataList.addAll(priceCutModel.dataList);
                // clueIds is reset for each page, so a second page of 10 items leaves exactly
                // those 10 ids for trackShow.
                clueIds.clear();
                for (int i = 0; i < priceCutModel.dataList.size(); i++) {
                    clueIds.add(priceCutModel.dataList.get(i).carSourceData
                            .clueId);
                }
                trackShow();
            }
            // Only isLastPage == 1 ends paging; any other value, including 0, keeps load-more
            // enabled.
            hasMore = 1 != priceCutModel.isLastPage;
            showList();
            EventBusService.getInstance().post(new DataResponseEvent());
        }
    }

    private void onDataError(Resource<Model<PriceCutModel>> resource) {
        // A failed load-more undoes the increment made in onLoadMore, while a failed refresh
        // leaves pageNo at 1.
        if (!isRefreshing) {
            pageNo--;
        }
        if (callBack != null) {
            // Code -2005 passes the server message with flag true; every other error passes false
            // and an empty string.
            if (resource.code == -2005) {
                callBack.onError(true, resource.message);
            } else {
                callBack.onError(false, "");
            }
        }
        // showList still runs so the refresh indicator finishes and the empty layout appears if
        // nothing has loaded yet.
        showList();
    }

    private void bindRefreshListeners() {
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        isRefreshing = true;
        pageNo = 1;
        requestData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // updateRefreshState also disables load-more once hasMore is false; this guard skips the
        // request if the listener fires anyway.
        if (!hasMore) {
            return;
        }
        isRefreshing = false;
        // pageNo is advanced before the request and is rolled back in onDataError if it fails, so
        // a retry asks for the same page.
        pageNo++;
        requestData();
    }

    private void requestData() {
        if (callBack != null) {
            callBack.onLoading(isFirstRequest);
            isFirstRequest = false;
        }
        // Page values are sent as strings, for example pageNo 3 and pageSize 10 become "3" and
        // "10", after the subclass kind string.
        viewModel.loadPriceCutRecords(logResumeCost(), String.valueOf(pageNo), String.valueOf(pageSize));
    }

    private void showList() {
        updateRefreshState();
        listView.setVisibility(View.VISIBLE);

        // The empty layout shows whenever dataList is empty, whether from an empty first page or a
        // failed first request.
        if (EmptyUtil.isEmpty(dataList)) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataRefresh() {
        isRefreshing = true;
        pageNo = 1;
        requestData();
    }

    private void updateRefreshState() {
        if (refreshLayout != null) {
            // Finishes whichever indicator matches the request that just completed, based on
            // isRefreshing.
            if (isRefreshing) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // The footer can only be toggled when initFooter created emptyTipView, which it does only
        // while the fragment is added.
        if (emptyTipView != null) {
            if (this.hasMore) {
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }
                emptyTipView.setVisibility(View.GONE);
            } else {
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                }
                emptyTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onVisibilityChange(boolean visible) {
        // While visible is true, pull-to-refresh is turned off and the adapter switches into
        // selection mode.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(!visible);
        }
        if (adapter != null) {
            adapter.setSelectMode(visible);
        }
    }

    @Override
    public boolean isLoadingBlocked() {
        // Reports true before the adapter is created.
        return adapter != null ? adapter.isDataEmpty() : true;
    }

    @Override
    public boolean shouldShowLoading() {
        return adapter != null ? adapter.isSelectMode() : false;
    }

    @Override
    public List<String> getPageTags() {
        // Returns null before the adapter exists; otherwise the adapter's checked clue ids.
        return adapter != null ? adapter.getCheckedClueIds() : null;
    }

    private void initFooter() {
        if (isAdded()) {
            emptyTipView = new TextView(getActivity());
            footerView = new LinearLayout(getActivity());
            footerView.addView(emptyTipView);
            footerView.setGravity(Gravity.CENTER);
            footerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dpToPx(40f));
            lp.gravity = Gravity.CENTER;
            emptyTipView.setLayoutParams(lp);
            emptyTipView.setTextColor(getAppResources().getColor(R.color.color_999));
            emptyTipView.setTextSize(16f);
            emptyTipView.setText(getAppResources().getString(R.string.tips_no_more_reduce_record));
        }
    }

    /**
     * Called after each non-empty page, once clueIds holds that page's ids.
     */
    public abstract void trackShow();

    /**
     * Returned value is the first request parameter, and "1" also enables the onNoData report.
     */
    public abstract String logResumeCost();
}
