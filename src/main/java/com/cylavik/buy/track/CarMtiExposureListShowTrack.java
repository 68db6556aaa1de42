/*
 * Builds a list-page be-seen event for a fragment, using the same chained, "_"-joined multi-car
 * parameters as the list exposure track but without its static key helpers.
 */
package com.cylavik.buy.track;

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

public class CarMtiExposureListShowTrack extends BaseStatisticTrack {
    public CarMtiExposureListShowTrack(Fragment fragment) {
        // Page identity comes from the fragment's hashCode and class name.
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    public CarMtiExposureListShowTrack putCarsTag(List<String> carsTags) {
        // List order is kept, so ["t1", "t2"] becomes "t1_t2"; an empty list gives an empty value.
        putParam("cars_tag", TextUtils.join("_", carsTags));
        return this;
    }

    public CarMtiExposureListShowTrack putCpcAdTracking(List<String> cpcAdTrackingUrls) {
        putParam("cpc_ad_tracking", TextUtils.join("_", cpcAdTrackingUrls));
        return this;
    }

    public CarMtiExposureListShowTrack putServiceTrackingInfo(List<String> serviceTrackingInfos) {
        // The parameter is left out, not set empty, when EmptyUtil.isEmpty reports the list empty.
        if (EmptyUtil.isEmpty(serviceTrackingInfos)) {
            return this;
        }
        putParam("service_tracking_info", TextUtils.join("_", serviceTrackingInfos));
        return this;
    }

    public CarMtiExposureListShowTrack putCarIds(List<String> carIds) {
        putParam("carids", TextUtils.join("_", carIds));
        return this;
    }

    public CarMtiExposureListShowTrack putCollectionStatus(List<String> collectionStatus) {
        putParam("collection_status", TextUtils.join("_", collectionStatus));
        return this;
    }

    public CarMtiExposureListShowTrack putExtras(HashMap<String, NValue> extras) {
        // Each entry becomes its own parameter keyed by the map key, with the NValue's name as
        // value; a null or empty map adds nothing.
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, NValue> entry : extras.entrySet()) {
                putParam(entry.getKey(), entry.getValue().name);
            }
        }
        return this;
    }
}
