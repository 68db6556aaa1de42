/*
 * Groups one image category's full-size images, thumbnails and per-image indexes in parallel
 * lists, with titles and descriptions alongside. The type is not taken from JSON and must be set
 * by the caller; is3DImage compares it with IMAGE_TYPE_3D.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailImageModel implements Serializable {
    public static final int IMAGE_TYPE_3D = 1; // 投放3d图

    @JSONField(name = "category")
    public String mCategory;

    @JSONField(name = "categoryDec")
    public String mCategoryDec;

    @JSONField(name = "images")
    public List<String> mImages = new ArrayList<>();

    @JSONField(name = "thumbs")
    public List<String> mThumbs = new ArrayList<>();

    @JSONField(name = "ind")
    public List<Integer> mPicInd = new ArrayList<>();

    public List<String> mTitleList = new ArrayList<>();

    public List<String> mDescList = new ArrayList<>();

    /**
     * Transient, so Java serialization drops it and a deserialized copy holds 0, making is3DImage
     * false until it is set again.
     */
    public transient int mType;

    /**
     * Example: with mType set to 1 this returns true; the default 0 returns false.
     */
    public boolean is3DImage() {
        return IMAGE_TYPE_3D == mType;
    }
}
