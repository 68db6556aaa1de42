/*
 * Serves "/config/read" by mapping one of five fixed keys to a string from the global config, A/B
 * test, option, or feedback service, then passing it to the listener. An unknown key gives the
 * empty string, and so does any exception thrown before a value is assigned. The listener is
 * called in both cases. Only a missing context or empty params end the call without a callback.
 */
package com.torsavex.cylavik.bl.wares.router;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;

import java.util.Map;

@Route(path = "/config/read")
public class RouterConfigRead extends IRouterService.APIServiceImpl {
    private static String TAG = "RouterConfigRead";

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
        if (params == null || params.size() == 0) {
            return;
        }

        String key = params.get("key");
        // Logged at error level on every call, including a null key.
        Log.e(TAG, "---RouterConfigRead--" + key);
        String value = "";
        try {
            if ("_getConfigResultKey".equals(key)) {
                Object configModel = GlobleConfigService.getInstance().getConfigureModel();
                // The config model is turned into JSON, whatever its runtime type.
                value = JsonUtil.toJson(configModel);
            } else if ("_getAbTestResultKey".equals(key)) {
                // If this lookup returns null, the next line throws; the catch below then keeps
                // value as "".
                IABService absService = Common.getService(IABService.class);
                value = absService.getAbData();
            } else if ("_getListResultKey".equals(key)) {
                value = OptionService.getInstance().getOptionsCacheString();
            } else if ("_getListNewEnegyResultKey".equals(key)) {
                value = OptionService.getInstance().getNewEnergyBrandCache();
            } else if ("_getListFeedbackResultKey".equals(key)) {
                FeedBackService feedBackService = Common.getService(FeedBackService.class);
                value = feedBackService.getFeedBackKey();
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so the listener below still runs.
            Log.e(TAG, "---RouterConfigRead--Exception:" + e.getMessage());
            e.printStackTrace();
        }
        Log.e(TAG, "---RouterConfigRead--value:" + value);
        // Called for every key; the value is "" when no key matched, and may be null if a service
        // returned null.
        listener.onComplete(value);
    }
}
