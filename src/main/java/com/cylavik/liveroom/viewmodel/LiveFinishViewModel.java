/*
 * Backs a screen shown after a live stream ends, with three independent requests: cars related to
 * the stream, the stream's finished video records, and cars similar to a given car. Each request
 * has its own repository and its own MutableLiveData, created once in the constructor. A load call
 * passes that LiveData to the repository, and the matching observe call attaches a lifecycle-bound
 * observer to it. Because the streams are separate, one request's results never reach another's
 * observers.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveFinishVideoRecordBean;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.model.video.LiveSimilarCarListModel;
import com.cylavik.liveroom.model.LiveCarListPageRepository;
import com.cylavik.liveroom.model.LiveFinishVideoRecordRepository;
import com.cylavik.liveroom.model.LiveReviewSimilarCarsRepository;

import dagger.android.AndroidInjector;

public class LiveFinishViewModel extends BaseViewModel {

    private final LiveCarListPageRepository carListRepository;
    /**
     * All fields are final and assigned only in the constructor, so an observer registered before
     * a load still receives that load's result.
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> relatedCarsLiveData;
    private final LiveFinishVideoRecordRepository finishVideoRecordRepository;
    private final MutableLiveData<Resource<Model<LiveFinishVideoRecordBean>>> finishVideoRecordLiveData;
    private final LiveReviewSimilarCarsRepository similarCarsRepository;
    private final MutableLiveData<Resource<Model<LiveSimilarCarListModel>>> similarCarsLiveData;

    public LiveFinishViewModel(Application application) {
        super(application);
        carListRepository = new LiveCarListPageRepository();
        relatedCarsLiveData = new MutableLiveData<>();
        finishVideoRecordRepository = new LiveFinishVideoRecordRepository();
        finishVideoRecordLiveData = new MutableLiveData<>();
        similarCarsRepository = new LiveReviewSimilarCarsRepository();
        similarCarsLiveData = new MutableLiveData<>();
    }

    public void loadRelatedCars(String cityId, String groupId, String sceneId, String sourceScene) {
        // All four identifiers are passed through unchanged, and results go to
        // relatedCarsLiveData.
        carListRepository.loadCarList(relatedCarsLiveData, cityId, groupId, sceneId, sourceScene);
    }

    public void observeRelatedCars(LifecycleOwner owner, Observer<Resource<Model<LiveRelatedCarListModel>>> observer) {
        relatedCarsLiveData.observe(owner, observer);
    }

    public void loadFinishVideoRecord(String groupId, String sceneId) {
        // The argument after the LiveData is the fixed string "10"; only groupId and sceneId vary
        // between calls.
        finishVideoRecordRepository.loadFinishedVideoRecords(finishVideoRecordLiveData, "10", groupId, sceneId);
    }

    public void observeFinishVideoRecord(LifecycleOwner owner, Observer<Resource<Model<LiveFinishVideoRecordBean>>> observer) {
        finishVideoRecordLiveData.observe(owner, observer);
    }

    public void loadSimilarCars(String carId, int pageNum) {
        // The page number is sent as a string (2 becomes "2"), followed by the fixed string "10".
        similarCarsRepository.requestReviewSimilarCars(similarCarsLiveData, carId, String.valueOf(pageNum), "10");

    }

    public void observeSimilarCars(LifecycleOwner owner, Observer<Resource<Model<LiveSimilarCarListModel>>> observer) {
        similarCarsLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
