/*
 * Builds a React Native tab fragment for /home/createReactNativePage, using the route path as its
 * URL with the containerId extra added as a query parameter. The fragment is stored in the base
 * class field for createFragment to return.
 */
package com.cylavik.home.router;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRNService;

import java.util.Map;

/**
 * 通用反射创建RN
 */
@Route(path = "/home/createReactNativePage")
public class RouterCreateRNTabSubpage extends RouterCreateTabSubpage {
    /**
     * Returns url unchanged when either argument is empty or the URL already has a containerId.
     * Otherwise it appends an encoded containerId, so a/b?x=1 with id 7 becomes
     * a/b?x=1&containerId=7.
     */
    private String appendContainerId(String url, String containerId) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(containerId))
            return url;
        Uri uri = Uri.parse(url);
        String existedContainerId = uri.getQueryParameter("containerId");
        if (!TextUtils.isEmpty(existedContainerId))// 不覆盖已经有的containerId
            return url;

        StringBuilder stringBuilder = new StringBuilder(url);
        if (url.contains("?")) { // 已经存在查询字符串
            stringBuilder.append("&");
        } else {
            stringBuilder.append("?");
        }
        stringBuilder.append("containerId").append("=").append(Uri.encode(containerId));
        return stringBuilder.toString();
    }

    @Override
    public void handleRoute(String path, String param, Map<String, String> extras) {
        String containerId = extras.get("containerId");
        String url = appendContainerId(path, containerId);
        fragment = Common.getService(IRNService.class).createReactFragment("/reactNative/tabPage", url);
    }
}
