/*
 * Fetches recommendations related to one article through the repository into a single LiveData
 * that every call shares.
 */
package com.oblalor.android.haoche_c.ui.discovery.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.discovery.repository.RelevantRecommendRepository;
import com.oblalor.android.network.model.ArticleAboutRecommendModel;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class RelevantRecommendViewModel extends BaseViewModel {
    /**
     * One holder serves all article ids, so observers always see the result of the most recent
     * loadRecommend call that the repository delivers.
     */
    private final MutableLiveData<Resource<Model<ArticleAboutRecommendModel>>> recommendLiveData = new MutableLiveData<>();

    //数据仓库
    public RelevantRecommendRepository repository = new RelevantRecommendRepository();

    public RelevantRecommendViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRecommend(String articleId) {
        // No loading state is posted here, so an observer keeps showing the previous value until
        // the repository posts for this id.
        repository.request(recommendLiveData, articleId);
    }

    public void observeRecommend(LifecycleOwner owner, Observer<Resource<Model<ArticleAboutRecommendModel>>> observer) {
        recommendLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
