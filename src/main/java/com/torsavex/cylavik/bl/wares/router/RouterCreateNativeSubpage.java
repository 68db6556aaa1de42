/*
 * For "/subpage/createNative", parses the url param into a path and query, then opens that path
 * through ARouter as a Fragment. Arguments are gathered in order: query parameters, remaining
 * route params, then routeExtras, with later puts overwriting keys already set. Two legacy
 * car-list paths are sent to "/online_buy/index" instead.
 */
package com.torsavex.cylavik.bl.wares.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Route(path = "/subpage/createNative")
public class RouterCreateNativeSubpage extends RouterCreateSubpage {
    @Override
    public void handleRoute(String tag, String parentTag, Map<String, String> params) {
        String url = params.get("url");
        // A null or empty url creates no fragment.
        if (url == null || url.isEmpty()) {
            return;
        }

        Uri nativeUri = Uri.parse(url);
        nativeUri.getHost();
        String path = nativeUri.getPath();

        // 参数
        Bundle bundle = new Bundle();
        Set<String> keys = nativeUri.getQueryParameterNames();
        for (String key : keys) {
            String value = nativeUri.getQueryParameter(key);
            // Query values are null-checked before they are added.
            if (Objects.nonNull(value)) {
                bundle.putString(key, value);
            }
        }

        // Removing url from the caller's map keeps it out of the arguments; the map is changed in
        // place.
        params.remove("url");

        if (!EmptyUtil.isEmptyMap(params)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        // bundle
        Bundle argBundle = this.routeExtras;
        if (argBundle != null) {
            // Extras go in last, so they overwrite query or param values with the same key.
            bundle.putAll(argBundle);
        }

        //老 path
        if ("/onlineBuy/carList".equals(path) || "/wares/carList".equals(path)) {
            path = "/online_buy/index";
        }

        // The navigation result is cast to Fragment and stored for the base class.
        this.fragment = (Fragment) ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
