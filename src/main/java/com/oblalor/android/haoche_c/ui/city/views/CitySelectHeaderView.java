/*
 * A city-picker header that shows either one current city with a near-city label or a relocate
 * button, or a grid of several chosen cities. Callers fill it through showSingleCity or
 * setSelectedCities. Both methods refill the shared selectedCities list, and the grid adapter
 * reads that list directly. Taps on the name, the near label or a grid chip reach an
 * OnHeaderClickListener as a ClickHeaderType. The relocate button acts on locateState, which
 * updateLocationState, getLocationData and onLocationFailed set: state 1 starts a new location
 * request and state 2 asks the settings listener to open GPS settings. Call setEnableLocate before
 * the show methods, because they read it.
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

public class CitySelectHeaderView extends LinearLayout implements View.OnClickListener {
    private TextView cityNameView;
    private TextView nearView;
    private TextView relocateView;
    private OnHeaderClickListener headerClickListener;
    private GridView gridView;
    private GridAdapter gridAdapter;
    /**
     * The list is cleared and refilled in place, never reassigned, so GridAdapter keeps reading
     * the same object on every getCount and getView call.
     */
    private List<CylavikCityData> selectedCities = new ArrayList<>();
    /**
     * Defaults to false. While it is false, both show methods pick the near label and hide the
     * relocate button, whatever nearCity holds.
     */
    private boolean enableLocate;
    /**
     * Only read by a relocate tap in state 2, and it is invoked there without a null check.
     */
    private NewCitySelectHeaderLocateView.OnLocationSettingListener locationSettingListener;

    public CitySelectHeaderView(Context activity) {
        super(activity);
        initViews();
    }

    public CitySelectHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CitySelectHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor ends here, so the cached views are non-null after construction.
     * gridAdapter stays null until setSelectedCities receives two or more cities.
     */
    private void initViews() {
        inflate(getContext(), R.layout.list_item_city_select_header_current, this);
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        nearView = (TextView) findViewById(R.id.city_header_near);
        relocateView = (TextView) findViewById(R.id.new_city_header_relocate);
        cityNameView.setOnClickListener(this);
        nearView.setOnClickListener(this);
        relocateView.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.gridView_city_row);
    }

    public void showSingleCity(@NonNull CylavikCityData cylavikCityData,String nearCity ) {
        cityNameView.setText(cylavikCityData.mCityName);
        nearView.setText(nearCity);
        selectedCities.clear();
        selectedCities.add(cylavikCityData);
        // If a grid adapter was attached earlier, notifying it keeps it in step with the list,
        // which now holds one city, even though the grid is hidden below.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
        findViewById(R.id.layout_current_single).setVisibility(View.VISIBLE);
        findViewById(R.id.gridView_current_selected_cities).setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        // && binds tighter than ||, so this reads (nearCity non-empty and the city not isQuanGuo)
        // or locating disabled. Example: with enableLocate true and nearCity "", the relocate
        // button shows and updateLocationState runs; with enableLocate false, the near label shows
        // even for an empty nearCity.
        if (!TextUtils.isEmpty(nearCity) && !cylavikCityData.isQuanGuo() || !enableLocate) {
            nearView.setVisibility(View.VISIBLE);
            relocateView.setVisibility(View.GONE);
        } else {
            nearView.setVisibility(View.GONE);
            relocateView.setVisibility(View.VISIBLE);
            // Runs after the relocate button is made visible, so its text, the name text and the
            // weights match the current location-service state.
            updateLocationState();
        }
    }

    /**
     * An empty list is logged and ignored, which leaves the previous selection and views as they
     * were. One city takes the same path as showSingleCity. Two or more switch to the grid view.
     */
    public void setSelectedCities(@NonNull List<CylavikCityData> cylavikCityDatas, String nearCity) {
        if (Utils.isEmpty(cylavikCityDatas)) {
            DLog.d("CitySelectHeaderView params error!!");
            return;
        }
        selectedCities.clear();
        selectedCities.addAll(cylavikCityDatas);
        if (cylavikCityDatas.size() == 1) {
            findViewById(R.id.layout_current_single).setVisibility(View.VISIBLE);
            findViewById(R.id.gridView_current_selected_cities).setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            cityNameView.setText(cylavikCityDatas.get(0).mCityName);
            if (!TextUtils.isEmpty(nearCity) && !cylavikCityDatas.get(0).isQuanGuo() || !enableLocate) {
                nearView.setVisibility(View.VISIBLE);
                relocateView.setVisibility(View.GONE);
            } else {
                nearView.setVisibility(View.GONE);
                relocateView.setVisibility(View.VISIBLE);
                updateLocationState();
            }
            // The text is set even when the label stays hidden, so it is ready if getLocationData
            // or setNearVisibility shows it later.
            nearView.setText(nearCity);
        } else {
            findViewById(R.id.layout_current_single).setVisibility(View.GONE);
            findViewById(R.id.gridView_current_selected_cities).setVisibility(View.VISIBLE);
            // A new adapter is built on each multi-city call. showSingleCity later notifies this
            // same instance.
            gridAdapter = new GridAdapter();
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(gridAdapter);
        }
    }

    /**
     * Returns a fresh list, so callers can add or remove entries without touching the header's
     * selection. The city objects themselves are shared, not copied.
     */
    public List<CylavikCityData> getSelectedCities() {
        List<CylavikCityData> cityDatas = new ArrayList<>();
        cityDatas.addAll(selectedCities);
        return cityDatas;
    }

    /**
     * IDs come back in selection order and reflect any chips removed by grid taps since the last
     * set call.
     */
    public List<String> getSelectedCitiesId() {
        List<String> ids = new ArrayList<>();
        for (CylavikCityData data : selectedCities) {
            ids.add(data.mCityId);
        }
        return ids;
    }

    public void setNearVisibility(int visible) {
        nearView.setVisibility(visible);
    }

    public void setEnableLocate(boolean enableLocate) {
        this.enableLocate = enableLocate;
    }


    public void setOnHeadClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.city_header_name) {
            if (headerClickListener != null) {
                headerClickListener.onClick(ClickHeaderType.CLICK_HEADER_TYPE_NAME);
            }
        } else if (id == R.id.city_header_near) {
            if (headerClickListener != null) {
                headerClickListener.onClick(ClickHeaderType.CLICK_HEADER_TYPE_NEAR);
            }
        } else if (id == R.id.city) {
            if (v.getTag(R.id.tag_city_item) instanceof CylavikCityData) {
                selectedCities.remove((CylavikCityData) v.getTag(R.id.tag_city_item));
            }
            if (headerClickListener != null) {
                headerClickListener.onClick(ClickHeaderType.CLICK_HEADER_TYPE_GRID_VIEW);
            }
        } else if (id == R.id.new_city_header_relocate) { // 重新定位
            // State 1 starts a request only when isRequestThrottled() returns true, and the
            // request time is recorded after starting. In state 0 the tap does nothing.
            if (locateState == 1 && LocationInfoHelper.getInstance().isRequestThrottled()) {
                resetToLocating();
                LocationInfoHelper.getInstance().setLastRequestTime(System.currentTimeMillis());
            } else if (locateState == 2) {
                locationSettingListener.onOpenGpsSetting();
            }
        }
    }

    // 0: 初始 1: 可重新定位 2: 定位服务未开启
    private int locateState = 0;

    /**
     * Three outcomes. Location off with city domain "www" gives state 2, the service-closed text
     * and weights 2:2. Domain "www" otherwise gives state 1, the failure text and weights 1:3. Any
     * other domain sets state 1 and leaves the texts alone.
     */
    public void updateLocationState() {
        if (cityNameView == null || relocateView == null) {
            return;
        }
        if (!LocationPermissionManager.isLocationEnabled() && "www".equals(CityInfoHelper.getInstance().getCityDomain()) && "www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            locateState = 2;
            cityNameView.setText(getResources().getString(R.string.city_location_service_closed));
            LinearLayout.LayoutParams cityParams = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (cityParams != null) {
                // The weights are relative: 2 and 2 split the weighted space evenly between name
                // and button, while 1 and 3 in the next branch give the button three times the
                // name's share.
                cityParams.weight = 2;
            }
            // Reassigning the edited params makes the parent LinearLayout lay out again with the
            // new weight.
            cityNameView.setLayoutParams(cityParams);

            relocateView.setText(getResources().getString(R.string.city_location_setting));
            LinearLayout.LayoutParams relocateParams = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (relocateParams != null) {
                relocateParams.weight = 2;
            }
            relocateView.setLayoutParams(relocateParams);
        } else if ("www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            cityNameView.setText(getResources().getString(R.string.city_location_fail));
            LinearLayout.LayoutParams cityParams = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (cityParams != null) {
                cityParams.weight = 1;
            }
            cityNameView.setLayoutParams(cityParams);

            relocateView.setText(getResources().getString(R.string.city_location_again));
            LinearLayout.LayoutParams relocateParams = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (relocateParams != null) {
                relocateParams.weight = 3;
            }
            relocateView.setLayoutParams(relocateParams);

            locateState = 1;
        } else {
            // For other domains the visible text is left as is, but relocate taps become active.
            locateState = 1;
        }
    }

    /**
     * 重新定位
     */
    private void resetToLocating() {
        // The button is hidden while the request runs. onLocationFailed always shows it again,
        // while getLocationData shows it only when the located city is "全国".
        relocateView.setVisibility(View.GONE);
        cityNameView.setText(getResources().getString(R.string.city_location));
        startLocation();
    }

    public void startLocation() {
        // Each call registers a new listener with the city service. A location result refreshes
        // the header and stores the location time, and onLocationFinish routes to
        // onLocationFailed.
        Common.getInstance().getService(CylavikCityService.class).addLocationListener(new CylavikCityServiceLocationListener() {
            @Override
            public void onLocationChanged(String cityName, String detailArea, double latitude, double longitude) {
                getLocationData();
                LocationInfoHelper.getInstance().setLastLocationTime(System.currentTimeMillis());
            }

            @Override
            public void onLocationFinish() {
                super.onLocationFinish();
                onLocationFailed();
            }

        });
    }

    /**
     * 定位回调
     */
    private void getLocationData() {
        // The coordinates are read from LocationInfoHelper rather than from the callback arguments
        // and then handed to the city service.
        String detailCessLng = LocationInfoHelper.getInstance().getLatitude();
        String detailCessLat = LocationInfoHelper.getInstance().getLongitude();
        Common.getInstance().getService(CylavikCityService.class).updateLocation(detailCessLng, detailCessLat);
        cityNameView.setText(CityInfoHelper.getInstance().getCityName());
        relocateView.setText(getResources().getString(R.string.city_location_again));
        // State 1 lets the user relocate again after a successful fix.
        locateState = 1;
        // For "全国" there is no near city to show, so the relocate button is offered instead of the
        // near label.
        if ("全国".equals(CityInfoHelper.getInstance().getCityName())) {
            relocateView.setVisibility(VISIBLE);
            nearView.setVisibility(GONE);
        } else {
            relocateView.setVisibility(GONE);
            nearView.setVisibility(VISIBLE);
        }
    }

    public void onLocationFailed() {
        relocateView.setVisibility(View.VISIBLE);
        // This branch gives state 1 with failure text and weights 1:3, the same as
        // updateLocationState's retry case. Every other outcome gives state 2 with the settings
        // text and weights 2:2.
        if (LocationPermissionManager.isLocationEnabled() && LocationPermissionManager.lacksLocationPermission()) {
            cityNameView.setText(this.getResources().getString(R.string.city_location_fail));
            LinearLayout.LayoutParams cityParams = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (cityParams != null) {
                cityParams.weight = 1;
            }
            cityNameView.setLayoutParams(cityParams);

            relocateView.setText(getResources().getString(R.string.city_location_again));
            LinearLayout.LayoutParams relocateParams = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (relocateParams != null) {
                relocateParams.weight = 3;
            }
            relocateView.setLayoutParams(relocateParams);

            locateState = 1;
        } else {
            locateState = 2;
            cityNameView.setText(getResources().getString(R.string.city_location_service_closed)); //定位服务暂未开启
            LinearLayout.LayoutParams cityParams = (LinearLayout.LayoutParams) cityNameView.getLayoutParams();
            if (cityParams != null) {
                cityParams.weight = 2;
            }
            cityNameView.setLayoutParams(cityParams);

            relocateView.setText(getResources().getString(R.string.city_location_setting));
            LinearLayout.LayoutParams relocateParams = (LinearLayout.LayoutParams) relocateView.getLayoutParams();
            if (relocateParams != null) {
                relocateParams.weight = 2;
            }
            relocateView.setLayoutParams(relocateParams);
        }
    }

    public void setOnLocationSettingListener(NewCitySelectHeaderLocateView.OnLocationSettingListener l) {
        locationSettingListener = l;
    }

    /**
     * Caches the chip's CheckBox on a recycled row, so the lookup by ID runs once per row.
     */
    final class GridChildItemViewHolder {
        public CheckBox cityCheckBox;
    }

    /**
     * Positions map straight to indices in selectedCities, and the item ID is just the position.
     */
    class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return selectedCities.size();
        }

        @Override
        public Object getItem(int position) {
            return getCityItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public CylavikCityData getCityItem(int position) {
            return selectedCities.get(position);
        }

        /**
         * Each bind resets the background, checked state, text, click handler and city tag, so a
         * recycled row never keeps the previous city. The holder uses the row's plain tag, while
         * the city uses the keyed tag_city_item slot.
         */
        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            GridChildItemViewHolder holder = null;
            if (convertView == null) {
                holder = new GridChildItemViewHolder();
                convertView = View.inflate(getContext(), R.layout.pop_city_item, null);
                holder.cityCheckBox = (CheckBox) convertView.findViewById(R.id.city);
                convertView.setTag(holder);
            } else {
                holder = (GridChildItemViewHolder) convertView.getTag();
            }
            holder.cityCheckBox.setBackgroundResource(R.drawable.city_select_list_corner_button);
            CylavikCityData cityData = getCityItem(position);
            holder.cityCheckBox.setChecked(true);
            holder.cityCheckBox.setText(cityData.mCityName);
            holder.cityCheckBox.setOnClickListener(CitySelectHeaderView.this);
            holder.cityCheckBox.setTag(R.id.tag_city_item, cityData);
            return convertView;
        }
    }

    public interface OnHeaderClickListener {
        void onClick(ClickHeaderType type);
    }

    /**
     * This view sends NAME, NEAR and GRID_VIEW. NewCitySelectHeaderLocateView sends LOCATE_NAME.
     * Neither view sends RELOCATE.
     */
    public enum ClickHeaderType {
        CLICK_HEADER_TYPE_NAME,
        CLICK_HEADER_TYPE_NEAR,
        CLICK_HEADER_TYPE_RELOCATE,
        CLICK_HEADER_TYPE_LOCATE_NAME,
        CLICK_HEADER_TYPE_GRID_VIEW,
    }
}
