/*
 * Answers "checkPermission" with a map from each requested permission name to a description of its
 * state. parseParams collects the "group" array into a reused list, clearing it first so names
 * from an earlier call do not remain. execute resolves each name through PermissionUtils. It stops
 * with error -10008 at the first name that resolves to "unknown" and returns no partial map.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiPermissionCheck implements NativeApi {

    private final Params params = new Params();


    @Override
    public boolean parseParams(String json) {
        try {
            params.permissions.clear();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray group = jsonObject.getJSONArray("group");
            // If parsing fails partway through the array, the names read so far stay in the list
            // and are still checked when verify passes.
            for (int i = 0; i < group.length(); i++) {
                params.permissions.add(group.getString(i));
            }
        } catch (Exception e) {

        }

        return params.verify();
    }

    @Override
    public Response execute(Context context) {

        Map<String, String> map = new ArrayMap<>();
        for (String permission : params.permissions) {
            String action = PermissionUtils.resolvePermission(context, permission);
            if (TextUtils.equals("unknown", action)) {
                return Response.of(-10008, "无效权限");
            }

            // The map is keyed by the name as the page sent it, while the description is derived
            // from the resolved value.
            map.put(permission, PermissionUtils.describePermission(context, action));
        }


        return Response.of(map);
    }

    @Override
    public String getName() {
        return "checkPermission";
    }

    private static class Params extends Request {
        public ArrayList<String> permissions;

        {
            permissions = new ArrayList<>();
        }

        @Override
        public boolean verify() {
            // A missing or empty "group" leaves the list empty and rejects the call.
            return !permissions.isEmpty();
        }
    }
}
