/*
 * Shows the current located city and a relocate button at the top of a city picker.
 * updateLocationText runs at inflation and again after each location callback, and it chooses
 * between a settings prompt when permission is denied and the service's current city. A tap on the
 * button either opens app settings or starts a new location request, and taps on the name are
 * forwarded to the listener unless permission is denied.
 */
package com.cylavik.lbs.city.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.lbs.R;

/**
 * 城市选择器的顶部定位样式
 */
public class CitySelectCommonHeaderLocateView extends LinearLayout implements View.OnClickListener {

    private TextView cityNameView, relocateView;

    /**
     * May be null; both click branches check it.
     */
    private OnHeaderClickListener headerClickListener;

    public CitySelectCommonHeaderLocateView(Context context) {
        super(context);
        initViews();
    }

    public CitySelectCommonHeaderLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CitySelectCommonHeaderLocateView(Context context, AttributeSet attrs,
                                            int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    private void initViews() {
        // 显示城市列表头部（当前定位城市）
        inflate(getContext(), R.layout.list_item_city_select_header_locate, this);
        TextView titleTv = findViewById(R.id.title);
        titleTv.setText("当前定位城市");
        // 当前城市
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        cityNameView.setOnClickListener(this);
        // 重新定位按钮
        relocateView = (TextView) findViewById(R.id.city_header_relocate);
        relocateView.setOnClickListener(this);
        // Fills the texts right away so the header has content before any location result arrives.
        updateLocationText();
    }


    public void updateLocationText() {
        // The text switches to the settings prompt when location permission is denied; in the other
        // case, without a current city, the old text stays.
        if (LocationBasedService.isLocationPermissionDenied()) {
            cityNameView.setText("定位服务已关闭");
            relocateView.setText("去设置");
        } else {
            LocationBasedService.CylavikCityData curCity = Common.getInstance().getService(LocationBasedService.class).getCurrentCity();
            if (curCity != null) {
                cityNameView.setText(curCity.mCityName);
                relocateView.setText("重新定位");
            }
        }
    }

    public void setOnHeadClickListener(OnHeaderClickListener l) {
        this.headerClickListener = l;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // With permission denied, app settings open; otherwise a new request starts only when
        // isCityChanged() is true, showing an in-progress text and removing the button's compound
        // drawables. The listener receives RELOCATE in every case, including when neither branch
        // ran.
        if (vid == R.id.city_header_relocate) { // 城市定位失败
            if (LocationBasedService.isLocationPermissionDenied()) {
                LocationBasedService.openAppSettings();
            } else if (Common.getInstance().getService(LocationBasedService.class).isCityChanged()) {
                relocateView.setText("定位中");
                relocateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                requestLocation();
                Common.getInstance().getService(LocationBasedService.class).clearCityHistory();
            }
            if (headerClickListener != null) {
                headerClickListener.onHeaderClick(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_RELOCATE);
            }
        } else if (vid == R.id.city_header_name) { // 点击城市名字
            // Name taps are ignored while permission is denied, because the name view then holds
            // the closed-service text set by updateLocationText.
            if (LocationBasedService.isLocationPermissionDenied()) {
                return;
            }
            if (headerClickListener != null) {
                headerClickListener.onHeaderClick(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME);
            }
        }
    }

    public void requestLocation() {
        // Each call adds one more listener, and both outcomes end in updateLocationText.
        Common.getInstance().getService(LocationBasedService.class).addLocationListener(new LocationBasedService.LocationListener() {

            @Override
            public void onLocationUpdated(String cityId, String cityName, double latitude,
                                          double longitude) {
                updateLocationText();
            }

            @Override
            public void onLocationError() {
                // An error follows the same path as an update, through the public no-argument
                // onLocationUpdated below.
                CitySelectCommonHeaderLocateView.this.onLocationUpdated();
            }
        });
    }

    /**
     * Public hook that lets code outside this view refresh the texts.
     */
    public void onLocationUpdated() {
        updateLocationText();
    }
}
