/*
 * Drives a RecyclerView permission list from PermissionItem entries. Each entry has an itemType (1
 * header, 2 permission group, 3 switch, 4 common) and a data object, which is cast to the matching
 * model when bound. View types map to layouts through a table filled in the constructor. Row and
 * child-view click listeners are attached once per holder at creation time, filtered through a
 * shared double-click checker, and forwarded with the current adapter position. Subclasses add
 * entries through prependItems and appendItems.
 */
package com.torsavex.awesome.permission.runtime.ui.list;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.runtime.ui.list.listener.OnItemChildClickListener;
import com.torsavex.awesome.permission.runtime.ui.list.listener.OnItemClickListener;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionCommonItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionGroupItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionSwitchItem;
import com.torsavex.awesome.permission.util.ViewClickDoubleChecker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionBaseViewHolder> {

    /**
     * Indexed by adapter position. getItemViewType reads itemType from each entry, so entries
     * reached there must not be null.
     */
    protected final List<PermissionItem> items = new ArrayList<>();

    /**
     * Maps each view type to its layout resource id.
     */
    private final SparseIntArray layoutTypes = new SparseIntArray();
    /**
     * A LinkedHashSet keeps ids in registration order and ignores duplicates.
     */
    private final Set<Integer> childViewIds = new LinkedHashSet<>();

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    public PermissionAdapter() {
        //注册布局文件
        registerLayout(1, R.layout.permissionsdk_item_header);
        registerLayout(2, R.layout.permissionsdk_item_permission_group);
        registerLayout(3, R.layout.permissionsdk_item_switch);
        registerLayout(4, R.layout.permissionsdk_item_common);

        // 注册需要单击时间监听的view_id
        addChildViewIds(R.id.permissionSwitchStatusIv, R.id.permissionStatusTv, R.id.permissionSwitchEnterDetailTv, R.id.permissionEnterDetailTv, R.id.permissionCommonStatusTV);
    }

    /**
     * Listeners are read only in onCreateViewHolder, so they must be set before the list creates
     * its holders. Holders that already exist are not updated.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    /**
     * Inserts the new items ahead of the existing ones and redraws the whole list. Null or empty
     * input does nothing.
     */
    protected void prependItems(List<PermissionItem> items) {
        if (null == items || items.isEmpty()) {
            return;
        }
        this.items.addAll(0, items);
        notifyDataSetChanged();
    }

    protected void appendItems(List<PermissionItem> items) {
        if (null == items || items.isEmpty()) {
            return;
        }
        // startPos is the last existing position, or 0 when the list was empty. The notified range
        // starts there and spans as many positions as were added.
        int startPos = this.items.isEmpty() ? 0 : this.items.size() - 1;
        this.items.addAll(items);
        notifyItemRangeChanged(startPos, items.size());
    }


    /**
     * 注册viewHolder布局映射
     *
     * @param itemViewType 视图类型
     * @param layoutId     视图对应的布局
     */
    private void registerLayout(int itemViewType, int layoutId) {
        layoutTypes.put(itemViewType, layoutId);
    }


    @NonNull
    @Override
    public PermissionBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types that were never registered fall back to the header layout, so inflation still gets
        // a valid layout.
        int layoutId = layoutTypes.indexOfKey(viewType) < 0 ? R.layout.permissionsdk_item_header : layoutTypes.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        PermissionBaseViewHolder viewHolder = new PermissionBaseViewHolder(view);
        // Listeners are bound here rather than in onBindViewHolder. They read the holder's
        // position when clicked, so a recycled holder reports its current row.
        setItemClickListeners(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionBaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                // String.valueOf turns a null data object into the text "null".
                holder.setText(R.id.headerTitleTv, String.valueOf(items.get(position).data));
                break;
            case 2:
                PermissionGroupItem groupItem = ((PermissionGroupItem) items.get(position).data);
                holder.setText(R.id.permissionTitleTv, groupItem.title);
                holder.setText(R.id.permissionSubTitleTv, groupItem.subTitle);
                // When status is true, the first string is shown in grey. When it is false, the
                // second string is shown in the theme color from GzPermission.
                holder.setText(R.id.permissionStatusTv, holder.getString(groupItem.status ? R.string.permission_page_granted : R.string.permission_page_invoked));

                holder.setTextColor(R.id.permissionStatusTv, holder.getColor(groupItem.status ? R.color.permission_text_grey2 : GzPermission.getThemeColor()));
                break;
            case 3:
                //权限持续绑定的view holder逻辑
                bindSwitchItem(holder, position);
                break;
            case 4:
//                    普通权限
                PermissionCommonItem commonItem = (PermissionCommonItem) getItemData(position);
                holder.setText(R.id.permissionCommonTitleTv, commonItem.title);
                holder.setText(R.id.permissionCommonStatusTV, commonItem.subTitle);
                holder.setTextColor(R.id.permissionCommonStatusTV, holder.getColor(GzPermission.getThemeColor()));
                break;
            default:
                break;
        }
    }

    /**
     * The super call runs the full bind above, because that is what the default payload overload
     * does. Switch rows (type 3) are then bound a second time.
     */
    @Override
    public void onBindViewHolder(@NonNull PermissionBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        int type = getItemViewType(position);
        if (type == 3 && payloads != null) {
            bindSwitchItem(holder, position);
        }

    }

    private void bindSwitchItem(PermissionBaseViewHolder holder, int position) {
        PermissionSwitchItem switchItem = (PermissionSwitchItem) items.get(position).data;
        holder.setText(R.id.permissionSwitchTitleTv, switchItem.title);
        holder.setText(R.id.permissionSwitchSubTitleTv, switchItem.subTitle);
        holder.setVisible(R.id.permissionSwitchEnterDetailTv, switchItem.hasDetail);
        int drawable = switchItem.selected ? R.drawable.permission_vector_switch_on : R.drawable.permission_vector_switch_off;
        VectorDrawableCompat switchIcon = VectorDrawableCompat.create(
                holder.getContext().getResources(),
                drawable,
                null);
        // Only the "on" icon is tinted with the theme color, and the "off" icon keeps its own
        // colors. If the vector cannot be created, the image view keeps its previous drawable.
        if (null != switchIcon) {
            if (switchItem.selected) {
                switchIcon.setTint(holder.getColor(GzPermission.getThemeColor()));
            }
            holder.setImageDrawable(R.id.permissionSwitchStatusIv, switchIcon);
        }
    }

    /**
     * 为item或者子view设置监听
     */
    protected void setItemClickListeners(final PermissionBaseViewHolder holder) {
        // The row click forwards getAdapterPosition as it is, which can be
        // RecyclerView.NO_POSITION while the item is being removed.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                        dispatchItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }

        if (itemChildClickListener != null) {
            // Every registered id is looked up in this holder's layout, and ids the layout lacks
            // are skipped. This lets one id set serve all four row types.
            for (Integer id : getChildViewIds()) {
                View view = holder.findChildView(id);
                if (view != null) {
                    view.setClickable(true);
                    view.setOnClickListener(v -> onChildViewClicked(holder, v));
                }
            }

        }
    }

    /**
     * A holder with no current position is ignored. The checker is a single shared instance, used
     * by both row and child clicks.
     */
    private void onChildViewClicked(PermissionBaseViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (!ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            dispatchChildClick(v, holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Returns null for a null entry. A position outside the list throws from List.get.
     */
    public Object getItemData(int position) {
        PermissionItem permissionItem = items.get(position);
        return permissionItem == null ? null : permissionItem.data;
    }

    /**
     * A null entry yields the tag "unknown".
     */
    public String getItemTag(int position) {
        PermissionItem permissionItem = items.get(position);
        return permissionItem == null ? "unknown" : permissionItem.tag;
    }


    /**
     * 注册需要监听点击的child view id
     */
    public void addChildViewIds(int... viewIds) {
        // Ids added after a holder has been created get no listener on that holder.
        for (int viewId : viewIds) {
            childViewIds.add(viewId);
        }
    }

    /**
     * This is reached only when a child listener was set at holder creation. It is not checked
     * again here, so it must stay non-null afterwards.
     */
    private void dispatchChildClick(View view, int adapterPosition) {
        itemChildClickListener.onItemChildClick(this, view, adapterPosition);
    }


    private void dispatchItemClick(View view, int adapterPosition) {
        itemClickListener.onItemClick(this, view, adapterPosition);
    }


    private Set<Integer> getChildViewIds() {
        return childViewIds;
    }

}
