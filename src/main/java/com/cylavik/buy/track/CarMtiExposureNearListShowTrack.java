/*
 * Builds a BESEEN exposure event for a list page, keyed by the fragment's hash code and class
 * name, with chained setters that join string lists by underscore under fixed keys. It has the
 * same setters as CarExposureNearListShowTrack but declares no getEventId of its own.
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
public class CarMtiExposureNearListShowTrack extends BaseStatisticTrack {
    public CarMtiExposureNearListShowTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * Example: ["x", "y", "z"] is stored as "x_y_z". The list must be non-null, as in every list
     * setter here except setServiceTrackingInfo.
     */
    public CarMtiExposureNearListShowTrack setCarsTag(List<String> carsTag) {
        putParams("cars_tag", TextUtils.join("_", carsTag));
        return this;
    }

    public CarMtiExposureNearListShowTrack setLabelId(List<String> labelId) {
        putParams("label_id", TextUtils.join("_", labelId));
        return this;
    }

    public CarMtiExposureNearListShowTrack setLabelText(List<String> labelIdTest) {
        putParams("label_text", TextUtils.join("_", labelIdTest));
        return this;
    }

    public CarMtiExposureNearListShowTrack setVehicleCondition(List<String> vehicleCondition) {
        putParams("vehicle_condition", TextUtils.join("_", vehicleCondition));
        return this;
    }

    /**
     * An empty or null list returns early, leaving service_tracking_info unset.
     */
    public CarMtiExposureNearListShowTrack setServiceTrackingInfo(List<String> serviceTrackingInfo) {
        if (EmptyUtil.isEmpty(serviceTrackingInfo)) {
            return this;
        }
        putParams("service_tracking_info", TextUtils.join("_", serviceTrackingInfo));
        return this;
    }

    public CarMtiExposureNearListShowTrack setCarids(List<String> carids) {
        putParams("carids", TextUtils.join("_", carids));
        return this;
    }

    public CarMtiExposureNearListShowTrack setCollectionStatus(List<String> collectionStatus) {
        putParams("collection_status", TextUtils.join("_", collectionStatus));
        return this;
    }

    /**
     * Stores each NValue's name, not its value, under its map key. A null or empty map adds
     * nothing, and values must be non-null.
     */
    public CarMtiExposureNearListShowTrack addNValueParams(HashMap<String, NValue> params) {
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                putParams(entry.getKey(), entry.getValue().name);
            }
        }
        return this;
    }
}
