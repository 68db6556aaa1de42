/*
 * Sets up the network-security SDK and routes its callbacks to the app's tracking services.
 * initNetSecurity picks one of two credential sets from the developer service's debug switch and
 * initializes NetSecurityManager. It then installs an uploader on the same singleton whose four
 * callbacks log and report events. Popup events use keys built by formatEventKey, and extractHost
 * reduces the request URL in statistics to its host name.
 */
package com.torsavex.beetle.mp.asl.verify;

import android.app.Application;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.netsecurity.NetSecurityManager;
import com.torsavex.awesome.netsecurity.StatisticUploader;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class SecurityVerifyManager {

    static String buildEventKey(String sence, String module, String abKey, String extra) {
        return formatEventKey(sence, module, abKey, extra);
    }

    /**
     * Returns an empty string when java.net.URL rejects the text, for example a bare host name
     * with no protocol.
     */
    public static String extractHost(String urlStr) {
        try {
            URL url = new URL(urlStr);
            return url.getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    /**
     * Joins a fixed prefix and the four parts as prefix.sence.module-abKey.extra, with no
     * escaping; a null part becomes the text null. For example, risk_list, pop, risk and an empty
     * extra give c2c.android.12.risk_list.pop-risk. with a trailing dot.
     */
    private static String formatEventKey(String sence, String module, String abKey, String extra) {
        StringBuilder mti = new StringBuilder();
        mti.append("c2c.android");
        mti.append(".");
        mti.append("12");
        mti.append(".");
        mti.append(sence);
        mti.append(".");
        mti.append(module);
        mti.append("-");
        mti.append(abKey);
        mti.append(".");
        mti.append(extra);
        return mti.toString();
    }

    public static void initNetSecurity(Application application) {
        // The debug switch chooses both the credential pair and the two trailing scene values
        // passed to init.
        if (Common.getService(IDeveloperService.class).isPageDebugEnabled()) {
            NetSecurityManager.getInstance().init(
                    application,
                    "YOUR_APP_ID",
                    "YOUR_APP_SECRET",
                    "demo_anticlimb",
                    "app_car_list"
            );
        } else {
            NetSecurityManager.getInstance().init(
                    application,
                    "YOUR_TEST_APP_ID",
                    "YOUR_TEST_APP_SECRET",
                    "test_one",
                    "deal"
            );
        }
        NetSecurityManager.getInstance().setUploader(new StatisticUploader() {

            // Reports a verification outcome as a launch event; style is 1 for success and 2 for
            // failure, and type is fixed at 1.
            @Override
            public void onVerifyResult(boolean success, String message) {
                LogHelper.withTag("GZNetSecurityManager")
                        .error("receive onVerifyResult : " + success + " , msg = " + message);
                Common.getService(ITrackingService.class).trackLaunch(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo("risk_list", "risk_list", "NetSecurityManager")
                                .setMti(buildEventKey("risk_list", "pop", "risk", ""))
                                .put("type", "1")
                                .put("style", success ? "1" : "2")
                                .getParams()
                );
            }

            // A closed popup is sent as an activate event whose key ends in risk_close, so it can
            // be told apart from results.
            @Override
            public void onCheckCancelled() {
                LogHelper.withTag("GZNetSecurityManager")
                        .error("receive onVerifyPopClose ");
                Common.getService(ITrackingService.class).trackActivate(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo("risk_list", "risk_list", "NetSecurityManager")
                                .setMti(buildEventKey("risk_list", "pop", "risk_close", ""))
                                .put("type", "1")
                                .getParams()
                );
            }

            // Uses the same event key as onVerifyResult but goes through trackClick and carries
            // the outcome in type (1 or 2), with no style field.
            @Override
            public void onCaptchaPageResult(boolean success, String message) {
                LogHelper.withTag("GZNetSecurityManager")
                        .error("receive toCaptchaPage : " + success + " , msg = " + message);
                Common.getService(ITrackingService.class).trackClick(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo("risk_list", "risk_list", "NetSecurityManager")
                                .setMti(buildEventKey("risk_list", "pop", "risk", ""))
                                .put("type", success ? "1" : "2")
                                .getParams()
                );
            }

            @Override
            public void uploadStatistic(String eventId, Map<String, String> map) {
                ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();

                // When map is null the builder stays empty, but an event with no parameters is
                // still sent.
                if (map != null) {
                    // Every raw SDK entry is copied first, and the gz_ fields are then added from
                    // the same map; a missing source key gives a null value.
                    Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> tmp = iterator.next();
                        paramsBuilder.put(tmp.getKey(), tmp.getValue());
                    }

                    // gz_result is 1 only when active_result equals 0 ignoring case, so null or
                    // any other value gives 0. gz_sdk_retry below is likewise 1 only for the text
                    // true.
                    paramsBuilder.put("gz_sdk_version", map.get("sdk_version"))
                            .put("gz_http_code", map.get("http_code"))
                            .put("gz_gateway_code", map.get("gateway_code"))
                            .put("gz_result", "0".equalsIgnoreCase(map.get("active_result")) ? "1" : "0")
                            .put("gz_result_msg", map.get("active_message"));

                    paramsBuilder.put("gz_sdk_retry", "true".equalsIgnoreCase(map.get("is_retry_by_security_sdk")) ? "1" : "0");
                    // A null or empty request_url yields an empty host without parsing.
                    String requestUrl = map.get("request_url");
                    paramsBuilder.put(
                            "gz_request_host",
                            !TextUtils.isEmpty(requestUrl) ? extractHost(requestUrl) : ""
                    );
                }

                // Raw statistics go to the monitor service under a fixed event id, unlike the
                // popup callbacks, which use ITrackingService.
                Common.getService(ITrackingMonitorService.class).trackEvent(
                        "2400240327001",
                        "",
                        paramsBuilder.getParams()
                );
            }
        });
    }
}
