/*
 * Exposes related-article recommendations through one LiveData. RelevantRecommendRepository fills
 * it when loadRecommend is called with an article id, and views subscribe through
 * observeRecommend.
 */
package com.cylavik.discovery.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ArticleAboutRecommendModel;
import com.cylavik.android.network.Model;
import com.cylavik.discovery.model.RelevantRecommendRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class RelevantRecommendViewModel extends BaseViewModel {

    public RelevantRecommendRepository repository;

    /**
     * A single stream serves all article ids, so a later loadRecommend replaces what observers
     * see. Nothing resets it to empty before a load.
     */
    private final MutableLiveData<Resource<Model<ArticleAboutRecommendModel>>> recommendLiveData
            = new MutableLiveData<>();
    public RelevantRecommendViewModel(@NonNull Application application) {
        super(application);

        repository = new RelevantRecommendRepository();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadRecommend(String articleId) {
        // The repository receives the LiveData itself and writes its result into it.
        repository.loadRecommend(recommendLiveData, articleId);
    }

    public void observeRecommend(LifecycleOwner owner,
                                 Observer<Resource<Model<ArticleAboutRecommendModel>>> recommendModelObserver) {
        // An observer attached after a load immediately receives the latest recommendation already
        // held.
        recommendLiveData.observe(owner, recommendModelObserver);
    }
}
