/*
 * Sends error-level events to Sentry with a fixed set of app, user, location, channel and network
 * extras attached. The static Provider fields are read in two places: by init() for the Sentry
 * user record, and by buildEvent() each time an event is built. Values set only after init()
 * therefore show up in event extras but not in the user record. trackEvent() does nothing until
 * init() has succeeded, and it also does nothing in debug builds. The network extra comes from the
 * active connection, and mobile links are mapped to a generation label.
 */
package com.cylavik.framework.core.track;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;

import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.event.Event;
import io.sentry.event.EventBuilder;
import io.sentry.event.UserBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * track for sentry
 *
 */
public class SentryTrack {

    /**
     * The four Providers are optional; a null Provider is reported as an empty string, both in the
     * user record and in event extras.
     */
    public static Provider<String> selectCity;

    public static Provider<String> userId;

    public static Provider<String> guid;

    public static Provider<String> locationCity;

    /**
     * volatile so that a thread calling trackEvent sees the flag set by init() on another thread.
     */
    private static volatile boolean initialized;

    public static void init() {
        try {
            Context context = Common.getInstance().getAppContext();
            String env = "release=" + PackageUtil.getVersionName();
            // The release comes from the app's version name, and the DSN options switch off
            // uncaught-exception handling, so only events passed through trackEvent are sent.
            Sentry.init("http://PUBLIC_KEY:SECRET_KEY" +
                    "@sentry.example/164?uncaught.handler.enabled=false&" + env + "&environment=" + false, new AndroidSentryClientFactory(context));

            // guid and userId are passed into the user record here, with empty strings when their
            // Provider is null.
            Sentry.getContext().setUser(
                    new UserBuilder()
                            .a(guid != null ? guid.get() : "")
                            .b(userId != null ? userId.get() : "")
                            .build());
            // Set only after both calls above succeed; any Throwable leaves it false, which keeps
            // trackEvent silent.
            initialized = true;
        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * Wraps desc as the single extra "content" and delegates to the map overload.
     */
    public static void trackEvent(String eventType, String tag, String desc) {
        Map<String, String> params = new ArrayMap<>();
        params.put("content", desc);
        trackEvent(eventType, tag, params);
    }

    public static void trackEvent(String eventType, String tag, Map<String, String> params) {
        // Debug builds return before any work, so no event is built and no service is queried.
        if (Common.getInstance().isDebug()) {
            return;
        }
        if (!initialized) {
            return;
        }
        EventBuilder eventBuilder = buildEvent(tag);
        eventBuilder.a(eventType);
        // Entries with a null or empty key are skipped, while null values are still passed
        // through.
        if (!EmptyUtil.isEmpty(params)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key)) {
                    eventBuilder.withExtra(key, value);
                }
            }
        }
        // A failing capture is swallowed so that the send error does not reach the caller.
        try {
            Sentry.capture(eventBuilder);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Everything is read fresh for each event; for example, "latlng" is formed as "lat:" plus the
     * location service's city name and ",lng:" plus its address, and pagetype carries the caller's
     * tag.
     */
    private static EventBuilder buildEvent(String tag) {
        return new EventBuilder().withLevel(Event.Level.ERROR)
                .withExtra("app_id", "12")
                .withExtra("guid", guid != null ? guid.get() : "")
                .withExtra("userid", userId != null ? userId.get() : "")
                .withExtra("location_city", locationCity != null ? locationCity.get() : "")
                .withExtra("select_city", selectCity != null ? selectCity.get() : "")
                .withExtra("latlng", "lat:" + Common.getInstance().getService(LocationBasedService.class).getCityName()
                        + ",lng:" + Common.getInstance().getService(LocationBasedService.class).getAddress())
                .withExtra("channel", Common.getInstance().getService(ChannelService.class).getChannel())
                .withExtra("network", getNetworkType())
                .withExtra("pagetype", tag)
                .withExtra("is_debug", false);
    }

    /**
     * Maps the active network's legacy type to a label. No active network gives "none" and Wi-Fi
     * gives "wifi". Mobile is refined by subtype, the other listed types give their upper-case
     * name, and any unlisted type gives "other".
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) Common.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return "none";
        }
        int type = ni.getType();
        String tmp = "other";
        if (type == ConnectivityManager.TYPE_WIFI) {
            tmp = "wifi";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            tmp = getMobileGeneration(ni.getSubtype());
        } else if (type == ConnectivityManager.TYPE_MOBILE_DUN) {
            tmp = "MOBILE_DUN";
        } else if (type == ConnectivityManager.TYPE_DUMMY) {
            tmp = "DUMMY";
        } else if (type == ConnectivityManager.TYPE_VPN) {
            tmp = "VPN";
        } else if (type == ConnectivityManager.TYPE_BLUETOOTH) {
            tmp = "BLUETOOTH";
        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
            tmp = "ETHERNET";
        } else if (type == ConnectivityManager.TYPE_WIMAX) {
            tmp = "WIMAX";
        }
        return tmp;
    }

    /**
     * Maps a mobile subtype to a generation label. The roaming state is consulted for LTE and
     * EVDO_0; for example, EVDO_0 while not roaming gives "3G". UMTS and HSDPA give "3G", and CDMA
     * and every unlisted subtype give "2G".
     */
    private static String getMobileGeneration(int subType) {
        TelephonyManager telephonyManager = (TelephonyManager) Common.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                if (!telephonyManager.isNetworkRoaming()) {
                    return "4G";
                } else {
                    return "2G";
                }
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                if (telephonyManager.isNetworkRoaming()) {
                    return "2G";
                } else {
                    return "3G";
                }
            case TelephonyManager.NETWORK_TYPE_CDMA:
                telephonyManager.isNetworkRoaming();
                return "2G";
            default:
                return "2G";
        }
    }
}
