/*
 * Lists the page-timing records held by WvCacheDebugHelper in a RecyclerView and lets the user
 * clear them. initView wires the title bar, builds the adapter and then calls loadData, which
 * copies the helper's records into mTimingRecordList and hands them to the adapter. Each row shows
 * the URL, hit time, offline-cache status and total cost. Tapping a row flips the record's expand
 * flag to show or hide a detail panel. That panel lists one duration per pair of
 * performance-timing points, each with its share of the total cost.
 */
package com.cylavik.android.wvcachetools.timing_analyze;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.android.wvcachetools.R;
import com.cylavik.android.wvcachetools.TitleBar;
import com.cylavik.android.wvcachetools.base.BaseAdapter;
import com.cylavik.android.wvcachetools.base.BaseFragment;
import com.cylavik.android.wvcachetools.base.BaseViewHolder;
import com.cylavik.android.wvcachetools.float_extension.floatview.WvCacheDebugHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingListFragment extends BaseFragment {
    /**
     * Backing list passed to the adapter; it is cleared and refilled on every loadData call.
     */
    private final List<TimingRecordEntity> mTimingRecordList = new ArrayList<>();
    private TimingListAdapter timingListAdapter;

    @Override
    protected int onRequestLayout() {
        return R.layout.wvcache_debug_fragment_timing_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected boolean onBackPressed() {
        finish();
        return true;
    }

    private void initView() {
        TitleBar headerLayout = (TitleBar) findViewById(R.id.timingListHeaderLayout);
        headerLayout.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                TimingListFragment.this.finish();
            }

            @Override
            public void onRightTextClick() {
                // Empties the helper's store and reloads, so loadData clears the backing list and
                // finds no records to show.
                WvCacheDebugHelper.getInstance().clearTimingRecordList();
                loadData();
            }
        });

        // The adapter must exist before loadData at the end of this method, because loadData calls
        // setItems on it.
        timingListAdapter = new TimingListAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.timingListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(timingListAdapter);

        loadData();
    }

    private void loadData() {
        // On a null store or null inner list the early return skips setItems, so the adapter is
        // not told the backing list was emptied.
        mTimingRecordList.clear();
        TimingRecordList records = WvCacheDebugHelper.getInstance().getTimingRecordList();
        if (records == null || records.timingRecordList == null) {
            return;
        }
        mTimingRecordList.addAll(records.timingRecordList);
        timingListAdapter.setItems(mTimingRecordList);
    }

    private static class TimingListAdapter extends BaseAdapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public BaseViewHolder<TimingRecordEntity> createItemViewHolder(ViewGroup parent, int viewType) {
            final BaseViewHolder<TimingRecordEntity> holder = new BaseViewHolder<>(parent, R.layout.wvcache_debug_item_timing_list);
            // The click handler reads the holder's current adapter position at click time, so it
            // acts on whichever record the recycled holder shows now.
            holder.itemView.setOnClickListener(v -> toggleExpand(holder, v));
            return holder;
        }

        /**
         * Expand state lives on the record, not the holder, so a row rebound after scrolling keeps
         * its open or closed state via bindItem.
         */
        private void toggleExpand(BaseViewHolder holder, View v) {
            TimingRecordEntity record = (TimingRecordEntity) getItem(holder.getAdapterPosition());
            record.expand = !record.expand;
            holder.setViewVisible(R.id.itemTimingListContainerLL, record.expand);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // The cost line reads "time, hit offline/missed offline, totalCost ms", for example
            // "2024-01-01 10:00:00, 命中离线, 800ms"; the Chinese labels mean hit or missed the
            // offline cache.
            TimingRecordEntity record = (TimingRecordEntity) getItem(holder.getAdapterPosition());
            holder.setViewText(R.id.itemTimingListTitleTv, String.format("%s", record.url));
            holder.setViewText(R.id.itemTimingListCostTv, String.format("%s, %s, %sms", record.lastHitTS, record.offCacheOn ? "命中离线" : "未命中离线", record.totalCost));

            ViewGroup containerLL = (ViewGroup) holder.findView(R.id.itemTimingListContainerLL);
            // Holders are recycled, so detail rows left from the previous record must be removed
            // before this record's rows are added.
            containerLL.removeAllViews();

            holder.setViewVisible(R.id.itemTimingListContainerLL, record.expand);

            try {
                JSONObject timingObject = new JSONObject(record.timingJsonString);
                // The point array is read as start/end pairs: 12 names give six rows, and row i
                // uses entries i*2 and i*2+1, so row 1 is "fetchStart ~ responseEnd".
                for (int i = 0; i < TimingRecordEntity.PERFORMANCE_TIMING_POINTS.length / 2; ++i) {
                    View itemView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.wvcache_debug_item_timing_detail, null, false);
                    String title = TimingRecordEntity.PERFORMANCE_TIMING_POINTS[i * 2] + " ~ " + TimingRecordEntity.PERFORMANCE_TIMING_POINTS[i * 2 + 1];
                    ((TextView) itemView.findViewById(R.id.itemTimingDetailTitleTv)).setText(title);
                    // Duration is end minus start, shown with its fraction of totalCost; for
                    // example, a delta of 120 with a totalCost of 800 gives 0.15, shown as "120
                    // (15%)" because the "#.##%" pattern multiplies by 100.
                    long delta = timingObject.getLong(TimingRecordEntity.PERFORMANCE_TIMING_POINTS[i * 2 + 1]) - timingObject.getLong(TimingRecordEntity.PERFORMANCE_TIMING_POINTS[i * 2]);
                    ((TextView) itemView.findViewById(R.id.itemTimingDetailCostTv)).setText(String.format("%s (%s)", delta, new DecimalFormat("#.##%").format(delta * 1.0d / record.totalCost)));
                    ((ViewGroup) holder.findView(R.id.itemTimingListContainerLL)).addView(itemView);
                }
            } catch (JSONException e) {
                // A malformed JSON string or a missing timing key throws here; the loop stops, and
                // only the detail rows added before it stay in the panel.
                e.printStackTrace();
            }
        }

    }

}
