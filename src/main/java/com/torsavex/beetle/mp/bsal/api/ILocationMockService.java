/*
 * Declares a mock-location contract: getMockLocation returns a holder that switches mocking on or
 * off and stores, returns and clears one LocationInfo of latitude, longitude and city name.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 对外地图获取经纬度等接口
 */
public interface ILocationMockService extends Service {
    /**
     * 获取位置信息对外接口
     */
    MockLocation getMockLocation();

    interface MockLocation {

        void setMockEnabled(boolean isEnable);

        boolean isMockEnabled();

        LocationInfo getLocationInfo();

        void setLocationInfo(LocationInfo locationInfo);

        void clearMockLocation();

        class LocationInfo {
            public String lat;
            public String lng;
            public String cityName;

            public LocationInfo(String lat, String lng, String cityName) {
                this.lat = lat;
                this.lng = lng;
                this.cityName = cityName;
            }

            /**
             * Sets all three fields to empty strings rather than null, so callers can read them
             * without null checks.
             */
            public LocationInfo() {
                this.lat = "";
                this.lng = "";
                this.cityName = "";
            }
        }

    }
}
