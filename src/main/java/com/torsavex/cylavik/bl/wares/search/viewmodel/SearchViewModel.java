/*
 * Exposes search data to the UI through three LiveData streams: hot-ranking info, search
 * suggestions and car-list suggestions. Each observe method attaches a lifecycle-bound observer to
 * one stream. Each request method builds a new repository and hands it a stream to publish into.
 * requestSuggestion publishes into carSuggestionLiveData, which is read through
 * observeCarSuggestion. requestCarListSuggestion publishes into suggestionLiveData, which is read
 * through observeSuggestion.
 */
package com.torsavex.cylavik.bl.wares.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.search.RepositoryGetCarListSuggestion;
import com.torsavex.cylavik.bl.wares.search.RepositoryGetSearchRankInfo;
import com.torsavex.cylavik.bl.wares.search.RepositoryGetSearchSuggestion;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.SearchService;

import dagger.android.AndroidInjector;

public class SearchViewModel extends BaseViewModel {
    /**
     * Each stream is written only by a repository that receives it as an argument; the view model
     * never sets a value itself.
     */
    private final MutableLiveData<Resource<Model<SearchService.SearchRankModel>>> rankLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SearchService.SearchSuggestionModel>>> suggestionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SearchService.SearchCarSuggestionModel>>> carSuggestionLiveData = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeCarSuggestion(LifecycleOwner owner, BaseObserver<Resource<Model<SearchService.SearchCarSuggestionModel>>> observer) {
        // Delivery follows the owner's lifecycle, so the observer is dropped automatically once
        // the owner is destroyed.
        carSuggestionLiveData.observe(owner, observer);
    }

    public void observeRank(LifecycleOwner owner, BaseObserver<Resource<Model<SearchService.SearchRankModel>>> observer) {
        rankLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Supplies no injector, so nothing is injected into this view model.
        return null;
    }

    public void observeSuggestion(LifecycleOwner owner, BaseObserver<Resource<Model<SearchService.SearchSuggestionModel>>> observer) {
        suggestionLiveData.observe(owner, observer);
    }

    /**
     * 请求搜索建议
     */
    public void requestSuggestion(String cityId, String page, String keyWord) {
        // A fresh repository per call; the LiveData passed in is its only channel back to
        // observers.
        RepositoryGetSearchSuggestion searchSuggestion = new RepositoryGetSearchSuggestion();
        searchSuggestion.requestSearchSuggestion(carSuggestionLiveData, cityId, page, keyWord);
    }

    /**
     * 请求搜索框的排行信息
     */
    public void requestRankInfo() {
        RepositoryGetSearchRankInfo getSearchRankInfo = new RepositoryGetSearchRankInfo();
        // The ranking request always sends the fixed argument "1".
        getSearchRankInfo.requestSearchRank(rankLiveData, "1");
    }

    public void requestCarListSuggestion() {
        RepositoryGetCarListSuggestion repositoryGetCarListSuggestion = new RepositoryGetCarListSuggestion();
        // The city id is read from CityService at call time, so a later city change affects the
        // next request; the other three arguments are fixed.
        repositoryGetCarListSuggestion.requestSuggestion(suggestionLiveData, Common.getService(CityService.class).getSelectedCityId(), "1", "1", "searchMiddlePage");
    }
}
