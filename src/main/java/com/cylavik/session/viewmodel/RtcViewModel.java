/*
 * Backs a video-call screen with two independent request flows, each pairing a repository with its
 * own MutableLiveData that the repository fills. loadSessionDetail passes a clue id and uuid to
 * the session repository, which writes into detailLiveData, and callers watch that through
 * observeDetail. loadClues sends car id, activity and extra data to the clue repository, with
 * three empty strings for its remaining arguments.
 */
package com.cylavik.session.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.ui.detail.model.GetCluesRepository;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.session.model.GetSessionDetailRepository;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;

/**
 * Rtc ViewModel
 */
public class RtcViewModel extends BaseViewModel {

    private final GetCluesRepository clueRepository;
    private final MutableLiveData<Resource<Model<Object>>> clueLiveData;

    private final GetSessionDetailRepository sessionRepository;
    private final MutableLiveData<Resource<Model<RtcDetailModel>>> detailLiveData;
    /**
     * Records each observer added by observeDetail, and onCleared walks only this list, so an
     * observer attached to detailLiveData any other way is not detached there.
     */
    private final List<Observer<Resource<Model<RtcDetailModel>>>> detailObservers = new ArrayList<>();

    public RtcViewModel(Application application) {
        super(application);

        this.clueRepository = new GetCluesRepository();
        this.clueLiveData = new MutableLiveData<>();

        this.sessionRepository = new GetSessionDetailRepository();
        this.detailLiveData = new MutableLiveData<>();
    }

    public void loadSessionDetail(String clueId, String uuid) {
        sessionRepository.loadSessionDetail(detailLiveData, clueId, uuid);
    }

    /**
     * observeForever has no owner, so the observer stays attached until removed; onCleared
     * removes it.
     */
    public void observeDetail(Observer<Resource<Model<RtcDetailModel>>> observer) {
        detailLiveData.observeForever(observer);
        detailObservers.add(observer);
    }

    @Override
    protected void onCleared() {
        // Each recorded observer is removed and the list emptied before the base class is told, so
        // no observer outlives this view model.
        for (Observer<Resource<Model<RtcDetailModel>>> observer : detailObservers) {
            detailLiveData.removeObserver(observer);
        }
        detailObservers.clear();
        super.onCleared();
    }

    public void loadClues(String carId, String activity, String outData) {
        clueRepository.requestClues(clueLiveData, carId, activity, outData,
                                    "", "", "");
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
