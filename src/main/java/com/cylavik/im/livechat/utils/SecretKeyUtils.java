/*
 * Supplies the secret key through a lazily created singleton.
 */
package com.cylavik.im.livechat.utils;

import com.cylavik.im.model.comm.CommonUtils;

public class SecretKeyUtils {
    private static class SecretKeyUtilsHolder {
        private static SecretKeyUtils sInstance = new SecretKeyUtils();
    }

    private SecretKeyUtils() {
    }

    public static SecretKeyUtils getInstance() {
        return SecretKeyUtilsHolder.sInstance;
    }

    /**
     * Takes the result of com.mobile.base.http.util.Md5.md5 on a fixed string. Only when
     * CommonUtils.isNull reports that result does it fall back to the constant from
     * getKeyFromJava.
     */
    public String getSecretKey() {
        String key = com.mobile.base.http.util.Md5.md5("livechat");
        if (CommonUtils.getInstance().isNull(key)) {
            key = getKeyFromJava();
        }
        return key;
    }

    private String getKeyFromJava() {
        return "SECRET_KEY_PLACEHOLDER";
    }
}
