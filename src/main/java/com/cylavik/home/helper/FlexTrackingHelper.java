/*
 * Adds tracking fields for a car cell in the feed: celltype, carid, title_id, label_id and
 * label_text. Labels come from four tag groups in a fixed order: top-left tags, the first belt
 * tag, price-behind params and title tags. The id flag chooses trackerId or trackerKey, and the
 * result has the form carId@a#b.
 */
package com.cylavik.home.helper;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.cylavik.home.entry.FeedCarData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlexTrackingHelper {
    /**
     * Changes and returns the passed map. Any exception is printed, and the entries added before
     * it stay in the map. Without a basic area, carId stays "", so both label values start with
     * "@".
     */
    public static Map<String, String> fillTrackingParams(Map<String, String> pvTracking, FeedCarData carData) {
        try {
            pvTracking.put("celltype", "car");
            String carId = "";
            FeedCarData.SkuBasicArea basicArea = carData.getSkuBasicArea();
            if (basicArea != null) {
                carId = String.valueOf(basicArea.getClueId());
                pvTracking.put("carid", carId);
                pvTracking.put("title_id", String.valueOf(basicArea.getMainTitleId()));
            }
            pvTracking.put("label_id", buildTrackingLabels(carId, carData, true));
            pvTracking.put("label_text", buildTrackingLabels(carId, carData, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pvTracking;
    }

    /**
     * Tags that are null or have an empty tracker value are skipped, so no empty segment appears
     * between the "#" signs.
     */
    public static String buildTrackingLabels(String carId, FeedCarData carData, boolean id) {
        if (carData == null) {
            return "";
        }
        List<String> labelList = new ArrayList<>();
        FeedCarData.SkuPicArea picArea = carData.getSkuPicArea();
        FeedCarData.SkuBasicArea basicArea = carData.getSkuBasicArea();
        if (picArea != null && !EmptyUtil.isEmpty(picArea.getTopLeftTag())) {
            for (int i = 0; i < picArea.getTopLeftTag().size(); i++) {
                FunctionTagModel tagLeftModel = picArea.getTopLeftTag().get(i);
                if (tagLeftModel != null) {
                    if (id) {
                        if (!TextUtils.isEmpty(tagLeftModel.trackerId)) {
                            labelList.add(tagLeftModel.trackerId);
                        }
                    } else {
                        if (!TextUtils.isEmpty(tagLeftModel.trackerKey)) {
                            labelList.add(tagLeftModel.trackerKey);
                        }
                    }
                }
            }
        }
        if (picArea != null && !EmptyUtil.isEmpty(picArea.getBeltTag())) {
            // Only the first belt tag is used, while the other groups are walked in full.
            FeedCarData.TagItem tagItem = picArea.getBeltTag().get(0);
            if (tagItem != null) {
                if (id) {
                    if (!TextUtils.isEmpty(tagItem.getTrackerId())) {
                        labelList.add(tagItem.getTrackerId());
                    }
                } else {
                    if (!TextUtils.isEmpty(tagItem.getTrackerKey())) {
                        labelList.add(tagItem.getTrackerKey());
                    }
                }
            }

        }
        if (picArea != null && !EmptyUtil.isEmpty(picArea.getPriceBehind())) {
            for (int i = 0; i < picArea.getPriceBehind().size(); i++) {
                HotParamsBean bean = picArea.getPriceBehind().get(i);
                if (bean != null) {
                    if (id) {
                        if (!TextUtils.isEmpty(bean.trackerId)) {
                            labelList.add(bean.trackerId);
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.trackerKey)) {
                            labelList.add(bean.trackerKey);
                        }
                    }
                }
            }
        }

        if (basicArea != null && !EmptyUtil.isEmpty(basicArea.getTitleTag())) {
            for (int i = 0; i < basicArea.getTitleTag().size(); i++) {
                ImageTagItem titleTagModel = basicArea.getTitleTag().get(i);
                if (titleTagModel != null) {
                    if (id) {
                        if (!TextUtils.isEmpty(titleTagModel.trackerId)) {
                            labelList.add(titleTagModel.trackerId);
                        }
                    } else {
                        if (!TextUtils.isEmpty(titleTagModel.trackerKey)) {
                            labelList.add(titleTagModel.trackerKey);
                        }
                    }
                }
            }
        }
        // For example, carId 12 with labels a and b gives "12@a#b", and with no labels gives
        // "12@".
        if (!EmptyUtil.isEmpty(labelList)) {
            return carId + "@" + TextUtils.join("#", labelList);
        }
        return carId + "@";
    }
}
