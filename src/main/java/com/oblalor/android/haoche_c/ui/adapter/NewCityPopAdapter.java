/*
 * Shows city groups in an expandable list where each group expands into one grid of check-box
 * cells, four columns wide, with one cell per city. Selection state is kept in two places that the
 * click handling keeps in step. The first is the `selected` flag on each CityListItemData inside
 * cityGroups, which sets the check boxes on every rebind. The second is the selectedItems list
 * that getSelectedItems hands out. A click goes through the grid adapter's shared listener, which
 * updates the list, rewrites flags across all groups through selectOnly, applySelection or
 * selectDefaultDistrict, and then reports the group title and item to the CityItemClick callback.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.MyGridView;

import common.base.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表adapter
 */
public class NewCityPopAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The group list is stored by reference, so the flags written by the click handlers land in
     * the caller's own items.
     */
    private ArrayList<CityListCombItemData> cityGroups;
    /**
     * May be null; onClick checks it before each call.
     */
    private final CityItemClick itemClickListener;
    /**
     * Applied to every child grid in getChildView.
     */
    private int columnCount = 4;
    /**
     * 是否统一缩进
     */
    private boolean paddingEnabled = false;

    /**
     * One list shared by every GridAdapter this adapter creates, so a click in any group's grid
     * changes it. Entries are removed by equals, not by identity.
     */
    private ArrayList<CityListItemData> selectedItems = new ArrayList<>();
    /**
     * 是否单选
     */
    private boolean singleSelect = true;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCityItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Each group has a single child, so childPosition, and so this id, is always 0.
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCityGroup(groupPosition);
    }

    /**
     * singleSelect decides both how cells are drawn and which click rules apply; no shown code
     * changes it after construction.
     */
    public NewCityPopAdapter(Context context, ArrayList<CityListCombItemData> cityGroups,
            CityItemClick itemClickListener, boolean singleSelect) {
        this.context = context;
        this.cityGroups = cityGroups;
        this.itemClickListener = itemClickListener;
        this.singleSelect = singleSelect;
    }

    /**
     * Fired after every cell click, once flags and selectedItems are updated, with the title of
     * the cell's group.
     */
    public interface CityItemClick{
        void itemClick(String groupTitle, CityListItemData cityListItemData);
    }

    public CityListItemData getCityItem(int groupPosition, int childPosition) {
        // Indexes straight into the group's items, so positions must be in range.
        return cityGroups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        // A null group list shows as an empty list instead of failing.
        return cityGroups != null ? cityGroups.size() : 0;
    }

    public CityListCombItemData getCityGroup(int groupPosition) {
        return cityGroups.get(groupPosition);
    }

    final class ViewHolder {
        TextView title;
    }

    final class ChildViewHolder {
        public MyGridView gridView;
    }

    final class ChildItemViewHolder {
        public CheckBox checkBox;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child row, which holds the whole grid of that group's
        // cities.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view,
            ViewGroup parent) {
        ViewHolder holder;
        if (view != null) {
            // A recycled group view carries its ViewHolder as its tag, so the title view is not
            // looked up again.
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.pop_city_title, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        }
        holder.title.setText(getCityGroup(groupPosition).title);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
            ViewGroup parent) {
        ChildViewHolder holder = null;
        if (view != null) {
            holder = (ChildViewHolder) view.getTag();
        } else {
            holder = new ChildViewHolder();
            view = View.inflate(context, R.layout.pop_city_row, null);
            holder.gridView = (MyGridView) view.findViewById(R.id.gridView);
            view.setTag(holder);
        }

        if (paddingEnabled) {
            holder.gridView.setHorizontalSpacing(DisplayUtil.dp2px(Common.getInstance().getContext(), 18f));
            int padding = DisplayUtil.dp2px(Common.getInstance().getContext(), 20f);
            view.setPadding(padding, 0, padding, 0);
        }

        // A new GridAdapter is built on every bind, even for a recycled row, so the grid always
        // shows this group's current items and flags. The title is passed on for the click
        // callback.
        GridAdapter adapter = new GridAdapter(getCityGroup(groupPosition).items);
        adapter.setGroupName(getCityGroup(groupPosition).title);
        holder.gridView.setAdapter(adapter);
        holder.gridView.setTag(adapter);
        holder.gridView.setNumColumns(columnCount);
        return view;
    }

    public void removeSelectedItem(CityListItemData temp) {
        // List.remove(Object) drops only the first entry equal to temp and does nothing if there
        // is none. Item flags are left as they are.
        selectedItems.remove(temp);
    }

    /**
     * Lists one group's cities as check boxes. It reads the group's own items list, so flags
     * changed anywhere show on its next getView.
     */
    class GridAdapter extends BaseAdapter {
        private List<CityListItemData> cities;
        private String groupName;

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        @Override
        public int getCount() {
            return cities != null ? cities.size() : 0;
        }

        public CityListItemData getCity(int position) {
            return cities.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getCity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        GridAdapter(List<CityListItemData> cities) {
            this.cities = cities;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ChildItemViewHolder holder = null;
            if (view != null) {
                holder = (ChildItemViewHolder) view.getTag();
            } else {
                holder = new ChildItemViewHolder();
                view = View.inflate(context, R.layout.pop_city_item, null);
                holder.checkBox = (CheckBox) view.findViewById(R.id.city);
                view.setTag(holder);
            }
            // Views are recycled, so the background is set again on every bind rather than only at
            // inflation.
            if (singleSelect) {
                holder.checkBox.setBackgroundResource(R.color.transparent);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            }
            final CityListItemData temp = getCity(position);
            // The checked state comes only from the item's flag, so flags must be updated before
            // notifyDataSetChanged redraws.
            holder.checkBox.setChecked(temp.selected);
            holder.checkBox.setText(temp.city.mCityName);
            // One listener serves all cells of this grid and finds the clicked item from the tag
            // set on the next line.
            holder.checkBox.setOnClickListener(clickListener);
            holder.checkBox.setTag(R.id.tag_city_item, temp);
            return view;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                final CityListItemData temp = (CityListItemData) checkBox.getTag(R.id.tag_city_item);
                // CheckBox toggles itself before calling its click listener, so this is the state
                // after the click.
                boolean selected = checkBox.isChecked();
                if (singleSelect) {
                    // Rechecking keeps a second click on the chosen city from unchecking it.
                    // selectOnly then clears every other flag across all groups.
                    checkBox.setChecked(true);
                    temp.selected = true;
                    replaceSelection(temp);
                    selectOnly(temp);
                } else {
                    // Multi-select first updates selectedItems according to the kind of item
                    // clicked, then rewrites flags across all groups.
                    if (temp.city.isQuanGuo()) {
                        if (selected) {
                            temp.selected = true;
                            replaceSelection(temp);
                        } else {
                            temp.selected = false;
                            clearSelection();
                        }
                    } else if (temp.city.isAnyDistrict()) {
                        if (selected) {
                            temp.selected = true;
                            // A checked AnyDistrict item drops every entry whose city id is not
                            // "0" and is then added itself.
                            addSelectionReplacingOthers(temp);
                        } else {
                            temp.selected = false;
                            removeNonDefaultSelections();
                        }
                    } else {
                        if (selected) {
                            // For an ordinary item only the list changes here. Its flag is set
                            // later by applySelection when the cities match.
                            addSelection(temp);
                        } else {
                            removeSelectedItem(temp);
                        }
                    }

                    // If the list ends up empty after a QuanGuo or ordinary item is toggled, flags
                    // are rewritten from a newly built, selected item holding a new
                    // CylavikCityData instead of the clicked one.
                    if (Utils.isEmpty(selectedItems)
                            && !singleSelect
                            && !temp.city.isAnyDistrict()
                            && !temp.city.isDistrict()) {
                        CityListItemData itemData = new CityListItemData(new CylavikCityData(), true);
                        applySelection(itemData, true);
                    } else {
                        // Example: with AnyDistrict item U selected, checking district D gives [U,
                        // D]. applySelection then clears U and removes it, leaving [D]. Unchecking
                        // D later empties the list and clears D. Because D is a district, the list
                        // is not empty-replaced, and selectDefaultDistrict below flags the first
                        // AnyDistrict item.
                        applySelection(temp, selected);
                    }

                    if (!temp.selected) {
                        if (temp.city.isDistrict() || (temp.city.isAnyDistrict())) {
                            selectDefaultDistrict();
                        }
                    }
                }
                // Runs in both modes, after all state changes, with the group title that
                // getChildView set.
                if (itemClickListener != null) {
                    itemClickListener.itemClick(groupName, temp);
                }
            }
        };

        private void replaceSelection(CityListItemData newSelectedItem) {
            selectedItems.clear();
            selectedItems.add(newSelectedItem);
        }

        // 将地区添加到选中列表，代替其他非不限地区选中条件
        public void addSelectionReplacingOthers(CityListItemData newSelectedItem) {
            // Clearing first means only entries with city id "0" stay alongside the new item.
            removeNonDefaultSelections();
            selectedItems.add(newSelectedItem);
        }

        // 移除城市id不为“0”的选中项
        public void removeNonDefaultSelections() {
            // Walks backwards so that removing by index does not skip the entry that slides down.
            // For example, ids [5, 0, 7] are checked at indices 2, 1 and 0, leaving [0].
            for (int index = selectedItems.size() - 1; index >= 0; index--) {
                if (!"0".equals(selectedItems.get(index).city.mCityId)) {
                    selectedItems.remove(index);
                }
            }
        }

        public void clearSelection() {
            selectedItems.clear();
        }

        private void addSelection(CityListItemData newSelectedItem) {
            selectedItems.add(newSelectedItem);
        }
    }

    public ArrayList<CityListItemData> getSelectedItems() {
        // Returns the live list rather than a copy, so the caller sees later clicks and any change
        // the caller makes affects the adapter.
        return selectedItems;
    }

    /**
     * 单选
     * @param temp
     */
    private void selectOnly(CityListItemData temp) {
        // Items equal to temp are flagged and every other item in every group is cleared, so only
        // one city stays checked across the whole list. selectedItems is not touched here.
        for (int groupIndex = 0; groupIndex < cityGroups.size(); groupIndex++) {
            for (int index = 0; index < cityGroups.get(groupIndex).items.size(); index++) {
                if (temp.equals(cityGroups.get(groupIndex).items.get(index))) {
                    cityGroups.get(groupIndex).items.get(index).selected = true;
                }
                else {
                    cityGroups.get(groupIndex).items.get(index).selected = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 没有选中任何区的时候，默认勾选第一个“不限”项
     */
    private void selectDefaultDistrict(){
        // Only list entries that are both flagged and districts stop the fallback.
        for (CityListItemData itemData : selectedItems) {
            if (itemData.selected && itemData.city.isDistrict()) {
                //若选中了某个区，则无需选中不限
                return;
            }
        }
        // Groups are scanned in order, and only the first AnyDistrict item found is flagged. It is
        // not added to selectedItems.
        for (int groupIndex = 0; groupIndex < cityGroups.size(); groupIndex++) {
            for (int index = 0; index < cityGroups.get(groupIndex).items.size(); index++) {
                if(cityGroups.get(groupIndex).items.get(index).city.isAnyDistrict()){
                    cityGroups.get(groupIndex).items.get(index).selected = true;
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    /**
     * 按选中项刷新所有城市的勾选状态
     * @param temp 被选中的item
     * @param selected 是否选中
     */
    private void applySelection(CityListItemData temp, boolean selected) {
        // Runs applySelectionToItem on every item in every group, then redraws once.
        for (int groupIndex = 0; groupIndex < cityGroups.size(); groupIndex++) {
            for (int index = 0; index < cityGroups.get(groupIndex).items.size(); index++) {
                applySelectionToItem(temp, selected, groupIndex, index);
            }
        }
        notifyDataSetChanged();
    }

    // 根据是否勾选选中项，以及地区情况
    private void applySelectionToItem(CityListItemData temp, boolean selected, int groupIndex,
            int index) {
        // When the clicked item is QuanGuo, QuanGuo items take the new state and every other item
        // is cleared and dropped from the list.
        if (temp.city.isQuanGuo()) {
            // 如果勾选的是全国
            if (cityGroups.get(groupIndex).items.get(index).city.isQuanGuo()) {
                cityGroups.get(groupIndex).items.get(index).selected = selected;
            } else {
                // 取消非全国的所有选项
                cityGroups.get(groupIndex).items.get(index).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(index));
            }
        } else if (temp.city.isAnyDistrict()) {
            // 勾选的是“不限”地区
            if (cityGroups.get(groupIndex).items.get(index).city.isAnyDistrict()) {
                cityGroups.get(groupIndex).items.get(index).selected = selected;
            } else if (cityGroups.get(groupIndex).items.get(index).city.isDistrict()) {
                // For an AnyDistrict click, district items are cleared and dropped, while items
                // that are neither AnyDistrict nor district keep their flags.
                cityGroups.get(groupIndex).items.get(index).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(index));
            }
        } else {
            // 选中的是其他一般项目
            if (cityGroups.get(groupIndex).items.get(index).city.isQuanGuo()) {
                // For any other click, QuanGuo items are always cleared and dropped.
                cityGroups.get(groupIndex).items.get(index).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(index));
            } else if (cityGroups.get(groupIndex).items.get(index).city
                    .isAnyDistrict() && temp.city.isDistrict()) {
                // AnyDistrict items are cleared only when the clicked item is a district. Clicking
                // a plain city leaves them alone.
                cityGroups.get(groupIndex).items.get(index).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(index));
            } else {
                // Matching uses the city object's equals, so every item for that city in any group
                // takes the new state.
                if (temp.city.equals(cityGroups.get(groupIndex).items.get(index).city)) {
                    cityGroups.get(groupIndex).items.get(index).selected = selected;
                }
            }
        }
    }
}
