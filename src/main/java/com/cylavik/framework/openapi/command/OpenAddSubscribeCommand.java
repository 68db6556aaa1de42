/*
 * Opens the quick-subscribe route "/subscribe/index", optionally prefilled with filters parsed
 * from the action's "filterObject" JSON string. parseFilterObject turns each top-level key whose
 * value is an object into one NValue by passing its "filterValue" array to buildFilterValue, and
 * execute puts the resulting map into the bundle. Missing or malformed input never blocks
 * navigation; the page just opens without prefilled filters.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.framework.openapi.BaseCommand;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转至快速订阅的页面
 * #### 参数
 *| 参数名 |类型 |说明|
 * | --- | --- | --- |
 * | filterObject | 对象 |对象，预填充到订阅页面的筛选项|
 */
public class OpenAddSubscribeCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        Bundle bundle = new Bundle();
        HashMap<String, NValue> params = parseFilterObject();
        // A null map (missing or malformed input), or one that Utils.isMapEmpty rejects, leaves
        // the bundle without the "map" extra.
        if (!Utils.isMapEmpty(params)) {
            bundle.putSerializable("map", params);
        }
        ARouter.getInstance().build("/subscribe/index")
                .with(bundle)
                .navigation(context);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    private HashMap<String, NValue> parseFilterObject() {
        // An absent parameter reads as "", so the empty check below also covers a missing key.
        String filterObject = action.getParams().getString("filterObject", "");
        if (TextUtils.isEmpty(filterObject)) {
            return null;
        }
        try {
            HashMap<String, NValue> paramMap = new HashMap<>();
            JSONObject json = new JSONObject(filterObject);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keys whose value is not a JSON object, or whose array yields no usable pair, are
                // skipped instead of failing the whole parse.
                JSONObject object = json.optJSONObject(key);
                if (object == null) {
                    continue;
                }
                JSONArray array = object.optJSONArray("filterValue");
                NValue value = buildFilterValue(array);
                if (value == null) {
                    continue;
                }
                paramMap.put(key, value);
            }
            return paramMap;
        } catch (JSONException e) {
            return null;
        }
    }


    private NValue buildFilterValue(JSONArray array) {
        if (array == null || array.length() <= 0) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            String value = object.optString("value");
            String name = object.optString("name");
            // Entries missing either field are dropped whole, so names and values stay aligned by
            // position.
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(name)) {
                continue;
            }
            // Example: [{"name":"A","value":"1"},{"name":"B","value":"2"}] gives name "A,B" and
            // value "1,2"; a comma goes before every kept entry but the first.
            if (names.length() > 0) {
                names.append(',');
                values.append(',');
            }
            names.append(name);
            values.append(value);
        }

        // Both builders grow together, so they are empty together; this catches arrays whose
        // entries were all skipped.
        if (names.length() == 0 || values.length() == 0) {
            return null;
        }

        NValue nValue = new NValue();
        nValue.name = names.toString();
        nValue.value = values.toString();
        return nValue;
    }
}
