/*
 * Answers the web-config route with a JSON object whose single "ua" field is a user agent string
 * for web pages. The string starts with the base user agent, the app marker and the version name
 * ending in "$". It then adds a webank segment followed by netType, appVersion and packageName
 * fields, where the H5 service's user agent is placed after the netType label.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.api.H5WebviewService;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter 接口
 * web协议
 */
@Route(path = "/web/config")
public class RouterWebConfig extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String callName, String apiName, Map<String, String> extra, IRouterService.APIResult result) {
        Map<String, Object> bundle = new HashMap<>();
        StringBuilder uaString = new StringBuilder();
        uaString.append(CommonUtil.getBaseUserAgent())
                .append("  Cylavik/c_")
                .append(PackageUtil.getVersionName()).append("$");
        // If reading the H5 service's user agent or the package info throws, the fallback appends
        // only the fixed webank segment; any text appended before the failure stays in the
        // builder.
        try {
            Context context = Common.getInstance().getContext();
            String hybridUa = Common.getService(H5WebviewService.class).getUserAgent(context);
            uaString.append(";webank/h5face;webank/1.0")
                    .append(";netType:")
                    .append(hybridUa)
                    .append(";appVersion:")
                    .append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode)
                    .append(";packageName:")
                    .append(context.getPackageName());
        } catch (Exception e) {
            uaString.append(";webank/h5face;webank/1.0");
            e.printStackTrace();
        }
        bundle.put("ua", uaString.toString());

        // The map is serialized with Gson, so Flutter receives a string such as {"ua":"..."}
        // rather than a map.
        result.onComplete(GsonUtil.getInstance().toJson(bundle));
    }
}
