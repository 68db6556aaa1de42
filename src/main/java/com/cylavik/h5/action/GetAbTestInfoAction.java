/*
 * Implements the "getABWithKeys" JS action. The key names of the params object become the AB test
 * keys to look up; their values are ignored. execute asks AbTestRegistry for those keys and
 * returns a JSON object mapping key to value. It returns null when the lookup is empty or throws.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.service.AbTestRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 获取指定key的ABTest信息
 */
public class GetAbTestInfoAction extends BaseJsAction {
    /**
     * Reused across calls and cleared only when a new non-empty map parses. A failed check keeps
     * the old keys but returns false.
     */
    private final List<String> keys = new ArrayList<>();

    @Override
    public boolean checkParams(Object params) {
        boolean ret = false;
        try {
            JSONObject t = (JSONObject) params;
            // Example: {"homeTest":"","listTest":""} yields the keys homeTest and listTest.
            Map<String, String> map = JSON.parseObject(t.toString(), Map.class);
            if (EmptyUtil.isEmpty(map)) {
                return false;
            }
            keys.clear();
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                keys.add(entry.getKey());
            }
            ret = true;
        } catch (Exception ignore) { }
        // Null params, a non-JSONObject or a parse failure all throw into the catch and give
        // false.
        return ret;
    }

    @Override
    public Object execute(Activity activity) {
        try {
            Map<String, String> abTestInfos = AbTestRegistry.getAbTestInfos(keys);
            if (!EmptyUtil.isEmpty(abTestInfos)) {
                JSONObject json = new JSONObject();
                for (Map.Entry<String, String> entry : abTestInfos.entrySet()) {
                    if (entry != null) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
                return json;
            }
        } catch (Exception ignore) { }
        return null;
    }

    @Override
    public String getActionName() {
        return "getABWithKeys";
    }
}
