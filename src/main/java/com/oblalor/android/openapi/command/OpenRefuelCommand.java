/*
 * Opens the refuel web page with the device location appended. Logged-in users get Html5Activity
 * directly, with platformCode added if the url lacks it. Logged-out users get one-key login
 * instead, and the composed url and title are stored in RefuelingNavigationHelper.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.haoche_c.ui.html5.RefuelingNavigationHelper;
import com.oblalor.android.haoche_c.ui.login.config.LoginSourceConfig;
import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.service.OneKeyLoginService;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.LocationInfoHelper;

/**
 * 加油卡专用调起 H5 页面：用户登录状态下，直接打开 H5 页面；
 * 未登录状态下，调起登录页面并缓存目标地址
 */
public class OpenRefuelCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        Bundle params = request.getParams();
        if (params != null) {
            String title = params.getString("title");
            String url = params.getString("url");
            String latitude = LocationInfoHelper.getInstance().getLatitude();
            String longitude = LocationInfoHelper.getInstance().getLongitude();
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(url);
            DLog.log("oil_test", String.format("locate lat is %s,lng is %s", latitude, longitude));
            if (!TextUtils.isEmpty(latitude)) {
                // Parameters are joined with "&", so the incoming url is expected to carry a query
                // already: "p?a=1" with both coordinates becomes "p?a=1&latitude=..&longitude=..".
                // An empty coordinate is left out.
                urlBuilder.append("&latitude=" + latitude );
            }
            if (!TextUtils.isEmpty(longitude)) {
                urlBuilder.append("&longitude=" + longitude );
            }
            if (UserHelper.getInstance().isLoggedIn()) {
                // The check runs on the original url, so a platformCode already present is not
                // added again.
                if (!url.contains("platformCode")) {
                    urlBuilder.append("&platformCode=");
                    urlBuilder.append(UserHelper.getInstance().getPlatformCode());
                }

                Html5Activity.start(context, title, urlBuilder.toString(), "", "refuel");
            } else {
                // Login starts only with an Activity context, but the destination is cached either
                // way; the cached url carries the location but not platformCode.
                Intent intent = new Intent();
                intent.putExtra("LOGIN_SOURCE_KEY", LoginSourceConfig.REFUEL);
                if (context instanceof Activity) {
                    OneKeyLoginService.getInstance().startOneKeyLogin((Activity) context, intent,
                            OneKeyLoginService.getInstance().getOneKeyLoginClickListener());
                }
                RefuelingNavigationHelper.getInstance().setDestinationInfo(urlBuilder.toString(), title);
            }
        }
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("url"));
    }
}
