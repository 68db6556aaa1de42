/*
 * Renders the header of a city picker list, showing either one city with a nearby-city message and
 * a relocate action, or a grid of several selected cities whose cells remove themselves when
 * tapped. showCurrentCity and showCities fill the shared cityList and switch between the
 * single-city layout and the grids; getSelectedCities and getSelectedCitiesId read that same list
 * back. locateState is set by refreshLocateState, showLocateFailure and getLocationData, and it
 * decides what a tap on the relocate view does: state 1 retries location through requestLocation,
 * and state 2 opens app settings. setEnableLocate should be called before a show call, because
 * both show methods read enableLocate to choose between the near text and the relocate view.
 */
package com.cylavik.lbs.city.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.lbs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择器列表头部（显示当前城市, 最近的城市）
 *
 */
public class CityDistrictHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Views of the single-city layout; the text of relocateView and the action behind it change
     * with locateState.
     */
    private TextView cityNameView, nearView, relocateView;
    /**
     * Grid of removable city cells, made visible only when showCities receives more than one city.
     */
    private GridView cityGridView;
    //adapter
    private GridAdapter gridAdapter;
    /**
     * Backing list for the single-city text, the grid adapter and getSelectedCities; each show
     * call replaces its contents, and a tapped grid cell removes its entry.
     */
    private List<CylavikCityData> cityList = new ArrayList<CylavikCityData>();
    /**
     * Starts at 0; 1 makes the relocate tap retry location and 2 makes it open app settings, while
     * any other value makes that tap do nothing.
     */
    private int locateState; // 根据定位状态显示不同的城市名称
    /**
     * Read by both show methods: when false, an empty message or a city whose isQuanGuo() is true
     * still shows nearView rather than the relocate view.
     */
    private boolean enableLocate;
    /**
     * May be null; every click branch checks it before calling.
     */
    private OnHeaderClickListener headerClickListener;

    public CityDistrictHeaderView(Context context) {
        super(context);
        initViews();
    }

    public CityDistrictHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CityDistrictHeaderView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    /**
     * Inflates the header layout into this view and routes taps on the three text views to
     * onClick; grid cells get the same listener later in GridAdapter.getView.
     */
    private void initViews() {
        // 显示城市列表头部（显示当前城市, 最近的城市）
        inflate(getContext(), R.layout.new_list_item_city_select_header_current, this);
        // 当前城市
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        // 最近城市
        nearView = (TextView) findViewById(R.id.city_header_near);
        // 定位失败时显示的重新定位
        relocateView = (TextView) findViewById(R.id.new_city_header_relocate);

        //点击事件
        cityNameView.setOnClickListener(this);
        nearView.setOnClickListener(this);
        relocateView.setOnClickListener(this);

        // No adapter is attached here; showCities attaches one only when it has several cities.
        cityGridView = (GridView) findViewById(R.id.gridView_city_row);
    }

    /**
     * 显示当前城市（全国，注册城市，定位城市）
     */
    public void showCurrentCity(CylavikCityData city, String messages) {
        // city must not be null, since its name is read directly; cityList is then cut down to
        // this one city so getSelectedCities returns exactly it.
        cityNameView.setText(city.mCityName);
        nearView.setText(messages);

        cityList.clear();
        cityList.add(city);

        // The adapter exists only after an earlier multi-city showCities call; notifying it makes
        // the hidden grid report a count of one.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
        findViewById(R.id.layout_current_single).setVisibility(View.VISIBLE);
        findViewById(R.id.gridView_current_selected_cities).setVisibility(View.GONE);
        cityGridView.setVisibility(View.GONE);
        // The relocate prompt replaces the near text only when messages is empty or
        // city.isQuanGuo() is true and location is enabled; otherwise nearView shows the message.
        if (TextUtils.isEmpty(messages) || city.isQuanGuo()) {
            if (!enableLocate) { // 未开启定位
                nearView.setVisibility(View.VISIBLE);
                relocateView.setVisibility(View.GONE);
            } else {
                nearView.setVisibility(View.GONE);
                relocateView.setVisibility(View.VISIBLE);
                // 重新定位title文字显示
                refreshLocateState();
            }
        } else {
            nearView.setVisibility(View.VISIBLE);
            relocateView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示选中的城市
     */
    public void showCities(List<CylavikCityData> cities, String messages) {
        // When EmptyUtil reports the list empty, the header and cityList keep their previous
        // state.
        if (EmptyUtil.isEmpty(cities)) {
            return;
        }
        cityList.clear();
        cityList.addAll(cities);
        // Exactly one city reuses the single-city layout under the same near/relocate rules as
        // showCurrentCity, with the message text applied after the visibility choice.
        if (cities.size() == 1) {
            // 单个城市单独显示
            findViewById(R.id.layout_current_single).setVisibility(View.VISIBLE);
            findViewById(R.id.gridView_current_selected_cities).setVisibility(View.GONE);
            cityGridView.setVisibility(View.GONE);
            cityNameView.setText(cities.get(0).mCityName);
            if (TextUtils.isEmpty(messages) || cities.get(0).isQuanGuo()) {
                if (!enableLocate) { // 未开启定位
                    nearView.setVisibility(View.VISIBLE);
                    relocateView.setVisibility(View.GONE);
                } else {
                    nearView.setVisibility(View.GONE);
                    relocateView.setVisibility(View.VISIBLE);
                    // 重新定位title文字显示
                    refreshLocateState();
                }
            } else {
                nearView.setVisibility(View.VISIBLE);
                relocateView.setVisibility(View.GONE);
            }
            nearView.setText(messages);
        } else {
            // 多个城市以网格显示
            findViewById(R.id.layout_current_single).setVisibility(View.GONE);
            findViewById(R.id.gridView_current_selected_cities).setVisibility(View.VISIBLE);

            // Each multi-city call builds a fresh adapter that reads cityList directly rather than
            // a copy, so three cities give three checked cells.
            gridAdapter = new GridAdapter();
            cityGridView.setVisibility(View.VISIBLE);
            cityGridView.setAdapter(gridAdapter);
        }
    }

    /**
     * 返回用户选择要显示的城市
     */
    public List<CylavikCityData> getSelectedCities() {
        // Returns a new list so callers can change it without affecting cityList; the city objects
        // themselves are shared.
        List<CylavikCityData> list = new ArrayList<>();
        list.addAll(cityList);
        return list;
    }

    /**
     * 返回用户选择要显示的城市id
     */
    public List<String> getSelectedCitiesId() {
        // One id per entry, in cityList order and including any duplicates.
        List<String> list = new ArrayList<>();
        for (CylavikCityData item : cityList) {
            list.add(item.mCityId);
        }
        return list;
    }

    /**
     * 设置"最近的城市"的可见性
     */
    public void setNearVisibility(int visibility) {
        nearView.setVisibility(visibility);
    }

    /**
     * 是否开启定位
     */
    public void setEnableLocate(boolean enableLocate) {
        // Only affects later showCurrentCity or showCities calls; the current visibility is not
        // recomputed here.
        this.enableLocate = enableLocate;
    }

    public void setOnHeadClickListener(OnHeaderClickListener l) {
        this.headerClickListener = l;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every grid cell shares the id city, so a single branch handles
        // all of them.
        int vid = v.getId();
        if (vid == R.id.city_header_name) { // 点击城市名字
            if (headerClickListener != null) {
                headerClickListener.onHeaderClick(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NAME);
            }
        } else if (vid == R.id.city_header_near) { // 点击最近的城市
            if (headerClickListener != null) {
                headerClickListener.onHeaderClick(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NEAR);
            }
        } else if (vid == R.id.city) { // 点击网格中的城市，移除该城市
            // GridAdapter.getView attached the city under tag_city_item; removing it from cityList
            // before notifying the listener means getSelectedCities already excludes it when the
            // listener runs.
            Object object = v.getTag(R.id.tag_city_item);
            if (object instanceof CylavikCityData) {
                cityList.remove(v.getTag(R.id.tag_city_item));
            }
            if (headerClickListener != null) {
                headerClickListener.onHeaderClick(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_GRID_VIEW);
            }
        } else if (vid == R.id.new_city_header_relocate) { // 城市定位失败
            // State 1 retries only while the service's isCityChanged() returns true, and then
            // calls clearCityHistory; the initial state 0 matches neither branch.
            if (locateState == 1 && Common.getInstance().getService(LocationBasedService.class).isCityChanged()) {
                resetToLocating();
                Common.getInstance().getService(LocationBasedService.class).clearCityHistory();
            } else if (locateState == 2) {
                LocationBasedService.openAppSettings();
            }
        }
    }

    /**
     * 刷新当前城市的定位状态
     */
    public void refreshLocateState() {
        if (cityNameView == null || relocateView == null) {
            return;
        }

        // Three outcomes: location disabled with both the current and the selected domain equal to
        // "www" gives state 2, a settings prompt and weights 2:2; a current domain of "www"
        // otherwise gives state 1, a retry prompt and weights 1:3; any other domain only sets
        // state 1 and keeps the existing texts.
        if (!LocationBasedService.isLocationEnabled() && "www".equals(CityInfoHelper.getInstance().getCityDomain()) &&
                "www".equals(CityInfoHelper.getInstance().getSelectCityDomain())) {
            // 当系统定位关闭， 当前城市在全国站并且选定城市在全国站
            locateState = 2;
            cityNameView.setText(getResources().getString(R.string.city_location_service_closed));
            // The cast requires both views to be direct children of a LinearLayout; the weights
            // set how the row splits its width between the status text and the action.
            LinearLayout.LayoutParams paramsCity = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (paramsCity != null) {
                paramsCity.weight = 2;
            }
            cityNameView.setLayoutParams(paramsCity);
            relocateView.setText(getResources().getString(R.string.city_location_setting));
            LinearLayout.LayoutParams paramsRelocate = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (paramsRelocate != null) {
                paramsRelocate.weight = 2;
            }
            relocateView.setLayoutParams(paramsRelocate);
        } else {
            if ("www".equals(CityInfoHelper.getInstance().getCityDomain())) {  // 当前城市在全国站
                cityNameView.setText(getResources().getString(R.string.city_location_fail));
                LinearLayout.LayoutParams paramsCity = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
                if (paramsCity != null) {
                    paramsCity.weight = 1;
                }
                cityNameView.setLayoutParams(paramsCity);
                relocateView.setText(getResources().getString(R.string.city_location_again));
                LinearLayout.LayoutParams paramsRelocate = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
                if (paramsRelocate != null) {
                    paramsRelocate.weight = 3;
                }
                relocateView.setLayoutParams(paramsRelocate);
                locateState = 1;
            } else {
                locateState = 1;
            }
        }
    }

    /**
     * 重新定位
     */
    private void resetToLocating() {
        // Hides the action and shows the in-progress text until a callback from the listener added
        // by requestLocation rewrites the header.
        relocateView.setVisibility(View.GONE);
        cityNameView.setText(getResources().getString(R.string.city_location));
        requestLocation();
    }

    public void requestLocation() {
        // Each call adds one more listener; an update rebuilds the header through getLocationData,
        // and an error goes to showLocateFailure.
        Common.getInstance().getService(LocationBasedService.class).addLocationListener(new LocationBasedService.LocationListener() {

            @Override
            public void onLocationUpdated(String cityId, String cityName, double latitude,
                                          double longitude) {
                getLocationData();
            }

            @Override
            public void onLocationError() {
                // Keeps the base listener's own error handling before the header is updated.
                super.onLocationError();
                showLocateFailure();
            }
        });
    }

    private void getLocationData() {
        // Reads the city from CityInfoHelper, not from the callback arguments; the relocate action
        // stays visible only when that name equals "全国", and otherwise nearView takes its place.
        cityNameView.setText(CityInfoHelper.getInstance().getCityName());
        relocateView.setText(getResources().getString(R.string.city_location_again));
        locateState = 1;
        if ("全国".equals(CityInfoHelper.getInstance().getCityName())) {
            relocateView.setVisibility(View.VISIBLE);
            nearView.setVisibility(View.GONE);
        } else {
            relocateView.setVisibility(View.GONE);
            nearView.setVisibility(View.VISIBLE);
        }
    }


    public void showLocateFailure() {
        // The relocate view is shown in both branches, with the same texts and weights as the two
        // prompts in refreshLocateState.
        relocateView.setVisibility(View.VISIBLE);
        // State 2 when location is off or isLocationPermissionDenied returns true; only when both
        // checks pass does it become the retryable state 1.
        if (!LocationBasedService.isLocationEnabled() || LocationBasedService.isLocationPermissionDenied()) {
            locateState = 2;
            cityNameView.setText(getResources().getString(R.string.city_location_service_closed));
            LinearLayout.LayoutParams paramsCity = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (paramsCity != null) {
                paramsCity.weight = 2;
            }
            cityNameView.setLayoutParams(paramsCity);
            relocateView.setText(getResources().getString(R.string.city_location_setting));
            LinearLayout.LayoutParams paramsRelocate = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (paramsRelocate != null) {
                paramsRelocate.weight = 2;
            }
            relocateView.setLayoutParams(paramsRelocate);
        } else {
            cityNameView.setText(getResources().getString(R.string.city_location_fail));
            LinearLayout.LayoutParams paramsCity = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (paramsCity != null) {
                paramsCity.weight = 1;
            }
            cityNameView.setLayoutParams(paramsCity);
            relocateView.setText(getResources().getString(R.string.city_location_again));
            LinearLayout.LayoutParams paramsRelocate = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (paramsRelocate != null) {
                paramsRelocate.weight = 3;
            }
            relocateView.setLayoutParams(paramsRelocate);
            locateState = 1;
        }
    }

    /**
     * CityDistrictHeaderView点击事件枚举类
     */
    public enum ClickHeaderType {
        /**
         * Has the same constants as OnHeaderClickListener.ClickHeaderType; onClick passes that
         * interface's enum to the listener, not this one.
         */
        CLICK_HEADER_TYPE_NAME,
        CLICK_HEADER_TYPE_NEAR,
        CLICK_HEADER_TYPE_RELOCATE,
        CLICK_HEADER_TYPE_LOCATE_NAME,
        CLICK_HEADER_TYPE_GRID_VIEW
    }

    /**
     * 内部弹层gridview适配器
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the shared cityList, so the grid size follows every show call and every cell
            // removal.
            return cityList.size();
        }

        @Override
        public Object getItem(int i) {
            return getCityItem(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so an id refers to a different city after an earlier
            // entry is removed.
            return i;
        }

        public CylavikCityData getCityItem(int position) {
            return cityList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell supplies its holder through the plain tag; otherwise pop_city_item
            // is inflated and a new holder is stored there.
            GridChildItemViewHolder holder = null;
            if (convertView == null) {
                holder = new GridChildItemViewHolder();
                convertView = inflate(getContext(), R.layout.pop_city_item, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.city);
                convertView.setTag(holder);
            } else {
                holder = (GridChildItemViewHolder) convertView.getTag();
            }
            holder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            CylavikCityData cityInfo = getCityItem(position);

            // Every cell is drawn checked and shares this view's onClick; the city goes under the
            // keyed tag tag_city_item, kept apart from the holder tag, so onClick can find which
            // entry to remove.
            holder.checkBox.setChecked(true);
            holder.checkBox.setText(cityInfo.mCityName);
            holder.checkBox.setOnClickListener(CityDistrictHeaderView.this);
            holder.checkBox.setTag(R.id.tag_city_item, cityInfo);
            return convertView;
        }
    }

    /**
     * 内部类 ViewHolder
     */
    final class GridChildItemViewHolder {
        public CheckBox checkBox;
    }
}
