/*
 * Base for statistic tracks that stamps every new track, in its constructor, with shared context:
 * launch state, the phone-state permission and IMEI flags, the current city domain, two H5 values
 * from preferences, the channel tags and the channel params. Subclasses then add their own params
 * through setters that return this, so calls can be chained.
 */
package com.oblalor.android.statistic.track;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import com.oblalor.android.data.preference.SharePreferenceManager;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;
import com.torsavex.awesome.network.PhoneInfoHelper;

import com.torsavex.galaxy.common.base.Common;
import common.utils.PermissionUtils;

import java.util.Map;
import java.util.Set;

public abstract class BaseStatisticTrack extends StatisticTrack {

    public BaseStatisticTrack(StatisticTrackType type, IPageType pageType, int pageId, String pageName) {
        super(type, pageType, pageId, pageName);
        LocationBasedService.CylavikCityData cityData = Common.getInstance().getService(LocationBasedService.class).getCurrentCity();
        // Falls back to "www" when there is no current city or its domain is empty.
        String cityName = "www";
        if (cityData != null && !TextUtils.isEmpty(cityData.mCityDomain)) {
            cityName = cityData.mCityDomain;
        }
        putParams("user_upgrade_category", GlobalCache.resolveLaunchState());
        // Sends "0" when READ_PHONE_STATE is granted or the device runs API 29 or above, and "1"
        // only when the permission is denied on API 28 or lower.
        putParams("imei_p", !PermissionUtils.isPermissionDenied(Manifest.permission.READ_PHONE_STATE) || Build.VERSION.SDK_INT > 28 ? "0" : "1");
        putParams("imei_l", isImeiLimited() ? "1" : "0");
        putParams("location_city", cityName);
        putParams("ca_a", SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("H5_CA_A"));
        putParams("ca_b", SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("H5_CA_B"));
        String[] incoming = Common.getInstance().getService(ChannelService.class).getChannelTags();
        // Tags are recorded only when exactly three are returned, and a null entry is sent as the
        // string "null".
        if (incoming != null && incoming.length == 3) {
            putParams("ca_default", incoming[0] == null ? "null" : incoming[0]);
            putParams("ca_act", incoming[1] == null ? "null" : incoming[1]);
            putParams("ca_replace", incoming[2] == null ? "null" : incoming[2]);
        }
        putChannelParams();
    }

    /**
     * Returns false whenever the cached IMEI is 15 or 17 digits, and otherwise returns true only
     * above API 28. Example: on API 29 an empty IMEI gives true, while on API 28 it gives false.
     */
    private boolean isImeiLimited() {
        String imei = PhoneInfoHelper.imei;
        boolean limited = Build.VERSION.SDK_INT > 28;
        if (TextUtils.isEmpty(imei)) {
            return limited;
        }
        // Matches 15 digits with an optional 2 more, so a 16-digit value does not match.
        if (imei.matches("^[\\d]{15}(?:[\\d]{2})?$")) {
            return false;
        }
        return limited;
    }

    private void putChannelParams() {
        Map<String, String> params = Common.getInstance().getService(ChannelService.class).getChannelParams();
        if (Utils.isMapEmpty(params)) {
            return;
        }
        Set<String> keys = params.keySet();
        for (String key : keys) {
            //渠道参数不为空
            if (!TextUtils.isEmpty(params.get(key))) {
                putParams(key, params.get(key));
            }
        }
    }

    @Override
    public void asyncCommit() {
        super.asyncCommit();
    }

    /**
     * A null or empty map leaves the track unchanged; otherwise each entry goes through putParams
     * in the map's iteration order.
     */
    public BaseStatisticTrack putAllParams(Map<String, String> extraParams) {
        if (Utils.isMapEmpty(extraParams)) {
            return this;
        }
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            putParams(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public BaseStatisticTrack setParentMti(String parentMti) {
        putParams("p_mti", parentMti);
        return this;
    }

    /**
     * MTI
     */
    public BaseStatisticTrack setMti(String mti) {
        putParams("mti", mti);
        return this;
    }
}
