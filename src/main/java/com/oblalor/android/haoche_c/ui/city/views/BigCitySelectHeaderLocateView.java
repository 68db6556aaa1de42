/*
 * Shows the located city in the city picker header, with a button that either relocates or opens
 * location settings. locationState ties what is shown to what a tap does: 1 means a tap starts a
 * new location request, and 2 means a tap asks the listener to open location settings.
 * refreshLocationState sets the state from the location service status and the stored city domain.
 * showLocating and then startLocation register a service listener whose callbacks call
 * getLocationData on success or onLocationFailed when locating finishes, and each restores the
 * button. Clicking the city name forwards to the header listener.
 */
package com.oblalor.android.haoche_c.ui.city.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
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

public class BigCitySelectHeaderLocateView extends LinearLayout implements View.OnClickListener {

    private TextView cityNameView, relocateView, newRelocateView;

    private Context context;
    // 1: 可重新定位, 2: 需打开定位设置
    private int locationState;
    private PageType pageType;
    private ImageView locationIcon;

    private CitySelectHeaderView.OnHeaderClickListener headerClickListener;

    /**
     * Must be set before a tap in state 2, which calls it without a null check.
     */
    private NewCitySelectHeaderLocateView.OnLocationSettingListener locationSettingListener;


    public BigCitySelectHeaderLocateView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BigCitySelectHeaderLocateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BigCitySelectHeaderLocateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }
    /**
     * Inflates the layout into this view, shows only the newer relocate button with the older
     * relocateView hidden, and then reads the current state.
     */
    private void initViews() {
        inflate(getContext(), R.layout.big_item_city_select_header_locate, this);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText("定位城市");
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        locationIcon = (ImageView) findViewById(R.id.locationIv);
        relocateView = (TextView) findViewById(R.id.city_header_relocate);
        newRelocateView = (TextView) findViewById(R.id.new_city_header_relocate);
        newRelocateView.setTextColor(getResources().getColor(R.color.sub_dialog_sure_text_color));
        locationIcon.setVisibility(VISIBLE);
        newRelocateView.setOnClickListener(this);
        cityNameView.setOnClickListener(this);
        relocateView.setVisibility(GONE);
        newRelocateView.setVisibility(VISIBLE);
        refreshLocationState();
    }

    public void setPageType(PageType type) {
        pageType = type;
    }

    /**
     * Returns early if the views don't exist yet. Domain "www" is treated as having no located
     * city: with the location service off, that gives state 2 and a settings prompt; otherwise it
     * shows failure text with state 1. Each of these sends a SHOW track with action "0" or "1"
     * respectively. Any other domain keeps the stored city name and state 1.
     */
    public void refreshLocationState() {
        if (cityNameView == null || newRelocateView == null) {
            return;
        }
        cityNameView.setText(CityInfoHelper.getInstance().getCityName());
        newRelocateView.setText(context.getResources().getString(R.string.city_location_again));
        if (!LocationPermissionManager.isLocationServiceEnabled() && "www".equals(CityInfoHelper.getInstance().getCityDomain()) && "www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            locationState = 2;
            cityNameView.setText(context.getResources().getString(R.string.city_location_service_closed));
            newRelocateView.setText(context.getResources().getString(R.string.city_location_setting));
            new CitySettingTrack(StatisticTrack.StatisticTrackType.SHOW, pageType).setAction("0").asyncCommit();
        } else if ("www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            cityNameView.setText(context.getResources().getString(R.string.city_location_fail));
            newRelocateView.setText(context.getResources().getString(R.string.city_location_again));
            new CitySettingTrack(StatisticTrack.StatisticTrackType.SHOW, pageType).setAction("1").asyncCommit();
            locationState = 1;
        } else {
            locationState = 1;
        }
    }

    public void setOnHeadClickListener(CitySelectHeaderView.OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_city_header_relocate:
                // A relocate starts only in state 1 when isRequestThrottled() returns true, and
                // the request time is recorded right away so later taps see it. State 2 opens
                // settings instead; a CLICK track records which action ran.
                if (locationState == 1 && LocationInfoHelper.getInstance().isRequestThrottled()) {
                    showLocating();
                    LocationInfoHelper.getInstance().setLastRequestTime(System.currentTimeMillis());
                    new CitySettingTrack(StatisticTrack.StatisticTrackType.CLICK, pageType).setAction("1").asyncCommit();
                } else if (locationState == 2) {
                    locationSettingListener.onOpenGpsSetting();
                    new CitySettingTrack(StatisticTrack.StatisticTrackType.CLICK, pageType).setAction("0").asyncCommit();
                }
                break;
            case R.id.city_header_name:
                // Forwards only when the label still shows the stored city name, so taps on status
                // texts such as the failure message are ignored; the name 全国 is ignored too.
                if (headerClickListener != null && CityInfoHelper.getInstance().getCityName().equals(cityNameView.getText().toString().trim())) {
                    if ("全国".equals(CityInfoHelper.getInstance().getCityName())) {
                        return;
                    }
                    headerClickListener.onClick(CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the button so no second request can start while locating; the locating text stays
     * until a listener callback restores the button.
     */
    private void showLocating() {
        newRelocateView.setVisibility(View.GONE);
        cityNameView.setText(context.getResources().getString(R.string.city_location));
        relocateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        startLocation();
    }

    /**
     * Each call adds a new listener, and its callbacks refer back to this view instance.
     */
    public void startLocation() {
        Common.getInstance().getService(CylavikCityService.class).addLocationListener(new CylavikCityServiceLocationListener() {
            @Override
            public void onLocationChanged(String oldCityId, String newCityId, double latitude, double longitude) {
                BigCitySelectHeaderLocateView.this.getLocationData();
                LocationInfoHelper.getInstance().setLastLocationTime(System.currentTimeMillis());
            }

            @Override
            public void onLocationFinish() {
                super.onLocationFinish();
                BigCitySelectHeaderLocateView.this.onLocationFailed();
            }
        });
    }

    /**
     * Passes the cached coordinates to the service, then shows the stored city name and returns to
     * state 1.
     */
    private void getLocationData() {
        String latitude = LocationInfoHelper.getInstance().getLatitude();
        String longitude = LocationInfoHelper.getInstance().getLongitude();
        Common.getInstance().getService(CylavikCityService.class).updateLocation(latitude, longitude);
        newRelocateView.setVisibility(View.VISIBLE);
        cityNameView.setText(CityInfoHelper.getInstance().getCityName());
        newRelocateView.setText(context.getResources().getString(R.string.city_location_again));
        locationState = 1;
    }

    /**
     * Chooses between retry and settings: with the service on and permission granted it shows a
     * failure with state 1; otherwise it sets state 2 and points to location settings.
     */
    public void onLocationFailed() {
        newRelocateView.setVisibility(View.VISIBLE);
        if (LocationPermissionManager.isLocationServiceEnabled() && LocationPermissionManager.hasLocationPermission()) {
            cityNameView.setText(context.getResources().getString(R.string.city_location_fail));
            newRelocateView.setText(context.getResources().getString(R.string.city_location_again));
            locationState = 1;
        } else {
            locationState = 2;
            cityNameView.setText(context.getResources().getString(R.string.city_location_service_closed));
            newRelocateView.setText(context.getResources().getString(R.string.city_location_setting));
        }
    }

    public void setOnLocationSettingListener(NewCitySelectHeaderLocateView.OnLocationSettingListener locationSettingListener) {
        this.locationSettingListener = locationSettingListener;
    }

}
