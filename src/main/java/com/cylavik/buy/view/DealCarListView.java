/*
 * Shows a horizontal strip of deal cars and hides the whole view when there is nothing to show.
 * For each car that is fully visible, it sends a "seen" tracking event when data arrives and again
 * whenever a scroll comes to rest. Items go through a MultiTypeAdapter with a single item view
 * type. That adapter is wrapped in a HeaderAndFooterAdapter so a "more" footer can follow the
 * cars. setData stores dealCarInfo and the scroll listener reads it, so the listener reports
 * nothing until setData has received a non-empty list.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.DealCarListViewLayoutBinding;
import com.cylavik.buy.list.adapter.DealCarItemViewType;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.Map;

public class DealCarListView extends LinearLayout {
    private DealCarListViewLayoutBinding binding;
    private MultiTypeAdapter<ListPageModel.DealCar> adapter;
    private HeaderAndFooterAdapter headerAdapter;
    /**
     * Holds the last non-empty info passed to setData; a later null or empty call hides the view
     * but leaves this value in place.
     */
    private ListPageModel.DealCarInfo dealCarInfo;

    public DealCarListView(Context context) {
        super(context);
        initView(context);
    }

    public DealCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DealCarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing attachToRoot as true makes the inflated layout a child of this LinearLayout, so
        // no separate addView is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.deal_car_list_view_layout, this, true);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new MultiTypeAdapter<>(context);
        adapter.addItemViewType(new DealCarItemViewType());
        // The RecyclerView observes this wrapper, not the inner adapter, which is why setData
        // notifies both.
        headerAdapter = new HeaderAndFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting only on SCROLL_STATE_IDLE gives one batch of events per settled scroll
                // rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    // When no item is fully visible, both calls return RecyclerView.NO_POSITION
                    // (-1), so the range -1..-1 matches no index and nothing is tracked.
                    int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (dealCarInfo == null || EmptyUtil.isEmpty(dealCarInfo.dealCars)) {
                        return;
                    }
                    // For example, with firstPosition 1 and lastPosition 3, cars 1, 2 and 3 are
                    // reported, and each index becomes the last segment of its track key. Indices
                    // at or past the list size, such as the footer's, are never visited.
                    for (int i = 0; i < dealCarInfo.dealCars.size(); i++) {
                        if (i >= firstPosition && i <= lastPosition) {
                            Map<String, String> map = new HashMap<>();
                            // The map's toString yields a string of the form "{select_info=...}",
                            // carrying the current option string.
                            map.put("select_info", Options.getInstance().getMapStr());
                            ListPageModel.DealCar dealCar = dealCarInfo.dealCars.get(i);
                            new CommonBeseenTrack(PageType.LIST, DealCarListView.class)
                                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "similar_car", i + ""))
                                    .putParams("anls_info", map.toString())
                                    .putParams("carid", dealCar != null ? dealCar.clueId : "")
                                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                    .commit();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The recycler is passed as parent only to get matching layout params; attachToRoot is
        // false because the wrapper adapter attaches the footer itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.deal_car_more_layout, binding.recyclerView, false);
        headerAdapter.addFooterView(inflate);
    }

    /**
     * A null info or an empty car list hides the view and returns before the adapter, the binding
     * or any tracking is touched.
     */
    public void setData(ListPageModel.DealCarInfo dealCarInfo) {
        if (dealCarInfo == null || EmptyUtil.isEmpty(dealCarInfo.dealCars)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.dealCarInfo = dealCarInfo;
        if (binding != null) {
            binding.setDealCarInfo(dealCarInfo);
        }
        if (adapter != null && headerAdapter != null) {
            adapter.setItems(dealCarInfo.dealCars);
            // Both adapters are notified: the inner one holds the items, and the wrapper is the
            // one the RecyclerView listens to.
            adapter.notifyDataSetChanged();
            headerAdapter.notifyDataSetChanged();
        }
        if (binding == null || binding.recyclerView == null) {
            return;
        }
        // These positions come from the layout as it currently stands, because the notify calls
        // above do not re-run layout synchronously.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        if (dealCarInfo == null || EmptyUtil.isEmpty(dealCarInfo.dealCars)) {
            return;
        }
        // This loop repeats the scroll listener's tracking so that cars already on screen when
        // data arrives are reported without waiting for a scroll.
        for (int i = 0; i < dealCarInfo.dealCars.size(); i++) {
            if (i >= firstPosition && i <= lastPosition) {
                Map<String, String> map = new HashMap<>();
                map.put("select_info", Options.getInstance().getMapStr());
                ListPageModel.DealCar dealCar = dealCarInfo.dealCars.get(i);
                new CommonBeseenTrack(PageType.LIST, DealCarListView.class)
                        .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "similar_car", i + ""))
                        .putParams("anls_info", map.toString())
                        .putParams("carid", dealCar != null ? dealCar.clueId : "")
                        .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .commit();
            }
        }
    }
}
