/*
 * Extends StatisticTrack so every event carries shared fields. The constructor pulls the user id,
 * the business line, and the app name and version from registered services and puts them as
 * params. getCommonParamKeys lists the keys treated as common. putAllParams copies a map in and
 * returns this, so calls can chain before asyncCommit.
 */
package com.torsavex.beetle.mp.bsl.tracking;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.growing2.StatisticTrack;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 统一封装公共埋点参数
 */
public class DefaultCommonTrack extends StatisticTrack {

    public DefaultCommonTrack(StatisticTrackType trackType, String pagetype, String page) {
        super(trackType, pagetype, page);

        // gz_user_id is set only when IUserService has user info; otherwise the event goes out
        // without that key.
        IUserService.UserInfo userInfo = Common
                .getService(IUserService.class)
                .getUserInfo();
        if (userInfo != null) {
            putParams("gz_user_id", userInfo.chdUserId);
        }
        // The same global line value is written under both tk_line and line.
        putParams("tk_line",Common.getService(IGlobalService.class)
                .getGlobalConfig()
                .getLine());
        putParams("tk_platform","5");
        putParams("line",Common.getService(IGlobalService.class)
                .getGlobalConfig()
                .getLine());

        // 嵌入自带信息
        final String appName = Common
                .getService(ITrackingService.class)
                .getParamsGetter()
                .getAppName();

        final String appVersion = Common
                .getService(ITrackingService.class)
                .getParamsGetter()
                .getAppVersion();

        // The app name is sent under szlm-id and the app version under szlm-device-label, and both
        // are then logged under the GZ-Fingerprint tag.
        putParams("szlm-id", appName);
        putParams("szlm-device-label", appVersion);
        LogHelper.tag("GZ-Fingerprint").log("CommonTrack：" + appName + "/" + appVersion);
    }

    @Override
    public void asyncCommit() {
        super.asyncCommit();
    }

    /**
     * 公共参数的key列表
     */
    public static List<String> getCommonParamKeys() {
        // A new list is built on each call, so callers may change it without affecting one
        // another; it holds 15 keys.
        List<String> ignores = new ArrayList<>();
        ignores.add("sessionid");
        ignores.add("app_activated");
        ignores.add("location_city");
        ignores.add("ca_a");
        ignores.add("ca_b");
        ignores.add("gz_user_id");
        ignores.add("select_city");
        ignores.add("szlm-id");
        ignores.add("isNewUserType");
        ignores.add("_storage_p");
        ignores.add("_version_sdk");
        ignores.add("_version_release");
        ignores.add("_device_name");
        ignores.add("_oaid");
        ignores.add("_android_id");
        return ignores;
    }

    public DefaultCommonTrack putAllParams(Map<String, String> params) {
        // A map that EmptyUtil reports empty leaves the track unchanged and still returns this.
        // Otherwise each entry goes through putParams in the map's iteration order.
        if (EmptyUtil.isMapEmpty(params)) {
            return this;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            putParams(entry.getKey(), entry.getValue());
        }
        return this;
    }

}
