/*
 * Supplies the device details returned by the bridge's device-info action. env, appId and agency
 * are fixed at construction, though agency can be changed later. Device id, screen size and app
 * version are read anew on each call.
 */
package com.cylavik.h5.action;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.base.DeviceId;

import tech.cylavik.component.webviewbridge.api.GetDeviceInfoAction;

public class MyDeviceInfo extends GetDeviceInfoAction.DeviceInfo {

    private String env;
    private String appId;
    private String agency;

    public MyDeviceInfo(String env, String appId, String agency){
        this.env = env;
        this.appId = appId;
        this.agency = agency;
    }

    @Override
    public String getDeviceId() {
        return DeviceId.getDeviceId(Common.getInstance().getAppContext());
    }

    @Override
    public String getScreeWH() {
        // Width comes first, joined by an uppercase X, so a 1080 by 1920 screen gives "1080X1920".
        return ScreenUtil.getScreenWidth() + "X" + ScreenUtil.getScreenHeight();
    }

    @Override
    public String getAppVersion() {
        return PackageUtil.getVersionName();
    }

    @Override
    public String getEnv() {
        return env;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }
}
