/*
 * Wraps raw detail image models, keeping only those that have thumbnails; CarTabImageModel later
 * flattens the resulting list into one entry per image.
 */
package com.cylavik.detail.model;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.detail.DetailImageModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CarImageModelWrapper {

    // 源数据: DetailImageModel的引用
    public DetailImageModel imageModel;

    public CarImageModelWrapper(DetailImageModel imageModel) {
        this.imageModel = imageModel;
    }

    public static List<CarImageModelWrapper> wrap(List<DetailImageModel> detailImageModelList) {
        List<CarImageModelWrapper> wrappers = new ArrayList<>();

        // A null or empty input yields an empty list, never null.
        if (EmptyUtil.isEmpty(detailImageModelList)) {
            return wrappers;
        }

        for (DetailImageModel imageModel : copyList(detailImageModelList)) {
            // Models with empty mThumbs are dropped, so the output can be shorter than the input:
            // 5 models with 2 lacking thumbs give 3 wrappers.
            if (EmptyUtil.isEmpty(imageModel.mThumbs)) {
                continue;
            }

            wrappers.add(new CarImageModelWrapper(imageModel));
        }
        return wrappers;
    }

    /**
     * Shallow copy: a new list, presized to the input, holding the same references in the same
     * order.
     */
    private static <T> List<T> copyList(Collection<T> data) {
        int size = data.size();
        List<T> result = new ArrayList<>(size);
        for (T item : data) {
            result.add(item);
        }
        return result;
    }
}
