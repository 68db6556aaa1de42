/*
 * Holds three LiveData streams for the search page: rank, suggestion and car suggestion. Each load
 * method creates a new repository and hands it one stream to fill, and the matching observe method
 * attaches a lifecycle-bound observer. loadCarListSuggestion fills suggestionData, read through
 * observeSuggestion. loadSearchSuggestion fills carSuggestionData, read through
 * observeCarSuggestion. Calls may come in either order, because LiveData gives a new observer the
 * latest value already posted.
 */
package com.cylavik.search.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.wares.model.SearchCarSuggestionModel;
import com.torsavex.cylavik.bls.wares.model.SearchRankModel;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.torsavex.cylavik.mp.api.LbsService;
import com.cylavik.search.RepositoryGetCarListSuggestion;
import com.cylavik.search.RepositoryGetSearchRankInfo;
import com.cylavik.search.RepositoryGetSearchSuggestion;

import dagger.android.AndroidInjector;

public class SearchViewModel extends BaseViewModel {

    /**
     * Filled only by loadSearchRank.
     */
    private final MutableLiveData<Resource<Model<SearchRankModel>>> rankData = new MutableLiveData<>();

    /**
     * Filled only by loadCarListSuggestion.
     */
    private final MutableLiveData<Resource<Model<SearchSuggestionModel>>> suggestionData = new MutableLiveData<>();

    /**
     * Filled only by loadSearchSuggestion.
     */
    private final MutableLiveData<Resource<Model<SearchCarSuggestionModel>>> carSuggestionData = new MutableLiveData<>();

    public SearchViewModel(Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    //查询车列表的Suggestion
    public void loadCarListSuggestion() {
        // Reads the city id from LbsService on each call, so it follows the current location
        // service, and passes the fixed arguments "1", "1" and "searchMiddlePage".
        new RepositoryGetCarListSuggestion().requestCarListSuggestion(suggestionData, Common.getInstance().getService(LbsService.class).getCityId(), "1", "1", "searchMiddlePage");
    }

    //查询搜索的 Suggestion
    public void loadSearchSuggestion(String cityId, String extra, String fromType) {
        // Every argument comes from the caller, and a new repository is created for each request.
        new RepositoryGetSearchSuggestion().requestSearchSuggestion(carSuggestionData, cityId, extra, fromType);
    }

    public void observeCarSuggestion(final LifecycleOwner owner, final BaseObserver<Resource<Model<SearchCarSuggestionModel>>> observer) {
        // The observer gets updates only while the owner is at least started and is removed when
        // the owner is destroyed.
        carSuggestionData.observe(owner, observer);
    }

    public void observeSuggestion(final LifecycleOwner owner, final BaseObserver<Resource<Model<SearchSuggestionModel>>> observer) {
        suggestionData.observe(owner, observer);
    }


    public void loadSearchRank() {
        // Passes the fixed argument "1".
        new RepositoryGetSearchRankInfo().requestSearchRank(rankData, "1");
    }

    public void observeRank(final LifecycleOwner owner, final BaseObserver<Resource<Model<SearchRankModel>>> observer) {
        rankData.observe(owner, observer);
    }

}
