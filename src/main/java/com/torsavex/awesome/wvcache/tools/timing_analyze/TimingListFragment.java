/*
 * Shows the recorded page-load timings as a list that can be cleared and whose rows expand into
 * per-phase breakdowns. The fragment reads the stored record list from WvCacheDebugHelper into its
 * own list and hands it to the adapter. Tapping a row flips the entity's expand flag, and binding
 * reads that flag back. The title bar's right action clears the stored records and reloads the
 * list.
 */
package com.torsavex.awesome.wvcache.tools.timing_analyze;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
     * Created in initViews before the first loadRecords call, which relies on it being non-null.
     */
    private TimingListAdapter timingAdapter;
    /**
     * Reused across reloads: cleared and refilled in place instead of replaced.
     */
    private final List<TimingRecordEntity> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.wvcache_debug_fragment_timing_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Returning true consumes the back press after closing this screen.
     */
    @Override
    protected boolean onBackPressed() {
        finish();
        return true;
    }

    private void initViews() {
        TitleBar titleBar = (TitleBar) findView(R.id.timingListHeaderLayout);
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Clearing comes before reloading so the reload reads the emptied store.
                WvCacheDebugHelper.getInstance().clearRecords();
                loadRecords();
            }
        });

        timingAdapter = new TimingListAdapter();
        RecyclerView recyclerView = (RecyclerView) findView(R.id.timingListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(timingAdapter);

        // Runs after the adapter is attached, so the first data set is shown at once.
        loadRecords();
    }

    private void loadRecords() {
        records.clear();
        TimingRecordList timingRecordList = WvCacheDebugHelper.getInstance().getTimingRecordList();
        // No stored list yet, or a list whose inner list is null: returns with records already
        // cleared and without calling setData.
        if (timingRecordList == null || timingRecordList.timingRecordList == null) {
            return;
        }
        records.addAll(timingRecordList.timingRecordList);
        timingAdapter.setData(records);
    }


    private static class TimingListAdapter extends BaseAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createHolder, so this cast holds.
            onBindItem((BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public BaseViewHolder<TimingRecordEntity> createHolder(ViewGroup parent, int viewType) {
            BaseViewHolder<TimingRecordEntity> holder = new BaseViewHolder<>(parent, R.layout.wvcache_debug_item_timing_list);
            // The listener is attached once per holder and looks up the holder's current adapter
            // position at click time, so it stays correct when the holder is rebound to another
            // item.
            holder.itemView.setOnClickListener(view -> toggleExpand(holder, view));
            return holder;
        }

        @Override
        public void onBindItem(BaseViewHolder holder, int position) {
            // Reads the item by the holder's current adapter position, not the bound position
            // argument.
            TimingRecordEntity item = (TimingRecordEntity) getItem(holder.getAdapterPosition());
            holder.setText(R.id.itemTimingListTitleTv, String.format("%s", item.url));
            // Second line reads as timestamp, a hit or miss label chosen by offCacheOn, then the
            // total in ms.
            holder.setText(R.id.itemTimingListCostTv, String.format("%s, %s, %sms",
                    item.lastHitTS, item.offCacheOn ? "命中离线" : "未命中离线", item.totalCost));
            ((ViewGroup) holder.getView(R.id.itemTimingListContainerLL)).removeAllViews();
            // Holders are reused, so the detail rows were removed just above before new ones are
            // added. Rows are always rebuilt, and only their visibility follows the item's expand
            // flag.
            holder.setVisible(R.id.itemTimingListContainerLL, item.expand);
            try {
                JSONObject timingJson = new JSONObject(item.timingJsonString);
                // Shares are shown as percentages with up to two decimals, for example 120 / 800 =
                // 0.15 gives "15%".
                DecimalFormat decimalFormat = new DecimalFormat("#.##%");
                // Points are stored as consecutive (start, end) pairs
                for (int i = 0; i < TimingRecordEntity.PERFORMANCE_TIMING_POINTS.length / 2; i++) {
                    // Each row is a new view inflated for this phase.
                    View itemView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.wvcache_debug_item_timing_detail, null, false);
                    // Pair i = 1 gives the title "fetchStart ~ responseEnd".
                    String title = TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2*i] + " ~ " + TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2*i+1];
                    ((TextView)itemView.findViewById(R.id.itemTimingDetailTitleTv)).setText(title);
                    // Phase cost is end minus start from the page timing JSON, for example
                    // responseEnd 1300 minus fetchStart 1180 gives 120.
                    long itemCost = timingJson.getLong(TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2*i+1])
                            - timingJson.getLong(TimingRecordEntity.PERFORMANCE_TIMING_POINTS[2*i]);
                    ((TextView)itemView.findViewById(R.id.itemTimingDetailCostTv)).setText(
                            String.format("%s (%s)", itemCost, decimalFormat.format((double) itemCost / item.totalCost))
                    );
                    ((ViewGroup) holder.getView(R.id.itemTimingListContainerLL)).addView(itemView);
                }
            } catch (JSONException e) {
                // Rows added before a missing key or bad JSON stay in the container.
                e.printStackTrace();
            }
        }

        /**
         * The flag lives on the entity rather than the holder, so the expanded state survives
         * scrolling and rebinding.
         */
        private void toggleExpand(BaseViewHolder holder, View view) {
            TimingRecordEntity item = (TimingRecordEntity) getItem(holder.getAdapterPosition());
            item.expand = !item.expand;
            holder.setVisible(R.id.itemTimingListContainerLL, item.expand);
        }
    }
}
