/*
 * Keeps a mock location switch and a longitude, latitude and city name as strings, writing them
 * through Bra.with(LOCATION_MOCK_CACHE) and reading them back with defaults of false and the empty
 * string. Every read and write goes through that one name, so the four KEY_ constants together
 * describe the whole kept state. clearMockLocation blanks the three strings and turns the switch
 * off. One instance is shared through the Singleton holder, and the constructor is private.
 */
package com.torsavex.beetle.mp.etl.tester.location;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.ILocationMockService;

public class LocationMockManager implements ILocationMockService.MockLocation {

    public static final String KEY_ENABLE = "location_debug_switch";
    public static final String KEY_LNG = "lon_debug_key";
    public static final String KEY_LAT = "lat_debug_key";
    public static final String KEY_CITY_NAME = "city_name_debug_key";

    public static final String LOCATION_MOCK_CACHE = "custom_location_key";

    private static final Singleton<LocationMockManager> instance = new Singleton<LocationMockManager>() {
        @Override
        protected LocationMockManager create() {
            return new LocationMockManager();
        }
    };

    public static LocationMockManager getInstance() {
        return instance.get();
    }

    @Override
    public void setMockEnabled(boolean enabled) {
        Bra.with(LOCATION_MOCK_CACHE).putBoolean(KEY_ENABLE, enabled);
    }

    @Override
    public boolean isMockEnabled() {
        return Bra.with(LOCATION_MOCK_CACHE).getBoolean(KEY_ENABLE, false);
    }

    @Override
    public LocationInfo getLocationInfo() {
        LocationInfo info = new LocationInfo();
        // Each field falls back to the empty string when nothing has been written under its key.
        info.lng = Bra.with(LOCATION_MOCK_CACHE).getString(KEY_LNG, "");
        info.lat = Bra.with(LOCATION_MOCK_CACHE).getString(KEY_LAT, "");
        info.cityName = Bra.with(LOCATION_MOCK_CACHE).getString(KEY_CITY_NAME, "");
        return info;
    }

    @Override
    public void setLocationInfo(LocationInfo info) {
        // info is dereferenced, so a null argument throws NullPointerException; the three fields
        // are written one after another.
        Bra.with(LOCATION_MOCK_CACHE).putString(KEY_LNG, info.lng);
        Bra.with(LOCATION_MOCK_CACHE).putString(KEY_LAT, info.lat);
        Bra.with(LOCATION_MOCK_CACHE).putString(KEY_CITY_NAME, info.cityName);
    }

    @Override
    public void clearMockLocation() {
        setLocationInfo(new LocationInfo("", "", ""));
        Bra.with(LOCATION_MOCK_CACHE).putBoolean(KEY_ENABLE, false);
    }

    private LocationMockManager() {
    }



}
