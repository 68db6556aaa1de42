/*
 * Preview-picture data parsed from JSON: a clue ID, the car type, buttons and images grouped by
 * category. handleCategory must be called after parsing. It turns mImageCategoryListData into one
 * DetailImageModel per category, plus flat lists of every photo with its category and defect
 * index, aligned by position. Each call appends to these lists, so a second call duplicates every
 * entry.
 */
package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 预览图模型类
 */

public class PrePicModel implements Serializable {
    /**
     * 线索ID
     */
    @JSONField(name = "clueId")
    public String mClueId;

    @JSONField(name = "carType")
    public int carType;

    @JSONField(name = "button")
    public List<BtnModel> button = Collections.EMPTY_LIST;

    @JSONField(name = "imageCategoryList")
    public List<CategoryImageModel> mImageCategoryListData = Collections.EMPTY_LIST;

    /**
     * Filled only by handleCategory; across all categories, mCarPhoto[i], mListPicInd[i] and
     * mCategorys[i] describe the same picture.
     */
    public ArrayList<DetailImageModel> mImageModels = new ArrayList<DetailImageModel>();

    public List<String> mCarPhoto = new ArrayList<String>();

    public ArrayList<String> mCategorys = new ArrayList<String>();

    public List<Integer> mListPicInd = new ArrayList<>();

    public void handleCategory() {
        // A null or empty category list leaves every derived list unchanged.
        if(EmptyUtil.isEmpty(mImageCategoryListData)) {
            return ;
        }
        DetailImageModel itemModel;
        for (CategoryImageModel model : mImageCategoryListData) {
            // A group is created for each category even when it has no images, so mImageModels
            // ends up with one entry per category.
            itemModel = new DetailImageModel();
            itemModel.mCategory = model.mCategory;
            itemModel.mCategoryDec = model.mCategoryDec;
            //内层循环
            if (!EmptyUtil.isEmpty(model.mImages)) {
                // Example: categories A with 2 images, B with none and C with 1 give three groups
                // of sizes 2, 0 and 1, three flat photos, and mCategorys = [A, A, C].
                for (CategoryImageModel.CategoryImageItemModel imageModel : model.mImages) {
                    mCarPhoto.add(imageModel.mImage);
                    // An image without an ind key contributes 0 here.
                    mListPicInd.add(imageModel.ind);
                    mCategorys.add(itemModel.mCategory);
                    itemModel.mImages.add(imageModel.mImage);
                    itemModel.mThumbs.add(imageModel.mThumb);
                    itemModel.mPicInd.add(imageModel.ind);
                    itemModel.mTitleList.add(imageModel.mTitle);
                    itemModel.mDescList.add(imageModel.mDesc);
                }
            }
            mImageModels.add(itemModel);
        }
    }

    /**
     * Button entry; the JSON key desc is read into text.
     */
    public static class BtnModel implements Serializable {
        @JSONField(name = "desc")
        public String text;
        @JSONField(name = "linkType")
        public String linkType;
        @JSONField(name = "pos")
        public String pos;

        @JSONField(name = "activePopDesc")
        public String activePopDesc;

    }
}
