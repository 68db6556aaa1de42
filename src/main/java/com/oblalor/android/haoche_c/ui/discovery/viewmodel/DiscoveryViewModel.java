/*
 * Backs the discovery screen with four LiveData holders, for categories, ads, the article list and
 * article actions, each filled by its own repository. Callers start a load method and subscribe
 * with the matching observe method. The holders live as long as the view model, so an observer
 * attached after a load still gets the latest value. Liked articles are recorded in a key-value
 * store instead of in LiveData.
 */
package com.oblalor.android.haoche_c.ui.discovery.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.discovery.repository.AdRepository;
import com.oblalor.android.haoche_c.ui.discovery.repository.ArticleActionRepository;
import com.oblalor.android.haoche_c.ui.discovery.repository.ArticleCategoryRepository;
import com.oblalor.android.haoche_c.ui.discovery.repository.ArticleListRepository;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.model.ArticleModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.network.retrofit.ModelNoData;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import java.util.List;
import java.util.Map;

public class DiscoveryViewModel extends BaseViewModel {
    //数据LiveData
    private final MutableLiveData<Resource<Model<ArticleCategoryModel>>> categoryLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> adLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ArticleModel>>> articleListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> actionLiveData = new MutableLiveData<>();

    //数据仓库
    public ArticleCategoryRepository categoryRepository = new ArticleCategoryRepository();
    public AdRepository adRepository = new AdRepository();
    public ArticleListRepository articleListRepository = new ArticleListRepository();
    public ArticleActionRepository actionRepository = new ArticleActionRepository();

    //数据缓存
    private final com.cylavik.bra.KeyValueStorage likeStorage = com.cylavik.bra.KeyValueStorage.get("article_like");

    public DiscoveryViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCategories() {
        // Loading is posted before the request so observers can show progress; loadAds and
        // sendArticleAction skip this step, so their observers see only what the repositories
        // post.
        categoryLiveData.setValue(Resource.loading());
        categoryRepository.request(categoryLiveData);
    }

    public void observeCategories(LifecycleOwner owner, Observer<Resource<Model<ArticleCategoryModel>>> observer) {
        categoryLiveData.observe(owner, observer);
    }

    public void loadAds(Map<String, String> adIdMap) {
        adRepository.request(adLiveData, adIdMap);
    }

    public void observeAds(LifecycleOwner owner, Observer<Resource<Model<Map<String, List<AdModel>>>>> observer) {
        adLiveData.observe(owner, observer);
    }

    public void loadArticleList(String clueId, String categoryId, String articleType, String pageSize, String scrollKey, boolean setViewedFlag) {
        articleListLiveData.setValue(Resource.loading());
        articleListRepository.request(articleListLiveData, clueId, categoryId, articleType, pageSize, scrollKey, setViewedFlag);
    }

    public void observeArticleList(LifecycleOwner owner, Observer<Resource<Model<ArticleModel>>> observer) {
        // Seeds loading only when nothing was ever set. A view that subscribes before the first
        // loadArticleList shows progress, while a later subscriber gets the last result instead of
        // a reset.
        if (articleListLiveData.getValue() == null) {
            articleListLiveData.setValue(Resource.loading());
        }
        articleListLiveData.observe(owner, observer);
    }

    public void sendArticleAction(String articleId) {
        actionRepository.request(actionLiveData, articleId);
    }

    public void observeArticleAction(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        actionLiveData.observe(owner, observer);
    }

    public void markArticleLiked(String articleId) {
        // Only ever writes true; no method here clears a like.
        likeStorage.putBoolean("article_id" + articleId, true);
    }

    public boolean isArticleLiked(String articleId) {
        // Ids never marked read as false; for example, id "42" is looked up as "article_id42".
        return likeStorage.getBoolean("article_id" + articleId, false);
    }


    @Override
    protected dagger.android.AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
