/*
 * Holds the brand hot car type data and caches it as JSON in shared preferences under one key.
 * saveModel writes the model, or an empty string when the model is null or has no brand tags.
 * getModel reads and parses that string on each call, and getHotTag and isHot build on it, so
 * every lookup re-reads the cache.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.io.Serializable;
import java.util.List;

public class BHotCarTypeModel implements Serializable {
    private static final String SP_KEY = "sp_key_brand_hot_car_type";

    // 品牌tag列表
    @JSONField(name = "brandTagList")
    public List<BrandOptionModel.Car> brandTagList;

    @JSONField(name = "hotTag")
    public HotTag hotTag;

    // tag图标信息
    public static final class HotTag {
        // 图片url
        @JSONField(name = "icon")
        public String icon;
        // 宽
        @JSONField(name = "width")
        public int width;
        // 高
        @JSONField(name = "height")
        public int height;
    }

    /**
     * 热门车型id列表
     */
    @JSONField(name = "allHotIdList")
    public List<String> allHotIdList;

    @JSONField(name = "modelTitle")
    public String modelTitle;

    public static BHotCarTypeModel getModel() {
        try {
            String jsonStr = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(SP_KEY);
            return JsonUtil.parseObject(jsonStr, BHotCarTypeModel.class);
        } catch (Exception e) {
            // Any failure while reading or parsing yields null, so callers treat it the same as an
            // empty cache.
            return null;
        }
    }

    public static HotTag getHotTag() {
        BHotCarTypeModel model = getModel();
        return model == null ? null : model.hotTag;
    }

    public static void saveModel(BHotCarTypeModel model) {
        //清空缓存
        if (model == null || EmptyUtil.isEmpty(model.brandTagList)) {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString(SP_KEY, "");
            return;
        }
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString(SP_KEY, JsonUtil.toJson(model));
    }

    /**
     * Returns true only for a non-empty id that matches an entry of the cached allHotIdList. For
     * example, with cached ids 101 and 205, isHot("205") is true, while isHot of an empty string
     * is false.
     */
    public static boolean isHot(String hotTypeId) {
        BHotCarTypeModel hotCarTypeModel = getModel();
        if (TextUtils.isEmpty(hotTypeId)) {
            return false;
        }
        if (hotCarTypeModel != null && !EmptyUtil.isEmpty(hotCarTypeModel.allHotIdList)) {
            for (String hotId : hotCarTypeModel.allHotIdList) {
                if (hotTypeId.equals(hotId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
