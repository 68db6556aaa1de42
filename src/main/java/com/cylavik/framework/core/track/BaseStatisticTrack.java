/*
 * Base class for tracking events that fills in the shared parameters when an event is created. The
 * constructor reads the current city domain, the launch state, the phone-state permission, the
 * IMEI status, activation, stored AB-test values, the selected city, channel tags, device details
 * behind a preference flag, and finally the channel's extra fields. Callers then add
 * event-specific values through chainable setters that return this. Both commit and asyncCommit
 * send the event. The two static providers must be set before a track is built, or the parameters
 * they feed are left out.
 */
package com.cylavik.framework.core.track;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.StartupService;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * 所有数据接入的基类, 绑定公共信息信息
 *
 */
public abstract class BaseStatisticTrack extends StatisticTrack {

    /**
     * The event id last set through setEventId; subclasses may also assign it.
     */
    protected String eventId;


    /**
     * When set, its value is sent as "select_city" on every track. When null, the parameter is
     * omitted.
     */
    public static Provider<String> selectedCityProvider;
    /**
     * Read only inside the permission-guide block, and only when non-null.
     */
    public static Provider<String> oaidProvider;

    /**
     * Uses the current city's domain as "location_city" and falls back to "www" when there is no
     * city or its domain is empty.
     */
    public BaseStatisticTrack(StatisticTrackType type, IPageType pageType, int tkHash, String tkName) {
        super(type, pageType, tkHash, tkName);
        LocationBasedService.CylavikCityData currentCity = Common.getInstance().getService(LocationBasedService.class).getCurrentCity();
        String currentCityDomain = "www";
        if (currentCity != null) {
            String cityDomain = currentCity.mCityDomain;
            if (!TextUtils.isEmpty(cityDomain)) {
                currentCityDomain = cityDomain;
            }
        }
        Context context = Common.getInstance().getAppContext();

        // 记录用户上升分类
        putParam("user_upgrade_category", GlobalCache.resolveLaunchState());
        // "1" only when READ_PHONE_STATE is missing on SDK 28 or lower. On newer SDKs this is
        // always "0".
        putParam("imei_p", (!PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT <= 28) ? "1" : "0");
        putParam("imei_l", isImeiUnavailable() ? "1" : "0");
        //记录激活
        putParam("app_activated", Common.getInstance().getService(StartupService.class).isActivated(false) ? "1" : "0");
        // 记录本地定位城市
        putParam("location_city", currentCityDomain);
        //记录ABtest
        putParam("ca_a", SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("H5_CA_A"));
        // Both AB-test values come from preferences with an empty-string default, so the keys are
        // always sent.
        putParam("ca_b", SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("H5_CA_B"));
        if (selectedCityProvider != null) {
            putParam("select_city", selectedCityProvider.get());
        }
        //记录渠道
        String[] channelInfo = Common.getInstance().getService(ChannelService.class).getChannelTags();
        // Only a tag array of exactly three entries is used, and the third entry is not sent. A
        // null entry is sent as the text "null".
        if (channelInfo != null && channelInfo.length == 3) {
            putParam("ca_default", channelInfo[0] == null ? "null" : channelInfo[0]);
            putParam("ca_act", channelInfo[1] == null ? "null" : channelInfo[1]);
        }
        try {
            // The device-detail block runs only when this preference flag is true (default false).
            // Any exception inside it is printed and skips the rest of that block, while the track
            // is still built.
            boolean isPermissionGuide = SharePreferenceManager.getInstance(context).getBooleanWithFalseDefault("sp_key_permission_guide");
            if (isPermissionGuide) {
                putParam("_storage_p", PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "1" : "0");
                putParam("_version_sdk", String.valueOf(Build.VERSION.SDK_INT));
                putParam("_version_release", Build.VERSION.RELEASE);
                putParam("_device_name", Build.DEVICE);
                // The IMEI and IMSI come from a PhoneStateHelper built on the application context.
                PhoneStateHelper phoneState = new PhoneStateHelper(context);
                putParam("_imei", phoneState.getImei());
                putParam("_imsi", phoneState.getImsi());
                if (oaidProvider != null) {
                    putParam("_oaid", oaidProvider.get());
                }
                // The Android id is read through a second PhoneStateHelper instance.
                putParam("_android_id", (new PhoneStateHelper(context)).getAndroidId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //记录渠道参数
        addChannelParams();
    }


    /**
     * Returns false whenever the cached IMEI looks valid. Otherwise it returns true only on SDK
     * versions above 28. Examples: an empty IMEI gives true on SDK 30 and false on SDK 28, and a
     * 15-digit IMEI gives false on either.
     */
    private boolean isImeiUnavailable() {
        String phoneState = PhoneInfoHelper.imei;
        boolean unAuthorized = Build.VERSION.SDK_INT > 28;
        if (TextUtils.isEmpty(phoneState)) {
            return unAuthorized;
        }
        // Accepts exactly 15 digits, or 15 digits followed by 2 more (17).
        if (!phoneState.matches("^[\\d]{15}(?:[\\d]{2})?$")) {
            return unAuthorized;
        } else {
            return false;
        }
    }

    /**
     * 添加渠道配置的透传字段
     */
    private void addChannelParams() {
        // Each channel extra with a non-empty value is added as its own parameter under its own
        // key. Entries with null or empty values are skipped.
        Map<String, String> channelExtras = Common.getInstance().getService(ChannelService.class).getChannelExtras();
        if (EmptyUtil.isEmpty(channelExtras)) {
            return;
        }
        Set<String> keyValue = channelExtras.keySet();
        for (String key : keyValue) {
            if (!TextUtils.isEmpty(channelExtras.get(key))) {
                putParam(key, channelExtras.get(key));
            }
        }
    }

    /**
     * A null or empty map leaves the track unchanged. Otherwise each entry is put in the map's
     * iteration order.
     */
    public BaseStatisticTrack addParams(Map<String, String> params) {
        if (EmptyUtil.isEmpty(params)) {
            return this;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Same as addParams.
     */
    public BaseStatisticTrack putAllParams(Map<String, String> params) {
        return addParams(params);
    }

    public BaseStatisticTrack setMti(String mti) {
        putParam("mti", mti);
        return this;
    }

    public BaseStatisticTrack setPageKey(String pageKey) {
        putParam("pagekey", pageKey);
        return this;
    }

    public BaseStatisticTrack setPMti(String p_mti) {
        putParam("p_mti", p_mti);
        return this;
    }

    public BaseStatisticTrack setSpm(String spm) {
        putParam("spm", spm);
        return this;
    }

    /**
     * 根据mti设置其pmti
     * 该方法依赖TkPMtiRecordInstance
     */
    public BaseStatisticTrack setParentMtiByKey(String tkKey) {
        // An empty key leaves any existing "p_mti" untouched.
        if (TextUtils.isEmpty(tkKey)) {
            return this;
        }
        // Whatever the record returns for this key, null included, is written as "p_mti".
        String pmti = TkPMtiRecordInstance.getInstance().get(tkKey);
        setPMti(pmti);
        return this;
    }

    @Override
    public BaseStatisticTrack setEventId(String eventId) {
        // Keeps its own copy of the id in the protected field so subclasses can read it.
        super.setEventId(eventId);
        this.eventId = eventId;
        return this;
    }

    public BaseStatisticTrack putParams(String key, String value) {
        putParam(key, value);
        return this;
    }

    /**
     * Sets the page the event belongs to (sent under the page key).
     */
    public BaseStatisticTrack setPage(String page) {
        setPageName(page);
        return this;
    }

    /**
     * Scene parameters are sent with the event's other params.
     */
    public BaseStatisticTrack putSenceParams(String key, String value) {
        putParam(key, value);
        return this;
    }

    /**
     * Behaves the same as commit: both call send.
     */
    public void asyncCommit() {
        send();
    }

    public void commit() {
        send();
    }
}
