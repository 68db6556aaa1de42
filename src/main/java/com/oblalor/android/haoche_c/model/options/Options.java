/*
 * Holds the chosen filter values, one NValue per field name, in a singleton created on first use.
 * The maps are static, so every caller shares them. params2Str writes the values as a JSON array
 * of fieldName, name and value objects. restoreParams reads that same shape back from the string
 * that SharePreferenceManager holds under the key options.
 */
package com.oblalor.android.haoche_c.model.options;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.data.preference.SharePreferenceManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Options {

    private static LinkedHashMap<String, NValue> params;
    private static LinkedHashMap<String, NValue> clonedParams;

    private Options() {
    }

    public static final Options getInstance() {
        return OptionsHolder.instance;
    }

    /**
     * Creates the map on first use and again after setParams(null), so callers always get a map.
     */
    public LinkedHashMap<String, NValue> getParams() {
        if (params == null) {
            params = new LinkedHashMap<String, NValue>();
        }

        return params;
    }

    public void setParams(LinkedHashMap<String, NValue> params) {
        Options.params = params;
    }

    public void clearParams() {
        if (params != null) {
            params.clear();
        }
    }

    public void putAllParams(Map<String, NValue> params) {
        getParams().putAll(params);
    }

    /**
     * Shallow copy taken on the first call only. Later changes to params are not reflected until
     * clearCloneParams resets it, and the NValue objects are shared, so editing one changes it in
     * both maps.
     */
    public LinkedHashMap<String, NValue> cloneParams() {

        if (clonedParams == null) {
            clonedParams = (LinkedHashMap<String, NValue>)getParams().clone();
        }

        return clonedParams;
    }

    public void clearCloneParams() {

        if(clonedParams == null) {
            cloneParams();
        }
        // Clearing before dropping the reference also empties the map for any caller still holding
        // what cloneParams returned.
        clonedParams.clear();
        clonedParams = null;
    }

    /**
     * Returns an empty string when there are no params. Example: one entry with key minor, name A
     * and value 1 gives [{"fieldName":"minor","name":"A","value":"1"}]. A null name or value
     * leaves that key out of its object.
     */
    public String params2Str() {
        String value = "";
        if (params != null && !params.isEmpty()) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray();
                Iterator<Map.Entry<String, NValue>> iterator = params.entrySet().iterator();
                JSONObject obj;
                while (iterator.hasNext()) {
                    obj = new JSONObject();
                    Map.Entry<String, NValue> entry = iterator.next();
                    String key = entry.getKey();
                    NValue nValue = entry.getValue();
                    obj.put("fieldName", key);
                    obj.put("name", nValue.name);
                    obj.put("value", nValue.value);

                    jsonArray.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            value = jsonArray.toString();
        }
        return value;
    }
    
    /**
     * 将上次选择的筛选数据恢复
     * 
     * @param context 上下文
     */
    public void restoreParams(Context context) {
        String oldOptionStr = SharePreferenceManager.getInstance(context).getPreferences().getString("options", null);
        if (!TextUtils.isEmpty(oldOptionStr)) {
            if (params == null) {
                params = new LinkedHashMap<String, NValue>();
            }

            // Merges into the current params: a saved field replaces the entry with the same key,
            // and other entries stay. Each saved object needs fieldName, name and value. A missing
            // one throws, and the entries restored before it are kept.
            try {
                JSONArray jsonArray = new JSONArray(oldOptionStr);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        NValue nValue = new NValue();
                        nValue.name = jsonArray.optJSONObject(i).getString("name");
                        nValue.value = jsonArray.optJSONObject(i).getString("value");
                        params.put(jsonArray.optJSONObject(i).getString("fieldName"), nValue);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Holder class: the instance is created when getInstance first touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static class OptionsHolder {
        private static final Options instance = new Options();
    }

}
