/*
 * Drives a city picker built as an expandable list: each titled group has one child row, and that
 * row is a grid of city checkboxes served by an inner GridAdapter. Selection state lives in two
 * places that the click handler keeps in step: each item's selected flag inside the shared groups
 * list, and the adapter-wide selectedItems list. A click first edits selectedItems and then either
 * selectOnly (single mode) or setSelectionForAll (multi mode), which walk every cell of every
 * group, rewrite flags and call notifyDataSetChanged so all grids redraw. The outer listener is
 * told last, with the group title and the clicked item.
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
import com.cylavik.lbs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市适配器   直播有单选的需求
 *
 */
public class CitySelectForLivePopAdapter extends BaseExpandableListAdapter {

    private Context        context;
    private ArrayList<CityListCombItemData> groups;
    /**
     * Number of grid columns applied to every group's row in getChildView.
     */
    private int              columnCount    = 4;
    /**
     * When true, getChildView widens horizontal spacing to 18dp and pads each row by 20dp on both
     * sides.
     */
    private boolean          spacingEnabled = false;
    private final CityItemClick itemClickListener;

    /**
     * Shared by every GridAdapter instance, so a click in one group can clear or replace
     * selections made in another.
     */
    private ArrayList<LocationBasedService.CityListItemData> selectedItems = new ArrayList<>();
    private boolean singleSelect = true;

    /**
     * Keeps the caller's groups list by reference; the adapter writes selected flags straight into
     * its items.
     */
    public CitySelectForLivePopAdapter(Context context, ArrayList<CityListCombItemData> groups, CityItemClick itemClick, boolean singleSelect) {
        this.context = context;
        this.groups = groups;
        this.itemClickListener = itemClick;
        this.singleSelect = singleSelect;
    }

    // 取得指定分组的子元素数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group shows exactly one child, the grid row that holds all of that group's cities.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    // 取得指定分组的子元素
    public LocationBasedService.CityListItemData getChildItem(int groupPosition, int childPosition) {
        // Indexes the group's city list by childPosition, so getChild(g, 0) yields the group's
        // first city.
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        // A null groups list reports zero groups; the other accessors index groups without a null
        // check and are only reached when this count is positive.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public CityListCombItemData getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    // 取得指定分组的ID, 这个ID必须是唯一的
    @Override
    public long getGroupId(int groupPosition) {
        // The position serves as ID, which is unique per group and matches hasStableIds returning
        // true.
        return groupPosition;
    }

    // 取得用于显示给定分组的视图. 这个方法仅返回分组的视图对象
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        ViewHolder holder;
        // Recycled header views keep their TextView in the tag so findViewById runs only on first
        // inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.pop_city_title, null);
            holder.titleText = convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleText.setText(getGroupItem(groupPosition).title);
        return convertView;
    }

