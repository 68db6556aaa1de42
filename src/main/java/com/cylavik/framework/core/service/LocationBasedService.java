/*
 * Defines the contract of a service that tracks the device location and the user's current city,
 * along with static helpers that need no instance. The helpers check whether a location provider
 * is on and whether permissions are granted, read the saved city history, open this app's system
 * settings page and turn a city list into selectable list rows. The nested classes carry the data.
 * GLocation holds the last position, with -1 coordinates as the unset mark. CylavikCityData and
 * CityDistrictAndNearModel map JSON fields through fastjson names. CityListItemData pairs a city
 * with a selection flag for lists.
 */
package com.cylavik.framework.core.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基于位置请求的Service, 如城市数据，门店List数据等
 */
public interface LocationBasedService extends Service, common.base.Service {

    /**
     * 定位服务是否可用
     *
     * @return true：定位服务可用； false： 定位服务不可用
     */
    static boolean isLocationEnabled() {
        // Looks up the platform LocationManager through the application context held by the Common
        // singleton, so the check works without an Activity.
        final LocationManager locationManager = (LocationManager) Common.getInstance().getAppContext().getSystemService(Context.LOCATION_SERVICE);
        //获取GPS是否可用
        boolean isGps = false;
        try {
            isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            //对于部分没安卓机型，无GPS，尝试判断会抛异常，需处理
        }
        //获取网络是否可用
        boolean isNetWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        //只要有一个为true则认为定位功能可用
        return isGps || isNetWork;
    }

