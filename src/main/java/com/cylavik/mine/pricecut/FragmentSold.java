/*
 * Shows price-cut reminder records fetched with "2" as the first request argument, paged 10 at a
 * time with pull-down reload and pull-up append. A listener or refresh() sets isRefresh and
 * currentPage, then calls getRecord. Its callbacks fill the list, set hasMore from the server's
 * last-page flag and finish in updateUI, which ends the refresh state and switches the empty view
 * and footer. Unlike FragmentOnSale, a reload never reports onNoData to the host, and it uses its
 * own show-tracking event.
 */
package com.cylavik.mine.pricecut;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.oblalor.android.data.event.profile.DataResponseEvent;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.network.model.PriceCutModel;
import com.oblalor.android.network.retrofitapi.LoginNecessaryRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResponse;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindSoldShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.mine.PriceCutRemindActivity;
import com.cylavik.mine.R;
import com.cylavik.mine.adapter.PriceCutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentSold extends FeatureBaseFragment {
    /**
     * Chooses, after each response, between clearing the rows or appending, and between ending the
     * reload or the load-more state.
     */
    private boolean isRefresh = true;
    private ListView listView;
    private PriceCutAdapter adapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Given to the adapter once and then changed only with clear and addAll. Each change is
     * followed by notifyDataSetChanged in updateUI.
     */
    private List<PriceCutModel.ListBean> list = new ArrayList<>();
    private LinearLayout llNodata;
    private TextView tvNoData;
    private PriceCutRemindActivity.CallBack callBack;
    /**
     * Page number starting at 1: reset to 1 on reload and raised by one on load-more.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private TextView tvFootTitle;
    private LinearLayout footView;
    /**
     * Set to false only when a CallBack is present, so the first request that reaches a callback
     * reports true to onLoading.
     */
    private boolean isFirstLoadData = true;
    /**
     * Becomes false once a response carries isLastPage equal to 1. From then on load-more sends
     * nothing, until a reload brings a response that sets it back.
     */
    private boolean hasMore = true;

    public void setRequestCallBack(PriceCutRemindActivity.CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Wires the views, attaches the footer hidden, then starts loading page 1. It inflates
     * R.layout.fragment_onsale, so that layout's ids must stay in line with the lookups below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onsale, null);
        llNodata = (LinearLayout) view.findViewById(R.id.layout_nodata);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data_view);
        tvNoData.setText("未找到降价提醒记录");
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bl_refresh);
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new PriceCutAdapter(mActivity, this, list);
        listView.setAdapter(adapter);
        initRefreshLayout();
        initFooter();
        listView.addFooterView(footView);
        // Stays hidden until dealWithStatus sees hasMore false.
        tvFootTitle.setVisibility(View.GONE);
        getRecord();
        return view;
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the next success clear the rows first.
                isRefresh = true;
                currentPage = 1;
                getRecord();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!hasMore) {
                    return;
                }
                isRefresh = false;
                // The page advances before the request is sent; a failed load steps
                // currentPage back.
                currentPage = currentPage + 1;
                getRecord();
            }
        });
    }

    /**
     * Reports loading, then fetches currentPage with pageSize as strings. Success with null data
     * leaves the UI and refresh state untouched, while every other outcome ends in updateUI.
     */
    private void getRecord() {
        if (callBack != null) {
            callBack.onLoading(isFirstLoadData);
            isFirstLoadData = false;
        }
        LoginNecessaryRequest.Factory.getInstance().fetchPriceCut("2", String.valueOf(currentPage), String.valueOf(pageSize), new ResponseCallback<BaseResponse<PriceCutModel>>() {
            @Override
            protected void onSuccess(BaseResponse<PriceCutModel> baseResponse) {
                if (baseResponse.data != null) {
                    // A reload drops the old rows and refreshes the adapter's describe text. Later
                    // pages are appended after the existing ones.
                    if (isRefresh) {
                        list.clear();
                        adapter.setDescribe(baseResponse.data.describe);
                    }
                    // Tracking fires only for a non-empty page. For example, page 3 with 4 items
                    // sends setPageInfo(3, 10, four clue ids).
                    if (baseResponse.data.list != null && baseResponse.data.list.size() > 0) {
                        list.addAll(baseResponse.data.list);
                        ArrayList<String> clueIds = new ArrayList<>();
                        for (int i = 0; i < baseResponse.data.list.size(); i++) {
                            clueIds.add(baseResponse.data.list.get(i).car_source.clue_id);
                        }
                        new PriceCutRemindSoldShowTrack(FragmentSold.this).setPageInfo(currentPage, pageSize, clueIds).send();
                    }
                    // For example, isLastPage 0 keeps load-more active, while 1 stops it and shows
                    // the footer.
                    hasMore = baseResponse.data.isLastPage == 1 ? false : true;
                    updateUI();
                    // Posted only on a success with data, after the list view is updated.
                    EventBusService.getInstance().post(new DataResponseEvent());
                }
            }

            @Override
            protected void onApiError(int code, String msg) {
                // -2005 forwards the server message with true. Other codes forward false with an
                // empty string.
                if (code == -2005) {
                    if (callBack != null) {
                        callBack.onError(true, msg);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(false, "");
                    }
                }
                // Only load-more failures step the page back. A failed reload leaves currentPage
                // at 1.
                if (!isRefresh) {
                    currentPage = currentPage - 1;
                }
                // Called after errors as well, so the pull-down or load-more indicator is
                // finished.
                updateUI();
            }
        });
    }

    /**
     * Finishes the refresh state, then shows the empty view when the held rows are empty and hides
     * it otherwise.
     */
    private void updateUI() {
        dealWithStatus();
        listView.setVisibility(View.VISIBLE);
        if (list == null || list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * isRefresh decides whether g() or m() is called. Once hasMore is false the footer text is
     * shown and a(false) is called on the layout. The footer check is skipped when initFooter
     * built nothing.
     */
    private void dealWithStatus() {
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.g();
            } else {
                mRefreshLayout.m();
            }
        }
        if (tvFootTitle != null) {
            if (hasMore) {
                tvFootTitle.setVisibility(View.GONE);
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.a(false);
                }
                tvFootTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restarts from page 1 exactly like the pull-down listener.
     */
    @Override
    public void refresh() {
        isRefresh = true;
        currentPage = 1;
        getRecord();
    }

    /**
     * 编辑操作
     */
    @Override
    public void editListInfo(boolean isEdit) {
        // Gives the refresh layout the inverse of the edit flag and the adapter the flag itself.
        // Before onCreateView both are null and nothing happens.
        if (mRefreshLayout != null) {
            mRefreshLayout.b(!isEdit);
        }
        if (adapter != null)
            adapter.setEditMode(isEdit);
    }

    /**
     * Before onCreateView the adapter is null, so this reports false.
     */
    @Override
    public boolean isListEdit() {
        if (adapter != null)
            return adapter.isEditMode();
        return false;
    }

    /**
     * Before onCreateView the adapter is null, so this reports true.
     */
    @Override
    public boolean isListEmpty() {
        if (adapter != null)
            return adapter.isListEmpty();
        return true;

    }

    /**
     * Before onCreateView the adapter is null, so this returns null.
     */
    @Override
    public JSONArray getSelectIds() {
        if (adapter != null)
            return adapter.getSelectIds();
        return null;
    }

    /**
     * Only runs its body while the fragment is added. onCreateView reads tvFootTitle and footView
     * right after calling it.
     */
    private void initFooter() {
        if (isAdded()) {
            tvFootTitle = new TextView(getActivity());
            footView = new LinearLayout(getActivity());
            footView.addView(tvFootTitle);
            footView.setGravity(Gravity.CENTER);
            footView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            // 40dp is converted to pixels for the display, and the width wraps the text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(getActivity(), 40));
            layoutParams.gravity = Gravity.CENTER;
            tvFootTitle.setLayoutParams(layoutParams);
            tvFootTitle.setTextColor(getResources().getColor(R.color.color_999));
            tvFootTitle.setTextSize(16);
            tvFootTitle.setText(getResource().getString(R.string.tips_no_more_reduce_record));
        }
    }
}
