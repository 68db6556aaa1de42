package com.torsavex.beetle.mp.bsal.api;

import android.text.TextUtils;

/**
 * IM 业务类型工具
 */
public class ImBusinessTypeUtils {

    /**
     * Whether a chat of this business type opens through the cylavik://router/im/openNativeIM
     * route. The route carries the business type, so every non-empty type goes there; a chat
     * without a type opens through the IM session API with its default scene.
     */
    public static boolean isRouterBusinessType(String businessType) {
        return !TextUtils.isEmpty(businessType);
    }
}
