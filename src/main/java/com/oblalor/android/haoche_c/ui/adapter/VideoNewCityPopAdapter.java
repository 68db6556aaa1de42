/*
 * Shows city groups in an expandable list where each group has a title row and one child row
 * holding a grid of checkable city cells. getChildView builds a fresh GridAdapter over the group's
 * items on every bind. Each cell's click listener rewrites the items' selected flags and the outer
 * adapter's shared selectedItems list, then notifyDataSetChanged makes every grid rebind from
 * those flags. In single-select mode a click leaves only items equal to the clicked one flagged.
 * In multi-select mode the kind of entry clicked (isQuanGuo, isAnyDistrict, isDistrict or other)
 * decides which other entries are cleared, and the CityItemClick callback fires after the flags
 * are updated.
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

public class VideoNewCityPopAdapter extends BaseExpandableListAdapter {
    /**
     * Binds one group's city list into grid cells. A new instance is made per child bind, so it
     * keeps only the list reference and the group title, and all selection bookkeeping goes to the
     * outer adapter.
     */
    class GridAdapter extends BaseAdapter {
        private List<CityListItemData> cities;
        private String groupTitle;
        /**
         * One listener is shared by every cell of this grid. It finds the clicked item through the
         * R.id.tag_city_item tag that getView sets, so a cell must be bound before its clicks can
         * be handled.
         */
        private android.view.View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                CityListItemData cityItem = (CityListItemData) checkBox.getTag(R.id.tag_city_item);
                // Read after the CheckBox has already toggled itself, so checked is the new state
                // the user asked for.
                boolean checked = checkBox.isChecked();
                // Single-select ignores an uncheck: the box is forced back on, and the item
                // becomes the only entry in selectedItems before every other item's flag is
                // cleared.
                if (singleSelect) {
                    checkBox.setChecked(true);
                    cityItem.selected = true;
                    GridAdapter.this.selectOnly(cityItem);
                    updateSingleSelection(cityItem);
                } else {
                    // In multi-select the clicked kind decides how selectedItems changes. An
                    // isQuanGuo item replaces or empties the whole list. An isAnyDistrict item
                    // keeps only entries with id "0" and then adds itself, or just prunes on
                    // uncheck. Any other item is simply added or removed.
                    if (cityItem.city.isQuanGuo()) {
                        if (checked) {
                            cityItem.selected = true;
                            GridAdapter.this.selectOnly(cityItem);
                        } else {
                            cityItem.selected = false;
                            GridAdapter.this.clearSelection();
                        }
                    } else if (cityItem.city.isAnyDistrict()) {
                        if (checked) {
                            cityItem.selected = true;
                            GridAdapter.this.addToSelection(cityItem);
                        } else {
                            cityItem.selected = false;
                            GridAdapter.this.removeNonNationwideSelections();
                        }
                    } else if (checked) {
                        GridAdapter.this.selectItem(cityItem);
                    } else {
                        VideoNewCityPopAdapter.this.removeSelectedItem(cityItem);
                    }
                    // selectedItems can be empty here only after an uncheck, since every checked
                    // branch adds an entry. District-type clicks then sweep with the clicked item
                    // and its new state. Other clicks sweep with a freshly built item that is used
                    // only for the sweep and is never added to selectedItems.
                    if ((Utils.isEmpty(VideoNewCityPopAdapter.this.selectedItems)) && (!VideoNewCityPopAdapter.this.singleSelect)) {
                        if (cityItem.city.isAnyDistrict() || cityItem.city.isDistrict()) {
                            setAllSelection(cityItem, checked);
                        } else {
                            //选中前没有选中的城市，自动选中全国
                            CityListItemData quanGuoItem = new CityListItemData(new CylavikCityData(), true);
                            setAllSelection(quanGuoItem, true);
                        }
                    } else {
                        // Otherwise the sweep uses the clicked item, clearing entries that
                        // conflict with it as updateSelectionAt decides.
                        setAllSelection(cityItem, checked);
                    }
                    // Leaving an isDistrict or isAnyDistrict entry unselected runs
                    // ensureDefaultSelection, which may flag the first isAnyDistrict entry.
                    if (!cityItem.selected && (cityItem.city.isDistrict() || cityItem.city.isAnyDistrict())) {
                        ensureDefaultSelection();
                    }
                }
                // Fires in both modes, after the flags and selectedItems are updated. groupTitle
                // comes from setGroupTitle and is null if that was never called.
                if (itemClickListener != null) {
                    itemClickListener.onCityClick(groupTitle, cityItem);
                }
            }
        };

        @Override
        public Object getItem(int position) {
            return getCityAt(position);
        }


        GridAdapter(List<CityListItemData> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            // A null list shows an empty grid instead of failing.
            return this.cities != null ? this.cities.size() : 0;
        }

        public CityListItemData getCityAt(int position) {
            return this.cities.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View view, ViewGroup viewGroup) {
            ChildItemViewHolder childItemViewHolder;
            View itemView;
            // A new cell is inflated only when no view is passed in for reuse, and its holder is
            // kept on the view tag.
            if (view == null) {
                childItemViewHolder = new ChildItemViewHolder();
                itemView = View.inflate(context, R.layout.video_pop_city_item, null);
                childItemViewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.city);
                itemView.setTag(childItemViewHolder);
            } else {
                itemView = view;
                childItemViewHolder = (ChildItemViewHolder) view.getTag();
            }
            // Single-select cells get a transparent background; multi-select cells get the
            // bordered corner drawable.
            if (singleSelect) {
                childItemViewHolder.checkBox.setBackgroundResource(R.color.transparent);
            } else {
                childItemViewHolder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            }
            CityListItemData cityAt = getCityAt(position);
            // The checked state comes from the item's selected flag, so the boxes change on screen
            // only after notifyDataSetChanged rebinds them.
            childItemViewHolder.checkBox.setChecked(cityAt.selected);
            childItemViewHolder.checkBox.setText(cityAt.city.mCityName);
            childItemViewHolder.checkBox.setOnClickListener(this.clickListener);
            // Re-tagging on every bind keeps a reused CheckBox pointing at the item now at this
            // position.
            childItemViewHolder.checkBox.setTag(R.id.tag_city_item, cityAt);
            return itemView;
        }

        /**
         * Cuts selectedItems down to just this item.
         */
        private void selectOnly(CityListItemData newValue) {
            selectedItems.clear();
            selectedItems.add(newValue);
        }

        /**
         * Prunes first, so the list ends with the kept "0"-id entries plus this item.
         */
        public void addToSelection(CityListItemData newValue) {
            removeNonNationwideSelections();
            selectedItems.add(newValue);
        }

        /**
         * Walks backwards so that removing an index does not shift entries not yet checked. Only
         * entries whose city id is the string "0" survive; for example, ids [0, 5, 0, 7] become
         * [0, 0].
         */
        public void removeNonNationwideSelections() {
            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                if (!"0".equals(selectedItems.get(i).city.mCityId)) {
                    selectedItems.remove(i);
                }
            }
        }

        public void clearSelection() {
            selectedItems.clear();
        }

        /**
         * No duplicate check: adding the same item twice leaves two entries.
         */
        private void selectItem(CityListItemData newValue) {
            selectedItems.add(newValue);
        }


        /**
         * 设置组名
         */
        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }
    }


    final class ChildItemViewHolder {
        public CheckBox checkBox;
    }

    final class ChildViewHolder {
        public MyGridView gridView;
    }

    public interface CityItemClick {
        void onCityClick(String groupTitle, CityListItemData cityListItemData);
    }


    final class ViewHolder {
        TextView titleView;

        ViewHolder() {
        }
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        return getCityItem(groupPosition, childPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Every group has exactly one child, the grid row that holds all of the group's cities.
     */
    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        return getCityGroup(groupPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, so they stay stable only while cityGroups is not reordered.
     */
    @Override // android.widget.BaseExpandableListAdapter
    public boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private Context context;
    /**
     * Nothing in this class changes this value, so every grid is laid out in 4 columns.
     */
    private int columnCount = 4;
    private ArrayList<CityListCombItemData> cityGroups;
    private final CityItemClick itemClickListener;
    // 为 true 时网格使用较大的间距和左右内边距
    private boolean spacingEnabled = false;
    /**
     * Shared by all GridAdapter instances. The cells render the per-item selected flags, not this
     * list. ensureDefaultSelection and the empty-list sweep set flags without adding to it.
     */
    private ArrayList<CityListItemData> selectedItems = new ArrayList<>();
    /**
     * Set at construction. It switches both the click handling and the cell background.
     */
    private boolean singleSelect = true;

    public VideoNewCityPopAdapter(Context context, ArrayList<CityListCombItemData> cityGroups, CityItemClick cityItemClick, boolean singleSelect) {
        this.context = context;
        this.cityGroups = cityGroups;
        this.itemClickListener = cityItemClick;
        this.singleSelect = singleSelect;
    }

    /**
     * No bounds checks: positions must be valid for cityGroups and for the group's items.
     */
    public CityListItemData getCityItem(int groupPosition, int childPosition) {
        return this.cityGroups.get(groupPosition).items.get(childPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return this.cityGroups != null ? this.cityGroups.size() : 0;
    }

    public CityListCombItemData getCityGroup(int groupPosition) {
        return this.cityGroups.get(groupPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(this.context, R.layout.pop_city_title, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.titleView.setText(getCityGroup(groupPosition).title);
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            childViewHolder = new ChildViewHolder();
            view = View.inflate(this.context, R.layout.pop_city_row, null);
            childViewHolder.gridView = (MyGridView) view.findViewById(R.id.gridView);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        if (spacingEnabled) {
            // When spacing is enabled, dp values are converted to pixels using the context from
            // Common: 18dp between columns and 20dp on the left and right of the row.
            childViewHolder.gridView.setHorizontalSpacing(DisplayUtil.dip2px(Common.getInstance().getContext(), 18.0f));
            int padding = DisplayUtil.dip2px(Common.getInstance().getContext(), 20.0f);
            view.setPadding(padding, 0, padding, 0);
        }
        // A new GridAdapter on each bind keeps a reused row from keeping another group's list. The
        // adapter is also stored on the grid's tag.
        GridAdapter gridAdapter = new GridAdapter(getCityGroup(groupPosition).items);
        gridAdapter.setGroupTitle(getCityGroup(groupPosition).title);
        childViewHolder.gridView.setAdapter(gridAdapter);
        childViewHolder.gridView.setTag(gridAdapter);
        childViewHolder.gridView.setNumColumns(this.columnCount);
        return view;
    }

    /**
     * ArrayList.remove(Object) matches by equals and removes only the first match.
     */
    public void removeSelectedItem(CityListItemData cityItem) {
        selectedItems.remove(cityItem);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect later click handling.
     */
    public ArrayList<CityListItemData> getSelectedItems() {
        return selectedItems;
    }


    /**
     * Clears every item's flag except those equal to data, as CityListItemData.equals decides,
     * then redraws. One pass is made over all items of all groups.
     */
    private void updateSingleSelection(CityListItemData data) {
        for (int i = 0; i < cityGroups.size(); i++) {
            for (int j = 0; j < cityGroups.get(i).items.size(); j++) {
                if (data.equals(cityGroups.get(i).items.get(j))) {
                    cityGroups.get(i).items.get(j).selected = true;
                } else {
                    cityGroups.get(i).items.get(j).selected = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    // 保证选中市下一定有一个区,空则默认自动选中区全部
    private void ensureDefaultSelection() {
        // Looks in selectedItems for an entry that is both flagged and isDistrict. If there is
        // none, it flags the first isAnyDistrict item found in group order and stops there. That
        // item is not added to selectedItems, and nothing is redrawn when no isAnyDistrict item
        // exists.
        boolean hasDistrict = false;
        for (CityListItemData item : selectedItems) {
            if (item.selected && item.city.isDistrict()) {
                hasDistrict = true;
                break;
            }
        }

        if (!hasDistrict) {
            for (int groupIndex = 0; groupIndex < cityGroups.size(); groupIndex++) {
                for (int itemIndex = 0; itemIndex < cityGroups.get(groupIndex).items.size(); itemIndex++) {
                    if (cityGroups.get(groupIndex).items.get(itemIndex).city.isAnyDistrict()) {
                        cityGroups.get(groupIndex).items.get(itemIndex).selected = true;
                        notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Applies the per-item rule to every item in every group, then redraws once.
     */
    private void setAllSelection(CityListItemData selectedItem, boolean isSelected) {
        for (int groupIndex = 0; groupIndex < cityGroups.size(); groupIndex++) {
            for (int itemIndex = 0; itemIndex < cityGroups.get(groupIndex).items.size(); itemIndex++) {
                updateSelectionAt(selectedItem, isSelected, groupIndex, itemIndex);
            }
        }
        notifyDataSetChanged();
    }

    private void updateSelectionAt(CityListItemData selectedItem, boolean isSelected, int groupIndex, int itemIndex) {
        // There are three cases, chosen by the swept item. An isQuanGuo item sets isQuanGuo
        // entries to isSelected and clears and unlists all others. An isAnyDistrict item sets
        // isAnyDistrict entries and clears and unlists isDistrict entries, leaving other cities
        // alone. Any other item clears and unlists isQuanGuo entries, also clears isAnyDistrict
        // entries when it is isDistrict itself, and otherwise sets isSelected only on entries
        // whose city equals it.
        if (selectedItem.city.isQuanGuo()) {
            if (cityGroups.get(groupIndex).items.get(itemIndex).city.isQuanGuo()) {
                cityGroups.get(groupIndex).items.get(itemIndex).selected = isSelected;
            } else {
                cityGroups.get(groupIndex).items.get(itemIndex).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(itemIndex));
            }
        } else if (selectedItem.city.isAnyDistrict()) {
            if (cityGroups.get(groupIndex).items.get(itemIndex).city.isAnyDistrict()) {
                cityGroups.get(groupIndex).items.get(itemIndex).selected = isSelected;
            } else if (cityGroups.get(groupIndex).items.get(itemIndex).city.isDistrict()) {
                cityGroups.get(groupIndex).items.get(itemIndex).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(itemIndex));
            }
        } else {
            if (cityGroups.get(groupIndex).items.get(itemIndex).city.isQuanGuo()) {
                // 选中具体城市时取消“全国”
                cityGroups.get(groupIndex).items.get(itemIndex).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(itemIndex));
            } else if (!cityGroups.get(groupIndex).items.get(itemIndex).city.isAnyDistrict() || !selectedItem.city.isDistrict()) {
                // 具体的某城市支持多选情况,  选中2个同等city时
                if (selectedItem.city.equals(cityGroups.get(groupIndex).items.get(itemIndex).city)) {
                    cityGroups.get(groupIndex).items.get(itemIndex).selected = isSelected;
                }
            } else {
                // Reached only when the target is isAnyDistrict and the swept item is isDistrict.
                cityGroups.get(groupIndex).items.get(itemIndex).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(itemIndex));
            }

        }
    }
}
