/*
 * Builds an ordered map of app diagnostics for the toolkit: package name, publish flag, version
 * data, build number, channel values, app id, a composed web user agent and an IPv6 address.
 * Values come from global config, device info and several registered services. They are read
 * afresh on each call, so the map is a snapshot taken at call time.
 */
package com.torsavex.cylavik.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.etl.toolkit.blsservice.IAppBlsService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.Ipv6ActiveService;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.cylavik.h5.faceverify.WBH5FaceVerifySDK;

import java.util.LinkedHashMap;
import java.util.Map;

public class ToolkitAppBlsServiceImpl implements IAppBlsService {
    @Override
    public Map<String, String> getAppInfo() {
        // The channel is read once up front, and both its caS and caN fields go into the map
        // below.
        GrowthService.ChannelModel channel = Common.getService(GrowthService.class).getChannel();

        Map map = new LinkedHashMap<>();
        map.put("包名", Common.getInstance().getApplication().getPackageName());
        map.put("发布包", String.valueOf(GlobalConfig.IS_PUBLISH));
        map.put("版本名", DeviceInfoManager.getInstance().getVersionName());
        map.put("版本号", DeviceInfoManager.getInstance().getAppVersionCode());
        map.put("Ares构建号", CommonUtil.getAresBuildNumber(Common.getInstance().getApplication()));
        map.put("ca_s", channel.caS);
        map.put("ca_n", channel.caN);
        map.put("app_id", GlobalConfig.CYLAVIK_APP_ID + "");
        // The base user agent gets the app version name placed between the "Cylavik/c_" marker and
        // a trailing "$".
        String userAgent = CommonUtil.getDefaultUserAgent() + "  Cylavik/c_" + PackageUtil.getVersionName() + "$";
        // If the package lookup throws NameNotFoundException, the "ua" entry is left out entirely
        // while "ipv6" is still added.
        try {
            Context context = Common.getInstance().getContext();
            // Web user agent with the face verification suffix
            userAgent = userAgent + ";webank/h5face;webank/1.0" + ";netType:" + WBH5FaceVerifySDK.getNetType(context) + ";appVersion:" + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode + ";packageName:" + context.getPackageName();
            map.put("ua", userAgent);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Added last, so in iteration order it follows "ua", or "app_id" when "ua" was skipped.
        map.put("ipv6", Common.getService(Ipv6ActiveService.class).getIpv6Address());
        return map;
    }
}
