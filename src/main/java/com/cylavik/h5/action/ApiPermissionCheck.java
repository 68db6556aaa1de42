/*
 * Bridge action "checkPermission" that reports the state of each named permission group as 1, 2 or
 * 3. checkParams fills the shared Params with the group names from the "group" array, and
 * asyncExecute maps each name to a code. Some groups are handled by their own service or check:
 * ALARM, FLOAT, PUSH, ALBUM, and STORAGE on API 33 and above. All other names go through
 * PermissionUtils.getPermissionForGroup. The result map is replied as one JSON object keyed by
 * group name, with an extra location_accuracy key for LOCATION.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.mp.api.LiveWatchService;

import ezy.assist.compat.SettingsCompat;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class ApiPermissionCheck extends AsyncBaseJsAction {

    /**
     * This holder is reused across calls. checkParams clears it before refilling, so groups from
     * an earlier call do not leak into a new JSON request.
     */
    private final Params params = new Params();

    @Override
    public String getActionName() {
        return "checkPermission";
    }

    @Override
    public boolean checkParams(Object params) {

        try {
            if (params instanceof JSONObject) {
                this.params.groups.clear();
                JSONObject jsonObject = (JSONObject) params;
                // getJSONArray and getString throw when "group" is missing or malformed. The
                // exception is swallowed, leaving groups empty or filled up to the failing entry.
                // An empty list makes the call fail validation.
                JSONArray group = jsonObject.getJSONArray("group");
                for (int i = 0; i < group.length(); i++) {
                    String s = group.getString(i);
                    this.params.groups.add(s);
                }
            }
        } catch (Exception ignored) {

        }
        return this.params.hasGroups();
    }

    /**
     * 查询权限
     * groups 1 granted | 2 denied | 3 unknown
     */
    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // Duplicate group names map to one key, and the last write wins.
        Map<String, Object> data = new ArrayMap<>();
        for (String s : params.groups) {
            if ("ALARM".equals(s)) {
                data.put(s, Common.getService(LiveWatchService.class).hasAlarmPermission() ? 1 : 2);
            } else if ("FLOAT".equals(s)) {
                // FLOAT is 1 or 2 from SettingsCompat.a. It never yields 3.
                data.put(s, SettingsCompat.a(activity) ? 1 : 2);
            } else if ("PUSH".equals(s)) {
                data.put(s, NotifyPermissionInstance.isNotifyEnabled() ? 1 : 2);
            } else if ("ALBUM".equals(s) || ("STORAGE".equals(s) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                int permission = 0;
                // Below API 33, both names resolve to READ_EXTERNAL_STORAGE, so that one
                // permission is checked twice.
                String videoPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
                String imagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                // Both permissions must be 1 to report 1, and either being 2 reports 2. For
                // example, video 1 and image 3 gives 3, while video 1 and image 2 gives 2.
                if (PermissionUtils.checkPermission(activity, videoPermission) == 1 &&
                        PermissionUtils.checkPermission(activity, imagePermission) == 1) {
                    permission = 1;
                } else if (PermissionUtils.checkPermission(activity, videoPermission) == 2 ||
                        PermissionUtils.checkPermission(activity, imagePermission) == 2) {
                    permission = 2;
                } else {
                    permission = 3;
                }
                data.put(s, permission);
            } else {
                String permission = PermissionUtils.getPermissionForGroup(activity, s);
                // A group PermissionUtils cannot map reports 3 without any permission check.
                if (TextUtils.equals("unknown", permission)) {
                    data.put(s, 3);
                } else {
                    int access = PermissionUtils.checkPermission(activity, permission);
                    // Codes 1 and 2 pass through unchanged, and any other value from
                    // checkPermission is folded into 3.
                    if (access == 1) {
                        access = 1;
                    } else if (access == 2) {
                        access = 2;
                    } else {
                        access = 3;
                    }
                    data.put(s, access);
                } if ("LOCATION".equals(s)) {
                    boolean hasFineLocation = PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    boolean hasCoarseLocation = PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (hasFineLocation) {
                        data.put("location_accuracy", "full");
                    } else if (hasCoarseLocation) {
                        data.put("location_accuracy", "reduced");
                    }
                }
            }
        }
        callback.callback(toJsonObject(data));
    }

    private JSONObject toJsonObject(Map<String, Object> data) {

        // JSONObject's Map constructor copies the entries, so the reply is a flat object such as
        // {"CAMERA":1,"location_accuracy":"full"}.
        return new JSONObject(data);
    }

    private static class Params {
        public ArrayList<String> groups = new ArrayList<>();

        public boolean hasGroups() {
            return !groups.isEmpty();
        }
    }
}
