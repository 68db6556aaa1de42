/*
 * Builds a list page click event whose parameters are all read at construction from a map of
 * NValue filter entries. Each tracked parameter takes the value field of one entry, turned into a
 * string by toParamValue, so a listed key is written even when its filter entry is absent.
 */
package com.cylavik.buy.track;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

public class ListFilterResultClickTrack extends BaseStatisticTrack {

    public ListFilterResultClickTrack(Fragment fragment, HashMap<String, NValue> paramsHolder) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
        // A null map leaves every parameter unset; a non-null map writes all fifteen keys, using
        // the empty string for any missing entry.
        if (paramsHolder != null) {
            putParams("tag_types", toParamValue(paramsHolder.get("tag_types")));
            // Three map keys are renamed on the way out: license_date becomes cheling, auto_type
            // becomes chexing and emission becomes vehicle_config. The other twelve keep their map
            // names.
            putParams("cheling", toParamValue(paramsHolder.get("license_date")));
            putParams("chexing", toParamValue(paramsHolder.get("auto_type")));
            putParams("driving_type", toParamValue(paramsHolder.get("driving_type")));
            putParams("gearbox", toParamValue(paramsHolder.get("gearbox")));
            putParams("road_haul", toParamValue(paramsHolder.get("road_haul")));
            putParams("air_displacement", toParamValue(paramsHolder.get("air_displacement")));
            putParams("vehicle_config", toParamValue(paramsHolder.get("emission")));
            putParams("car_color", toParamValue(paramsHolder.get("car_color")));
            putParams("guobie", toParamValue(paramsHolder.get("guobie")));
            putParams("seat", toParamValue(paramsHolder.get("seat")));
            putParams("fuel_type", toParamValue(paramsHolder.get("fuel_type")));
            putParams("diff_city", toParamValue(paramsHolder.get("diff_city")));
            putParams("bright_spot_config", toParamValue(paramsHolder.get("bright_spot_config")));
            putParams("buy_car_purpose", toParamValue(paramsHolder.get("buy_car_purpose")));
        }
    }

    /**
     * Reads NValue.value, not name as the addNValueParams setters do; a null entry gives "", so a
     * missing gearbox entry stores gearbox as "".
     */
    private String toParamValue(NValue value) {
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
