/*
 * Picks the server base URL for each remote feature from the build environment. A holder class
 * creates the single instance on the first getInstance call. Its constructor reads the debug and
 * dev flags from IMLibManager once, so the flags in force at that moment decide every URL for the
 * life of the process. The first four getters check dev before debug; the others choose only
 * between debug and release.
 */
package com.cylavik.im.model.remote.util;

import android.util.Log;

import com.cylavik.im.model.comm.account.IMLibManager;

public class UrlHelper {
    /**
     * This field is static but assigned in the constructor, and since the private constructor runs
     * only from the holder, it is written once.
     */
    private static boolean isDebug = false;
    private boolean isDev = false;
    private static final String TEST_LOGIN_URL = "http://im-test-api.company-cloud.example/pigeon-rest-web/";

    public static UrlHelper getInstance() {
        return UrlManagerHolder.sInstance;
    }

    /**
     * IMLibManager must already hold its final modes when getInstance is first called, because the
     * flags are never read again.
     */
    private UrlHelper() {
        isDebug = IMLibManager.getInstance().isDebugMode();
        Log.i("RemoteUrlHelper", "isDebug===" + isDebug);
        isDev = IMLibManager.getInstance().isDev();
        Log.i("RemoteUrlHelper", "isDev()===" + isDev);
    }

    public String getLiveUrl() {
        // Dev wins over debug: when both flags are set, the dev address is returned.
        if (isDev) {
            return "http://10.16.210.140:8084/im-live/";
        }
        if (isDebug) {
            return "http://10.16.208.206:8084/im-live/";
        }
        return "https://im.company.example/im-live/";
    }

    public String getGuaGuaUrl() {
        if (isDev) {
            return "http://10.16.210.140:8080/pigeon-rest-web/";
        }
        if (isDebug) {
            return "http://im-test-api.company-cloud.example/pigeon-rest-web/";
        }
        return "https://im.company.example/pigeon-rest-web/";
    }

    public String getKFDataUrl() {
        if (isDev) {
            return "http://cs-rest-web-dev.company-cloud.example/cs-rest-web/";
        }
        if (isDebug) {
            return "http://cs-rest-web.company-cloud.example/cs-rest-web/";
        }
        return "https://imapi-cs-rest-web.company.example/cs-rest-web/";
    }

    public String getKFCardDataUrl() {
        if (isDev) {
            return "http://im-card-test.company-cloud.example/im-card/";
        }
        if (isDebug) {
            return "http://im-card-test.company-cloud.example/im-card/";
        }
        return "https://imapi-cs-rest-web.company.example/cs-rest-web/";
    }

    /**
     * This getter has no dev branch, so a dev build that is not in debug mode gets the release
     * address.
     */
    public String getRegisterV2Url() {
        if (isDebug) {
            return "http://cs-rest-web.company-cloud.example/cs-rest-web/im/user/";
        }

        return "https://imapi-cs-rest-web.company.example/cs-rest-web/im/user/";
    }

    public String getLoginUrl() {
        if (isDebug) {
            return TEST_LOGIN_URL;
        }

        return "https://im.company.example/im-live/";
    }

    public String getCustomUrl() {
        if (isDebug) {
            return "http://" + CHECK_SHORT_LINK_IP + ":" + CHECK_SHORT_LINK_PORT;
        }
        return "https://" + RELEASE_SHORT_LINK_IP;
    }

    public String getOfficeGroupUrl() {
        if (isDebug) {
            return TEST_LOGIN_URL;
        }

        return "https://im.company.example/im-live/";
    }

    public String getUploadLogUrl() {
        if (isDebug) {
            return "http://10.16.208.63:8087/pigeon-logs-web/";
        }

        return "https://im.company.example/clientlogs/";
    }

    public String getEvaluateUrl() {
        if (isDebug) {
            return EVALUATE_URL_DEBUG;
        }

        return EVALUATE_URL_RELEASE;
    }

    private static final String CHECK_SHORT_LINK_IP = "10.16.208.124"; // 千万不要定义空格
    private static final int CHECK_SHORT_LINK_PORT = 8080;

    private static final String RELEASE_SHORT_LINK_IP = "imkf-api.company.example";
    private static final String EVALUATE_URL_DEBUG = "http://kfpj-h5-test.company.example/index.html#appraisal";
    private static final String EVALUATE_URL_RELEASE = "https://kfpj.company.example/index.html#appraisal";

    /**
     * The JVM loads this class only when getInstance first touches it and initialises it once, so
     * concurrent first calls still create one instance.
     */
    private static class UrlManagerHolder {
        private static final UrlHelper sInstance = new UrlHelper();
    }
}
