/*
 * Opens the target of a clicked push. openPushMessage parses the JSON payload into an
 * ApiUrlRequest, saves any ca_b channel value, tags the params as coming from a push and rebuilds
 * a router URL from actionExtra or the action plus URL-encoded params. The URL goes to the main
 * route when isAppOnTop holds or no live top activity exists, else to the router service on the
 * top activity; badges are then cleared and refreshed.
 */
package com.torsavex.beetle.mp.bsl.router.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IAppBadgeService;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.router.openapi.ApiUrlRequest;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    public static final String KEY_IS_FROM_PUSH = "isFromPush";
    public static final String OPEN_WEB_VIEW = "openWebview";
    public static final String ROUTER_APP_PATH = "/app/";

    /**
     * A payload that is not a JSON object yields an empty request with null action, actionExtra
     * and url, so the result is never null.
     */
    private static ApiUrlRequest parseRequest(String uri) {
        ApiUrlRequest baseRequest;
        try {
            JSONObject jsonObject = new JSONObject(uri);
            baseRequest = new ApiUrlRequest(jsonObject);
        } catch (JSONException e) {
            baseRequest = new ApiUrlRequest();
        }
        return baseRequest;
    }

    /**
     * openPushMessage
     *
     * @param context context
     * @param uri     uri
     * @param pushTitle title of push
     * @param pushContent content of push
     */
    public static void openPushMessage(Context context, String uri, String pushTitle, String pushContent) {
        if (context == null) {
            LogHelper.d("PushUtil openPushMsg context is null");
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            LogHelper.d("PushUtil openPushMsg json is null");
            openMainPage(context, "");
            return;
        }
        ApiUrlRequest baseRequest = parseRequest(uri);

        if (baseRequest == null) {
            LogHelper.d("PushUtil openPushMsg baseRequest is null");
            openMainPage(context, "");
            return;
        }
        // Reads the header map, which the push tags below never reach because they go only into
        // the Bundle.
        handleCaParam(baseRequest);
        // 给跳转的参数添加是从推送过来的标签
        baseRequest.getParams().putString(KEY_IS_FROM_PUSH, "1");
        baseRequest.getParams().putString("pushTitle", pushTitle);
        baseRequest.getParams().putString("pushContent", pushContent);

        String pushPath;

        String action = baseRequest.getAction();
        String actionExtra = baseRequest.getActionExtra();
        BaseBundle bundleParam= baseRequest.getParams();
        String uriParam = "";

        // Each Bundle entry, push tags included, becomes "&key=value" with the value UTF-8
        // URL-encoded, or kept raw if encoding throws; order follows the Bundle's key set.
        // Example: pushTitle "Hi there" adds "&pushTitle=Hi+there".
        if (bundleParam != null && bundleParam.keySet() != null) {
            Iterator<String> iter = bundleParam.keySet().iterator();
            while (iter != null && iter.hasNext()) {
                String key = iter.next();
                String valueTemp = bundleParam.getString(key);
                try {
                    valueTemp = URLEncoder.encode(valueTemp, "UTF-8");
                } catch (Exception e) {
                }
                uriParam += ("&" + key + "=" + valueTemp);
            }
        }

        // A non-empty actionExtra is the whole path; the leading '&' of the params becomes '?'.
        if (!TextUtils.isEmpty(actionExtra)) {
            pushPath = actionExtra;
            if (!TextUtils.isEmpty(uriParam)) {
                pushPath += "?" + uriParam.substring(1);
            }
        } else {
            // A bare name with no '/' gets the /app/ prefix: "home" becomes "/app/home".
            if (!TextUtils.isEmpty(action) && !action.contains("app/") && !action.contains("/")) {
                action = ROUTER_APP_PATH + action;
            }
            // A missing action must become empty before resolveHost, which may call startsWith on
            // it.
            if (action == null) {
                action = "";
            }
            if (!TextUtils.isEmpty(uriParam)) {
                uriParam = uriParam.substring(1);
                pushPath = resolveHost(action) + action + "?" + uriParam;
            } else {
                pushPath = resolveHost(action) + action;
            }
        }

        // Only the branch where the app is not judged on top records the click, with the raw
        // payload as url.
        boolean isAppOnTop = isAppOnTop(context);
        if (isAppOnTop) {
            openMainPage(context, pushPath);
        } else {
            // A missing or finishing top activity cannot host the router call, so the main route
            // is used instead.
            Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity == null || activity.isFinishing()) {
                openMainPage(context, pushPath);
            } else {
                Common.getService(IRouterService.class).openUrl(activity, pushPath, "");
            }
            // track the push click
            if (!TextUtils.isEmpty(uri)) {
                Map<String, String> params = new ArrayMap<>();
                params.put("url", uri);
                Common.getService(ITrackingMonitorService.class).trackEvent("1299000000000002", "", params);
            }
        }

        // Badge errors are logged and swallowed so they do not reach the caller after navigation
        // has started.
        try {
            Common.getService(IAppBadgeService.class).clearBadge();
            Common.getService(IAppBadgeService.class).refreshBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isAppOnTop
     *
     * @param context context
     * @return return
     */
    public static boolean isAppOnTop(Context context) {

        // Only the top task is inspected. The result is true with no task or a top activity from
        // another package, false for any other activity of this app, and for either push
        // click-through activity false only when a live activity whose simple name contains
        // "MainActivity" exists while ActivityHelper reports the app foreground, else true.
        boolean isApp = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(1);
        if (taskInfoList.size() > 0) {
            String innerPkgName = taskInfoList.get(0).topActivity.getPackageName();
            String currentName = taskInfoList.get(0).topActivity.getClassName();
            String appPkgName = Common.getService(IGlobalService.class).getGlobalConfig().getPackageName();

            if (TextUtils.equals(innerPkgName, appPkgName)) {

                if (TextUtils.equals("tech.cylavik.component.push.activity.OpenClickActivity", currentName)
                        || TextUtils.equals("com.xiaomi.mipush.sdk.NotificationClickedActivity", currentName)) {
                    List<Activity> activityList = ActivityHelper.getInstance().getActivities();
                    for (Activity activity : activityList) {
                        if (activity != null && !activity.isFinishing()) {
                            if (!TextUtils.isEmpty(activity.getClass().getSimpleName())
                                    && activity.getClass().getSimpleName().contains("MainActivity")) {
                                if (ActivityHelper.getInstance().isForeground()) {
                                    return false;
                                }
                            }
                        }
                    }
                } else {
                    isApp = false;
                }
            }
        } else {
            //栈内没有activity时返回true，直接打开
            isApp = true;
        }
        return isApp;
    }

    /**
     * 获取Scheme Url路径中的Host地址
     * @return Host地址
     */
    public static String resolveHost(String path) {
        String mScheme = Common.getService(IRouterService.class).getScheme();
        if (TextUtils.isEmpty(mScheme)) {
            return IRouterService.SCHEME_ROUTER_SERVICE_HOST;
        } else {
            return mScheme.endsWith("/") && path.startsWith("/") ?
                    mScheme.substring(0, mScheme.length() - 1) : mScheme;
        }
    }

    /**
     * openMainPage
     *
     * @param context context
     * @param uri     uri
     */
    public static void openMainPage(Context context, String uri) {
        // Both branches launch the main route in a new task, clearing activities above an existing
        // instance and keeping it out of recents; only a non-empty uri is attached as the intent
        // data.
        if (!TextUtils.isEmpty(uri)) {
            ARouter.getInstance().build("/main/index")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .setUri(Uri.parse(uri))
                    .navigation();
        } else {
            ARouter.getInstance().build("/main/index")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .navigation();
        }
    }

    /**
     * handleCaParam
     *
     * @param baseRequest baseRequest
     */
    public static void handleCaParam(ApiUrlRequest baseRequest) {
        try {
            String action = baseRequest.getAction();
            Map<String, String> headers = baseRequest.getHeaders();
            String ca_b = "";
            if (headers.containsKey("ca_b")) {
                ca_b = headers.get("ca_b");
            } else if (OPEN_WEB_VIEW.equals(action)) {
                String webUrl = headers.get("url");
                webUrl = webUrl.replace("#", "");
                Uri uri = Uri.parse(webUrl);
                ca_b = uri.getQueryParameter("ca_b");
            }
            if (!TextUtils.isEmpty(ca_b)) {
                Common.getService(IGService.class).saveChannelState(true, ca_b);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}//PushUtil end
