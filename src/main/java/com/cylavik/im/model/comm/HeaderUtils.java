/*
 * Builds the default HTTP header map from IMLibManager's current uid, JWT token and app id, plus a
 * fixed client type and the device model. It then installs that map on the HttpManager singleton.
 */
package com.cylavik.im.model.comm;

import com.cylavik.im.imhttplib.HttpManager;
import com.cylavik.im.model.comm.account.IMLibManager;

import java.util.concurrent.ConcurrentHashMap;

public class HeaderUtils {

    private static final String TAG = HeaderUtils.class.getSimpleName();

    /**
     * 获取httpmanager默认header，包含uid、AppId 和 token
     */
    public static ConcurrentHashMap<String, String> getDefaultHeader() {
        String uid = IMLibManager.getInstance().getUid();
        String jwtToken = IMLibManager.getInstance().getJwtToken();
        // ConcurrentHashMap rejects null values, so a null uid, token or model makes put throw
        // NullPointerException.
        ConcurrentHashMap headerMap = new ConcurrentHashMap<>();
        headerMap.put("im-uid", uid);
        headerMap.put("im-appid", "" + IMLibManager.getInstance().getAppId());
        headerMap.put("im-token", jwtToken);
        headerMap.put("im-client-type", "Android");
        headerMap.put("im-client-model", DeviceInfoUtils.getModel());
        // The same uid and JWT token are sent a second time under the guagua- header names.
        headerMap.put("guagua-uid", uid);
        headerMap.put("guagua-jwt-token", jwtToken);
        return headerMap;
    }

    public static void setHttpDefaultHeader(){
        // The headers are captured when this is called. After the uid or token changes, call it
        // again to refresh HttpManager.
        HttpManager.getInstance().setHeaderMap(getDefaultHeader());
    }
}