    /**
     * Returns true when either the fine or the coarse location permission is missing, so false
     * means both are granted.
     */
    static boolean isLocationPermissionDenied() {
        return !PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || !PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static String getCityHistory() {
        // Reads the "city_history" string from the store named "base_city_select_view_model" and
        // returns an empty string when nothing has been saved.
        return Bra.open("base_city_select_view_model").getString("city_history", "");
    }

    /**
     * Builds an intent for the system's application-details settings screen of this package,
     * addressed as a "package:" URI.
     */
    static void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", Common.getInstance().getAppContext().getPackageName(), null));
        // The activity is started from the application context rather than an Activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any failure to launch the settings screen is swallowed, so the caller gets no signal
            // that it failed.
            Common.getInstance().getAppContext().startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * Wraps each city in an unselected row and keeps the input order. A null or empty list gives a
     * new empty list rather than null.
     */
    static List<CityListItemData> buildCityListItems(List<CylavikCityData> cityList) {
        List<CityListItemData> showList = new ArrayList<>();
        if (EmptyUtil.isEmpty(cityList)) {
            return showList;
        }

        for (CylavikCityData cityData : cityList) {
            CityListItemData itemData = new CityListItemData(cityData, false);
            showList.add(itemData);
        }

        return showList;
    }

    String findCityName(String cityId);

    void updateCoordinates(double latitude, double longitude, double latitudeGcj, double longitudeGcj);

    void setCurrentCity(CylavikCityData city);

    void addLocationListener(LocationListener listener);

    void saveCity(String cityId, String districtId);

    String getCityIdByName(String cityName);

    CityDistrictAndNearModel getDistrictAndNear(String cityId);

    void startLocating();

    void stopLocating();

    String getCityName();

    String getAddress();

    boolean isLocating();

    boolean hasCityChanged();

    boolean isCityChanged();

    void clearCityHistory();

    void refreshLocation();

    boolean isCylavikSupported();

    boolean isAutoLocateEnabled();

    boolean isLocationValid();

    CylavikCityData getCurrentCity();

    /**
     * Latitude of the last located position, as text.
     */
    String getLatitude();

    /**
     * Longitude of the last located position, as text.
     */
    String getLongitude();

    CylavikCityData getDefaultCity();

    Map<String, List<CylavikCityData>> getCityGroups();

    List<CylavikCityData> getHotCities();

    List<CylavikCityData> getNearCities();

    void reloadCities();

    void clearLocation();

    /**
     * Both callbacks are empty, so a subclass overrides only the one it needs.
     */
    abstract class LocationListener {

        /**
         * 地理位置更新成功
         *
         * @param cityName 城市名字
         * @param address  地址
         * @param latitude
         * @param longitude
         */
        public void onLocationUpdated(String cityName, String address, double latitude, double longitude) {
        }

        /**
         * 地理位置更新出错
         */
        public void onLocationError() {
        }
    }

    /**
     * Holds the last located city name, address and coordinates, and is Serializable so it can be
     * stored or passed along.
     */
    class GLocation implements Serializable {
        public String city; //用于显示的城市名
        public String address; //地址
        public double latitude;
        public double longitude;

        //初始化为无效经纬度
        public GLocation() {
            // -1.0 marks a coordinate that has not been set yet, and isValid tests for it.
            latitude = -1.0d;
            longitude = -1.0d;
        }

        /**
         * The location is valid only when the city and address are both non-empty and neither
         * coordinate equals -1.0. A fresh instance is therefore invalid until update supplies all
         * four values.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(city) && !TextUtils.isEmpty(address) && latitude != -1.0d && longitude != -1.0d;
        }

        public void update(String city, String address, double latitude, double longitude) {
            this.city = city;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Holds a city's districts and nearby cities as parsed from JSON keyed by "city_id", "name",
     * "districts" and "near". Both lists start empty rather than null.
     */
    class CityDistrictAndNearModel implements Serializable {
        @JSONField(name = "city_id")
        public String mCityId;
        @JSONField(name = "name")
        public String mCityName;

        @JSONField(name = "districts")
        public List<CylavikCityData> mDistricts = new ArrayList<>();

        @JSONField(name = "near")
        public List<CylavikCityData> mNear = new ArrayList<>();

        public String mCityDomain;

        public CityDistrictAndNearModel() {
        }

        /**
         * Copies the id and name and adds the other model's list elements into this model's own
         * lists, so the lists are new but the city objects are shared. A null argument leaves an
         * empty model.
         */
        public CityDistrictAndNearModel(CityDistrictAndNearModel data) {
            if (data == null) {
                return;
            }

            mCityId = data.mCityId;
            mCityName = data.mCityName;
            mDistricts.addAll(data.mDistricts);
            mNear.addAll(data.mNear);
        }
    }

    /**
     * Holds a city, or a district within a city, as parsed from JSON. The district id decides how
     * two instances compare.
     */
    class CylavikCityData implements Serializable {
        private static final long serialVersionUID = 1L;
        public static final String CITY_DEFAULT = "全国";
        public static final String DISTRICT_ID_DEFAULT = "0";
        /**
         * One shared instance built by the no-argument constructor: the nationwide entry with city
         * id "-1", domain "www" and district "0".
         */
        public static final CylavikCityData DEFAULT_CITY = new CylavikCityData();

        @JSONField(name = "name")
        public String mCityName;

        @JSONField(name = "city_id")
        public String mCityId;

        @JSONField(name = "domain")
        public String mCityDomain;

        @JSONField(name = "district_id")
        public String mDistrictId;

        //排序用的
        @JSONField(name = "pinyin")
        public String mPinYin;

        @JSONField(name = "id")
        public String mId;

        @JSONField(name = "cylavik_city")
        public boolean mIsCylavikSupport;

        @JSONField(name = "commonIconUrl")
        public String commonIconUrl;

        /**
         * Defaults to the nationwide entry: name CITY_DEFAULT, city id and mId both "-1", domain
         * "www", district "0" and marked as supported.
         */
        public CylavikCityData() {
            mIsCylavikSupport = true;
            mCityName = CITY_DEFAULT;
            mCityId = "-1";
            mId = mCityId;
            mCityDomain = "www";
            mDistrictId = DISTRICT_ID_DEFAULT;
        }

        /**
         * Leaves mId and mPinYin null and sets the district to "0", so the instance compares by
         * city id.
         */
        public CylavikCityData(String cityId, String cityName, String cityDomain) {
            mIsCylavikSupport = true;
            mCityName = cityName;
            mCityId = cityId;
            mCityDomain = cityDomain;
            mDistrictId = DISTRICT_ID_DEFAULT;
        }

        /**
         * Two cities with city id "12", one in district "0" and the other in district "105", are
         * equal because the first branch compares city ids only. Districts "105" and "106" in any
         * cities are not equal, because the district ids decide.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof CylavikCityData)) {
                return false;
            }

            CylavikCityData target = (CylavikCityData) obj;
            // Compares by city id when either object has no district or is the district "0"
            // city. Otherwise it compares by district id.
            if (TextUtils.isEmpty(mDistrictId) || DISTRICT_ID_DEFAULT.equals(mDistrictId)
                    || TextUtils.isEmpty(target.mDistrictId) || DISTRICT_ID_DEFAULT.equals(target.mDistrictId)) {
                return TextUtils.equals(mCityId, target.mCityId);
            } else if (!DISTRICT_ID_DEFAULT.equals(target.mDistrictId)) {
                return TextUtils.equals(mDistrictId, target.mDistrictId);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes by city id and falls back to the identity hash when the id is empty.
            return TextUtils.isEmpty(mCityId) ? super.hashCode() : mCityId.hashCode();
        }

        @Override
        public String toString() {
            // The default city prints as "-1_全国".
            return mCityId + "_" + mCityName;
        }

        /**
         * Copies every field but commonIconUrl from the other city into this instance and does
         * nothing on null. This is an ordinary method, unrelated to Object.clone.
         */
        public void clone(CylavikCityData data) {
            if (data == null) {
                return;
            }

            mCityId = data.mCityId;
            mCityDomain = data.mCityDomain;
            mCityName = data.mCityName;
            mDistrictId = data.mDistrictId;
            mPinYin = data.mPinYin;
            mId = data.mId;
            mIsCylavikSupport = data.mIsCylavikSupport;
        }

        /**
         * Matches on the display name equal to CITY_DEFAULT, not on the city id.
         */
        public boolean isQuanGuo() {
            return TextUtils.equals(CITY_DEFAULT, mCityName);
        }

        /**
         * True only for district id "-1", the value the "不限" row from CityListItemData(boolean)
         * uses.
         */
        public boolean isAnyDistrict() {
            return TextUtils.equals("-1", mDistrictId);
        }

        /**
         * True only for a concrete district id such as "105". Null, empty, "-1" and "0" all give
         * false.
         */
        public boolean isDistrict() {
            return !TextUtils.isEmpty(mDistrictId) && !TextUtils.equals("-1", mDistrictId) && !DISTRICT_ID_DEFAULT.equals(mDistrictId);
        }

    }

    /**
     * A plain city name and id pair bound to the JSON keys "cityName" and "cityId".
     */
    class CityInfo implements Serializable {
        @JSONField(name = "cityName")
        public String cityName;

        @JSONField(name = "cityId")
        public String cityId;
    }

    /**
     * A row in a city picker list, pairing a city with whether the row is selected.
     */
    class CityListItemData {
        public CylavikCityData cityData;
        public boolean selected;

        public CityListItemData(CylavikCityData city, boolean isSelected) {
            cityData = city;
            selected = isSelected;
        }

        /**
         * Builds the "不限" (no limit) row: city id "0" and district "-1", so isAnyDistrict returns
         * true for its city.
         */
        public CityListItemData(boolean isSelected) {
            CylavikCityData city = new CylavikCityData();
            city.mCityId = "0";
            city.mDistrictId = "-1";
            city.mCityName = "不限";
            cityData = city;
            selected = isSelected;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof CityListItemData)) {
                return false;
            }

            CityListItemData itemData = (CityListItemData) obj;
            // Delegates to CylavikCityData.equals and throws if the other item's cityData is null.
            return itemData.cityData.equals(cityData);
        }
    }
}
