/*
 * Shows one menu group's entries in a grid that can be folded to a fixed number of rows.
 * updateGroup replaces the group, the row limit and the entries together, then refreshes the list.
 * getItemCount and getItemViewType use columnCount × rowCount to cap the visible cells. When the
 * entries overflow that cap, the last visible cell becomes a "more" cell. Plain cells open their
 * entry with the source "group" on tap and show its description in a dialog on long press. The
 * "more" cell opens a group details screen through GZToolkitFragmentActivity, passing the group
 * and product id in a Bundle.
 */
package com.torsavex.beetle.mp.etl.toolkit.adapter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsavex.beetle.mp.etl.toolkit.activity.GZToolkitFragmentActivity;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewToolItemBinding;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewToolItemMoreBinding;
import com.torsavex.beetle.mp.etl.toolkit.utils.ToolkitItemOpeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首屏显示的 item  Adapter
 */
public class GZToolkitGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ToolkitMenuItemEntry> items = new ArrayList<>();

    /**
     * Grid width, multiplied by rowCount to get the number of cells shown while folded.
     */
    private final int columnCount;

    /**
     * 当前 group
     */
    private ToolkitMenuGroupEntry group;

    /**
     * 组行数，仅在折叠时使用
     */
    private int rowCount = -1;

    /**
     * Passed to every holder so clicks and the details screen know which product they belong to.
     */
    private String productId;

    public GZToolkitGroupAdapter(int columnCount, String productId) {
        this.columnCount = columnCount;
        this.productId = productId;
    }

    /**
     * Returns null for positions outside the list, which bind() ignores.
     */
    public ToolkitMenuItemEntry getItem(int position) {
        try {
            return items.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 更新组
     *
     * @param group    菜单组
     * @param rowCount 折叠状态下可见行数
     * @param items    菜单 item
     */
    public void updateGroup(ToolkitMenuGroupEntry group, int rowCount, List<ToolkitMenuItemEntry> items) {
        this.group = group;
        this.rowCount = rowCount;
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        // A full refresh is needed because the item count and the position of the "more" cell can
        // both change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A positive rowCount folds the grid; for example 4 columns × 2 rows with 10 entries shows
        // 8 cells, and with 5 entries shows 5. Zero or a negative value shows every entry.
        if (rowCount > 0) {
            int count = columnCount * rowCount;
            return Math.min(count, items.size());
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (rowCount > 0) {
            int count = columnCount * rowCount;
            // With 4 × 2 and 10 entries, position 7 becomes the "more" cell and replaces the
            // eighth entry; with exactly 8 entries nothing overflows and every cell stays a plain
            // entry.
            if (position == count - 1 && items.size() > count) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The "more" holder has no per-position data; it is bound to the current group.
        if (holder instanceof ToolkitToolItemViewHolder) {
            ToolkitMenuItemEntry item = getItem(position);
            ((ToolkitToolItemViewHolder) holder).bind(item);
        } else if (holder instanceof ToolkitToolItemMoreViewHolder) {
            holder.itemView.setOnClickListener(view -> ToolkitToolItemMoreViewHolder.openGroupDetails(group, productId, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // The "more" holder takes the group known at creation time; onBindViewHolder()
            // rebinds it to the current group when it is reused.
            return new ToolkitToolItemMoreViewHolder(
                    ToolkitViewToolItemMoreBinding.inflate(LayoutInflater.from(parent.getContext()), null, false), group, productId);
        }
        // Inflating without a parent skips the layout_* attributes of the layout root, so the
        // RecyclerView gives the cell default layout params.
        return new ToolkitToolItemViewHolder(
                ToolkitViewToolItemBinding.inflate(LayoutInflater.from(parent.getContext()), null, false), productId);
    }

    /**
     * 菜单 item View Holder
     */
    public static class ToolkitToolItemViewHolder extends RecyclerView.ViewHolder {

        private ToolkitMenuItemEntry item;

        private final ToolkitViewToolItemBinding binding;

        private final String productId;

        public ToolkitToolItemViewHolder(ToolkitViewToolItemBinding binding, String productId) {
            super(binding.getRoot());
            this.binding = binding;
            this.productId = productId;
            binding.getRoot().setOnLongClickListener(this::onItemLongClick);
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private boolean onItemLongClick(View view) {
            // Long press shows a dialog only when the item has a description. It is reported as
            // consumed only when the dialog is shown.
            String desc = item == null ? "" : item.getMenuDesc();
            if (!TextUtils.isEmpty(desc)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(item.getMenuName());
                builder.setMessage(item.getMenuDesc());
                // A null listener makes the button simply dismiss the dialog.
                builder.setPositiveButton("确定", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            return !TextUtils.isEmpty(desc);
        }

        private void onItemClick(View view) {
            // The item is read at click time, so the click opens the entry bound most recently.
            ToolkitItemOpeHelper.openMenuItem(view.getContext(), "group", productId, item);
        }

        public void bind(ToolkitMenuItemEntry item) {
            if (item == null) {
                return;
            }
            this.item = item;
            binding.setEntry(item);
            Glide.with(itemView.getContext()).load(item.getMenuIcon()).into(binding.ivIcon);
            // The description indicator shows only when there is text to put in the long-press
            // dialog.
            binding.ivDesc.setVisibility(TextUtils.isEmpty(item.getMenuDesc()) ? View.GONE : View.VISIBLE);
            ToolkitItemOpeHelper.setGrayscale(itemView, ToolkitItemOpeHelper.isRoutable(this.item));
        }
    }

    /**
     * 折叠时显示更多
     */
    public static class ToolkitToolItemMoreViewHolder extends RecyclerView.ViewHolder {

        public ToolkitToolItemMoreViewHolder(ToolkitViewToolItemMoreBinding binding, ToolkitMenuGroupEntry group, String productId) {
            super(binding.getRoot());
            // This listener captures the group known at construction; onBindViewHolder replaces it
            // with one that uses the current group.
            binding.getRoot().setOnClickListener(view -> openGroupDetails(group,productId, view));
        }

        /**
         * 打开组内所有 item
         */
        private static void openGroupDetails(ToolkitMenuGroupEntry group, String productId, View view) {
            Bundle bundle = new Bundle();
            // putParcelable requires ToolkitMenuGroupEntry to implement Parcelable; the group goes
            // to the details screen together with the product id.
            bundle.putParcelable("group_data", group);
            bundle.putString("product_id", productId);
            // The route string picks which screen GZToolkitFragmentActivity shows, and the bundle
            // is handed along with it.
            GZToolkitFragmentActivity.openActivity(view.getContext(),"/beetleToolsCommon/groupDetails", bundle);
        }
    }
}
