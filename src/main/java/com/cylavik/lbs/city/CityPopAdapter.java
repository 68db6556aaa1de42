/*
 * Expandable list adapter for a city picker: each group shows its title as a header and has one
 * child, a grid of checkable city cells drawn by a new GridAdapter on every bind. Clicks in the
 * grid must keep two things in step: the selected flag on each CityListItemData and the shared
 * selectedItems list. After each click the adapter refreshes and calls the CityItemClick callback.
 * In single mode a click makes that city the only selection; in multi mode, nationwide,
 * any-district, district and ordinary cities exclude each other by the rules in the click listener
 * and applySelectionAt.
 */
package com.cylavik.lbs.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.MyGridView;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.lbs.R;

import java.util.ArrayList;
import java.util.List;

public class CityPopAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Column count for each grid, applied whenever a child row is bound.
     */
    private int numColumns = 4;
    /**
     * Not copied: selection flags are written into these same item objects, so the caller's list
     * sees them too.
     */
    private ArrayList<CityListCombItemData> groups;
    /**
     * When true, child rows get 18dp horizontal spacing and 20dp side padding.
     */
    private boolean spaced = false;
    private final CityItemClick itemClickListener;

    /**
     * 选中的item, 单选的情况下只有一个item
     */
    private ArrayList<CityListItemData> selectedItems = new ArrayList<CityListItemData>();
    /**
     * Chooses both the click rules and the cell background.
     */
    private boolean singleMode = true;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a single city item, not the grid row that getChildView draws.
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public CityPopAdapter(Context context, ArrayList<CityListCombItemData> groups, CityItemClick itemClickListener, boolean singleMode) {
        this.context = context;
        this.groups = groups;
        this.itemClickListener = itemClickListener;
        this.singleMode = singleMode;
    }

    public void setSpaced(boolean spaced) {
        this.spaced = spaced;
    }

    /**
     * Null or empty input is ignored rather than clearing the selection; only the list is
     * replaced, and the items' selected flags are left unchanged.
     */
    public void replaceSelectedItems(List<CityListItemData> items) {
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        selectedItems.clear();
        selectedItems.addAll(items);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public CityListItemData getChildItem(int groupPosition, int childPosition) {

        return groups.get(groupPosition).items.get(childPosition);
    }

    public CityListCombItemData getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group, because the whole item list of a group is drawn as a single grid
        // row whatever its size.
        return 1;
    }

    @Override
    public int getGroupCount() {
        // Null groups count as zero groups.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    final class ViewHolder {
        TextView titleView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the recycled header view and its cached title view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.pop_city_title, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityListCombItemData group = getGroupItem(groupPosition);
        holder.titleView.setText(group.title);
        return convertView;
    }

    final class ChildViewHolder {
        public MyGridView gridView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.pop_city_row, null);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Spacing and padding are given in dp and converted to pixels with the app context.
        if (spaced) {
            holder.gridView.setHorizontalSpacing(DisplayUtil.dip2px(
                    Common.getInstance().getAppContext(), 18.0F));
            int padding = DisplayUtil.dip2px(Common.getInstance().getAppContext(), 20.0F);
            convertView.setPadding(padding, 0, padding, 0);
        }

        // A new GridAdapter wraps the group's own item list on every bind, so flag changes show
        // after a refresh; the group title becomes the sourceName passed to itemClick.
        GridAdapter adapter = new GridAdapter(getGroupItem(groupPosition).items);
        adapter.setSourceName(getGroupItem(groupPosition).title);
        holder.gridView.setAdapter(adapter);
        holder.gridView.setTag(adapter);
        holder.gridView.setNumColumns(numColumns);

        return convertView;
    }


    public void removeSelected(CityListItemData item) {
        // ArrayList.remove(Object) removes the first entry that is equal to the item.
        selectedItems.remove(item);
    }

    public ArrayList<CityListItemData> getSelectedItems() {
        // Returns the live list, not a copy, so changes made by callers alter the adapter's
        // selection.
        return selectedItems;
    }

    private void selectOnlyItem(CityListItemData item) {
        // Flags only the items equal to the clicked one and clears all others, so a city listed in
        // two groups is checked in both.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).items.size(); j++) {
                if (item.equals(groups.get(i).items.get(j))) {
                    groups.get(i).items.get(j).selected = true;
                } else {
                    groups.get(i).items.get(j).selected = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    private void selectAnyDistrict() {
        // If no selected entry is a checked district, flags and adds the first any-district cell
        // in group order; the return after that match keeps it to one.
        for (CityListItemData data : selectedItems) {
            if (data.selected && data.cityData.isDistrict()) {
                return;
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).items.size(); j++) {
                if (groups.get(i).items.get(j).cityData.isAnyDistrict()) {
                    groups.get(i).items.get(j).selected = true;
                    selectedItems.add(groups.get(i).items.get(j));
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    private void addFirstQuanGuoToSelection() {
        // Adds only the first nationwide item in group order and leaves flags alone;
        // applySelectionToAll sets those just before this runs.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).items.size(); j++) {
                if (groups.get(i).items.get(j).cityData.isQuanGuo()) {
                    selectedItems.add(groups.get(i).items.get(j));
                    return;
                }
            }
        }
    }

    private void applySelectionToAll(CityListItemData item, boolean select) {
        // Applies applySelectionAt to every cell in every group, then refreshes once.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).items.size(); j++) {
                applySelectionAt(item, select, i, j);
            }
        }
        notifyDataSetChanged();
    }

    private void applySelectionAt(CityListItemData item, boolean select, int i, int j) {
        // A nationwide click sets every nationwide cell to select and clears every other cell; an
        // any-district click sets any-district cells and clears districts, leaving other cells as
        // they were; any other click clears nationwide cells (and any-district cells when a
        // district was clicked) and sets cells with equal cityData to select. Each cleared cell is
        // also removed from selectedItems.
        if (item.cityData.isQuanGuo()) { // 点击全国
            if (groups.get(i).items.get(j).cityData.isQuanGuo()) {// 当前全国
                groups.get(i).items.get(j).selected = select;
            } else { // 当前非全国
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            }
        } else if (item.cityData.isAnyDistrict()) { // 点击全区
            if (groups.get(i).items.get(j).cityData.isAnyDistrict()) { // 当前全区
                groups.get(i).items.get(j).selected = select;
            } else if (groups.get(i).items.get(j).cityData.isDistrict()) { // 当前为区
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            }
        } else {
            if (groups.get(i).items.get(j).cityData.isQuanGuo()
                    || (groups.get(i).items.get(j).cityData.isAnyDistrict() && item.cityData
                    .isDistrict())) {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            } else if (item.cityData.equals(groups.get(i).items.get(j).cityData)) {
                groups.get(i).items.get(j).selected = select;
            }
        }
    }

    final class ChildItemViewHolder {
        public CheckBox checkBox;
    }

    /**
     * Draws one group's items as checkable cells; its click handler edits the outer adapter's
     * selectedItems and item flags.
     */
    class GridAdapter extends BaseAdapter {
        private List<CityListItemData> cities;
        private String sourceName; // 所属分组标题

        GridAdapter(List<CityListItemData> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return cities != null ? cities.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public CityListItemData getItemAt(int position) {
            return cities.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildItemViewHolder holder;

            if (convertView == null) {
                holder = new ChildItemViewHolder();
                convertView = View.inflate(context, R.layout.pop_city_item, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.city);
                convertView.setTag(holder);
            } else {
                holder = (ChildItemViewHolder) convertView.getTag();
            }

            // Set on every bind because recycled cells may come from a view that used the other
            // mode's background.
            if (singleMode) {
                holder.checkBox.setBackgroundResource(R.color.transparent);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            }

            CityListItemData item = getItemAt(position);
            holder.checkBox.setChecked(item.selected);
            holder.checkBox.setText(item.cityData.mCityName);
            // One listener serves all cells and finds its item through the tag set below, so the
            // tag must be refreshed on each bind or a recycled cell would act on an older item.
            holder.checkBox.setOnClickListener(clickListener);

            // 数据保存到 tag
            holder.checkBox.setTag(R.id.tag_city_item, item);

            return convertView;
        }

        /**
         * 替换选中项
         */
        private void replaceSelection(CityListItemData item) {
            // Leaves this item as the only entry.
            selectedItems.clear();
            selectedItems.add(item);
        }

        /**
         * 添加选中项, 用于多选
         */
        public void addSelection(CityListItemData item) {
            // Drops every non-nationwide entry first, so the result is the nationwide entries plus
            // this item.
            clearNonNationalSelection();
            selectedItems.add(item);
        }

        public void clearNonNationalSelection() {
            // Walks backwards so removal by index skips nothing; only entries with city id "0",
            // marked as nationwide, are kept.
            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                if (!"0".equals(selectedItems.get(i).cityData.mCityId)) { // 非全国
                    selectedItems.remove(i);
                }
            }
        }

        public void clearSelection() {
            selectedItems.clear();
        }

        private void addToSelection(CityListItemData item) {
            selectedItems.add(item);
        }

        private void clearDistrictSelection() {
            // Walks backwards for the same reason, removing both districts and any-district
            // entries.
            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                if (selectedItems.get(i).cityData.isDistrict()
                        || selectedItems.get(i).cityData.isAnyDistrict()) {
                    selectedItems.remove(i);
                }
            }
        }

        /**
         * 设置所属分组标题
         */
        public void setSourceName(String sourceId) {
            // The parameter carries the group title despite its name.
            this.sourceName = sourceId;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                CityListItemData item = (CityListItemData) checkBox.getTag(R.id.tag_city_item);
                // The CheckBox has already toggled itself when onClick runs, so this is the new
                // state.
                boolean selected = checkBox.isChecked();

                if (singleMode) {
                    // Single mode ignores the toggle: the cell is forced back to checked, so
                    // clicking a selected city keeps it selected, and it becomes the only entry
                    // and the only flagged item.
                    checkBox.setChecked(true);
                    item.selected = true;
                    replaceSelection(item);
                    selectOnlyItem(item);
                } else {
                    // 点击全国
                    if (item.cityData.isQuanGuo()) {
                        // Checking nationwide makes it the sole entry; unchecking empties the
                        // list, which the empty check below then handles.
                        if (selected) {
                            item.selected = true;
                            replaceSelection(item);
                        } else {
                            item.selected = false;
                            clearSelection();
                        }
                        // 点击全区
                    } else if (item.cityData.isAnyDistrict()) {
                        // Both branches remove every district and any-district entry, so after
                        // checking, the any-district item is the only one of those kinds left in
                        // the list.
                        if (selected) {
                            item.selected = true;
                            clearDistrictSelection();
                            addToSelection(item);
                        } else {
                            item.selected = false;
                            clearDistrictSelection();
                        }
                    } else {
                        if (selected) { // 勾选
                            // A nationwide entry still in the list is removed by
                            // applySelectionToAll below, which clears nationwide cells on any
                            // ordinary click.
                            addToSelection(item);
                        } else { // 不勾选
                            removeSelected(item);
                        }
                    }

                    // 如果当前选中都没有时, 默认全国
                    if (EmptyUtil.isEmpty(selectedItems) && !singleMode
                            && !item.cityData.isAnyDistrict()
                            && !item.cityData.isDistrict()) {
                        // Built from a default CylavikCityData, whose isQuanGuo status the
                        // nationwide branch of applySelectionAt depends on.
                        CityListItemData quanGuo = new CityListItemData(new LocationBasedService.CylavikCityData(), true);
                        // Reached only when the list became empty after a click on something other
                        // than a district or any-district; flags are set from the built item
                        // first, then the first nationwide cell is added to the list.
                        applySelectionToAll(quanGuo, true);
                        addFirstQuanGuoToSelection();
                    } else { // 同步选中状态
                        // Flags follow the clicked item's new state in every group, so copies of a
                        // city in several groups stay in step.
                        applySelectionToAll(item, selected);
                    }

                    // 如果取消选中区或全区且当前没有选中任何区时, 自动选中全区
                    if (!item.selected && (item.cityData.isDistrict() || item.cityData
                            .isAnyDistrict())) {
                        // item.selected is read after applySelectionToAll has written it; for
                        // example, unchecking the last checked district leaves no checked
                        // district, so the first any-district cell is flagged and added.
                        selectAnyDistrict();
                    }

                }

                // Runs in both modes after the selection has been updated, with the group title as
                // sourceId.
                if (itemClickListener != null) {
                    itemClickListener.itemClick(sourceName, item);
                }
            }
        };

    }

    /**
     * Notified after each cell click, once the selection state is already updated.
     */
    public interface CityItemClick {
        /**
         * 选中城市
         *
         * @param sourceId 所属分组标题
         * @param item
         */
        public void itemClick(String sourceId, CityListItemData item);
    }

}
