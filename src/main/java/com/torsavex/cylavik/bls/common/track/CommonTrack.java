/*
 * Builds the common set of tracking parameters attached to events. The constructor reads values
 * from the city, growth, user, device-id, home-preload, IPv6 and privacy services and writes each
 * one through addParam into a single ParamsBuilder; getParams then returns that builder's map.
 * Device details are read only when privacy is agreed, inside a try block, so a failure there
 * drops the remaining device fields but not the keys after the block. Entries supplied by the
 * growth service are appended last by addExtraParams. Every service lookup happens once, at
 * construction, so the values reflect the moment the instance was created.
 */
package com.torsavex.cylavik.bls.common.track;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.Ipv6ActiveService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.Map;

public class CommonTrack {

    /**
     * Every addParam call writes into this builder, and getParams reads it back, so the parameters
     * exist as soon as the constructor returns.
     */
    private ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();

    public CommonTrack() {

        CityService.CylavikCityData defaultCity = Common.getService(CityService.class).getDefaultCity();
        String locationCity = (defaultCity == null || TextUtils.isEmpty(defaultCity.mCityDomain)) ?
                "www" : defaultCity.mCityDomain;
        GrowthService growthService = Common.getService(GrowthService.class);
        boolean surveyShown = growthService.isSurveyShown();
        addParam("app_activated", surveyShown ? "1" : "0");
        addParam("location_city", locationCity);
        IGService.CaInfo caInfo = Common.getService(IGService.class).getCaInfo();
        addParam("ca_a", caInfo.caA);
        addParam("ca_b", caInfo.caB);
        UserService.UserData userData = Common.getService(UserService.class).getUserData();
        // The three user id keys are added only when user data exists; otherwise none of them is
        // added.
        if (userData != null) {
            addParam("gz_user_id", userData.newUserId);
            addParam("org_user_id", userData.orgUserId);
            addParam("org_dept_id", userData.orgDeptId);
        }
        addParam("select_city", Common.getService(CityService.class).getCityShowType());
        addParam("plate_city", Common.getService(CityService.class).getCityId());
        addParam("default_select_city", Common.getService(CityService.class).isCityChanged() ? "1" : "0");
        addParam("default_plate_city", Common.getService(CityService.class).hasPendingPopCity() ? "1" : "0");
        addParam("szlm-id", Common.getService(IGService.class).getUdid());
        addParam("szlm-device-label", Common.getService(IGService.class).getDeviceId());
        addParam("isNewUserType", String.valueOf(Common.getService(GrowthService.class).getLaunchCount()));
        addParam("tk_line", "c2c");
        addParam("tk_platform", "5");
        addParam("_guid_type", Common.getService(GrowthService.class).getLaunchUrl());
        addParam("launchModel", Common.getService(GrowthService.class).getAppVersion());
        addParam("attributionUserAgent", Common.getService(GrowthService.class).getSourceId());
        addParam("nativeHomeGroup", Common.getService(HomePreloadService.class).getHomeUrl());
        addParam("did", Common.getService(UserService.class).getDid());
        addParam("ipv6", Common.getService(Ipv6ActiveService.class).getIpv6Address());
        // Any exception while reading device data is printed and swallowed, so the device keys
        // after the failing call are skipped while construction continues with launch_config_fail
        // and the rest.
        try {
            if (Common.getService(PrivacyService.class).isPrivacyAgreed()) {
                //这里是写false表示有权限，写true表示没有权限
                addParam("_storage_p", !PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "1" : "0");
                addParam("_version_sdk", String.valueOf(Build.VERSION.SDK_INT));
                addParam("_version_release", Build.VERSION.RELEASE);
                addParam("_device_name", Build.DEVICE);
                addParam("_oaid", Common.getService(IGService.class).getOAID());
                addParam("_android_id", DeviceInfoManager.getInstance().getAndroidId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends "1" when a role has been selected and "0" otherwise; for example, isRoleSelected()
        // returning false gives launch_config_fail=0.
        addParam("launch_config_fail", !Common.getService(GrowthService.class).isRoleSelected() ? "0" : "1");
        addParam("identity_status", getIdentityStatus());
        // Runs last, so growth-supplied entries are put after all built-in keys.
        addExtraParams();
    }

    /**
     * 获取身份状态 0为买方 1为卖方
     *
     * @return 身份状态
     */
    private String getIdentityStatus() {
        // Returns the service's phone-number value after mapping "buyer" to "0" and "seller" to
        // "1"; any other value, including null, is returned unchanged.
        String phoneNumber = Common.getService(IUserService.class).getPhoneNumber();
        if ("buyer".equals(phoneNumber)) {
            phoneNumber = "0";
        } else if ("seller".equals(phoneNumber)) {
            phoneNumber = "1";
        }
        return phoneNumber;
    }

    private void addExtraParams() {
        Map<String, String> param = Common.getService(GrowthService.class).getTrackParams();
        // A null or empty map from the growth service adds nothing.
        if (!EmptyUtil.isEmpty(param)) {
            for (String key : param.keySet()) {
                // Skips an entry when its value is empty or its value equals the string "ca_b";
                // every other entry is added under its own key.
                if (!TextUtils.isEmpty(param.get(key)) && !"ca_b".equals(param.get(key))) {
                    addParam(key, param.get(key));
                }
            }
        }
    }

    private void addParam(String key, String param) {
        paramsBuilder.put(key, param);
    }

    public Map<String, String> getParams() {
        return paramsBuilder.getParams();
    }
}
