/*
 * Shows log tags grouped under headings, one RecyclerView row per group name. setGroupedItems
 * replaces the group-to-tags map and the ordered group list together, sorts the names with
 * PinyinSorterUtil, and redraws. Each row's holder inflates one view per tag into the group's
 * flowChild container and sends clicks to the listener held at bind time. Rows are found by
 * position, which gives a group name, which gives its tags, so groups and itemsByGroup must be
 * changed together.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalItemTagSelectGroupBinding;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalItemTagSelectItemBinding;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.PinyinSorterUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.LogTagSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogTagSelectAdapter extends RecyclerView.Adapter<LogTagSelectAdapter.ViewHolder> {
    private final List<String> groups = new ArrayList<>();
    private final Map<String, List<String>> itemsByGroup = new HashMap<>();
    private LogTagSelectView.OnItemClickListener itemClickListener;

    public List<String> getGroups() {
        // Returns the internal list itself; it is the order rows are bound in.
        return groups;
    }

    public int indexOfGroup(String group) {
        // Returns -1 when the group is absent, per List.indexOf.
        return groups.indexOf(group);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String groupName = groups.get(position);
        // The map lookup can return null; bind then shows the heading with no tags.
        holder.bind(groupName, itemsByGroup.get(groupName), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ToolkitTerminalItemTagSelectGroupBinding binding = ToolkitTerminalItemTagSelectGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public void setGroupedItems(Map<String, List<String>> items) {
        // Both are cleared before the input is checked, so a null or empty map leaves the adapter
        // empty.
        itemsByGroup.clear();
        groups.clear();
        if (items != null && !items.isEmpty()) {
            itemsByGroup.putAll(items);
            groups.addAll(items.keySet());
            // Sorting after the copy is needed because HashMap key order is not defined.
            PinyinSorterUtil.sort(groups);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LogTagSelectView.OnItemClickListener listener) {
        // Each row captures the listener when it is bound, so a new listener reaches existing rows
        // only after they rebind.
        itemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ToolkitTerminalItemTagSelectGroupBinding binding;

        public ViewHolder(ToolkitTerminalItemTagSelectGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String groupName, @Nullable List<String> items, LogTagSelectView.OnItemClickListener itemClickListener) {
            binding.setGroupName(groupName);
            // Holders are recycled, so the previous group's tag views must be removed first.
            binding.flowChild.removeAllViews();
            if (items == null) return;
            for (int pos = 0; pos < items.size(); pos++) {
                ToolkitTerminalItemTagSelectItemBinding bindingItem = ToolkitTerminalItemTagSelectItemBinding.inflate(LayoutInflater.from(itemView.getContext()));
                String item = items.get(pos);
                bindingItem.tvName.setText(item);
                binding.flowChild.addView(bindingItem.getRoot());
                bindingItem.getRoot().setOnClickListener(view -> {
                    // item is a fresh variable in each loop pass, so every view reports its own
                    // tag.
                    if (itemClickListener != null) itemClickListener.onItemClick(item);
                });
            }
        }
    }
}
