/*
 * Sets up the network-security SDK and forwards its callbacks into app analytics. initialize picks
 * one of two sets of credentials and scene depending on DeveloperService.isLogEnabled and passes
 * them to the NetSecurityManager singleton. It then installs a StatisticUploader whose four
 * callbacks each build a TrackingService.ParamsBuilder and report it through TrackingService or
 * TrackingMonitorService. Event ids come from buildTrackingId, and request hosts are pulled from
 * URLs by extractHost.
 */
package com.torsavex.cylavik.mp.netsecurity;

import android.app.Application;
import android.text.TextUtils;

import com.torsavex.awesome.netsecurity.NetSecurityManager;
import com.torsavex.awesome.netsecurity.StatisticUploader;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class GZNetSecurityManager{

    public static void initialize(Application application) {
        String appId, appKey ,moduleName, scene;
        // When logging is enabled the first set of id, key, module and scene is used; otherwise
        // the second set is used.
        if (Common.getService(DeveloperService.class).isLogEnabled()) {
            appId = "YOUR_APP_ID";
            appKey = "YOUR_APP_KEY";
            moduleName = "cylavik_anticlimb";
            scene = "app_car_list";
        } else {
            appId = "YOUR_TEST_APP_ID";
            appKey = "YOUR_TEST_APP_KEY";
            moduleName = "test_one";
            scene = "deal";
        }
        NetSecurityManager.getInstance().init(
                application,
                appId,
                appKey,
                moduleName,
                scene
        );

        // Installed only after init has been given the credentials; each callback fetches its
        // tracking service from Common at call time.
        NetSecurityManager.getInstance().setStatisticUploader(new StatisticUploader() {

            /**
             * 验证结果上报
             *
             * @param result 是否验证成功
             */
            @Override
            public void onVerifyResult(boolean result, String msg) {
                LogHelper.tag("GZNetSecurityManager").log("receive onVerifyResult : "+result+" , msg = "+msg);
                // Reported as a custom event with type fixed at "1" and style "1" for a passed
                // check or "2" for a failed one; the event id resolves to
                // "c2c.android.12.risk_list.pop-risk." with a trailing dot because bkt is empty.
                Common.getService(TrackingService.class)
                        .trackCustom(
                                new TrackingService.ParamsBuilder()
                                        .page("risk_list", "risk_list", "NetSecurityManager")
                                        .eventId(buildTrackingId("risk_list", "pop", "risk", ""))
                                        .put("type", "1")
                                        .put("style", result ? "1" : "2")
                                        .build()
                        );
            }

            /**
             * 进入风控页面进行进行上报
             */
            @Override
            public void toCaptchaPage(boolean allowClose, String protocol) {
                LogHelper.tag("GZNetSecurityManager").log("receive toCaptchaPage : "+allowClose+" , msg = "+protocol);
                // Shares the same event id as onVerifyResult but is sent as a show event, with
                // type "1" when the page may be closed and "2" when it may not.
                Common.getService(TrackingService.class)
                        .trackShow(
                                new TrackingService.ParamsBuilder()
                                        .page("risk_list", "risk_list", "NetSecurityManager")
                                        .eventId(buildTrackingId("risk_list", "pop", "risk", ""))
                                        .put("type", allowClose ? "1" : "2")
                                        .build()
                        );
            }

            @Override
            public void onRequestResult(String action, Map<String, String> params) {
                TrackingService.ParamsBuilder builder = new TrackingService.ParamsBuilder();
                // When params is null the copy loop and the derived fields are skipped, and an
                // empty parameter set is still reported below.
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        builder.put(entry.getKey(), entry.getValue());
                    }

                    // Derived keys are added after the raw copy, so a raw key with the same gz_
                    // name is overwritten. gz_result is "1" only when active_result equals "0"
                    // ignoring case, so a missing value gives "0".
                    builder.put("gz_sdk_version", params.get("sdk_version"))
                            .put("gz_http_code", params.get("http_code"))
                            .put("gz_gateway_code", params.get("gateway_code"))
                            .put("gz_result", "0".equalsIgnoreCase(params.get("active_result"))?"1":"0")
                            .put("gz_result_msg", params.get("active_message"));

                    // "1" only for a case-insensitive "true"; null or any other value gives "0".
                    builder.put("gz_sdk_retry", "true".equalsIgnoreCase(params.get("is_retry_by_security_sdk"))?"1":"0");

                    //截取域名
                    String requestUrl = params.get("request_url");
                    // An empty or missing request_url stores "" without calling extractHost.
                    builder.put("gz_request_host", !TextUtils.isEmpty(requestUrl)?extractHost(requestUrl):"");
                }
                final String ACTION_CONFIG_ID = "2400240327001";
                Common.getService(TrackingMonitorService.class)
                        .reportMonitor(ACTION_CONFIG_ID, "", builder.build());
            }

            /**
             * 验证弹窗关闭时上报数据
             */
            @Override
            public void onVerifyPopClose() {
                LogHelper.tag("GZNetSecurityManager").log("receive onVerifyPopClose ");
                Common.getService(TrackingService.class)
                        .trackClick(
                                new TrackingService.ParamsBuilder()
                                        .page("risk_list", "risk_list", "NetSecurityManager")
                                        .eventId(buildTrackingId("risk_list", "pop", "risk_close", ""))
                                        .put("type", "1")
                                        .build()
                        );
            }
        });
    }

    /**
     * Joins the parts as prefix.mid.position-scene.bkt; for example ("a", "b", "c", "d") gives
     * "c2c.android.12.a.b-c.d".
     */
    private static String buildEventCode(String mid, String position, String scene, String bkt) {
        return "c2c.android.12."
                + mid
                + "." + position + "-" + scene + "." + bkt;
    }

    static String buildTrackingId(String mid, String position, String scene, String bkt) {
        return buildEventCode(mid, position, scene, bkt);
    }

    /**
     * Returns the host part of an absolute URL, or "" when java.net.URL rejects the string, for
     * example text with no scheme such as "host/path".
     */
    public static String extractHost(String urlString) {
        String host = "";
        try {
            // 将字符串转换为 URL 对象
            URL url = new URL(urlString);
            // 获取主机名
            host = url.getHost();
        } catch (MalformedURLException e) {
            // 无法解析时返回空字符串
        }

        return host;
    }
}
