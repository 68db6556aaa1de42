/*
 * Variant of the located-city header for choosing a plate city, built from its own layout with a
 * location icon and a clickable row. It sets isPlateMode so the inherited onClick sends the plate
 * click tracks. It also overrides updateLocateState to use its own prompt strings, select the icon
 * only when a city is located, and hide the relocate action in that case. Each refresh commits one
 * show or be-seen track.
 */
package com.cylavik.lbs.city.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.fragment.NewCityPlateSelectForListFragment;

/**
 * 城市选择器的顶部定位样式（选择上牌城市）
 */
public class NewPlateCitySelectHeaderLocateView extends NewCitySelectHeaderLocateView {
    protected ImageView locationIcon;

    public NewPlateCitySelectHeaderLocateView(Context context) {
        super(context);
    }

    public NewPlateCitySelectHeaderLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPlateCitySelectHeaderLocateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews() {
        // Makes the inherited onClick send the plate click tracks rather than CitySettingTrack.
        isPlateMode = true;
        // 显示城市列表头部（根据定位推荐上牌城市）
        inflate(getContext(), R.layout.big_item_plate_city_select_header_locate, this);
        TextView titleTv = findViewById(R.id.title);
        // Must be found before updateLocateState runs, because that method touches locationIcon
        // first.
        locationIcon = findViewById(R.id.locationIv);
        View locationFL = findViewById(R.id.layout_location_name);
        titleTv.setText("根据定位推荐上牌城市");
        // 当前城市
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        cityNameView.setOnClickListener(this);
        locationIcon.setOnClickListener(this);
        relocateView = (TextView) findViewById(R.id.new_city_header_relocate);
        relocateView.setOnClickListener(this);
        // The row may be absent from the layout, so it gets a listener only when found; onClick
        // applies the relocate visibility check to its taps.
        if (locationFL != null) {
            locationFL.setOnClickListener(this);
        }
        updateLocateState();
    }

    @Override
    public void updateLocateState() {
        // Cleared first so that only the located-city branch leaves the icon selected.
        locationIcon.setSelected(false);
        if (LocationBasedService.isLocationPermissionDenied() && "www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            locateState = 2;
            cityNameView.setText(context.getResources().getString(R.string.city_location_service_closed_b));
            relocateView.setText(context.getResources().getString(R.string.city_location_open));
            relocateView.setVisibility(View.VISIBLE);
            new CommonBeseenTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                    .setEventId("901577075923").commit();
        } else if ("www".equals(CityInfoHelper.getInstance().getCityDomain())) {
            cityNameView.setText(context.getResources().getString(R.string.city_location_fail));
            relocateView.setText(context.getResources().getString(R.string.city_location_again_b));
            new CommonBeseenTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                    .setEventId("901577075925").commit();
            locateState = 1;
            relocateView.setVisibility(View.VISIBLE);
        } else {
            String cityNameStr = CityInfoHelper.getInstance().getCityName();
            cityNameView.setText(cityNameStr);
            locationIcon.setSelected(true);
            relocateView.setText(context.getResources().getString(R.string.city_location_again));
            locateState = 1;
            // With a located city the action is hidden, which lets taps on the row reach the name
            // listener in onClick.
            relocateView.setVisibility(View.GONE);
            // The parameter concatenates the device id and the city name with no separator, e.g.
            // an id "abc" and a city "X" give "abcX".
            new CommonShowTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                    .setEventId("901577075927").putParam("guid_loc_city", DeviceId.getDeviceId(context) + cityNameStr)
                    .commit();
        }
    }
}
