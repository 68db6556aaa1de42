/*
 * Shows a city picker as an expandable list where every group has exactly one child row, and that
 * row is a three-column grid of all the group's cities. getGroupView draws the group header, and
 * getChildView builds a fresh GridAdapter for the group's items on each bind. Each grid cell is a
 * CheckBox that carries its CityListItemData as a tag. Tapping a cell marks that item selected,
 * replaces the contents of the shared selectedCities list with it, and reports the group title and
 * item to the CityItemClick listener.
 */
package com.cylavik.lbs.city;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.view.MyGridView;
import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.lbs.R;
import com.cylavik.lbs.databinding.PopCityTitleNewBinding;

import java.util.ArrayList;
import java.util.List;

public class NewSelectCityAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<CityListCombItemData> cityGroups;
    private final CityItemClick itemClickListener;
    /**
     * Shared by every GridAdapter. selectCity clears it before adding, so after any tap it holds
     * only the last tapped city. getSelectedCities hands out this same list object.
     */
    private ArrayList<CityListItemData> selectedCities = new ArrayList<>();

    public NewSelectCityAdapter(Context context, ArrayList<CityListCombItemData> cityGroups, CityItemClick itemClickListener) {
        this.context = context;
        this.cityGroups = cityGroups;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getGroupCount() {
        return cityGroups != null ? cityGroups.size() : 0;
    }

    @Override
    public Object getGroup(int groupItem) {
        return getGroupItem(groupItem);
    }

    public CityListCombItemData getGroupItem(int groupItem) {
        return cityGroups.get(groupItem);
    }

    @Override
    public int getChildrenCount(int groupItem) {
        // There is always one child per group. That child is the grid showing all of the group's
        // items, not one row per city.
        return 1;
    }

    @Override
    public Object getChild(int groupItem, int childItem) {
        return getChildItem(groupItem, childItem);
    }

    public CityListItemData getChildItem(int groupItem, int childItem) {
        return cityGroups.get(groupItem).items.get(childItem);
    }

    @Override
    public long getGroupId(int groupItem) {
        return groupItem;
    }

    @Override
    public long getChildId(int groupItem, int childItem) {
        return childItem;
    }


    /**
     * Ids are the positions themselves (see getGroupId and getChildId), so an id keeps pointing at
     * the same group only while cityGroups is not reordered.
     */
    public boolean hasStableIds() {
        return true;
    }


    public View getGroupView(int groupItem, boolean isExpanded, View convertView, ViewGroup parent) {
        PopCityTitleNewBinding groupView;
        // A new header is inflated and its binding stored as the tag. A recycled view is re-bound
        // through DataBindingUtil.bind, and if that binding is null the method returns null.
        if (convertView == null) {
            groupView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_city_title_new, null, false);
            convertView = groupView.getRoot();
            convertView.setTag(groupView);
        } else {
            groupView = DataBindingUtil.bind(convertView);
        }

        if (groupView == null) {
            return null;
        }
        CityListCombItemData itemData = getGroupItem(groupItem);
        String title = itemData.title;
        groupView.titleText.setText(title);
        // matches needs the whole title to match, so only a single ASCII letter counts as an index
        // header. "B" gets the bg_city_group drawable and setSelected(false), while an empty
        // title, "AB" or a Chinese title gets a transparent background and setSelected(true).
        if (TextUtils.isEmpty(title) || !title.matches("[a-zA-Z]")) {
            groupView.setSelected(true);
            // Both branches check context and its resources before loading a color or drawable.
            if (context != null && context.getResources() != null) {
                groupView.container.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        } else {
            groupView.setSelected(false);
            if (context != null && context.getResources() != null) {
                groupView.container.setBackground(context.getResources().getDrawable(R.drawable.bg_city_group));
            }
        }
        return convertView;
    }

    public View getChildView(int groupItem, int childItem, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            // The grid row is inflated only when no view is recycled, and the ChildViewHolder
            // holding the MyGridView is kept as its tag.
            viewHolder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_new_select_city_grid_view, null);
            viewHolder.gridView = convertView.findViewById(R.id.gridView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // A new GridAdapter is built on every bind. Group name, history flag and style therefore
        // have to be set here each time; a recycled row does not carry them over.
        GridAdapter gridAdapter = new GridAdapter(getGroupItem(groupItem).items);
        gridAdapter.setGroupName(getGroupItem(groupItem).title);
        // Existing params are reused when present, and the cast expects them to be LinearLayout
        // params. Missing params are replaced with match-parent width and wrap-content height
        // before the bottom margin is applied.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.gridView.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        viewHolder.gridView.setNumColumns(3);

        params.bottomMargin = (int) context.getResources().getDimension(R.dimen.ds48);
        viewHolder.gridView.setLayoutParams(params);

        gridAdapter.commonStyle = false;

        // Hot icons are hidden only for the group whose title equals the fixed 历史浏览城市 string.
        // Cells in every other group may show them.
        gridAdapter.setHideHotIcon("历史浏览城市".equals(getGroupItem(groupItem).title));

        viewHolder.gridView.setAdapter(gridAdapter);

        // The grid's tag holds the same adapter instance that was just set on it.
        viewHolder.gridView.setTag(gridAdapter);

        return convertView;
    }

    public boolean isChildSelectable(int groupItem, int childItem) {
        return true;
    }

    public interface CityItemClick {
        void onCityClick(String groupTitle, CityListItemData data);
    }

    public ArrayList<CityListItemData> getSelectedCities() {
        return selectedCities;
    }

    /**
     * Sets an absolute pixel height, truncating the float. The view must already have layout
     * params, or getLayoutParams returns null and the assignment throws.
     */
    public static void setViewHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * 表格Item布局
     */
    final class ChildViewHolder {
        public MyGridView gridView;
    }

    /**
     * 表格图标+名称
     */
    final class ChildItemViewHolder {
        public CheckBox cityCheckBox;
        public RelativeLayout cityLayout;
        public SimpleDraweeView hotIcon;
        public SimpleDraweeView commonIcon;
    }

    /**
     * 网格控件适配器
     */
    class GridAdapter extends BaseAdapter {

        /**
         * When true, cells use left-aligned 14sp text and may show commonIcon beside a
         * wrap-content label. When false, which is what getChildView sets, cells are centered and
         * may show hotIcon instead.
         */
        public boolean commonStyle = false;

        private List<CityListItemData> cities;

        private String groupName;

        /**
         * Set by getChildView from the group title. It suppresses hotIcon in the non-common style.
         */
        private boolean hideHotIcon;

        GridAdapter(List<CityListItemData> cities) {
            this.cities = cities;
        }

        public void setHideHotIcon(boolean hideHotIcon) {
            this.hideHotIcon = hideHotIcon;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        @Override
        public int getCount() {
            return cities != null ? cities.size() : 0;
        }

        @Override
        public CityListItemData getItem(int position) {
            return getCity(position);
        }

        public CityListItemData getCity(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChildItemViewHolder childHolder;
            if (convertView == null) {
                childHolder = new ChildItemViewHolder();
                convertView = View.inflate(context, R.layout.pop_city_item_recommend, null);
                childHolder.cityCheckBox = convertView.findViewById(R.id.city);
                childHolder.cityLayout = convertView.findViewById(R.id.city_ll);
                childHolder.commonIcon = convertView.findViewById(R.id.common_sdv);
                childHolder.hotIcon = convertView.findViewById(R.id.hot_sdv);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildItemViewHolder) convertView.getTag();
            }

            if (commonStyle) {
                childHolder.cityCheckBox.setBackgroundResource(R.color.transparent);
                childHolder.cityCheckBox.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                childHolder.cityCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                childHolder.cityCheckBox.setTypeface(Typeface.create("PingFangSC-Regular", Typeface.NORMAL));
            } else {
                // This is the inverse of the header test in getGroupView. Cells under a
                // single-letter group get a transparent background. Cells in any other group,
                // including one with a null or empty name, use the bg_recommend_city_selector
                // drawable.
                if (context != null && context.getResources() != null && !TextUtils.isEmpty(groupName) && groupName.matches("[a-zA-Z]")) {
                    childHolder.cityCheckBox.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                } else {
                    childHolder.cityCheckBox.setBackgroundResource(R.drawable.bg_recommend_city_selector);
                }
                childHolder.cityCheckBox.setGravity(Gravity.CENTER);
            }

            final CityListItemData item = getCity(position);

            childHolder.cityCheckBox.setText(item.cityData.mCityName);
            // The checked state is reapplied from item.selected on every bind, so a recycled cell
            // does not keep the previous city's check.
            childHolder.cityCheckBox.setChecked(item.selected);
            // One listener is shared by all cells of this adapter. It finds the city through the
            // tag set below, not through the position.
            childHolder.cityCheckBox.setOnClickListener(checkClickListener);

            if (commonStyle) {
                childHolder.hotIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.cityData.commonIconUrl)) {
                    childHolder.commonIcon.setVisibility(View.VISIBLE);
                    // The label's params are cast to RelativeLayout params. With an icon the label
                    // wraps its text; without one it fills the width.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childHolder.cityCheckBox.getLayoutParams();
                    params.topMargin = 0;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    childHolder.cityCheckBox.setLayoutParams(params);
                    childHolder.commonIcon.setImageURI(item.cityData.commonIconUrl);
                } else {
                    childHolder.commonIcon.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childHolder.cityCheckBox.getLayoutParams();
                    params.topMargin = 0;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    childHolder.cityCheckBox.setLayoutParams(params);
                }
            } else {
                childHolder.commonIcon.setVisibility(View.GONE);
                if (hideHotIcon) {
                    childHolder.hotIcon.setVisibility(View.GONE);
                } else {
                    // In the non-common style, commonIconUrl is shown in hotIcon rather than in
                    // commonIcon.
                    if (!TextUtils.isEmpty(item.cityData.commonIconUrl)) {
                        childHolder.hotIcon.setVisibility(View.VISIBLE);
                        childHolder.hotIcon.setImageURI(item.cityData.commonIconUrl);
                    } else {
                        childHolder.hotIcon.setVisibility(View.GONE);
                    }
                }
            }

            // This has to be set on every bind, because the CheckBox may be reused for a different
            // city and the click listener reads this tag.
            childHolder.cityCheckBox.setTag(R.id.tag_city_item, item);


            return convertView;
        }

        private android.view.View.OnClickListener checkClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap always leaves the box checked, even if it was already checked, so a
                // second tap never deselects it.
                CheckBox child = (CheckBox) v;
                CityListItemData item = (CityListItemData) child.getTag(R.id.tag_city_item);
                child.isChecked();
                child.setChecked(true);
                // Only this item's selected flag is written; other items keep their current flags.
                item.selected = true;
                selectCity(item);
                if (itemClickListener != null) {
                    // Reports this grid's group title, which stays null if setGroupName was never
                    // called.
                    itemClickListener.onCityClick(groupName,  item);
                }
            }
        };

        private void selectCity(CityListItemData item) {
            selectedCities.clear();
            selectedCities.add(item);
        }

    }

}
