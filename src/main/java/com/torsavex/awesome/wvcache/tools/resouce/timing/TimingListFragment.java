/*
 * Shows the stored page-load timing records as a list in which tapping a row expands or collapses
 * its per-phase breakdown. The records come from WvCacheDebugHelper and are copied into a local
 * list, which is handed to the adapter on each reload. The title bar's action clears the stored
 * records and reloads; back closes the fragment. Each row's expanded state lives on its
 * TimingRecordEntity, so the click listener and the binding code read the same flag.
 */
package com.torsavex.awesome.wvcache.tools.resouce.timing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.wvcache.tools.R;
import com.torsavex.awesome.wvcache.tools.TitleBar;
import com.torsavex.awesome.wvcache.tools.base.BaseAdapter;
import com.torsavex.awesome.wvcache.tools.base.BaseFragment;
import com.torsavex.awesome.wvcache.tools.base.BaseViewHolder;
import com.torsavex.awesome.wvcache.tools.float_extension.floatview.WvCacheDebugHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingListFragment extends BaseFragment {

    /**
     * Refilled by loadRecords each time, so the adapter is always given this same list instance.
     */
    private final List<TimingRecordEntity> records = new ArrayList<>();
    private TimingListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.wvcache_debug_fragment_timing_list;
    }

    @Override
    protected boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        ((TitleBar) findView(R.id.timingListHeaderLayout)).setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onActionClick() {
                // Clearing happens before loadRecords, so the reload reads the emptied store.
                WvCacheDebugHelper.getInstance().clearTimingRecords();
                loadRecords();
            }

            @Override
            public void onBackClick() {
                close();
            }
        });

        adapter = new TimingListAdapter();
        RecyclerView recyclerView = (RecyclerView) findView(R.id.timingListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Runs only after the adapter is attached, because loadRecords calls adapter.setData.
        loadRecords();

    }

    /**
     * Clears the local list first so repeated loads never duplicate entries. When the helper has
     * no record list, it returns right after clearing and skips setData.
     */
    private void loadRecords() {
        records.clear();
        TimingRecordList currentTimingRecordList = WvCacheDebugHelper.getInstance().getTimingRecordList();
        if (currentTimingRecordList == null || currentTimingRecordList.timingRecordList == null) {
            return;
        }
        records.addAll(currentTimingRecordList.timingRecordList);
        adapter.setData(records);
    }

    /**
     * Binds one row per record: a title, a summary line and a collapsible container with one
     * detail row per timing pair.
     */
    private static class TimingListAdapter extends BaseAdapter<BaseViewHolder<TimingRecordEntity>, TimingRecordEntity> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Reads the item through the holder's current adapter position, not the position
            // argument.
            TimingRecordEntity record = getItem(holder.getAdapterPosition());

            holder.setText(R.id.itemTimingListTitleTv, String.format("%s", record.url));
            // The summary is the formatted last-hit time, one of two labels chosen by offCacheOn,
            // and totalCost in milliseconds.
            holder.setText(R.id.itemTimingListCostTv, String.format("%s, %s, %sms",
                    record.lastHitTS,
                    record.offCacheOn ? "命中离线" : "未命中离线",
                    record.totalCost
            ));

            ViewGroup containerLL = (ViewGroup) holder.findViewById(R.id.itemTimingListContainerLL);
            // Holders are recycled, so old detail rows must be removed before new ones are added.
            containerLL.removeAllViews();
            holder.setVisible(R.id.itemTimingListContainerLL, record.expand);

            try {
                JSONObject timingJSONObj = new JSONObject(record.timingJsonString);
                // PERFORMANCE_TIMING_POINTS holds start/end names in pairs, so its 12 entries give
                // 6 detail rows.
                for (int i = 0; i < TimingRecordEntity.PERFORMANCE_TIMING_POINTS.length / 2; i++) {
                    View itemDetailView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.wvcache_debug_item_timing_detail, null, false);
                    String title = TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2 * i] + " ~ " + TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2 * i + 1];
                    ((TextView) itemDetailView.findViewById(R.id.itemTimingDetailTitleTv)).setText(title);

                    // Each duration is the end mark minus the start mark. The percentage is that
                    // duration divided by totalCost, and the "#.##%" pattern multiplies by 100, so
                    // 120 out of 480 shows "120 (25%)". A missing key throws JSONException, which
                    // stops the loop and keeps only the rows already added.
                    long duration = timingJSONObj.getLong(TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2 * i + 1])
                            - timingJSONObj.getLong(TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2 * i]);
                    ((TextView) itemDetailView.findViewById(R.id.itemTimingDetailCostTv)).setText(String.format("%s (%s)", duration, new DecimalFormat("#.##%").format((double) duration / record.totalCost)));

                    ViewGroup container = (ViewGroup) holder.findViewById(R.id.itemTimingListContainerLL);
                    container.addView(itemDetailView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        @NonNull
        public BaseViewHolder<TimingRecordEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder holder = new BaseViewHolder(parent, R.layout.wvcache_debug_item_timing_list);
            // Flips expand on the entity so that a later rebind of this record shows the same
            // state. The visibility is set directly, so the row is not rebound.
            holder.itemView.setOnClickListener((v) -> {
                TimingRecordEntity record = getItem(holder.getAdapterPosition());
                record.expand = !record.expand;
                holder.setVisible(R.id.itemTimingListContainerLL, record.expand);
            });
            return holder;
        }
    }

}
