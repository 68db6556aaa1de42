/*
 * Expandable list adapter for the grouped city picker. Each group shows a heading row and exactly
 * one child row, and that child is a three-column grid whose inner GridAdapter lists every city of
 * the group. Clicking a grid cell marks that city checked and makes it the only entry of
 * selectedItems. It then reports the group name and the city to the CityItemClick callback.
 * Headings made of one letter get a section background and transparent cells, while any other
 * heading and its cells use the recommend styling.
 */
package com.torsavex.cylavik.bl.customer.city;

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

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bl.customer.databinding.PopCityTitleNewBinding;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.ui.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NewSelectCityAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * One entry per section. It may be null, which getGroupCount tolerates, but getGroup and
     * getChild index it directly.
     */
    private ArrayList<CityListCombItemData> groups;
    private final CityItemClick itemClick;
    /**
     * Holds the city clicked last. Every click clears it and adds that one city.
     */
    private ArrayList<CityService.CityListItemData> selectedItems = new ArrayList<>();

    public NewSelectCityAdapter(Context context, ArrayList<CityListCombItemData> groupData, CityItemClick clickData) {
        super();
        this.context = context;
        this.groups = groupData;
        this.itemClick = clickData;
    }

    @Override
    public CityService.CityListItemData getChild(int groupPosition, int childPosition) {
        // Each group reports a single child, so the list view only asks for child 0, and the grid
        // is not built from this value.
        return groups.get(groupPosition).mList.get(childPosition);
    }

    @Override
    public CityListCombItemData getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public ArrayList<CityService.CityListItemData> getSelectedItems() {
        // Returns the live list, so callers see later clicks, and any change they make shows up
        // here.
        return selectedItems;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Since each group has one child, this is always 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cntChild;
        GridAdapter adapter;
        if (convertView == null) {
            cntChild = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_new_select_city_grid_view, null);
            cntChild.mGridView = (MyGridView) convertView.findViewById(R.id.gridView);
            convertView.setTag(cntChild);
        } else {
            cntChild = (ChildViewHolder) convertView.getTag();
        }
        adapter = new GridAdapter(getGroup(groupPosition).mList);
        adapter.setGroupName(getGroup(groupPosition).mName);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cntChild.mGridView.getLayoutParams();
        // The cast expects the grid's parent in the inflated item layout to be a LinearLayout;
        // when the grid has no params yet, full width and wrapped height are used.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cntChild.mGridView.setNumColumns(3);
        layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.ds48);
        cntChild.mGridView.setLayoutParams(layoutParams);
        adapter.isSingleLine = false;
        String hotCityName = GlobleConfigService.getInstance().getHotTitle();
        // Hot icons are hidden only in the group whose name equals the configured hot title. For
        // example, a title "Hot" hides them in the group named "Hot", and an empty title hides
        // them nowhere.
        adapter.setHideHotIcons(!TextUtils.isEmpty(hotCityName) && hotCityName.equals(getGroup(groupPosition).mName));
        cntChild.mGridView.setAdapter(adapter);
        // Tagging the grid with its adapter lets code holding only the grid view reach the cities
        // and the adapter settings.
        cntChild.mGridView.setTag(adapter);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The whole group is drawn as one grid row, so the count is fixed at 1 whatever the list
        // size, including an empty list.
        return 1;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        PopCityTitleNewBinding binding;
        // A new row stores its binding as the view tag; a recycled row is bound again through
        // DataBindingUtil.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_city_title_new, null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = DataBindingUtil.bind(convertView);
        }
        if (binding == null) {
            // Returning null here leaves the list view with no row for this group.
            return null;
        }
        String groupName = getGroup(groupPosition).mName;
        binding.title.setText(groupName);
        // matches needs the whole string to be one ASCII letter. "B" takes the letter branch,
        // while "AB" or an empty name takes the recommend branch.
        if (!TextUtils.isEmpty(groupName) && groupName.matches("[a-zA-Z]")) {
            binding.setRecommend(false);
            if (context != null && context.getResources() != null) {
                binding.llTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_city_group));
            }
        } else {
            binding.setRecommend(true);
            if (context != null && context.getResources() != null) {
                binding.llTitle.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the group and child positions, so they stay stable only while the groups list
        // keeps its order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    final class ChildViewHolder {
        public MyGridView mGridView;
    }

    final class ChildItemViewHolder {
        public RelativeLayout cityRl;
        public CheckBox mCheckBox;
        public SimpleDraweeView commonSDV;
        public SimpleDraweeView hotSDV;
    }

    class GridAdapter extends BaseAdapter {
        private List<CityService.CityListItemData> cities;
        /**
         * Switches the cells to the left-aligned 14sp style with a common icon; getChildView
         * always sets it to false.
         */
        public boolean isSingleLine = false;//标注是否为取消分组排版的选项
        //不展示热城图标
        private boolean hideHotIcons;

        GridAdapter(List<CityService.CityListItemData> data) {
            this.cities = data;
        }

        private String groupName;

        @Override
        public int getCount() {
            return cities != null ? cities.size() : 0;
        }

        @Override
        public CityService.CityListItemData getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String commonIconUrl;
            ChildItemViewHolder cntChild;
            if (convertView == null) {
                cntChild = new ChildItemViewHolder();
                convertView = View.inflate(context, R.layout.pop_city_item_recommend, null);
                cntChild.mCheckBox = (CheckBox) convertView.findViewById(R.id.city);
                cntChild.cityRl = (RelativeLayout) convertView.findViewById(R.id.city_ll);
                cntChild.commonSDV = convertView.findViewById(R.id.common_sdv);
                cntChild.hotSDV = convertView.findViewById(R.id.hot_sdv);
                convertView.setTag(cntChild);
            } else {
                cntChild = (ChildItemViewHolder) convertView.getTag();
            }
            // Every style property is set in both branches, because a recycled cell would
            // otherwise keep the other mode's look.
            if (isSingleLine) {
                cntChild.mCheckBox.setBackgroundResource(R.color.transparent);
                cntChild.mCheckBox.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                cntChild.mCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                cntChild.mCheckBox.setTypeface(Typeface.create("PingFangSC-Regular", Typeface.NORMAL));
            } else {
                // Cells under a single-letter heading get a transparent background, which matches
                // the heading test in getGroupView; any other group uses the recommend selector.
                if (context != null && context.getResources() != null && !TextUtils.isEmpty(groupName) && groupName.matches("[a-zA-Z]")) {
                    cntChild.mCheckBox.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                } else {
                    cntChild.mCheckBox.setBackgroundResource(R.drawable.bg_recommend_city_selector);
                }
                cntChild.mCheckBox.setGravity(Gravity.CENTER);
            }

            final CityService.CityListItemData data = getItem(position);
            // 因为是重用 必须先全部设置,重要！！！
            cntChild.mCheckBox.setText(data.mCityData.mCityName);
            cntChild.mCheckBox.setChecked(data.mIsChecked);
            // A click only ever checks, never unchecks. It records the city as the sole selection
            // before notifying the callback with this grid's group name.
            cntChild.mCheckBox.setOnClickListener(v -> {
                cntChild.mCheckBox.setChecked(true);
                data.mIsChecked = true;
                updateSelection(data);
                if (NewSelectCityAdapter.this.itemClick != null) {
                    NewSelectCityAdapter.this.itemClick.onCityItemClick(groupName, data);
                }
            });
            // In single-line mode the hot icon is always hidden. The common icon is shown only
            // when a URL exists, and the label then wraps its text so the icon has room.
            if (isSingleLine) {
                cntChild.hotSDV.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.mCityData.commonIconUrl)) {
                    cntChild.commonSDV.setVisibility(View.VISIBLE);
                    // The cast expects the checkbox to sit in a RelativeLayout, which the city_ll
                    // container in the item layout provides.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cntChild.mCheckBox.getLayoutParams();
                    layoutParams.topMargin = 0;
                    layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    cntChild.mCheckBox.setLayoutParams(layoutParams);
                    cntChild.commonSDV.setImageURI(data.mCityData.commonIconUrl);
                } else {
                    cntChild.commonSDV.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cntChild.mCheckBox.getLayoutParams();
                    layoutParams.topMargin = 0;
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    cntChild.mCheckBox.setLayoutParams(layoutParams);
                }

            } else {
                // Grid mode never shows the common icon; the hot icon shows the city's icon URL
                // unless the group hides hot icons or the URL is empty.
                cntChild.commonSDV.setVisibility(View.GONE);
                if (hideHotIcons) {
                    cntChild.hotSDV.setVisibility(View.GONE);
                } else {
                    commonIconUrl = data.mCityData.commonIconUrl;
                    if (!TextUtils.isEmpty(commonIconUrl)) {
                        cntChild.hotSDV.setVisibility(View.VISIBLE);
                        cntChild.hotSDV.setImageURI(commonIconUrl);
                    } else {
                        cntChild.hotSDV.setVisibility(View.GONE);
                    }
                }
            }

            // 设置tag
            cntChild.mCheckBox.setTag(R.id.tag_city_item, data);

            return convertView;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * 不展示热城图标
         * @param hide 是否隐藏
         */
        public void setHideHotIcons(boolean hide) {
            this.hideHotIcons = hide;
        }

        private void updateSelection(CityService.CityListItemData data) {
            // Clearing first keeps at most one city in the list, so a second click replaces the
            // first.
            selectedItems.clear();
            selectedItems.add(data);
        }
    }

    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, float height) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * 注册城市点击事件
     */
    public interface CityItemClick {
        /**
         * 城市列表单个城市点击事件
         *
         * @param name 当前城市列表组名
         * @param data 点击的城市信息
         */
        void onCityItemClick(String name, CityService.CityListItemData data);
    }


}
