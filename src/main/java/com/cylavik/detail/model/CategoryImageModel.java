/*
 * JSON model for one image category: its type, name, description and image list. Each image entry
 * carries a full image, a thumbnail, a defect index, a title and a description.
 */
package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 图片列表的数据
 */

public class CategoryImageModel implements Serializable {
    @JSONField(name = "image_type")
    public int mType;
    @JSONField(name = "category")
    public String mCategory;
    @JSONField(name = "category_desc")
    public String mCategoryDec;
    @JSONField(name = "images")
    public List<CategoryImageItemModel> mImages = Collections.EMPTY_LIST;

    public static class CategoryImageItemModel implements Serializable {
        @JSONField(name = "image")
        public String mImage;
        @JSONField(name = "thumb")
        public String mThumb;

        /**
         * 该图片检测到缺陷的序号
         */
        @JSONField(name = "ind")
        public int ind;
        @JSONField(name = "defectName")
        public String mTitle;
        @JSONField(name = "defectDesc")
        public String mDesc;
    }
}
