// Stand-in for the one-key verify SDK's JSON helper, written from its caller auth.core.ParamBuilder, which reads the
// cached log list back with fromJson(text, ArrayList.class). Local work with org.json: a JSON object becomes a
// HashMap, an array an ArrayList (nested alike); text that does not parse, or whose value is not of the asked class,
// gives null (the caller then starts a fresh list).
package sdk.verify.common.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class JsonHelper {

    public <T> T fromJson(String json, Class<T> type) {
        if (json == null || type == null) {
            return null;
        }
        try {
            Object value = toJava(new JSONTokener(json).nextValue());
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Object toJava(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
