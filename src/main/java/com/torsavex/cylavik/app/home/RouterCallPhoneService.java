/*
 * Handles a routed call-phone action: invokeApi copies the route parameters into params, stops
 * when the type is missing, picks an Activity, and then either requests the default hotline data
 * and shows it through the default UI layer (type 0) or dials the given number (type 1).
 */
package com.torsavex.cylavik.app.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.Dynamic400Service;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/appHome/callPhone")
public class RouterCallPhoneService extends IRouterService.APIServiceImpl {
    /**
     * Copy of the last non-null route parameters; hasType reads the type from here.
     */
    private final Map<String, String> params = new HashMap<>();//streamroute：需要的参数用于校验

    public RouterCallPhoneService() {
        super();
    }

    @Override
    public void invokeApi(String methodName, String callType, Map<String, String> param, IRouterService.APIResult result) {
        super.invokeApi(methodName, callType, param, result);
        if (param != null) {
            params.clear();
            params.putAll(param);
        }

        // hasType reads the stored params, so a null param is turned away here on its own, since
        // the param.get calls below need it.
        if (param == null || !hasType()) {
            return;
        }

        // When the held context is not an Activity, the current foreground Activity is used
        // instead, so a call from a non-UI context can still show UI.
        Context context = contextRef.get();
        String type = param.get("type");
        String phoneNumber = param.get("phone_number");
        if (!(context instanceof Activity)) {
            context = Common.getInstance().getCurrentActivity();
        }

        if ("0".equals(type)) {
            // Observing needs a LifecycleOwner, so type 0 does nothing when the Activity is not
            // one; any type other than 0 or 1 is ignored.
            if (context instanceof Activity && context instanceof LifecycleOwner) {
                Dynamic400Service.getInstance().requestWithDefaults()
                        .observe((LifecycleOwner) context,
                                new Dynamic400Service.DefaultUiLayer((Activity) context));
            }
        } else if ("1".equals(type)) {
            if (context instanceof Activity) {
                Dynamic400Service.getInstance().dialPhone((Activity) context, phoneNumber);
            }
        }
    }

    public boolean hasType() {
        String type = params.get("type");
        return !TextUtils.isEmpty(type);
    }
}
