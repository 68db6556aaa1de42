/*
 * Outer list of device-info groups, one card per group. Each card holds its own grid RecyclerView
 * fed by a DeviceInfoItemCardAdapter. setGroups replaces the list and redraws everything. Each
 * holder keeps its grid adapter and span count between binds, so the layout manager and adapter
 * are rebuilt only when needed. A group with no items shows an empty message instead of the grid.
 */
package com.torsavex.beetle.mp.etl.toolkit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewDeviceGroupCardBinding;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitDeviceInfoModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ToolkitDeviceInfoModel.DeviceInfoGroupModel> groups = new ArrayList<>();

    /**
     * Returns the live internal list, not a copy, so callers that change it must call a notify
     * method themselves.
     */
    public List<ToolkitDeviceInfoModel.DeviceInfoGroupModel> getGroups() {
        return groups;
    }

    /**
     * Copies the given entries into the internal list. A null or empty argument leaves the list
     * empty, and the whole list is redrawn in every case.
     */
    public void setGroups(List<ToolkitDeviceInfoModel.DeviceInfoGroupModel> groups) {
        this.groups.clear();
        if (!EmptyUtil.isEmpty(groups)) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bind(groups.get(position));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ToolkitViewDeviceGroupCardBinding binding = ToolkitViewDeviceGroupCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupViewHolder(binding);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        ToolkitViewDeviceGroupCardBinding binding;

        public GroupViewHolder(@NonNull ToolkitViewDeviceGroupCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * Switches between the grid and the empty views. The empty text falls back to "暂无数据" when
         * there is no group or its description is empty.
         */
        private void showEmptyState(boolean empty, ToolkitDeviceInfoModel.DeviceInfoGroupModel group) {
            if (empty) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.tvEmpty.setVisibility(View.VISIBLE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
                String emptyDesc = group == null ? null : group.getEmptyDesc();
                binding.tvEmpty.setText(TextUtils.isEmpty(emptyDesc) ? "暂无数据" : emptyDesc);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.tvEmpty.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.GONE);
            }
        }

        /**
         * Both fields live on the holder, so they survive recycling. -1 means no layout manager
         * has been set yet.
         */
        DeviceInfoItemCardAdapter itemAdapter = null;
        int spanCount = -1;

        public void bind(ToolkitDeviceInfoModel.DeviceInfoGroupModel group) {
            // A null group shows the title "unknown" and the empty state.
            if (group == null) {
                binding.setTitle("unknown");
                showEmptyState(true, null);
                return;
            }
            binding.setTitle(group.getTitle());
            boolean empty = EmptyUtil.isEmpty(group.getItems());
            showEmptyState(empty, group);
            if (!empty) {
                int spanCountNew = group.getSpanCount();
                // The layout manager is replaced only when the span count changes. For example,
                // the first bind with 3 compares -1 to 3 and sets a 3-column grid; a later bind
                // with 3 keeps it.
                if (spanCount != spanCountNew) {
                    spanCount = spanCountNew;
                    // GridLayoutManager rejects span counts below 1, so zero or negative values
                    // become a single column.
                    if (spanCount <= 0) spanCount = 1;
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
                }
                // The item adapter is created once per holder and then only refilled.
                if (itemAdapter == null) {
                    itemAdapter = new DeviceInfoItemCardAdapter();
                    binding.recyclerView.setAdapter(itemAdapter);
                }
                itemAdapter.setItems(group.getItems());
            }
        }
    }
}
