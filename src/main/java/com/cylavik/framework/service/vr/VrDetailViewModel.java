/*
 * Loads VR info for a clue id into LiveData and converts the result into the photo model the VR
 * viewer uses. loadVrInfo hands the LiveData to the repository, and observers registered through
 * observeInfo receive the resource. Both builders take only the first interior image; toPhotoModel
 * then uses the blurred exterior list, while buildPhotoModel prefers the exterior list with flaw
 * points and falls back to plain exterior URLs.
 */
package com.cylavik.framework.service.vr;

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
import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.network.model.vr.OutImgModel;
import com.oblalor.android.network.model.vr.PointImgModel;
import com.oblalor.android.network.model.vr.PointModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.List;

public class VrDetailViewModel extends BaseViewModel {
    /**
     * Created once here and filled only through the repository; observeInfo lets callers watch it
     * without handing out the mutable object.
     */
    private final MutableLiveData<Resource<Model<VrInfoModel>>> infoLiveData;
    private VrInfoRepository repository;

    public VrDetailViewModel(Application application) {
        super(application);
        infoLiveData = new MutableLiveData<>();
        repository = new VrInfoRepository();
    }

    public void loadVrInfo(String clueId) {
        // Every call reuses the same LiveData, so all observers get whatever this request
        // delivers.
        repository.requestVrInfo(infoLiveData, clueId);
    }

    public void observeInfo(LifecycleOwner owner, BaseObserver<Resource<Model<VrInfoModel>>> observer) {
        infoLiveData.observe(owner, observer);
    }

    /**
     * model must not be null, as its fields are read directly. Without blurred images the result
     * holds at most the one interior image and no exterior ones.
     */
    public VrPhotoModel toPhotoModel(VrInfoModel model) {
        VrPhotoModel photoModel = new VrPhotoModel();

        //add interior images
        List<String> interiors = model.mInteriorImages;
        if (!EmptyUtil.isEmpty(interiors)) {
            VrImageModel vrImageModel = VrImageModel.fromAttribute(interiors.get(0), 0, 0, null);
            photoModel.mInteriorImages.add(vrImageModel);
        }

        //add blurred exterior images
        List<OutImgModel> blurImgList = model.mBlurImgList;
        if (!EmptyUtil.isEmpty(blurImgList)) {
            return appendOutImages(photoModel, blurImgList);
        }

        return photoModel;
    }

    public VrPhotoModel buildPhotoModel(VrInfoModel model) {
        VrPhotoModel photoModel = new VrPhotoModel();

        //add interior images
        List<String> interiors = model.mInteriorImages;
        if (!EmptyUtil.isEmpty(interiors)) {
            VrImageModel vrImageModel = VrImageModel.fromAttribute(interiors.get(0), 0, 0, null);
            photoModel.mInteriorImages.add(vrImageModel);
        }

        //add exterior images
        List<String> exteriors = model.mExteriorImages;

        // Images from mOutImgList win; plain exterior URLs are used only when that list is empty,
        // and then get size 0 and no flaw points.
        List<OutImgModel> outImages = model.mOutImgList;
        if (!EmptyUtil.isEmpty(outImages)) {
            return appendOutImages(photoModel, outImages);
        } else if (!EmptyUtil.isEmpty(exteriors)) {
            for (String model1 : exteriors) {
                VrImageModel vrImageModel = VrImageModel.fromAttribute(model1, 0, 0, null);
                photoModel.mExteriorImages.add(vrImageModel);
            }
        }

        return photoModel;
    }

    /**
     * Turns each exterior image into a VrImageModel carrying its flaw points, each point keeping
     * its part name, axis position and the description and URL of each of its photos. Null entries
     * at any level are skipped. For example an image of 1920 by 1080 with two points, one holding
     * three photos, adds one image with two flaw points.
     */
    private VrPhotoModel appendOutImages(VrPhotoModel photoModel, List<OutImgModel> outImages) {
        if (photoModel == null) {
            return null;
        }

        if (EmptyUtil.isEmpty(outImages)) {
            return photoModel;
        }

        for (OutImgModel model : outImages) {
            if (model == null) {
                continue;
            }
            List<VrFlawPointModel> flaws = new ArrayList<>();
            ArrayList<PointModel> points = model.pointModelList;
            if (!EmptyUtil.isEmpty(points)) {
                for (PointModel point : points) {
                    if (point == null) {
                        continue;
                    }
                    List<VrFlawImgModel> flawImgs = new ArrayList<>();
                    List<PointImgModel> pointImgs = point.pointImgList;
                    if (!EmptyUtil.isEmpty(pointImgs)) {
                        for (PointImgModel pointImg : pointImgs) {
                            if (pointImg == null) {
                                continue;
                            }
                            VrFlawImgModel flawImgModel = VrFlawImgModel.fromAttribute(pointImg.desc, pointImg.imgUrl);
                            flawImgs.add(flawImgModel);
                        }
                    }
                    VrFlawPointModel flawPoint = VrFlawPointModel.fromAttribute(point.partName, point.axisX, point.axisY, flawImgs);
                    flaws.add(flawPoint);
                }
            }
            String url = model.imgUrl;
            int width = model.imgWidth;
            int height = model.imgHeight;
            //dont add flaw points for images without a valid size
            if (model.imgWidth == 0 || model.imgHeight == 0) {
                flaws = null;
            }
            VrImageModel vrImageModel = VrImageModel.fromAttribute(url, width, height, flaws);
            photoModel.mExteriorImages.add(vrImageModel);
        }
        return photoModel;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
