/*
 * Builds and holds the dotted track keys for the favorites and price-comparison pages and keeps an
 * incident id in a key-value store. Keys take the form "c2c.android.12." + page + "." + module +
 * "-" + part + "." + position. Constants that end in a dot leave the position for the caller to
 * append. generateIncidentId creates and saves an id, getIncidentId reads it back, and
 * appendTrackParams adds it together with a parent mti to https URLs.
 */
package com.cylavik.framework.core.track;

import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.torsavex.galaxy.bra.Bra;

import javax.inject.Provider;

public class MtiTrackCarExchangeConfig {
    /**
     * The prefix shared by every key built here.
     */
    private static final String BASE_TRACK_KEY = "c2c.android.12.";

    /**
     * 弹窗比价页面常量
     */
    public static final String COLLECT_SIMILAR_CAR_LIST = BASE_TRACK_KEY + PageType.COLLECT_SIMILAR.getPageType() + ".car_list-car";

    /**
     * 我的收藏车源比价统计常量
     */
    public static final String NEW_FAVORITES_PAGE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType();

    /**
     * Like the constants below it, this ends in "." so that a position can be appended, for
     * example CAR_LIST_SIMILAR + "2".
     */
    public static final String CAR_LIST_SIMILAR = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".car_list-similar.";

    public static final String INVALID_SIMILAR = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".invalid-similar.";

    public static final String CAR_LIST_DELETE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".car_list-delete.";

    public static final String INVALID_DELETE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".invalid-delete.";

    public static final String CAR_LIST_DELETE_CONFIRM = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".car_list-delete_confirm.";

    public static final String INVALID_DELETE_CONFIRM = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".invalid-delete_confirm.";

    public static final String INVALID_EMPTY = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".invalid-empty";

    public static final String CAR_LIST_CAR = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".car_list-car.";

    public static final String CAR_LIST_ORDER = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".car_list-order.";

    public static final String CAR_LIST_SLIDE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".car_list-slide.";

    public static final String TOP_COMPARE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".top-compare.";

    public static final String COMPARE_COMPARE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".compare-compare.";

    public static final String COMPARE_DELETE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".compare-delete.";

    public static final String DELETE_CONFIRM = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".delete_confirm-.";

    public static final String DELETE_CONFIRM_BUTTON = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".delete_confirm-button.";

    public static final String INVALID_SLIDE = BASE_TRACK_KEY + PageType.NEW_FAVORITES.getPageType() + ".invalid-slide.";

    /**
     * Supplies the user part of a generated incident id. When null, that part is empty.
     */
    public static Provider<String> incidentIdProvider;

    public static void bindTrack(String key, BaseStatisticTrack baseStatisticTrack) {
    }

    public static void unbindTrack(String key) {
    }


    /**
     * Opened lazily on first use by saveIncidentId or getIncidentId, so neither needs an earlier
     * setup call.
     */
    static Bra preferences;

    /**
     * A URL that is empty or does not start with "https" is returned as is.
     */
    public static String appendTrackParams(String pTkMti, String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("https")) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);

        Uri.Builder builder = uri.buildUpon();
        // Adds "tk_p_mti" and "incident_id" as query parameters. The incident id is an empty
        // string when none has been saved.
        builder.appendQueryParameter("tk_p_mti", pTkMti);
        builder.appendQueryParameter("incident_id", getIncidentId());
        return builder.toString();
    }


    /**
     * An empty id is ignored, so the previously saved id stays in place.
     */
    public static void saveIncidentId(String incidentId) {
        if (TextUtils.isEmpty(incidentId)) {
            return;
        }
        if (preferences == null) {
            preferences = Bra.open("MtiTrackCarExchange");
        }
        preferences.putString("incident_id", incidentId);
    }

    public static String getIncidentId() {
        if (preferences == null) {
            preferences = Bra.open("MtiTrackCarExchange");
        }

        // Returns an empty string until an incident id has been saved.
        return preferences.getString("incident_id", "");
    }

    /**
     * Builds "incident_id" + uid + "android" + the current time in milliseconds, hashes it with
     * MD5 into 32 hex characters, saves the result and returns it. Each call therefore replaces
     * the saved id.
     */
    public static String generateIncidentId() {
        String uid = "";
        if (incidentIdProvider != null) {
            uid = incidentIdProvider.get();
        }
        String source = "incident_id" + uid + "android" + System.currentTimeMillis();
        CharSequence id = HashingStringUtil.ofString(source).md5().hex();
        saveIncidentId(id.toString());
        return id.toString();
    }

    /**
     * 构建 key，key 的标准是这样的
     * c2c.android.12.new_list.sub_car-car.
     *
     * @param pType    页面类型
     * @param modules  模块名称
     * @param part     部件，一个模块可能有多个部件
     * @param position 部件分布位置
     * @return key 的常量
     */
    public static String buildTrackKey(String pType, String modules, String part, String position) {
        // For example, ("list", "sub_car", "car", "3") gives "c2c.android.12.list.sub_car-car.3".
        // No argument is checked, so a null becomes the text "null".
        return BASE_TRACK_KEY + pType + "." + modules + "-" + part + "." + position;
    }

    /**
     * Page mti in the same form as a track key: "c2c.android.12." + key + "." + module + "-" +
     * action + "." + source.
     */
    public static String buildPageMti(String key, String module, String action, String source) {
        return buildTrackKey(key, module, action, source);
    }

    /**
     * Same as {@link #buildTrackKey(String, String, String, String)}.
     */
    public static String build(String pType, String modules, String part, String position) {
        return buildTrackKey(pType, modules, part, position);
    }

    /**
     * Same as {@link #buildTrackKey(String, String, String, String)}.
     */
    public static String buildMti(String pType, String modules, String part, String position) {
        return buildTrackKey(pType, modules, part, position);
    }

    /**
     * Same as {@link #buildTrackKey(String, String, String, String)}.
     */
    public static String getMti(String pType, String modules, String part, String position) {
        return buildTrackKey(pType, modules, part, position);
    }

    /**
     * Same as {@link #buildTrackKey(String, String, String, String)}; the list's pick row sends it as
     * its event id.
     */
    public static String getEventId(String pType, String modules, String part, String position) {
        return buildTrackKey(pType, modules, part, position);
    }
}
