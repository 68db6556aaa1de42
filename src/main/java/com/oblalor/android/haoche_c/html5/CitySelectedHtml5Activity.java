/*
 * Extends the HTML5 page host so that, when created, it registers itself with the application-wide
 * location listener as the receiver of city-difference prompts. When a prompt arrives, it stops
 * that shared listener and passes both city names to the API client's city-difference check, with
 * a callback bound to this activity. A static dialog is dismissed on destroy if it is still
 * showing.
 */
package com.oblalor.android.haoche_c.html5;

import android.app.Dialog;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.location.BaiduLocationListener;

public class CitySelectedHtml5Activity extends Html5Activity implements BaiduLocationListener.CityDifferenceListener {
    private LocationClient mLocationClient;
    private BaiduLocationListener myLocationListener;

    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String tempcoor = "bd09ll";

    /**
     * Static, so every instance shares one reference; onDestroy dismisses it only when it is
     * non-null and currently showing.
     */
    static Dialog mGloableDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        HaoCheApplication.locationListener.setCityDifferenceListener(this);
    }

    @Override
    public void onPromptCityDifference(String currentCity, String newCity) {
        HaoCheApplication.locationListener.stop();
        ApiClient.getInstance().checkCityDifference(currentCity, newCity, new CityDifferenceCallback(this));
    }

    // 配置百度定位参数
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);// 设置定位模式
        option.a(tempcoor);// 返回百度经纬度坐标
        option.a(0);
        option.a(false);
        option.b(true);
        option.c(true);
        option.h(true);
        option.i(false);
        option.e(true);
        option.f(true);
        // The option values take effect only once they are handed to the client here, so
        // mLocationClient must already be assigned before this method runs.
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGloableDailog != null && mGloableDailog.isShowing()) {
            mGloableDailog.dismiss();
        }

    }

}
