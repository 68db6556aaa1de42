/*
 * Drives an always multi-select city picker as an expandable list, with a title row per group and
 * one grid child per group. Selection is kept both in each item's selected flag and in
 * selectedItems. addSelected skips entries whose city id is already present, and choosing
 * whole-city clears every other choice. When a click would leave nothing selected and the item is
 * not a district or any-district, the tapped item is forced back on and a toast is shown.
 * getSelectedCityIds turns the list into city ids for callers.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class CityPopForListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<CityListCombItemData> groups;
    /**
     * Returned as the same instance by getSelectedItems. addSelected recreates it if it is null.
     */
    private ArrayList<CityListItemData> selectedItems = new ArrayList<CityListItemData>();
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

    public CityPopForListAdapter(Context context,
                                 ArrayList<CityListCombItemData> groups,
                                 CityItemClick itemClickListener) {
        this.context = context;
        this.groups = groups;
        this.itemClickListener = itemClickListener;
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
            // This uses a different row layout and grid id, and no column count is set here, so
            // the layout's own setting applies.
            convertView = View.inflate(context, R.layout.pop_city_row_for_list, null);
            viewHolder = new ChildViewHolder();
            viewHolder.gridView = (MyGridView) convertView
                    .findViewById(R.id.gridView_city_row);
            convertView.setTag(viewHolder);
        } else {
            viewHolder =  (ChildViewHolder) convertView.getTag();
        }

        // A fresh GridAdapter per bind reads the current item flags. The group title becomes the
        // cityId sent to the listener.
        GridAdapter adapter = new GridAdapter(getGroup(groupPosition).items);
        adapter.setCityId(getGroup(groupPosition).title);
        viewHolder.gridView.setAdapter(adapter);
        viewHolder.gridView.setTag(adapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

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
            viewHolder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            CityListItemData item = getItem(position);
            // The checked state always mirrors item.selected, so redraws after applySelection show
            // the latest flags.
            viewHolder.checkBox.setChecked(item.selected);
            viewHolder.checkBox.setText(item.city.mCityName);
            viewHolder.checkBox.setOnClickListener(clickListener);
            viewHolder.checkBox.setTag(R.id.tag_city_item, item);
            return convertView;
        }

        /**
         * The CheckBox has already toggled when onClick runs, so isChecked is the state after the
         * tap.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                CityListItemData checkedItem = (CityListItemData) v.getTag(R.id.tag_city_item);
                boolean isChecked = checkBox.isChecked();

                // 点击全城
                if (checkedItem.city.isQuanGuo()) {
                    // Checking whole-city leaves it as the only entry; unchecking it empties the
                    // list.
                    if (isChecked) {
                        checkedItem.selected = true;
                        selectSingle(checkedItem);
                    } else {
                        checkedItem.selected = false;
                        clearSelected();
                    }
                    // 点击普通位置
                } else {
                    // Any other item, districts included, is added (skipped if its city id is
                    // already present) or removed by equals().
                    if (isChecked) {
                        addSelected(checkedItem);
                    } else {
                        removeSelected(checkedItem);
                    }
                }

                // 没有选中数据且点击的不是区域项，则标签强行被选中，同时添加到选中项列表中
                if (Utils.isEmpty(selectedItems) && !checkedItem.city.isAnyDistrict() && !checkedItem.city.isDistrict()) {
                    checkedItem.selected = true;
                    addSelected(checkedItem);
                    ToastUtil.showToast(context.getString(R.string.city_selected_any_tips));
                    checkBox.setChecked(true);
                } else {
                    applySelection(checkedItem, isChecked);
                }

                if (itemClickListener != null) {
                    itemClickListener.itemClick(cityId, checkedItem);
                }
            }
        };

        /**
         * Replaces the list contents with the single whole-city entry.
         */
        private void selectSingle(CityListItemData data) {
            selectedItems.clear();
            selectedItems.add(data);
        }

        public void setCityId(String id) {
            cityId = id;
        }
    }

    public void removeSelected(CityListItemData data) {
        selectedItems.remove(data);
    }

    public ArrayList<CityListItemData> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 返回选中城市的id列表
     */
    public List<String> getSelectedCityIds() {
        // Always returns a new list, empty when nothing is selected. Null entries and entries
        // without a city are skipped.
        List<String> results = new ArrayList<>();
        if (Utils.isEmpty(selectedItems)) {
            return results;
        }

        for (CityListItemData item : selectedItems) {
            if (item != null && item.city != null) {
                results.add(item.city.mCityId);
            }
        }
        return results;
    }

    public void addSelected(CityListItemData data) {
        // Recreated here so the loop below cannot fail on a null list.
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        // A null argument is ignored.
        if (data != null) {
            for (CityListItemData item : selectedItems) {
                // The loop keeps going only while both entries have a city and their ids differ.
                // Any other case counts as a duplicate and returns without adding. Example: with
                // [A (id 1)], adding B (id 2) is appended, while another item with id 1 is not.
                if (item != null && item.city != null && data.city != null && !TextUtils.equals(item.city.mCityId, data.city.mCityId)) {
                    continue;
                }
                // 重复了，则不能再加了
                return;
            }

            // 遍历到最后都没有重复，则可以添加
            selectedItems.add(data);
        }
    }

    /**
     * Empties the list but leaves the items' selected flags unchanged.
     */
    public void clearSelected() {
        selectedItems.clear();
    }

    public interface CityItemClick {
        void itemClick(String title, CityListItemData city);
    }

    /**
     * 根据选中的data更新所有项的选中状态
     * {@link #applySelectionTo}
     */
    private void applySelection(CityListItemData data, boolean select) {
        // Updates the flag of every item in every group, then redraws once with
        // notifyDataSetChanged.
        for (int i = 0; i < groups.size(); ++i) {
            for (int j = 0; j < groups.get(i).items.size(); ++j) {
                applySelectionTo(data, select, i, j);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 对选中data进行处理的逻辑
     */
    private void applySelectionTo(CityListItemData data, boolean select, int i, int j) {
        // 处理点击“全城”标签
        if (data.city.isQuanGuo()) {
            // With a whole-city click, whole-city items take the new state and all others are
            // unchecked and removed. The list itself gains entries only through onClick.
            if (groups.get(i).items.get(j).city.isQuanGuo()) {
                groups.get(i).items.get(j).selected = select;
            } else {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            }
        }
        // 处理点击了某个具体城市
        else {
            // With any other click, whole-city items are cleared and removed. Items equal in city
            // to the tapped one take the new state in every group.
            if (groups.get(i).items.get(j).city.isQuanGuo()) {
                groups.get(i).items.get(j).selected = false;
                removeSelected(groups.get(i).items.get(j));
            } else if (data.city.equals(groups.get(i).items.get(j).city)) {
                groups.get(i).items.get(j).selected = select;
            }
        }
    }
}
