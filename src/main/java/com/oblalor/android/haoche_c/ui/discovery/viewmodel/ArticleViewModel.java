/*
 * Keeps one LiveData per article id, so each article's detail result lands in its own holder.
 * loadArticle and observeArticle both create the holder on first use, so either may be called
 * first. Each call marks the holder as loading, before the repository fills it or before an
 * observer is attached.
 */
package com.oblalor.android.haoche_c.ui.discovery.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.oblalor.android.haoche_c.ui.discovery.repository.ArticleDetailRepository;
import com.oblalor.android.network.model.ArticleDetailModel;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.Map;

public class ArticleViewModel extends BaseViewModel {
    /**
     * Keyed by "article_id" plus the id, so id "12" maps to "article_id12" and a null id gives
     * "article_idnull". No entry is ever removed here.
     */
    private final Map<String, MutableLiveData<Resource<Model<ArticleDetailModel>>>> liveDataCache = new ArrayMap<>();
    public ArticleDetailRepository repository = new ArticleDetailRepository();
    private boolean forceRefresh;

    public ArticleViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadArticle(String id) {
        MutableLiveData<Resource<Model<ArticleDetailModel>>> liveData = liveDataCache.get("article_id" + id);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            liveDataCache.put("article_id" + id, liveData);

        }
        // Reset to loading before each request, so observers see loading even when the holder
        // already had a finished result.
        liveData.setValue(Resource.loading());
        repository.request(liveData, id, forceRefresh);
    }

    public void observeArticle(String id, LifecycleOwner owner, Observer<Resource<Model<ArticleDetailModel>>> observer) {
        MutableLiveData<Resource<Model<ArticleDetailModel>>> liveData = liveDataCache.get("article_id" + id);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            liveDataCache.put("article_id" + id, liveData);
        }
        liveData.setValue(Resource.loading());
        liveData.observe(owner, observer);
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
