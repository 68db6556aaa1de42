/*
 * Builds a click track on the LIST page from an activity and a map of selected options; the
 * constructor copies up to eleven option values into parameters, so nothing is set afterwards.
 */
package com.oblalor.android.statistic.track.list_page;

import android.app.Activity;

import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.Map;

/**
 * 预约结果页点击"预约"按钮
 */
public class ListSubResultClickTrack extends BaseStatisticTrack {

    /**
     * Only the keys checked below are read; any other keys in options are ignored.
     */
    public ListSubResultClickTrack(Activity activity, Map<String, NValue> options) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
        // Each option is copied only when hasNonNullValue passes, and its value field, not its
        // name, is stored.
        if (hasNonNullValue(options, "city_filter")) {
            putParams("city_filter", options.get("city_filter").value);
        }
        if (hasNonNullValue(options, "minor")) {
            // Some keys are renamed on the way: "minor" becomes "brand", and below "priceRange",
            // "license_date" and "auto_type" become "price_index", "cheling" and "chexing".
            putParams("brand", options.get("minor").value);
        }
        if (hasNonNullValue(options, "tag")) {
            putParams("tag", options.get("tag").value);
        }
        if (hasNonNullValue(options, "tag_types")) {
            putParams("tag_types", options.get("tag_types").value);
        }
        if (hasNonNullValue(options, "buy_car_purpose")) {
            putParams("buy_car_purpose", options.get("buy_car_purpose").value);
        }
        if (hasNonNullValue(options, "priceRange")) {
            putParams("price_index", options.get("priceRange").value);
        }
        if (hasNonNullValue(options, "license_date")) {
            putParams("cheling", options.get("license_date").value);
        }
        if (hasNonNullValue(options, "auto_type")) {
            putParams("chexing", options.get("auto_type").value);
        }
        if (hasNonNullValue(options, "driving_type")) {
            putParams("driving_type", options.get("driving_type").value);
        }
        if (hasNonNullValue(options, "road_haul")) {
            putParams("road_haul", options.get("road_haul").value);
        }
        if (hasNonNullValue(options, "bright_spot_config")) {
            putParams("bright_spot_config", options.get("bright_spot_config").value);
        }
    }

    /**
     * Returns false when the key is absent or maps to null, so {"tag": null} skips "tag" while
     * {"tag": v} stores v.value.
     */
    private boolean hasNonNullValue(Map<String, NValue> options, String name) {
        return options.containsKey(name) && options.get(name) != null;
    }

    @Override
    public String getEventId() {
        return "1211230001000013";
    }
}
