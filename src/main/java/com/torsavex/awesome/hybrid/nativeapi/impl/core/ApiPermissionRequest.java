/*
 * Handles the requestPermission call from web content and reports one permission's status.
 * parseParams reads one permission type and a rationale. execute stores the context, runs
 * checkPermissions and returns an "executing" response at once, so the real answer comes later
 * through the callback. If nothing needs requesting, the stored status is sent right away;
 * otherwise a dialog shows the rationale and its button starts the system request. The system
 * result comes back as a request_permission_finish event in accept, which reads the statuses
 * again, replies and unregisters. setResponseCallback has to be called before execute, because
 * every reply goes through callback.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiPermissionRequest implements Consumer, NativeApi {

    /**
     * Reused across calls; parseParams clears its list before adding the new type.
     */
    private final Params params = new Params();
    private Context context;
    /**
     * Keyed by the type string from JavaScript, not the system name. Insertion order is kept, so
     * iterator().next() gives the status of the first type added.
     */
    private Map<String, Integer> permissionStatuses = new LinkedHashMap<>();

    private ResponseCallback callback;
    /**
     * Its bridge carries request_permission_finish events to accept while a system request is
     * pending.
     */
    @Inject
    public WebViewWrapper webView;

    @Override
    public boolean parseParams(String nativeParams) {
        try {
            JSONObject jsonObject = new JSONObject(nativeParams);
            String function = jsonObject.getString("type");
            // Both collections are cleared only after "type" was read, and then exactly one type
            // is added, so the list holds a single entry.
            params.permissions.clear();
            permissionStatuses.clear();
            params.permissions.add(function);
            // A missing rationale throws into the empty catch, leaving the outcome to verify().
            params.rationale = jsonObject.getString("rationale");
        } catch (Exception e) {
        }
        return params.verify();
    }

    @Override
    public Response execute(Context context) {
        this.context = context;
        checkPermissions();
        return Response.create(1, "executing", null);
    }

    @Override
    public void setResponseCallback(ResponseCallback responseCallback) {
        callback = responseCallback;
    }

    // 目前只有一个权限，结果取第一个权限的状态
    public void checkPermissions() {
        // Holds the system names whose status is 2. A Set collapses duplicates when two types map
        // to the same name.
        Set<String> neededList = new HashSet<>();

        for (String permission : params.permissions) {
            String permissionName = PermissionUtils.getPermissionName(context, permission);
            // An unrecognized type ends the whole check with error -10008, and no dialog is shown.
            if (TextUtils.equals("unknown", permissionName)) {
                callback.callback(Response.error(-10008, "无效权限"));
                return;
            } else {
                int permissionStatus = PermissionUtils.getPermissionStatus(context, permissionName);
                if (permissionStatus == 2) {
                    neededList.add(permissionName);
                }

                // Recorded for every known type, including those not added to neededList, so a
                // reply always has a status to read.
                permissionStatuses.put(permission, permissionStatus);
            }
        }

        if (neededList.isEmpty()) {
            // Nothing to request, so the single stored status is returned at once.
            callback.callback(Response.success(new Result(permissionStatuses.entrySet().iterator().next().getValue())));
        } else {
            new SimpleDialog.Builder(context, true)
                    .setTitle("提示")
                    .setMessage(params.rationale)
                    .setOneButtonListener(view -> requestSystemPermissions(neededList, view))
                    .create()
                    .show();
        }
    }

    private void requestSystemPermissions(Set<String> neededList, View v) {
        // Registered before the request so that the result event, posted after the system dialog
        // closes, reaches accept. context must be an Activity or the cast fails.
        webView.getBridge().registerEvent("request_permission_finish", this);
        // Request code 10000 is the value accept matches.
        ActivityCompat.requestPermissions(((Activity) context), neededList.toArray(new String[0]),
                10000);
    }

    @Override
    public void accept(Object o) {
        // Other payloads are ignored, and the registration stays in place for them.
        if (o instanceof Integer) {
            Integer code = (Integer) o;
            if (code == 10000) {
                // Status is read again after the user answered. put only replaces values of keys
                // that already exist, so iterating keySet stays valid.
                for (String permission : permissionStatuses.keySet()) {
                    String permissionName = PermissionUtils.getPermissionName(context, permission);
                    int status = PermissionUtils.getPermissionStatus(context, permissionName);
                    permissionStatuses.put(permission, status);
                }

                callback.callback(Response.success(new Result(permissionStatuses.entrySet().iterator().next().getValue())));
                // Unregistering after the reply keeps a later permission result from producing a
                // second answer.
                webView.getBridge().unregisterEvent("request_permission_finish", this);
            }
        }
    }

    @Override
    public String getName() {
        return "requestPermission";
    }

    private static class Result extends Model {

        public final Integer status;

        private Result(Integer status) {
            this.status = status;
        }
    }

    // 目前只有一个权限
    private static class Params extends Request {

        /**
         * A list, though parseParams only ever puts one entry in it.
         */
        public ArrayList<String> permissions = new ArrayList<>();
        public String rationale;

        @Override
        public boolean verify() {
            // Both a permission and a non-empty rationale are required; the rationale is the
            // dialog text.
            return !permissions.isEmpty() && !TextUtils.isEmpty(rationale);
        }
    }
}
