/*
 * Asks the WeChat SDK whether its app is installed, or opens it, building a new unregistered
 * IWXAPI from the global context on each call.
 */
package com.cylavik.framework.component.socialize;

import com.cylavik.framework.core.base.GlobalConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.base.Common;

public class WxUtils {

    public static boolean isWxInstalled(){
        IWXAPI api = WXAPIFactory.createWXAPI(Common.getInstance().getContext(), GlobalConfig.wxAppId, true);
        return api.isWXAppInstalled();
    }

    public static void openWx() {
        IWXAPI api = WXAPIFactory.createWXAPI(Common.getInstance().getContext(), GlobalConfig.wxAppId, true);
        // The result of openWXApp is ignored.
        api.openWXApp();
    }
}
