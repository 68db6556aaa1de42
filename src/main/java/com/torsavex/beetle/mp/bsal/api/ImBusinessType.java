package com.torsavex.beetle.mp.bsal.api;

import android.text.TextUtils;

/**
 * IM 业务类型
 */
public class ImBusinessType {

    /**
     * Whether a chat of this business type opens in the native IM page
     * (cylavik://router/im/openNativeIM). The route carries the business type, so every non-empty
     * type goes there, as in {@link ImBusinessTypeUtils#isRouterBusinessType(String)}.
     */
    public static boolean isNativeIm(String businessType) {
        return !TextUtils.isEmpty(businessType);
    }
}
