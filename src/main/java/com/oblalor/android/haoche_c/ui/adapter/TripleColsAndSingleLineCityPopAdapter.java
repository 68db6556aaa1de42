/*
 * Shows city groups in an expandable list where each group expands into one grid of check-box
 * cells. A group's `fixed` flag sets its layout: fixed groups use a three-column grid with a
 * larger bottom margin and boxed cells. Other groups use a single column with left-aligned text.
 * Click handling keeps two things in step: the `selected` flags inside cityGroups, which set the
 * check boxes on every rebind, and the selectedItems list that getSelectedItems returns. A click
 * goes through the grid adapter's listener, updates the list, rewrites flags across all groups and
 * then calls the CityItemClick callback. A static binding adapter lets layouts set a view's height
 * through a `viewHeight` attribute.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopCityTitleNewBinding;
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
public class TripleColsAndSingleLineCityPopAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Stored by reference, so click handling writes selection flags straight into the caller's
     * items.
     */
    private ArrayList<CityListCombItemData> cityGroups;
    /**
     * Optional; onClick checks it for null first.
     */
    private final CityItemClick itemClickListener;
    /**
     * Used only for fixed groups; other groups always get one column.
     */
    private int columnCount = 3;
    /**
     * 是否统一缩进
     */
    private boolean paddingEnabled = false;

    /**
     * Shared by every GridAdapter built here, so clicks in any group's grid change this one list.
     * Removal goes by equals.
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
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCityGroup(groupPosition);
    }

    /**
     * singleSelect chooses both the cell styling and the click rules for the adapter's whole life
     * in the shown code.
     */
    public TripleColsAndSingleLineCityPopAdapter(Context context, ArrayList<CityListCombItemData> cityGroups,
            CityItemClick itemClickListener, boolean singleSelect) {
        this.context = context;
        this.cityGroups = cityGroups;
        this.itemClickListener = itemClickListener;
        this.singleSelect = singleSelect;
    }

    /**
     * Called after each cell click, with the clicked cell's group title, once all selection state
     * is updated.
     */
    public interface CityItemClick{
        void itemClick(String groupTitle, CityListItemData cityListItemData);
    }

    public CityListItemData getCityItem(int groupPosition, int childPosition) {
        return cityGroups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        // With no group list the adapter reports zero groups.
        return cityGroups != null ? cityGroups.size() : 0;
    }

    public CityListCombItemData getCityGroup(int groupPosition) {
        return cityGroups.get(groupPosition);
    }


    final class ChildViewHolder {
        public MyGridView gridView;
    }

    final class ChildItemViewHolder {
        public CheckBox checkBox;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child row, holding the grid of all its cities.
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
        PopCityTitleNewBinding binding;
        if (view == null) {
            // A fresh header keeps its binding as the tag.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_city_title_new, null, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            // A recycled header is already bound, and DataBindingUtil.bind gives back its existing
            // binding.
            binding = DataBindingUtil.bind(view);
        }
        // Without a binding there is no title view to fill, so no view is returned.
        if (binding == null) {
            return null;
        }
        binding.titleView.setText(getCityGroup(groupPosition).title);
        // The group's fixed flag is handed to the layout's selected variable, so fixed and other
        // headers can look different.
        binding.setSelected(getCityGroup(groupPosition).fixed);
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
            view = View.inflate(context, R.layout.pop_city_row_new, null);
            holder.gridView = (MyGridView) view.findViewById(R.id.gridView);
            view.setTag(holder);
        }

        if (paddingEnabled) {
            holder.gridView.setHorizontalSpacing(DisplayUtil.dp2px(Common.getInstance().getContext(), 18f));
            int padding = DisplayUtil.dp2px(Common.getInstance().getContext(), 20f);
            view.setPadding(padding, 0, padding, 0);
        }

        // A new grid adapter is made on each bind, so even recycled rows show this group's current
        // items. It also carries the title for the callback.
        GridAdapter adapter = new GridAdapter(getCityGroup(groupPosition).items);
        adapter.setGroupName(getCityGroup(groupPosition).title);
        //设置GridView的列数和下边距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.gridView.getLayoutParams();
        // The grid's existing params are reused when present and cast to LinearLayout params. A
        // new MATCH_PARENT by WRAP_CONTENT set is made only when none exists yet.
        if(layoutParams == null){
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Fixed groups get the column count and the larger margin. Other groups get one column and
        // the smaller margin. getDimension gives pixels as a float, and the cast truncates them.
        if(getCityGroup(groupPosition).fixed){
            holder.gridView.setNumColumns(columnCount);
            layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.ds48);
            holder.gridView.setLayoutParams(layoutParams);
            adapter.recommendStyle = false;
        }else{
            holder.gridView.setNumColumns(1);
            layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.ds24);
            holder.gridView.setLayoutParams(layoutParams);
            // Tells the grid adapter to draw cells in the single-column style; it must be set
            // before setAdapter so the first getView sees it.
            adapter.recommendStyle = true;
        }

        holder.gridView.setAdapter(adapter);
        holder.gridView.setTag(adapter);
        return view;
    }

    public void removeSelectedItem(CityListItemData temp) {
        // Drops the first entry equal to temp, if any. Flags on items are not changed.
        selectedItems.remove(temp);
    }

    /**
     * Draws one group's cities as check boxes. It reads the group's own list, so flags changed
     * elsewhere show on the next getView.
     */
    class GridAdapter extends BaseAdapter {
        /**
         * 是否按单列样式显示
         */
        public boolean recommendStyle = false;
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
                view = View.inflate(context, R.layout.pop_city_item_recommend, null);
                holder.checkBox = (CheckBox) view.findViewById(R.id.city);
                view.setTag(holder);
            }
            // Every style property is set again on each bind because cells are recycled between
            // single-column and grid groups.
            if (singleSelect) {
                // In single-column style cells are transparent, left-aligned and 14sp. Grid cells
                // get a selector background, centered text, 12sp and bold.
                if (recommendStyle) {
                    holder.checkBox.setBackgroundResource(R.color.transparent);
                    holder.checkBox.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    holder.checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    holder.checkBox.setTypeface(Typeface.create("PingFangSC-Regular",Typeface.NORMAL));
                }else{
                    holder.checkBox.setBackgroundResource(R.drawable.bg_recommend_city_selector);
                    holder.checkBox.setGravity(Gravity.CENTER);
                    holder.checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    holder.checkBox.setTypeface(Typeface.create("PingFangSC-Medium",Typeface.BOLD));
                }
            } else {
                // Multi-select cells keep their layout's size and gravity and only get the
                // bordered background.
                holder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            }
            final CityListItemData temp = getCity(position);
            // The box shows the item's flag, so flags must be set before a redraw.
            holder.checkBox.setChecked(temp.selected);
            holder.checkBox.setText(temp.city.mCityName);
            // The same listener serves every cell in this grid and finds the clicked item through
            // the tag set next.
            holder.checkBox.setOnClickListener(clickListener);
            holder.checkBox.setTag(R.id.tag_city_item, temp);
            return view;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                final CityListItemData temp = (CityListItemData) checkBox.getTag(R.id.tag_city_item);
                // CheckBox toggles before calling its listener, so this is the new state.
                boolean selected = checkBox.isChecked();
                if (singleSelect) {
                    // Forcing the box back to checked keeps a repeat click from unchecking the
                    // chosen city. selectOnly then clears all other flags in all groups.
                    checkBox.setChecked(true);
                    temp.selected = true;
                    replaceSelection(temp);
                    selectOnly(temp);
                } else {
                    // Multi-select: selectedItems is updated by the kind of item first, then flags
                    // are rewritten across all groups.
                    if (temp.city.isQuanGuo()) {
                        if (selected) {
                            temp.selected = true;
                            // Checking a QuanGuo item makes it the sole entry, and unchecking it
                            // empties the list.
                            replaceSelection(temp);
                        } else {
                            temp.selected = false;
                            clearSelection();
                        }
                    } else if (temp.city.isAnyDistrict()) {
                        if (selected) {
                            temp.selected = true;
                            // Checking an AnyDistrict item removes entries whose city id is not
                            // "0" before adding it.
                            addSelectionReplacingOthers(temp);
                        } else {
                            temp.selected = false;
                            removeNonDefaultSelections();
                        }
                    } else {
                        if (selected) {
                            // An ordinary item's flag is not set here; applySelection sets it when
                            // its city matches.
                            addSelection(temp);
                        } else {
                            removeSelectedItem(temp);
                        }
                    }

                    // An empty list after toggling a QuanGuo or ordinary item makes the flags be
                    // rewritten from a newly built, selected item with a new CylavikCityData.
                    if (Utils.isEmpty(selectedItems) && !singleSelect && !temp.city.isAnyDistrict()
                            && !temp.city.isDistrict()) {
                        CityListItemData itemData = new CityListItemData(new CylavikCityData(), true);
                        applySelection(itemData, true);
                    } else {
                        // Example: U (AnyDistrict) is selected and district D is checked, giving
                        // [U, D]. applySelection clears U and removes it, leaving [D]. Unchecking
                        // D later leaves [] and clears D, and the block below then flags the first
                        // AnyDistrict item.
                        applySelection(temp, selected);
                    }

                    // Once a district or AnyDistrict item is unchecked, an AnyDistrict item is
                    // flagged if no district is still selected.
                    if (!temp.selected) {
                        if (temp.city.isDistrict() || (temp.city.isAnyDistrict())) {
                            selectDefaultDistrict();
                        }
                    }
                }
                // Runs in both modes, after state is updated, with the title from getChildView.
                if (itemClickListener != null) {
                    itemClickListener.itemClick(groupName, temp);
                }
            }
        };

        private void replaceSelection(CityListItemData newSelectedItem) {
            // The list holds just the new item afterwards.
            selectedItems.clear();
            selectedItems.add(newSelectedItem);
        }

        // 将地区添加到选中列表，代替其他非不限地区选中条件
        public void addSelectionReplacingOthers(CityListItemData newSelectedItem) {
            removeNonDefaultSelections();
            selectedItems.add(newSelectedItem);
        }

        // 移除城市id不为“0”的选中项
        public void removeNonDefaultSelections() {
            // Runs from the end so index-based removal skips nothing. For example, ids [5, 0, 7]
            // leave [0].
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

    /**
     * Gives out the adapter's own list rather than a copy, so changes flow both ways.
     */
    public ArrayList<CityListItemData> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 单选
     * @param temp
     */
    private void selectOnly(CityListItemData temp) {
        // Flags items equal to temp and clears every other item in every group, so exactly the
        // clicked city remains checked. The list is left as it is.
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
        // Only entries that are both flagged and districts stop the fallback.
        for (CityListItemData itemData : selectedItems) {
            if (itemData.selected && itemData.city.isDistrict()) {
                //若选中了某个区，则无需选中不限
                return;
            }
        }
        // Only the first AnyDistrict item in group order is flagged. It is not added to
        // selectedItems.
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
        // Runs applySelectionToItem on every item of every group, then redraws once.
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
        // A QuanGuo click passes the new state to QuanGuo items and clears and drops every other
        // item.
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
                // For an AnyDistrict click, districts are cleared and dropped, and items of other
                // kinds keep their flags.
                cityGroups.get(groupIndex).items.get(index).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(index));
            }
        } else {
            // 选中的是其他一般项目
            if (cityGroups.get(groupIndex).items.get(index).city.isQuanGuo()) {
                // For an ordinary click, QuanGuo items are always cleared and dropped.
                cityGroups.get(groupIndex).items.get(index).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(index));
            } else if (cityGroups.get(groupIndex).items.get(index).city
                    .isAnyDistrict() && temp.city.isDistrict()) {
                // AnyDistrict items are cleared only when the clicked item is a district.
                cityGroups.get(groupIndex).items.get(index).selected = false;
                removeSelectedItem(cityGroups.get(groupIndex).items.get(index));
            } else {
                // Cities are compared with equals, so every item for that city in any group takes
                // the new state.
                if (temp.city.equals(cityGroups.get(groupIndex).items.get(index).city)) {
                    cityGroups.get(groupIndex).items.get(index).selected = selected;
                }
            }
        }
    }

    /**
     * Lets a layout set a view's height through a viewHeight attribute. The float is cast to int,
     * truncating it, and is used directly as pixels.
     */
    @BindingAdapter(value = {"viewHeight"})
    public static void setViewHeight(View textView, float height){
        android.view.ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // The view must already have layout params; the existing ones are changed and set back so
        // a new layout pass is requested.
        layoutParams.height = (int) height;
        textView.setLayoutParams(layoutParams);
    }
}
