/*
 * Renders the model-intent pick block in the car list. When an item carries a pick model with
 * entries, those entries are shown in a four-column grid through a new ListPickAdapter. Tapping an
 * entry first commits a click tracking event built from the global Options selection, the incident
 * id and the entry's fields. It then forwards the grid position and the entry to the listener
 * given at construction. The context is held weakly, and binding stops early once the context has
 * been collected.
 */
package com.cylavik.buy.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListPickItemModel;
import com.torsavex.cylavik.bls.common.model.ListPickModel;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListPickLayoutBinding;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 车源列表车型意图选择
 */
public class BuyCarListPickViewType implements ItemViewType<CarModel> {

    /**
     * Held weakly so that this view type does not keep the context alive. Convert returns early
     * once the reference is cleared.
     */
    private WeakReference<Context> contextRef;

    /**
     * May be null. In that case clicks are still tracked but not forwarded.
     */
    private ListPickClickListener clickListener;

    public BuyCarListPickViewType(Context context, ListPickClickListener clickListener) {
        contextRef = new WeakReference<>(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_pick_layout;
    }

    @Override
    public boolean isForViewType(CarModel carInfoModel, int position) {
        // These are the same checks that convert repeats. An item accepted here gets past
        // convert's guards unless its context has gone or its binding is null.
        return carInfoModel != null
                && carInfoModel.pickModel != null
                && !EmptyUtil.isEmpty(carInfoModel.pickModel.pickItems);
    }

    @Override
    public void convert(ViewHolder viewHolder, CarModel carInfoModel, int position) {
        if (viewHolder == null || carInfoModel == null) {
            return;
        }
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        ListPickModel pickModel = carInfoModel.pickModel;
        if (pickModel == null) {
            return;
        }
        List<ListPickItemModel> pickItemModelList = pickModel.pickItems;
        if (EmptyUtil.isEmpty(pickItemModelList)) {
            return;
        }
        viewHolder.setItem(carInfoModel);
        ListPickLayoutBinding binding = (ListPickLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setPickModel(pickModel);

        // A new layout manager is set on every bind. With four spans, for example, eight entries
        // fill two rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        // A reused holder keeps its decorations, so adding one on every bind would stack the
        // spacing. The count check adds the 10dp spacing decoration once per RecyclerView.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0,
                    ScreenUtil.dip2px(10.0F), ScreenUtil.dip2px(10.0F)));
        }
        // Stops the grid from taking part in nested scrolling inside the outer list.
        binding.recyclerView.setNestedScrollingEnabled(false);

        // A new adapter and click listener are made on each bind and then get this item's entries.
        ListPickAdapter adapter = new ListPickAdapter(context);
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                if (holder == null) {
                    return;
                }
                // The entry is read from the clicked holder, where ListPickAdapter.convert stored
                // it.
                ListPickItemModel itemModel = (ListPickItemModel) holder.getItem();
                if (itemModel == null) {
                    return;
                }
                // 埋点
                String eid = MtiTrackCarExchangeConfig.getEventId("list", "feed", "summarize_screen", String.valueOf(position));
                // The map is sent as one string through toString. For example, carNum 12 becomes
                // "12" inside something like "{car_num=12, ...}", with key order not fixed by
                // HashMap.
                HashMap<String, Object> map = new HashMap<>();
                Options options = Options.getInstance();
                map.put("select_info", options.getSelectInfo());
                map.put("car_num", String.valueOf(itemModel.carNum));
                map.put("qpres", itemModel.qpres);
                map.put("recommend_id", itemModel.recommendId);
                new CommonClickTrack(PageType.LIST, BuyCarListPickViewType.class)
                        .setEventId(eid)
                        .putParams("anls_info", map.toString())
                        .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .putParams("smrz_title", itemModel.moduleTitle)
                        .putParams("screen", itemModel.nValue != null ? itemModel.nValue.name : "")
                        .asyncCommit();
                // Forwarding happens after the tracking event is handed off for asynchronous
                // commit.
                if (clickListener != null) {
                    clickListener.clickPick(position, itemModel);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        adapter.setData(pickItemModelList);
        binding.recyclerView.setAdapter(adapter);

        binding.executePendingBindings();
    }

    /**
     * Receives the tapped entry together with its position in the grid.
     */
    public interface ListPickClickListener {

        void clickPick(int position, ListPickItemModel model);
    }
}
