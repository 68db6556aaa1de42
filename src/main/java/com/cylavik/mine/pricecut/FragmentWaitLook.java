/*
 * Shows the car-viewing reminders fetched with type 1 in a single unpaged request, reloaded by
 * pulling down or by refresh(). getRecord reports loading to the host CallBack, then its callbacks
 * fill the list and call updateUI. updateUI ends the refresh state, switches the empty view and
 * builds the adapter on the first response. Tapping a row sends a click tracking event and opens
 * the car details screen for that item's puid.
 */
package com.cylavik.mine.pricecut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.network.model.LookCarRemindModel;
import com.oblalor.android.network.retrofitapi.LoginNecessaryRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResponse;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.statistic.track.my_center_page.look_car.WaitLookCarItemClickTrack;
import com.oblalor.android.statistic.track.my_center_page.look_car.WaitLookCarShowTrack;
import com.cylavik.mine.PriceCutRemindActivity;
import com.cylavik.mine.R;
import com.cylavik.mine.adapter.LookCarRemindAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentWaitLook extends FeatureBaseFragment {
    private boolean isRefresh = true;//是否需要刷新
    private ListView listView;
    private LookCarRemindAdapter adapter;
    private RefreshLayout mRefreshLayout;//刷新
    /**
     * Filled in place and given to the adapter when the adapter is first built in updateUI.
     */
    private List<LookCarRemindModel.ListBean> list = new ArrayList<>();
    private LinearLayout llNodata;
    private TextView tvNoData;
    private PriceCutRemindActivity.CallBack callBack;
    /**
     * Sent as a string with every request and never changed here.
     */
    private int type = 1;
    private String noDataTips = "未找到最近待看记录";
    /**
     * Public, and set to false only once a CallBack is present, so the first request that reaches
     * a callback reports true to onLoading.
     */
    public boolean isFirstLoadData = true;

    public void setRequestCallBack(PriceCutRemindActivity.CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * No adapter is set here; the list view gets one only when the first response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look, null);
        llNodata = (LinearLayout) view.findViewById(R.id.layout_nodata);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data_view);
        tvNoData.setText(noDataTips);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.bl_refresh);
        listView = (ListView) view.findViewById(R.id.listView);
        initRefresh();
        getRecord();
        return view;
    }

    /**
     * isRefresh is never set to false in this class, so every successful response replaces the
     * rows, and endRefresh always takes its first branch.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                getRecord();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No further page is requested. The listener only calls n() on the layout.
                mRefreshLayout.n();

            }
        });
    }

    /**
     * Reports loading, then fetches all records at once. Success with null data returns without
     * calling updateUI, so the refresh state and adapter stay as they were.
     */
    private void getRecord() {
        if (callBack != null) {
            callBack.onLoading(isFirstLoadData);
            isFirstLoadData = false;
        }
        LoginNecessaryRequest.Factory.getInstance().fetchLookCarRemind(String.valueOf(type), new ResponseCallback<BaseResponse<LookCarRemindModel>>() {
            @Override
            protected void onSuccess(BaseResponse<LookCarRemindModel> baseResponse) {
                if (baseResponse.data != null) {
                    // Clears the old rows and tells the host whether hasInfo equals 1.
                    if (isRefresh) {
                        list.clear();
                        if (callBack != null) {
                            callBack.onNoData(1 == baseResponse.data.hasInfo);
                        }
                    }
                    // Tracking fires only when rows arrived, with each item's car_source.clue_id
                    // in response order.
                    if (baseResponse.data.list != null && baseResponse.data.list.size() > 0) {
                        list.addAll(baseResponse.data.list);
                        ArrayList<String> clueIds = new ArrayList<>();
                        for (int i = 0; i < baseResponse.data.list.size(); i++) {
                            clueIds.add(baseResponse.data.list.get(i).car_source.clue_id);
                        }
                        new WaitLookCarShowTrack(FragmentWaitLook.this).setClueIds(clueIds).send();
                    }
                    updateUI();
                }
            }

            @Override
            protected void onApiError(int code, String msg) {
                // -2005 forwards the server message with true. Any other code forwards false and
                // an empty string.
                if (code == -2005) {
                    if (callBack != null) {
                        callBack.onError(true, msg);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(false, "");
                    }
                }
                // Runs even on error, so the adapter is still created and the refresh state ends.
                updateUI();
            }
        });
    }

    /**
     * Ends the refresh state, shows the empty view when no rows are held, then builds or updates
     * the adapter.
     */
    private void updateUI() {
        endRefresh();
        listView.setVisibility(View.VISIBLE);
        if (list == null || list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
        // The adapter and its click listener are created only once. Later responses just notify
        // it, because the rows change in place.
        if (adapter == null) {
            adapter = new LookCarRemindAdapter(list, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's tag is expected to be an ItemClickModel. Its position and clue id
                    // go to tracking before the details screen opens with the car's puid.
                    LookCarRemindAdapter.ItemClickModel tag = (LookCarRemindAdapter.ItemClickModel) v.getTag();
                    new WaitLookCarItemClickTrack(FragmentWaitLook.this).setClickInfo(tag.position,tag.bean.car_source.clue_id).send();
                    CarDetailsActivity.start(getActivity(), tag.bean.car_source.puid);
                }
            });
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Picks o() when isRefresh is true and n() otherwise. Nothing happens before the view exists.
     */
    private void endRefresh() {
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.o();
            } else {
                mRefreshLayout.n();
            }
        }
    }

    /**
     * Runs the same reload as a pull-down, reached through FeatureBaseFragment.
     */
    @Override
    public void refresh() {
        isRefresh = true;
        getRecord();
    }
}
