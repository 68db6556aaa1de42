/*
 * Loads similar-car info for a clue one page at a time: fetchSimilarInfo asks
 * SimilarInfoRepository to fill a single LiveData, and observeSimilarInfo lets a lifecycle owner
 * receive each result. Results for every page and clue id arrive on that same LiveData, each
 * replacing the value before it.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.SimilarInfoModel;
import com.cylavik.mine.model.SimilarInfoRepository;

import dagger.android.AndroidInjector;

public class SimilarCarsViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<Model<SimilarInfoModel>>> similarInfoLiveData = new MutableLiveData<>();
    /**
     * Public and not final, so callers can read or replace the repository that fetchSimilarInfo
     * uses.
     */
    public SimilarInfoRepository similarInfoRepository = new SimilarInfoRepository();

    public SimilarCarsViewModel(Application application) {
        super(application);
    }

    /**
     * The clue id and the page number are both passed to the repository unchanged.
     */
    public void fetchSimilarInfo(String clueId, int page) {
        similarInfoRepository.getSimilarInfo(similarInfoLiveData, clueId, page);
    }

    public void observeSimilarInfo(LifecycleOwner owner, Observer<Resource<Model<SimilarInfoModel>>> observer) {
        similarInfoLiveData.observe(owner, observer);
    }

    /**
     * Returns no injector; the repository comes from a field initializer.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
