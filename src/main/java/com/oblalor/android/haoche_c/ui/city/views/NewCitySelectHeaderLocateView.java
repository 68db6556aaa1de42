/*
 * A header that shows the currently located city and a relocate button, driven by locationState (0
 * initial, 1 can relocate, 2 service closed). initViews calls updateLocationState during
 * construction, before setPageType can run, so those first tracking events carry a null page type.
 * A relocate tap either starts a location request through CylavikCityService when state is 1 and
 * the helper allows it, or calls OnLocationSettingListener to open GPS settings in state 2. Each
 * of these taps sends a CLICK track event. Tapping the city name notifies the header listener with
 * LOCATE_NAME only when the displayed text is the cached city name and that name isn't "全国".
 */
package com.oblalor.android.haoche_c.ui.city.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.city_page.CitySettingTrack;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.LocationPermissionManager;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;

public class NewCitySelectHeaderLocateView extends LinearLayout implements View.OnClickListener {

    private TextView cityNameView;
    private TextView relocateHintView;
    private TextView relocateButton;
    private ImageView locationIcon;
    private Context context;
    private CitySelectHeaderView.OnHeaderClickListener headerClickListener;
    /**
     * Attached to every CitySettingTrack event. It is null until setPageType is called.
     */
    private PageType pageType;

    public NewCitySelectHeaderLocateView(Context activity) {
        super(activity);
        // The context is stored before initViews, because updateLocationState inside initViews
        // resolves strings through it.
        this.context = activity;
        initViews();
    }

    public NewCitySelectHeaderLocateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NewCitySelectHeaderLocateView(Context context, @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.list_item_city_select_header_locate, this);
        TextView title = (TextView) this.findViewById(R.id.title);
        title.setText("当前定位城市");
        cityNameView = (TextView) this.findViewById(R.id.city_header_name);
        locationIcon = (ImageView) this.findViewById(R.id.locationIv);
        relocateHintView = (TextView) this.findViewById(R.id.city_header_relocate);
        relocateButton = (TextView) this.findViewById(R.id.new_city_header_relocate);
        relocateButton.setTextColor(getResources().getColor(R.color.sub_dialog_sure_text_color));
        locationIcon.setVisibility(View.VISIBLE);
        relocateButton.setOnClickListener(this);
        cityNameView.setOnClickListener(this);
        relocateHintView.setVisibility(View.GONE);
        // The hint view starts hidden and the button visible, and updateLocationState then
        // overwrites the texts.
        relocateButton.setVisibility(VISIBLE);
        updateLocationState();
    }

    public void setPageType(PageType pageType){
        this.pageType = pageType;
    }

    /**
     * Starts from the cached city name and the relocate label, then overwrites them by state.
     * Service off with domain "www" sends a SHOW event with action "0". The retry case sends
     * action "1". Other domains set state 1 and send nothing.
     */
    public void updateLocationState() {
        if (cityNameView == null || relocateButton == null) {
            return;
        }
        cityNameView.setText(CityInfoHelper.getInstance().getCityName());
        relocateButton.setText(context.getResources().getString(R.string.city_location_again));
        if (!LocationPermissionManager.isLocationEnabled() && "www".equals(CityInfoHelper.getInstance().getCityDomain()) && "www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            locationState = 2;
            cityNameView.setText(context.getResources().getString(R.string.city_location_service_closed));
            relocateButton.setText(context.getResources().getString(R.string.city_location_setting));
            new CitySettingTrack(StatisticTrack.StatisticTrackType.SHOW, pageType).setAction("0").asyncCommit();
        } else if ("www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            cityNameView.setText(context.getResources().getString(R.string.city_location_fail));
            relocateButton.setText(context.getResources().getString(R.string.city_location_again));
            new CitySettingTrack(StatisticTrack.StatisticTrackType.SHOW, pageType).setAction("1").asyncCommit();
            locationState = 1;
        } else {
            locationState = 1;
        }
    }

    public void setOnHeadClickListener(CitySelectHeaderView.OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.new_city_header_relocate) { // 重新定位
            // Action "1" marks a relocate tap and "0" a settings tap, matching the SHOW events. A
            // tap in state 0, or in state 1 when isRequestThrottled() is false, sends nothing.
            if (locationState == 1 && LocationInfoHelper.getInstance().isRequestThrottled()) {
                resetToLocating();
                LocationInfoHelper.getInstance().setLastRequestTime(System.currentTimeMillis());
                new CitySettingTrack(StatisticTrack.StatisticTrackType.CLICK, pageType).setAction("1").asyncCommit();
            } else if (locationState == 2) {
                locationSettingListener.onOpenGpsSetting();
                new CitySettingTrack(StatisticTrack.StatisticTrackType.CLICK, pageType).setAction("0").asyncCommit();
            }
        } else if(id == R.id.city_header_name){
            if(headerClickListener != null){
               // Comparing the trimmed displayed text with the cached name keeps placeholder texts
               // (locating, failure, service closed) from firing LOCATE_NAME.
               if(CityInfoHelper.getInstance().getCityName().equals(cityNameView.getText().toString().trim()) && !"全国".equals(CityInfoHelper.getInstance().getCityName())){
                   headerClickListener.onClick(CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME);
               }
            }
        }
    }

    /**
     * 重新定位
     */
    private void resetToLocating() {
        // The button is hidden until the location callbacks make it visible again in either
        // outcome.
        relocateButton.setVisibility(View.GONE);
        cityNameView.setText(context.getResources().getString(R.string.city_location));
        relocateHintView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        startLocation();
    }

    public void startLocation() {
        // Each call adds a new listener. A result refreshes the header and stores the location
        // time, and finishing routes to onLocationFailed.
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
        // The coordinates come from LocationInfoHelper, not from the callback arguments, and are
        // passed to the city service.
        String detailCessLng = LocationInfoHelper.getInstance().getLatitude();
        String detailCessLat = LocationInfoHelper.getInstance().getLongitude();
        Common.getInstance().getService(CylavikCityService.class).updateLocation(detailCessLng, detailCessLat);
        // This restores the button hidden by resetToLocating, which this view shows even after a
        // successful fix.
        relocateButton.setVisibility(View.VISIBLE);
        cityNameView.setText(CityInfoHelper.getInstance().getCityName());
        relocateButton.setText(context.getResources().getString(R.string.city_location_again));
        locationState = 1;
    }

    /**
     * 定位失败
     */
    public void onLocationFailed() {
        // The button is shown in both branches, so the user can retry or open settings.
        relocateButton.setVisibility(View.VISIBLE);
        // Only "services on and permission granted" counts as a retryable failure (state 1). Any
        // other outcome maps to state 2, which opens GPS settings.
        if (LocationPermissionManager.isLocationEnabled() && LocationPermissionManager
                .hasLocationPermission()) {
            cityNameView.setText(context.getResources().getString(R.string.city_location_fail));
            relocateButton.setText(context.getResources().getString(R.string.city_location_again));
            locationState = 1;
        } else {
            locationState = 2;
            cityNameView.setText(context.getResources().getString(R.string
                    .city_location_service_closed)); //定位服务暂未开启
            relocateButton.setText(context.getResources().getString(R.string.city_location_setting));
        }
    }



    /**
     * Called without a null check in state 2, so it must be set before a relocate tap can reach
     * that state.
     */
    private OnLocationSettingListener locationSettingListener;

    public void setOnLocationSettingListener(OnLocationSettingListener l) {
        locationSettingListener = l;
    }

    /**
     * CitySelectHeaderView uses this interface too, so one host can handle GPS-settings requests
     * from both headers.
     */
    public interface OnLocationSettingListener {
        void onOpenGpsSetting();
    }

    // 0: 初始 1: 可重新定位 2: 定位服务未开启
    private int locationState = 0;
}
