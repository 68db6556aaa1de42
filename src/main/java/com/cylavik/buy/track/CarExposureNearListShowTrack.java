/*
 * Builds a BESEEN exposure event for a list page, keyed by the fragment's hash code and class
 * name. Callers construct it with a fragment, then chain setters that each join a list of strings
 * with an underscore, store the result under a fixed parameter name and return this.
 * setServiceTrackingInfo is the only list setter that skips an empty or null list; the others hand
 * the list straight to TextUtils.join, so they need a non-null list.
 */
package com.cylavik.buy.track;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 曝光点量埋点
 */
public class CarExposureNearListShowTrack extends BaseStatisticTrack {
    public CarExposureNearListShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "1211330000000002";
    }

    /**
     * Example: ["a", "b"] is stored as "a_b"; an empty list stores an empty string.
     */
    public CarExposureNearListShowTrack setCarsTag(List<String> carsTag) {
        putParams("cars_tag", TextUtils.join("_", carsTag));
        return this;
    }

    public CarExposureNearListShowTrack setLabelId(List<String> labelId) {
        putParams("label_id", TextUtils.join("_", labelId));
        return this;
    }

    public CarExposureNearListShowTrack setLabelText(List<String> labelIdTest) {
        putParams("label_text", TextUtils.join("_", labelIdTest));
        return this;
    }

    public CarExposureNearListShowTrack setVehicleCondition(List<String> vehicleCondition) {
        putParams("vehicle_condition", TextUtils.join("_", vehicleCondition));
        return this;
    }

    /**
     * An empty or null list leaves service_tracking_info unset instead of writing an empty value.
     */
    public CarExposureNearListShowTrack setServiceTrackingInfo(List<String> serviceTrackingInfo) {
        if (EmptyUtil.isEmpty(serviceTrackingInfo)) {
            return this;
        }
        putParams("service_tracking_info", TextUtils.join("_", serviceTrackingInfo));
        return this;
    }

    public CarExposureNearListShowTrack setCarids(List<String> carids) {
        putParams("carids", TextUtils.join("_", carids));
        return this;
    }

    public CarExposureNearListShowTrack setCollectionStatus(List<String> collectionStatus) {
        putParams("collection_status", TextUtils.join("_", collectionStatus));
        return this;
    }

    /**
     * Copies each entry's NValue name, not its value field, under the entry's own key. A null or
     * empty map adds nothing, and each value in a non-empty map must be non-null.
     */
    public CarExposureNearListShowTrack addNValueParams(HashMap<String, NValue> params) {
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                putParams(entry.getKey(), entry.getValue().name);
            }
        }
        return this;
    }
}
