/*
 * Renders the header of a city picker in one of two modes: a single row with the current city
 * name, a near-cities text and a relocate button, or a grid of checked city chips when several
 * cities are selected. The selectedCities list is shared by the setters, the grid adapter, the
 * getters and the chip click handler, so removing a chip changes what the getters return.
 * Relocation runs as a chain: a relocate tap calls showLocating, which registers a listener with
 * the city service. Success goes to updateLocatedCity and the finish callback goes to
 * refreshLocationStatus. locationState, set by those methods, decides what the next relocate tap
 * does, and setEnableLocate must be called before the city setters for the relocate button to
 * appear.
 */
package com.oblalor.android.haoche_c.ui.city.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.LocationPermissionManager;
import com.oblalor.android.utils.Utils;

import common.base.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前城市头部view view 的逻辑处理分为2部分，城市随着外部的选择自动变化逻辑，用户点击逻辑
 */

public class CityDistrictHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Backing list for both display modes; GridAdapter reads this same list instead of a copy, so
     * any change here reaches the grid once the adapter is notified or rebinds.
     */
    private List<CylavikCityData> selectedCities = new ArrayList<>();

    private TextView cityNameView; // 当前城市
    private TextView nearView; // 附近城市
    private TextView relocateView; // 重新定位
    private GridView gridView;
    /**
     * Defaults to false, which keeps the relocate button hidden in both setters whatever the
     * near-city text is.
     */
    private boolean enableLocate;
    private NewCitySelectHeaderLocateView.OnLocationSettingListener locationSettingListener;//定位监听
    private CitySelectHeaderView.OnHeaderClickListener headerClickListener; // header view
    /**
     * Null until setCityList receives two or more cities; each such call creates a new adapter.
     */
    private GridAdapter gridAdapter;

    /**
     * 1. 定位失败，② 获取地理位置服务err
     */
    private int locationState;

    /**
     * Each constructor inflates the layout through initView, so the child views exist before any
     * setter runs.
     */
    public CityDistrictHeaderView(Context context) {
        super(context);
        initView();
    }

    public CityDistrictHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CityDistrictHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 1. 将布局写入，2. 设置事件监听
     */
    private void initView() {
        // Inflates into this LinearLayout itself, so the lookups below search the freshly added
        // children; the grid is found here but gets no adapter until setCityList needs one.
        ViewGroup.inflate(getContext(), R.layout.new_list_item_city_select_header_current, this);
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        nearView = (TextView) findViewById(R.id.city_header_near);
        relocateView = (TextView) findViewById(R.id.new_city_header_relocate);
        cityNameView.setOnClickListener(this);
        nearView.setOnClickListener(this);
        relocateView.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.gridView_city_row);
    }

    //当前
    public void setCurrentCity(@NonNull CylavikCityData locatedCity, String nearCityNum) {
        // Replaces any earlier selection with this one city and forces single-row mode.
        cityNameView.setText(locatedCity.mCityName);
        nearView.setText(nearCityNum);
        selectedCities.clear();
        selectedCities.add(locatedCity);
        // The adapter shares selectedCities, so a grid built earlier is told the list now holds
        // one entry even though the grid is hidden just below.
        if (null != gridAdapter) {
            gridAdapter.notifyDataSetChanged();
        }
        findViewById(R.id.layout_current_single).setVisibility(View.VISIBLE);
        findViewById(R.id.gridView_current_selected_cities).setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);

        //定位条件
        if ((TextUtils.isEmpty(nearCityNum) || locatedCity.isQuanGuo()) && enableLocate) { // 附近城市为空或为全国时显示重新定位
            // Example: with enableLocate true and nearCityNum empty, the near text is hidden, the
            // relocate button shown and updateLocationState picks its wording; with a non-empty
            // nearCityNum for a non-nationwide city, the near text shows instead.
            nearView.setVisibility(View.GONE);
            relocateView.setVisibility(View.VISIBLE);
            updateLocationState();
        } else {
            nearView.setVisibility(View.VISIBLE);
            relocateView.setVisibility(View.GONE);
        }
    }

    public void setCityList(@NonNull List<CylavikCityData> selectedCities, String nearCityNum) {
        // An empty list is only logged; the view keeps its previous cities and mode.
        if (Utils.isEmpty(selectedCities)) {
            DLog.debug("CitySelectHeaderView params error!!");
            return;
        }

        this.selectedCities.clear();
        // The parameter shadows the field, hence the this. prefix; the entries are copied, so
        // later adds or removes on the caller's list don't reach the view.
        this.selectedCities.addAll(selectedCities);
        // Exactly one city gives the same single row as setCurrentCity; two or more switch to the
        // grid, where nearCityNum is ignored.
        if (selectedCities.size() == 1) {
            findViewById(R.id.layout_current_single).setVisibility(View.VISIBLE);
            findViewById(R.id.gridView_current_selected_cities).setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            cityNameView.setText(selectedCities.get(0).mCityName); // 当前城市
            //定位条件
            if ((TextUtils.isEmpty(nearCityNum) || selectedCities.get(0).isQuanGuo()) && enableLocate) {
                nearView.setVisibility(View.GONE);
                relocateView.setVisibility(View.VISIBLE);
                updateLocationState();
            } else {
                nearView.setVisibility(View.VISIBLE);
                relocateView.setVisibility(View.GONE);
            }
            // The near text is written even when the relocate branch hid it, so it is ready if its
            // visibility changes later.
            nearView.setText(nearCityNum);
        } else {
            findViewById(R.id.layout_current_single).setVisibility(View.GONE);
            findViewById(R.id.gridView_current_selected_cities).setVisibility(View.VISIBLE);
            // 为 grid 添加item
            gridAdapter = new GridAdapter();
            // A fresh adapter over selectedCities; each call with several cities replaces the
            // previous one.
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(gridAdapter);
        }
    }

    //获取已选择城市列表
    public List<CylavikCityData> getSelectedCities() {
        // Returns a new list so callers can add or remove without touching the view's selection;
        // the city objects themselves are shared.
        List<CylavikCityData> selectCities = new ArrayList<>();
        selectCities.addAll(selectedCities);
        return selectCities;
    }

    //获取已选择城市的ID
    public List<String> getSelectedCitiesId() {
        List<String> cityIds = new ArrayList<>();
        // Ids come out in selection order; the result is empty if no city was ever set.
        for (CylavikCityData data : selectedCities) {
            cityIds.add(data.mCityId);
        }
        return cityIds;
    }

    /**
     * Only changes visibility; the next setCurrentCity or setCityList call sets it again.
     */
    public void setNearVisibility(int visibility) {
        nearView.setVisibility(visibility);
    }

    //设置是否允许定位
    public void setEnableLocate(boolean enableLocate) {
        // Takes effect on the next setCurrentCity or setCityList call; views already shown are not
        // updated.
        this.enableLocate = enableLocate;
    }

    // view 点击监听
    public void setOnHeadClickListener(CitySelectHeaderView.OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped child's id: name and near taps only notify the listener, chip
        // taps also edit the selection, and relocate taps act on locationState.
        int id = v.getId();
        if (id == R.id.city_header_name) { // 回调到城市输入内容
            if (null != headerClickListener) {
                headerClickListener.onClick(CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME);
            }
        } else if (id == R.id.city_header_near) { // 回调附近城市
            if (null != headerClickListener) {
                headerClickListener.onClick(CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR);
            }
        } else if (id == R.id.city) {
            // Chips carry their city in the tag set by GridAdapter.getView; List.remove uses
            // equals, so it drops the first matching entry and does nothing if none matches.
            if (v.getTag(R.id.tag_city_item) instanceof CylavikCityData) {
                selectedCities.remove((CylavikCityData) v.getTag(R.id.tag_city_item));
            }
            if (null != headerClickListener) {
                headerClickListener.onClick(CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_GRID_VIEW);
            }

        } else if (id == R.id.new_city_header_relocate) {
            // State 1 retries only while LocationInfoHelper's isRequestThrottled check returns
            // true, and the request time is stored right after starting so that check sees the new
            // attempt; state 0, the initial value, makes the tap do nothing.
            if (locationState == 1 && LocationInfoHelper.getInstance().isRequestThrottled()) {
                showLocating();
                LocationInfoHelper.getInstance().setLastRequestTime(System.currentTimeMillis());
            } else if (locationState == 2) {
                // State 2 treats the location service as closed, so the tap goes to the settings
                // listener, which must have been set by then.
                locationSettingListener.onOpenGpsSetting();
            }
        }
    }

    public void updateLocationState() {
        // Makes calls that arrive before initView has found the views a no-op.
        if (cityNameView == null || relocateView == null) {
            return;
        }
        // The closed-service layout needs location disabled and both the selected and the located
        // city domain equal to "www"; with weights 2 and 2 the name and the settings button share
        // the row equally.
        if (!LocationPermissionManager.isLocationEnabled() && ("www".equals(CityInfoHelper.getInstance().getSelectedCityDomain()) && "www".equals(CityInfoHelper.getInstance().getLocatedCityDomain()))) {
            //已选城市为 www
            locationState = 2;
            cityNameView.setText(getResources().getString(R.string.city_location_service_closed));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (params != null) {
                params.weight = 2;
            }
            // Setting the params back makes the layout apply the changed weight.
            cityNameView.setLayoutParams(params);
            relocateView.setText(getResources().getString(R.string.city_location_setting));
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (params2 != null) {
                params2.weight = 2;
            }
            relocateView.setLayoutParams(params2);
        } else if ("www".equals(CityInfoHelper.getInstance().getSelectedCityDomain())) {
            //已选择城市为 www
            cityNameView.setText(getResources().getString(R.string.city_location_fail));
            // A selected domain of "www" alone counts as a retryable failure: weights 1 and 3 give
            // the relocate button three quarters of the row.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (params != null) {
                params.weight = 1;
            }
            cityNameView.setLayoutParams(params);
            relocateView.setText(getResources().getString(R.string.city_location_again));
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (params2 != null) {
                params2.weight = 3;
            }
            relocateView.setLayoutParams(params2);
            locationState = 1;
        } else {
            // Any other domain keeps the current texts and weights and only allows a retry.
            locationState = 1;
        }
    }

    private void showLocating() {
        // Hides the button while a request runs; refreshLocationStatus shows it again when the
        // service reports finishing.
        relocateView.setVisibility(GONE);
        cityNameView.setText(getResources().getString(R.string.city_location));
        requestLocation();
    }

    public void requestLocation() {
        // Each call adds a new listener to the city service; success goes to updateLocatedCity
        // plus a stored location time, and the finish callback goes to refreshLocationStatus.
        Common.getInstance().getService(CylavikCityService.class)
                .addLocationListener(new CylavikCityServiceLocationListener() {

                    @Override
                    public void onLocationChanged(String province, String city, double latitude, double longitude) {
                        // 定位成功, 更新缓存数据, 成功
                        updateLocatedCity();
                        // Stored after updateLocatedCity has passed the new coordinates to the
                        // service.
                        LocationInfoHelper.getInstance().setLastLocationTime(System.currentTimeMillis());
                    }

                    @Override
                    public void onLocationFinish() {
                        super.onLocationFinish();
                        refreshLocationStatus();
                    }
                });
    }

    private void updateLocatedCity() {
        // Coordinates come as strings from LocationInfoHelper's cache, not from the callback's
        // double arguments, and are forwarded to the city service.
        String latitude = LocationInfoHelper.getInstance().getLatitude();
        String longitude = LocationInfoHelper.getInstance().getLongitude();
        Common.getInstance().getService(CylavikCityService.class).updateLocation(latitude, longitude);

        // 更新view 的城市, 更新选中状态
        cityNameView.setText(CityInfoHelper.getInstance().getCurrentCityName());
        relocateView.setText(getResources().getString(R.string.city_location_again));

        // State 1, so a later relocate tap retries instead of opening settings.
        locationState = 1;
        // A nationwide current city keeps the relocate button and hides the near text; any other
        // city does the reverse.
        if ("全国".equals(CityInfoHelper.getInstance().getCurrentCityName())) {
            relocateView.setVisibility(VISIBLE);
            nearView.setVisibility(GONE);
        } else {
            relocateView.setVisibility(GONE);
            nearView.setVisibility(VISIBLE);
        }
    }

    public void refreshLocationStatus() {
        // The button comes back here on each finish, undoing the hiding done by showLocating.
        relocateView.setVisibility(VISIBLE);
        // Service on and permission granted counts as a retryable failure (state 1); every other
        // case is treated as service closed (state 2, settings button).
        if (LocationPermissionManager.isLocationEnabled() && LocationPermissionManager.hasLocationPermission()) {
            //权限开启
            cityNameView.setText(getResources().getString(R.string.city_location_fail));
            // Same weights as updateLocationState: 1 to 3 for the retryable failure here, 2 to 2
            // for the closed service below.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (params != null) {
                params.weight = 1;
            }
            cityNameView.setLayoutParams(params);
            relocateView.setText(getResources().getString(R.string.city_location_again));
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (params2 != null) {
                params2.weight = 3;
            }
            relocateView.setLayoutParams(params2);
            locationState = 1;
        } else {
            locationState = 2;
            cityNameView.setText(getResources().getString(R.string.city_location_service_closed));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (params != null) {
                params.weight = 2;
            }
            cityNameView.setLayoutParams(params);
            relocateView.setText(getResources().getString(R.string.city_location_setting));
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (params2 != null) {
                params2.weight = 2;
            }
            relocateView.setLayoutParams(params2);
        }
    }

    /**
     * Needed before any relocate tap made while locationState is 2.
     */
    public void setOnLocationSettingListener(NewCitySelectHeaderLocateView.OnLocationSettingListener locationSettingListener) {
        this.locationSettingListener = locationSettingListener;
    }

    /**
     * grid 子项 adapter
     */
    class GridAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getCityAt(position);
        }

        @Override
        public int getCount() {
            // The count follows selectedCities, so chip removals in onClick change what the grid
            // sees on its next refresh.
            return selectedCities.size();
        }

        public CylavikCityData getCityAt(int position) {
            return selectedCities.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridChildItemViewHolder holder;
            // Reuses the recycled row and its holder from the row's tag, inflating only when the
            // grid has no row to give.
            if (convertView == null) {
                holder = new GridChildItemViewHolder();
                convertView = View.inflate(getContext(), R.layout.pop_city_item, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.city);

                convertView.setTag(holder);
            } else {
                holder = (GridChildItemViewHolder) convertView.getTag();
            }
            // Background, checked state, text, listener and tag are all reset on every bind, so a
            // recycled chip never shows the previous city.
            holder.checkBox.setBackgroundResource(R.drawable.city_select_list_corner_button);

            // 赋值
            CylavikCityData cityData = getCityAt(position);
            holder.checkBox.setChecked(true);
            holder.checkBox.setText(cityData.mCityName);
            holder.checkBox.setOnClickListener(CityDistrictHeaderView.this);
            // The city goes under tag_city_item, apart from the holder stored as the row's tag,
            // and onClick reads it to find the city to remove.
            holder.checkBox.setTag(R.id.tag_city_item, cityData);
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id moves to another city after a removal.
            return position;
        }
    }

    /**
     * Holds the row's checkbox so recycled rows skip findViewById.
     */
    final class GridChildItemViewHolder {
        public CheckBox checkBox;
    }
}
