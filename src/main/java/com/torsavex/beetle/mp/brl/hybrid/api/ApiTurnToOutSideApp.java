/*
 * Opens another installed app from a web page through a URI. checkParams reads the package, schema
 * and appName keys into fields that execute uses, so it must run first on the same instance.
 * execute checks that the package is installed, then starts an ACTION_VIEW intent for the URI
 * restricted to that package. If the package is missing, it shows a toast naming the app.
 */
package com.torsavex.beetle.mp.brl.hybrid.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.android.PackageUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * @brief 打开外部应用
 */

@AutoRegister
@Target
public class ApiTurnToOutSideApp implements NativeApi {

    /**
     * 包名
     */
    private String packageName;
    /**
     * scheme传值
     */
    private String scheme;

    private String appName;

    @Override
    public String getName() {
        return NativeAPIConstants.NAME_TURN_TO_OUTSIDE_APP;
    }

    @Override
    public boolean checkParams(String paramsStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(paramsStr);
            // Missing keys give empty strings; a parse failure leaves the fields as they were.
            packageName = jsonObject.optString("package", "");
            scheme = jsonObject.optString("schema", "");
            appName = jsonObject.optString("appName", "");
        } catch (Exception e) {
        }
        // Both package and scheme are required. appName only feeds the toast and may be empty.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(scheme)) {

            return false;
        }

        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String serviceName, @Nullable String tag, @Nullable String callJs, @Nullable Map<String, Object> extraParams) {

        boolean isInstall = PackageUtil.isInstalled(packageName);
        if (isInstall) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.scheme));
            // setPackage confines the intent to the target app, so no other app that handles the
            // same scheme is chosen.
            intent.setPackage(packageName);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // An installed app with no activity for the URI gets the same -30001 as a missing
                // app.
                return Response.error(-30001, "找不到应用");
            }
            return Response.success(new Model());
        } else {
            // The shell_install_app string is formatted with appName.
            Toast.makeText(context, context.getString(R.string.shell_install_app, appName), Toast.LENGTH_SHORT).show();
            return Response.error(-30001, "找不到应用");

        }
    }
}
