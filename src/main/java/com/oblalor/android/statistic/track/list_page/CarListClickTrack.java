/*
 * Builds a CLICK event for a car in a list-page fragment. Chained setters add the car id, paging
 * position, tag and tracking data, hot-parameter tags and filter selections. Some setters skip
 * empty input, while others pass on whatever they get. getEventId returns the same id as
 * CarListShowTrack, so the two differ in track type and parameters.
 */
package com.oblalor.android.statistic.track.list_page;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 列表页车源列表页点击
 */
public class CarListClickTrack extends BaseStatisticTrack {

    public CarListClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    public CarListClickTrack withCarId(String carId) {
        putParams("carid", carId);
        return this;
    }

    public CarListClickTrack setPageNo(int pageno) {
        // Any exception from storing the page number is discarded, so the chain still returns
        // this; setPosition does the same.
        try {
            putParams("pageno", String.valueOf(pageno));
        } catch (Exception e) {
        }
        return this;
    }

    public CarListClickTrack setPosition(int position) {
        try {
            putParams("position", String.valueOf(position));
        } catch (Exception e) {
        }
        return this;
    }

    public CarListClickTrack setIsBaomai(String isBaomai) {
        putParams("is_baomai", isBaomai);
        return this;
    }

    public CarListClickTrack setTrackingTag(String trackingTag) {
        // Null or empty tags are left out instead of being sent as empty values; setTagType and
        // setServiceTrackingInfo follow the same rule.
        if (!TextUtils.isEmpty(trackingTag)) {
            putParams("tracking_tag", trackingTag);
        }
        return this;
    }

    public CarListClickTrack setTagType(String tagType) {
        if (!TextUtils.isEmpty(tagType)) {
            putParams("tag_type", tagType);
        }
        return this;
    }

    public CarListClickTrack setCpcAdTracking(String cpcAdTracking) {
        // Passes the value to putParams without an emptiness check, unlike setTrackingTag.
        putParams("cpc_ad_tracking", cpcAdTracking);
        return this;
    }

    public CarListClickTrack isImeiUnavailable() {
        // Sets list_model to the fixed value normal and takes no input.
        putParams("list_model", "normal");
        return this;
    }

    public CarListClickTrack setRecommendId(String mRecommendId) {
        putParams("recommendId", mRecommendId);
        return this;
    }


    public CarListClickTrack setServiceTrackingInfo(String serviceTrackingInfo) {
        if (!TextUtils.isEmpty(serviceTrackingInfo)) {
            putParams("service_tracking_info", serviceTrackingInfo);
        }
        return this;
    }

    public CarListClickTrack setCarsTagFromHotParams(List<HotParamsBean> hotParams) {
        // A null list adds nothing, but an empty list still adds cars_tag as an empty string.
        // Texts "A" and "B" give "A#B", using # rather than the underscore the other setters use.
        if (hotParams != null) {
            List<String> carsTagList = new ArrayList<>();
            for (HotParamsBean hotParam : hotParams) {
                carsTagList.add(hotParam.text);
            }
            putParams("cars_tag", TextUtils.join("#", carsTagList));
        }
        return this;
    }

    public CarListClickTrack addFilterParams(HashMap<String, NValue> params) {
        if (params == null || params.isEmpty()) {
            return this;
        }
        for (Map.Entry<String, NValue> entry : params.entrySet()) {
            // Sends each filter under its own key with the NValue name field, so values must be
            // non-null; ListFilterResultClickTrack sends the value field instead.
            putParams(entry.getKey(), entry.getValue().name);
        }
        return this;
    }

    @Override
    public String getEventId() {
        return "0610000000000205";
    }

}
