/*
 * Drives a popup city picker shown as an expandable list. Each group has a title row and exactly
 * one child, a grid of checkbox cells built by the inner GridAdapter over that group's items.
 * Selection is kept in two places that the click handler keeps in step: the `selected` flag on
 * each item object, and the adapter-wide selectedItems list handed to callers. In single-select
 * mode a click selects only the tapped item. Otherwise whole-city (isQuanGuo), any-district and
 * district items exclude one another by the rules in applySelectionTo. After each click the
 * CityItemClick callback receives the group title and the tapped item.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.annotation.SuppressLint;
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

@SuppressLint("InflateParams")
public class CityPopAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<CityListCombItemData> groups;
    /**
     * Column count applied to each grid on every getChildView bind, so a change takes effect on
     * the next redraw.
     */
    private int numColumns = 4;
    private boolean wideLayout = false;
    /**
     * The same list instance is returned by getSelectedItems, so callers see every later change
     * made by clicks.
     */
    private ArrayList<CityListItemData> selectedItems = new ArrayList<CityListItemData>();
    /**
     * Chooses both the click rules in onClick and the cell background in getView (transparent when
     * true, corner button otherwise).
     */
    private boolean singleSelect = true;
    private final CityItemClick itemClickListener;

    final class ViewHolder {
        TextView title;
    }

    final class ChildViewHolder {
        public MyGridView gridView;
    }

    final class ChildItemViewHolder {
        public CheckBox checkBox;
    }

    public CityPopAdapter(Context context,
                          ArrayList<CityListCombItemData> groups,
                          CityItemClick itemClickListener, boolean singleSelect) {
        this.context = context;
        this.groups = groups;
        this.itemClickListener = itemClickListener;
        this.singleSelect = singleSelect;
    }

    public void setWideLayout(boolean wide) {
        wideLayout = wide;
    }

    /**
     * A null or empty argument (per Utils.isEmpty) is ignored, so this cannot clear the selection.
     * Otherwise the list contents are replaced, while the items' selected flags are left as they
     * are.
     */
    public void setSelectedItems(List<CityListItemData> items) {
        if (Utils.isEmpty(items)) {
            return;
        }

        selectedItems.clear();
        selectedItems.addAll(items);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public CityListItemData getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1; // 每一个分组下只有1个孩子，就是一个GridView
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public CityListCombItemData getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a fresh row is inflated and its holder is stored as the tag;
        // recycled rows reuse the holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.pop_city_title, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(getGroup(groupPosition).title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pop_city_row, null);
            viewHolder = new ChildViewHolder();
            viewHolder.gridView = (MyGridView) convertView
                    .findViewById(R.id.gridView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder =  (ChildViewHolder) convertView.getTag();
        }
        
        // Only when wideLayout is set are the 18dp spacing and 20dp side padding converted to
        // pixels, using the app-wide context from Common.
        if (wideLayout) {
            viewHolder.gridView.setHorizontalSpacing(DisplayUtil.dip2px(Common.getInstance().getContext(), 18.0F));
            int padding = DisplayUtil.dip2px(Common.getInstance().getContext(), 20.0F);
            convertView.setPadding(padding, 0, padding, 0);
        }
        
        // A new GridAdapter is made on every bind, so each grid reads the current selected flags
        // from the group's items. The group title is stored as cityId and later passed to the
        // click listener.
        GridAdapter adapter = new GridAdapter(getGroup(groupPosition).items);
        adapter.setCityId(getGroup(groupPosition).title);
        viewHolder.gridView.setAdapter(adapter);
        viewHolder.gridView.setTag(adapter);
        viewHolder.gridView.setNumColumns(numColumns);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Lists one group's items as checkbox cells. Its click listener changes the outer adapter's
     * selectedItems and the items' flags across all groups.
     */
    class GridAdapter extends BaseAdapter {
        private List<CityListItemData> items;
        private String cityId;

        GridAdapter(List<CityListItemData> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public CityListItemData getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildItemViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ChildItemViewHolder();
                convertView = View.inflate(context, R.layout.pop_city_item, null);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.city);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildItemViewHolder) convertView.getTag();
            }
            if (singleSelect) {
                viewHolder.checkBox.setBackgroundResource(R.color.transparent);
            } else {
                viewHolder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            }
            CityListItemData item = getItem(position);
            // The checked state always comes from item.selected, so a notifyDataSetChanged redraws
            // every grid with the updated flags.
            viewHolder.checkBox.setChecked(item.selected);
            viewHolder.checkBox.setText(item.city.mCityName);
            viewHolder.checkBox.setOnClickListener(clickListener);
            // The item is stored under tag_city_item so that the one shared listener can tell
            // which item a cell shows.
            viewHolder.checkBox.setTag(R.id.tag_city_item, item);
            return convertView;
        }

        /**
         * A CheckBox toggles its own checked state before onClick runs, so isChecked is the state
         * after the tap.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                CityListItemData checkedItem = (CityListItemData) v.getTag(R.id.tag_city_item);
                boolean isChecked = checkBox.isChecked();

                // 只能单选
                if (singleSelect) {
                    // Forcing the box back to checked stops a second tap from unselecting the only
                    // choice. selectSingle leaves just this item in selectedItems, and selectOnly
                    // clears the flag on every other item.
                    checkBox.setChecked(true);
                    checkedItem.selected = true;
                    selectSingle(checkedItem);
                    selectOnly(checkedItem);
                } else {
                    // 点击全城
                    if (checkedItem.city.isQuanGuo()) {
                        // Checking whole-city makes it the sole entry; unchecking it empties the
                        // list completely.
                        if (isChecked) {
                            checkedItem.selected = true;
                            selectSingle(checkedItem);
                        } else {
                            checkedItem.selected = false;
                            clearSelections();
                        }
                        // 点击全区 
                    } else if (checkedItem.city.isAnyDistrict()) {
                        // Checking any-district first drops all district and any-district entries,
                        // then adds this one. Unchecking it drops those same entries.
                        if (isChecked) {
                            checkedItem.selected = true;
                            addSelection(checkedItem);
                        } else {
                            checkedItem.selected = false;
                            removeNonDefaultSelections();
                        }
                        // 点击普通位置
                    } else {
                        // A plain or district item is added or removed by reference; addSelected
                        // does no duplicate check.
                        if (isChecked) {
                            addSelected(checkedItem);
                        } else {
                            removeSelected(checkedItem);
                        }
                    }

                    // 没有选中数据
                    if (Utils.isEmpty(selectedItems)) {
                        // 点击的不是区域项，则使用默认城市数据
                        if (!singleSelect && !checkedItem.city.isAnyDistrict() && !checkedItem.city.isDistrict()) {
                            // This default item wraps a newly built CylavikCityData and is passed
                            // with select true in place of the tapped item.
                            CityListItemData defaultItem = new CityListItemData(new CylavikCityData(), true);
                            // applySelectionTo adds the checked whole-city item to selectedItems.
                            applySelection(defaultItem, true);
                        } else {
                            applySelection(checkedItem, isChecked);
                        }
                        // 有选中，则根据选中状态进行对应处理                         
                    } else {
                        // Example: tapping district D while any-district A is selected leaves the
                        // list as [A, D]. applySelection(D, true) then clears and removes A and
                        // sets D's flag, leaving [D].
                        applySelection(checkedItem, isChecked);
                    }

                    // 取消的是区域项时，默认选中全区项
                    if (!checkedItem.selected && (checkedItem.city.isDistrict() || checkedItem.city.isAnyDistrict())) {
                        selectDefaultDistrict();
                    }
                }

                // Runs in both modes, after all flags and the list are updated.
                if (itemClickListener != null) {
                    itemClickListener.itemClick(cityId, checkedItem);
                }
            }
        };

        /**
         * Replaces the whole list contents with one entry.
         */
        private void selectSingle(CityListItemData data) {
            selectedItems.clear();
            selectedItems.add(data);
        }

        public void addSelection(CityListItemData item) {
            removeNonDefaultSelections();
            selectedItems.add(item);
        }

        /**
         * Walks backwards so removing by index does not skip the next entry; only district and
         * any-district entries are removed.
         */
        public void removeNonDefaultSelections() {
            // Example: for [city, district, any-district], index 2 and then index 1 are removed,
            // leaving [city].
            for (int i = selectedItems.size() - 1; i >= 0; --i) {
                if (selectedItems.get(i).city.isDistrict() || selectedItems.get(i).city.isAnyDistrict()) {
                    selectedItems.remove(i);
                }
            }
        }

        public void clearSelections() {
            selectedItems.clear();
        }

        private void addSelected(CityListItemData data) {
            selectedItems.add(data);
        }

        public void setCityId(String id) {
            cityId = id;
        }
    }

    /**
     * Removes the first entry that is equal by equals(); does nothing if there is none.
     */
    public void removeSelected(CityListItemData data) {
        selectedItems.remove(data);
    }

    public ArrayList<CityListItemData> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Receives the title of the clicked cell's group and the tapped item after each click.
     */
    public interface CityItemClick {
        void itemClick(String title, CityListItemData city);
    }

    /**
     * 选中特定单元并取消其它所有选中项
     */
    private void selectOnly(CityListItemData data) {
        // Matching uses equals(), so every equal item in any group stays selected.
        // notifyDataSetChanged then redraws all the grids.
        for (int i = 0; i < groups.size(); ++i) {
            for (int j = 0; j < groups.get(i).items.size(); ++j) {
                if (data.equals(groups.get(i).items.get(j))) {
                    groups.get(i).items.get(j).selected = true;
                } else {
                    groups.get(i).items.get(j).selected = false;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 没有选中的区域时，选中第一个全区项
     */
    private void selectDefaultDistrict() {
        // Returns early when any selected district is still in the list, so the fallback applies
        // only once no district is left.
        for (CityListItemData item : selectedItems) {
            if (item.selected && item.city.isDistrict()) {
                return;
            }
        }

        // Only the first any-district item found in group order is checked and added to
        // selectedItems.
        for (int i = 0; i < groups.size(); ++i) {
            for (int j = 0; j < groups.get(i).items.size(); ++j) {
                if (groups.get(i).items.get(j).city.isAnyDistrict()) {
                    groups.get(i).items.get(j).selected = true;
                    selectedItems.add(groups.get(i).items.get(j));
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 根据选中的data更新所有项的选中状态
     * {@link #applySelectionTo}
     */
    private void applySelection(CityListItemData data, boolean select) {
        // Visits every item of every group and calls notifyDataSetChanged once, after all flags
        // are set.
        for (int i = 0; i < groups.size(); ++i) {
            for (int j = 0; j < groups.get(i).items.size(); ++j) {
                applySelectionTo(data, select, i, j);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 对指定选中data然后处理对应位置的选中情况
     */
    private void applySelectionTo(CityListItemData data, boolean select, int i, int j) {
        // 处理点击“全城”标签
        if (data.city.isQuanGuo()) {
            // With a whole-city click, every whole-city item takes the new state and is added only
            // once (contains check). Every other item is unchecked and removed.
            if (groups.get(i).items.get(j).city.isQuanGuo()) {
                groups.get(i).items.get(j).selected = select;
                if (select && !selectedItems.contains(groups.get(i).items.get(j))) {
                    selectedItems.add(groups.get(i).items.get(j));
                }
            } else {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            }
        }
        // 处理点击全区某城市或者全区
        else if (data.city.isAnyDistrict()) {
            // With an any-district click, every any-district item follows the new state and every
            // district is unchecked and removed. Whole-city and plain items are left untouched.
            if (groups.get(i).items.get(j).city.isAnyDistrict()) {
                groups.get(i).items.get(j).selected = select;
            } else if (groups.get(i).items.get(j).city.isDistrict()) {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            }
        }
        // 处理点击了普通标签
        else {
            // With any other click, whole-city items are always cleared. Any-district items are
            // cleared only when the tapped item is a district. Every item whose city equals the
            // tapped city takes the new state, so the same city shown in several groups changes
            // together.
            if (groups.get(i).items.get(j).city.isQuanGuo()) {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            } else if (groups.get(i).items.get(j).city.isAnyDistrict() && data.city.isDistrict()) {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            } else if (data.city.equals(groups.get(i).items.get(j).city)) {
                groups.get(i).items.get(j).selected = select;
            }
        }
    }
}
