// Stand-in for the one-key login SDK's core helpers, written from its callers in the app.
package app.sdk.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns maps into JSON text and JSON text back into maps (nested objects become HashMaps, arrays
 * become ArrayLists).
 */
public class JsonUtil {

    public static String toJson(Map<String, ?> map) {
        if (map == null) {
            return "{}";
        }
        return toJsonObject(map).toString();
    }

    /** The JSON object as a map; an empty map when the text is not a JSON object. */
    public static HashMap<String, Object> fromJson(String json) {
        if (json == null) {
            return new HashMap<String, Object>();
        }
        try {
            return fromJsonObject(new JSONObject(json));
        } catch (JSONException e) {
            return new HashMap<String, Object>();
        }
    }

    private static JSONObject toJsonObject(Map<String, ?> map) {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            try {
                object.put(entry.getKey(), toJsonValue(entry.getValue()));
            } catch (JSONException ignored) {
            }
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static Object toJsonValue(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            return toJsonObject((Map<String, ?>) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }

    private static HashMap<String, Object> fromJsonObject(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJsonValue(object.get(key)));
        }
        return map;
    }

    /** A parsed JSON value as Java: objects become HashMaps, arrays ArrayLists, JSON null null. */
    public static Object fromJsonValue(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return fromJsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
