/*
 * Builds an analytics event whose constructor stamps a fixed set of common parameters onto it.
 * Location, growth, user, developer, home-preload and IPv6 services supply these, then device
 * details are added only after privacy consent, and growth extras go in last. Callers put their
 * own parameters through addParams after construction, so those values are put after the common
 * ones, and upload goes to the parent unchanged. getTrackKeys returns a separate list of key names
 * that TrackingServiceImpl exposes as the common track keys.
 */
package com.torsavex.cylavik.mp.tracking;

import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing2.StatisticTrack;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.HomePreloadService;
import com.torsavex.cylavik.mp.api.Ipv6ActiveService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.PrivacyService;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonTrack extends StatisticTrack {

    public CommonTrack(StatisticTrackType type, String pageType, String pageKey) {
        super(type, pageType, pageKey);
        LbsService.CylavikCityData cityData = Common.getService(LbsService.class).getCityData();
        // Falls back to "www" when there is no city data or its domain is null or empty.
        String cityDomain = "www";
        if (cityData != null && !TextUtils.isEmpty(cityData.mCityDomain)) {
            cityDomain = cityData.mCityDomain;
        }
        // "1" when the growth service reports isAbTestEnabled, otherwise "0"; the other boolean
        // params below use the same "1"/"0" encoding.
        putParam("app_activated",
                Common.getService(GrowthService.class).isAbTestEnabled() ? "1" : "0");
        putParam("location_city",
                cityDomain);
        GrowthService.CaInfo caInfo = Common.getService(GrowthService.class).getCaInfo();
        putParam("ca_a", caInfo.caKey);
        putParam("ca_b", caInfo.caValue);
        UserService.UserData userData = Common.getService(UserService.class).getUserData();
        // Without user data the three user-id keys are simply not put on the event.
        if (userData != null) {
            putParam("gz_user_id", userData.gzUserId);
            putParam("org_user_id", userData.orgUserId);
            putParam("org_dept_id", userData.orgDeptId);
        }
        putParam("select_city",
                Common.getService(LbsService.class).getSelectCity());
        putParam("plate_city",
                Common.getService(LbsService.class).getPlateCity());
        putParam("default_select_city",
                Common.getService(LbsService.class).isDefaultSelectCity() ? "1" : "0");
        putParam("default_plate_city",
                Common.getService(LbsService.class).isDefaultPlateCity() ? "1" : "0");
        putParam("szlm-id",
                Common.getService(GrowthService.class).getSessionId());
        putParam("szlm-device-label",
                Common.getService(GrowthService.class).getPushToken());
        putParam("isNewUserType",
                String.valueOf(Common.getService(GrowthService.class).getLaunchVersion()));
        //取固定值
        putParam("tk_line", "c2c");
        // These fixed values match the "c2c" and "5" passed to the statistic helper config in
        // TrackingServiceImpl.initializeNeedByDeviceId.
        putParam("tk_platform", "5");

        putParam("_guid_type", Common.getService(GrowthService.class).getUserAgent());
        putParam("launchModel", Common.getService(GrowthService.class).getAppChannel());
        putParam("attributionUserAgent", Common.getService(DeveloperService.class).getMockCity());
        putParam("nativeHomeGroup", Common.getService(HomePreloadService.class).getPreloadUrl());
        putParam("did", Common.getService(UserService.class).getDid());
        putParam("ipv6", Common.getService(Ipv6ActiveService.class).getIpv6Address());
        // Device fields are added only once privacy is agreed. Any exception from the consent
        // check or the lookups is printed and skipped, so the keys after this block are still put.
        try {
            if (Common.getService(PrivacyService.class).isPrivacyAgreed()) {
                // "1" when the storage permission is missing
                putParam("_storage_p", PermissionUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") ? "0" : "1");
                //android版本号
                putParam("_version_sdk", String.valueOf(Build.VERSION.SDK_INT));
                //android系统版本
                putParam("_version_release", Build.VERSION.RELEASE);
                //设备型号
                putParam("_device_name", Build.DEVICE);
                //oid
                putParam("_oaid", Common.getService(GrowthService.class).getOAID());
                //adid
                putParam("_android_id", DeviceInfoManager.getInstance().getAndroidId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "1" when the growth service reports isTabReady, otherwise "0".
        putParam("launch_config_fail", Common.getService(GrowthService.class).isTabReady() ? "1" : "0");
        // Runs last, so growth extras are put after every common key set above.
        appendGrowthParams();
    }

    /**
     * Returns a new list of 15 key names on each call: nine common keys followed by the six device
     * keys that the constructor adds only after privacy consent.
     */
    public static List<String> getTrackKeys() {
        List<String> list = new ArrayList<>();
        list.add("sessionid");
        list.add("app_activated");
        list.add("location_city");
        list.add("ca_a");
        list.add("ca_b");
        list.add("gz_user_id");
        list.add("select_city");
        list.add("szlm-id");
        list.add("isNewUserType");

        list.add("_storage_p");
        list.add("_version_sdk");
        list.add("_version_release");
        list.add("_device_name");
        list.add("_oaid");
        list.add("_android_id");
        return list;
    }

    /**
     * 追加growth参数
     */
    private void appendGrowthParams() {
        Map<String, String> extraParams = Common.getService(GrowthService.class).getExtraParams();
        // A null or empty extras map adds nothing.
        if (!EmptyUtil.isEmpty(extraParams)) {
            for (String s : extraParams.keySet()) {
                // Entries whose value is null or empty are skipped, so they never put an empty
                // value on the event.
                if (TextUtils.isEmpty(extraParams.get(s))) {
                    continue;
                }
                if ("ca_b".equals(s)) {
                    //ca_b处理了 不用再处理
                    continue;
                }
                putParam(s, extraParams.get(s));
            }
        }
    }

    @Override
    public void upload() {
        super.upload();
    }

    /**
     * A null or empty map leaves the event unchanged. Returning this lets callers chain upload(),
     * as TrackingServiceImpl.track does.
     */
    public CommonTrack addParams(Map<String, String> map) {
        if (EmptyUtil.isEmpty(map)) {
            return this;
        }
        for (Map.Entry<String, String> item : map.entrySet()) {
            putParam(item.getKey(), item.getValue());
        }
        return this;
    }


}
