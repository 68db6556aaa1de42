/*
 * Builds the strings used for click tracking on list items. The tracker ids or keys come from the
 * same car-model groups and in the same order as the exposure helpers. The car's clueId is the
 * prefix instead of a caller-supplied one. When nothing is collected, an empty string is returned
 * rather than a bare prefix.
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
 * 用于列表Item车辆点击埋点的辅助类
 */
public class CarListClickTrack {

    public static String buildClickTrackerIds(CarModel carModel) {
        if (carModel == null) {
            return "";
        }
        List<String> trackerIdList = new ArrayList<>();

        // Null entries are skipped in most groups here; in rankList only the trackerId is checked.
        if (!EmptyUtil.isEmpty(carModel.getNewHotPamars())) {
            for (HotParamsBean bean : carModel.getNewHotPamars()) {
                if (bean != null && !TextUtils.isEmpty(bean.trackerId)) {
                    trackerIdList.add(bean.trackerId);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.titleIcons)) {
            for (ImageTagItem tag : carModel.titleIcons) {
                if (tag != null && !TextUtils.isEmpty(tag.trackerId)) {
                    trackerIdList.add(tag.trackerId);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.bottomContentTags)) {
            for (ImageTagItem tag : carModel.bottomContentTags) {
                if (tag != null && !TextUtils.isEmpty(tag.trackerId)) {
                    trackerIdList.add(tag.trackerId);
                }
            }
        }
        if (!EmptyUtil.isEmpty(carModel.imageLeftTags)) {
            for (FunctionTagModel tag : carModel.imageLeftTags) {
                if (tag != null && !TextUtils.isEmpty(tag.trackerId)) {
                    trackerIdList.add(tag.trackerId);
                }
            }
        }
        // Single image slots each add at most one id, and only when present.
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
        if (!EmptyUtil.isEmpty(trackerIdList)) {
            // Example: clueId "c1" with ids a and b gives "c1@a#b".
            return carModel.clueId + "@" + TextUtils.join("#", trackerIdList);
        }
        // With no ids, callers get "" rather than "c1@", so an empty result means there is nothing
        // to report.
        return "";
    }

    /**
     * After the rank list, keys from carItemActionList and priceDiscountTag are added, in that
     * order, which the id builder does not do.
     */
    public static String buildClickTrackerKeys(CarModel carModel) {
        if (carModel == null) {
            return "";
        }
        List<String> trackerKeyList = new ArrayList<>();
        if (!EmptyUtil.isEmpty(carModel.getNewHotPamars())) {
            for (HotParamsBean bean : carModel.getNewHotPamars()) {
                if (bean != null && !TextUtils.isEmpty(bean.trackerKey)) {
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
        if (!EmptyUtil.isEmpty(trackerKeyList)) {
            // Example: clueId "c1" with keys k1 and k2 gives "c1@k1#k2".
            return carModel.clueId + "@" + TextUtils.join("#", trackerKeyList);
        }
        // An empty key list gives "", the same outcome as a null model.
        return "";
    }
}
