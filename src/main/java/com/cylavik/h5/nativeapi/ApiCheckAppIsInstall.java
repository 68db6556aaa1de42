/*
 * Bridge API "hasAppInstalled": checkParams only stores the parsed request, and execute reads
 * packageName from it and asks PackageManager whether that package is installed. The answer is a
 * Result whose data is 1 for installed and 0 otherwise. A missing or empty packageName gives error
 * -10002.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiCheckAppIsInstall implements NativeApi {

    private JSONObject params;
    private String packageName;

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find; the exception is
     * printed and packageInfo stays null, so the method returns false.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Always accepts, leaving validation to execute; unparseable data leaves params from an
     * earlier call, null on the first.
     */
    @Override
    public boolean checkParams(String data) {
        try {
            params = new JSONObject(data);
        } catch (Exception e) {
            // malformed params are ignored
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        // Null params and a missing key both give "", which selects the error branch.
        packageName = params == null ? "" : params.optString("packageName");

        if (!TextUtils.isEmpty(packageName)) {
            return Response.success(new Result(isAppInstalled(context, packageName) ? 1 : 0));
        } else {
            return Response.error(-10002, "\u53c2\u6570\u5f02\u5e38");
        }
    }

    @Override
    public String getName() {
        return "hasAppInstalled";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    /**
     * data holds 1 or 0 here, taken from the constructor argument named statusCode.
     */
    public static class Result extends Model {
        public int data;

        public Result(int statusCode) {
            this.data = statusCode;
        }
    }
}
