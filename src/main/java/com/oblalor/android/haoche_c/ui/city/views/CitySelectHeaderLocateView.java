/*
 * Shows the city that the city service last located, with a relocate button only when that city is
 * nationwide. A relocate tap, allowed only while LocationInfoHelper's isRequestThrottled check
 * returns true, switches the button to a locating label, registers a listener with the city
 * service and stores the request time. On success the cached coordinates are passed to the
 * service. On finish, onLocateFailed rereads the located city and shows a failure toast. Taps on
 * the city name are forwarded to the header listener.
 */
package com.oblalor.android.haoche_c.ui.city.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.ToastUtil;

import common.base.Common;

/**
 * 当前定位view
 */

public class CitySelectHeaderLocateView extends LinearLayout implements View.OnClickListener{

    private TextView cityNameView; // 当前城市
    private TextView relocateView; // 重新定位
    private CitySelectHeaderView.OnHeaderClickListener headerClickListener; // header view

    /**
     * Each constructor ends in initView, which also fills in the name from the service, so the
     * view shows a city as soon as it is built.
     */
    public CitySelectHeaderLocateView(Context context) {
        super(context);
        initView();
    }

    public CitySelectHeaderLocateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CitySelectHeaderLocateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ViewGroup.inflate(getContext(), R.layout.list_item_city_select_header_locate, this);
        TextView title = (TextView) findViewById(R.id.title);
        // The title is set in code here, overriding whatever the layout holds.
        title.setText("当前定位城市");
        cityNameView = (TextView) findViewById(R.id.city_header_name);
        cityNameView.setOnClickListener(this);
        relocateView = (TextView) findViewById(R.id.city_header_relocate);
        relocateView.setOnClickListener(this);

        updateCityName(); // 从缓存读取城市数据，填入当前城市
    }

    public void updateCityName() {
        CylavikCityData cityData = Common.getInstance().getService(CylavikCityService.class).getLocatedCity();
        // The views are null only before initView finds them, so early calls just fetch the city
        // and return.
        if (null == cityNameView || null == relocateView) {
            return;
        }
        cityNameView.setText(cityData.mCityName);
        relocateView.setText("重新定位");

        // 当前是全国搜索，显示定位按钮 图标
        if (cityData.isQuanGuo()) {
            // The location icon set here is cleared when locating starts and comes back the next
            // time this runs with a nationwide city.
            relocateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_city_list_location, 0, 0, 0);
            relocateView.setVisibility(VISIBLE);
        } else {
            // Any other city hides the button, so relocation is offered only for a nationwide
            // result.
            relocateView.setVisibility(GONE);
        }
    }

    // 回调监听
    public void setOnHeadClickListener(CitySelectHeaderView.OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.city_header_relocate) {
            // 允许定位
            if (LocationInfoHelper.getInstance().isRequestThrottled()) {
                // While the check returns false a tap does nothing; otherwise the label and icon
                // are swapped before the request starts, and updateCityName restores them after
                // the finish callback.
                relocateView.setText("定位中");
                relocateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                startLocation();
                // Stored so the next tap's check sees this attempt.
                LocationInfoHelper.getInstance().setLastRequestTime(System.currentTimeMillis());
            }
        } else if (id == R.id.city_header_name) {
            // 点击就是确定
            if (null != headerClickListener) {
                // A name tap confirms the located city; without a listener it is ignored.
                headerClickListener.onClick(CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME);
            }
        }
    }

    private void startLocation() {
        // Each start adds a new listener to the service.
        Common.getInstance().getService(CylavikCityService.class)
                .addLocationListener(new CylavikCityServiceLocationListener() {

                    @Override
                    public void onLocationChanged(String province, String city, double latitude, double longitude) {
                        // 定位成功, 更新缓存数据, 成功
                        updateLocatedCity();
                    }

                    @Override
                    public void onLocationFinish() {
                        super.onLocationFinish();
                        // 更新状态，显示 定位失败, 字样
                        onLocateFailed();
                    }
                });
    }

    private void updateLocatedCity() {
        // Uses the coordinates cached in LocationInfoHelper, not the callback's arguments, and
        // only updates the service; the shown name changes when updateCityName runs from the
        // finish path.
        String latitude = LocationInfoHelper.getInstance().getLatitude();
        String longitude = LocationInfoHelper.getInstance().getLongitude();
        Common.getInstance().getService(CylavikCityService.class).updateLocation(latitude, longitude);
    }

    public void onLocateFailed() {
        // Rereads the located city so the name matches what the service now holds, then shows the
        // toast.
        updateCityName();
        ToastUtil.showToast("定位失败");
    }
}
