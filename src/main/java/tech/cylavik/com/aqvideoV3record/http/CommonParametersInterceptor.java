/*
 * Signing interceptor that gives SignInterceptor the common request parameters and adds the
 * session token twice, under GUAZISSO and under token.
 */
package tech.cylavik.com.aqvideoV3record.http;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.network.SignInterceptor;

public class CommonParametersInterceptor extends SignInterceptor {

    @Override
    protected Map<String, String> getBasicParams() {
        Map<String, String> basicParams = new HashMap<>();
        basicParams.put("sdkVersion", "2.0.0.8");
        basicParams.put("userAgent", AQVideoRecordManager.userAgent);
        basicParams.put("platform", "android");
        basicParams.put("deviceId", PhoneInfoHelper.IMEI);
        basicParams.put("osVersion", PhoneInfoHelper.osv + "");
        basicParams.put("appVersion", PhoneInfoHelper.versionName);
        return basicParams;
    }


    @Override
    protected void addHeader(Request.Builder builder) {
        // The parent's headers are added first, then both token headers are added with the same
        // getToken() value.
        super.addHeader(builder);
        builder.addHeader("GUAZISSO", AQVideoRecordManager.getInstance().getToken());
        builder.addHeader("token", AQVideoRecordManager.getInstance().getToken());
    }
}
