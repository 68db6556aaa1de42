/*
 * Serves the "/appStore/get" route by reading a value from Bra storage under the params "key" and
 * passing it to listener.onComplete. The key "history_save_key" is read as a stored LinkedList of
 * Tag and returned as JSON; any other key is read as a string with "" as the default. A missing
 * context, empty params or empty key ends the call without a callback.
 */
package com.torsavex.cylavik.bl.wares.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.Map;

@Route(path = "/appStore/get")
public class RouterAppStoreGet extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String serviceName, String tagName,
                          Map<String, String> params, IRouterService.APIResult listener) {
        super.invokeApi(serviceName, tagName, params, listener);
        // None of these early returns call the listener, so a caller waiting on onComplete gets
        // nothing.
        if (contextRef == null) {
            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (params == null || params.size() == 0) {
            return;
        }

        String key = params.get("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        String value;
        // The history key holds an object list rather than a string, so it needs the typed read
        // and JSON output below.
        if ("history_save_key".equals(key)) {
            // The anonymous TypeToken subclass keeps the generic type LinkedList<Tag> so Bra can
            // rebuild the list elements as Tag.
            Type type = new TypeToken<LinkedList<Tag>>() {
            }.getType();
            LinkedList<Tag> list = Bra.getInstance().getObject("history_save_key", type);
            value = JsonUtil.toJson(list);
        } else {
            // An unknown key gives "" rather than null.
            value = Bra.getInstance().getString(key, "");
        }
        listener.onComplete(value);
    }
}
