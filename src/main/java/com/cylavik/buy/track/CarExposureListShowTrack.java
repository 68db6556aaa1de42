/*
 * Builds a be-seen statistic event for a list page that can describe several cars in one event.
 * Each put method joins a list of per-car values with "_" into a single parameter and returns the
 * same track, so calls chain before commit. The static helpers build "@"-separated key strings
 * from selection, page, car and hot-parameter data and do not touch any track.
 */
package com.cylavik.buy.track;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车源曝光Track, 支持一次填充多个车
 */

public class CarExposureListShowTrack extends BaseStatisticTrack {
    public CarExposureListShowTrack(Fragment fragment) {
        // The fragment's hashCode and class name are passed to the base track to tie the event to
        // that page instance.
        super(StatisticTrack.StatisticTrackType.BESEEN, PageType.LIST, fragment.hashCode(), fragment.getClass().getName());
    }

    public static String buildTrackKey(String selectedKey, int page, int isScroll) {
        // For example buildTrackKey("price", 2, 1) yields "price@2@1".
        return String.format("%s@%d@%d", selectedKey, page, isScroll);
    }

    public static String buildDetailKey(String odds, int page, String puttentialCar, String sourceId, long showTime, String hotPamarsString) {
        // The page goes in twice, once divided by 20 with integer division, so page 45 puts "2@45"
        // right after the odds value.
        return String.format("%s@%d@%d@%s@%s@%d@%s", odds, page / 20, page, puttentialCar, sourceId, showTime, hotPamarsString);
    }

    public static String buildFlagKey(String runtimeKey) {
        // The suffix is the fixed text "1", so "k" becomes "k@1".
        return String.format("%s@%s", runtimeKey, "1");
    }

    public static String appendHotParams(String hotParamsStringKey, CarModel model) {
        // A null model or a null hot-parameter list returns an empty string, not the key that was
        // passed in.
        if (model == null || model.getHotPamars() == null) {
            return "";
        }
        List<String> hotParamsList = new ArrayList<>();
        for (HotParamsBean hotParamsBean : model.getHotPamars()) {
            hotParamsList.add(hotParamsBean.text);
        }
        // Texts are joined with "#" after an "@", so key "k" with texts A and B yields "k@A#B"; an
        // empty list yields "k@".
        return hotParamsStringKey + "@" + TextUtils.join("#", hotParamsList);
    }

    public CarExposureListShowTrack putCarsTag(List<String> carsTags) {
        // There is no empty check here, so an empty list stores an empty string, unlike
        // putServiceTrackingInfo.
        putParam("cars_tag", TextUtils.join("_", carsTags));
        return this;
    }

    public CarExposureListShowTrack putCpcAdTracking(List<String> cpcAdTrackingUrls) {
        putParam("cpc_ad_tracking", TextUtils.join("_", cpcAdTrackingUrls));
        return this;
    }

    public CarExposureListShowTrack putServiceTrackingInfo(List<String> serviceTrackingInfos) {
        if (EmptyUtil.isEmpty(serviceTrackingInfos)) {
            return this;
        }
        putParam("service_tracking_info", TextUtils.join("_", serviceTrackingInfos));
        return this;
    }

    public CarExposureListShowTrack putCarIds(List<String> carIds) {
        putParam("carids", TextUtils.join("_", carIds));
        return this;
    }

    public CarExposureListShowTrack putCollectionStatus(List<String> collectionStatus) {
        putParam("collection_status", TextUtils.join("_", collectionStatus));
        return this;
    }

    public CarExposureListShowTrack putExtras(HashMap<String, NValue> extras) {
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, NValue> entry : extras.entrySet()) {
                putParam(entry.getKey(), entry.getValue().name);
            }
        }
        return this;
    }

    @Override
    public String getEventId() {
        return "1211330000000001";
    }
}
