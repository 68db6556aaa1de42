/*
 * Process-wide store of the current filter choices, kept as a field-name to NValue map that
 * preserves insertion order. Callers change it through getParams and the put and clear methods,
 * and can snapshot it once into a backup map. params2Str serializes it to a JSON array string, and
 * restoreParams merges entries back from the options preference string.
 */
package com.oblalor.android.network.model.options;

import android.content.Context;
import android.text.TextUtils;

import com.cylavik.framework.core.preference.SharePreferenceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选条件存储类
 */
public class Options {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile Options sInstance;

    private LinkedHashMap<String, NValue> mParams;

    /**
     * 筛选条件的备份
     */
    private LinkedHashMap<String, NValue> cloneParams;

    private Options() {

    }

    public static Options getInstance() {
        if (sInstance == null) {
            synchronized (Options.class) {
                if (sInstance == null) {
                    sInstance = new Options();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取筛选条件map集合
     */
    public LinkedHashMap<String, NValue> getParams() {
        if (mParams == null) {
            mParams = new LinkedHashMap<>();
        }
        return mParams;
    }

    public String getMapStr() {
        if (mParams == null) {
            return "";
        }
        // A HashMap is used here, so the printed order does not follow mParams. For example,
        // city_filter with name A prints as {city_filter=A}.
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, NValue> entry : mParams.entrySet()) {
            map.put(entry.getKey(), entry.getValue().name);
        }
        return map.toString();
    }

    /**
     * 设置筛选条件
     */
    public void setParams(LinkedHashMap<String, NValue> params) {
        // Keeps the caller's map itself, so later changes through either reference affect both.
        mParams = params;
    }

    /**
     * 清除筛选条件
     */
    public void clearParams() {
        if (mParams == null) {
            return;
        }
        mParams.clear();
    }

    public void clearParamsExceptCity() {
        if (mParams == null) {
            return;
        }
        NValue city = mParams.get("city_filter");
        NValue district = mParams.get("district_id");
        // For example, with city_filter, price and district_id set, only city_filter and
        // district_id remain, reinserted in that order.
        mParams.clear();
        if (city != null) {
            mParams.put("city_filter", city);
        }
        if (district != null) {
            mParams.put("district_id", district);
        }
    }

    public void putAllParams(Map<String, NValue> params) {
        getParams().putAll(params);
    }

    /**
     * 备份筛选条件
     */
    public LinkedHashMap<String, NValue> cloneParams() {
        if (cloneParams == null) {
            // A shallow copy is made on the first call only, and its NValue objects are shared
            // with mParams. Later calls return the same map even after mParams changes, until
            // clearCloneParams resets it.
            cloneParams = (LinkedHashMap<String, NValue>) getParams().clone();
        }
        return cloneParams;
    }

    public void setCloneParams(LinkedHashMap<String, NValue> params) {
        cloneParams = params;
    }

    /**
     *  清除备份筛选条件
     */
    public void clearCloneParams() {
        if (cloneParams == null) {
            cloneParams = cloneParams();
        }
        // clear empties the map object itself, so a caller still holding the map from cloneParams
        // or setCloneParams sees it empty.
        cloneParams.clear();
        cloneParams = null;
    }

    /**
     * 筛选条件
     * 数组格式的Json
     * @return 返回筛选条件列表字符串
     */
    public String params2Str() {
        if (mParams == null || mParams.isEmpty()) {
            return "";
        }
        JSONObject jsonObject;
        JSONArray jsonArray = new JSONArray();
        try {
            Iterator it = mParams.entrySet().iterator();
            while (it.hasNext()) {
                jsonObject = new JSONObject();
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                NValue value = (NValue) entry.getValue();
                jsonObject.put("fieldName", key);
                jsonObject.put("name", value.name);
                jsonObject.put("value", value.value);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Entries come out in insertion order. For example, city_filter with name A and value 12
        // gives [{"fieldName":"city_filter","name":"A","value":"12"}], while an empty or null map
        // gives an empty string, not [].
        return jsonArray.toString();
    }

    /**
     * 恢复Options数据
     */
    public void restoreParams(Context moduleContext) {
        String optionJsonStr = SharePreferenceManager.getInstance(moduleContext).getPreferences()
                .getString("options", null);
        if (!TextUtils.isEmpty(optionJsonStr)) {
            if (mParams == null) {
                mParams = new LinkedHashMap<>();
            }
            JSONArray jsonArray;
            try {
                // Entries are merged into the current map without clearing it first, and same
                // field names are replaced. Each element needs the string keys name, value and
                // fieldName, the format params2Str writes.
                jsonArray = new JSONArray(optionJsonStr);
                if (jsonArray.length() > 0) {
                    NValue nValue;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        nValue = new NValue();
                        nValue.name = jsonArray.optJSONObject(i).getString("name");
                        nValue.value = jsonArray.optJSONObject(i).getString("value");
                        mParams.put(jsonArray.optJSONObject(i).getString("fieldName"), nValue);
                    }
                }
            } catch (JSONException e) {
                // A missing key stops the loop at that element; entries read before it stay in
                // mParams.
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
