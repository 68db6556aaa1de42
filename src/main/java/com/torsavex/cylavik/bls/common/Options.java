/*
 * Keeps filter selections per scope id. getInstance returns one shared Options per id from a
 * concurrent map, and removeInstance drops it so the next call for that id starts empty. Each
 * instance holds the selected options in insertion order, plus a cached map that is set
 * separately. parseOptionsJson turns a filter JSON object into NValue entries that callers can
 * store with putSelectedOptions, while toJsonString and toMapString render the selection for
 * tracking. Only the scope map is concurrent; the maps inside an instance are plain collections.
 */
package com.torsavex.cylavik.bls.common;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Options {
    /**
     * Maps each scope id to its instance; entries live until removeInstance.
     */
    private static final ConcurrentHashMap<String, Options> cache = new ConcurrentHashMap<>();

    /**
     * Null until the first getSelectedOptions or putSelectedOptions call; LinkedHashMap keeps the
     * order in which filters were first added.
     */
    private LinkedHashMap<String, NValue> selectedOptions;
    private HashMap<String, NValue> cachedOptions;

    private Options() {
    }

    public void clearSelectedOptions() {
        if (selectedOptions == null) {
            return;
        }
        selectedOptions.clear();
    }

    public void clearExceptFilters() {
        if (selectedOptions == null) {
            return;
        }
        NValue locationOption = selectedOptions.get("city_filter");
        NValue districtOption = selectedOptions.get("district_id");

        // Only city_filter and district_id survive. They are re-added in that order, so they lead
        // the map afterwards.
        selectedOptions.clear();
        if (locationOption != null) {
            selectedOptions.put("city_filter", locationOption);
        }
        if (districtOption != null) {
            selectedOptions.put("district_id", districtOption);
        }
    }

    public LinkedHashMap<String, NValue> getSelectedOptions() {
        // Creates the map lazily and returns the live map, so a caller's changes act on this scope
        // directly.
        if (selectedOptions == null) {
            selectedOptions = new LinkedHashMap<>();
        }
        return selectedOptions;
    }

    /**
     * The same as getSelectedOptions.
     */
    public LinkedHashMap<String, NValue> getParams() {
        return getSelectedOptions();
    }

    /**
     * The selected filters for tracking: the same as toJsonString.
     */
    public String getSelectInfo() {
        return toJsonString();
    }

    public String toJsonString() {

        // An empty selection gives "" rather than "[]".
        if (selectedOptions == null || selectedOptions.isEmpty()) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();

        try {
            // Each entry becomes an object, e.g. key brand with name "A,B" and value "1,2" gives
            // [{"fieldName":"brand","name":"A,B","value":"1,2"}].
            for (Map.Entry<String, NValue> mapEntry : selectedOptions.entrySet()) {
                JSONObject subJsonObj = new JSONObject();
                String key = mapEntry.getKey();
                NValue value = mapEntry.getValue();

                subJsonObj.put("fieldName", key);
                subJsonObj.put("name", value.name);
                subJsonObj.put("value", value.value);

                jsonArray.put(subJsonObj);
            }

        } catch (JSONException e) {
            // A JSON error ends the loop early, and the array built so far is returned.
            e.printStackTrace();
        }

        return jsonArray.toString();
    }

    public HashMap<String, NValue> getCachedOptions() {
        // Null until setCachedOptions receives a non-empty map.
        return cachedOptions;
    }


    public static Options getInstance(String id) {
        if (TextUtils.isEmpty(id)) {
            // An empty id throws instead of creating a scope.
            throw new IllegalArgumentException("Options scopeKey must not be empty");
        }

        Options value = cache.get(id);
        if (value != null) {
            return value;
        }

        Options newInstance = new Options();
        // putIfAbsent settles a race: if another thread stored an instance first, that one is
        // returned and this new one is dropped.
        Options storeInstance = cache.putIfAbsent(id, newInstance);
        return storeInstance != null ? storeInstance : newInstance;
    }

    /**
     * The scope of callers that name none.
     */
    public static Options getInstance() {
        return getInstance("default");
    }

    /**
     * A keyword search from the list page starts again from the location filters only.
     */
    public void onListSearch() {
        clearExceptFilters();
    }

    /**
     * A keyword search from the home page starts again from the location filters only.
     */
    public void onIndexSearch() {
        clearExceptFilters();
    }

    public static void removeInstance(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        cache.remove(id);
    }

    public void clearCachedOptions() {
        if (cachedOptions != null) {
            cachedOptions.clear();
        }
    }

    /**
     * The same as clearSelectedOptions.
     */
    public void clearOptions() {
        clearSelectedOptions();
    }

    /**
     * The same as clearSelectedOptions.
     */
    public void clear() {
        clearSelectedOptions();
    }

    /**
     * The same as putSelectedOptions.
     */
    public void setOptions(Map<String, NValue> options) {
        putSelectedOptions(options);
    }

    /**
     * The same as putSelectedOptions.
     */
    public void putAll(Map<String, NValue> options) {
        putSelectedOptions(options);
    }

    /**
     * The same as parseOptionsJson.
     */
    public HashMap<String, NValue> parseOptions(String optionsJson) {
        return parseOptionsJson(optionsJson);
    }

    /**
     * The same as parseOptionsJson.
     */
    public HashMap<String, NValue> parseFilterObject(String optionsJson) {
        return parseOptionsJson(optionsJson);
    }

    public void putSelectedOptions(Map<String, NValue> options) {
        LinkedHashMap<String, NValue> selectOptions = getSelectedOptions();
        // A null or empty map leaves the selection unchanged; existing keys take the new value but
        // keep their position.
        if (!EmptyUtil.isEmpty(options)) {
            selectOptions.putAll(options);
        }
    }

    public void setCachedOptions(HashMap<String, NValue> options) {
        if (!EmptyUtil.isEmpty(options)) {
            // Stores a copy, so later changes to the caller's map do not reach the cache; a null
            // or empty map keeps the previous cache.
            cachedOptions = new LinkedHashMap<>(options);
        }
    }

    public HashMap<String, NValue> parseOptionsJson(String optionsJson) {
        // Empty input and malformed JSON both return null; a valid object with no usable entries
        // returns an empty map.
        if (TextUtils.isEmpty(optionsJson)) {
            return null;
        }
        HashMap<String, NValue> newOptions = null;
        try {

            newOptions = new HashMap<>();

            JSONObject optionsObj = new JSONObject(optionsJson);
            JSONObject subObj;
            NValue nValue;
            String displayName, key, value, selectType;
            int filterValue;
            JSONArray arr;

            for (Iterator<String> iter = optionsObj.keys(); iter.hasNext(); ) {
                key = iter.next();
                subObj = optionsObj.optJSONObject(key);
                // Top-level values that are not JSON objects are skipped.
                if (subObj == null) {
                    continue;
                }
                // intention_options takes displayName as the name and the nested intention_options
                // string as the value; the entry is dropped if either is empty.
                if (key.equals("intention_options")) {
                    displayName = subObj.optString("displayName");
                    subObj.optString("fieldName");
                    selectType = subObj.optString("selectType");
                    filterValue = subObj.optInt("filterValue");
                    value = subObj.optString("intention_options");
                    if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    nValue = new NValue(displayName, value);
                    newOptions.put(key, nValue);
                    continue;
                }
                // Every other key reads its filterValue array, joined by parseOptionArray; keys
                // with no usable item are left out.
                arr = subObj.optJSONArray("filterValue");
                nValue = parseOptionArray(arr);
                if (nValue == null) {
                    continue;
                }
                newOptions.put(key, nValue);
            }
        } catch (JSONException e) {
            DLog.error("OpenMainTabCommand", e.getMessage());
            return null;
        }
        return newOptions;
    }

    private NValue parseOptionArray(JSONArray optionArray) {
        // Items that are missing a name or value are skipped. A comma follows each kept item whose
        // index is not the array's last, e.g. [{"name":"A","value":"1"},{"name":"B","value":"2"}]
        // gives name "A,B" and value "1,2". Returns null for a null or empty array or when nothing
        // was kept.
        if (optionArray != null && optionArray.length() > 0) {
            JSONObject jsonObject;
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder valueBuilder = new StringBuilder();
            String name;
            String value;
            for (int i = 0; i < optionArray.length(); i++) {
                jsonObject = optionArray.optJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                value = jsonObject.optString("value");
                name = jsonObject.optString("name");
                if (TextUtils.isEmpty(value) || TextUtils.isEmpty(name)) {
                    continue;
                }
                nameBuilder.append(name);
                valueBuilder.append(value);
                if (i < (optionArray.length() - 1)) {
                    nameBuilder.append(',');
                    valueBuilder.append(',');
                }
            }
            if (nameBuilder.length() != 0 && valueBuilder.length() != 0) {
                NValue nValue = new NValue();
                nValue.name = nameBuilder.toString();
                nValue.value = valueBuilder.toString();
                return nValue;
            }
        }

        return null;
    }

    public String toMapString() {
        // A null selection gives ""; otherwise each key maps to its name only, in HashMap order,
        // e.g. {brand=A,B}, and an empty selection gives "{}".
        if (selectedOptions == null) {
            return "";
        }
        Map<String, String> nameMap = new HashMap<>();
        for (Map.Entry<String, NValue> mapEntry : selectedOptions.entrySet()) {
            String key = mapEntry.getKey();
            NValue value = mapEntry.getValue();
            nameMap.put(key, value.name);
        }
        return nameMap.toString();
    }
}
