/*
 * Stores a developer mock location and its on/off switch through Bra under the custom_location_key
 * group, as a lazy singleton. setLocationInfo and getLocationInfo write and read the three
 * location fields, and clearMockLocation blanks them and turns the switch off.
 */
package com.torsavex.cylavik.mp.developer;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.DeveloperService;

public class MockLocationManager implements DeveloperService.MockLocation{

    private static final Singleton<MockLocationManager> singleton = new Singleton<MockLocationManager>() {
        @Override
        protected MockLocationManager create() {
            return new MockLocationManager();
        }
    };

    private MockLocationManager() {
    }

    public static MockLocationManager getInstance() {
        return singleton.get();
    }

    @Override
    public void setMockEnabled(boolean show) {
        Bra.with("custom_location_key").putBoolean("location_debug_switch", show);
    }

    @Override
    public boolean isLocationMocked() {
        return Bra.with("custom_location_key").getBoolean("location_debug_switch", false);
    }

    @Override
    public LocationInfo getLocationInfo() {
        // Each field is read from the same key setLocationInfo writes it to, so city, province and
        // district come back unchanged; a key that was never written reads as an empty string.
        LocationInfo mockLocationTime = new LocationInfo();
        mockLocationTime.city = Bra.with("custom_location_key").getString("lon_debug_key","");
        mockLocationTime.province = Bra.with("custom_location_key").getString("lat_debug_key","");
        mockLocationTime.district = Bra.with("custom_location_key").getString("city_name_debug_key","");
        return mockLocationTime;
    }

    @Override
    public void clearMockLocation() {
        LocationInfo locationInfo = new LocationInfo("","","");
        setLocationInfo(locationInfo);

        // The blank values are written before the switch is turned off; isLocationMocked also
        // reads false when the switch was never set.
        Bra.with("custom_location_key").putBoolean("location_debug_switch", false);
    }

    @Override
    public void setLocationInfo(LocationInfo locationInfo) {
        Bra.with("custom_location_key").putString("lon_debug_key", locationInfo.city);
        Bra.with("custom_location_key").putString("lat_debug_key", locationInfo.province);
        Bra.with("custom_location_key").putString("city_name_debug_key", locationInfo.district);
    }
}
