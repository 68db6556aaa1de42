/*
 * Models a license-date filter made of a display name, a field name and a list of name/value
 * options. It is filled either by fastjson through the annotations or by parseFromJSON with
 * org.json.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LicenseDateModel {

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "filterValue")
    public List<LicenseDate> mLicenseDates = new ArrayList<>();

    /**
     * Fills the model from the license_date filter object: displayName, fieldName and the
     * filterValue list of {name, value}. On a JSON error the fields read so far stay set.
     */
    public void parseFromJSON(String json) {
        // optString returns missing keys as empty strings rather than null.
        try {
            JSONObject root = new JSONObject(json);
            mDisplayName = root.optString("displayName");
            mFieldName = root.optString("fieldName");
            JSONArray values = root.optJSONArray("filterValue");
            if (values == null) {
                return;
            }
            // Appends to mLicenseDates without clearing it, so a second call adds a second set.
            // Entries that are not objects are skipped, so a filterValue of [{...}, 3] yields one
            // date.
            for (int i = 0; i < values.length(); i++) {
                JSONObject item = values.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                LicenseDate date = new LicenseDate();
                date.mName = item.optString("name");
                date.mValue = item.optString("value");
                mLicenseDates.add(date);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so each LicenseDate holds a reference to its enclosing model.
     */
    public class LicenseDate {

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "value")
        public String mValue;
    }
}
