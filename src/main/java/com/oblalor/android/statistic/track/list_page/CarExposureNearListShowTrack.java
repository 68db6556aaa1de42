/*
 * Builds a BESEEN exposure event for a list-page fragment under a fixed event id. Callers chain
 * setters that join lists of car ids, tags, collection states and tracking info with underscores.
 * Filter selections can also be added, one key per entry. Each setter returns this, so one
 * expression can fill the whole event.
 */
package com.oblalor.android.statistic.track.list_page;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarExposureNearListShowTrack extends BaseStatisticTrack {

    public CarExposureNearListShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    public CarExposureNearListShowTrack setCarsTag(List<String> carsTagList) {
        // Expects a non-null list; tags "a" and "b" become "a_b".
        putParams("cars_tag", TextUtils.join("_", carsTagList));
        return this;
    }

    public CarExposureNearListShowTrack setServiceTrackingInfo(List<String> serviceTrackingInfo) {
        // A null or empty list adds no service_tracking_info key at all, rather than an empty
        // string.
        if (EmptyUtil.isEmpty(serviceTrackingInfo)) {
            return this;
        }
        putParams("service_tracking_info", TextUtils.join("_", serviceTrackingInfo));
        return this;
    }

    public CarExposureNearListShowTrack setCarIds(List<String> carIdsList) {
        putParams("carids", TextUtils.join("_", carIdsList));
        return this;
    }

    public CarExposureNearListShowTrack setCollectionStatus(List<String> status) {
        // Joined in list order with underscores, as setCarIds is, so positions in the two strings
        // match only if the caller passes both lists in the same order.
        putParams("collection_status", TextUtils.join("_", status));
        return this;
    }

    @Override
    public String getEventId() {
        return "1211330000000002";
    }

    public CarExposureNearListShowTrack addFilterParams(HashMap<String, NValue> params) {
        if (params == null || params.isEmpty()) {
            return this;
        }
        for (Map.Entry<String, NValue> entry : params.entrySet()) {
            // Each filter key is sent under its own name, with the NValue's name field as the
            // value, so every value must be non-null.
            putParams(entry.getKey(), entry.getValue().name);
        }
        return this;
    }

}
