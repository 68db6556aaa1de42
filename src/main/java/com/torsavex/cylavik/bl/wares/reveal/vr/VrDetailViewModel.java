/*
 * Turns a VR info response into VrPhotoModel objects for the VR viewer. loadVrInfo hands the
 * shared vrInfoLiveData to a repository, and callers receive the result by observing that same
 * LiveData through observeVrInfo. Both builders keep only the first interior image.
 * buildPhotoModel prefers outImages, which carry flaw points, over plain exterior URLs, and
 * buildBlurPhotoModel uses the blur list. Both feed outer images through fillOutImages, which
 * converts each image's points and point pictures into flaw models.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.vr.model.VrFlawImgModel;
import com.torsavex.awesome.vr.model.VrFlawPointModel;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.OutImgModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrInfoModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.List;

public class VrDetailViewModel extends BaseViewModel {

    /**
     * Every loadVrInfo call reuses this one LiveData, so each new load posts into the stream that
     * observers are already attached to.
     */
    private final MutableLiveData<Resource<Model<VrInfoModel>>> vrInfoLiveData;

    public VrDetailViewModel(Application application) {
        super(application);
        vrInfoLiveData = new MutableLiveData<>();
    }

    /**
     * A new repository is created for each call, and the result reaches callers through
     * vrInfoLiveData rather than as a return value.
     */
    public void loadVrInfo(String vrId) {
        RepositoryGetVrInfo repository = new RepositoryGetVrInfo();
        repository.loadVrInfo(vrInfoLiveData, vrId);
    }

    public void observeVrInfo(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<VrInfoModel>>> observer) {
        vrInfoLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * Expects a non-null vrInfoModel. When mBlurImgList is empty, only the interior image, if
     * there is one, is set; mOutImgList and mExteriorImages are never read here.
     */
    public VrPhotoModel buildBlurPhotoModel(VrInfoModel vrInfoModel) {
        VrPhotoModel vrPhotoModel = new VrPhotoModel();
        List<String> interiorImage = vrInfoModel.mInteriorImages;
        // 只取第一张内饰图加载
        if (!EmptyUtil.isEmpty(interiorImage)) {
            // Width and height of 0 with null points mark a plain image with no flaw markers, the
            // same way fillOutImages treats zero-size images.
            VrImageModel imageModel = VrImageModel.fromAttribute(interiorImage.get(0), 0, 0, null);
            vrPhotoModel.mInteriorImages.add(imageModel);
        }

        List<OutImgModel> interiorList = vrInfoModel.mBlurImgList;
        // 只有模糊图
        if (!EmptyUtil.isEmpty(interiorList)) {
            // fillOutImages returns the same vrPhotoModel it was given, so the interior image
            // added above is kept.
            return fillOutImages(vrPhotoModel, interiorList);
        }
        return vrPhotoModel;
    }

    public VrPhotoModel buildPhotoModel(VrInfoModel vrInfoModel) {
        VrPhotoModel vrPhotoModel = new VrPhotoModel();
        List<String> interiorImage = vrInfoModel.mInteriorImages;
        // 只取第一张内饰图加载
        if (!EmptyUtil.isEmpty(interiorImage )) {
            VrImageModel imageModel = VrImageModel.fromAttribute(interiorImage.get(0), 0, 0, null);
            vrPhotoModel.mInteriorImages.add(imageModel);
        }

        List<String> externList = vrInfoModel.mExteriorImages;
        List<OutImgModel> interiorList = vrInfoModel.mOutImgList;
        // 优先使用大图以及打点信息
        if (!EmptyUtil.isEmpty(interiorList)) {
            vrPhotoModel = fillOutImages(vrPhotoModel, interiorList);
        } else if (!EmptyUtil.isEmpty(externList)) {
            for (String image : externList) {
                VrImageModel imageModel = VrImageModel.fromAttribute(image, 0, 0, null);
                vrPhotoModel.mExteriorImages.add(imageModel);
            }
        }
        return vrPhotoModel;
    }

    /**
     * 外观图包含打点信息，宽或高为0的图片忽略打点信息，视为正常图加载
     */
    private VrPhotoModel fillOutImages(VrPhotoModel vrPhotoModel, List<OutImgModel> outImgList) {
        if (vrPhotoModel == null) {
            return null;
        }
        if (EmptyUtil.isEmpty(outImgList)) {
            return vrPhotoModel;
        }
        for (OutImgModel outImg : outImgList) {
            if (outImg == null) {
                continue;
            }
            // A fresh list is built for each outer image, so points never carry over from one
            // image to the next.
            List<VrFlawPointModel> pointModels = new ArrayList<>();
            ArrayList<PointModel> points = outImg.pointModelList;
            if (!EmptyUtil.isEmpty(points)) {
                for (PointModel point : points) {
                    if (point == null) {
                        continue;
                    }
                    List<VrFlawImgModel> imgModels = new ArrayList<>();
                    List<PointImgModel> pointImgs = point.pointImgList;
                    if (!EmptyUtil.isEmpty(pointImgs)) {
                        for (PointImgModel pointImg : pointImgs) {
                            if (pointImg == null) {
                                continue;
                            }
                            imgModels.add(VrFlawImgModel.fromAttribute(pointImg.desc, pointImg.imgUrl));
                        }
                    }
                    // axisX and axisY are passed on as the strings that were parsed. A point with
                    // no pictures still gets an entry, with an empty picture list.
                    pointModels.add(VrFlawPointModel.fromAttribute(point.partName, point.axisX, point.axisY, imgModels));
                }
            }
            String url = outImg.imgUrl;
            int width = outImg.imgWidth;
            int height = outImg.imgHeight;

            // 宽或高为0时不带打点信息
            if (outImg.imgWidth == 0 || outImg.imgHeight == 0) {
                pointModels = null;
            }
            VrImageModel imageModel = VrImageModel.fromAttribute(url, width, height, pointModels);
            vrPhotoModel.mExteriorImages.add(imageModel);
        }
        return vrPhotoModel;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
