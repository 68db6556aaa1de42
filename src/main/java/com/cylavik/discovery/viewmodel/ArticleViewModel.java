/*
 * Keeps one LiveData per article id, so loadArticle and observeArticle for the same id share a
 * single stream. Each stream is stored in an ArrayMap under "article_id" plus the id. Either call
 * creates the entry on first use and resets it to an empty Resource. loadArticle then hands the
 * LiveData to ArticleDetailRepository to fill, passing forceRefresh. That flag is private and has
 * no setter in this class, so it remains false.
 */
package com.cylavik.discovery.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.oblalor.android.network.model.ArticleDetailModel;
import com.cylavik.android.network.Model;
import com.cylavik.discovery.model.ArticleDetailRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.Map;

public class ArticleViewModel extends BaseViewModel {

    public ArticleDetailRepository repository;

    /**
     * Entries are never removed, so the map gains one entry per distinct article id and keeps it
     * for the life of the view model.
     */
    private final Map<String, MutableLiveData<Resource<Model<ArticleDetailModel>>>> liveDataCache
            = new ArrayMap<>();

    private boolean forceRefresh;

    public ArticleViewModel(@NonNull Application application) {
        super(application);
        repository = new ArticleDetailRepository();
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void loadArticle(String articleId) {
        MutableLiveData<Resource<Model<ArticleDetailModel>>> detailLivaData = liveDataCache
                .get("article_id" + articleId);

        if (detailLivaData == null) {
            detailLivaData = new MutableLiveData<>();
            liveDataCache.put("article_id" + articleId, detailLivaData);
        }

        // Resetting before the request means observers see an empty state instead of a previous
        // result while the repository works; setValue must run on the main thread.
        detailLivaData.setValue(Resource.empty());

        repository.loadDetail(detailLivaData, articleId, forceRefresh);
    }

    public void observeArticle(String articleId, LifecycleOwner owner, Observer<Resource<Model<ArticleDetailModel>>> observer) {
        MutableLiveData<Resource<Model<ArticleDetailModel>>> detailLivaData = liveDataCache
                .get("article_id" + articleId);

        if (detailLivaData == null) {
            detailLivaData = new MutableLiveData<>();
            liveDataCache.put("article_id" + articleId, detailLivaData);
        }

        // Because LiveData delivers its latest value on subscription, this reset means a new
        // observer first receives the empty state rather than an earlier result.
        detailLivaData.setValue(Resource.empty());

        detailLivaData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