    // 取得显示给定分组给定子位置的数据用的视图
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.pop_city_row, null);
            holder.gridView = convertView.findViewById(R.id.gridView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        if (spacingEnabled) {// 判断是否开启[城市横向间隔]
            // 开启
            holder.gridView.setHorizontalSpacing(DisplayUtil.dip2px(Common.getInstance().getContext(), 18));
            int padding = DisplayUtil.dip2px(Common.getInstance().getContext(), 20);
            convertView.setPadding(padding, 0, padding, 0);
        }

        // A fresh GridAdapter is built on every bind because recycled row views can move between
        // groups; the group title becomes the key reported to the listener.
        GridAdapter adapter = new GridAdapter(getGroupItem(groupPosition).items);// 创建适配器
        adapter.setCityKey(getGroupItem(groupPosition).title);
        holder.gridView.setAdapter(adapter);
        // Storing the adapter as the grid's tag lets code holding the grid view reach the adapter
        // bound to it.
        holder.gridView.setTag(adapter);
        holder.gridView.setNumColumns(columnCount);
        return convertView;
    }

    // 取得指定子元素的ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 in practice, since each group has a single child.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Inner, not static, so it reads the outer singleSelect, selectedItems, context and listener
     * directly.
     */
    class GridAdapter extends BaseAdapter {

        /**
         * Same list object as the group's items, so flag changes made by the outer adapter show up
         * on the next getView.
         */
        private List<LocationBasedService.CityListItemData> cities;

        private String cityKey;

        @Override
        public Object getItem(int position) {
            return getCityItem(position);
        }

        GridAdapter(List<LocationBasedService.CityListItemData> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities != null ? cities.size() : 0;
        }

        public LocationBasedService.CityListItemData getCityItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ChildItemViewHolder holder;
            if (convertView == null) {
                holder = new ChildItemViewHolder();
                convertView = View.inflate(context, R.layout.pop_city_item, null);
                holder.checkBox = convertView.findViewById(R.id.city);
                convertView.setTag(holder);
            } else {
                holder = (ChildItemViewHolder) convertView.getTag();
            }

            // Single mode draws the checkbox without a background; multi mode uses the rounded
            // button drawable.
            if (singleSelect) {
                holder.checkBox.setBackgroundResource(R.color.transparent);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            }

            LocationBasedService.CityListItemData item = getCityItem(position);
            holder.checkBox.setChecked(item.selected);
            holder.checkBox.setText(item.cityData.mCityName);
            // The click handler is shared by every cell, so the item it acts on is stored on the
            // checkbox tag.
            holder.checkBox.setOnClickListener(itemClickHandler);
            holder.checkBox.setTag(R.id.tag_city_item, item);
            return convertView;
        }

        private View.OnClickListener itemClickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CheckBox checkBox = (CheckBox) view;
                final LocationBasedService.CityListItemData item = (LocationBasedService.CityListItemData) checkBox.getTag(R.id.tag_city_item);
                // A CheckBox toggles itself before onClick runs, so curSelect is the state the
                // user just chose, not the previous one.
                boolean curSelect = checkBox.isChecked();// 当前状态

                // Single mode re-checks the box even when the user tapped a checked one, so a
                // choice can be changed but never cleared.
                if (singleSelect) { // 单选逻辑
                    checkBox.setChecked(true);
                    item.selected = true;
                    replaceSelection(item);
                    // Runs after replaceSelection so the list and every flag agree on the single
                    // chosen item before the redraw.
                    selectOnly(item);
                } else {
                    // Checking nationwide makes it the only entry; unchecking it empties the list,
                    // and the flags are fixed by setSelectionForAll below.
                    if (item.cityData.isQuanGuo()) {
                        if (curSelect) {
                            item.selected = true;
                            replaceSelection(item);
                        } else {
                            item.selected = false;
                            clearSelection();
                        }
                    } else if (item.cityData.isAnyDistrict()) {
                        // Checking "any district" first drops existing district and "any district"
                        // entries, so it never sits beside a specific district.
                        if (curSelect) {
                            item.selected = true;
                            addSingleSelection(item);
                        } else {
                            item.selected = false;
                            // Unchecking "any district" drops only district and "any district"
                            // entries from selectedItems.
                            clearDistrictSelections();
                        }
                    } else {
                        if (curSelect) { // 选中状态
                            // Only the list is changed here; the item's flag is set by
                            // setSelectionForAll below through its matching cityData.
                            addToSelection(item);
                        } else { // 反选状态
                            removeSelected(item);
                        }
                    }
                    // District clicks are excluded so that emptying the list by unchecking a
                    // district goes to selectDefaultDistrict instead of falling back to
                    // nationwide.
                    if (EmptyUtil.isEmpty(selectedItems) && !singleSelect && !item.cityData.isAnyDistrict() && !item.cityData.isDistrict()) {
                        // 没有已选的则默认选中“全国”,多选逻辑
                        LocationBasedService.CityListItemData quanguoItem = new LocationBasedService.CityListItemData(new LocationBasedService.CylavikCityData(), true);
                        // The freshly built item is never added to selectedItems itself;
                        // setSelectionForAll only changes and adds items already in groups.
                        setSelectionForAll(quanguoItem, true);
                    } else {
                        // 保证只要有一个[城市]选中，就把[全国]反选
                        setSelectionForAll(item, curSelect);
                    }

                    // 如果所有的地区都没有选中（未选中不算选“全部”地区），默认把那个选“全部”地区选上
                    if (!item.selected && (item.cityData.isDistrict() || item.cityData.isAnyDistrict())) {
                        // Runs only when the clicked district or "any district" ended up
                        // unselected, so a district pick is never left entirely empty.
                        selectDefaultDistrict();
                    }
                }

                // Fires in both modes, after lists and flags are updated, so the listener can read
                // getSelectedItems.
                if (null != itemClickListener) {
                    itemClickListener.onCityClick(cityKey, item);
                }
            }
        };

        // 清空已选列表并替换为新选中的项
        private void replaceSelection(LocationBasedService.CityListItemData item) {
            // Clears before adding so the clicked item ends up as the single entry.
            selectedItems.clear();
            selectedItems.add(item);
        }

        /**
         * 移除已选的区及全区项后添加新选中的项
         */
        public void addSingleSelection(LocationBasedService.CityListItemData item) {
            clearDistrictSelections();
            selectedItems.add(item);
        }

        /**
         * 移除已选的区及全区项，保留其余已选项
         */
        public void clearDistrictSelections() {
            LocationBasedService.CityListItemData temp;
            // Walks backwards so removing index i does not shift the entries still to be checked.
            for (int i = selectedItems.size() - 1; i >= 0; --i) {
                temp = selectedItems.get(i);
                // District and "any district" entries are dropped; cities and nationwide are kept.
                if (temp.cityData.isDistrict() || temp.cityData.isAnyDistrict()) {
                    selectedItems.remove(i);
                }
            }
        }

        /**
         * Empties only the list; item flags stay as they are until setSelectionForAll rewrites
         * them.
         */
        public void clearSelection() {
            selectedItems.clear();
        }

        /**
         * 多选逻辑，添加数据到已选列表中
         */
        private void addToSelection(LocationBasedService.CityListItemData item) {
            selectedItems.add(item);
        }

        /**
         * Set to the group title in getChildView and passed back as the key in onCityClick.
         */
        public void setCityKey(String cityKey) {
            this.cityKey = cityKey;
        }
    }

    /**
     * Called on every cell click, after the adapter has updated its selection state.
     */
    public interface CityItemClick {
        void onCityClick(String key, LocationBasedService.CityListItemData item);
    }

    final class ViewHolder {

        TextView  titleText;

    }

    final class ChildViewHolder {
        public MyGridView gridView;
    }

    final class ChildItemViewHolder {
        public CheckBox checkBox;
    }

    public void removeSelected(LocationBasedService.CityListItemData item) {
        // ArrayList.remove(Object) drops the first entry equal to item and does nothing when none
        // is present.
        selectedItems.remove(item);
    }

    public ArrayList<LocationBasedService.CityListItemData> getSelectedItems(){
        // Returns the live list, so later clicks keep changing what the caller holds.
        return selectedItems;
    }

    /**
     * Marks exactly the items that equal the given one as selected and every other cell in every
     * group unselected, then redraws all grids.
     */
    private void selectOnly(LocationBasedService.CityListItemData item){
        for (int i = 0; i < groups.size(); ++i) {
            for (int j = 0; j < groups.get(i).items.size(); ++j) {
                if (item.equals(groups.get(i).items.get(j))) {
                    groups.get(i).items.get(j).selected = true;

                } else {
                    groups.get(i).items.get(j).selected = false;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * 没有选中的地区时，默认选中[全部]地区
     */
    private void selectDefaultDistrict() {
        // 如果已选列表中存在选中的地区，就不需要做默认选全部地区的操作
        for (LocationBasedService.CityListItemData e : selectedItems) {
            // Any selected district already in the list means no default is needed.
            if (e.selected && e.cityData.isDistrict()) {
                return;
            }
        }

        // Only the first "any district" item found across all groups is checked and added to
        // selectedItems.
        for (int i = 0; i < groups.size(); ++i) {
            for (int j = 0; j < groups.get(i).items.size(); ++j) {
                if (groups.get(i).items.get(j).cityData.isAnyDistrict()) {
                    groups.get(i).items.get(j).selected = true;
                    selectedItems.add(groups.get(i).items.get(j));
                    // Redraws before returning, since the early return skips any later
                    // notification.
                    this.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Visits every cell of every group and notifies once at the end, rather than once per cell.
     */
    private void setSelectionForAll(LocationBasedService.CityListItemData item, boolean flag) {
        for (int i = 0; i < groups.size(); ++i) {
            for (int j = 0; j < groups.get(i).items.size(); ++j) {
                updateSelection(item, flag, i, j);
            }
        }
        this.notifyDataSetChanged();
    }

    private void updateSelection(LocationBasedService.CityListItemData item, boolean flag, int i, int j) {
        // Target nationwide: every nationwide cell takes the flag and is added once when checked;
        // every other cell is unchecked and removed from the list.
        if (item.cityData.isQuanGuo()) {
            if (groups.get(i).items.get(j).cityData.isQuanGuo()) {
                groups.get(i).items.get(j).selected = flag;
                if (flag && !selectedItems.contains(groups.get(i).items.get(j))) {
                    selectedItems.add(groups.get(i).items.get(j));
                }
            } else {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            }
        } else if (item.cityData.isAnyDistrict()) {
            if (groups.get(i).items.get(j).cityData.isAnyDistrict()) {
                groups.get(i).items.get(j).selected = flag;
            } else if (groups.get(i).items.get(j).cityData.isDistrict()) {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            }
        } else {
            // Any other target unchecks and removes nationwide cells, and also "any district"
            // cells when the target is a district; cells with equal cityData are synced to the
            // flag.
            if (groups.get(i).items.get(j).cityData.isQuanGuo()
                    || (groups.get(i).items.get(j).cityData.isAnyDistrict() && item.cityData.isDistrict())) {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            } else if (item.cityData.equals(groups.get(i).items.get(j).cityData)) {
                // 其他情况，城市数据相同则同步选中状态
                groups.get(i).items.get(j).selected = flag;
            }
        }
    }
}
