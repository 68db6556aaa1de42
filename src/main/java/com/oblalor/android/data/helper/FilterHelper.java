/*
 * Converts a JSON filter string into a map from filter key to NValue. Each NValue joins the names
 * and the values of that key's filterValue array into two comma-separated strings.
 */
package com.oblalor.android.data.helper;

import android.text.TextUtils;

import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.utils.DLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选项帮助类
 */

public class FilterHelper {

    /**
     * Returns null for an empty string or malformed JSON, logging the parse error. Keys whose
     * value is not an object, or whose filterValue array yields no NValue, are left out, so a
     * string with no usable key gives an empty map rather than null.
     */
    public static HashMap<String, NValue> parseFilterMap(String filterString) {
        if (TextUtils.isEmpty(filterString)) {
            return null;
        }
        try {
            HashMap<String, NValue> map = new HashMap<>();
            JSONObject obj = new JSONObject(filterString);

            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONObject item = obj.optJSONObject(key);
                if (item == null) {
                    continue;
                }
                JSONArray filterValueArr = item.optJSONArray("filterValue");
                NValue value = parseFilterValue(filterValueArr);
                if (value == null) {
                    continue;
                }
                map.put(key, value);
            }

            return map;
        } catch (JSONException e) {
            DLog.d("FilterHelper", e.getMessage());
            return null;
        }
    }

    /**
     * Example: [{"value":"1","name":"A"},{"value":"2","name":"B"}] gives name "A,B" and value
     * "1,2". Items that are not objects, or lack a value or name, are skipped. Null is returned
     * for a null or empty array, or when nothing was kept.
     */
    public static NValue parseFilterValue(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        StringBuilder valueNames = new StringBuilder();
        StringBuilder valueIds = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject valueObj = jsonArray.optJSONObject(i);
            if (valueObj == null) {
                continue;
            }
            String id = valueObj.optString("value");
            String name = valueObj.optString("name");
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
                continue;
            }
            valueNames.append(name);
            valueIds.append(id);
            if (i < jsonArray.length() - 1) {
                valueNames.append(',');
                valueIds.append(',');
            }
        }
        if (valueNames.length() == 0 || valueIds.length() == 0) {
            return null;
        }
        NValue value = new NValue();
        value.name = valueNames.toString();
        value.value = valueIds.toString();
        return value;
    }

}
