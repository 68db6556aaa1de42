/*
 * Describes a click in a car list on the LIST page, built from a fragment; chainable setters each
 * add string parameters and return this. Numbers become strings, empty tag strings are skipped,
 * and tag and filter collections are flattened into parameters.
 */
package com.oblalor.android.statistic.track.list_page;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarNearListClickTrack extends BaseStatisticTrack {
    public CarNearListClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "92095016";
    }

    /**
     * Any exception from putParams is caught and dropped, so the chain still returns this.
     */
    public CarNearListClickTrack setPageNo(int pageNo) {
        try {
            putParams("pageno", String.valueOf(pageNo));
        } catch (Exception e) { //NOSONAR
        }
        return this;
    }

    /**
     * Same guard as setPageNo; position 0 is stored as "0".
     */
    public CarNearListClickTrack setPosition(int position) {
        try {
            putParams("position", String.valueOf(position));
        } catch (Exception e) { //NOSONAR
        }
        return this;
    }

    public CarNearListClickTrack setCarId(String carId) {
        putParams("carid", carId);
        return this;
    }

    public CarNearListClickTrack setIsBaomai(String isBaomai) {
        putParams("is_baomai", isBaomai);
        return this;
    }

    public CarNearListClickTrack setTagType(String tagType) {
        // A null or empty string adds no "tag_type" key.
        if (!TextUtils.isEmpty(tagType)) {
            putParams("tag_type", tagType);
        }
        return this;
    }

    public CarNearListClickTrack setTrackingTag(String trackingTag) {
        // Same rule for "tracking_tag": null or empty input is skipped.
        if (!TextUtils.isEmpty(trackingTag)) {
            putParams("tracking_tag", trackingTag);
        }
        return this;
    }

    /**
     * Writes "big" under "list_model"; setNormalListModel writes "normal" to the same key.
     */
    public CarNearListClickTrack setBigListModel() {
        putParams("list_model", "big");
        return this;
    }

    public CarNearListClickTrack setNormalListModel() {
        putParams("list_model", "normal");
        return this;
    }

    public CarNearListClickTrack setCarsTag(List<HotParamsBean> carTag) {
        // A null list adds nothing; an empty list joins to an empty string; tags with texts "A"
        // and "B" give "A#B".
        if (carTag != null) {
            List<String> texts = new ArrayList<>();
            for (HotParamsBean bean : carTag) {
                texts.add(bean.text);
            }
            putParams("cars_tag", TextUtils.join("#", texts));
        }
        return this;
    }

    public CarNearListClickTrack addFilterParams(HashMap<String, NValue> options) {
        if (options != null && !options.isEmpty()) {
            // Each filter key becomes the parameter name and the option's name its value, so {"k":
            // name "X"} puts k=X.
            for (Map.Entry<String, NValue> entry : options.entrySet()) {
                putParams(entry.getKey(), entry.getValue().name);
            }
        }
        return this;
    }

}
