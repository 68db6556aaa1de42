/*
 * Loads car-vote data for a live room through one repository and delivers it through one LiveData.
 * Callers register with observeCarVotes and then trigger loadCarVotes; each result the repository
 * writes reaches every registered observer.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveVoteCarModel;
import com.cylavik.liveroom.model.LiveCarVoteRepository;

import dagger.android.AndroidInjector;

public class TopVoteCarViewModel extends BaseViewModel {

    private final LiveCarVoteRepository carVoteRepository = new LiveCarVoteRepository();
    private final MutableLiveData<Resource<Model<LiveVoteCarModel>>> carVoteResult = new MutableLiveData<>();
    public TopVoteCarViewModel(Application application) {
        super(application);
    }

    /**
     * Forwards the two identifiers unchanged, with carVoteResult as the destination.
     */
    public void loadCarVotes(String groupIdSilent, String groupOwnerId) {
        carVoteRepository.voteCar(carVoteResult, groupIdSilent, groupOwnerId);
    }

    /**
     * Uses observeForever, so the observer is not tied to any lifecycle and gets updates until it
     * is removed from the LiveData.
     */
    public void observeCarVotes(Observer<Resource<Model<LiveVoteCarModel>>> observer) {
        carVoteResult.observeForever(observer);
    }

    /**
     * Returns null; no injector is provided here.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
