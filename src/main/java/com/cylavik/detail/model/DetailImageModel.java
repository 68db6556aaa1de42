/*
 * Holds one category's pictures as parallel lists. When PrePicModel.handleCategory builds it,
 * index i of images, thumbs, mPicInd, mTitleList and mDescList all describe the same picture.
 */
package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 */

public class DetailImageModel implements Serializable {

    @JSONField(name = "images")
    public List<String> mImages = new ArrayList<>();

    /**
     * Transient, so Java serialization skips it and it comes back as 0.
     */
    public transient int mType;

    @JSONField(name = "thumbs")
    public List<String> mThumbs = new ArrayList<>();

    @JSONField(name = "category")
    public String mCategory;

    @JSONField(name = "ind")
    public List<Integer> mPicInd = new ArrayList<>();

    @JSONField(name = "categoryDec")
    public String mCategoryDec;

    /**
     * Has no JSONField mapping; handleCategory fills it together with mDescList from each image's
     * defect title and description.
     */
    public List<String> mTitleList = new ArrayList<>();

    public List<String> mDescList = new ArrayList<>();
}
