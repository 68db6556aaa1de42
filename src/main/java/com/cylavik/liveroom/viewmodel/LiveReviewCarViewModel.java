/*
 * Loads the cars shown in a live replay and maps a playback position to the car on screen.
 * requestReviewCars hands reviewCarLiveData to LiveReviewCarListRepository, screens subscribe
 * through observeReviewCars, and findClueIdAtTime is then called with a loaded list.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveReviewListMode;
import com.cylavik.liveroom.model.LiveReviewCarListRepository;

import dagger.android.AndroidInjector;

/**
 * 回放页车辆viewmodel
 */
public class LiveReviewCarViewModel extends BaseViewModel {
    LiveReviewCarListRepository reviewCarListRepository = new LiveReviewCarListRepository();
    private final MutableLiveData<Resource<Model<LiveReviewListMode>>> reviewCarLiveData = new MutableLiveData<>();

    public LiveReviewCarViewModel(Application application) {
        super(application);
    }

    /**
     * 订阅回放车列表
     *
     * @param owner
     * @param observer
     */
    public void observeReviewCars(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveReviewListMode>>> observer) {
        reviewCarLiveData.observe(owner, observer);
    }

    /**
     * 请求回放车列表
     *
     * @param liveId
     */
    public void requestReviewCars(String liveId) {
        reviewCarListRepository.requestReviewCarList(reviewCarLiveData, liveId);
    }

    /**
     * Checks every car's half-open window mStart <= time < mEnd without stopping early, so when
     * windows overlap the last match wins. It returns 0 for a null or empty list, or when no
     * window contains the time. For example, windows [0, 100) for clue 5 and [100, 200) for clue 6
     * give 6 at time 100.
     */
    public long findClueIdAtTime(LiveReviewListMode reviewListMode, long time) {
        long clueId = 0;
        if (reviewListMode == null || EmptyUtil.isEmpty(reviewListMode.mLiveReviewCars)) {
            return clueId;
        }

        for (int i = 0; i < reviewListMode.mLiveReviewCars.size(); i++) {
            LiveReviewListMode.LiveReviewCarMode reviewCarMode = reviewListMode.mLiveReviewCars.get(i);
            if (reviewCarMode != null &&
                    reviewCarMode.mStart <= time && time < reviewCarMode.mEnd) {
                clueId = reviewCarMode.mClueId;
            }
        }
        return clueId;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
