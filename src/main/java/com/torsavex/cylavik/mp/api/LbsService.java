package com.torsavex.cylavik.mp.api;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface LbsService extends Service {
    class LocationResponseEvent {
        public boolean success = false;

        public LocationResponseEvent(boolean ok) {
            success = ok;
        }
    }

    class SelectCityGuideEvent {
        public boolean showGuide;

        public SelectCityGuideEvent(boolean show) {
            showGuide = show;
        }
    }

    class ShowLocationCityHintEvent {
        public boolean show;

        public ShowLocationCityHintEvent(boolean show) {
            this.show = show;
        }
    }

    class ClearBuyListAuthCacheEvent {
    }

    class CylavikFilterCityChangeEvent {
        public CylavikFilterCityChangeEvent() {

        }
    }

    class CityDistrictEvent {
        public String districtId = "";

        public CityDistrictEvent(String id) {
            districtId = id;
        }
    }

    class CityResultEvent {
        public CityResultEvent() {
        }
    }

    /**
     * City payload with its district and nearby-city lists; the lists start empty, so they are
     * never null after construction.
     */
    class CityDistrictAndNearModel implements Serializable {
        @JSONField(name = "city_id")
        public String mCityId;

        @JSONField(name = "name")
        public String mCityName;

        public String mCityDomain;

        @JSONField(name = "districts")
        public List<CylavikCityData> mDistricts = new ArrayList<>();

        @JSONField(name = "near")
        public List<CylavikCityData> mNear = new ArrayList<>();

        public CityDistrictAndNearModel() {
        }

        /**
         * The copy shares the list elements with the source and leaves mCityDomain unset; a null
         * source leaves an empty model.
         */
        public CityDistrictAndNearModel(CityDistrictAndNearModel data) {
            if (null == data) {
                return;
            }

            mCityId = data.mCityId;
            mCityName = data.mCityName;
            mDistricts.addAll(data.mDistricts);
            mNear.addAll(data.mNear);
        }
    }

    class CityInfo implements Serializable {
        @JSONField(name = "cityId")
        public String cityId;
        @JSONField(name = "cityName")
        public String cityName;
    }

    class UserCityInfo implements Serializable {
        @JSONField(name = "plateCity")
        public CityInfo userPlateCity;
        @JSONField(name = "selectedCity")
        public CityInfo userSelectInfo;
    }

    class PopupGrantTicketModel implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        @JSONField(name = "successNum")
        public int successNum;
        /**
         * The error text to toast
         */
        @JSONField(name = "toast")
        public String toast;
    }

    /**
     * equals compares by district when a real district is set and by city id otherwise, while
     * hashCode uses only the city id, so equal objects share a hash.
     */
    class CylavikCityData implements Serializable {

        private static final long serialVersionUID = 1L;
        @JSONField(name = "name")
        public String mCityName;

        @JSONField(name = "city_id")
        public String mCityId;

        @JSONField(name = "id")
        public String mId;

        @JSONField(name = "domain")
        public String mCityDomain;

        /**
         * 是否已经开通瓜子
         */
        @JSONField(name = "cylavik_city")
        public boolean mIsCylavikSupport = true;

        /**
         * 区县信息查询
         */
        @JSONField(name = "district_id")
        public String mDistrictId;

        /**
         * 拼音
         */
        @JSONField(name = "pinyin")
        public String mPinYin;

        /**
         * 图标地址
         */
        @JSONField(name = "commonIconUrl")
        public String commonIconUrl;

        /**
         * The no-argument form describes the nationwide city: city id "-1", domain "www" and the
         * default district.
         */
        public CylavikCityData() {
            mCityName = CITY_DEFAULT;
            mCityId = "-1";
            // mId is set only here; the three-argument constructor leaves it null.
            mId = mCityId;
            mCityDomain = "www";
            mDistrictId = DISTRICT_ID_DEFAULT;
        }

        public CylavikCityData(String cityId, String cityName, String cityDomain) {
            this.mCityName = cityName;
            this.mCityId = cityId;
            this.mCityDomain = cityDomain;
            this.mDistrictId = DISTRICT_ID_DEFAULT;
        }

        @Override
        public int hashCode() {
            if (TextUtils.isEmpty(mCityId)) {
                // With no city id, this falls back to identity hashing.
                return super.hashCode();
            }

            return mCityId.hashCode();
        }

        @Override
        public String toString() {
            return mCityId + "_" + mCityName;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof CylavikCityData)) {
                return false;
            }

            CylavikCityData other = (CylavikCityData) o;
            // If either side carries no district, namely an empty one or "0", the cities are
            // compared by id alone.
            if (TextUtils.isEmpty(this.mDistrictId) || DISTRICT_ID_DEFAULT.equals(this.mDistrictId)
                    || TextUtils.isEmpty(other.mDistrictId) || DISTRICT_ID_DEFAULT.equals(other.mDistrictId)) {
                return TextUtils.equals(this.mCityId, other.mCityId);
            }

            // This check repeats the condition above and never returns false here; two
            // district-level objects match when their district ids agree.
            if (DISTRICT_ID_DEFAULT.equals(other.mDistrictId)) {
                return false;
            }

            return TextUtils.equals(this.mDistrictId, other.mDistrictId);
        }

        /**
         * Copies fields into this object in place; commonIconUrl is not copied, and a null source
         * leaves this object unchanged.
         */
        public void clone(CylavikCityData other) {
            if (other == null) {
                return;
            }
            mCityId = other.mCityId;
            mCityDomain = other.mCityDomain;
            mCityName = other.mCityName;
            mDistrictId = other.mDistrictId;
            mPinYin = other.mPinYin;
            mId = other.mId;
            mIsCylavikSupport = other.mIsCylavikSupport;
        }

        /**
         * Nationwide is detected by name, so a city named "全国" counts whatever its id.
         */
        public boolean isQuanGuo() {
            return TextUtils.equals(CITY_DEFAULT, mCityName);
        }

        /**
         * 默认区县ID
         */
        public static final String DISTRICT_ID_DEFAULT = "0";

        /**
         * "-1" marks "any district", which is neither a specific district nor the default "0".
         */
        public boolean isAnyDistrict() {
            return TextUtils.equals("-1", mDistrictId);
        }

        /**
         * 当前城市是否选择了具体区县
         *
         * @return isDistrict
         */
        public boolean isDistrict() {
            return !TextUtils.isEmpty(mDistrictId) && !TextUtils.equals("-1", mDistrictId) && !DISTRICT_ID_DEFAULT.equals(mDistrictId);
        }

        /**
         * DEFAULT_CITY is declared before CITY_DEFAULT, but that constant is a compile-time
         * string, so it is already set when the constructor runs.
         */
        public static final CylavikCityData DEFAULT_CITY = new CylavikCityData();
        public static final String CITY_DEFAULT = "全国";
    }

    /**
     * A latitude or longitude of -1 means unset, so a real coordinate of exactly -1 counts as
     * invalid.
     */
    class GLocation implements Serializable {
        public String city;
        public String address;
        public double latitude = -1;
        public double longitude = -1;

        public boolean isValid() {
            return !TextUtils.isEmpty(city) &&
                    !TextUtils.isEmpty(address) &&
                    latitude != -1 && longitude != -1;
        }

        public void update(String city, String address, double latitude, double longitude) {
            this.city = city;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }


    interface LbsCityInfoListener {
        void onCityInfo(String domain, String cityId, String cityName);
    }

    Map<String, List<LbsService.CylavikCityData>> getCityGroups();

    boolean isCityLocated();

    boolean isCityChanged();

    void selectCityById(String cityId);

    /**
     * Takes a city object, whereas selectCityById selects a city by its id string.
     */
    void setCurrentCity(com.torsavex.cylavik.mp.api.LbsService.CylavikCityData cityData);

    /**
     * Whether the location permission prompt has been shown once.
     */
    boolean isLocationPermissionShowed();

    /**
     * Id of the selected city.
     */
    String getCityId();

    /**
     * Id of the selected city, as getCityId() gives it.
     */
    default String getSelectedCityId() {
        return getCityId();
    }

    /**
     * City filter of the list requests: the selected city's id.
     */
    default String getCityFilter() {
        return getCityId();
    }

    /**
     * City filter used when no city id is selected: the selected city's name.
     */
    default String getDefaultCityFilter() {
        return getCityName();
    }

    /**
     * Districts and nearby cities of the given city; null until they have been loaded.
     */
    CityDistrictAndNearModel getCityDistrictAndNearModel(String cityId);

    /**
     * Saves the selected city.
     */
    void setCity(String cityId, String cityName, String cityDomain);

    /**
     * Latitude of the last location, "www" while there is none.
     */
    String getLatitude();

    /**
     * Longitude of the last location, "www" while there is none.
     */
    String getLongitude();

    /**
     * Whether a city has been selected.
     */
    boolean isExistCity();

    /**
     * The location permission prompt has been answered.
     */
    void refreshLocationPermission();

    /**
     * Starts locating the device.
     */
    void startLocation();

    /**
     * Whether locating is allowed and not already running.
     */
    boolean needLocation();

    /**
     * Buttons and texts of a city popup.
     */
    class PopupTemplate implements Serializable {

        @JSONField(name = "switchBtn")
        public CityButtonModel switchBtn;

        @JSONField(name = "closeBtn")
        public CityButtonModel closeBtn;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "subTitle")
        public String subTitle;

        @JSONField(name = "tracking")
        public String tracking;

        public static class CityButtonModel implements Serializable {

            @JSONField(name = "name")
            public String name;

            @JSONField(name = "content")
            public String content;

            @JSONField(name = "behavior")
            public String behavior;

            @JSONField(name = "buttonUrl")
            public String buttonUrl;

            @JSONField(name = "tracking")
            public String tracking;
        }
    }

    /**
     * The plate-city popup: its id and the template it is drawn from.
     */
    class PlateCityPopupModel implements Serializable {

        @JSONField(name = "description")
        public String description;

        @JSONField(name = "popId")
        public String popId;

        @JSONField(name = "extAttr")
        public String extAttr;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "popupTemplate")
        public PopupTemplate popupTemplate;

        /**
         * popId as a number; 0 when it is missing or not numeric.
         */
        public int parseIntPopId() {
            try {
                return Integer.parseInt(popId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }


    /**
     * Name of the selected city.
     */
    String getCityName();

    boolean isLocationSuccess();

    /**
     * Longitude of the last location, defaultValue when there is none.
     */
    String getLongitude(String defaultValue);

    /**
     * Latitude of the last location, defaultValue when there is none.
     */
    String getLatitude(String defaultValue);

    /**
     * The location permissions to ask for the given accuracy ("" for the default one).
     */
    String[] getLocationPermissions(String accuracy);

    /**
     * Starts a location request; listener (may be null) hears the result once.
     */
    void requestLocation(boolean force, LocationListener listener);

    /**
     * Result of requestLocation; both callbacks do nothing unless overridden.
     */
    class LocationListener {
        public void onSuccess() {
        }

        public void onFailure(int code, String message) {
        }
    }
}
