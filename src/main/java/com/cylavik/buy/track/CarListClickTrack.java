/*
 * Builds a click event for a car in a list page, collecting parameters through chained setters
 * that each return this. Several setters store their value as given, while the tracking tag, tag
 * type and service info setters skip null or empty strings. The two static builders walk a
 * CarModel's tag collections in a fixed order and produce strings of the form clueId@a#b, which
 * setLabelIdFromModel and setLabelTextFromModel store as label_id and label_text.
 */
package com.cylavik.buy.track;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListClickTrack extends BaseStatisticTrack {

    /**
     * The fragment supplies both the hash code and the class name passed to the base class, so it
     * must be non-null.
     */
    public CarListClickTrack(Fragment fragment) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, fragment.hashCode(),
                fragment.getClass().getName());
    }

    /**
     * Same event id as CarListShowTrack; the two differ in the track type they pass to the base
     * constructor.
     */
    @Override
    public String getEventId() {
        return "0610000000000205";
    }

    public CarListClickTrack setCarid(String carid) {
        putParams("carid", carid);
        return this;
    }

    /**
     * String.valueOf cannot fail on an int, so the catch only swallows exceptions raised by
     * putParams and keeps the chain going; setPosition does the same.
     */
    public CarListClickTrack setPageNo(int pageNo) {
        try {
            putParams("pageno", String.valueOf(pageNo));
        } catch (Exception ignored) {
        }
        return this;
    }

    public CarListClickTrack setPosition(int position) {
        try {
            putParams("position", String.valueOf(position));
        } catch (Exception ignored) {
        }
        return this;
    }


    /**
     * Passes sourceType on unchanged under is_baomai, with no empty check.
     */
    public CarListClickTrack setBaomai(String sourceType) {
        putParams("is_baomai", sourceType);
        return this;
    }

    /**
     * A null or empty tag leaves tracking_tag unset; setTagType and setServiceTrackingInfo follow
     * the same rule for their keys.
     */
    public CarListClickTrack setTrackingTag(String trackingTag) {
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
        putParams("cpc_ad_tracking", cpcAdTracking);
        return this;
    }

    /**
     * Sets list_model to the fixed value normal; this click track has no big variant, unlike
     * CarListShowTrack.
     */
    public CarListClickTrack applyNormalListModel() {
        putParams("list_model", "normal");
        return this;
    }

    public CarListClickTrack setRecommendId(String recommendId) {
        putParams("recommendId", recommendId);
        return this;
    }

    public CarListClickTrack setServiceTrackingInfo(String serviceTrackingInfo) {
        if (!TextUtils.isEmpty(serviceTrackingInfo)) {
            putParams("service_tracking_info", serviceTrackingInfo);
        }
        return this;
    }

    /**
     * Joins each bean's text with "#" into cars_tag, e.g. texts "SUV" and "Auto" give "SUV#Auto".
     * A null list adds nothing, an empty list stores an empty string, and each bean must be
     * non-null.
     */
    public CarListClickTrack setCarsTagFromHotParams(List<HotParamsBean> hotParamsBeans) {
        if (hotParamsBeans != null) {
            List<String> temp = new ArrayList<>();
            for (HotParamsBean bean : hotParamsBeans) {
                temp.add(bean.text);
            }
            putParams("cars_tag", TextUtils.join("#", temp));
        }
        return this;
    }

    /**
     * Collects non-empty trackerId values in a fixed order: new hot params, title icons, bottom
     * content tags, image left tags, imageRight, imageMid, then rank list. The result is clueId,
     * "@", then the ids joined by "#": clueId 12 with ids "a" and "b" gives "12@a#b". A null
     * model, or one with no ids, gives the empty string. The first four lists skip null beans, but
     * rank list beans are read directly and must be non-null.
     */
    public static String buildTrackerIds(CarModel carInfo) {
        if (carInfo != null) {
            List<String> temp = new ArrayList<>();
            if (!EmptyUtil.isEmpty(carInfo.getNewHotPamars())) {
                for (HotParamsBean bean : carInfo.getNewHotPamars()) {
                    if (bean != null && !TextUtils.isEmpty(bean.trackerId)) {
                        temp.add(bean.trackerId);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(carInfo.titleIcons)) {
                for (ImageTagItem bean : carInfo.titleIcons) {
                    if (bean != null && !TextUtils.isEmpty(bean.trackerId)) {
                        temp.add(bean.trackerId);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(carInfo.bottomContentTags)) {
                for (ImageTagItem bean : carInfo.bottomContentTags) {
                    if (bean != null && !TextUtils.isEmpty(bean.trackerId)) {
                        temp.add(bean.trackerId);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(carInfo.imageLeftTags)) {
                for (FunctionTagModel bean : carInfo.imageLeftTags) {
                    if (bean != null && !TextUtils.isEmpty(bean.trackerId)) {
                        temp.add(bean.trackerId);
                    }
                }
            }
            if (carInfo.imageRight != null && !TextUtils.isEmpty(carInfo.imageRight.trackerId)) {
                temp.add(carInfo.imageRight.trackerId);
            }
            if (carInfo.imageMid != null && !TextUtils.isEmpty(carInfo.imageMid.trackerId)) {
                temp.add(carInfo.imageMid.trackerId);
            }
            if (!EmptyUtil.isEmpty(carInfo.rankList)) {
                for (HotParamsBean bean : carInfo.rankList) {
                    if (!TextUtils.isEmpty(bean.trackerId)) {
                        temp.add(bean.trackerId);
                    }
                }
            }
            // The clueId prefix is added only when at least one id was found, so a model without
            // ids never yields a bare "12@".
            if (!EmptyUtil.isEmpty(temp)) {
                return carInfo.clueId + "@" + TextUtils.join("#", temp);
            }
        }
        return "";
    }

    /**
     * label_id is set even when buildTrackerIds returns the empty string.
     */
    public CarListClickTrack setLabelIdFromModel(CarModel carInfo) {
        putParams("label_id", buildTrackerIds(carInfo));
        return this;
    }

    /**
     * Walks the same sources as buildTrackerIds, plus carItemActionList at the end, collecting
     * trackerKey instead of trackerId and joining them the same way, e.g. "12@k1#k2". Only new hot
     * param beans are null-checked; entries of the other lists are read directly, so each must be
     * non-null.
     */
    public static String buildTrackerKeys(CarModel carInfo) {
        if (carInfo != null) {
            List<String> temp = new ArrayList<>();
            if (!EmptyUtil.isEmpty(carInfo.getNewHotPamars())) {
                for (HotParamsBean bean : carInfo.getNewHotPamars()) {
                    if (bean != null && !TextUtils.isEmpty(bean.trackerKey)) {
                        temp.add(bean.trackerKey);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(carInfo.titleIcons)) {
                for (ImageTagItem bean : carInfo.titleIcons) {
                    if (!TextUtils.isEmpty(bean.trackerKey)) {
                        temp.add(bean.trackerKey);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(carInfo.bottomContentTags)) {
                for (ImageTagItem bean : carInfo.bottomContentTags) {
                    if (!TextUtils.isEmpty(bean.trackerKey)) {
                        temp.add(bean.trackerKey);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(carInfo.imageLeftTags)) {
                for (FunctionTagModel bean : carInfo.imageLeftTags) {
                    if (!TextUtils.isEmpty(bean.trackerKey)) {
                        temp.add(bean.trackerKey);
                    }
                }
            }
            if (carInfo.imageRight != null && !TextUtils.isEmpty(carInfo.imageRight.trackerKey)) {
                temp.add(carInfo.imageRight.trackerKey);
            }
            if (carInfo.imageMid != null && !TextUtils.isEmpty(carInfo.imageMid.trackerKey)) {
                temp.add(carInfo.imageMid.trackerKey);
            }
            if (!EmptyUtil.isEmpty(carInfo.rankList)) {
                for (HotParamsBean bean : carInfo.rankList) {
                    if (!TextUtils.isEmpty(bean.trackerKey)) {
                        temp.add(bean.trackerKey);
                    }
                }
            }
            // carItemActionList is read only here and not in buildTrackerIds, so label_text can
            // hold keys that have no matching id in label_id.
            if (!EmptyUtil.isEmpty(carInfo.carItemActionList)) {
                for (HotParamsBean bean : carInfo.carItemActionList) {
                    if (!TextUtils.isEmpty(bean.trackerKey)) {
                        temp.add(bean.trackerKey);
                    }
                }
            }
            if (!EmptyUtil.isEmpty(temp)) {
                return carInfo.clueId + "@" + TextUtils.join("#", temp);
            }
        }
        return "";
    }

    /**
     * label_text is set even when buildTrackerKeys returns the empty string.
     */
    public CarListClickTrack setLabelTextFromModel(CarModel carInfo) {
        putParams("label_text", buildTrackerKeys(carInfo));
        return this;
    }

    /**
     * 添加NValue类型埋点参数
     */
    public CarListClickTrack addNValueParams(HashMap<String, NValue> params) {
        // Copies each entry's NValue name under its key. A null or empty map adds nothing, and
        // each value in a non-empty map must be non-null.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                putParams(entry.getKey(), entry.getValue().name);
            }
        }
        return this;
    }
}
