package com.oblalor.android.openapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.custom.ImPushTrack;
import com.oblalor.android.statistic.track.openapi.OpenApiErrorTrack;
import com.oblalor.android.utils.AppUtil;
import com.oblalor.android.utils.PushCheckUpgradManager;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushController {

    public void dispatchPush(Context context, String json) {
        if (context == null || TextUtils.isEmpty(json)) {
            return;
        }
        // Malformed JSON gives an empty BaseRequest rather than null, and that request goes on to
        // the factory like any other.
        BaseRequest request = parseRequest(json);
        if (request == null) {
            return;
        }
        if (AppUtil.isAppOnTop(context)) {
            String action = request.getAction();
            String params = "";
            Bundle bundle = request.getBundle();
            if (bundle != null && bundle.keySet() != null) {
                // Each bundle entry becomes &key=value, with the value read as a String and
                // URL-encoded as UTF-8; if encoding throws, the value is appended as it was read.
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator != null && iterator.hasNext()) {
                    String key = iterator.next();
                    String value = bundle.getString(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params += "&" + key + "=" + value;
                }
            }

            String url;
            if (!TextUtils.isEmpty(params)) {
                params = params.substring(1);
                url = "cylavik://openapi/" + action + "?" + params;
            } else {
                url = "cylavik://openapi/" + action;
            }

            // 上报ImPush
            if ("openIM".equals(action)) {
                new ImPushTrack(0, url).asyncCommit();
            }

            // The app is in the foreground, so the link is handed to MainActivity as intent data
            // instead of the command running here.
            launchMainWithUrl(context, url);
        } else {
            // The app is not on top, so the command runs directly against the given context.
            BaseCommand command = new DefaultCommandFactory().createCommand(request);
            if (command == null) {
                PushCheckUpgradManager pushCheckUpgradManager = new PushCheckUpgradManager();
                pushCheckUpgradManager.checkUpgrade();
                if (!TextUtils.isEmpty(json)) {
                    new OpenApiErrorTrack(json).asyncCommit();
                }
                // The raw payload is attached under the key json for the SentryTrack report.
                Map<String, String> map = new ArrayMap<>();
                map.put("json", json == null ? "json == null" : json);
                SentryTrack.report("Push命令为空", "push", map);
            } else {
                // The openIM track below is sent only after execute has been called, with the
                // request bundle as text.
                command.execute(context);

                // 上报ImPush
                if ("openIM".equals(command.request.getAction())) {
                    // 真正执行了命令才上报
                    new ImPushTrack(1, command.request.getBundle().toString()).asyncCommit();
                }
            }
        }

    }

    /**
     * Starts MainActivity as a launcher entry in a new task and clears activities above an
     * existing MainActivity; the URL, when non-empty, becomes the intent data.
     */
    private void launchMainWithUrl(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    /**
     * Always returns a request: a BaseRequest built from the JSON object, or an empty BaseRequest
     * when the string is not valid JSON.
     */
    private BaseRequest parseRequest(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new BaseRequest(jsonObject);
        } catch (JSONException e) {
            return new BaseRequest();
        }
    }
}
