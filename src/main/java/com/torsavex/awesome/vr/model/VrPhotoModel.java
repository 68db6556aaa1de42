/*
 * Holds the exterior and interior image lists of a photo set, parsed from JSON by fastjson. It
 * reports whether each list has images and whether any image in it carries flaw spots. The flaw
 * checks walk the list and stop at the first image whose spot list is not empty.
 */
package com.torsavex.awesome.vr.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class VrPhotoModel {

    @JSONField(name = "exteriorImages")
    public List<VrImageModel> mExteriorImages = new ArrayList<>(); // 外景
    @JSONField(name = "interiorImages")
    public List<VrImageModel> mInteriorImages = new ArrayList<>(); // 内饰

    public VrPhotoModel() {

    }

    public VrPhotoModel(List<VrImageModel> mExteriorImages,List<VrImageModel> mInteriorImages) {
        this.mExteriorImages = mExteriorImages;
        this.mInteriorImages = mInteriorImages;
    }

    public boolean existExteriorImages() {
        return !CollectionUtil.isEmpty(mExteriorImages);
    }

    public boolean existInteriorImages() {
        return !CollectionUtil.isEmpty(mInteriorImages);
    }

    /**
     * Example: if the images have an empty spot list and then a two-point list, the second image
     * returns true; with no images it returns false before looping.
     */
    public boolean existExteriorFlaw() {
        if (CollectionUtil.isEmpty(mExteriorImages)) {
            return false;
        }
        // Each entry is read directly through model.pointModelList, so entries must be non-null.
        for(VrImageModel model: mExteriorImages) {
            if (!CollectionUtil.isEmpty(model.pointModelList)) {
                return true;
            }
        }
        return false;
    }

    public boolean existInteriorFlaw() {
        // Same scan as existExteriorFlaw, over the interior list.
        if (CollectionUtil.isEmpty(mInteriorImages)) {
            return false;
        }
        for(VrImageModel model: mInteriorImages) {
            if (!CollectionUtil.isEmpty(model.pointModelList)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static VrPhotoModel fromAttribute(List<VrImageModel> mExteriorImages,List<VrImageModel> mInteriorImages) {
        return new VrPhotoModel(mExteriorImages,mInteriorImages);
    }

    public static VrPhotoModel fromJson(String json) {
        // Null or empty JSON gives null rather than an empty model, so callers check the result
        // before using the exist methods.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return JSON.parseObject(json, VrPhotoModel.class);
    }
}
