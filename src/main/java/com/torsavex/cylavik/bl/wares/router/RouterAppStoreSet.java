/*
 * Serves "/appStore/set": it takes key and value from params, or from the inherited bundle when
 * params is null or empty, and writes them to Bra storage. For "history_save_key" the value is
 * parsed as a JSON array of Tag, spaces in each name are turned into '+', and the list is stored
 * as an object. Other keys are stored as plain strings. The listener gets the stored data, the raw
 * value, or no call at all when input is rejected.
 */
package com.torsavex.cylavik.bl.wares.router;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/appStore/set")
public class RouterAppStoreSet extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String serviceName, String tagName,
                          Map<String, String> params, IRouterService.APIResult listener) {
        super.invokeApi(serviceName, tagName, params, listener);
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        String key = "";
        String value = "";
        // Params win: the bundle is read only when params is null or empty, even if params has no
        // "key" entry.
        if (params != null && !params.isEmpty()) {
            key = params.get("key");
            value = params.get("value");
        } else if (bundle != null && !bundle.isEmpty()) {
            key = bundle.getString("key");
            value = bundle.getString("value");
        }
        // The history key with an empty value stores nothing and makes no callback.
        if ("history_save_key".equals(key)) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    // Parse errors are caught below, so bad JSON does not escape this method.
                    ArrayList<Tag> list = (ArrayList<Tag>) JSON.parseArray(value, Tag.class);
                    if (!EmptyUtil.isEmptyList(list)) {
                        for (Tag tag : list) {
                            if (tag != null && !TextUtils.isEmpty(tag.mName)) {
                                // A literal space pattern, so "new car" becomes "new+car"; other
                                // whitespace is left alone.
                                tag.mName = tag.mName.replaceAll(" ", "+");
                            }
                        }
                        Bra.getInstance().putObject("history_save_key", list);
                        // On a successful parse the listener is called here only; the raw value
                        // below is used when parsing fails or yields no tags.
                        listener.onComplete(JsonUtil.toJson(list));
                        return;
                    }
                } catch (Exception e) {
                    // Logged only; control falls through to the raw-value callback.
                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage());
                }
                // Here nothing is stored, yet the listener still gets the unparsed value.
                listener.onComplete(value);
            }
        } else if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            // A non-history call with an empty key or value stores nothing and makes no callback.
            return;
        } else {
            // Stored only when both key and value are non-empty, and the value is echoed back to
            // the caller.
            Bra.getInstance().putString(key, value);
            listener.onComplete(value);
        }
    }
}
