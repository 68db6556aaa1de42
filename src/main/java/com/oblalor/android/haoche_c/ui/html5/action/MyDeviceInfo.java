/*
 * Supplies the device details the web view bridge reports to page scripts. The three constructor
 * values are returned unchanged, while the device id, screen size and app version are looked up
 * again on every call.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import com.oblalor.android.utils.DeviceId;

import common.base.Common;
import common.utils.DeviceUtils;
import common.utils.VersionUtils;

import tech.cylavik.component.webviewbridge.api.GetDeviceInfoAction;

public class MyDeviceInfo extends GetDeviceInfoAction.DeviceInfo {
    private String env;
    private String appId;
    private String agency;

    public MyDeviceInfo(String env, String appId, String agency) {
        this.env = env;
        this.appId = appId;
        this.agency = agency;
    }

    @Override
    public String getDeviceId() {
        return DeviceId.getDeviceId(Common.getInstance().getContext());
    }

    @Override
    public String getScreeWH() {
        // Width comes first, joined by an uppercase X, so a width of 1080 and a height of 1920
        // give "1080X1920".
        return DeviceUtils.getScreenWidth() + "X" + DeviceUtils.getScreenHeight();
    }

    @Override
    public String getAppVersion() {
        return VersionUtils.getVersionName();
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
}
