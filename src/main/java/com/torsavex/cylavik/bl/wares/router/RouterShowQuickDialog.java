/*
 * Handles the "/carList/showQuickDialog" route by parsing the "params" string from the inherited
 * bundle into NValue entries and passing them to ListGuideService.requestGuideInfo. It needs the
 * inherited contextRef, its Context and bundle to be present after the parent call, and reports
 * true once parsing has been attempted.
 */
package com.torsavex.cylavik.bl.wares.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.wares.ListGuideService;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/carList/showQuickDialog")
public class RouterShowQuickDialog extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String host, String path, Map<String, String> params, IRouterService.APIResult callback) {
        super.invokeApi(host, path, params, callback);
        // Each early return here exits without calling the callback, so the caller gets no result
        // when the context reference, the context or the bundle is missing.
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        if (bundle == null) {
            return;
        }

        try {

            String jsonString = bundle.getString("params");
            Map<String, NValue> nValuesMap = JSON.parseObject(jsonString, new TypeReference<HashMap<String, NValue>>() {
            });

            // The entries are copied into a LinkedHashMap because that is the type
            // requestGuideInfo is handed.
            LinkedHashMap<String, NValue> nValuesLinkMap = new LinkedHashMap<>(nValuesMap);

            ListGuideService.getInstance().requestGuideInfo(nValuesLinkMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after both success and a caught failure, so true means only that the request was
        // handled.
        callback.onComplete(true);
    }

}
