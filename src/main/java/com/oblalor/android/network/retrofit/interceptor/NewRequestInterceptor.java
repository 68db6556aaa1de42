/*
 * OkHttp interceptor that adds shared device, app, user, channel and location data to each
 * outgoing request before passing it on. intercept first appends the query parameters built by
 * getCommonParams, then sets the headers from getRequestHeaders. Both read global services such as
 * Common, ChannelService and CityInfoHelper on every request. If building either part throws, the
 * error is reported through SentryTrack and the original request is sent unchanged, so a
 * decoration failure does not stop the call.
 */
package com.oblalor.android.network.retrofit.interceptor;

import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.service.UserIdentityService;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.SentryTrack;
import com.meituan.android.walle.WalleChannelReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器
 */
public class NewRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // Query parameters are added first, and addHeaders starts from that rewritten request,
            // so the new URL is kept.
            request = addHeaders(addQueryParams(request));
        } catch (Exception e) {
            // Reporting is wrapped on its own so that a failure inside SentryTrack cannot escape
            // the interceptor.
            try {
                //线上bug跟踪
                Map<String, String> data = new ArrayMap<>();
                data.put("message", e.getMessage());
                SentryTrack.trackEvent("RequestInterceptor异常", "okhttp", data);
            } catch (Exception e1) {
                //ignore
            }
            // Clearing the request makes the next line fall back to chain.request(), which drops
            // any partial changes.
            request = null;
        }
        return chain.proceed(request != null ? request : chain.request());
    }

    /**
     * query parameters
     */
    private Request addQueryParams(Request request) {
        Map<String, String> map = new HashMap<>();
        map.putAll(getCommonParams());// add common params
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        // addQueryParameter appends rather than replaces, so a name already in the URL, such as
        // ?model=x, ends up with two values; HashMap iteration gives no fixed parameter order.
        for (String key : map.keySet()) {
            httpUrlBuilder.addQueryParameter(key, map.get(key));
        }
        return request.newBuilder().url(httpUrlBuilder.build()).build();
    }

    /**
     * headers
     */
    private Request addHeaders(Request request) {
        boolean isPost = "POST".equals(request.method());
        Map<String, String> map = getRequestHeaders(isPost);
        Iterator<String> iterator = map.keySet().iterator();
        Request.Builder builder = request.newBuilder();
        while (iterator.hasNext()) {
            String key = iterator.next();

            // Values rejected by Utils.isAsciiPrintable are left out, because OkHttp's header()
            // throws on characters it does not allow in header values.
            if (Utils.isAsciiPrintable(map.get(key))) {
                // header() replaces any header of the same name that is already on the request.
                builder.header(key, map.get(key));
            }
        }
        return builder.build();
    }


    /**
     * query data in header
     */
    private Map<String, String> getRequestHeaders(boolean isPost) {
        HashMap<String, String> map = new HashMap<>();

        // add common params
        map.put("versionId", PackageUtil.getVersionName());
        map.put("model", DeviceUtil.getModel());
        map.put("userAgent", getUserAgent());

        // Only whether the token is set is logged, never its value.
        LogHelper.info("NewRequestInterceptor token is %s",
                TextUtils.isEmpty(Common.getInstance().getService(UserService.class).getUserInfo().token) ? "empty" : "set");
        // Without a token, the header is omitted rather than sent empty.
        putIfNotEmpty(map, "token", Common.getInstance().getService(UserService.class).getUserInfo().token);

        String environment = WalleChannelReader.b(Common.getInstance().getAppContext(), "environment");
        if (!TextUtils.isEmpty(environment)) {
            map.put("environment", environment);
        }

        return map;
    }

    private Map<String, String> getCommonParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appid", String.valueOf(GlobalConfig.appId));
        map.put("customerId", "879");
        map.put("deviceId", PhoneInfoHelper.deviceId);
        map.put("dpi", "" + ScreenUtil.getDensityDpi());
        map.put("screenWH", ScreenUtil.getScreenWidth() + "X" + ScreenUtil.getScreenHeight());

        map.put("osv", "" + DeviceUtil.getReleaseVersion());
        map.put("model", DeviceUtil.getModel());
        // Falls back to unknown, so the parameter is present even when the ABI string is empty.
        map.put("platform", TextUtils.isEmpty(Build.CPU_ABI) ? "unknown" : Build.CPU_ABI);
        map.put("versionId", PackageUtil.getVersionName());

        // identity is added only for a non-empty user id, so requests without one carry no
        // identity parameter.
        if (!TextUtils.isEmpty(UserIdentityService.getInstance().getUserId())) {
            map.put("identity", UserIdentityService.getInstance().getUserId());
        }

// add channel params
        Map<String, String> channelParams = Common.getInstance().getService(ChannelService.class).getChannelParams();
        // Channel params are put after the fixed fields, and channel extras after those, so for a
        // shared key such as model the last writer wins: an extra beats a channel param, and a
        // channel param beats the device value.
        if (channelParams != null && channelParams.size() > 0) {
            for (String key : channelParams.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    putIfNotEmpty(map, key, channelParams.get(key));
                }
            }
        }
        // add channel extra
        Map<String, String> channelExtra = Common.getInstance().getService(ChannelService.class).getChannelExtras();
        if (channelExtra != null && channelExtra.size() > 0) {
            for (Map.Entry<String, String> entry : channelExtra.entrySet()) {
                putIfNotEmpty(map, entry.getKey(), entry.getValue());
            }
        }

// add location params
        putIfNotEmpty(map, "location_city", "" + CityInfoHelper.getInstance().getCityId());
        putIfNotEmpty(map, "cylavik_city", "" + CityInfoHelper.getInstance().getSelectCityId());
        putIfNotEmpty(map, "lat", Common.getInstance().getService(LocationBasedService.class).getCityName());
        putIfNotEmpty(map, "lng", Common.getInstance().getService(LocationBasedService.class).getAddress());

        return map;
    }


    /**
     * Drops the pair when the key or the value is null or empty, and leaves any existing entry for
     * that key unchanged. It is used for both the header map and the parameter map.
     */
    public void putIfNotEmpty(Map<String, String> headers, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            headers.put(key, value);
        }
    }

    /**
     * 获取UA
     */
    public String getUserAgent() {
        // For example, version name 1.2.3, release 10 and density 440 give
        // c_android/1.2.3(Android;10;dpi/440).
        return "c_android" + '/' + PackageUtil.getVersionName() + '(' + "Android" + ';' +
                DeviceUtil.getReleaseVersion() + ";" +
                "dpi/" + ScreenUtil.getDensityDpi() + ')';
    }

}
