/*
 * Builds the request base URL: type 1 selects one fixed host and any other value the other, each
 * given a trailing slash before DeviceInfo.encodeHost.
 */
package auth.core;

import android.text.TextUtils;

import auth.device.DeviceInfo;
import util.text.StringUtils2;

/**
 * 请求帮助类
 *
 */
public class ServerUrls {
    public static String getBaseUrl(int type) {
        return type == 1 ? (DeviceInfo.encodeHost(withTrailingSlash("http://api.verify.example"))) : (DeviceInfo.encodeHost(withTrailingSlash("http://identify.verify.example")));
    }

    private static String withTrailingSlash(String url) {
        // Null or empty input comes back unchanged; otherwise the result ends in exactly one
        // slash.
        return (TextUtils.isEmpty(url) || url.endsWith("/")) ? url : StringUtils2.concat(url, "/");
    }
}
