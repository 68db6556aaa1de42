/*
 * Declares a location service: initLocation prepares it, requestLocation and startLocation report
 * through a LocationListener, and stopLocation ends location updates. The last fix is read back as
 * latitude and longitude strings. Failures arrive with an int code and a message. The accuracy
 * constants name a mode key and its "full" and "reduced" values.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

public interface ILBSService extends Service {

    enum BDLocationModel {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors,
        Fuzzy_Locating
    }

    /**
     * "full" and "reduced" are values for the key in LOCATION_MODE_PARAMS, which is "accuracy".
     */
    String LOCATION_FULL_MODE = "full";
    String LOCATION_REDUCED_MODE = "reduced";
    String LOCATION_MODE_PARAMS = "accuracy";
    String LOCATION_RATIONALE_PARAMS = "rationale";

    /**
     * All three failure codes are negative and distinct: -1000, -1001 and -1002.
     */
    int SOURCE_LOCATION_FAIL_GPS = -1000;
    int SOURCE_LOCATION_FAIL_PERMISSION = -1001;
    int SOURCE_LOCATION_FAIL_NETWORK = -1002;

    /**
     * An abstract class with empty bodies, so a subclass overrides only the callback it needs; it
     * cannot be written as a lambda.
     */
    abstract class LocationListener {
        public void onLocationSuccess(String lat, String lng) {
        }

        public void onLocationFail(int errorCode, String errorMsg) {
        }
    }

    interface OnLatLngListener {
        void onLatLng(boolean isInit, String lat, String lng);
    }

    void initLocation(Context context);

    void requestLocation(Context context, LocationListener listener);

    /**
     * needCloseLastLocation is a caller-chosen flag passed with the listener.
     */
    void startLocation(Context context, boolean needCloseLastLocation, LocationListener listener);

    void stopLocation();

    String getLatitude();

    boolean isLocationEnabled();

    String[] getLocationParams(String accuracy);

    String getLongitude();

    boolean isLocationPermitted();

    void addLatLngListener(OnLatLngListener listener);

    BDLocationModel getLocationModel();

    void setLocationModel(BDLocationModel model);

    void saveLocationState(boolean isFull, String lat, String lng);

    /**
     * The first half of the located-city pair the city check compares (CityService.isSameCity):
     * the latitude of the last fix.
     */
    default String getCityCode() {
        return getLatitude();
    }

    /**
     * The second half of that pair: the longitude of the last fix.
     */
    default String getLocationMode() {
        return getLongitude();
    }
}
