/*
 * Static helpers that build the strings used for list exposure tracking. The format helpers join
 * their arguments with '@'. buildTrackerIds and buildTrackerKeys gather the non-empty tracker ids
 * or keys from a car model's tag groups in a fixed order, join them with '#', and put the prefix
 * and '@' in front. The position of each value in the joined string therefore follows group order:
 * hot params, title icons, bottom tags, left image tags, right and middle image, then rank list.
 */
package com.torsavex.cylavik.bl.wares.track;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表车辆曝光埋点的辅助类
 */

public class CarExposureListShowTrack {

    public static String formatThreeParts(String part1, String part2, String part3) {
        // Example: ("a","b","c") gives "a@b@c"; a null part becomes the text "null" through %s.
        return String.format("%s@%s@%s", part1, part2, part3);
    }

    public static String formatWithInts(String prefix, int a, int b) {
        // Example: ("p", 2, 3) gives "p@2@3".
        return String.format("%s@%d@%d", prefix, a, b);
    }

    public static String buildTrackerIds(String prefix, CarModel carModel) {
        // A null model yields "" with no prefix, unlike a model with no ids, which yields
        // "prefix@".
        if (carModel == null) {
            return "";
        }
        List<String> trackerIdList = new ArrayList<>();
        if (!EmptyUtil.isEmpty(carModel.getNewHotPamars())) {
            for (HotParamsBean bean : carModel.getNewHotPamars()) {
                if (!TextUtils.isEmpty(bean.trackerId)) {
                    trackerIdList.add(bean.trackerId);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.titleIcons)) {
            for (ImageTagItem tag : carModel.titleIcons) {
                if (!TextUtils.isEmpty(tag.trackerId)) {
                    trackerIdList.add(tag.trackerId);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.bottomContentTags)) {
            for (ImageTagItem tag : carModel.bottomContentTags) {
                if (!TextUtils.isEmpty(tag.trackerId)) {
                    trackerIdList.add(tag.trackerId);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.imageLeftTags)) {
            for (FunctionTagModel tag : carModel.imageLeftTags) {
                if (!TextUtils.isEmpty(tag.trackerId)) {
                    trackerIdList.add(tag.trackerId);
                }
            }
        }
        // The right and middle image slots each add at most one id, and only when the slot is
        // present.
        if (carModel.imageRight != null && !TextUtils.isEmpty(carModel.imageRight.trackerId)) {
            trackerIdList.add(carModel.imageRight.trackerId);
        }
        if (carModel.imageMid != null && !TextUtils.isEmpty(carModel.imageMid.trackerId)) {
            trackerIdList.add(carModel.imageMid.trackerId);
        }

        if (!EmptyUtil.isEmpty(carModel.rankList)) {
            for (HotParamsBean bean : carModel.rankList) {
                if (!TextUtils.isEmpty(bean.trackerId)) {
                    trackerIdList.add(bean.trackerId);
                }
            }
        }

        // Example: prefix "p" and ids a and b give "p@a#b"; with no ids the result is "p@".
        return prefix + "@" +
                (!EmptyUtil.isEmpty(trackerIdList) ? TextUtils.join("#", trackerIdList) : "");
    }

    /**
     * Uses the same group order as buildTrackerIds but reads trackerKey, and after the rank list
     * it also adds keys from carItemActionList and priceDiscountTag.
     */
    public static String buildTrackerKeys(String prefix, CarModel carModel) {
        if (carModel == null) {
            return "";
        }
        List<String> trackerKeyList = new ArrayList<>();
        if (!EmptyUtil.isEmpty(carModel.getNewHotPamars())) {
            for (HotParamsBean bean : carModel.getNewHotPamars()) {
                if (!TextUtils.isEmpty(bean.trackerKey)) {
                    trackerKeyList.add(bean.trackerKey);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.titleIcons)) {
            for (ImageTagItem tag : carModel.titleIcons) {
                if (!TextUtils.isEmpty(tag.trackerKey)) {
                    trackerKeyList.add(tag.trackerKey);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.bottomContentTags)) {
            for (ImageTagItem tag : carModel.bottomContentTags) {
                if (!TextUtils.isEmpty(tag.trackerKey)) {
                    trackerKeyList.add(tag.trackerKey);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.imageLeftTags)) {
            for (FunctionTagModel tag : carModel.imageLeftTags) {
                if (!TextUtils.isEmpty(tag.trackerKey)) {
                    trackerKeyList.add(tag.trackerKey);
                }
            }
        }
        if (carModel.imageRight != null && !TextUtils.isEmpty(carModel.imageRight.trackerKey)) {
            trackerKeyList.add(carModel.imageRight.trackerKey);
        }
        if (carModel.imageMid != null && !TextUtils.isEmpty(carModel.imageMid.trackerKey)) {
            trackerKeyList.add(carModel.imageMid.trackerKey);
        }
        if (!EmptyUtil.isEmpty(carModel.rankList)) {
            for (HotParamsBean bean : carModel.rankList) {
                // From here on, null entries are skipped explicitly before their key is read.
                if (bean != null && !TextUtils.isEmpty(bean.trackerKey)) {
                    trackerKeyList.add(bean.trackerKey);
                }
            }
        }

        if (!EmptyUtil.isEmpty(carModel.carItemActionList)) {
            for (HotParamsBean carItemAction : carModel.carItemActionList) {
                if (carItemAction != null && !TextUtils.isEmpty(carItemAction.trackerKey)) {
                    trackerKeyList.add(carItemAction.trackerKey);
                }
            }
        }

        if (!EmptyUtil.isEmpty(carModel.priceDiscountTag)) {
            for (HotParamsBean priceDiscountItem : carModel.priceDiscountTag) {
                if (priceDiscountItem != null && !TextUtils.isEmpty(priceDiscountItem.trackerKey)) {
                    trackerKeyList.add(priceDiscountItem.trackerKey);
                }
            }
        }

        // Example: prefix "p" and keys k1 and k2 give "p@k1#k2"; with no keys the result is "p@".
        return prefix + "@" +
                (!EmptyUtil.isEmpty(trackerKeyList) ? TextUtils.join("#", trackerKeyList) : "");
    }

    public static String buildHotParamTexts(String prefix, CarModel carModel) {
        // The guard checks getNewHotPamars, while the loop below iterates getHotPamars.
        if (carModel == null || carModel.getNewHotPamars() == null) {
            return "";
        }
        List<String> hotParamsList = new ArrayList<>();
        for (HotParamsBean bean : carModel.getHotPamars()) {
            // Text values are added unfiltered, so empty texts still take a '#'-separated slot,
            // unlike the tracker builders.
            hotParamsList.add(bean.text);
        }
        return prefix + "@" + TextUtils.join("#", hotParamsList);
    }

    public static String formatWithDefaultSuffix(String prefix) {
        // Example: "p" gives "p@1".
        return String.format("%s@%s", prefix, "1");
    }

    public static String formatPair(String prefix, String str) {
        // Example: ("p","x") gives "p@x".
        return String.format("%s@%s", prefix, str);
    }
}
