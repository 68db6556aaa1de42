/*
 * Shows a searchable list of menu entries. setData copies the given entries into a master list,
 * and filter rebuilds a second, visible list from it by matching substrings of the menu name; the
 * RecyclerView callbacks read only that visible list. The last filter text is kept, so a later
 * setData applies it again. Each row holder shows an entry's name and icon, passes the routing
 * check to the grayscale helper, and on tap opens the entry with the source label "search" and the
 * product id given at construction.
 */
package com.torsavex.beetle.mp.etl.toolkit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewMenuItemBinding;
import com.torsavex.beetle.mp.etl.toolkit.utils.ToolkitItemOpeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有 item 的列表 adapter
 */
public class GZToolkitAllMenusAdapter extends RecyclerView.Adapter<GZToolkitAllMenusAdapter.ToolkitMenuItemViewHolder> {

    /**
     * Master copy of the entries from setData; filteredMenuItems is rebuilt from it by filter()
     * and keeps its order.
     */
    private final List<ToolkitMenuItemEntry> allMenuItems = new ArrayList<>();
    private final List<ToolkitMenuItemEntry> filteredMenuItems = new ArrayList<>();

    /**
     * Null until filter() first runs; TextUtils.isEmpty treats null and "" alike, so both mean
     * "show everything".
     */
    private String filterText = null;
    private String productId;

    public GZToolkitAllMenusAdapter(String productId) {
        this.productId = productId;
    }

    /**
     * A position outside the visible list yields null instead of an exception, and bind() ignores
     * null.
     */
    public ToolkitMenuItemEntry getItem(int position) {
        try {
            return filteredMenuItems.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ToolkitMenuItemViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ToolkitMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolkitMenuItemViewHolder(
                ToolkitViewMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), productId);
    }

    @Override
    public int getItemCount() {
        return filteredMenuItems.size();
    }

    /**
     * 根据菜单名称匹配来进行搜索过滤
     */
    public void filter(String text) {
        // The text is stored before the list is rebuilt so that setData() can later reapply the
        // same filter.
        filterText = text;
        filteredMenuItems.clear();
        if (TextUtils.isEmpty(text)) {
            // 如果搜索文本为空，则显示所有数据
            filteredMenuItems.addAll(allMenuItems);
        } else {
            // 否则根据搜索文本过滤数据
            for (int i = 0, size = allMenuItems.size(); i < size; i++) {
                ToolkitMenuItemEntry item = allMenuItems.get(i);
                // Case-sensitive substring test: filter "Net" keeps "Network" but drops "network".
                if (item.getMenuName().contains(text)) {
                    // 如果匹配成功，则添加到过滤列表中
                    filteredMenuItems.add(item);
                }
            }
        }
        // 通知适配器数据集发生了变化
        notifyDataSetChanged();
    }

    /**
     * 设置数据源
     */
    public void setData(List<ToolkitMenuItemEntry> list) {
        allMenuItems.clear();
        // Null or empty input leaves the master list empty, so the visible list also ends up
        // empty.
        if (list != null && list.size()> 0) {
            allMenuItems.addAll(list);
        }
        // Reapplying the current filter rebuilds the visible list and triggers
        // notifyDataSetChanged, so no separate refresh is needed.
        filter(filterText);
    }

    /**
     * 所有 item 的列表 item
     */
    public static class ToolkitMenuItemViewHolder extends RecyclerView.ViewHolder {

        private final ToolkitViewMenuItemBinding binding;

        private ToolkitMenuItemEntry item;

        private final String productId;

        public ToolkitMenuItemViewHolder(ToolkitViewMenuItemBinding binding, String productId) {
            super(binding.getRoot());
            this.productId = productId;
            this.binding = binding;
            // The listener is set once per holder and reads the item field at click time, so it
            // opens whatever entry was last bound.
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            ToolkitItemOpeHelper.openMenuItem(view.getContext(), "search",productId , item);
        }

        public void bind(ToolkitMenuItemEntry item) {
            // On a null entry the holder keeps its previous entry and views unchanged.
            if (item == null) {
                return;
            }
            this.item = item;
            binding.setEntry(item);
            ImageView ivIcon = binding.ivIcon;
            Glide.with(ivIcon.getContext()).load(item.getMenuIcon()).into(ivIcon);
            ToolkitItemOpeHelper.setGrayscale(itemView, ToolkitItemOpeHelper.isRoutable(this.item));
        }
    }
}
