/*
 * Vertical list of toolkit menu groups. Each row holds a four-column grid of its menus through
 * GZToolkitGroupAdapter and a "more" button that opens the group's details page. The product id
 * given to the adapter is passed to every holder and its inner grid, and the details page receives
 * it as an argument.
 */
package com.torsavex.beetle.mp.etl.toolkit.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.activity.GZToolkitFragmentActivity;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewGroupItemBinding;

import java.util.ArrayList;
import java.util.List;

public class GZToolkitAdapter extends RecyclerView.Adapter<GZToolkitAdapter.ToolkitItemViewHolder> {

    private final List<ToolkitMenuGroupEntry> items = new ArrayList<>();

    /**
     * Fixed per adapter; every row and details page opened from it uses this value.
     */
    private final String productId;

    public GZToolkitAdapter(String productId) {
        this.productId = productId;
    }

    /**
     * Out-of-range positions give null instead of throwing; bind then leaves the row unchanged.
     */
    public ToolkitMenuGroupEntry getItem(int position) {
        try {
            return items.get(position);
        } catch (Exception ex) {
            return null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ToolkitItemViewHolder holder, int position) {
        holder.bind(getItem(position), productId);
    }

    @NonNull
    @Override
    public ToolkitItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ToolkitViewGroupItemBinding binding = ToolkitViewGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ToolkitItemViewHolder(binding, productId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the entries into the internal list; null or empty input clears it. The whole list is
     * redrawn.
     */
    public void setData(List<ToolkitMenuGroupEntry> items) {
        this.items.clear();
        if (null != items && items.size() > 0) this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static class ToolkitItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used for both the grid's layout manager and the inner adapter, so the two always agree
         * on column count.
         */
        public static final int GRID_SPAN_COUNT = 4;

        private final ToolkitViewGroupItemBinding binding;
        private final GZToolkitGroupAdapter groupAdapter;

        ToolkitMenuGroupEntry group;
        String productId;


        /**
         * Public entry point for callers without a product id; the id stays null until bind
         * supplies one.
         */
        public ToolkitItemViewHolder(ToolkitViewGroupItemBinding binding) {
            this(binding, null);
        }

        private ToolkitItemViewHolder(ToolkitViewGroupItemBinding binding, String productId) {
            super(binding.getRoot());
            this.binding = binding;
            this.productId = productId;
            this.binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), GRID_SPAN_COUNT));
            // productId comes from the owning adapter, so the inner grid gets the same id that
            // bind later sets for openDetails.
            groupAdapter = new GZToolkitGroupAdapter(GRID_SPAN_COUNT, productId);
            this.binding.recyclerView.setAdapter(groupAdapter);
            binding.tvMore.setOnClickListener(this::openDetails);
        }

        /**
         * Sends the last bound group and product id to the generic fragment host, which routes to
         * the group details page. Before any group is bound, the group is null.
         */
        private void openDetails(View view) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("group_data", group);
            bundle.putString("product_id", productId);
            GZToolkitFragmentActivity.openActivity(view.getContext(), "/beetleToolsCommon/groupDetails", bundle);
        }

        public void bind(ToolkitMenuGroupEntry group, String productId) {
            // The product id is updated before the null check, so even a null group changes the id
            // later used by openDetails.
            this.productId = productId;
            // A null group keeps the previously bound group, views and inner grid.
            if (null == group) return;
            this.group = group;
            binding.setEntry(group);
            // The inner grid receives the group together with its row limit and menu list.
            groupAdapter.updateGroup(group, group.getGroupMaxDisplayRows(), group.getMenus());
        }
    }
}
