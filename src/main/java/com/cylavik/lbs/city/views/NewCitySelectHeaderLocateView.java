/*
 * Top section of the city picker that shows the located city and a relocate action, and records
 * statistics tracks along the way. updateLocateState sets the texts and locateState from the
 * permission flag and from CityInfoHelper's domain and city name. onClick uses locateState to
 * either retry location or open app settings, and it forwards name taps only when the shown name
 * matches the stored city. The fields are protected so NewPlateCitySelectHeaderLocateView can
 * replace initViews and updateLocateState, and isPlateMode selects which click tracks are sent.
 */
package com.cylavik.lbs.city.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.statistic.track.city_page.CitySettingTrack;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.fragment.NewCityPlateSelectForListFragment;

/**
 * 城市选择器的顶部定位样式
 */
public class NewCitySelectHeaderLocateView extends LinearLayout implements View.OnClickListener {
    protected TextView cityNameView;
    protected View seizeView;
    protected TextView relocateView;
    protected OnHeaderClickListener headerClickListener;
    /**
     * 1 lets the relocate action retry location and 2 sends it to app settings; only
     * updateLocateState and its override set it.
     */
    protected int locateState;
    protected PageType pageType;
    /**
     * The plate subclass sets this to true in its initViews; onClick then sends CommonClickTrack
     * events instead of CitySettingTrack.
     */
    protected boolean isPlateMode = false;
    /**
     * Assigned before initViews in each constructor, so an overridden initViews or
     * updateLocateState can already read resources through it.
     */
    protected Context context;

    public NewCitySelectHeaderLocateView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewCitySelectHeaderLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NewCitySelectHeaderLocateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }


    protected void initViews() {
        // 显示城市列表头部（定位城市）
        inflate(getContext(), R.layout.big_item_city_select_header_locate, this);
        TextView titleTv = findViewById(R.id.title);
        titleTv.setText("定位城市");
        // 当前城市
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        seizeView = findViewById(R.id.seize_view);
        cityNameView.setOnClickListener(this);
        relocateView = (TextView) findViewById(R.id.new_city_header_relocate);
        // The text color is set here; the plate subclass's initViews does not set it.
        relocateView.setTextColor(getResources().getColor(R.color.sub_dialog_sure_text_color));
        relocateView.setOnClickListener(this);
        // This first refresh runs inside the constructor, before setPageType can be called, so its
        // track is built with a null pageType.
        updateLocateState();
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }


    /**
     * 刷新当前城市的定位状态
     */
    public void updateLocateState() {
        // Denied permission with domain "www" gives state 2 and a settings prompt; domain "www"
        // alone gives state 1 and a retry prompt; any other domain shows CityInfoHelper's city
        // name. Only the two "www" branches send a SHOW track, with action "0" and "1"
        // respectively, the same action values onClick sends on CLICK.
        if (LocationBasedService.isLocationPermissionDenied() && "www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            locateState = 2;
            cityNameView.setText(context.getResources().getString(R.string.city_location_service_closed));
            relocateView.setText(context.getResources().getString(R.string.city_location_setting));
            new CitySettingTrack(StatisticTrack.StatisticTrackType.SHOW, pageType).setAction("0").commit();
        } else if ("www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            cityNameView.setText(context.getResources().getString(R.string.city_location_fail));
            relocateView.setText(context.getResources().getString(R.string.city_location_again));
            new CitySettingTrack(StatisticTrack.StatisticTrackType.SHOW, pageType).setAction("1").commit();
            locateState = 1;
        } else {
            cityNameView.setText(CityInfoHelper.getInstance().getCityName());
            relocateView.setText(context.getResources().getString(R.string.city_location_again));
            locateState = 1;
        }
        // In this class the action is visible after every branch, unlike the plate subclass, which
        // hides it for a located city.
        relocateView.setVisibility(View.VISIBLE);
    }


    public void setOnHeadClickListener(OnHeaderClickListener l) {
        this.headerClickListener = l;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.new_city_header_relocate) { // 城市定位失败
            // State 1 retries only while isCityChanged() is true and then clears the service's
            // city history; each path commits one click track, chosen by isPlateMode.
            if (locateState == 1 && Common.getInstance().getService(LocationBasedService.class).isCityChanged()) {
                resetToLocating();
                Common.getInstance().getService(LocationBasedService.class).clearCityHistory();
                if (isPlateMode) {
                    new CommonClickTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                            .setEventId("901577075926").commit();
                } else {
                    new CitySettingTrack(StatisticTrack.StatisticTrackType.CLICK, pageType)
                            .setAction("1").commit();
                }
            } else if (locateState == 2) {
                LocationBasedService.openAppSettings();
                if (isPlateMode) {
                    new CommonClickTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                            .setEventId("901577075924").commit();
                } else {
                    new CitySettingTrack(StatisticTrack.StatisticTrackType.CLICK, pageType)
                            .setAction("0").commit();
                }
            }
        } else if (vid == R.id.city_header_name || vid == R.id.locationIv || vid == R.id.layout_location_name) { // 点击城市名字
            // Forwards only when a listener exists, the trimmed text on screen equals
            // CityInfoHelper's city name, and that name is not "全国", so a status message shown in
            // place of the name blocks the tap.
            if (headerClickListener != null &&
                    CityInfoHelper.getInstance().getCityName().equals(cityNameView.getText().toString().trim())
                    && !"全国".equals(CityInfoHelper.getInstance().getCityName())) {
                // Taps on the enclosing row are dropped while the relocate action is visible; taps
                // on the name and the icon still forward.
                if (vid == R.id.layout_location_name && relocateView.getVisibility() == View.VISIBLE){
                    return;
                }
                headerClickListener.onHeaderClick(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME);
            }
        }
    }

    /**
     * 重新定位
     */
    private void resetToLocating() {
        // The action stays hidden until the listener added by requestLocation calls
        // updateLocateState, which sets its visibility again.
        relocateView.setVisibility(View.GONE);
        cityNameView.setText(context.getResources().getString(R.string.city_location));
        requestLocation();
    }

    public void requestLocation() {
        // Each call adds one more listener.
        Common.getInstance().getService(LocationBasedService.class).addLocationListener(new LocationBasedService.LocationListener() {

            @Override
            public void onLocationUpdated(String cityId, String cityName, double latitude,
                                          double longitude) {
                // An update refreshes the view 1000 ms later, after which updateLocateState reads
                // CityInfoHelper; an error refreshes at once.
                ThreadManager.postDelayed(() -> updateLocateLater(), 1000);
            }

            private void updateLocateLater() {
                updateLocateState();
            }

            @Override
            public void onLocationError() {
                updateLocateState();
            }
        });
    }

}
