/*
 * Gathers the app's fixed network settings as interface constants, which are implicitly public,
 * static and final: server hosts, base URLs built from them, HTTP header names, a header value,
 * and web service URLs. Base URLs are joined at compile time from a host with no trailing slash
 * and a path suffix.
 */
package com.cylavik.im.model.remote.util;

public interface Constants {
    String NEW_CAR_APP_ID = "3000";
    interface GuaGuaUrl {
        // IM
        String TEST_IM_HOST = "http://10.16.208.206:8084";
        String RELEASE_IM_HOST = "https://im.company.example";
        /**
         * The suffix begins and ends with a slash, so host plus suffix gives a base URL ending in
         * exactly one slash, such as ".../im-live/".
         */
        String IM_HOST_SUFFIX = "/im-live/";
        String TEST_IM_BASE_URL = TEST_IM_HOST + IM_HOST_SUFFIX;
        String RELEASE_IM_BASE_URL = RELEASE_IM_HOST + IM_HOST_SUFFIX;

        String RELEASE_SSO_HOST="https://sso.company-corp.example/";

        String TEST_NEW_ORG_TREE_BASE_URL= TEST_IM_HOST + IM_HOST_SUFFIX;
        String RELEASE_NEW_ORG_TREE_BASE_URL= RELEASE_IM_HOST + IM_HOST_SUFFIX;
        String TEST_OFFICIAL_GROUP_BASE_URL = "";
        String RELEASE_OFFICE_GROUP_BASE_URL = RELEASE_IM_HOST + IM_HOST_SUFFIX;

        int TEST_SHORT_LINK_PORT = 8083;

        String TEST_GUAGUA_IM_HOST = "http://im-test-api.company-cloud.example";

        String GUAGUA_IM_HOST_SUFFIX = "/pigeon-rest-web/";

        String TEST_GUAGUA_IM_BASE_URL = TEST_GUAGUA_IM_HOST + GUAGUA_IM_HOST_SUFFIX;
        /**
         * Built on the IM release host, not on a separate guagua host, so it differs from
         * RELEASE_IM_BASE_URL only in its path.
         */
        String RELEASE_GUAGUA_IM_BASE_URL = RELEASE_IM_HOST + GUAGUA_IM_HOST_SUFFIX;

        String TEST_KF_URL = "http://10.16.208.124:8080/rest-web/";   // 客服接口请求地址
        String RELEASE_KF_URL = "http://imkf-api.company.example/rest-web/";

        // log
        String TEST_LOG_HOST = "http://10.16.208.63:8087" ;

    }

    interface HeaderParams {
        String IM_TOKEN = "im-token";
        String IM_UID = "im-uid";
        String GUAGUA_UID = "guagua-uid";
        String IM_APPID = "im-appid";
        String IM_CLIENT_TYPE = "im-client-type";

        String HTTP_X_REQUEST_ID = "http_x_request_id";
        String GUAGUA_JWT_TOKEN = "guagua-jwt-token";
        String IM_CLIENT_MODEL = "im-client-model";

    }

    interface HeaderValues {
        String IM_CLIENT_TYPE = "Android";
    }

    interface WXServiceUrl {
        String WX_DEBUG_URL = "https://wuxiantest.company.example/";
        String WX_RELEASE_URL = "https://wuxian.company.example/";
    }
}
