package com.cylavik.framework.component.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.statistic.track.custom.ImPushTrack;
import com.oblalor.android.statistic.track.openapi.OpenApiErrorTrack;
import com.oblalor.android.utils.AppUtil;
import com.oblalor.android.utils.PushCheckUpgradeManager;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.openapi.BaseCommand;
import com.cylavik.framework.openapi.BaseRequest;
import com.cylavik.framework.openapi.DefaultCommandFactory;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击Push通知：跳转逻辑
 */

class PushController {

    public static void openPushTarget(Context context, String pushMessage) {
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(pushMessage)) {
            launchMainActivity(context, "");
            return;
        }

        BaseRequest request = parseRequest(pushMessage);
        if (request == null) {
            launchMainActivity(context, "");
            return;
        }

        // The foreground check selects the path: link through MainActivity when in front, direct
        // command execution otherwise.
        if (AppUtil.isAppOnTop(context)) {
            String action = request.getAction();
            Bundle bundle = request.getBundle();
            String queryString = "";
            if (bundle != null && bundle.keySet() != null) {
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator != null && iterator.hasNext()) {
                    String key = iterator.next();
                    // Bundle.getString returns null for a missing or non-string value; encoding
                    // null throws, the catch keeps the raw value, and the concatenation then
                    // appends "null".
                    String value = bundle.getString(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (Exception ignore) {
                    }
                    queryString += ("&" + key + "=" + value);
                }
            }
            String url = "";
            if (!TextUtils.isEmpty(queryString)) {
                url = "cylavik://openapi/" + action + "?" + queryString.substring(1);
            } else {
                url = "cylavik://openapi/" + action;
            }

            // openIM is tracked with 0 on the foreground path and 1 on the background path, so the
            // two can be told apart.
            if ("openIM".equals(action)) {
                new ImPushTrack(0, url).asyncCommit();
            }
            launchMainActivity(context, url);
        } else {
            BaseCommand command = new DefaultCommandFactory().dispatch(request);
            if (command != null) {
                // 命令执行
                command.execute(context);
                if ("openIM".equals(command.request.getAction())) {
                    new ImPushTrack(1, command.request.getBundle().toString()).asyncCommit();

                }
            } else {
                // 检测版本升级
                new PushCheckUpgradeManager().checkUpgrade();

                //命令为null，埋点统计
                if (!TextUtils.isEmpty(pushMessage)) {
                    new OpenApiErrorTrack(pushMessage).asyncCommit();
                }

                // Reported to Sentry whenever no command matched, after the upgrade check and the
                // error track.
                Map<String, String> params = new ArrayMap<>();
                params.put("json", pushMessage == null ? "json == null" : pushMessage);
                SentryTrack.trackEvent("Push命令为空", "push", params);
            }
        }

    }

    // 通知打开内部页面，启动主类
    private static void launchMainActivity(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url));
        }
        // NEW_TASK lets the activity start from a non-activity context such as a receiver.
        // CLEAR_TOP finishes the activities above an existing MainActivity so the link lands on
        // it. EXCLUDE_FROM_RECENTS keeps the task out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    private static BaseRequest parseRequest(String pushMessage) {
        try {
            // Invalid JSON becomes an empty BaseRequest rather than an exception, so callers
            // always get a request to dispatch.
            JSONObject jsonObject = new JSONObject(pushMessage);
            return new BaseRequest(jsonObject);
        } catch (JSONException e) {
            return new BaseRequest();
        }
    }
}
