/*
 * Records a list-page CLICK that reports the applied filters. The constructor reads fixed keys
 * from the filter map and sends each NValue's value field. Any filter not present is written as an
 * empty string, so the same set of keys is sent whenever a map is given.
 */
package com.oblalor.android.statistic.track.list_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

public class ListFilterResultClickTrack extends BaseStatisticTrack {
    public ListFilterResultClickTrack(Fragment fragment, HashMap<String, NValue> params) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
        // A null map adds no filter keys at all, unlike an empty map, which sends every key with
        // an empty string.
        if (params != null) {
            putParams("tag_types", formatFilterValue(params.get("tag_types")));
            // Some outgoing names differ from the map keys: license_date goes out as cheling,
            // auto_type as chexing and emission as vehicle_config.
            putParams("cheling", formatFilterValue(params.get("license_date")));
            putParams("chexing", formatFilterValue(params.get("auto_type")));
            putParams("driving_type", formatFilterValue(params.get("driving_type")));
            putParams("gearbox", formatFilterValue(params.get("gearbox")));
            putParams("road_haul", formatFilterValue(params.get("road_haul")));
            putParams("air_displacement", formatFilterValue(params.get("air_displacement")));
            putParams("vehicle_config", formatFilterValue(params.get("emission")));
            putParams("car_color", formatFilterValue(params.get("car_color")));
            putParams("guobie", formatFilterValue(params.get("guobie")));
            putParams("seat", formatFilterValue(params.get("seat")));
            putParams("fuel_type", formatFilterValue(params.get("fuel_type")));
            putParams("diff_city", formatFilterValue(params.get("diff_city")));
            putParams("bright_spot_config", formatFilterValue(params.get("bright_spot_config")));
            putParams("buy_car_purpose", formatFilterValue(params.get("buy_car_purpose")));
        }
    }

    private String formatFilterValue(NValue value) {
        // For example, a gearbox entry whose value is "2" sends gearbox=2, while an absent seat
        // entry sends seat as an empty string.
        if (value != null) {
            return value.value;
        }
        return "";
    }

    @Override
    public String getEventId() {
        return "1211230001000012";
    }
}
