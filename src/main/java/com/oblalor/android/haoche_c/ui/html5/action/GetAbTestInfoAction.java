/*
 * Handles the page's "getABWithKeys" request. The page sends an object whose keys name the
 * experiments; checkParams keeps only those keys, not their values. execute looks the keys up in
 * AbTestRegistry and returns the results as a JSON object. The key list is shared between the two
 * calls, so checkParams must come first.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.oblalor.android.service.AbTestRegistry;
import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class GetAbTestInfoAction extends BaseJsAction {

    private final List<String> keys = new ArrayList<>();

    @Override
    public String getActionName() {
        return "getABWithKeys";
    }

    @Override
    public boolean checkParams(Object data) {
        try {
            // Data that is null or not a JSONObject throws and is rejected, and so is an empty
            // object.
            String json = ((JSONObject) data).toString();
            Map<String, String> datas = JSON.parseObject(json, Map.class);
            if (Utils.isEmpty(datas)) {
                return false;
            }
            // Cleared so keys from an earlier checkParams on the same instance are not looked up
            // again.
            keys.clear();
            for (Map.Entry<String, String> entry : datas.entrySet()) {
                keys.add(entry.getKey());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Object execute(Activity context) {
        try {
            Map<String, String> datas = AbTestRegistry.getAbTestValues(keys);
            // An empty lookup result, or a failed lookup, returns null rather than an empty
            // object.
            if (!Utils.isEmpty(datas)) {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : datas.entrySet()) {
                    if (entry != null) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
                return object;
            }
        } catch (Exception e) {
            //ignored...
        }
        return null;
    }
}
