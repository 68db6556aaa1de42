/*
 * Backs the discovery screen with four LiveData streams: categories, banners, article list and
 * like results. Each stream is filled by a repository or by BannerService and read through the
 * matching observe method. Most load methods first post an empty Resource, then pass the LiveData
 * to the repository, which writes the result into it. Likes are sent through
 * ArticleLikeRepository. They are recorded separately in a Bra store named "article_like", keyed
 * as "article_id" plus the id, so isLiked answers from local data without a request.
 */
package com.cylavik.discovery.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.model.ArticleModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.bra.Bra;
import com.cylavik.discovery.model.ArticleCategoryRepository;
import com.cylavik.discovery.model.ArticleLikeRepository;
import com.cylavik.discovery.model.ArticleListRepository;
import com.cylavik.framework.core.service.BannerService;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.List;
import java.util.Map;

public class DiscoveryViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<ArticleCategoryModel>>> categoryLiveData =
            new MutableLiveData<>();

    private final MutableLiveData<Resource<Model<Map<String,
            List<BannerService.AdModel>>>>> bannerLiveData = new MutableLiveData<>();
    /**
     * One stream serves every list load, whatever the category, tag, sort or paging arguments.
     */
    private final MutableLiveData<Resource<Model<ArticleModel>>> articleLiveData
            = new MutableLiveData<>();
    /**
     * Receives the results of like requests sent by likeArticle.
     */
    private final MutableLiveData<Resource<ModelNoData>> noDataLiveData
            = new MutableLiveData<>();

    public ArticleCategoryRepository categoryRepository;
    public ArticleListRepository articleListRepository;
    public ArticleLikeRepository likeRepository;

    private final Bra likeStore;

    public DiscoveryViewModel(@NonNull Application application) {
        super(application);
        categoryRepository = new ArticleCategoryRepository();
        articleListRepository = new ArticleListRepository();
        likeRepository = new ArticleLikeRepository();
        likeStore = Bra.getInstance("article_like");
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void cancelArticleRequest() {
        // Cancels whichever list request the repository started last.
        articleListRepository.cancelLastRequest();
    }

    public void loadCategories() {
        categoryLiveData.setValue(Resource.empty());

        categoryRepository.loadCategories(categoryLiveData);
    }

    public void loadBanners(Map<String, String> map) {
        // Unlike the other loads, banners are not reset to empty first. The service writes
        // straight into bannerLiveData, and map is passed along unchanged.
        Common.getInstance().getService(BannerService.class).requestAds(bannerLiveData, map);
    }

    public void loadArticleList(String categoryId, String tagId, String sortBy,
                                String carLevel, String mCarBodyLevel, boolean load_more) {
        articleLiveData.setValue(Resource.empty());

        // All filter arguments and load_more go to the repository unchanged; the reset above lets
        // observers tell that a new load has begun.
        articleListRepository.loadList(articleLiveData, categoryId, tagId,
                sortBy, carLevel, mCarBodyLevel, load_more);
    }

    public void observeCategories(LifecycleOwner owner, Observer<Resource<Model<ArticleCategoryModel>>> observer) {
        categoryLiveData.observe(owner, observer);
    }

    public void observeBanners(LifecycleOwner owner, Observer<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        bannerLiveData.observe(owner, observer);
    }

    public void observeArticles(LifecycleOwner owner, Observer<Resource<Model<ArticleModel>>> observer) {
        // Observing resets the list to empty, so a new observer does not receive a stale list from
        // an earlier load.
        articleLiveData.setValue(Resource.empty());
        articleLiveData.observe(owner, observer);
    }

    public void observeNoData(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        noDataLiveData.observe(owner, observer);
    }

    /**
     * 给指定的文章点赞
     */
    public void likeArticle(String id) {
        // This only sends the request. The local flag is written separately by markLiked, so the
        // caller decides when a like counts as recorded.
        likeRepository.like(noDataLiveData, id);
    }

    /**
     * 本地保存点赞数据
     */
    public void markLiked(String id) {
        // Uses the same key format that isLiked reads: id "42" is stored as "article_id42".
        likeStore.putBoolean("article_id" + id, true);
    }

    /**
     * 检查指定的ID是否已经点赞过了
     */
    public boolean isLiked(String id) {
        // Ids that were never marked default to false.
        return likeStore.getBoolean("article_id" + id, false);
    }
}
