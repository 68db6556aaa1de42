/*
 * Holds a car-viewing appointment that parseFromJSON fills from org.json keys named differently
 * from the fields.
 */
package com.oblalor.android.network.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SeeCarModel {
    public String time;         // 看车时间
    public String carBuyer;     // 购车人
    public String carConsultants;   // 车购顾问
    public String telNum;

    /**
     * Returns false when the text fails to parse as a JSON object, and in that case no field
     * changes; missing keys become empty strings through optString.
     */
    public boolean parseFromJSON(String jsonStr) {
        boolean result = true;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            time = jsonObject.optString("see_time");
            carBuyer = jsonObject.optString("buy_name");
            carConsultants = jsonObject.optString("buy_counselor");
            telNum = jsonObject.optString("appoint_person_phone");
        } catch (JSONException e) {
            result = false;
        }
        return result;
    }
}
