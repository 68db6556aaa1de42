/*
 * execute takes the answer object from deviceInfoProvider when one is set and gives a non-null
 * value; otherwise it uses a plain DeviceInfo. It then overwrites the common fields from Build,
 * the package manager and the injected web view. A provider subclass can add fields, but it cannot
 * change these six.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import javax.inject.Inject;

/**
 * Native API "getDeviceInfo": answers system, model, app version and the title bar height.
 */
@AutoRegister
@Target
public class ApiGetDeviceInfo implements NativeApi {

    @Inject
    public WebViewWrapper webView;

    /**
     * Makes the answer object when the page host wants extra fields (a DeviceInfo subclass); null
     * gives a plain DeviceInfo.
     */
    public javax.inject.Provider<? extends DeviceInfo> deviceInfoProvider;

    @Override
    public boolean parseParams(String json) {
        return true;
    }

    @Override
    public Response execute(Context context) {
        // An object from the provider has its six common fields overwritten below, whatever values
        // it came with.
        DeviceInfo info = deviceInfoProvider != null ? deviceInfoProvider.get() : null;
        if (info == null) {
            info = new DeviceInfo();
        }
        info.platform = "android";
        info.systemVersion = Build.VERSION.RELEASE;
        info.model = Build.MODEL;
        info.brand = Build.BRAND;
        // If the package lookup throws, appVersion becomes an empty string rather than failing the
        // call.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.appVersion = packageInfo.versionName;
        } catch (Exception e) {
            info.appVersion = "";
        }
        // -1 signals that no web view was injected to ask for a height.
        info.titleBarHeight = webView == null ? -1 : webView.getTitleBarHeight();
        return Response.of(info);
    }

    @Override
    public String getName() {
        return NAME_GET_DEVICE_INFO;
    }

    /**
     * Public fields carried as the answer's data.
     */
    public static class DeviceInfo extends Model {
        public String platform;
        public String systemVersion;
        public String model;
        public String brand;
        public String appVersion;
        public int titleBarHeight;
    }
}
