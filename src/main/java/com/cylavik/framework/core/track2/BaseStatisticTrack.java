/*
 * Base for the growing2 statistics tracks. The constructor fills every event with shared context:
 * location city, user id, activation state, fixed line and platform tags and, once a preference
 * flag is set, device details. It then appends extra params supplied by GrowthService. Subclasses
 * call super first and add their own params afterwards. putAllParams lets callers merge a map and
 * chain further calls.
 */
package com.cylavik.framework.core.track2;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.growing2.IPageType;
import com.torsavex.awesome.growing2.StatisticTrack;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.track.PhoneStateHelper;

import java.util.Map;

import javax.inject.Provider;

public abstract class BaseStatisticTrack extends StatisticTrack {
    /**
     * Static and set from outside this class; while it is null, the select_city param is omitted
     * from every track.
     */
    public static Provider<String> selectCityProvider;

    /**
     * Same pattern as selectCityProvider: a null provider means _oaid is never added.
     */
    public static Provider<String> oaidProvider;

    public BaseStatisticTrack(StatisticTrackType type, IPageType iPageType, int pageHashCode, String pagePath) {
        super(type, iPageType, pageHashCode, pagePath);
        Context context = Common.getInstance().getApp();
        LbsService.CylavikCityData city = Common.getInstance().getService(LbsService.class).getLocationCityData();
        // Falls back to "www" when there is no located city or its domain is empty.
        String cityDomain = "www";
        if (city != null && !TextUtils.isEmpty(city.mCityDomain)) {
            cityDomain = city.mCityDomain;
        }
        putParams("user_upgrade_category", GlobalCache.getUserUpgradeCategory());
        // Activation state is encoded as "1" or "0".
        putParams("app_activated", Common.getInstance().getService(GrowthService.class).isAppActivated() ? "1" : "0");
        putParams("location_city", cityDomain);
        putParams("ca_a", SharePreferenceManager.getInstance(Common.getInstance().getApp()).getString("H5_CA_A"));
        putParams("ca_b", SharePreferenceManager.getInstance(Common.getInstance().getApp()).getString("H5_CA_B"));
        UserService.UserData userData = Common.getInstance().getService(UserService.class).getUserData();
        if (userData != null) {
            putParams("gz_user_id", userData.userId);
        }
        if (selectCityProvider != null) {
            putParams("select_city", selectCityProvider.get());
        }

        putParams("szlm-id", Common.getInstance().getService(GrowthService.class).getSzlmId());
        putParams("tk_line", "c2c");
        putParams("tk_platform", "5");
        try {
            // Device details are added only when the "sp_key_permission_guide" preference is true.
            // If the permission check, the provider or the Android id lookup throws, the stack
            // trace is printed and the rest of this block is skipped. Params already put in the
            // block stay on the track.
            if (SharePreferenceManager.getInstance(context).getBoolean("sp_key_permission_guide")) {
                putParams("_storage_p", PermissionUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "0" : "1");
                putParams("_version_sdk", String.valueOf(Build.VERSION.SDK_INT));
                putParams("_version_release", Build.VERSION.RELEASE);
                putParams("_device_name", Build.DEVICE);
                if (oaidProvider != null) {
                    putParams("_oaid", oaidProvider.get());
                }
                putParams("_android_id", new PhoneStateHelper(context).getAndroidId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last, after all the fixed params above.
        addExtraParams();
    }
    /**
     * Copies GrowthService's extra params onto the track. A null or empty map does nothing, and
     * entries whose value is null or empty are skipped.
     */
    private void addExtraParams(){
        Map<String, String> params = Common.getInstance().getService(GrowthService.class).getExtraTrackParams();
        if(!EmptyUtil.isEmpty(params)){
            for (String key : params.keySet()){
                if (TextUtils.isEmpty(params.get(key))){
                    continue;
                }
                putParams(key, params.get(key));
            }
        }
    }
    /**
     * Returns this for chaining. A null or empty map is a no-op, and entries are added unfiltered,
     * null values included.
     */
    public BaseStatisticTrack putAllParams(Map<String, String> extra) {
        if(EmptyUtil.isEmpty(extra)){
            return this;
        }
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            putParams(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    public void send() {
        super.send();
    }

}
