/*
 * Extends the request's url with the device's latitude and longitude, and for a signed-in user
 * with the phone as platformCode, before opening it. The login branch hands the same extended url
 * to RefuelingNavigationHelper.
 */
package com.cylavik.framework.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.openapi.BaseCommand;
import com.cylavik.h5.support.RefuelingNavigationHelper;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.galaxy.common.base.Common;

/**
 * 加油卡专用调起 H5 页面：用户登录状态下，直接打开 H5 页面；
 * 未登录状态下，调起登录页面并缓存目标地址（登录后由 Html5Fragment 打开）
 */
public class OpenRefuelCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String title = request.getBundle().getString("title");
        String url = request.getBundle().getString("url");
        LocationBasedService location = Common.getInstance().getService(LocationBasedService.class);
        String latitude = location.getLatitude();
        String longitude = location.getLongitude();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        // Parameters are appended with '&', so the url is expected to already hold a query: for
        // url p?a=1 and latitude 30.5 this gives p?a=1&latitude=30.5. An empty or null coordinate
        // is skipped.
        if (!TextUtils.isEmpty(latitude)) {
            urlBuilder.append("&latitude=" + latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            urlBuilder.append("&longitude=" + longitude);
        }
        UserService userService = Common.getInstance().getService(UserService.class);
        if (userService.getUserInfo().isLogin()) {
            // Tests the request's url, not the extended one, so a platformCode already present is
            // not added twice.
            if (!url.contains("platformCode")) {
                urlBuilder.append("&platformCode=");
                urlBuilder.append(userService.getUserInfo().phone);
            }
            Html5Manager.startH5ActivityWithSource(context, title, urlBuilder.toString(), "", "refuel", !(context instanceof Activity));
        } else {
            // With a non-Activity context no login screen is started, but the route below is still
            // cached.
            if (context instanceof Activity) {
                userService.login((Activity) context, UserService.LoginSourceConfig.REFUEL);
            }
            RefuelingNavigationHelper.getInstance().setRoute(urlBuilder.toString(), title);
        }
    }

    @Override
    public boolean checkParams() {
        // A null url would fail at url.contains in the signed-in branch of execute, which does not
        // run this check itself.
        return !TextUtils.isEmpty(request.getBundle().getString("url"));
    }
}
