/*
 * Answers "getLocation" with a JSON object of latitude, longitude, city_id and city_name, taken
 * from the app's LocationInfo. All values are strings, coordinates included. Without a
 * LocationInfo the answer is an empty object {}.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给h5提供当前定位信息：经纬度和城市
 */
public class GetLocationAction extends BaseJsAction {

    private LocationInfo mLocationInfo;

    public GetLocationAction(LocationInfo locationInfo) {
        mLocationInfo = locationInfo;
    }

    public GetLocationAction() {
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject object = new JSONObject();
        // The no-argument constructor leaves mLocationInfo null, and then the empty object is
        // returned.
        if (mLocationInfo != null) {
            try {
                // A getter returning null leaves its key out, because JSONObject.put drops null
                // values.
                object.put("latitude", mLocationInfo.getLatitude());
                object.put("longitude", mLocationInfo.getLongitude());
                object.put("city_id", mLocationInfo.getCityId());
                object.put("city_name", mLocationInfo.getCityName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    @Override
    public boolean checkParams(Object object) {
        return true;
    }

    @Override
    public String getActionName() {
        return "getLocation";
    }

    /**
     * The app fills in what it knows; every value is "" unless overridden.
     */
    public class LocationInfo {
        public String getLatitude() {
            return "";
        }

        public String getLongitude() {
            return "";
        }

        public String getCityId() {
            return "";
        }

        public String getCityName() {
            return "";
        }
    }
}
