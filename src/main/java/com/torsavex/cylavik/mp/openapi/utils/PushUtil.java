/*
 * Turns a tapped push message's JSON into an in-app open. openPushMsg parses it into a
 * BaseRequest, records the ca_b channel and rebuilds the action and params as an openapi URL. That
 * URL goes to OpenAPIService when the app is in front, or relaunches /main/index otherwise, a
 * choice made by isTopActivityOutsideApp from the top task. Badge counts are cleared and refreshed
 * at the end.
 */
package com.torsavex.cylavik.mp.openapi.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.beetle.mp.bsal.api.IAppBadgeService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.base.ActivityHelper;
import com.torsavex.cylavik.mp.base.log.RLogUtil;
import com.torsavex.cylavik.mp.openapi.BaseRequest;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送打开功能逻辑引导类
 */
public class PushUtil {

    /**
     * Malformed JSON yields an empty BaseRequest instead of an exception, so this always returns
     * an object.
     */
    private static BaseRequest parseRequest(String json) {
        BaseRequest baseRequest;
        try {
            JSONObject jsonObject = new JSONObject(json);
            baseRequest = new BaseRequest(jsonObject);
        } catch (JSONException e) {
            baseRequest = new BaseRequest();
        }
        return baseRequest;
    }

    /**
     * 判断前台ActivityTask 是否是 外部的activity
     */
    public static boolean isTopActivityOutsideApp(Context context) {
        // Starts as outside; it stays true when no task is reported or when no branch below clears
        // it.
        boolean isOutApp = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            String topPackageName = runningTaskInfos.get(0).topActivity.getPackageName();
            String topClassName = runningTaskInfos.get(0).topActivity.getClassName();
            // Inside the hard-coded package, one of the two listed top classes counts as inside
            // only if the first live activity whose simple name contains MainActivity exists and
            // hasImPage is true. Any other class in that package counts as inside.
            if (TextUtils.equals(topPackageName, "com.oblalor.android.haoche_c")) {
                if (TextUtils.equals("tech.cylavik.component.push.activity.OpenClickActivity", topClassName) || TextUtils.equals("com.xiaomi.mipush.sdk.NotificationClickedActivity", topClassName)) {
                    List<Activity> activities = ActivityHelper.getInstance().getActivities();
                    for (Activity activity : activities) {
                        if (activity != null && !activity.isFinishing()) {
                            if (!TextUtils.isEmpty(activity.getClass().getSimpleName()) && activity.getClass().getSimpleName().contains("MainActivity")) {
                                if (ActivityHelper.getInstance().hasImPage()) {
                                    isOutApp = false;
                                } else {
                                    isOutApp = true;
                                }
                                break;
                            }
                        }
                    }
                } else {
                    isOutApp = false;
                }
            } else {
                // A different package counts as inside only when it is the same name with a .debug
                // suffix.
                isOutApp = !TextUtils.equals(topPackageName, "com.oblalor.android.haoche_c.debug");
            }
        }
        return isOutApp;
    }

    /**
     * Opens /main/index with fixed flags, attaching the URL as the route URI only when it is
     * non-empty; context is not used.
     */
    private static void openHome(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/main/index").withFlags(343932928).setUri(Uri.parse(url)).navigation();
        } else {
            ARouter.getInstance().build("/main/index").withFlags(343932928).navigation();
        }
    }

    /**
     * 点击推送消息后打开对应页面
     */
    public static void openPushMsg(Context context, String json) {
        if (context == null) {
            RLogUtil.logDefault("PushUtil openPushMsg context is null");
            return;
        }
        if (TextUtils.isEmpty(json)) {
            RLogUtil.logDefault("PushUtil openPushMsg json is null");
            openHome(context, "");
            return;
        }
        BaseRequest baseRequest = parseRequest(json);
        if (baseRequest == null) {
            RLogUtil.logDefault("PushUtil openPushMsg baseRequest is null");
            openHome(context, "");
            return;
        }
        recordChannel(baseRequest);
        // Every pushed target receives isFromPush=1, so the query built below carries at least
        // that pair.
        baseRequest.getParams().putString("isFromPush", "1");
        String action = baseRequest.getAction();
        BaseBundle bundle = baseRequest.getParams();
        String params = "";
        // Each value is read as a string, URL-encoded as UTF-8 and appended as &key=value, and an
        // encoding failure keeps the raw value. For {id: "a b", isFromPush: "1"} this gives
        // &id=a+b&isFromPush=1, in keySet order.
        if (bundle != null && bundle.keySet() != null) {
            Iterator<String> stringIterator = bundle.keySet().iterator();
            while (stringIterator != null && stringIterator.hasNext()) {
                String key = stringIterator.next();
                String value = bundle.getString(key);
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (Exception e) {

                }
                params += "&" + key + "=" + value;
            }
        }
        String url;
        if (!TextUtils.isEmpty(params)) {
            // substring(1) drops the leading &, so in the example the URL's query becomes
            // id=a+b&isFromPush=1.
            url = "cylavik://openapi/" + action + "?" + params.substring(1);
        } else {
            url = "cylavik://openapi/" + action;
        }
        // From outside the app the URL goes to a fresh /main/index launch. Inside, it opens from
        // the current top activity, falling back to the home route when that activity is null or
        // finishing.
        if (isTopActivityOutsideApp(context)) {
            openHome(context, url);
        } else {
            Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity == null || activity.isFinishing()) {
                openHome(context, url);
            } else {
                Common.getService(OpenAPIService.class).openNative(activity, url, "", "");
            }
            // The tracking event, carrying the raw JSON under url, is sent only on the in-app
            // path.
            if (!TextUtils.isEmpty(json)) {
                Map<String, String> params1 = new ArrayMap<>();
                params1.put("url", json);
                Common.getService(TrackingMonitorService.class).trackEvent("1299000000000002", "", params1);
            }
        }
        // Badge clear then refresh runs on both paths; failures are printed and do not stop the
        // method.
        try {
            com.torsavex.awesome.common.base.Common.getService(IAppBadgeService.class).clearBadge();
            com.torsavex.awesome.common.base.Common.getService(IAppBadgeService.class).refreshBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从请求头部获取渠道ca_b
     */
    public static void recordChannel(BaseRequest request) {
        // Any exception, such as a headers map without a url entry, is printed and leaves the
        // channel unrecorded.
        try {
            String action = request.getAction();
            Map<String, String> headers = request.getHeaders();
            String ca_b = "";
            // An explicit ca_b header wins; only openWebview actions fall back to the ca_b query
            // parameter of the url header, and only a non-empty result enables push in
            // GrowthService.
            if (headers.containsKey("ca_b")) {
                ca_b = headers.get("ca_b");
            } else {
                if ("openWebview".equals(action)) {
                    // Removing every # lets a query written after a fragment marker be read as a
                    // query: x#/p?ca_b=7 becomes x/p?ca_b=7, giving ca_b 7.
                    String url = headers.get("url").replace("#", "");
                    Uri uri = Uri.parse(url);
                    ca_b = uri.getQueryParameter("ca_b");
                }
            }
            if (!TextUtils.isEmpty(ca_b)) {
                Common.getService(GrowthService.class).setPushEnabled(true, ca_b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
