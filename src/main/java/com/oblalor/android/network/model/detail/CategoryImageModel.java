/*
 * Decodes one image category, with its name, description, integer type and list of images; both
 * the outer model and its items are Serializable, so a whole category can be passed through Java
 * serialization.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CategoryImageModel implements Serializable {
    @JSONField(name = "category")
    public String mCategory;
    @JSONField(name = "category_desc")
    public String mCategoryDec;
    @JSONField(name = "image_type")
    public int mType;
    @JSONField(name = "images")
    public List<CategoryImageItemModel> mImages = Collections.EMPTY_LIST;

    public static class CategoryImageItemModel implements Serializable {
        @JSONField(name = "thumb")
        public String mThumb;
        @JSONField(name = "image")
        public String mImage;
        @JSONField(name = "ind")
        public int ind;
        /**
         * The JSON defectName and defectDesc keys fill the title and description fields of each
         * image item.
         */
        @JSONField(name = "defectName")
        public String mTitle;
        @JSONField(name = "defectDesc")
        public String mDesc;
    }

}
