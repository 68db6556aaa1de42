/*
 * Holds a car's categorized pictures from JSON and reshapes them for a picture viewer. After
 * parsing, handleCategory walks each category once. It builds one DetailImageModel per category
 * and also appends each image to the flat lists mCarPhoto, mListPicInd and mCategorys. Those three
 * lists grow together, so index i in each describes the same photo across all categories.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.detail.CategoryImageModel;
import com.oblalor.android.network.model.detail.DetailImageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrePicModel implements Serializable {

    @JSONField(name = "clueId")
    public String mClueId;

    @JSONField(name = "carType")
    public int carType;

    @JSONField(name = "imageCategoryList")
    public List<CategoryImageModel> mImageCategoryListData = Collections.emptyList();

    /**
     * Despite the singular key, this is a list. It defaults to the immutable empty list.
     */
    @JSONField(name = "button")
    public List<BtnModel> button = Collections.emptyList();

    /**
     * The "desc" key is read into text. linkType and pos stay strings.
     */
    public static class BtnModel implements Serializable{
        @JSONField(name = "desc")
        public String text;

        @JSONField(name = "linkType")
        public String linkType;

        @JSONField(name = "pos")
        public String pos;
    }

    /**
     * These lists start empty and are filled only by handleCategory. They are not JSON fields.
     */
    public ArrayList<DetailImageModel> mImageModels = new ArrayList<>();

    public List<String> mCarPhoto = new ArrayList<>();

    public ArrayList<String> mCategorys = new ArrayList<>();

    public List<Integer> mListPicInd = new ArrayList<>();

    /**
     * 整理数据
     */
    public void handleCategory() {
        if (EmptyUtil.isEmpty(mImageCategoryListData)) {
            return;
        }
        // A category with no images still adds an empty DetailImageModel, so mImageModels keeps
        // one entry per category.
        for (CategoryImageModel categoryImageModel : mImageCategoryListData) {
            DetailImageModel detailImageModel = new DetailImageModel();
            detailImageModel.mCategory = categoryImageModel.mCategory;
            detailImageModel.mCategoryDec = categoryImageModel.mCategoryDec;

            if (!EmptyUtil.isEmpty(categoryImageModel.mImages)) {
                for (CategoryImageModel.CategoryImageItemModel item : categoryImageModel.mImages) {
                    mCarPhoto.add(item.mImage);
                    mListPicInd.add(item.ind);
                    // The category name is repeated for each image, which keeps mCategorys the
                    // same length as mCarPhoto.
                    mCategorys.add(detailImageModel.mCategory);

                    detailImageModel.mImages.add(item.mImage);
                    detailImageModel.mThumbs.add(item.mThumb);
                    detailImageModel.mPicInd.add(item.ind);
                    detailImageModel.mTitleList.add(item.mTitle);
                    detailImageModel.mDescList.add(item.mDesc);
                }
            }
            mImageModels.add(detailImageModel);
        }
    }
}
