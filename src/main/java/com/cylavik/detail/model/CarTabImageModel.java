/*
 * Flattens a list of wrappers into one entry per image url. Each entry carries the index of the
 * wrapper it came from, that wrapper's category, and the title and description at the same image
 * index, with "" where none exists.
 */
package com.cylavik.detail.model;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.detail.DetailImageModel;

import java.util.ArrayList;
import java.util.List;

public class CarTabImageModel {
    public String imageUrl;
    // 对应源数据的索引
    public int position;

    public String category;

    public String title;

    public String description;

    public static List<CarTabImageModel> fromWrappers(List<CarImageModelWrapper> wrappers) {
        List<CarTabImageModel> tabImageModels = new ArrayList<>();
        for (int i = 0; i < wrappers.size(); i++) {
            // Example: wrapper 0 with 2 images and wrapper 1 with 3 give 5 entries with positions
            // 0,0,1,1,1; a wrapper with no images adds nothing but still uses up its index.
            addImages(tabImageModels, i, wrappers.get(i).imageModel);
        }
        return tabImageModels;
    }

    private static void addImages(List<CarTabImageModel> tabImageModels, int position, DetailImageModel detailImageModel) {
        // A null model or an empty image list adds nothing and leaves the list unchanged.
        if (detailImageModel == null || EmptyUtil.isEmpty(detailImageModel.mImages)) {
            return;
        }

        for (int i = 0; i < detailImageModel.mImages.size(); i++) {
            CarTabImageModel tabImageModel = new CarTabImageModel();
            tabImageModel.position = position;
            tabImageModel.imageUrl = detailImageModel.mImages.get(i);
            tabImageModel.category = detailImageModel.mCategory;

            List<String> titleList = detailImageModel.mTitleList;
            // Titles pair with images by index: with 3 images and 1 title, the titles become that
            // title, "" and "".
            if (!EmptyUtil.isEmpty(titleList) && i < titleList.size()) {
                tabImageModel.title = titleList.get(i);
            } else {
                // 防止出现null值
                tabImageModel.title = "";
            }

            List<String> descList = detailImageModel.mDescList;
            if (!EmptyUtil.isEmpty(descList) && i < descList.size()) {
                tabImageModel.description = descList.get(i);
            } else {
                tabImageModel.description = "";
            }

            tabImageModels.add(tabImageModel);
        }
    }
}
