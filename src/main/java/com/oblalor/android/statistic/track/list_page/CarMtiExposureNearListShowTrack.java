/*
 * Builds a BESEEN exposure event for a list-page fragment, using the same setters and joining
 * rules as CarExposureNearListShowTrack. It does not override getEventId, so its event id comes
 * from BaseStatisticTrack rather than from a fixed value in this class.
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

public class CarMtiExposureNearListShowTrack extends BaseStatisticTrack {

    public CarMtiExposureNearListShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    public CarMtiExposureNearListShowTrack setCarsTag(List<String> carsTagList) {
        // Joins with underscores and expects a non-null list; an empty list yields an empty
        // string.
        putParams("cars_tag", TextUtils.join("_", carsTagList));
        return this;
    }

    public CarMtiExposureNearListShowTrack setServiceTrackingInfo(List<String> serviceTrackingInfo) {
        // Null or empty input is skipped, so no service_tracking_info key appears.
        if (EmptyUtil.isEmpty(serviceTrackingInfo)) {
            return this;
        }
        putParams("service_tracking_info", TextUtils.join("_", serviceTrackingInfo));
        return this;
    }

    public CarMtiExposureNearListShowTrack setCarIds(List<String> carIdsList) {
        putParams("carids", TextUtils.join("_", carIdsList));
        return this;
    }

    public CarMtiExposureNearListShowTrack setCollectionStatus(List<String> status) {
        // Joined in the order passed, so it lines up with carids only if the caller passes both
        // lists in matching order.
        putParams("collection_status", TextUtils.join("_", status));
        return this;
    }

    public CarMtiExposureNearListShowTrack addFilterParams(HashMap<String, NValue> params) {
        if (params == null || params.isEmpty()) {
            return this;
        }
        for (Map.Entry<String, NValue> entry : params.entrySet()) {
            // Each value's name field is sent under its filter key, so values must be non-null.
            putParams(entry.getKey(), entry.getValue().name);
        }
        return this;
    }
}
